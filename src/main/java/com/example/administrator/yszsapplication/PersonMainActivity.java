/*
 * Main signed-in screen: four fragments in a ViewPager, with a bottom RadioGroup kept in step with
 * the pager in both directions. On creation it reads the saved token, starts two services and, if
 * notifications look disabled, offers a dialog that opens the system notification settings. Every
 * resume fetches the user's shop list and restyles the centre button when at least one shop
 * exists. Tapping that button fetches the profile, saves it to shared preferences and routes on
 * authentication status. Server code 500 or -1 sends the user to LoginActivity. The token, the
 * shop rows and the current custom dialog are shared fields.
 */
package com.example.administrator.yszsapplication;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.activity.ChoiceShopActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.RealNameAuthActivity;
import com.example.administrator.yszsapplication.adapter.ViewPagerAdapter;
import com.example.administrator.yszsapplication.fragment.MeFragment;
import com.example.administrator.yszsapplication.fragment.PersonIndexFragment;
import com.example.administrator.yszsapplication.fragment.ShoppingMallFragment;
import com.example.administrator.yszsapplication.service.NettyRemoteService;
import com.example.administrator.yszsapplication.service.TestOneService;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and after
     * unbind.
     */
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.rb_shangc)
    RadioButton rbShangc;
    @BindView(R.id.rb_myorder)
    RadioButton rbMyorder;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.img_protruding)
    ImageView imgProtruding;
    @BindView(R.id.rg_oper)
    RadioGroup rgOper;
    @BindView(R.id.tv_protruding)
    TextView tvProtruding;

    /**
     * List order is the page order: positions 0 to 3 match the tab ids handled in switchTab and
     * onPageSelected.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Read from preferences in initView and sent as a_token by all three requests; setDate writes
     * it back unchanged.
     */
    private String token;
    /**
     * Holds the most recent custom dialog; both custom-dialog builders overwrite it, and their
     * buttons dismiss whatever it refers to at click time.
     */
    AlertDialog dialog;
    /**
     * Set from the profile response in setDate and also persisted under AUTHENSTATUS.
     */
    private int authenStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_main);
        // Binding must come first, because initListenIn uses the bound pager and radio group.
        ButterKnife.bind(this);
        initView();
        // initDate must run before initListenIn, which hands the fragment list to the adapter.
        initDate();
        initListenIn();

        startService(new Intent(this, TestOneService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a shop created elsewhere restyles the button when
        // the user comes back.
        initChoiceShop(0, 10);
    }

    private void initChoiceShop(int offset, int limit) {
        // GET of the shop list with token, offset and limit as query parameters; the casts restore
        // the GetRequest type that the chained params calls return.
        GetRequest<String> request = (GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://api.example/myshopList").params("a_token", token, new boolean[0])).params("offset", offset, new boolean[0])).params("limit", limit, new boolean[0]);
        // Only success is handled; a failed request changes nothing on screen.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                setChoiceShopDate(response.body());
                Log.e("选择店铺", "response" + response.body());
            }
        });
    }

    private void initListenIn() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setList(fragments);
        rgOper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchTab(checkedId);
            }
        });
        // Covers swipes; the RadioGroup listener covers taps, so either input moves the other
        // control.
        vp.addOnPageChangeListener(addonpagechangelistener);

        // The raised centre image is the only view routed to this activity's onClick.
        imgProtruding.setOnClickListener(this);
    }

    private void initDate() {
        fragments = new ArrayList<>();
        // Positions 1 and 2 each get their own ShoppingMallFragment instance, shown under
        // rb_shangc and rb_myorder.
        fragments.add(new PersonIndexFragment());
        fragments.add(new ShoppingMallFragment());
        fragments.add(new ShoppingMallFragment());
        fragments.add(new MeFragment());
    }


    private void requestPermission() {
        // From Android O the per-app notification settings page can be opened directly; earlier
        // versions open the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 跳转到本应用的通知设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else {
            // 跳转到本应用的详情设置页面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * Three tiers: on O and later, an app importance of NONE means disabled. On N and later,
     * areNotificationsEnabled decides. Below N, the hidden checkOpNoThrow is called by reflection
     * with the OP_POST_NOTIFICATION op. Any reflection failure returns false, so the prompt is
     * then shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE)
                return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        }
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // 通过反射查询通知权限的 AppOps 状态
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // OP_POST_NOTIFICATION is static, so Field.get ignores the object argument.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; ignored or errored modes return false.
            return (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通知弹出框
     *
     * @param title 标题
     * @param msg   内容
     */
    public void showMessagePermissionsDialog(String title, String msg, String cancelet, String submitet) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonMainActivity.this);
        View view = View.inflate(PersonMainActivity.this, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView titleTV = (TextView) view.findViewById(R.id.title);
        titleTV.setText(title);
        TextView msgTV = (TextView) view.findViewById(R.id.dialog_edit);
        msgTV.setText(msg);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_submit = (Button) view.findViewById(R.id.btn_comfirm);
        btn_cancel.setText(cancelet);
        btn_submit.setText(submitet);
        // An empty label hides its button, so a one-button dialog is made by passing an empty
        // string; a null label is not hidden.
        if ("".equals(cancelet)) {
            btn_cancel.setVisibility(View.GONE);
        }
        if ("".equals(submitet)) {
            btn_submit.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned below before show, so it is set by the time any button can be
                // clicked.
                dialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去调整权限开关的界面
                requestPermission();
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    private void initView() {
        // Falls back to the default when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        startService(new Intent(this, NettyRemoteService.class));
        // Checked only when the activity is created, so returning from the settings page does not
        // recheck.
        if (!isNotificationEnabled(this)) {
            showMessagePermissionsDialog("提示", "请打开消息推送，更好体验", "下次再说", "去设置");
        }

    }

    /**
     * 选择切换
     *
     * @param id id
     */
    private void switchTab(int id) {
        // 底部切换只是切换vp的页面，
        // vp切换才会涉及到fragment生命周期的问题（fragment初始化加载、和滑动到屏幕外的销毁）
        switch (id) {
            // Ids outside these four cases leave the page unchanged. Setting the page fires
            // onPageSelected, which re-checks the same button. The round trip stops there because
            // checking an already-checked button changes nothing.
            case R.id.rb_index:// 首页
                vp.setCurrentItem(0);
                break;
            case R.id.rb_shangc:// 商城
                vp.setCurrentItem(1);
                break;
            case R.id.rb_myorder://我的订单
                vp.setCurrentItem(2);
                break;
            case R.id.rb_mine:// 我的
                vp.setCurrentItem(3);
                break;
        }
    }

    //滑动监听，滑动的时候底部RadioButton选择切换
    ViewPager.OnPageChangeListener addonpagechangelistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions map back to the four buttons in the same order initDate adds fragments;
            // any other position is ignored.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the launcher's home intent in a new task, sending the user out of the app.
        // super.onKeyDown is never called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
            intent.addCategory("android.intent.category.HOME");
            startActivity(intent);

        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Centre button: fetch the profile, then route on authentication status in setDate.
            case R.id.img_protruding:
                getUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Same layout and empty-label rule as showMessagePermissionsDialog, but confirm opens
     * RealNameAuthActivity instead of settings.
     */
    public void showCustomDialog(String title, String content, String cancelet, String submitet) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonMainActivity.this);
        View view = View.inflate(PersonMainActivity.this, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView titleTV = (TextView) view.findViewById(R.id.title);
        titleTV.setText(title);
        TextView msgTV = (TextView) view.findViewById(R.id.dialog_edit);
        msgTV.setText(content);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_submit = (Button) view.findViewById(R.id.btn_comfirm);
        btn_cancel.setText(cancelet);
        btn_submit.setText(submitet);
        if ("".equals(cancelet)) {
            btn_cancel.setVisibility(View.GONE);
        }
        if ("".equals(submitet)) {
            btn_submit.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳到实名认证
                startActivity(new Intent(PersonMainActivity.this, RealNameAuthActivity.class));
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();

    }

    /**
     * 获取实名状态
     *
     * @param content
     */
    public void setDate(String content) {
        // A missing msg, code or data key raises JSONException, which is only logged. The optX
        // reads fall back to an empty string or 0 for absent profile fields.
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            JSONObject jsonObject2;
            // Codes other than 0, 1, 500 and -1 fall through with no action.
            switch (code) {
                case 0:
                    jsonObject2 = jsonObject.getJSONObject("data");
                    authenStatus = jsonObject2.optInt("authenStatus");
                    String telephone = jsonObject2.optString("telephone");
                    String loginName = jsonObject2.optString("loginName");
                    String id = jsonObject2.optString("id");
                    String truename = jsonObject2.optString("trueName");
                    int userSex = jsonObject2.optInt("userSex");
                    String province = jsonObject2.optString("province");
                    String provinceCode = jsonObject2.optString("provinceCode");
                    String city = jsonObject2.optString("city");
                    String cityCode = jsonObject2.optString("cityCode");
                    String area = jsonObject2.optString("area");
                    String areaCode = jsonObject2.optString("areaCode");
                    String address = jsonObject2.optString("address");
                    String nickName = jsonObject2.optString("nickName");
                    String userLogo = jsonObject2.optString("userLogo");
                    // Every profile field is saved before branching, so the next screens can read
                    // them from preferences.
                    SharedPreferencesUtils.setParam(this, "TOKEN", token);
                    SharedPreferencesUtils.setParam(this, "AUTHENSTATUS", authenStatus);
                    SharedPreferencesUtils.setParam(this, "LOGINNAME", loginName);
                    SharedPreferencesUtils.setParam(this, "USER_ID", id);
                    SharedPreferencesUtils.setParam(this, "telephone", telephone);
                    SharedPreferencesUtils.setParam(this, "truename", truename);
                    SharedPreferencesUtils.setParam(this, "NICKNAME", nickName);
                    SharedPreferencesUtils.setParam(this, "USERSEX", userSex);
                    SharedPreferencesUtils.setParam(this, "USERLOGO", userLogo);
                    SharedPreferencesUtils.setParam(this, "PROVINCE", province);
                    SharedPreferencesUtils.setParam(this, "PROVINCECODE", provinceCode);
                    SharedPreferencesUtils.setParam(this, "CITY", city);
                    SharedPreferencesUtils.setParam(this, "CITYCODE", cityCode);
                    SharedPreferencesUtils.setParam(this, "AREA", area);
                    SharedPreferencesUtils.setParam(this, "AREACODE", areaCode);
                    SharedPreferencesUtils.setParam(this, "ADDRESS", address);
                    // Example: authenStatus 20 triggers the shop check in initChoiceShop1.
                    // Statuses 10 and 30 both offer the real-name dialog, and 40 only shows a
                    // toast. Any other value does nothing.
                    switch (authenStatus) {
                        case 10:
                            // 未实名
                            showTwo("实名认证","是否跳转实名认证页面","确认","取消");
                            break;
                        case 20:
                            // 已通过，查询是否创建了经营主体
                            initChoiceShop1(0, 10);
                            break;
                        case 30:
                            // 未通过
                            showTwo("实名认证","是否跳转实名认证页面","确认","取消");
                            break;
                        case 40:
                            // 审核中
                            Toast.makeText(PersonMainActivity.this, "审核中", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;


                case 1:
                    ToastUtils.show(PersonMainActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(PersonMainActivity.this, msg);
                    startActivity(new Intent(PersonMainActivity.this, LoginActivity.class));
                    // Here code 500 and -1 both call finish; the shop-list handlers use
                    // finishAffinity for -1.
                    finish();
                    break;
                case -1:
                    ToastUtils.show(PersonMainActivity.this, msg);
                    startActivity(new Intent(PersonMainActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Last shop rows received, written by both setChoiceShopDate and initChoiceShop1.
     */
    private JSONArray rows;

    public void setChoiceShopDate(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            JSONObject jsonObject2;
            switch (code) {
                case 0:
                    jsonObject2 = jsonObject.getJSONObject("data");
                    rows = jsonObject2.getJSONArray("rows");
                    // 已有店铺时切换按钮样式
                    if (rows.length() >= 1) {
                        tvProtruding.setTextColor(getResources().getColor(R.color.lan));
                        imgProtruding.setImageResource(R.mipmap.switc);

                    }

                    break;
                case 1:
                    ToastUtils.show(PersonMainActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(PersonMainActivity.this, msg);
                    startActivity(new Intent(PersonMainActivity.this, LoginActivity.class));
                    finish();
                    break;
                case -1:
                    ToastUtils.show(PersonMainActivity.this, msg);
                    startActivity(new Intent(PersonMainActivity.this, LoginActivity.class));
                    // finishAffinity closes every activity in this task with the same affinity,
                    // not just this one.
                    finishAffinity();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        // Fetches the profile for the saved token; setDate parses the response on success.
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get("https://api.example/getUserIfoByToken").params("a_token", token, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("个人信息", response.body());
                setDate(response.body());
            }
        });
    }

    /**
     * 首页中商店接口
     *
     * @param offset 偏移量
     * @param limit  条数
     */
    private void initChoiceShop1(int offset, int limit) {
        // Same request as initChoiceShop, but the result decides navigation instead of styling.
        // Only the first page (offset 0, limit 10) is fetched, which is enough to tell whether any
        // shop exists.
        GetRequest<String> request = (GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://api.example/myshopList").params("a_token", token, new boolean[0])).params("offset", offset, new boolean[0])).params("limit", limit, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String msg = (String) jsonObject.get("msg");
                    int code = (int) jsonObject.get("code");
                    JSONObject jsonObject2;
                    switch (code) {

                        case 0:
                            jsonObject2 = jsonObject.getJSONObject("data");
                            rows = jsonObject2.getJSONArray("rows");
                            // One or more rows opens ChoiceShopActivity; an empty list shows a
                            // toast asking the user to create a business entity.
                            if (rows.length() >= 1) {
                                // 有店铺，进入选择店铺
                                PersonMainActivity.this.startActivity(new Intent(PersonMainActivity.this, ChoiceShopActivity.class));
                            } else {
                                Toast.makeText(PersonMainActivity.this, "未创建经营主体，请创建！", Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 1:
                            ToastUtils.show(PersonMainActivity.this, msg);
                            break;
                        case 500:
                            ToastUtils.show(PersonMainActivity.this, msg);
                            startActivity(new Intent(PersonMainActivity.this, LoginActivity.class));
                            finish();
                            break;
                        case -1:
                            ToastUtils.show(PersonMainActivity.this, msg);
                            startActivity(new Intent(PersonMainActivity.this, LoginActivity.class));
                            finishAffinity();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showTwo(String title, String content, String positiv, String negativ) {
        // Positive opens RealNameAuthActivity, and AlertDialog closes itself on a button click.
        // Callers pass confirm as positive and cancel as negative.
        new AlertDialog.Builder(this).setTitle(title)//标题
                .setMessage(content)//内容
                .setPositiveButton(positiv, new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                        startActivity(new Intent(PersonMainActivity.this, RealNameAuthActivity.class));
                    }
                }).setNegativeButton(negativ, new DialogInterface.OnClickListener() {//添加返回按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {//响应事件
                dialog.dismiss();
            }

        }).create().show();//在按键响应事件中显示此对话框
    }


}
