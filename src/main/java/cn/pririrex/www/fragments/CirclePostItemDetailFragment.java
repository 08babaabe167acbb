/*
 * Shows a post and its comments in a RecyclerView. onAttach reads the post from the activity
 * intent. In setupContent a message item is first resolved to the full post by id, through the
 * chat detail for postType 1 and the solution detail otherwise; any other post goes straight to
 * loading comments. The first comment page replaces the adapter and records how many comments
 * remain, and later pages are appended while that count stays above zero. A RefreshCommentsEvent
 * on RxBus reloads the first page, and that subscription is released in onDestroyView.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostCommentInfos;
import cn.pririrex.www.holders.RefreshCommentsEvent;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CirclePostItemDetailFragment extends RecyclerViewBaseFragment {
    /**
     * Set in onAttach from the intent, and replaced with the full post once a message item has
     * been resolved.
     */
    private CircleBasePostItemInfo postInfo;
    /**
     * The server's count of comments still to fetch. It starts at 0 and is updated by every page,
     * and at 0 or below next-page loading stops.
     */
    private int commentsResidue;
    private Subscription refreshSubscription;

    private CircleBasePostItemInfo getPostInfo() {
        return postInfo;
    }

    /**
     * Requests the comments by the post's id. onNext records the residue and installs a new
     * PostCommentAdapter, which also receives the post, so a refresh discards earlier pages.
     */
    private void loadComments(final CircleBasePostItemInfo postInfo) {

        VipcApiFactory.getCommunityProviders().getPostCommentInfo(postInfo.get_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CirclePostCommentInfos>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        swipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CirclePostCommentInfos infos) {
                        CircleBasePostItemInfo info = getPostInfo();
                        commentsResidue = infos.getResidue();
                        recyclerView.setAdapter(new PostCommentAdapter(infos.getList(), info));
                    }
                });
    }

    private void loadPostInfo(Observable<CircleBasePostItemInfo> observable) {
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfo>() {
                    @Override
                    public void onStart() {
                        swipeRefreshLayout.setRefreshing(true);
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                        CircleUtils.showHttpError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfo info) {
                        // Replacing the message item means comments are requested with the full
                        // post's id.
                        postInfo = info;
                        if (getActivity() != null)
                            getActivity().getIntent().putExtra("info", info);
                        getFirstPageData(true);
                    }
                });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        dividerWidth = 1;
        super.setupContent(savedInstanceState);
        if (
                getPostInfo() instanceof CircleMessageInfos.CircleMessageItemInfo) {
            CircleMessageInfos.CircleMessageItemInfo info = (CircleMessageInfos.CircleMessageItemInfo)
                    getPostInfo();
            // postType 1 is resolved through getChatDetail, and every other value through
            // getSolutionDetail.
            switch (info.getPostType()) {
                case 1:
                    loadPostInfo(VipcApiFactory.getCommunityProviders().getChatDetail(info.getPostId()));
                    break;
                default:
                    loadPostInfo(VipcApiFactory.getCommunityProviders().getSolutionDetail(info.getPostId()));
                    break;
            }
        } else {
            getFirstPageData(true);
        }
        // No schedulers are applied, so getFirstPageData runs on whichever thread posts the event.
        refreshSubscription = RxBus.getInstance().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RefreshCommentsEvent) {
                    getFirstPageData(true);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops bus events from reloading comments after the view is gone.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroyView();
    }


    @Override
    public void getFirstPageData(boolean isRefresh) {
        loadComments(getPostInfo());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean isRefresh) {
        // When no comments remain, the spinner is cleared and no request is made.
        if (commentsResidue <= 0) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        final PostCommentAdapter adapter = (PostCommentAdapter) recyclerView.getAdapter();
        CircleBasePostItemInfo info = getPostInfo();
        Observable<CirclePostCommentInfos> observable = null;
        // With a comment loaded after the post and count rows, the request pages by the adapter's
        // last id; otherwise the first page is fetched again and appended.
        if (adapter.getItemCount() > 2) {
            observable = VipcApiFactory.getCommunityProviders().getPostCommentInfoNext(info.get_id(), adapter.getLastId());
        } else {
            observable = VipcApiFactory.getCommunityProviders().getPostCommentInfo(info.get_id());
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CirclePostCommentInfos>() {
                    @Override
                    public void onStart() {
                        swipeRefreshLayout.setRefreshing(true);
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(CirclePostCommentInfos info) {
                        adapter.addItems(info.getList());
                        commentsResidue = info.getResidue();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is already attached here, so its intent is readable. A missing "info" extra
        // leaves postInfo null.
        postInfo = (CircleBasePostItemInfo) getActivity().getIntent().getSerializableExtra("info");
    }

}
