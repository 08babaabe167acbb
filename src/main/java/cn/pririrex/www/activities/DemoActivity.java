/*
 * Shows the activity_demo layout and nothing else; it keeps no state and loads no data.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.vipc.R;

public class DemoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }
}
