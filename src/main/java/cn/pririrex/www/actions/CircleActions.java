/*
 * Turns a tap on a circle list row into navigation or a community API call. Each public method
 * reads the row's item from the tapped view's tag. The navigation methods build an Intent with
 * extras and start it from the view's context. likePost and followUser first send logged-out users
 * to LoginActivity, then subscribe to a VipcApiFactory call on the io scheduler and handle its
 * result on the main thread. Failures go to CircleUtils.showHttpError, while successes update the
 * item and the tapped view in place, so the row shows the new state without a reload.
 */
package cn.pririrex.www.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.CirclePostItemDetailActivity;
import cn.pririrex.www.activities.ImageBrowserActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleLikeRequestInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the clicks on the circle's list items do. The clicked view's tag holds the item (the
 * bindings put it there): a post, a message, a comment or a recommended user.
 */
public class CircleActions {

    /**
     * Opens the sheet of the item's user; the own sheet for the logged-in user.
     */
    public void openUserSheet(View v) {
        // Only these three item types carry a uid and nickname; any other tag, null included,
        // makes the method return without opening anything.
        Object tag = v.getTag();
        String uid;
        String nickname;
        if (tag instanceof CircleBasePostItemInfo) {
            uid = ((CircleBasePostItemInfo) tag).getUid();
            nickname = ((CircleBasePostItemInfo) tag).getNickname();
        } else if (tag instanceof CircleRecommendFocusInfo) {
            uid = ((CircleRecommendFocusInfo) tag).getUid();
            nickname = ((CircleRecommendFocusInfo) tag).getNickname();
        } else if (tag instanceof CirclePostItemCommentInfo) {
            uid = ((CirclePostItemCommentInfo) tag).getUid();
            nickname = ((CirclePostItemCommentInfo) tag).getNickname();
        } else {
            return;
        }
        Context context = v.getContext();
        Intent intent = new Intent(context, CircleOtherSheetActivity.class);
        // The other-user sheet is the default. It is swapped for the own sheet only when someone
        // is logged in and the item's uid equals the logged-in uid, so a logged-out user gets the
        // other-user sheet even for their own avatar.
        if (LoginManager.getInstance().isLoggedIn() && uid.equals(CircleUtils.getUid())) {
            intent = new Intent(context, CircleMySheetActivity.class);
        }
        // Both sheet activities get the same two extras, "uid" and "nickName" with a capital N.
        intent.putExtra("uid", uid);
        intent.putExtra("nickName", nickname);
        context.startActivity(intent);
    }

    /**
     * Rates the post: the like button likes it, the unLike button dislikes it. A post can be
     * rated once; logged-out users go to the login screen.
     */
    public void likePost(final View v) {
        // The tag is cast without a type check, so this handler may only be bound to like/unLike
        // views whose tag is a CircleBasePostItemInfo.
        final CircleBasePostItemInfo post = (CircleBasePostItemInfo) v.getTag();
        Context context = v.getContext();
        // The login check comes before the rated check, so a logged-out user is sent to log in
        // even for a post that was already rated.
        if (!LoginManager.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // isCanWonder is cleared by onNext after a successful rating, so later taps send no
        // request.
        if (!post.isCanWonder()) {
            return;
        }
        // Any view id other than R.id.like counts as a dislike.
        final boolean like = v.getId() == R.id.like;
        CircleLikeRequestInfo request = new CircleLikeRequestInfo();
        // The rating is coded 1 for like and 2 for dislike, and onNext stores the same code as the
        // post's own rating.
        request.setMyWonder(like ? 1 : 2);
        VipcApiFactory.getCommunityProviders().setCircleLike(post.get_id(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleLikeRequestInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleLikeRequestInfo result) {
                        // The local post changes only after a successful reply. It is marked rated
                        // and the matching counter grows by one, for example 7 likes become 8, and
                        // the tapped TextView shows the new count. On error nothing changes, so
                        // the user can tap again.
                        post.setCanWonder(false);
                        post.setMyWonder(like ? 1 : 2);
                        if (like) {
                            post.setWonderful(post.getWonderful() + 1);
                            ((TextView) v).setText(String.valueOf(post.getWonderful()));
                        } else {
                            post.setUnWonderful(post.getUnWonderful() + 1);
                            ((TextView) v).setText(String.valueOf(post.getUnWonderful()));
                        }
                    }
                });
    }

    /**
     * Opens the post's detail. For a message the post it is about is opened, and with reply the
     * detail starts a reply to the message's comment.
     */
    public void openPostDetail(View v, final boolean reply) {
        // Final because the async subscriber below uses it once the post arrives.
        final Context context = v.getContext();
        Object tag = v.getTag();
        // A message can point to a deleted post, carry its post as a chat, or give only a solution
        // id whose post must be fetched.
        if (tag instanceof CircleMessageInfos.CircleMessageItemInfo) {
            final CircleMessageInfos.CircleMessageItemInfo message = (CircleMessageInfos.CircleMessageItemInfo) tag;
            if (message.isPostWasDeleted()) {
                cn.trinea.android.common.util.ToastUtils.show(context, "原帖已被删除");
                return;
            }
            // A chat already holds the full post, so it opens at once. Otherwise the solution's
            // post is loaded by id, and the detail opens only when it arrives.
            if (message.getChat() != null) {
                startPostDetail(context, message.getChat(), reply, message);
                return;
            }
            VipcApiFactory.getCommunityProviders().getSolutionDetail(message.getSolution().get_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CircleBasePostItemInfo>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            CircleUtils.showHttpError(e);
                        }

                        @Override
                        public void onNext(CircleBasePostItemInfo post) {
                            // The message is passed on so that, in reply mode, the detail activity
                            // knows which comment to answer.
                            startPostDetail(context, post, reply, message);
                        }
                    });
        } else if (tag instanceof CircleBasePostItemInfo) {
            // A plain post row never opens in reply mode, whatever the reply argument is.
            startPostDetail(context, (CircleBasePostItemInfo) tag, false, null);
        }
    }

    /**
     * Shared end of openPostDetail. The post goes in as "info". In reply mode the message is put
     * into a Bundle as a Serializable, and that Bundle goes in as "b" together with "reply" set to
     * true.
     */
    private void startPostDetail(Context context, CircleBasePostItemInfo post, boolean reply, CircleMessageInfos.CircleMessageItemInfo message) {
        Intent intent = new Intent(context, CirclePostItemDetailActivity.class);
        intent.putExtra("info", post);
        if (reply) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("message_info", message);
            intent.putExtra("reply", true);
            intent.putExtra("b", bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the post's pictures, starting at the clicked one. The pictures sit in rows of the
     * same size, one below the other.
     */
    public void openImageBrowser(View v) {
        CircleBasePostItemInfo post = (CircleBasePostItemInfo) v.getTag();
        ArrayList<String> imageUrls = new ArrayList<String>();
        // The URLs keep the post's picture order, so the index computed below points into this
        // list.
        for (CircleBasePostItemInfo.Images image : post.getImages()) {
            imageUrls.add(AppUtils.getFullImageUrl(image.getKey()));
        }
        ViewGroup row = (ViewGroup) v.getParent();
        // The index is the picture's place in its row plus the row's place in the grid times the
        // row's child count, which assumes every row is as wide as this one. For example, the
        // second picture of the third row, in rows of three, gives 1 + 2 * 3 = 7.
        int index = row.indexOfChild(v) + ((ViewGroup) row.getParent()).indexOfChild(row) * row.getChildCount();
        Context context = v.getContext();
        context.startActivity(new Intent(context, ImageBrowserActivity.class)
                .putExtra("index", index)
                .putStringArrayListExtra("imageUrls", imageUrls));
    }

    /**
     * Follows the recommended user; the button then shows the followed look.
     */
    public void followUser(final View v) {
        // The cast needs the follow button's tag to be a CircleRecommendFocusInfo.
        CircleRecommendFocusInfo user = (CircleRecommendFocusInfo) v.getTag();
        Context context = v.getContext();
        if (!LoginManager.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        VipcApiFactory.getCommunityProviders().focus(user.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleRequestInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleRequestInfo response) {
                        // Only the status "ok" changes the button; any other status is ignored
                        // without a message. The text becomes a single space so that the
                        // already_focused background alone shows the state.
                        if ("ok".equals(response.getStatus())) {
                            v.setBackgroundResource(R.drawable.already_focused);
                            ((TextView) v).setText(" ");
                        }
                    }
                });
    }
}
