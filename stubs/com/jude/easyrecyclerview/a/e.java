// Stand-in for EasyRecyclerView's array adapter: rows of the objects in list b, made by
// a(parent, viewType) and filled through BaseViewHolder.b, below the header views added with
// a(e.a_2) and above an optional "more" footer (a(View, e.e_2)) whose listener is told when the
// footer comes into view; b() ends that load so the next showing of the footer asks again.
package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class e<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A view shown above the data rows.
     */
    public interface a_2 {
        View a(ViewGroup parent);

        /**
         * Called each time the header's row is bound.
         */
        void a(View headerView);
    }

    /**
     * Listener of the "more" footer.
     */
    public interface e_2 {
        /**
         * The footer came into view: load the next page.
         */
        void a();

        /**
         * The footer was clicked.
         */
        void b();
    }

    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    protected Context context;
    protected List<T> b;
    private final List<a_2> headers = new ArrayList<>();
    private View moreView;
    private e_2 moreListener;
    private boolean loadingMore;

    public e(Context context, List<T> objects) {
        this.context = context;
        this.b = objects;
    }

    public abstract BaseViewHolder a(ViewGroup parent, int viewType);

    /**
     * View type of data row position.
     */
    public int f(int position) {
        return 0;
    }

    public void a(a_2 header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void a(View moreView, e_2 listener) {
        this.moreView = moreView;
        this.moreListener = listener;
        loadingMore = false;
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreListener.b();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * The load asked for by the footer is over.
     */
    public void b() {
        loadingMore = false;
    }

    /**
     * Appends the objects and shows them.
     */
    public void a(Collection<? extends T> objects) {
        b.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + b.size() + (moreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        if (moreView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return f(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (moreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) moreView.getParent()).removeView(moreView);
            }
            return new BaseViewHolder(moreView);
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            return new BaseViewHolder(headers.get(viewType - TYPE_HEADER_BASE).a(parent));
        }
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).a(holder.itemView);
        } else if (moreView != null && position == getItemCount() - 1) {
            if (!loadingMore) {
                loadingMore = true;
                moreListener.a();
            }
        } else {
            holder.b(b.get(position - headers.size()));
        }
    }
}
