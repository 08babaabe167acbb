package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

/**
 * News of one number-lottery game, opened with the "game" id and the "game_name" title that
 * NumberLotteryActivity reads; the pages are the game's articles.
 */
public class MoreNumberLotteryNewsActivity extends NumberLotteryActivity {

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "articles/query/" + getIntent().getExtras().getString("game") + "/first";
    }

    @Override
    public String generateNextPageURL(String lastId) {
        return APIParams.MAIN_SERVER + "articles/query/" + getIntent().getExtras().getString("game") + "/next/" + lastId;
    }

    @Override
    public String getCacheKey() {
        return "number_lottery_news_" + getIntent().getExtras().getString("game");
    }
}
