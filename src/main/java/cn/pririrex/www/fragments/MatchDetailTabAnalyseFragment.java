/*
 * Fills a match's analysis tab. The base class requests getAnalyseData for the match id, and each
 * emitted item, cast to MatchDetailBbAnalyseInfo, goes to this tab's binding. The binding field is
 * set as soon as super.setupContent returns, before any reply is delivered on the main thread.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.MatchDetailBbTabAnalyseBinding;

import data.VipcDataProviders;

import rx.Observable;

public class MatchDetailTabAnalyseFragment extends MatchDetailBaseFragment {
    private MatchDetailBbTabAnalyseBinding analyseBinding;

    @Override
    public void onActionStart() {

    }

    @Override
    public void doActionNext(Object t) {
        analyseBinding.setAnalyseInfo((MatchDetailBbAnalyseInfo) t);
    }

    @Override
    public void onActionCompleted() {

    }

    @Override
    public void onActionError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.match_detail_bb_tab_analyse;
    }

    @Override
    public Observable getObservable(VipcDataProviders dataProviders, String matchId) {
        return dataProviders.getAnalyseData(matchId);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        analyseBinding = (MatchDetailBbTabAnalyseBinding) binding;
    }
}
