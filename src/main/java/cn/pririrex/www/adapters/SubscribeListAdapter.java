/*
 * Shows every subscribable entry as a named row with a check box, and keeps the selected list in
 * step with the ticks, capped at four. Ticking appends the entry to selected and sets its flag.
 * Unticking clears the flag and removes selected entries by id through removeSelectedById. After
 * each change, this list and the grid adapter are redrawn, and selected is passed with maxSize to
 * AppUtils.updateSubscribes.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class SubscribeListAdapter extends BaseAdapter {
    private Context context;
    private List<SubscribeInfo> subscribed;
    private List<SubscribeInfo> selected;
    private SubscribeGridAdapter gridAdapter;
    private AQuery imageLoader;
    /**
     * Passed to AppUtils.updateSubscribes as its third argument. The selection cap in this class
     * is the fixed 4, not this value.
     */
    private int maxSize;

    public SubscribeListAdapter(Context context, List<SubscribeInfo> subscribed, List<SubscribeInfo> selected, SubscribeGridAdapter gridAdapter,int maxSize) {
        this.context = context;
        this.subscribed = subscribed;
        this.selected = selected;
        this.maxSize = maxSize;
        imageLoader = new AQuery(context);
        this.gridAdapter = gridAdapter;
    }

    /**
     * Matches entries by id, so _id must be non-null. The grid adapter is refreshed after the
     * loop.
     */
    public void removeSelectedById(String _id) {
        for (int i = 0; i < selected.size(); i++) {
            if (_id.equals(selected.get(i).get_id())) {
                selected.remove(i);
            }
        }
        gridAdapter.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return subscribed.size();
    }

    @Override
    public Object getItem(int position) {
        return subscribed.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_subscribe_listview, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.ivCheckBox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(subscribed.get(position).getName());

        // The check-box image follows the entry's own selected flag and is redrawn on every bind,
        // since rows are reused.
        if(subscribed.get(position).isSelected()){
            viewHolder.checkBox.setImageResource(R.drawable.check_box_selected);
        }else{
            viewHolder.checkBox.setImageResource(R.drawable.check_box);
        }

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (
                        (!subscribed.get(position).isSelected()) // is not selected
                        ) {
                    // Caps the selection at four. With four already selected, another tick shows
                    // the OverSelecting toast and changes nothing.
                    if (selected.size() < 4) {// selected number is less than 4
                        selected.add(subscribed.get(position));
                        SubscribeInfo myInfo = subscribed.get(position);
                        myInfo.setSelected(true);
                        notifyDataSetChanged();
                        gridAdapter.notifyDataSetChanged();
                        AppUtils.updateSubscribes(imageLoader, selected, maxSize, context);
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(context, context.getString(R.string.OverSelecting));
                    }
                } else {
                    // Removes the entry by id rather than by row position, because selected is
                    // ordered by when entries were ticked, not by row.
                    SubscribeInfo myInfo = subscribed.get(position);
                    myInfo.setSelected(false);
                    notifyDataSetChanged();
                    removeSelectedById(subscribed.get(position).get_id());
                    AppUtils.updateSubscribes(imageLoader, selected, maxSize, context);
                }
            }
        });

        return convertView;
    }
}
