/*
 * Binds solution posts into home-page rows. Each bind first resolves the row's solution section,
 * inflating its stub if needed, and stores views in the static SharedViews fields. It then points
 * SharedViews at the match-count and plan-type text views and fills the common post fields through
 * bindPostView. Because SharedViews is static, every bind overwrites it, and it always refers to
 * the most recently bound row's views.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.utils.SharedViews;

import com.app.vipc.R;

import java.util.List;

public class SolutionPostBinder extends CirclePostBinder {

    public SolutionPostBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> newItems) {
        super(adapter, newItems);
    }

    private void bindSolution(com.androidquery.AQuery helper, CircleSolutionPostItemInfo info) {
        // extractFc3d is a protected hook that any subclass can override. Here it simply reads the
        // fc3d data from the solution.
        extractFc3d(info);
        SharedViews.firstText = helper.id(R.id.matchCount).getTextView();
        SharedViews.secondText = helper.id(R.id.planType).getTextView();
    }

    protected FC3DInfo extractFc3d(CircleSolutionPostItemInfo info) {
        return info.getFc3d();
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        CirclePostItemInfo info = items.get(position);
        com.androidquery.AQuery helper = new com.androidquery.AQuery(holder.itemView);
        SharedViews.sharedView = helper.id(R.id.Share3DPlanLayout).getView();
        // On the first bind the stub is inflated and its result is stored. On later binds of the
        // same row the stub is gone, so the inflated section is looked up by its send3DRoot id
        // instead.
        if (SharedViews.sharedView instanceof ViewStub) {
            SharedViews.sharedView = ((ViewStub)SharedViews.sharedView).inflate();
        } else {
            SharedViews.sharedView = helper.id(R.id.send3DRoot).getView();
        }
        // The solution is bound before the common post fields. getSolution is passed straight to
        // bindSolution, so the item is expected to carry solution data.
        bindSolution(helper, info.getSolution());
        bindPostView(holder.itemView, info, position);
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_home_page_post_item, parent,false);
        return new BaseRecyclerAdapter.BaseViewHolder(itemView);
    }
}
