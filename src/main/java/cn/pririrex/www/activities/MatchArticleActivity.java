/*
 * Points the shared original-article list at the match section of the main server and titles the
 * screen with matchArticle.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

public class MatchArticleActivity extends BaseOriginalArticleActivity {

    @Override
    protected String getListUrl() {
        return APIParams.MAIN_SERVER + "parts/match";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.matchArticle);
    }
}
