package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

/**
 * 发现-->专家文章详情
 */
public class ExpertArticleActivity extends BaseOriginalArticleActivity {
	@Override
	protected String getListUrl() {
		// List URL for this screen: the expert part path under MAIN_SERVER.
		return APIParams.MAIN_SERVER + "parts/expert";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(R.string.expertArticle);
	}

}
