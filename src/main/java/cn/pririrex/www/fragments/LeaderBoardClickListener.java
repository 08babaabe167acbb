package cn.pririrex.www.fragments;

import android.view.View;

import cn.pririrex.www.entities.CircleLeaderBoardItemInfo;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds the string and leaderboard item from creation. Each click forwards them, with the clicked
 * view, to onSectionItemClick.
 */
final class LeaderBoardClickListener implements View.OnClickListener {
    private final CircleNewChartFragment$1 arg$1;
    private final String arg$2;
    private final CircleLeaderBoardItemInfo arg$3;

    private LeaderBoardClickListener(CircleNewChartFragment$1 anonymousClass1, String str, CircleLeaderBoardItemInfo circleLeaderBoardItemInfo) {
        this.arg$1 = anonymousClass1;
        this.arg$2 = str;
        this.arg$3 = circleLeaderBoardItemInfo;
    }

    public static View.OnClickListener create(CircleNewChartFragment$1 anonymousClass1, String str, CircleLeaderBoardItemInfo circleLeaderBoardItemInfo) {
        return new LeaderBoardClickListener(anonymousClass1, str, circleLeaderBoardItemInfo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onSectionItemClick(this.arg$2, this.arg$3, view);
    }
}
