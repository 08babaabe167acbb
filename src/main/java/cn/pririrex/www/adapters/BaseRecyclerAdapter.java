/*
 * Abstract base, extending com.marshalchen.ultimaterecyclerview.d, that DigitResultAdapter,
 * MatchLiveAdapter and MessageAdapter build on; it supplies fixed overrides those subclasses don't
 * repeat.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter extends com.marshalchen.ultimaterecyclerview.d {


    public static class BaseViewHolder extends com.marshalchen.ultimaterecyclerview.e {
        /**
         * Public copy of the view passed to the constructor.
         */
        public View itemView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

    }

    @Override
    public long f(int position) {
        // Returns 0 for every position.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder a(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        // Wraps the parent group itself as the holder's view.
        return new BaseViewHolder(parent);
    }


    @Override
    public RecyclerView.ViewHolder b(ViewGroup itemView) {
        return null;
    }

    @Override
    public void c(RecyclerView.ViewHolder c, int index) {

    }
}
