/*
 * Lists recommended accounts to follow under one header row. Position 0 is a fixed header with
 * view type 10000 and no bound data, and each later row shows the entry one index back in the
 * list, so positions and list indexes are offset by one throughout.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.fragments.PlanAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.RecommendAttentionBinding;

import java.util.List;

public class RecommendFocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<CircleRecommendFocusInfo> items;

    public RecommendFocusAdapter(List<CircleRecommendFocusInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows it with a count of 1.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row n shows items[n - 1], so row 1 shows the first entry; the header holder gets
        // nothing.
        if (holder instanceof RecommendFocusHolder) {
            ((RecommendFocusHolder) holder).getBinding().setFocusInfo(items.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 10000;
        }
        // All other positions use the default view type of RecyclerView.Adapter, which is 0, and
        // fall to the default branch of onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 10000:
                // The header is a plain inflated layout without data binding and is left untouched
                // on bind.
                return new PlanAdapter.HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_focus_header, parent, false));
            default:
                RecommendAttentionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommend_attention, parent, false);
                return new RecommendFocusHolder(binding);
        }
    }

    /**
     * Holder keeping the binding whose root is its item view, so onBindViewHolder can set the
     * entry on it.
     */
    public static class RecommendFocusHolder extends RecyclerView.ViewHolder {
        private RecommendAttentionBinding binding;

        public RecommendFocusHolder(RecommendAttentionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RecommendAttentionBinding getBinding() {
            return binding;
        }
    }
}
