/*
 * Extends the basketball recommend row so that every bind also draws the recommendation bars after
 * the normal row binding.
 */
package cn.pririrex.www.binder;

import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;
import com.androidquery.AQuery;

import java.util.List;

public class BasketballRecommendDetailBinder extends BasketballRecommendBinder {

    public BasketballRecommendDetailBinder(d adapter, List data) {
        super(adapter, data);
    }

    @Override
    public void bindViewHolder(e holder, int i) {
        super.bindViewHolder(holder, i);
        // Runs after the parent bind, so the bars and colours are drawn over the row on every
        // bind, not only when a row is first created.
        bindRecommend(new AQuery(holder.itemView), i);
    }
}
