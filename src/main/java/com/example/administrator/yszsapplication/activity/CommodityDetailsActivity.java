/*
 * Shows one commodity's details: a product image fetched from the server and three swipeable pages
 * (parameters, test report, organic food) under a tab strip. init runs initView first, which reads
 * the commodity id from the launching intent and the token and organization id from shared
 * preferences, then builds the pager and tabs. initDate then sends those three values as query
 * parameters. setDate parses the reply and either loads the first listed image, shows the server
 * message, or sends the user to the login screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ViewPagerAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.fragment.CommodityParameterFragment;
import com.example.administrator.yszsapplication.fragment.OrganicFoodFragment;
import com.example.administrator.yszsapplication.fragment.TestReportFragment;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ScaleTransitionPagerTitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailsActivity extends TopBarBaseActivity {

    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles by page index; their count and order must match the fragment list built in
     * initView, since tab i moves the pager to page i.
     */
    private String[] CHANNELS = new String[]{"商品参数", "检测报告", "有机食品"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private String token;
    private String id;
    private String commodity_id;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("商品详情", "#000000", R.color.white);
        setTitleBack(true);

        initView();
        // Runs after initView because the request reads commodity_id, token and id, which initView
        // fills; called earlier they would still be null.
        initDate();
        initListenIn();
    }

    private void initDate() {
        OkGo.<String>get("https://api.example/goods/app/goodsInfo/get")
                .params("a_token",token)
                .params("organizationId",id)
                .params("id",commodity_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    private void initView() {
        commodity_id = getIntent().getStringExtra("commodity_id");
        // Both preference reads default to an empty string when the key was never stored.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        //初始化fragment 设置适配器

        List<Fragment> list=new ArrayList<>();
        // The order here sets page indices 0, 1 and 2, matching the three CHANNELS titles.
        list.add(new CommodityParameterFragment("1111"));
        list.add(new TestReportFragment("今天天气好风光"));
        list.add(new OrganicFoodFragment("处处好晴朗"));
        adapter.setList(list);

        initMagicIndicator3();
    }
    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the click listener can use it; a tap on a title jumps
                        // to the page with the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setMode(1);
                indicator.setLineHeight(7);
                indicator.setColors(Color.parseColor("#16D9B6"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolls and selections to the indicator, so a swipe also moves
        // the tab highlight.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    /**
     * Reads msg and code from the JSON reply and branches on code. Code 0 loads the image and code
     * 1 shows msg. Codes 500 and -1 show msg, open LoginActivity and close this screen, and any
     * other code does nothing. A malformed body is caught and only printed.
     */
    public void setDate(String json){
        try {
            JSONObject object=new JSONObject(json);
            String msg= (String) object.get("msg");
            int code= (int) object.get("code");
            JSONObject obj;
            switch (code){
                case 0:
                       obj=object.getJSONObject("data");
                       // goodsImages holds comma-separated paths and only the first is shown; for
                       // "a.jpg,b.jpg" split gives ["a.jpg", "b.jpg"] and the loaded path is the
                       // server prefix plus "a.jpg".
                       String str= (String) obj.optString("goodsImages");
                       String[] str1=str.split(",");
                   List<String> str2=Arrays.asList(str1);
                   // If the download fails, Picasso puts the iv_error_head image in its place.
                   Picasso.with(this).load("https://api.example/"+str2.get(0)).error(R.mipmap.iv_error_head).into(ivCommodity);
                    break;
                case 1:
                    ToastUtils.show(CommodityDetailsActivity.this,msg);
                    break;
                case 500:
                    ToastUtils.show(CommodityDetailsActivity.this,msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    // finish removes this screen, so Back from the login page does not return to
                    // it.
                    finish();
                    break;
                case -1:
                    ToastUtils.show(CommodityDetailsActivity.this,msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initListenIn() {

    }

    @Override
    protected int getConentView() {
        return R.layout.activity_commodity_details;
    }


}
