/*
 * Shows subscribed cards in an adapter view as an icon plus a site name. Rows use the view-holder
 * pattern with SubscribeViewHolder, and AQuery loads the icon and sets the text.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CardsInfo;

import com.app.vipc.R;

import java.util.List;

public class SubscribeAdapter extends BaseAdapter {

    private Context context;
    private List<CardsInfo> cards;
    /**
     * A single AQuery instance, bound to the context, is reused for every row.
     */
    private com.androidquery.AQuery imageLoader;

    public SubscribeAdapter(Context context, List<CardsInfo> cards) {
        this.context = context;
        this.cards = cards;
        imageLoader = new com.androidquery.AQuery(context);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubscribeViewHolder holder = null;
        // A new row is inflated with no parent, and its looked-up views are cached in a holder
        // stored as the tag; recycled rows take the holder back from the tag.
        if (convertView == null) {
            holder = new SubscribeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_subscribe, null, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.ivSubscribeIcon);
            holder.name = (TextView) convertView.findViewById(R.id.tvSubscribeName);
            convertView.setTag(holder);
        } else {
            holder = (SubscribeViewHolder) convertView.getTag();
        }

        // The icon URL is the image server prefix joined to the card's favicon path; the two true
        // flags turn on AQuery's memory and file caches.
        imageLoader.id(holder.icon)
                .image(APIParams.IMAGE_SERVER + cards.get(position).getItemFavicon(), true, true, 0,
                        0, null, 0);
        // The name text is set through AQuery on the cached TextView.
        imageLoader.id(holder.name).text(cards.get(position).getSiteName());

        return convertView;
    }

}
