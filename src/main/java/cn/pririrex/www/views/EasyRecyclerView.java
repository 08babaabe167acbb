/*
 * A thin subclass of the library's EasyRecyclerView that forwards setClipToPadding to the base
 * class only once the base class's field b is non-null.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;

public class EasyRecyclerView extends com.jude.easyrecyclerview.EasyRecyclerView {
    public EasyRecyclerView(Context context) {
        super(context);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calls made while b is null are dropped, not deferred, so a value set then is never applied
     * later.
     */
    @Override
    public void setClipToPadding(boolean clipToPadding) {

        // Only forward once the inner view exists
        if(b != null){
            super.setClipToPadding(clipToPadding);
        }
    }
}
