/*
 * Shows an about screen. onCreate inflates the layout, binds the button and the text view, and
 * enables the action-bar up button. It then makes the button open the browser activity on a fixed
 * about-page address and fills the text view with the company string and the app version.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pririrex.www.utils.AppUtils;

import com.app.vipc.R;

public class AboutActivity extends BaseActivity {

    private Button aboutUsButton;
    private TextView infoText;

    protected void findViews() {
        aboutUsButton = (Button) findViewById(R.id.btAboutUs);
        infoText = (TextView) findViewById(R.id.tvInfo);
        // 显示actionBar返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Needs the views bound by findViews; onCreate calls the two in that order.
     */
    protected void setListeners() {
        aboutUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutActivity.this, BrowserWebviewActivity.class)
                        .putExtra("webview_params", "http://www.company.example/about"));
            }
        });
        // The text is the company string, a newline, then "V " and the version name that
        // AppUtils.getVersionName returns for this context.
        infoText.setText(getString(R.string.companyInfo) + "\n" + "V " + AppUtils.getVersionName(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViews();
        setListeners();
    }
}
