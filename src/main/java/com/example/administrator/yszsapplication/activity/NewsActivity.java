package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ExamplePagerAdapter;
import com.example.administrator.yszsapplication.adapter.ViewPagerAdapter;
import com.example.administrator.yszsapplication.base.BaseActivity;
import com.example.administrator.yszsapplication.fragment.NewsFragment;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.json.JSONException;
import org.json.JSONObject;

public class  NewsActivity extends BaseActivity {
    @BindView(R.id.tv_subtitle1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_subtitle2)
    TextView tvSubtitle2;
    @BindView(R.id.tv_subtitle3)
    TextView tvSubtitle3;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_tv_subtitle)
    LinearLayout llTvSubtitle;
    private String token;
    private String id,user_id;
    private TextView badgeTextView;
    private String sendType;
    private static final String[] CHANNELS = new String[]{"全部消息", "已读消息", "未读消息"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initView();
        initDate();
        initListenIn();
        initMagicIndicator();
        initRefreshDate();
    }

    private void initRefreshDate(){
        OkGo.<String>get("https://api.example/message/sysMessage/getList")
                .params("a_token",token)
                .params("orgId",id)
                .params("offset",0)
                .params("limit",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("获取消息列表","response"+response.body());
                    }
                });
    }


    public void setDate(String data) {
        String msg;
        int code;
        try {
            JSONObject result = new JSONObject(data);
            msg = (String) result.get("msg");
            code = (int) result.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(NewsActivity.this, msg);
                    startActivity(new Intent(NewsActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(NewsActivity.this, msg);
                    startActivity(new Intent(NewsActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    Integer noRead = (Integer) result.get("noRead");
                    if (noRead == 0) {
                        badgeTextView.setVisibility(View.GONE);
                        llTvSubtitle.setVisibility(View.GONE);
                    } else {
                        badgeTextView.setVisibility(View.VISIBLE);
                        llTvSubtitle.setVisibility(View.VISIBLE);
                    }
                    badgeTextView.setText(String.valueOf(noRead));
                    break;
                case 1:
                    ToastUtils.show(NewsActivity.this, msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initDate() {
        viewPager.setAdapter(mExamplePagerAdapter);
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        List<Fragment> fragmentList=new ArrayList<>();
        NewsFragment fragment1=new NewsFragment("2",sendType);
        fragment1.set_paizhao_OnclickListener(new NewsFragment.onPaizhao_OnclickListener() {
            @Override
            public void sure_onClick(String s) {
                if("1".equals(s)){
                    id=null;
                }
                initRefreshDate();
            }
        });
        fragmentList.add(fragment1);
        NewsFragment fragment2=new NewsFragment("1",sendType);
        fragment2.set_paizhao_OnclickListener(new NewsFragment.onPaizhao_OnclickListener() {
            @Override
            public void sure_onClick(String s) {
                initRefreshDate();
            }
        });
        fragmentList.add(fragment2);
        NewsFragment fragment3=new NewsFragment("0",sendType);
        fragment3.set_paizhao_OnclickListener(new NewsFragment.onPaizhao_OnclickListener() {
            @Override
            public void sure_onClick(String s) {
                initRefreshDate();
            }
        });
        fragmentList.add(fragment3);
        viewPagerAdapter.setList(fragmentList);
        viewPager.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            @RequiresApi(api = 23)
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#7B7979"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#16D9B6"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                if (index == 0) {
                    badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                }
                if (index == 0) {
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                }
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 50));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));


        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initListenIn() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvSubtitle1.setVisibility(View.VISIBLE);
                    tvSubtitle2.setVisibility(View.GONE);
                    tvSubtitle3.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvSubtitle1.setVisibility(View.GONE);
                    tvSubtitle2.setVisibility(View.VISIBLE);
                    tvSubtitle3.setVisibility(View.GONE);
                } else if (position == 2) {
                    tvSubtitle1.setVisibility(View.GONE);
                    tvSubtitle2.setVisibility(View.GONE);
                    tvSubtitle3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        Object obj = SharedPreferencesUtils.getParam(this, "TOKEN", (String) "");
        token = (String) obj;
        obj = SharedPreferencesUtils.getParam(this, "id", "");
        id = (String) obj;
        obj = SharedPreferencesUtils.getParam(this, "USER_ID", "");
        user_id = (String) obj;
        Intent intent=getIntent();
        sendType=intent.getStringExtra("sendType");
        if("1".equals(sendType)){
            id=null;
        }
    }


    public void black(View v) {
        finish();
    }
}
