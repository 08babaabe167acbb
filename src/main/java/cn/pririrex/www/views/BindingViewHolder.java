/*
 * Base list-item holder that keeps a data-binding object and uses the binding's root view as the
 * item view.
 */
package cn.pririrex.www.views;

import android.databinding.ViewDataBinding;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public abstract class BindingViewHolder<J extends ViewDataBinding, M> extends BaseViewHolder<M> {
    protected J binding;

    public BindingViewHolder(J binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
