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

    private com.a.a_2 dataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_detail);
        dataLoader = new com.a.a_2(this);
        // Pairs with the home case in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().c(true);
    }

    // 请求数据
    public void getData() {
        // 获取关于我们内容
        String url = APIParams.MAIN_SERVER + "about";
        dataLoader.b(url, JSONObject.class, new com.a.b.b<JSONObject>() {
            @Override
            public void a(String url, JSONObject response, com.a.b.c error) {
                super.a(url, response, error);
                // A null response leaves the view as it was.
                if (response != null) {
                    com.a.a_2 itemView = dataLoader.b(R.id.tvAboutContent);
                    // The content text is parsed as HTML before being shown.
                    itemView.a(Html.fromHtml(cn.trinea.android.common.a.a_2.a(response, "content", "")));
                }
            }
        });
    }

    /**
     * Home closes this screen; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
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
