/*
 * Configures the local-lottery results tab for the base fragment. It supplies the nine lottery
 * codes as digit-game names, paired index by index with positions 0 to 8, and no sports games,
 * using its own tab layout.
 */
package cn.pririrex.www.fragments;

import com.app.vipc.R;

public class LocalLotteryResultFragment extends LotteryResultBaseFragment {
    public static final String[] lotteryCodes = { "15x5", "df61", "nyfc36x7", "jstc7ws",
            "hn4j1", "szfc" ,"shttcx4","gdhcy","nyfc26x5"};
    public static final String[] emptyNames = new String[]{};
    /**
     * Must stay the same length as lotteryCodes, nine each, since position i pairs with code i.
     */
    public static final int[] pageIds = new int[]{0, 1, 2, 3, 4, 5, 6, 7,8};
    public static final int[] emptyIds = new int[]{};

    @Override
    protected int getLayoutId() {
        return R.layout.layout_result_lobby_tab2;
    }

    @Override
    protected int[] getDigitPositions() {
        return pageIds;
    }

    @Override
    protected String[] getDigitGameNames() {
        return lotteryCodes;
    }

    @Override
    protected int[] getSportteryPositions() {
        return emptyIds;
    }

    @Override
    protected String[] getSportteryGameNames() {
        return emptyNames;
    }
}
