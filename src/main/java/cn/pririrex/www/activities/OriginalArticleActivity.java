/*
 * Shows original articles using BaseOriginalArticleActivity. It only sets the action bar title and
 * gives the list URL, which is the "parts/original" path added to MAIN_SERVER.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

/**
 * 原创文章的界面
 */
public class OriginalArticleActivity extends BaseOriginalArticleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.originalArticle);
    }

    @Override
    protected String getListUrl() {
        // The path is appended as is, so MAIN_SERVER must end with a separator.
        return APIParams.MAIN_SERVER + "parts/original";
    }

}
