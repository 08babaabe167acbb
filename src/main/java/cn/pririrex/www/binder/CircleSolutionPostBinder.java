/*
 * Reuses SolutionPostBinder for circle solution posts, overriding only extractFc3d so the FC3DInfo
 * shown comes from the item's getPl3().
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CircleSolutionPostItemInfo;
import cn.pririrex.www.entities.FC3DInfo;

import java.util.List;

public class CircleSolutionPostBinder extends SolutionPostBinder {

    public CircleSolutionPostBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> items) {
        super(adapter, items);
    }
    @Override
    protected FC3DInfo extractFc3d(CircleSolutionPostItemInfo info) {
        return info.getPl3();
    }
}
