/*
 * Lists hot search keywords two per row, followed by one row per history entry. Rows before
 * keywords.size()/2 use view type 100 and the hot layout. The remaining rows use 101 and the
 * history layout, indexed from zero after the hot rows. A null or empty keyword list falls back to
 * the built-in keywords, and setHistory swaps the history list and redraws.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.vipc.R;
import com.app.vipc.databinding.SearchHistoryItemBinding;
import com.app.vipc.databinding.SearchHotItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchKeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Six entries, which make three hot rows of two.
     */
    private static final String[] DEFAULT_KEYWORDS = {"双色球开奖", "李明远", "大乐透", "彩票停售", "彩妹杀号", "走势图"};
    private List<String> keywords;
    private List<String> history;

    public SearchKeywordAdapter(List<String> keywords, List<String> history) {
        if (keywords == null || keywords.isEmpty()) {
            // Arrays.asList returns a fixed-size list backed by this array.
            this.keywords = Arrays.asList(DEFAULT_KEYWORDS);
        } else {
            this.keywords = keywords;
        }
        if (history == null || history.isEmpty()) {
            // Null or empty history becomes a new empty list, so size() can be called safely.
            this.history = new ArrayList<>();
        } else {
            this.history = history;
        }
    }

    @Override
    public int getItemCount() {
        // Keywords pair up into rows, so an odd last keyword gets no row. For example, 7 keywords
        // and 2 history entries give 3 + 2 = 5 rows.
        return keywords.size() / 2 + history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<String> hotLabels = null;
        // Positions 0 to 2 take fixed pairs; higher positions take indices 2p and 2p+1 only while
        // still among the hot rows. For example, position 3 with 8 keywords takes indices 6 and 7.
        // On history rows hotLabels stays null and is not read.
        switch (position) {
            case 0:
                hotLabels = keywords.subList(0, 2);
                break;
            case 1:
                hotLabels = keywords.subList(2, 4);
                break;
            case 2:
                hotLabels = keywords.subList(4, 6);
                break;
            default:
                if (position < keywords.size() / 2) {
                    hotLabels = keywords.subList(position * 2, position * 2 + 2);
                }
                break;
        }
        if (holder instanceof HotViewHolder) {
            HotViewHolder hotViewHolder = (HotViewHolder) holder;
            hotViewHolder.getBinding().setLabel(hotLabels.get(0));
            hotViewHolder.getBinding().setKeyword(hotLabels.get(1));
        }
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            // The history index is the position minus the hot row count; for example, with 3 hot
            // rows, position 4 shows history entry 1.
            historyViewHolder.getBinding().setKeyword(history.get(position - keywords.size() / 2));
        }
    }

    /**
     * Replaces the history list object and redraws all rows.
     */
    public void setHistory(List<String> data) {
        history = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 100 marks hot rows and 101 marks history rows; onCreateViewHolder switches on the same
        // two values.
        return position < keywords.size() / 2 ? 100 : 101;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 100:
                SearchHotItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_search_item_hot, parent, false);
                holder = new HotViewHolder(binding);
                break;
            case 101:
                SearchHistoryItemBinding historyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_search_item_history, parent, false);
                holder = new HistoryViewHolder(historyBinding);
                break;
            default:
                break;
        }
        // Any other view type returns null.
        return holder;
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        private SearchHotItemBinding binding;

        public HotViewHolder(SearchHotItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SearchHotItemBinding getBinding() {
            return binding;
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private SearchHistoryItemBinding binding;

        public HistoryViewHolder(SearchHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SearchHistoryItemBinding getBinding() {
            return binding;
        }
    }
}
