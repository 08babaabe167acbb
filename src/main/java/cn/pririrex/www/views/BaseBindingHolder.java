package cn.pririrex.www.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.databinding.CirclePostItemLayoutBinding;

/**
 * View holder of a post row: keeps the row's post binding so adapters can reach it through
 * getBinding(); subclasses add the bindings of the parts they inflate.
 */
public class BaseBindingHolder extends RecyclerView.ViewHolder {

    protected CirclePostItemLayoutBinding itemBinding;
    protected CirclePostItemLayoutBinding binding;

    public BaseBindingHolder(View itemView, CirclePostItemLayoutBinding itemBinding) {
        super(itemView);
        this.itemBinding = itemBinding;
        this.binding = itemBinding;
    }

    public CirclePostItemLayoutBinding getBinding() {
        return itemBinding;
    }
}
