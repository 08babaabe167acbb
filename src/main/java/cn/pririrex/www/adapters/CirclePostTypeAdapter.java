/*
 * Supplies the home-page style binders for circle posts. createBinder maps each post type to a
 * binder, and the base constructors call it once per requested type. All binders share the base
 * posts list. Unlike the list adapter, HEADER inserts no placeholder row and gets a head-portrait
 * binder.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CircleHeadPortraitBinder;
import cn.pririrex.www.binder.CirclePostBinder;
import cn.pririrex.www.binder.CirclePostTextBinder;
import cn.pririrex.www.binder.HomePageAdapterPostBinder;
import cn.pririrex.www.binder.HomePageArticlePostBinder;
import cn.pririrex.www.binder.HomePageCompactPostBinder;
import cn.pririrex.www.binder.HomePagePostBinder;
import cn.pririrex.www.binder.HomePageSolutionPostBinder;
import cn.pririrex.www.binder.HomePageStandardPostBinder;
import cn.pririrex.www.binder.HomePageTopicPostBinder;
import cn.pririrex.www.binder.HomePageWidePostBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.List;

public class CirclePostTypeAdapter extends CirclePostAdapter {
    public CirclePostTypeAdapter(List<CirclePostItemInfo> data, Enum... types) {
        super(data, types);
    }

    /**
     * isMyEnabled becomes each binder's delete permission.
     */
    public CirclePostTypeAdapter(List<CirclePostItemInfo> data, boolean isMyEnabled, Enum... types) {
        super(data, isMyEnabled, types);
    }

    @Override
    public CirclePostBinder createBinder(Enum type) {
        CirclePostBinder binder = null;
        // These are separate ifs rather than one else chain. Each compares against a different
        // enum constant, so at most one matches.
        if (type == CirclePostItemInfo.Type.HEADER) {
            binder = new CircleHeadPortraitBinder(this, posts);
        }
        if (type == CirclePostItemInfo.Type.TEXT) {
            binder = new CirclePostTextBinder(this, posts);
        }
        if (type == CirclePostItemInfo.Type.TEXT_IMAGES) {
            binder = new HomePagePostBinder(this, posts);
        }

        if (type == CirclePostItemInfo.Type.SHARE_SOCCER_PLAN) {
            binder = new HomePageCompactPostBinder(this, posts);
        }

        if (type == CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN) {
            binder = new HomePageTopicPostBinder(this, posts);
        }

        if (type == CirclePostItemInfo.Type.SHARE_ARTICLE) {
            binder = new HomePageArticlePostBinder(this, posts);
        }

        if (type == CirclePostItemInfo.Type.ONE_TEXT_IMAGE) {
            binder = new HomePageAdapterPostBinder(this, posts);
        } else if (type == CirclePostItemInfo.Type.FUCAI_3D) {
            binder = new HomePageSolutionPostBinder(this, posts);
        } else if (type == CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN) {
            binder = new HomePageWidePostBinder(this, posts);
        } else if (type == CirclePostItemInfo.Type.PL3) {
            binder = new HomePageStandardPostBinder(this, posts);
        }
        // Null when the type matches none of the checks above.
        return binder;
    }
}
