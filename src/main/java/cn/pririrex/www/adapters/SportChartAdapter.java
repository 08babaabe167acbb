/*
 * Ranking list for the sport chart, drawn through the item_new_chart_sport data binding. The base
 * class makes each row open the ranked user's sheet. This class binds the entry and shows the plan
 * icon when the entry has news. It gives the first three rows gold, silver and bronze backgrounds
 * with no rank number.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemNewChartSportBinding;

import java.util.List;

public class SportChartAdapter extends CircleRankAdapter {
    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder for the medal
     * drawables, so binding depends on a holder having been created first.
     */
    private Context context;

    public SportChartAdapter(List<CircleNewChartBaseInfo.ListEntity> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without attaching; the binding travels with the holder so each bind skips view
        // lookups.
        ItemNewChartSportBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from
                        (parent.getContext())
                , R.layout.item_new_chart_sport, parent, false);
        context = parent.getContext();
        SportViewHolder viewHolder = new SportViewHolder(binding.getRoot(), binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps the base listener that opens the ranked user's sheet.
        super.onBindViewHolder(holder,position);
        ItemNewChartSportBinding binding = ((SportViewHolder)holder).getBinding();
        CircleNewChartBaseInfo.ListEntity item = items.get(position);
        binding.setItem(item);
        if(item.isHasNew()) {
            binding.planIcon.setVisibility(View.VISIBLE);
        } else {
            binding.planIcon.setVisibility(View.GONE);
        }
        // Pushes the item's bound values into the views at once instead of on the next frame.
        binding.executePendingBindings();
        // Medals go by position: rows 0 to 2 get gold, silver or bronze and an empty title. Any
        // later row shows position plus one, so position 4 reads "5", and has its background
        // cleared so a recycled medal row loses its medal.
        switch (position){
            case 0:
                binding.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gold));
                binding.setTitle("");
                break;
            case 1:
                binding.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.silver));
                binding.setTitle("");
                break;
            case 2:
                binding.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bronze));
                binding.setTitle("");
                break;
            default:
                binding.setTitle(position+1+"");
                binding.setBackgroundDrawable(null);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row's binding so later binds reuse it.
     */
    private class SportViewHolder extends RecyclerView.ViewHolder {
        private ItemNewChartSportBinding binding;

        public SportViewHolder(View itemView, ItemNewChartSportBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ItemNewChartSportBinding getBinding() {
            return binding;
        }
    }
}
