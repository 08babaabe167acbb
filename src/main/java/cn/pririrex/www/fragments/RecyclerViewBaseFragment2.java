/*
 * Inflates a data-binding layout for a list screen, keeps the generated binding for subclasses and
 * gives the list a vertical linear layout before the root view is returned.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.views.EasyRecyclerView;

import com.app.vipc.R;

/**
 * Base for list fragments inflated through data binding. Any layout returned by getLayoutId must
 * contain an EasyRecyclerView with id recyclerView, or the cast and setLayoutManager below fail.
 */
public abstract class RecyclerViewBaseFragment2<T extends ViewDataBinding> extends Fragment {

    protected EasyRecyclerView recyclerView;
    /**
     * Set in onCreateView, so it is null before the view is created.
     */
    protected T binding;

    protected int getLayoutId() {
        return R.layout.fragment_main_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True only when no adapter is set and no empty view is showing. For example, with no adapter
     * and an empty view set to GONE it returns true, while any adapter makes it false at once.
     */
    public boolean isWhitOutData() {
        return (recyclerView.getAdapter() == null) && (recyclerView.getEmptyView()==null|| recyclerView.getEmptyView().getVisibility()!= View.VISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(),container,false);
        recyclerView = (EasyRecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }

}
