/*
 * Binds a single header row for one circle category: an icon and a name chosen from the category
 * id, plus user and post counts read from a CirclePostListInfo. The row ignores the position and
 * list it is given, since getItemCount always reports one.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import com.app.vipc.R;

import java.util.List;

public class CircleTypeHeaderBinder extends CirclePostBinder {
    /**
     * Read on each bind, so the counts shown are the object's values at bind time.
     */
    private CirclePostListInfo listInfo;
    private int typeId;

    public CircleTypeHeaderBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends
            CirclePostItemInfo> list, CirclePostListInfo listInfo, int circleTypeId) {
        super(adapter, list);
        this.listInfo = listInfo;
        this.typeId = circleTypeId;
    }

    private int getTypeIconRes() {
        int id = R.drawable.circle_type_beauty;
        // Ids 2 to 5 pick their own icon; any other id, including 0 or 1, keeps the default set
        // above.
        switch (typeId) {
            case 2:
                id = R.drawable.circle_type_football;
                break;
            case 3:
                id = R.drawable.entrance_basketball;
                break;
            case 4:
                id = R.drawable.circle_type_number;
                break;
            case 5:
                id = R.drawable.circle_type_gossip;
                break;
        }
        return id;
    }

    private int getTypeNameRes() {
        int id = R.string.beauty;
        // Uses the same id cases as getTypeIconRes, so icon and name stay paired; unmatched ids
        // fall back to the default name.
        switch (typeId) {
            case 2:
                id = R.string.soccer;
                break;
            case 3:
                id = R.string.basketball;
                break;
            case 4:
                id = R.string.lottery;
                break;
            case 5:
                id = R.string.gossip;
                break;
        }
        return id;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, final int position) {
        final com.androidquery.AQuery viewHolder = new com.androidquery.AQuery(holder.itemView);

        viewHolder.id(R.id.circle_image).image(getTypeIconRes());
        viewHolder.id(R.id.circle_name).text(viewHolder.getContext().getString(getTypeNameRes()));
        // A fixed label is put before each count, and the counts are appended as they are by
        // string concatenation.
        viewHolder.id(R.id.user_count).text("\u5708\u5185\u4eba\u6570\uff1a" + listInfo.getUserCount());
        viewHolder.id(R.id.circles_count).text("\u5e16\u6570\uff1a" + listInfo.getTotalCount());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_circle_type_first_line, parent, false);
        return new BaseRecyclerAdapter.BaseViewHolder(view);
    }
}
