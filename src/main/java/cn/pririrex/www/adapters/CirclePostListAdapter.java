/*
 * Supplies the list-page binders for circle posts. createBinder maps each post type to a binder
 * class, and the base constructors call it once per requested type. All binders share the base
 * posts list. Requesting HEADER also inserts a placeholder item at index 0 of that list, so the
 * list grows by one and every real post shifts down one position.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticlePostBinder;
import cn.pririrex.www.binder.BasketballBinder;
import cn.pririrex.www.binder.CirclePostBinder;
import cn.pririrex.www.binder.CirclePostImagesBinder;
import cn.pririrex.www.binder.CirclePostOneImageBinder;
import cn.pririrex.www.binder.CircleSolutionPostBinder;
import cn.pririrex.www.binder.CirclePostTextBinder;
import cn.pririrex.www.binder.FootballBinder;
import cn.pririrex.www.binder.MyFocusHeaderBinder;
import cn.pririrex.www.binder.RecommendFocusBinder;
import cn.pririrex.www.binder.SolutionPostBinder;
import cn.pririrex.www.binder.SsqDltSolutionBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import java.util.List;

public class CirclePostListAdapter extends CirclePostAdapter {

    public CirclePostListAdapter(List<CirclePostItemInfo> data, int pageIndex, CirclePostListInfo postList, Enum... types) {
        super(data, pageIndex, postList, types);
    }

    public CirclePostListAdapter(List<CirclePostItemInfo> data, boolean show, int pageIndex, Enum... types) {
        super(data, show, pageIndex, types);
    }

    public CirclePostListAdapter(List<CirclePostItemInfo> data, Enum... types) {
        super(data, types);
    }

    @Override
    protected CirclePostBinder createBinder(Enum type) {
        // A type matching none of the branches below leaves this null, and null is what gets
        // returned.
        CirclePostBinder binder = null;
        if (type == CirclePostItemInfo.Type.HEADER) {
            // The header binder needs a placeholder item at the top of the list
            CirclePostItemInfo headerItem = new CirclePostItemInfo();
            headerItem.setHeader(true);
            // This edits the list passed to the constructor, so the caller's list also gains the
            // header row at index 0.
            this.posts.add(0, headerItem);
            binder = new MyFocusHeaderBinder(this, posts);
        } else if (type == CirclePostItemInfo.Type.RECOMMEND_FOCUS) {
            binder = new RecommendFocusBinder(this, posts);
        } else {
            // The nested else blocks only split the chain. Each type still maps to one binder, and
            // the first matching comparison wins.
            if (type == CirclePostItemInfo.Type.TEXT) {
                binder = new CirclePostTextBinder(this, posts);
            } else if (type == CirclePostItemInfo.Type.TEXT_IMAGES) {
                binder = new CirclePostImagesBinder(this, posts);
            } else if (type == CirclePostItemInfo.Type.SHARE_SOCCER_PLAN) {
                binder = new FootballBinder(this, posts);
            } else if (type == CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN) {
                binder = new SsqDltSolutionBinder(this, posts);
            } else if (type == CirclePostItemInfo.Type.SHARE_ARTICLE) {
                binder = new ArticlePostBinder(this, posts);
            } else {
                if (type == CirclePostItemInfo.Type.ONE_TEXT_IMAGE) {
                    binder = new CirclePostOneImageBinder(this, posts);
                } else if (type == CirclePostItemInfo.Type.FUCAI_3D) {
                    binder = new SolutionPostBinder(this, posts);
                } else if (type == CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN) {
                    binder = new BasketballBinder(this, posts);
                } else if (type == CirclePostItemInfo.Type.PL3) {
                    binder = new CircleSolutionPostBinder(this, posts);
                }
            }
        }
        return binder;
    }
}
