/*
 * Extends the circle post list with plan rows: a radio-group switcher at position 0, an optional
 * broadcast banner at position 1 and a plan title row appended after the posts. The constructor
 * inserts placeholder items for these rows, getItemViewType maps positions and the "plan" id to
 * the extra view types, and onCreateViewHolder builds their views, leaving every other row to
 * CirclePostAdapter. The radio group starts from the cached "recommend_type" value and reports
 * changes to the owning fragment.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.utils.CircleUtils;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;

import java.util.List;

import org.afinal.simplecache.ACache;

/**
 * 专家计划adapter
 */

public class PlanAdapter extends CirclePostAdapter {
    /**
     * Set once in the constructor; its text decides whether a banner row exists and what it shows.
     */
    private CircleProRecommendInfos.Broadcast broadcast;
    private RecyclerView recyclerView;
    private CircleNewPlanFragment planFragment;

    public PlanAdapter(List<CircleBasePostItemInfo> items, CircleProRecommendInfos.Broadcast broadcast,
                       CircleNewPlanFragment fragment) {
        super(items);
        this.broadcast = broadcast;
        // Index 0 must be inserted before index 1, and the banner placeholder goes in only when
        // hasBroadcastText holds, so positions agree with getItemViewType; e.g. three posts plus a
        // banner give radio, banner, three posts, plan title: six items.
        this.items.add(0, new CircleBasePostItemInfo());
        if (hasBroadcastText(broadcast)) {
            this.items.add(1, new CircleBasePostItemInfo());
        }
        CircleBasePostItemInfo basePostItemInfo = new CircleBasePostItemInfo();
        basePostItemInfo.set_id("plan");
        this.items.add(basePostItemInfo);
        recyclerView = fragment.getRecyclerView();
        planFragment = fragment;
    }

    /**
     * True only for a non-null broadcast whose value is non-null and non-blank after trimming; a
     * value of "  " gives false, so no banner row.
     */
    private boolean hasBroadcastText(CircleProRecommendInfos.Broadcast broadcast) {
        return !(broadcast == null || broadcast.getValue() == null || broadcast.getValue().trim().length() <= 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProRecommendHeaderViewHolder) {
            ProRecommendHeaderViewHolder headerViewHolder = (ProRecommendHeaderViewHolder) holder;
            headerViewHolder.getBinding().setTitle("          " + broadcast.getValue());
            headerViewHolder.getBinding().executePendingBindings();
        } else {
            // Position 14 is a gate for logged-out users: each time it is bound they get the login
            // dialog and the list is sent back to the first row.
            if (position == 14 && !LoginManager.getInstance().isLoggedIn()) {
                CircleUtils.showLoginDialog(planFragment.getActivity());
                // Posting defers the scroll until after this bind call has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                    }
                });
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always -2 (radio group); position 1 is 0 (banner) only when banner text
        // exists; after that an item with id "plan" is -1 (title row) and the rest go to the
        // parent. Every item past the placeholders needs a non-null id, since get_id() is
        // dereferenced.
        return position == 0 ? -2 : hasBroadcastText(broadcast) && position == 1 ? 0 :
                items.get(position).get_id().equals("plan") ? -1 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case -1:
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                        .getContext()),
                        R.layout.layout_new_plan_title, parent, false);
                viewHolder = new HeaderHolder(binding.getRoot());
                break;
            case -2:
                RadioGroup radioGroup = (RadioGroup) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout
                                .circle_plan_radio_group, parent, false);
                // Defaults to "sport" when nothing is cached, so the left button starts checked;
                // any other cached value checks the right one.
                String newRecommendType = ACache.get(MyApplication.appContext).getAsString("recommend_type",
                        "sport");
                if (newRecommendType.equals("sport")) {
                    radioGroup.check(R.id.radioGroupLeft);
                } else {
                    radioGroup.check(R.id.radioGroupRight);
                }
                // Selection changes go straight to the fragment, which must implement
                // RadioGroup.OnCheckedChangeListener.
                radioGroup.setOnCheckedChangeListener(planFragment);
                viewHolder = new RadioGroupViewHolder(radioGroup);
                break;
            case 0:
                CircleProRecommendHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater
                                .from(parent.getContext()), R.layout.circle_pro_recommend_header, parent,
                        false);
                viewHolder = new ProRecommendHeaderViewHolder(headerBinding);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    public static class RadioGroupViewHolder extends RecyclerView.ViewHolder {
        public RadioGroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ProRecommendHeaderViewHolder extends RecyclerView.ViewHolder {

        private CircleProRecommendHeaderBinding binding;

        public ProRecommendHeaderViewHolder(CircleProRecommendHeaderBinding proRecommendHeaderBinding) {
            super(proRecommendHeaderBinding.getRoot());
            binding = proRecommendHeaderBinding;
        }

        public CircleProRecommendHeaderBinding getBinding() {
            return binding;
        }
    }
}
