/*
 * Lists the articles of one game, taken from the "game" extra and titled with "game_name". The
 * base class requests the first page, then later pages with the last article id as the cursor.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.entities.APIParams;

public class CommonNewsListActivity extends BaseCommonNewsListActivity {

    private String gameId;
    private String gameName;
    
    @Override
    protected void initList() {
        super.initList();
        gameId = getIntent().getExtras().getString("game");
        gameName = getIntent().getExtras().getString("game_name");
        getSupportActionBar().setTitle(gameName);
    }
    
    @Override
    public String generateFirstPageURL() {
        return APIParams.MAIN_SERVER + "articles/query/" + gameId + "/first";
    }

    @Override
    public String generateNextPageURL(String lastId) {
        return APIParams.MAIN_SERVER + "articles/query/" + gameId + "/next/" + lastId;
    }

    @Override
    public String getCacheKey() {
        return "comment_news";
    }
}
