/*
 * Shows one fixed row holding an empty-state message. newViewHolder inflates the
 * message_center_empty layout, bindViewHolder writes the message chosen at construction into its
 * EmptyHint view, and getItemCount is always 1 whatever the data.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;

import com.app.vipc.R;

public class EmptyHintBinder extends com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

    /**
     * This string resource id is resolved only at bind time, and an id that is not a string
     * resource makes getString throw there.
     */
    private int emptyHintResId;

    public EmptyHintBinder(com.marshalchen.ultimaterecyclerview.d adapter, int messageResId) {
        super(adapter);
        this.emptyHintResId = messageResId;
    }

    @Override
    public void bindViewHolder(com.marshalchen.ultimaterecyclerview.e holder, int position) {
        com.androidquery.AQuery h = new com.androidquery.AQuery(holder.itemView);
        h.id(R.id.EmptyHint).text(h.getContext().getString(emptyHintResId));
    }

    @Override
    public com.marshalchen.ultimaterecyclerview.e newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_center_empty, parent, false);

        return new BaseRecyclerAdapter.BaseViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
