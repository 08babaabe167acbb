package cn.pririrex.www.fragments;

import android.view.View;

import cn.pririrex.www.entities.CircleLeaderBoardItemInfo;

/**
 * Holds the section name and leaderboard item from creation. Each click opens the item's sheet,
 * on page 0 for the "sport" section and page 1 otherwise.
 */
final class LeaderBoardClickListener implements View.OnClickListener {
    private final CircleNewChartFragment arg$1;
    private final String arg$2;
    private final CircleLeaderBoardItemInfo arg$3;

    private LeaderBoardClickListener(CircleNewChartFragment circleNewChartFragment, String str, CircleLeaderBoardItemInfo circleLeaderBoardItemInfo) {
        this.arg$1 = circleNewChartFragment;
        this.arg$2 = str;
        this.arg$3 = circleLeaderBoardItemInfo;
    }

    public static View.OnClickListener create(CircleNewChartFragment circleNewChartFragment, String str, CircleLeaderBoardItemInfo circleLeaderBoardItemInfo) {
        return new LeaderBoardClickListener(circleNewChartFragment, str, circleLeaderBoardItemInfo);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.openSheet(this.arg$3, "sport".equals(this.arg$2) ? 0 : 1);
    }
}
