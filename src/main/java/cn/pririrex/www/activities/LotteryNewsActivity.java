/*
 * Points the shared news-list screen at the lottery intelligence feed, giving it a title, first
 * and next page URLs, and the cache key lottery_news.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class LotteryNewsActivity extends BaseCommonNewsListActivity {
    @Override
    protected void initList() {
        super.initList();
        getSupportActionBar().setTitle("彩票情报");
    }

    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "articles/industry.wiki/first";
    }

    @Override
    public String generateNextPageURL(String lastData) {
        // lastData is appended as-is, so a value of 42 gives …/articles/industry.wiki/next/42.
        return APIParams.MAIN_SERVER + "articles/industry.wiki/next/" + lastData;
    }

    @Override
    public String getCacheKey() {
        return "lottery_news";
    }
}
