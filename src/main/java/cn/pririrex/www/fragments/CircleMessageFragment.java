/*
 * Lists circle messages filtered by a radio group that belongs to the host CircleMessageActivity.
 * onAttach takes that group, hides it and listens to it; each checked change reloads the first
 * page for the newly chosen type. Later pages append items fetched after the current adapter's
 * last id. The selected button is mapped to a type string on every request, so the filter is never
 * cached.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleMessageActivity;
import cn.pririrex.www.adapters.CircleMessageAdapter;
import cn.pririrex.www.entities.CircleMessageInfos;

import com.app.vipc.R;

import data.VipcApiFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMessageFragment extends RecyclerViewBaseFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;


    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Loads immediately during setup. With the refresh gesture off, only radio changes and
        // load-more start further requests.
        getFirstPageData(true);
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void getFirstPageData(boolean isDownloadPic) {

        String type = getSelectedType();


        VipcApiFactory.getCommunityProviders()
                .getCircleMessageInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleMessageInfos>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleMessageInfos list) {
                        // Each first-page result replaces the adapter, which clears the previous
                        // type's items when the radio selection changes.
                        recyclerView.setAdapter(new CircleMessageAdapter(list.getList()));
                    }
                });
    }

    @Override
    public int getLayout() {

        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getNextPageData(boolean isDownloadPic) {
        // Relies on the first page having installed a CircleMessageAdapter. The type is read again
        // from the radio group, so each next page uses the current selection.
        final CircleMessageAdapter adapter = (CircleMessageAdapter) recyclerView.getAdapter();


        VipcApiFactory.getCommunityProviders()
                .getCircleMessageInfoNext(getSelectedType(),adapter.getLastId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleMessageInfos>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleMessageInfos list) {

                        adapter.addItems(list.getList());
                    }
                });
    }

    private String getSelectedType() {
        // An id that matches neither button, including -1 when nothing is checked, leaves the type
        // as an empty string.
        String type = "";

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioGroupOne:
                type = "solution";
                break;
            case R.id.radioGroupTwo:
                type = "chat";
                break;
        }
        return type;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires the host to be CircleMessageActivity. The group is hidden, yet it
        // still drives reloads through this listener.
        this.radioGroup = ((CircleMessageActivity) getActivity()).getRadioGroup();
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Every check change refetches the first page and swaps in a new adapter for the chosen
        // type.
        getFirstPageData(true);
    }
}
