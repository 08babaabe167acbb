/*
 * Shows a post passed in the "info" extra through data binding, and sends clicks on comments,
 * avatar, like buttons, comment bar and image either to the comment popup or to CircleActions.
 * sendComment opens a bottom popup that keeps a draft and sends the comment through the Rx
 * service. When the send completes it raises the comment count and posts a CommentSentEvent on
 * RxBus. When the activity is opened with "reply" set to true, it opens a reply popup after 500 ms
 * for the comment described in the "b" bundle.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.pririrex.www.actions.CircleActions;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.holders.CommentSentEvent;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCirclePostItemDetailBinding;

import data.VipcApiFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CirclePostItemDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCirclePostItemDetailBinding binding;

    /**
     * Holds the text of the last send attempt. It is cleared only in onCompleted, so an error
     * leaves it in place to refill the next popup.
     */
    private String replyDraft = null;

    private CircleBasePostItemInfo getPostInfo() {
        // The post is read from the intent extra again on every call rather than being held in a
        // field.
        return (CircleBasePostItemInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The view's tag must hold the CirclePostItemCommentInfo, whose nickname and id become
            // the reply target.
            case R.id.circle_comment_item:
                final CirclePostItemCommentInfo comment = (CirclePostItemCommentInfo) v.getTag();
                sendComment(comment.getNickname(), comment.get_id());
                break;
            case R.id.HeadPortrait:
                new CircleActions().openUserSheet(v);
                break;
            case R.id.unLike:
            case R.id.like:
                new CircleActions().likePost(v);
                break;
            // A click on the comment bar opens the popup for a new comment, since both arguments
            // are null.
            case R.id.commentActionBarEdt:
                sendComment(null, null);
                break;
            case R.id.imageView9:
                new CircleActions().openImageBrowser(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_post_item_detail);
        getSupportActionBar().setTitle(getPostInfo().getNickname());
        binding.commentActionBar.commentActionBarEdt.requestFocus();
        binding.commentActionBar.commentActionBarEdt.setOnClickListener(this);
        // Runs 500 ms after onCreate, posted on the comment bar view. Reply mode needs the nested
        // bundle "b" to contain "message_info", whose comment id becomes the replyId.
        binding.commentActionBar.commentActionBarEdt.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getBooleanExtra("reply", false)) {
                    Bundle bundle = getIntent().getBundleExtra("b");
                    CircleMessageInfos.CircleMessageItemInfo info = (CircleMessageInfos.CircleMessageItemInfo) bundle.getSerializable("message_info");
                    sendComment(info.getNickname(), info.getCommentId());
                }
            }
        }, 500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        CircleBasePostItemInfo info = getPostInfo();
        // The delete menu is inflated only for a logged-in user whose LoginState id equals the
        // post's uid.
        if (LoginManager.getInstance().isLoggedIn() && info.getUid().equals(((LoginState) LoginManager.getInstance().getLoginState()).get_id())) {
            getMenuInflater().inflate(R.menu.circle_post_detail_menu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right1:
                // Shows a confirmation dialog for deleting this post, then falls through to the
                // base handling.
                CircleUtils.showDeleteDialog("删除", "确定删除吗？", "是", "否", this, getPostInfo());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 发送评论或回复评论
     * <p/>
     * param replyId - 回复评论的ID, 如果是null则为评论不是回复
     */
    public void sendComment(final String nickname, final String replyId) {
        //--请先登录--
        if (!LoginManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        //--请先登录--

        final LinearLayout dialogView = (LinearLayout) View.inflate(this, R.layout.comment_dialog, null);
        // Unlike the full-screen popup in the other detail screen, this one wraps its content. The
        // dimming comes from binding.dialogMask, which is shown before the popup opens and hidden
        // on dismiss.
        final PopupWindow window = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.alphaAnimation);
        window.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AppUtils.toggleSoftInput(false, binding.commentActionBar.commentActionBarEdt);
                        // Hiding the mask is posted to the mask's message queue instead of being
                        // done inside the dismiss callback.
                        binding.dialogMask.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.dialogMask.setVisibility(View.GONE);
                            }
                        });
                    }
                }
        );

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding.dialogMask.setVisibility(View.VISIBLE);
        // Offsetting by the navigation bar height places the popup just above the navigation bar.
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, AppUtils.getNavigationBarHeight(this));

        com.androidquery.AQuery holder = new com.androidquery.AQuery(dialogView);
        if (nickname != null) {
            holder.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + nickname);
        }

        final EditText dialogEdt = (EditText) dialogView.findViewById(R.id.commentDialogEdt);

        if (replyDraft != null) {
            dialogEdt.setText(replyDraft);
        }

        dialogEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Button sendBtn = (Button) dialogView.findViewById(R.id.commentDialogSendBtn);
                // Whitespace-only text keeps Send disabled.
                if (s.length() > 0 && s.toString().trim().length() > 0) {
                    sendBtn.setEnabled(true);
                    sendBtn.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                } else {
                    sendBtn.setEnabled(false);
                    sendBtn.setTextColor(getResources().getColor(R.color.textColor));
                }

            }
        });

        dialogEdt.setFocusable(true);
        dialogEdt.setFocusableInTouchMode(true);
        dialogEdt.requestFocus();

        AppUtils.toggleSoftInput(true, binding.commentActionBar.commentActionBarEdt);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        };

        dialogView.setOnClickListener(onClickListener);
        // A null listener still makes buttonRoot clickable, so taps on the buttons area do not
        // reach the root's dismiss listener.
        holder.id(R.id.buttonRoot).clicked(null);

        holder.id(R.id.commentDialogCloseBtn).clicked(onClickListener);
        holder.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

                // The draft is saved before the request, so it is kept if onError runs.
                replyDraft = dialogEdt.getText().toString();

                CircleSendCommentInfo info = new CircleSendCommentInfo();
                info.setContent(dialogEdt.getText().toString());
                // A null replyId posts a new comment instead of a reply.
                info.setReplyId(replyId);

                // The request is subscribed on the io scheduler and its callbacks are delivered on
                // the main thread. onStart runs right away in this click handler, showing the
                // sending toast before the request begins.
                VipcApiFactory.getService().sendComment(getPostInfo().get_id(), info).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<CircleRequestInfo>() {
                            @Override
                            public void onCompleted() {
                                cn.trinea.android.common.util.ToastUtils.show(CirclePostItemDetailActivity.this, "发送成功");
                                getPostInfo().setCommentCount(getPostInfo().getCommentCount() + 1);
                                replyDraft = null;
                                // After the count is raised, the CommentSentEvent on RxBus lets
                                // subscribers elsewhere react to the new comment.
                                RxBus.getInstance().post(new CommentSentEvent());
                            }

                            @Override
                            public void onError(Throwable e) {
                                CircleUtils.showHttpError(e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(CircleRequestInfo circleRequestInfo) {

                            }

                            @Override
                            public void onStart() {
                                cn.trinea.android.common.util.ToastUtils.show(CirclePostItemDetailActivity.this, "正在发送评论...", Toast.LENGTH_SHORT);

                            }
                        });

            }
        });

    }
}
