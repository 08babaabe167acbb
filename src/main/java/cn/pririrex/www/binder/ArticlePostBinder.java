/*
 * Binds article posts into list rows. On each bind it inflates the article section if it is still
 * a stub, then fills the shared post fields through the inherited bindPostView. It then writes the
 * article's title and introduction and makes the article area open ArticleWebviewActivity. New
 * rows use the circle_home_page_post_item layout wrapped in a BaseRecyclerAdapter.BaseViewHolder.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class ArticlePostBinder extends CirclePostBinder {
    public ArticlePostBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> newItems) {
        super(adapter, newItems);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        final CirclePostItemInfo info = items.get(position);
        View articleLayout = holder.itemView.findViewById(R.id.ArticleLayout);
        // Inflation only happens while the view is still a ViewStub. A recycled row whose stub was
        // already replaced is not inflated a second time, since a stub can only be inflated while
        // it has a parent.
        if (articleLayout instanceof ViewStub) {
            ((ViewStub)articleLayout).inflate();
        }
        // The helper returned by bindPostView is used below to reach the title, description and
        // clickable article area by id. Any of them could be inside the section inflated above.
        com.androidquery.AQuery viewHelper = bindPostView(holder.itemView, info, position);
        final com.androidquery.AQuery articleHelper = viewHelper.id(R.id.Title);
        articleHelper.text(info.getArticle().getTitle());
        com.androidquery.AQuery introHelper = viewHelper.id(R.id.Description);
        introHelper.text(info.getArticle().getIntroduction());
        com.androidquery.AQuery articleLayoutHelper = viewHelper.id(R.id.ViewStubLayout);
        articleLayoutHelper.clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ArticleWebviewActivity.class);
                // The listener holds the final info captured at bind time, so a click opens the
                // article that was bound to this row. The article's id travels in the
                // "webview_params" extra.
                intent.putExtra("webview_params", info.getArticle().get_id());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_home_page_post_item, parent,false);
        return new BaseRecyclerAdapter.BaseViewHolder(itemView);
    }
}
