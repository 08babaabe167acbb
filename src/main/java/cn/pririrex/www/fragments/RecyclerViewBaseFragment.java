/*
 * Base for list screens. setupContent inflates the subclass layout, finds R.id.recyclerView, and
 * gives it a linear layout manager and an item decoration. It also hooks a LoadMoreListener that
 * asks for the next page while loading more is enabled. An RxBus subscription scrolls to the first
 * row on each ScrollToTopEvent and is dropped in onDestroy. Subclasses provide the layout and the
 * first-page and next-page loads.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.holders.RxBus;
import cn.pririrex.www.holders.ScrollToTopEvent;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.views.LoadMoreListener;

import com.app.vipc.R;

public abstract class RecyclerViewBaseFragment extends BaseFragment {
    RecyclerView recyclerView;
    /**
     * Decoration size in dp, converted to pixels in setupContent. A subclass must set it before
     * that call for a new value to take effect.
     */
    protected int dividerWidth=8;
    protected com.marshalchen.ultimaterecyclerview.a.b itemDecoration;
    private boolean loadMoreEnabled=true;
    private rx.Subscription scrollToTopSubscription;
    @Override
    protected void setupContent(final Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        View contentView = layoutInflater.inflate(getLayout(), container, false);
        setContentView(contentView);
        Context context = contentView.getContext();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        itemDecoration=new com.marshalchen.ultimaterecyclerview.a.b.a_2(getApplicationContext()).a(getApplicationContext().getResources().getColor(R.color.newDivider3)).b(AppUtils.dpToPx(MyApplication.appContext,dividerWidth)).b();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreEnabled)
                {
                    getNextPageData(true);
                }

            }
        });

      // Any earlier subscription is cancelled first, so running setupContent again leaves one
      // listener rather than two scrolls per event.
      if (scrollToTopSubscription != null)
      {
          scrollToTopSubscription.unsubscribe();
      }
      scrollToTopSubscription = RxBus.getInstance().toObservable().subscribe(new rx.functions.Action1<Object>() {
          @Override
          public void call(Object o) {
              // Every bus event reaches this callback, but only ScrollToTopEvent is acted on.
              if (o instanceof ScrollToTopEvent)
              {
                  ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPosition(0);
              }
          }
      });
    }

    public abstract void getFirstPageData(boolean isFirstTime);

    public abstract void getNextPageData(boolean isFirstTime);

    public abstract int getLayout();

    public RecyclerView getRecyclerView()
    {
        return recyclerView;
    }

    /**
     * True when no adapter is set or the adapter holds zero items.
     */
    public boolean isRecyclerViewEmpty()
    {
        return recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
    }

    @Override
    public void onRefresh()
    {
        // A refresh always reloads the first page, passing true.
        super.onRefresh();
        getFirstPageData(true);

    }

    public void setLoadMore(boolean loadMore)
    {
        this.loadMoreEnabled=loadMore;
    }

    @Override
    public void onDestroy()
    {
        if (scrollToTopSubscription != null)
        {
            scrollToTopSubscription.unsubscribe();
            scrollToTopSubscription = null;
        }
        super.onDestroy();
    }

}
