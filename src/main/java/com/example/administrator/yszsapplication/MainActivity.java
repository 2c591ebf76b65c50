/*
 * Hosts four fragment pages in a swipeable pager that is kept in step with a radio-button tab bar.
 * Checking a tab moves the pager, and swiping to a page checks the matching tab. On creation it
 * reads the saved token, starts a network query for whether the user is a clerk, and copies shop
 * details from the launching intent into shared preferences. A successful query stores the boolean
 * result under "isOrNo". The back key sends the app to the home screen instead of going back.
 */
package com.example.administrator.yszsapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.adapter.ViewPagerAdapter;
import com.example.administrator.yszsapplication.fragment.FunctionFragment;
import com.example.administrator.yszsapplication.fragment.HomeFragment;
import com.example.administrator.yszsapplication.fragment.ShopPersonalCenterFragment;
import com.example.administrator.yszsapplication.fragment.ShoppingMallFragment;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ControlScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {


    @BindView(R.id.vp)
    ControlScrollViewPager vp;
    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.rb_shangc)
    RadioButton rbShangc;
    @BindView(R.id.rb_qiehuan)
    RadioButton rbQiehuan;
    @BindView(R.id.rb_myorder)
    RadioButton rbMyorder;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    private ViewPagerAdapter viewPagerAdapter;
    private RadioGroup radioGroup;
    private ImageView iv_switch;
    private String token;
    /**
     * Keeps the tabs in step with swipes: each selected page index checks its button, using the
     * same index mapping that switchTab uses in the other direction (0 index, 1 shangc, 2 myorder,
     * 3 mine).
     */
    ViewPager.OnPageChangeListener addonpagechangelistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button here fires the radio group listener, which calls switchTab and
            // sets the pager to the page it already shows.
            if (position == 0) {
                rbIndex.setChecked(true);
            } else if (position == 1) {
                rbShangc.setChecked(true);
            } else if (position == 2) {
                rbMyorder.setChecked(true);
            } else if (position == 3) {
                rbMine.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Read before initDate because the clerk query sends this token. If no token has been
        // saved yet, an empty string is used.
        token = (String) SharedPreferencesUtils.getParam(MainActivity.this, "TOKEN", "");

        // Only starts the request; the stored "isOrNo" flag is written later, when the response
        // arrives.
        initDate();

        Intent intent = getIntent();
        String shop_log = intent.getStringExtra("shop_log");
        // If the intent carries no shop logo, a fixed fallback image address is stored instead.
        if (shop_log == null) {
            shop_log = "http://t2.hddhhn.com/uploads/tu/201810/9999/513f3dd605.jpg";
        }
        String id = intent.getStringExtra("id");
        String org_name = intent.getStringExtra("org_name");
        String dp_province = intent.getStringExtra("dp_province");
        String dp_provinceCode = intent.getStringExtra("dp_provinceCode");
        String dp_city = intent.getStringExtra("dp_city");
        String dp_cityCode = intent.getStringExtra("dp_cityCode");
        String dp_area = intent.getStringExtra("dp_area");
        String dp_areaCode = intent.getStringExtra("dp_areaCode");
        String dp_address = intent.getStringExtra("dp_address");
        String qrcodeUrl = intent.getStringExtra("qrcodeUrl");
        String streetCode = intent.getStringExtra("streetCode");
        // Only qrcodeUrl and shop_log are given defaults; the other extras are passed to setParam
        // as they are, including null when they are missing.
        if (qrcodeUrl==null){
            qrcodeUrl="";
        }
        SharedPreferencesUtils.setParam(MainActivity.this, "qrcodeUrl", qrcodeUrl);
        SharedPreferencesUtils.setParam(MainActivity.this, "id", id);
        SharedPreferencesUtils.setParam(MainActivity.this, "org_name", org_name);
        SharedPreferencesUtils.setParam(MainActivity.this, "shop_log", shop_log);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_province", dp_province);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_provinceCode", dp_provinceCode);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_city", dp_city);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_cityCode", dp_cityCode);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_area", dp_area);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_areaCode", dp_areaCode);
        SharedPreferencesUtils.setParam(MainActivity.this, "dp_address", dp_address);
        SharedPreferencesUtils.setParam(MainActivity.this, "streetCode", streetCode);
        iv_switch = (ImageView) findViewById(R.id.img_protruding);
        // 初始化adapter并设置给ViewPager
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());// 获取Fragment管理者
        vp.setAdapter(viewPagerAdapter);
        // The order of this list sets the page indices that switchTab and onPageSelected both rely
        // on, so reordering it means changing both mappings.
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new FunctionFragment());
        list.add(new ShoppingMallFragment());
        list.add(new ShopPersonalCenterFragment());
        viewPagerAdapter.setList(list);
        radioGroup = (RadioGroup) findViewById(R.id.rg_oper);
        // A tab click is turned into a page index by switchTab.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchTab(checkedId);
            }
        });
        // The protruding centre image is not part of the pager and opens PersonMainActivity
        // instead.
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PersonMainActivity.class));

            }
        });

        vp.addOnPageChangeListener(addonpagechangelistener);
        // With four pages, a limit of 3 on each side of the current page keeps every fragment
        // alive, so switching tabs does not recreate any page.
        vp.setOffscreenPageLimit(3);
    }

    private void initDate() {
        getIsOrNoCreat();
    }

    /**
     * 根据点击的按钮切换页面
     *
     * @param id
     */
    private void switchTab(int id) {
        // Any id without a case here leaves the current page unchanged.
        switch (id) {
            case R.id.rb_index:
                vp.setCurrentItem(0);
                break;
            case R.id.rb_mine:
                vp.setCurrentItem(3);
                break;
            case R.id.rb_myorder:
                vp.setCurrentItem(2);
                break;
            case R.id.rb_shangc:
                vp.setCurrentItem(1);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键时回到桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Starts the launcher's home screen as a new task, so this activity is moved to the
            // background rather than finished.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
        // Returns false for every key, back included, and never calls super.onKeyDown.
        return false;

    }

    //查询当前用户是否为店员
    public void getIsOrNoCreat() {
        // Asynchronous GET that sends the token as "a_token". The callback below runs only when a
        // response comes back.
        OkGo.<String>get("https://api.example//user/isClerk")
                .params("a_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e("返回数据", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = (String) jsonObject.get("msg");
                            int code = (int) jsonObject.get("code");
                            // Only code 0 writes the flag; any other code leaves an earlier stored
                            // "isOrNo" value as it was.
                            if (code == 0) {
                                boolean      data = (boolean) jsonObject.getBoolean("data");
                                SharedPreferencesUtils.setParam(MainActivity.this, "isOrNo", data);

                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON, or that lacks the expected keys,
                            // shows a failure toast and stores nothing.
                            ToastUtils.show(MainActivity.this, "个人信息获取失败");
                            e.printStackTrace();
                        }
                    }
                });
    }
}
