/*
 * Supplies one "more" row for each recommendation section that has more items than its limit. A
 * tap raises the matching section's limit to 100 and clears its isMorePositionShows flag. It then
 * rebuilds the shortened list and has the owning RecommendationAdapter rebind every section. The
 * RecommendationInfo is shared with the adapter and changed in place. The owner must be a
 * RecommendationAdapter, or the cast throws a ClassCastException.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.adapters.RecommendationAdapter;
import cn.pririrex.www.entities.ExtractItemInfo;
import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class RecommendMoreBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {
    /**
     * The same object passed to super, kept so the tap handler can call bindSections and
     * notifyDataSetChanged.
     */
    private com.marshalchen.ultimaterecyclerview.d owner;
    private RecommendationInfo recommendation;

    public RecommendMoreBinder(com.marshalchen.ultimaterecyclerview.d ultimateRecyclerViewAdapter, RecommendationInfo
            recommendation) {
        super(ultimateRecyclerViewAdapter);
        this.recommendation = recommendation;
        this.owner = ultimateRecyclerViewAdapter;
    }

    @Override
    public int getItemCount() {
        return countOverflowSections();
    }

    /**
     * Walks the extract list and the limits array in parallel by index, so limits must be at least
     * as long as the extract list. For example, section sizes [5, 2, 8] with limits [3, 3, 3] give
     * 2.
     */
    private int countOverflowSections() {
        int i = 0, count = 0;
        for (ExtractItemInfo infoo : recommendation.getExtract()) {
            if (infoo.getItems().size() > recommendation.getmLimits()[i]) {
                count++;
            }
            i++;
        }
        return count;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e ultimateViewHolder, final int position) {
        ultimateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将"更多"条目的位置换算为对应栏目的下标
                int left = position;
                // Here position counts only the visible "more" rows, while left becomes a section
                // index. For example, with flags [false, true, true], position 0 maps to section
                // 1. With flags [false, false, true], position 0 goes to the last branch and maps
                // to section 2. Position 1 with flags [false, true, x] clears flag 1 and maps to
                // section 2.
                switch (position) {
                    case 0:
                        if (recommendation.getIsMorePositionShows()[0]) {
                            recommendation.getIsMorePositionShows()[0] = false;
                            recommendation.setIsMorePositionShows(recommendation.getIsMorePositionShows());
                        } else if (recommendation.getIsMorePositionShows()[0] || recommendation
                                .getIsMorePositionShows()[1]) {
                            left++;
                        } else {
                            left += 2;
                        }
                        break;
                    // Position 2 clears flag 2 and keeps left at 2. Positions above 2 are used as
                    // the section index unchanged.
                    case 2:
                        if (recommendation.getIsMorePositionShows()[2]) {
                            recommendation.getIsMorePositionShows()[2] = false;
                            recommendation.setIsMorePositionShows(recommendation.getIsMorePositionShows());
                        }
                        break;
                    case 1:
                        if (recommendation.getIsMorePositionShows()[1]) {
                            recommendation.getIsMorePositionShows()[1] = false;
                            recommendation.setIsMorePositionShows(recommendation.getIsMorePositionShows());
                            if (!recommendation.getIsMorePositionShows()[0]) {
                                left++;
                            }
                        } else if (left > 0) {
                            left++;
                        }
                        break;
                }
                int[] limits = recommendation.getmLimits();
                // After this, a section with up to 100 items shows in full and no longer counts in
                // countOverflowSections.
                limits[left] = 100;
                recommendation.setmLimits(limits);
                // The list is rebuilt only after the new limits are stored. The whole adapter is
                // then refreshed, because section counts and the positions of the more rows all
                // shift.
                recommendation.setRecommendInfos(recommendation.getShortedList());
                ((RecommendationAdapter) owner).bindSections(recommendation);
                owner.notifyDataSetChanged();
            }
        });
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_more, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
