/*
 * Displays the activity_select_org layout and nothing else, with no listeners and no data loading.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.yszsapplication.R;

/*
* 选择机构界面
* */
public class SelectOrgActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_org);
    }
}
