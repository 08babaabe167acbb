/*
 * Ranking list for the digit chart, drawn through the item_new_chart_digit data binding. The base
 * class adds the row click. This class binds the entry and shows the plan icon when the entry has
 * news. It marks the top three rows with gold, silver and bronze backgrounds in place of a rank
 * number.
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
import com.app.vipc.databinding.ItemNewChartDigitBinding;

import java.util.List;

public class DigitChartAdapter extends CircleRankAdapter {
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to load the medal
     * drawables, so a holder must be created before any bind.
     */
    private Context context;

    public DigitChartAdapter(List<CircleNewChartBaseInfo.ListEntity> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated unattached; the binding is kept with the holder so later binds need no view
        // lookups.
        ItemNewChartDigitBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from
                        (parent.getContext())
                , R.layout.item_new_chart_digit, parent, false);
        context = parent.getContext();
        DigitViewHolder viewHolder = new DigitViewHolder(binding.getRoot(), binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps the base click listener that opens the ranked user's sheet.
        super.onBindViewHolder(holder,position);
        ItemNewChartDigitBinding binding = ((DigitViewHolder)holder).getBinding();
        CircleNewChartBaseInfo.ListEntity item = items.get(position);
        binding.setItem(item);
        if(item.isHasNew()) {
            binding.planIcon.setVisibility(View.VISIBLE);
        } else {
            binding.planIcon.setVisibility(View.GONE);
        }
        // Applies the item's bound values now rather than on the next frame.
        binding.executePendingBindings();
        // Rank by position: rows 0, 1 and 2 get a medal and an empty title. From row 3 on, the
        // title is position plus one, so position 3 shows "4", and the background is cleared so a
        // recycled medal row loses its medal.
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
     * Holds the binding created with the row so each bind reuses it.
     */
    private class DigitViewHolder extends RecyclerView.ViewHolder {
        private ItemNewChartDigitBinding binding;

        public DigitViewHolder(View itemView, ItemNewChartDigitBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ItemNewChartDigitBinding getBinding() {
            return binding;
        }
    }
}
