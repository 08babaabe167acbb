/*
 * Extends the post adapter to put match recommendation rows ahead of the posts, with a header row
 * when there are no posts. getItemCount, getItemViewType and onBindViewHolder share one position
 * scheme. Without posts, row 0 is a header and rows 1 to n are matches. With posts, row 0 is a
 * match and each later row goes to the post adapter shifted down by one. Match rows size three
 * win, draw and lose bars by layout weight from the selected odds.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.fragments.PlanAdapter;
import cn.pririrex.www.fragments.CirclePostAdapter;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleMatchRecBinding;
import com.app.vipc.databinding.NewPlanTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class MatchRecommendAdapter extends CirclePostAdapter {
    private List<CircleMatchRecInfo> matches;
    /**
     * Selects the odds set: 0 reads the spf values and any other value reads rqspf; it is also
     * passed to the binding as the selection.
     */
    private int betType;

    public MatchRecommendAdapter(List<CircleBasePostItemInfo> items, List<CircleMatchRecInfo> matches, int betType) {
        super(items);
        this.matches = matches;
        this.betType = betType;
    }

    public MatchRecommendAdapter(List<CircleMatchRecInfo> matches, int betType) {
        super(new ArrayList<CircleBasePostItemInfo>());
        this.matches = matches;
        this.betType = betType;
    }


    @Override
    public int getItemCount() {
        // Example: 3 matches and no posts give 4 rows, the extra one being the header; 3 matches
        // and 5 posts give 8.
        int count = matches.size() + items.size();
        if (!items.isEmpty()) {
            return count;
        }
        return count + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchHolder) {
            float weigthSum;
            // Without posts the header takes row 0, so row 1 maps to match 0; with posts the
            // position is used unshifted.
            if (items.isEmpty()) {
                position--;
            }
            MatchHolder matchHolder = (MatchHolder) holder;
            com.androidquery.AQuery h = new com.androidquery.AQuery(holder.itemView);
            float w1 = betType == 0 ? matches.get(position).getBetInfo().getSpf().getWin() : matches.get(position).getBetInfo().getRqspf().getWin();
            float w2 = betType == 0 ? matches.get(position).getBetInfo().getSpf().getDraw() : matches.get(position).getBetInfo().getRqspf().getDraw();
            float w3 = betType == 0 ? matches.get(position).getBetInfo().getSpf().getLose() : matches.get(position).getBetInfo().getRqspf().getLose();
            weigthSum = w1 + w2 + w3;
            // All-zero odds would leave every weight at zero, so each bar gets weight 1 and the
            // three share the width equally; odds of 2, 1 and 1 instead give the win bar half.
            if (weigthSum == 0) {
                w1 = w2 = w3 = 1;
            }
            applyWeight(h.id(R.id.winPercent).getView(), w1);
            applyWeight(h.id(R.id.drawPercent).getView(), w2);
            applyWeight(h.id(R.id.losePercent).getView(), w3);
            matchHolder.getBinding().setSelection(betType);
            matchHolder.getBinding().setRecInfo(matches.get(position));
            matchHolder.getBinding().executePendingBindings();
        } else if (!(holder instanceof PlanAdapter.HeaderHolder)) {
            // Header rows were filled when created and need no binding here; post rows drop one to
            // skip the match row at position 0.
            super.onBindViewHolder(holder, position - 1);
        }
    }

    public void applyWeight(View v, float weight) {
        // The view must sit in a LinearLayout, as its params are cast to that type; setting them
        // again makes the parent lay out with the new weight.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.weight = weight;
        v.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        if (!items.isEmpty()) {
            if (position == 0) {
                // 1000 marks a match row and 1001 the header, both built in onCreateViewHolder;
                // post rows take their types from the super class.
                return 1000;
            } else {
                return super.getItemViewType(position - 1);
            }
        } else {
            // without posts, row 0 is the date header and every other row is a match
            if (position == 0) {
                return 1001;
            } else {
                return 1000;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000:
                CircleMatchRecBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_circle_match_recommend, parent, false);
                return new MatchHolder(binding.getRoot(), binding);
            case 1001:
                NewPlanTitleBinding newPlanTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_new_plan_title, parent, false);
                // The title is set once, when the header is created, from the first match: the
                // first ten characters of its match time and the first three of its display time,
                // so both strings must be at least that long. With no matches, a fixed no-data
                // text is shown.
                newPlanTitleBinding.setTitle(matches.isEmpty() ? "暂时没有赛事数据" : (matches.get(0).getMatchTime().substring(0,10) + " " + matches.get(0).getDisplayTime().substring(0,3)));
                newPlanTitleBinding.executePendingBindings();
                return new PlanAdapter.HeaderHolder(newPlanTitleBinding.getRoot());
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holder keeping the match binding that onBindViewHolder fills.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        protected CircleMatchRecBinding binding;

        public MatchHolder(View v, CircleMatchRecBinding binding) {
            super(v);
            this.binding = binding;
        }

        public CircleMatchRecBinding getBinding() {
            return binding;
        }
    }
}
