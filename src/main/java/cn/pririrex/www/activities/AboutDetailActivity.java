/*
 * Loads the about text from the server's "about" endpoint when the screen is created and shows it
 * as HTML in a text view. onCreate creates the AQuery loader before calling getData, since both
 * getData and its callback use that loader. The action-bar up button finishes the activity through
 * onOptionsItemSelected.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

import org.json.JSONObject;

/**
 * 关于我们
 */
public class AboutDetailActivity extends BaseActivity {

    private com.androidquery.AQuery dataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_detail);
        dataLoader = new com.androidquery.AQuery(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getData();
    }

    // 请求数据
    public void getData() {
        // 获取关于我们内容
        String url = APIParams.MAIN_SERVER + "about";
        dataLoader.ajax(url, JSONObject.class, new com.androidquery.callback.AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject response, com.androidquery.callback.AjaxStatus error) {
                super.callback(url, response, error);
                // When response is null, the text view is left as it was, with no fallback text.
                if (response != null) {
                    com.androidquery.AQuery itemView = dataLoader.id(R.id.tvAboutContent);
                    // A missing "content" key falls back to the empty string, which Html.fromHtml
                    // turns into empty text.
                    itemView.text(Html.fromHtml(cn.trinea.android.common.util.JSONUtils.getString(response, "content", "")));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Home is the up button enabled in onCreate; it closes this screen and reports the
            // event as handled so the superclass does not also process it.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
