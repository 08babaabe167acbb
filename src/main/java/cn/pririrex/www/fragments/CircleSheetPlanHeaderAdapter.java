/*
 * Puts two header rows in front of the posts: a radio group at position 0, and at position 1
 * either a sport rank card (when a Sport was given) or a digit rank card. Each constructor inserts
 * two empty placeholder items, so positions line up with the shared items list. getItemViewType,
 * onCreateViewHolder and onBindViewHolder handle the header types -2, 0 and 100 here and pass
 * everything else to CirclePostAdapter.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;

import java.util.List;

public class CircleSheetPlanHeaderAdapter extends CirclePostAdapter {
    private CircleSheetPlanDigitInfo.Rank rank;
    private CircleSheetPlanInfo.Sport sport;
    private CircleSheetPlanFragment fragment;

    public CircleSheetPlanHeaderAdapter(List<CircleBasePostItemInfo> dataList, CircleSheetPlanDigitInfo.Rank rank, CircleSheetPlanFragment fragment) {
        // The base gets showTitle and compact on, showDivider and highlight off. This constructor
        // sets only rank, so sport stays null and position 1 becomes the digit rank card.
        super(dataList, true, false, false, true);

        this.rank = rank;
        this.fragment = fragment;
        addPlaceholderItems();
    }

    public CircleSheetPlanHeaderAdapter(List<CircleBasePostItemInfo> dataList, CircleSheetPlanInfo.Sport sport, CircleSheetPlanFragment fragment) {
        super(dataList, true, false, false, true);

        this.sport = sport;
        this.fragment = fragment;
        addPlaceholderItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CircleSheetSportRankHolder) {
            CircleSheetSportRankHolder sportHolder = ((CircleSheetSportRankHolder) holder);
            sportHolder.getBinding().setSport(sport);
            sportHolder.getBinding().executePendingBindings();
        } else if (holder instanceof CircleSheetDigitRankHolder) {
            CircleSheetDigitRankHolder sportHolder = ((CircleSheetDigitRankHolder) holder);
            sportHolder.getBinding().setRank(rank);
            sportHolder.getBinding().executePendingBindings();
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return -2;
        // Position 1 is type 0 (sport card) when sport is set and type 100 (digit card) otherwise;
        // positions from 2 onward use the base post classification.
        if (position == 1) return sport != null ? 0 : 100;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 0: {
                CircleSheetSportRankBinding sportBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_sheet_sport_rank, parent, false);
                holder = new CircleSheetSportRankHolder(sportBinding);
                break;
            }
            case 100: {
                CircleSheetDigitRankBinding digitBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_sheet_digit_rank, parent, false);
                holder = new CircleSheetDigitRankHolder(digitBinding);
                break;
            }
            case -2: {
                RadioGroup radioGroup = (RadioGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_plan_radio_group, parent, false);
                // The initially checked button matches which header card is shown, and the
                // fragment receives later selection changes.
                radioGroup.check(sport != null ? R.id.radioGroupLeft : R.id.radioGroupRight);
                radioGroup.setOnCheckedChangeListener(fragment);
                holder = new CircleSheetRadioHolder(radioGroup);
                break;
            }
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    /**
     * Inserts two empty items at the front of the caller's list, which must be non-null and
     * mutable; each call pushes the posts down by two more positions.
     */
    public void addPlaceholderItems() {
        items.add(0, new CircleBasePostItemInfo());
        items.add(1, new CircleBasePostItemInfo());
    }

    public static class CircleSheetDigitRankHolder extends RecyclerView.ViewHolder {
        private CircleSheetDigitRankBinding binding;

        public CircleSheetDigitRankHolder(CircleSheetDigitRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleSheetDigitRankBinding getBinding() {
            return binding;
        }
    }

    public static class CircleSheetSportRankHolder extends RecyclerView.ViewHolder {
        private CircleSheetSportRankBinding binding;

        public CircleSheetSportRankHolder(CircleSheetSportRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CircleSheetSportRankBinding getBinding() {
            return binding;
        }
    }

    public static class CircleSheetRadioHolder extends RecyclerView.ViewHolder {
        public CircleSheetRadioHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * True when the adapter was built with a Sport, meaning position 1 shows the sport card.
     */
    public boolean hasSport() {
        return sport != null;
    }
}
