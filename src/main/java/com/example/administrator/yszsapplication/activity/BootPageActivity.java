/*
 * Pages through a fixed set of guide layouts in a ViewPager and leaves by a single exit, start(),
 * which marks the guide as seen and then picks the next screen from the stored login flag. The
 * adapter builds each page on demand as a PageFragment whose arguments carry its position, its
 * layout and the total page count.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.fragment.PageFragment;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

/**
 * 欢迎引导页：首次运行时由 GuideActivity 打开（"Bootpage" 为空时）。
 * 每一页是一个 PageFragment（参数 index、layoutId、count），最后一页的 id_ok 按钮、
 * 或本页的"跳过"按钮都会把 "Bootpage" 记为 "1"，以后不再显示，然后进入登录页（已登录则进入首页）。
 */
public class BootPageActivity extends AppCompatActivity {

    //引导页布局
    private static final int[] PAGE_LAYOUTS = new int[]{
            R.layout.layout_boot_page_one,
            R.layout.layout_boot_page_two,
            R.layout.layout_boot_page_three};

    private ViewPager vpBootPage;
    private Button btStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot_page);
        vpBootPage = (ViewPager) findViewById(R.id.vp_boot_page);
        btStart = (Button) findViewById(R.id.bt_start);

        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, so each position normally gets one PageFragment.
        vpBootPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PageFragment fragment = new PageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                // position runs from 0 to getCount() - 1, so indexing PAGE_LAYOUTS stays in range;
                // with three layouts, index 2 is the last page.
                bundle.putInt("layoutId", PAGE_LAYOUTS[position]);
                bundle.putInt("count", PAGE_LAYOUTS.length);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_LAYOUTS.length;
            }
        });

        //跳过引导页
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    /**
     * 记录引导页已显示，进入下一页面
     */
    private void start() {
        // The flag is written before navigating, so the guide stays marked as seen even if the
        // next screen is left at once.
        SharedPreferencesUtils.setParam(this, "Bootpage", "1");
        // LOGINSTATE defaults to false, so a device with no stored value goes to LoginActivity.
        boolean loginstate = (Boolean) SharedPreferencesUtils.getParam(this, "LOGINSTATE", false);
        if (loginstate) {
            startActivity(new Intent(BootPageActivity.this, PersonMainActivity.class));
        } else {
            startActivity(new Intent(BootPageActivity.this, LoginActivity.class));
        }
        // The transition must follow startActivity to apply to this switch; finish() then removes
        // the guide from the back stack, so Back does not return to it.
        overridePendingTransition(R.anim.translatein, R.anim.translateout);
        finish();
    }
}
