/*
 * Shows the subscribed entries as a grid of icons with names. Tapping an icon moves that entry to
 * the front. Tapping cancel unticks the matching entry in selected, redraws the
 * SubscribeListAdapter set through setListAdapter, and removes the entry from the grid. After
 * either change, the new subscribed list and type go to AppUtils.updateSubscribes.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.utils.AppUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class SubscribeGridAdapter extends BaseAdapter {

    private Context context;
    private List<SubscribeInfo> subscribed;
    private List<SubscribeInfo> selected;
    private SubscribeListAdapter listAdapter;
    private AQuery imageLoader;
    private Bitmap placeholder = null;
    private int type;

    public SubscribeGridAdapter(Context context, List<SubscribeInfo> subscribed, List<SubscribeInfo> selected, int type) {
        this.context = context;
        this.subscribed = subscribed;
        this.selected = selected;
        this.type = type;
        imageLoader = new AQuery(context);
        // The placeholder is read from AQuery's cache once and is shown for every icon while its
        // favicon loads.
        placeholder = imageLoader.getCachedImage(R.drawable.icon_place_holder);
    }

    public void setListAdapter(SubscribeListAdapter listAdapter) {
        this.listAdapter = listAdapter;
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
        GridViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new GridViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_subscribe_gridview, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.ivIcon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.cancelButton = (Button) convertView.findViewById(R.id.btCancel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridViewHolder) convertView.getTag();
        }

        AQuery cacheHolder = imageLoader.id(viewHolder.icon);
        // Loads the favicon with memory and file caching on, and shows the placeholder until the
        // image arrives.
        cacheHolder.image(subscribed.get(position).getFavicon(), true, true, 0, 0, placeholder, 0);
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the tapped entry to index 0; for example, tapping position 2 of [A, B, C]
                // gives [C, A, B]. The new order is then saved.
                SubscribeInfo myInfo = subscribed.get(position);
                subscribed.remove(position);
                subscribed.add(0, myInfo);
                notifyDataSetChanged();
                AppUtils.updateSubscribes(imageLoader, subscribed, type, context);

            }
        });

        viewHolder.name.setText(subscribed.get(position).getName());


        viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid entry's getPosition() is used as an index into selected, and that
                // entry's flag is cleared. setListAdapter must have been called before any cancel
                // tap, or listAdapter is null.
                SubscribeInfo item = selected.get(subscribed.get(position).getPosition());
                item.setSelected(false);
                listAdapter.notifyDataSetChanged();
                // The list adapter is refreshed before the entry is removed here. The grid then
                // redraws without the entry, and the shorter list is saved.
                subscribed.remove(position);
                notifyDataSetChanged();
                AppUtils.updateSubscribes(imageLoader, subscribed, type, context);

            }
        });

        return convertView;
    }
}
