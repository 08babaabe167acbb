/*
 * Shows the personal layout under a transparent status bar and action bar, with an empty title and
 * an up button.
 */
package cn.pririrex.www.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.app.vipc.R;

public class PersonalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal2);
        // tintManager is inherited, not declared here. The status bar tint and the action bar are
        // made transparent so the layout shows through both.
        tintManager.setStatusBarTintResource(R.color.transparent);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Transparent)));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
