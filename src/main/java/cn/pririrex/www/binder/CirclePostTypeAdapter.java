package cn.pririrex.www.binder;

import cn.pririrex.www.adapters.CirclePostListAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import java.util.List;

public class CirclePostTypeAdapter extends CirclePostListAdapter {

    public CirclePostTypeAdapter(List<CirclePostItemInfo> data, int circleTypeId, CirclePostListInfo tmpInfo, Enum... renderTypes) {
        super(data, circleTypeId, tmpInfo, renderTypes);
    }

    @Override
    protected CirclePostBinder createBinder(Enum viewType) {
        CirclePostBinder binder;
        // For CIRCLE_TYPE, a placeholder top item goes in at index 0 of posts so the one-row header
        // takes the first position. Every such call inserts one more placeholder.
        if (viewType == CirclePostItemInfo.Type.CIRCLE_TYPE) {
            CirclePostItemInfo item = new CirclePostItemInfo();
            item.setIsTopItem(true);
            posts.add(0, item);
            binder = new CircleTypeHeaderBinder(this, posts, postList, pageIndex);

        } else {
            binder = super.createBinder(viewType);
        }
        return binder;
    }
}
