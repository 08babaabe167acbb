/*
 * Extends the soccer recommend row so that every bind also draws the percentage bars and the
 * single-match tag after the normal row binding.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.SoccerRecommendInfo;

import com.marshalchen.ultimaterecyclerview.d;
import com.marshalchen.ultimaterecyclerview.e;
import com.androidquery.AQuery;

import java.util.List;

public class SoccerRecommendDetailBinder extends SoccerRecommendBinder {


    public SoccerRecommendDetailBinder(d adapter, List<SoccerRecommendInfo> data) {
        super(adapter, data);
    }


    @Override
    public void bindViewHolder(e holder, int i) {
        super.bindViewHolder(holder, i);
        // Wraps the same itemView in a new AQuery. Because this runs after the parent bind, the
        // bars and tag are refreshed on every bind.
        bindRecommend(new AQuery(holder.itemView), i);
    }
}
