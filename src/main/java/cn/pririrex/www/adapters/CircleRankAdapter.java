/*
 * Base for the circle ranking lists. DigitChartAdapter and SportChartAdapter supply the layout and
 * holder, while onBindViewHolder here makes each row open a user's sheet. The class also keeps a
 * page counter for loading more rows, and the selected index, which is passed on to the opened
 * screen.
 */
package cn.pririrex.www.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.utils.CircleUtils;

import java.util.List;

public abstract class CircleRankAdapter extends RecyclerView.Adapter {
    public CircleRankAdapter(List<CircleNewChartBaseInfo.ListEntity> items) {
        this.items = items;
    }

    protected List<CircleNewChartBaseInfo.ListEntity> items;
    /**
     * Starts at 1 and only rises through nextPage; nothing in this class resets it.
     */
    private int page = 1;
    protected int selectedIndex;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Returns null; both subclasses here override it with their own holder.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to another user's sheet. Only when the user is logged in and the row's
                // uid equals CircleUtils.getUid() does the user's own sheet open instead. The row
                // is read by the position captured at bind time.
                Intent intent = new Intent(holder.itemView.getContext(), CircleOtherSheetActivity.class);
                if (LoginManager.getInstance().isLoggedIn())
                    if (items.get(position).getUid().equals(CircleUtils.getUid()))
                        intent = new Intent(holder.itemView.getContext(), CircleMySheetActivity.class);
                intent.putExtra("uid", items.get(position).getUid());
                intent.putExtra("nickName", items.get(position).getNickname());
                intent.putExtra("index", getSelectedIndex());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<CircleNewChartBaseInfo.ListEntity> items) {
        // Appends to the same list object passed to the constructor, then redraws every row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getPage() {
        return page;
    }

    public void nextPage() {
        page++;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
