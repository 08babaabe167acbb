/*
 * A CirclePostBinder that gives its rows no view and no content: bindViewHolder leaves the holder
 * untouched and newViewHolder returns null instead of a holder.
 */
package cn.pririrex.www.binder;

import android.view.ViewGroup;

import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.List;

public class EmptyBinder extends CirclePostBinder {

    public EmptyBinder(com.marshalchen.ultimaterecyclerview.d adapter, List<? extends CirclePostItemInfo> infos) {
        super(adapter, infos);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {

    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        return null;
    }

}
