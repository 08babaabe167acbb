package cn.pririrex.www.activities;

import android.os.Bundle;

public class NumberLotteryActivity extends BaseCommonNewsListActivity {
    private String gameId;
    private String gameName;

    /**
     * The "game" and "game_name" extras are read again on every initList, and gameName is then
     * passed to the action bar.
     */
    @Override
    protected void initList() {
        super.initList();
        gameId = getIntent().getExtras().getString("game");
        gameName = getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(gameName);
    }

    @Override
    public String generateFirstPageURL() {
        return null;
    }

    @Override
    public String generateNextPageURL(String nextPage) {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
