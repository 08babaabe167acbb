/*
 * Base binding for post rows: bindPostView fills a row's views from a CirclePostItemInfo and wires
 * taps that open the post detail screen, the author's homepage or a delete confirmation dialog.
 * Subclasses supply the row layout and call bindPostView. Two flags set from outside,
 * deleteEnabled and showRedPoint, decide whether the delete button and the unread marker are
 * managed. Taps look the post up again through getItem at click time. A confirmed delete sends a
 * request, and an "ok" reply removes the post from the adapter and redraws it.
 */
package cn.pririrex.www.binder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleFragment;
import cn.pririrex.www.activities.CircleOtherHomepageActivity;
import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.adapters.CirclePostAdapter;
import cn.pririrex.www.adapters.CirclePostDetailAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CirclePostBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    /**
     * Kept by reference for getItemCount; the row content itself comes in through bindPostView's
     * item argument.
     */
    protected List<? extends CirclePostItemInfo> items;
    private boolean deleteEnabled;
    private boolean showRedPoint = false;
    /**
     * Overwritten from CircleFragment.unreadCount on each bind while showRedPoint is true.
     */
    private int lastReadCount;

    public CirclePostBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> list) {
        super(adapter);
        this.items = list;
    }

    /**
     * If e_3 is a CirclePostAdapter the post at position is fetched; otherwise e_3 is cast to
     * CirclePostDetailAdapter and its single post is returned whatever the position.
     */
    private CirclePostItemInfo getItem(int position) {
        CirclePostItemInfo item;
        if (e_3 instanceof CirclePostAdapter)
            item = ((CirclePostAdapter) e_3).getPost(position);
        else
            item = ((CirclePostDetailAdapter) e_3).getPost();
        return item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected com.androidquery.AQuery bindPostView(View view, final CirclePostItemInfo item, final int position) {
        final com.androidquery.AQuery holder = new com.androidquery.AQuery(view);
        com.androidquery.callback.ImageOptions thumbOptions = new com.androidquery.callback.ImageOptions();
        thumbOptions.round = 15;
        // The preset shows the cached placeholder while the image loads, and the fallback puts it
        // back when loading fails; both caches let a row scrolled back into view reuse the avatar.
        thumbOptions.preset = holder.getCachedImage(R.drawable.avatar_place_holder);
        thumbOptions.fallback = R.drawable.avatar_place_holder;
        thumbOptions.memCache = true;
        thumbOptions.fileCache = true;
        if (item.getAvatar()!=null)
            holder.id(R.id.HeadPortrait).image(item.getAvatar(), thumbOptions);
        else
            holder.id(R.id.HeadPortrait).image("http://", thumbOptions);
        holder.id(R.id.ImageCount).visibility(View.GONE);
        holder.id(R.id.NickName).text(item.getNickName());
        holder.id(R.id.Content).text(item.getContent());
        holder.id(R.id.PostTime).text(AppUtils.formatTimeAgo(new Date(item.getSubmitTime())));
        holder.id(R.id.TagImage).image(item.getIcon(), true, true);

        // Appending an empty string turns the int count into text, so a count of 0 shows "0".
        holder.id(R.id.CommentCount).text(item.getCommentCount() + "");

        holder.id(R.id.circleType).visibility(View.VISIBLE).text(CircleUtils.getCategoryTitle(item.getTypeId(), holder.getContext()));

        // The position captured at bind time is the one used at click time, so it must still index
        // the same post when tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(position, holder);
            }
        });

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CirclePostItemInfo tmpItem = getItem(position);
                // The logged-in user's own posts open PersonalActivity; every other author, and
                // any tap while logged out, opens CircleOtherHomepageActivity with the post as the
                // "post_item_info" extra.
                if (LoginManager.getInstance().isLoggedIn() && ((LoginState) LoginManager.getInstance().getLoginState()).get_id().equals(tmpItem.getUid())) {
                    Intent intent = new Intent(holder.getContext(), PersonalActivity.class);
                    holder.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.getContext(), CircleOtherHomepageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("post_item_info", tmpItem);
                    intent.putExtras(bundle);
                    holder.getContext().startActivity(intent);
                }
            }
        };
        holder.id(R.id.NickName).clicked(l);
        holder.id(R.id.HeadPortrait).clicked(l);

        //时间信息
        Date date = new Date(item.getSubmitTime());
        // Gives the lowercase postTime view a calendar date in year-month-day form, next to the
        // relative age already set on PostTime.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(date);
        holder.id(R.id.postTime).text(dateString);

        //删除
        if (deleteEnabled) {
            holder.id(R.id.Delete).visibility(View.VISIBLE);
            holder.id(R.id.Delete).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(holder, item);
                }
            });
        } else {
            holder.id(R.id.Delete).visibility(View.GONE);
        }

        //红点
        if (showRedPoint) {
            // Rows whose position is below the unread count get the marker: with unreadCount 3,
            // positions 0, 1 and 2 show it and position 3 onward hide it. When showRedPoint is
            // false the marker is not touched.
            lastReadCount = CircleFragment.unreadCount;
            if (lastReadCount > position)
                holder.id(R.id.red_point).visibility(View.VISIBLE);
            else
                holder.id(R.id.red_point).visibility(View.GONE);
        }
        return holder;
    }

    /**
     * Fetches the post again through getItem, so the detail screen receives what the adapter holds
     * now, passed as the "post_item_info" extra.
     */
    protected void openPostDetail(int position, com.androidquery.AQuery holder) {
        CirclePostItemInfo item = getItem(position);
        Intent intent = new Intent(holder.getContext(), CirclePostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post_item_info", item);
        intent.putExtras(bundle);
        holder.getContext().startActivity(intent);
    }

    public void showDeleteDialog(com.androidquery.AQuery holder, final CirclePostItemInfo item) {
        final Dialog dialog = new Dialog(holder.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // FLAG_DIM_BEHIND is what makes the 0.8 dimAmount darken the screen behind the translucent
        // dialog.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        lp.alpha = 0.95f;//窗口透明度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setContentView(R.layout.view_dialog);
        final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        Button btPositive = (Button) dialog.findViewById(R.id.btPositiveButton);
        Button btNegative = (Button) dialog.findViewById(R.id.btNegativeButton);

        tvTitle.setText(holder.getContext().getString(R.string.Tips));
        tvMessage.setText(holder.getContext().getString(R.string.DeletePostConfirm));
        btPositive.setText(holder.getContext().getString(R.string.confirm));
        btNegative.setText(holder.getContext().getString(R.string.cancel));

        btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request runs asynchronously, so the dialog closes before the server
                // answers.
                deletePost(holder, item);
                dialog.dismiss();
            }
        });

        btNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Read on each bind, so only rows bound after this call reflect it.
     */
    public void setDeleteEnabled(boolean enabled) {
        deleteEnabled = enabled;
    }

    /**
     * Does nothing when no user is logged in.
     */
    protected void deletePost(com.androidquery.AQuery holder, final CirclePostItemInfo post) {
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager.isLoggedIn()) {
            LoginState state = (LoginState) loginManager.getLoginState();
            JSONObject params = new JSONObject();
            try {
                params.put("uid", state.get_id());
                params.put("utk", state.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For a post id "abc" this gives COMMUNITY_MAIN followed by
            // community/posts/abc/delete.
            String url = APIParams.COMMUNITY_MAIN + "community/posts/" + post.get_id() + "/delete";
            holder.ajax(url, CircleUtils.buildAuthMap(), JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
                @Override
                public void callback(String url, JSONObject json, com.androidquery.callback.AjaxStatus err) {
                    super.callback(url, json, err);
                    // A null result, as after a failed request, leaves the list unchanged; only a
                    // "status" of "ok" removes the post.
                    if (json != null) {
                        try {
                            String status = json.getString("status");
                            if (status.equals("ok")) {
                                // Requires e_3 to be a CirclePostAdapter; the post is removed as
                                // an object, and notifyDataSetChanged redraws the whole list.
                                CirclePostAdapter adapter = ((CirclePostAdapter) CirclePostBinder.this.e_3);
                                adapter.removePost(post);
                                adapter.notifyDataSetChanged();
                                adapter.getAdapterItemCount();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Read on each bind in bindPostView, so set it before rows are bound.
     */
    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
