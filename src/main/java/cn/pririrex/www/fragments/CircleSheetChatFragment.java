/*
 * Shows one user's chat posts as a list. The user id and a delete flag are stored as fragment
 * arguments by newInstance. The class overrides the hooks of CircleChatItemFragment that build the
 * adapter and create the first-page and next-page request observables for that user. It also
 * subscribes to the app-wide RxBus while its view exists and cancels that subscription in
 * onDestroyView. Pull-to-refresh is turned off, so reloading comes from the bus event or the
 * parent class.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.holders.CountHolder;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;

import data.VipcApiFactory;

import rx.Observable;
import rx.Subscription;

public class CircleSheetChatFragment extends CircleChatItemFragment {

    /**
     * RxBus subscription opened in setupContent and held so onDestroyView can cancel it; once
     * cancelled, bus events no longer reach recyclerView after the view is gone.
     */
    private Subscription busSubscription;

    /**
     * Reads the uid stored by newInstance. Android's getArguments() is null unless arguments were
     * set, so this relies on the fragment being created through newInstance.
     */
    private String getUid() {
        return getArguments().getString("uid");
    }

    private void showNoPostHint() {
        // The listener stays null unless the host is CircleMySheetActivity; with a null listener
        // the design-library Snackbar hides its action button, so other screens show only the
        // message.
        View.OnClickListener listener = null;
        if (getActivity() instanceof CircleMySheetActivity) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleUtils.showPlanPopup(getActivity(), R.id.app_bar);
                }
            };
        }
        Snackbar.make(swipeRefreshLayout, "还没发表过聊天", Snackbar.LENGTH_LONG)
                .setAction("马上发表", listener)
                .show();
    }

    /**
     * isDelete is stored under "delete" and later read by createAdapter as the fourth
     * CirclePostAdapter argument.
     */
    public static CircleChatItemFragment newInstance(String uid, boolean isDelete) {
        CircleSheetChatFragment instance = new CircleSheetChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putBoolean("delete", isDelete);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected CirclePostAdapter createAdapter(CircleBasePostItemInfos infos) {
        // A null or empty list shows the hint, but an adapter is still built from that same list,
        // so the previous content is replaced either way.
        if (infos.getList() == null || infos.getList().size() <= 0) {
            showNoPostHint();
        }
        // The delete flag falls back to false when the argument is missing; the other three flags
        // are fixed for this screen.
        return new CirclePostAdapter(infos.getList(), true, false, getArguments().getBoolean("delete", false), false);
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getNextPageObservable(String currentId) {
        // currentId is the paging cursor, sent together with the uid so each page stays scoped to
        // one user.
        return VipcApiFactory.getCommunityProviders().getCircleSheetChatNext(getUid(), currentId);
    }

    @Override
    protected Observable<CircleBasePostItemInfos> getPageOneObservable(boolean isPull) {
        // isPull is ignored: a pull and an initial load send the same request.
        return VipcApiFactory.getCommunityProviders().getCircleSheetChatFirst(getUid());
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Load the first page once a count event of 1 arrives and nothing is shown yet
        busSubscription = RxBus.getInstance().
                toObservable()
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Other event types on the shared bus are ignored; only a CountHolder with
                        // count 1 can trigger a load.
                        if (o instanceof CountHolder) {
                            if (((CountHolder) o).getCount() == 1) {
                                if (recyclerView.getAdapter() == null) {
                                    getFirstPageData(true);
                                }
                            }
                        }
                    }
                });
        // Done after super.setupContent so this setting is the one that stays in effect.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a second onDestroyView call harmless.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
            busSubscription = null;
        }
        super.onDestroyView();
    }
}
