/*
 * Supplies exactly one placeholder row inflated from layout_no_comment. The row is static, so
 * binding does nothing.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class NoCommentBinder extends com.marshalchen.ultimaterecyclerview.b.a_2 {

    public NoCommentBinder(com.marshalchen.ultimaterecyclerview.d adapter) {
        super(adapter);
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so the placeholder row is always present whenever this binder
        // is in use.
        return 1;
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_comment, parent,false);
        return new com.marshalchen.ultimaterecyclerview.e(itemView);
    }
}
