/*
 * Home-screen fragment for a shop: each time it resumes it reloads the session token, shop id,
 * name and logo path from shared preferences, then sends network requests for the unread message
 * count, the on-sale stock count and the shop's brand and place relations, and starts a shop-state
 * polling loop run by MyHandler until onPause stops it. Tile clicks open other activities. The
 * scan tile first passes a camera permission check, and its result is parsed in onActivityResult.
 * The personal menu popup is rebuilt on each open from the relation list cached by setDate. Its
 * add-shop entry chains getUserInfo, setUserDate and possibly getIsOrNoCreat or a real-name
 * dialog.
 */
package com.example.administrator.yszsapplication.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Appcition.Appcationn;
import com.example.administrator.yszsapplication.Bean.ReleanceBean;
import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.Bill2Activity;
import com.example.administrator.yszsapplication.activity.ClearReleanceBrandActivity;
import com.example.administrator.yszsapplication.activity.ClearReleancePlaceActivity;
import com.example.administrator.yszsapplication.activity.CommodityManagementActivity;
import com.example.administrator.yszsapplication.activity.CreatShopActivity;
import com.example.administrator.yszsapplication.activity.EmployeeManagementActivity;
import com.example.administrator.yszsapplication.activity.InventoryManagementActivity;
import com.example.administrator.yszsapplication.activity.LicenseManagementActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.ManagementWarehousingActivity;
import com.example.administrator.yszsapplication.activity.MoreFunctionsActivity;
import com.example.administrator.yszsapplication.activity.NewsActivity;
import com.example.administrator.yszsapplication.activity.PreviewPicturesActivity;
import com.example.administrator.yszsapplication.activity.PrintInformationActivity;
import com.example.administrator.yszsapplication.activity.RealNameAuthActivity;
import com.example.administrator.yszsapplication.activity.ReleanceShiCActivity;
import com.example.administrator.yszsapplication.activity.RelevanceBrandActivity;
import com.example.administrator.yszsapplication.activity.SalesManagementActivity;
import com.example.administrator.yszsapplication.activity.SecondActivity;
import com.example.administrator.yszsapplication.activity.ShopOrCodeActivity;
import com.example.administrator.yszsapplication.activity.StoreManagementActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.model.JsonModel10;
import com.example.administrator.yszsapplication.utils.CheckPermissionUtils;
import com.example.administrator.yszsapplication.utils.GlideImageLoader;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.SwitchButton;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.MyScrollView;
import com.example.administrator.yszsapplication.viewutils.TranslucentListener;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the banner click target, the click listener for the home tiles, the EasyPermissions
 * callback target and the scroll view's translucency listener, so all of these events land in this
 * one class.
 */
public class HomeFragment extends Fragment implements OnBannerListener, View.OnClickListener, EasyPermissions.PermissionCallbacks, TranslucentListener {
    public static final int REQUEST_CAMERA_PERM = 101;
    public static final int REQUEST_IMAGE = 112;

    private View view;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Static list refilled from a string-array resource each time initBanner runs.
     */
    public static List<?> images = new ArrayList<>();
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.iv_head1)
    ZQImageViewRoundOval ivHead1;
    @BindView(R.id.iv_head2)
    ZQImageViewRoundOval ivHead2;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_food_safety_law)
    TextView tvFoodSafetyLaw;
    @BindView(R.id.tv_food_safety_law1)
    TextView tvFoodSafetyLaw1;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.ll_receivables)
    LinearLayout llReceivables;
    @BindView(R.id.ll_store_management)
    LinearLayout llStoreManagement;
    @BindView(R.id.ll_commodity_management)
    LinearLayout llCommodityManagement;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_employee_management)
    LinearLayout llEmployeeManagement;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_sales_management)
    LinearLayout llSalesManagement;
    @BindView(R.id.ll_inventory_management)
    LinearLayout llInventoryManagement;
    @BindView(R.id.ll_card_management)
    LinearLayout llStatistics;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * Session token and shop id are read from preferences in initView, and every request sends
     * them as parameters. They must therefore be loaded before any request is made.
     */
    private String token;
    private String shopId;
    @BindView(R.id.iv_personal_mune)
    ImageView ivPersonalMune;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    private String shopName;
    private String shop_log;
    private LinearLayout ll_scan;
    /**
     * Request code for the scan activity. onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_CODE = 111;
    @BindView(R.id.iv_transparent_background)
    ImageView ivTransparentBackground;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.iv_personal_news)
    ImageView ivPersonalNews;
    @BindView(R.id.fl_personal_news)
    FrameLayout flPersonalNews;
    @BindView(R.id.iv_personal_piont)
    ImageView ivPersonalPiont;

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Replaced with a new window on each menu open. The menu listeners and setUserDate dismiss
     * whichever window is current.
     */
    private PopupWindow mPopupWindow;
    /**
     * Role value from the latest user-info response. setUserDate branches on it to choose how shop
     * creation starts.
     */
    private int roleType;
    /**
     * Review state of the place relation. It is set while the popup content is built and is used
     * both for the label suffix and as an extra for the place-clearing activity.
     */
    private int placeCheckState;
    private MyHandler myHandler;
    /**
     * Relation entries from the latest successful setDate call. It is empty until that response
     * arrives, and it is emptied again at the start of each response.
     */
    private List<ReleanceBean> mReleanceBeanes = new ArrayList<>();
    /**
     * Place and brand names, with their relation ids. onResume resets both names to empty and
     * getPopupWindowContentView fills them from the relation list. An empty name makes the menu
     * open the linking activity, and a non-empty one makes it open the clearing activity.
     */
    private String plance;
    private String brand;
    private String planceReleanceId;
    private String brandReleanceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated and bound before initListenIn runs, because that method uses the
        // bound views.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The handler is created on the main thread, so polling messages run there. It must exist
        // before onResume sends the first message.
        myHandler = new MyHandler();
        initListenIn();
        initPermission();
        return view;
    }

    /**
     * Handles the shop-state poll response. Code 0 with data 1 opens the personal main activity
     * and removes the pending poll message, which ends the loop. Any other data value leaves the
     * loop running. Code 500 shows the message, returns to login and finishes the host activity.
     * Code 1 only shows the message. A JSON error is printed and ignored.
     */
    public void setUpgradk(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    int data1 = (int) jsonObject.get("data");
                    if (data1 == 1) {
                        startActivity(new Intent(getActivity(), PersonMainActivity.class));
                        myHandler.removeMessages(1);
                    }

                    break;
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one shop-state request. MyHandler calls it on every poll tick, and the response goes
     * to setUpgradk.
     */
    private void initUpgrade() {
        OkGo.<String>get("https://api.shop.example/web/shop/getShopState")
                .params("a_token", token)
                .params("shopId", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setUpgradk(response.body());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs first because it loads the token and shop id that the following requests
        // send.
        initView(view);
        //进入首页时,获取消息列表,查下是否有未读消息
        initNews();

        //获取在售商品库存
        initGoodsStock();

        //每次进入首页进行品牌或则产地请求
        brand = "";
        // Clearing both names here means a menu opened before the relation response arrives shows
        // the unlinked state and routes to the linking activities.
        plance = "";
        initDate();

        //首页显示时开始轮询店铺状态
        myHandler.sendEmptyMessage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开首页时停止轮询
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Asks for the count of goods on sale. setGoodsStock shows it in the big number view.
     */
    private void initGoodsStock() {
        OkGo.<String>get("https://api.shop.example/appGoods/goodsStock/count")
                .params("a_token", token)
                .params("shopId", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setGoodsStock(response.body());
                    }
                });
    }

    /**
     * Fetches the shop's brand and place relations. setDate stores them in mReleanceBeanes for the
     * next menu build.
     */
    private void initDate() {
        OkGo.<String>get("https://api.shop.example//web/getShopOrgRelation")
                .params("a_token", token)
                .params("shopId", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    /**
     * The list is emptied first, so an error code or a parse failure leaves no stale relations
     * behind. Only code 0 replaces the list with the response data. Any exception during parsing
     * shows a generic server-error toast.
     */
    private void setDate(String data) {
        if (mReleanceBeanes.size() != 0){
            mReleanceBeanes.clear();
        }
        try {
            Gson gson = new Gson();
            JsonModel10 jsonModel10 = gson.fromJson(data, JsonModel10.class);
            int code = jsonModel10.code;
            String msg = jsonModel10.msg;
            switch (code) {
                case 0:
                    mReleanceBeanes = jsonModel10.data;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ToastUtils.show(getActivity(), "服务器出错了！");
        }
    }

    /**
     * Asks for whatever permissions the helper reports as not yet granted, using request code 100.
     * If nothing is missing, no request is made.
     */
    private void initPermission() {
        String[] camearList = CheckPermissionUtils.checkPermission(getActivity());
        if (camearList.length != 0) {
            ActivityCompat.requestPermissions(getActivity(), camearList, 100);
        }
    }

    /**
     * Registers the fragment as the click listener for every tile except scan, which initView
     * wires through the permission-checked listener instead.
     */
    private void initListenIn() {
        scrollView.setTranslucentListener(this);
        llPayment.setOnClickListener(this);
        llReceivables.setOnClickListener(this);
        ivPersonalMune.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        llStoreManagement.setOnClickListener(this);
        llCommodityManagement.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        llEmployeeManagement.setOnClickListener(this);
        llSalesManagement.setOnClickListener(this);
        llInventoryManagement.setOnClickListener(this);
        llStatistics.setOnClickListener(this);
        llMore.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        flPersonalNews.setOnClickListener(this);
    }

    /**
     * Runs on every resume, so preference changes made in other screens, such as a new shop name
     * or logo, show up when the user returns. It also restarts the banner and swaps in a new scan
     * listener each time.
     */
    private void initView(View view) {
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        shopId = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        shopName = (String) SharedPreferencesUtils.getParam(getActivity(), "org_name", "");
        // The IMPACT.TTF asset is loaded only for the stock number view. The file must exist in
        // assets, or createFromAsset fails.
        Typeface impact = Typeface.createFromAsset(getActivity().getAssets(), "IMPACT.TTF");
         tvNumber.setTypeface(impact);
        ll_scan = (LinearLayout) view.findViewById(R.id.ll_scan);
        ll_scan.setOnClickListener(new ButtonOnClickListener(ll_scan.getId()));
        initBanner();
        shop_log = (String) SharedPreferencesUtils.getParam(getActivity(), "shop_log", "");
        // A stored logo of the literal text "null" means no logo, and a fixed remote image is
        // shown instead. Any other value is treated as a path relative to the server root, with a
        // placeholder shown if loading fails.
        if ("null".equals(shop_log)) {
            Picasso.with(getActivity()).load("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1541397492&di=7258c15b843f80c7c68d88565bad231a&src=http://pic1.win4000.com/pic/1/ca/26601292881.jpg").into(ivHead);
        } else {
            Picasso.with(getActivity()).load("https://api.shop.example/" + shop_log).error(R.mipmap.iv_error_head).into(ivHead);
        }
        String property = (String) SharedPreferencesUtils.getParam(getActivity(), "org_name", "");
        tvStoreName.setText(property);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions calls this after it processes a permission result in which some
        // permissions were granted.
        Toast.makeText(getActivity(), "执行onPermissionsGranted()...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "执行onPermissionsDenied()...", Toast.LENGTH_SHORT).show();
        // A settings dialog appears only when the user has chosen not to be asked again. After a
        // plain denial, the next tap on scan asks again through cameraTask.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 当拒绝了授权,并且选中了'不再提示'的时候会走这个方法
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    public void onTranlucent(float alpha) {
        //设置透明度
        rlSearch.setAlpha(alpha);
    }

    /**
     * Reads the integer "data" field and shows it. The null check covers a response that arrives
     * after the view is unbound. A missing or non-integer field raises JSONException, which is
     * printed, and the old number stays on screen.
     */
    public void setGoodsStock(String data) {
       //在售商品
        try {
            JSONObject jsonObject = new JSONObject(data);
            int data1 = jsonObject.getInt("data");
            if (tvNumber != null) {
                tvNumber.setText(String.valueOf(data1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("在售商品", "goodsStock" + data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to EasyPermissions triggers the granted or denied callbacks and, for
        // REQUEST_CAMERA_PERM, the annotated cameraTaskGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 相机权限申请
     */
    public void cameraTask(int id) {
        // With the camera permission already granted, the action runs at once. Otherwise the
        // request is made, and cameraTaskGranted repeats the scan action after the grant.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            // 已经申请过权限，做想做的事
            onClick(id);
        } else {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * EasyPermissions calls this once every permission in a REQUEST_CAMERA_PERM request is
     * granted. It always repeats the scan tile action, whatever id started the request.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    private void cameraTaskGranted() {
        cameraTask(R.id.ll_scan);
    }

    /**
     * 响应点击事件
     *
     * @param id
     */
    private void onClick(int id) {
        // Only the scan id does anything. Other ids passed through cameraTask are ignored.
        switch (id) {
            case R.id.ll_scan:
                //获取二维码
                Intent intent = new Intent(getActivity(), SecondActivity.class);
                // The scan activity is started for a result under REQUEST_CODE, so
                // onActivityResult receives what it decoded.
                intent.putExtra("Scan_code_type", "1");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Keeps the clicked view's id so a click can go through the camera permission check before
     * onClick(int) is dispatched.
     */
    class ButtonOnClickListener implements View.OnClickListener {
        private int buttonId;

        public ButtonOnClickListener(int id) {
            buttonId = id;
        }

        @Override
        public void onClick(View v) {
            cameraTask(buttonId);
        }
    }

    /**
     * The images passed to the banner come from the application class, not from the static list
     * filled just above. Slides change every 5000 ms.
     */
    private void initBanner() {
        // 循环是由左往右 正常的顺序，轮播图
        List banner = Arrays.asList(getResources().getStringArray(R.array.url));
        images = new ArrayList(banner);
        this.banner.setImages(Appcationn.images)
                .setImageLoader(new GlideImageLoader()) // 加载图片的操作
                .setOnBannerListener(this) // 轮播图的监听
                .setBannerAnimation(Transformer.Default) // 轮播图的效果  可看源码，里面有许多效果，可直接调用
                .setDelayTime(5000) // 轮播图的间隔
                .start(); // 轮播图开始的操作
    }

    @Override
    public void onStart() {
        // 开始轮播 看源码中有pause和stop事件，这里就不做深究了
        super.onStart();
        // Autoplay follows onStart and onStop, so the banner does not advance while the fragment
        // is not visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 暂停轮播
        banner.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {
        // 轮播图的监听事件 position是当前图片的位置
        Toast.makeText(getActivity(), position + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views. Callbacks that arrive later must therefore
        // null-check them, as setGoodsStock does.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Payment, receivables and search all open the same bill activity.
        switch (view.getId()) {
            case R.id.ll_payment://收款
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_receivables://收款
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_store_management://店铺管理
                startActivity(new Intent(getActivity(), StoreManagementActivity.class));
                break;
            case R.id.ll_commodity_management://商品管理
                startActivity(new Intent(getActivity(), CommodityManagementActivity.class));
                break;
            case R.id.ll_photo://照片管理
                startActivity(new Intent(getActivity(), LicenseManagementActivity.class));
                break;
            case R.id.ll_employee_management://员工管理
                startActivity(new Intent(getActivity(), EmployeeManagementActivity.class));
                break;
            case R.id.ll_sales_management://销售管理
                startActivity(new Intent(getActivity(), SalesManagementActivity.class));
                break;
            case R.id.ll_inventory_management://库存管理
                startActivity(new Intent(getActivity(), InventoryManagementActivity.class));
                break;
            case R.id.ll_card_management://进销存管理
                startActivity(new Intent(getActivity(), ManagementWarehousingActivity.class));
                break;
            case R.id.ll_more://更多
                startActivity(new Intent(getActivity(), MoreFunctionsActivity.class));
                break;
            case R.id.search_edit://搜索
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.iv_personal_mune://个人中心
                // The dim overlay is shown before the popup, and the popup's dismiss listener
                // hides it again.
                ivTransparentBackground.setVisibility(View.VISIBLE);
                showPop();
                break;
            case R.id.fl_personal_news:
                //跳转到消息列表
                Intent intent = new Intent(getActivity(), NewsActivity.class);
                // The message list is opened with sendType "2".
                intent.putExtra("sendType", "2");
                startActivity(intent);
                break;
            case R.id.iv_head:
                // The preview receives the full logo address, built with the same server-root
                // prefix as initView. When the stored value is "null", that text becomes part of
                // the address.
                startActivity(new Intent(getActivity(), PreviewPicturesActivity.class).putExtra("img", "https://api.shop.example/" + shop_log));
                break;
            default:
                break;
        }
    }

    /**
     * Requests the first page of system messages (offset 0, limit 10) only to read the unread
     * count, which setNewsDate uses to show or hide the red dot.
     */
    private void initNews() {
        OkGo.<String>get("https://api.shop.example/message/sysMessage/getList")
                .params("a_token", token)
                .params("orgId", shopId)
                .params("offset", 0)
                .params("limit", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setNewsDate(response.body());
                        Log.e("获取消息列表", "response" + response.body());
                    }
                });
    }

    /**
     * The content is built fresh on every open, so the labels reflect the relations and shop name
     * as they are at that moment.
     */
    private void showPop() {
        View contentView = getPopupWindowContentView();
        // 设置PopupWindow的View
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景为透明（框架的还有边角，为了去除有边角的阴影，设置背景为透明，这样看起来看效果最佳）
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 获取PopupWindow上View所占的宽和高
        contentView.measure(0, 0);
        // 算出x轴 方法二：让PopupWindow的x轴等于（PopupWindow的width减去显示PopupWindow的View的width）/2即可居中
        int xOffset = ivPersonalMune.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
        // 显示PopupWindow 并且y轴偏移10px
        mPopupWindow.showAsDropDown(ivPersonalMune, xOffset, 10);
        // Dismissing by any route, whether a menu item or a touch elsewhere, hides the overlay
        // shown in onClick.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTransparentBackground.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取PopupWindow上的View
     */
    private View getPopupWindowContentView() {
        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The layout is inflated with no parent because the PopupWindow supplies its own
        // container.
        View popupContent = inflater.inflate(R.layout.view_personal_shop_menu, null);
        // 控件的点击监听
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_shop:
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_add_shop:
                        // Add-shop leaves the popup open. setUserDate or getIsOrNoCreat closes it
                        // only when the create-shop screen is opened.
                        getUserInfo();
                        break;
                    case R.id.tv_my_code:
                        Intent intent = new Intent(getActivity(), ShopOrCodeActivity.class);
                        startActivity(intent);
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        break;
                    case R.id.realence_brand:
                        // A non-empty brand means a brand is already linked, so the clearing
                        // activity gets its relation id and name. Otherwise the linking activity
                        // opens.
                        if (!"".equals(brand) && brand != null) {
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            Intent intent1 = new Intent(getActivity(), ClearReleanceBrandActivity.class);
                            intent1.putExtra("brandId",brandReleanceId);
                            intent1.putExtra("brand",brand);
                            startActivity(intent1);
                        } else {
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            startActivity(new Intent(getActivity(), RelevanceBrandActivity.class));
                        }
                        break;
                    case R.id.realence_location:
                        // The place entry follows the brand logic, and also passes the review
                        // state to the clearing activity.
                        if (!"".equals(plance) && plance != null) {
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            Intent intent1 = new Intent(getActivity(), ClearReleancePlaceActivity.class);
                            intent1.putExtra("placeId",planceReleanceId);
                            intent1.putExtra("plance",plance);
                            intent1.putExtra("placeCheckState",placeCheckState);
                            startActivity(intent1);
                        } else {
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            startActivity(new Intent(getActivity(), ReleanceShiCActivity.class));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        popupContent.findViewById(R.id.tv_shop).setOnClickListener(listener);
        popupContent.findViewById(R.id.tv_add_shop).setOnClickListener(listener);
        popupContent.findViewById(R.id.tv_my_code).setOnClickListener(listener);
        popupContent.findViewById(R.id.realence_brand).setOnClickListener(listener);
        popupContent.findViewById(R.id.realence_location).setOnClickListener(listener);
        // Scans every relation. Type 1 fills the place fields and type 2 fills the brand fields,
        // and other types are skipped. If several entries share a type, the last one wins.
        if (mReleanceBeanes.size() != 0){
            for (ReleanceBean releanceBean : mReleanceBeanes) {
                switch (releanceBean.relationType){
                    case 1:
                        plance = releanceBean.orgName;
                        planceReleanceId= releanceBean.id;
                        placeCheckState =releanceBean.checkState;
                        break;
                    case 2:
                        brand = releanceBean.codeName;
                        brandReleanceId= releanceBean.id;
                        break;
                    default:
                        break;
                }
            }
        }

        // The brand label keeps its layout text unless a brand name was found.
        if (!("").equals(brand)& brand != null){
            ((TextView)popupContent.findViewById(R.id.realence_brand)).setText(brand);
        }

        if ((!("").equals(plance)) && plance != null) {
            // The place label gets a review-state suffix only for states 10, 20 and 30. With any
            // other state, the label keeps its layout text even when a place is linked.
            switch (placeCheckState){
                case 10:
                    ((TextView)popupContent.findViewById(R.id.realence_location)).setText(plance+" (未审核)");
                    break;
                case 20:
                    ((TextView)popupContent.findViewById(R.id.realence_location)).setText(plance+" (已审核)");
                    break;
                case 30:
                    ((TextView)popupContent.findViewById(R.id.realence_location)).setText(plance+" (审核不通过)");
                    break;
                    default:
                        break;
            }
        }

        // Shows the stored shop name in place of the layout's default text.
        if (!("").equals(shopName)& shopName != null){
            ((TextView)popupContent.findViewById(R.id.tv_shop)).setText(shopName);
        }

        SwitchButton switchButton = (SwitchButton) popupContent.findViewById(R.id.switch_button);
        // The switch starts checked. Its listener only shows the new state in a toast.
        switchButton.setChecked(true);
        switchButton.toggle(true);//switch with animation
        switchButton.setEnabled(true);
        switchButton.setEnableEffect(true);

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Toast.makeText(getActivity(), "isChecked"+isChecked, Toast.LENGTH_SHORT).show();
            }
        });
        return popupContent;
    }

    /**
     * 二维码扫描
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only scan results are handled. A null intent or null extras ends handling with no
        // message.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // Result type 1 carries the decoded text, and type 2 means decoding failed.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.e("解析二维码", "result" + result);
                    // 没有查询参数的二维码无法识别
                    if (result == null || result.indexOf("?") < 0 || result.indexOf("=") < 0) {
                        Toast.makeText(getActivity(), "未识别二维码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The address before "?" picks the target, and the value after the first "="
                    // up to the next "&" becomes the shipment id. For example, "A?id=42&x=1" gives
                    // base "A" and shipment id "42".
                    String substring = result.substring(0, result.indexOf("?"));
                    String shipment_id = result.substring(result.indexOf("=")).split("&")[0].replace("=", "");
                    Log.e("解析二维码", "substring" + substring);
                    Log.e("解析二维码", "shipment_id" + shipment_id);
                    // Only one base address is recognized. Any other scanned address gets the
                    // unrecognized toast.
                    switch (substring) {
                        case "http://api.shop.example/qrcode/queryStockRecord":
                            //条码扫描、二维码扫描
                            startActivity(new Intent(getActivity(), PrintInformationActivity.class).putExtra("shipment_id", shipment_id));
                            break;
                        default:
                            Toast.makeText(getActivity(), "未识别二维码", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Loads the current user's profile so setUserDate can decide whether add-shop may proceed.
     */
    public void getUserInfo() {
        OkGo.<String>get("https://api.shop.example/getUserIfoByToken")
                .params("a_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("个人信息", response.body());
                        setUserDate(response.body());
                    }
                });
    }

    /**
     * On code 0 it reads roleType and authenStatus with optInt, so a missing field counts as 0.
     * Status 10 and 30 open a dialog whose confirm button leads to real-name authentication.
     * Status 40 opens a dialog with only the cancel button. Status 20 routes by role. Any other
     * status, including 0, goes straight to the real-name screen. Codes -1 and 500 send the user
     * back to login and finish the host activity.
     */
    public void setUserDate(String data) {
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case 0:  // 0      成功
                    JSONObject data1 = object.getJSONObject("data");
                    //获取用户角色信息
                    roleType = data1.optInt("roleType");
                    //获取用户实名认证身份信息
                    int authenStatus = data1.optInt("authenStatus");
                    switch (authenStatus) {
                        case 10:// 10  未认证
                            showCustomDialog("实名认证", "进入店铺前,需要先实名认证！", "暂不认证", "去认证");
                            break;
                        case 20:// 20  认证通过
                            // Roles 10, 20, 30 and 50 open shop creation at once. Role 40 first
                            // asks the server through getIsOrNoCreat. Other roles do nothing.
                            switch (roleType) {
                                case 10:
                                    startActivity(new Intent(getActivity(), CreatShopActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                case 20:
                                    startActivity(new Intent(getActivity(), CreatShopActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                case 30:
                                    startActivity(new Intent(getActivity(), CreatShopActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                case 40:
                                    getIsOrNoCreat();
                                    break;
                                case 50:
                                    startActivity(new Intent(getActivity(), CreatShopActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 30:// 30   审核不通过
                            showCustomDialog("实名认证", "审核不通过！", "暂不认证", "去认证");
                            break;
                        case 40:// 40  审核中
                            showCustomDialog("实名认证", "您的证件正在审核,请等待", "取消", "");
                            break;
                        default:
                            startActivity(new Intent(getActivity(), RealNameAuthActivity.class));
                            break;
                    }
                    break;
                case -1 :
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the dialog last shown, so its button listeners can dismiss it.
     */
    AlertDialog dialog;

    /**
     * 自定义的dialog
     */
    public void showCustomDialog(String title, String content, String cancel, String comfirm) {
        //自定义dilaog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View myLayout = View.inflate(getActivity(), R.layout.custom_dialog, null);
        builder.setView(myLayout);
        builder.setCancelable(true);
        ((TextView) myLayout.findViewById(R.id.title)).setText(title);
        ((TextView) myLayout.findViewById(R.id.dialog_edit)).setText(content);
        Button btn_cancel = (Button) myLayout.findViewById(R.id.btn_cancel);
        Button btn_comfirm = (Button) myLayout.findViewById(R.id.btn_comfirm);
        btn_cancel.setText(cancel);
        btn_comfirm.setText(comfirm);
        // An empty caption hides that button. The status-40 call passes an empty confirm caption,
        // which leaves only cancel.
        if ("".equals(cancel)) {
            btn_cancel.setVisibility(View.GONE);
        }
        if ("".equals(comfirm)) {
            btn_comfirm.setVisibility(View.GONE);
        }
        // The listeners read the dialog field when clicked, which happens after the assignment
        // below, so setting them before create() still works.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm always opens the real-name screen, whatever title or content the dialog
                // shows.
                startActivity(new Intent(getActivity(), RealNameAuthActivity.class));
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks whether the user is a clerk and stores the answer under "isOrNo". A false answer opens
     * shop creation and closes the menu, and a true answer shows a toast refusing creation.
     * Non-zero codes are ignored, and a parse error shows a toast that the profile could not be
     * loaded.
     */
    private void getIsOrNoCreat() {
        OkGo.<String>get("https://api.shop.example//user/isClerk")
                .params("a_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e("返回数据", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = (String) jsonObject.get("msg");
                            int code = (int) jsonObject.get("code");
                            if (code == 0) {
                                boolean data = jsonObject.getBoolean("data");
                                SharedPreferencesUtils.setParam(getActivity(), "isOrNo", data);
                                if (!data) {
                                    Intent intent = new Intent(getActivity(), CreatShopActivity.class);
                                    startActivity(intent);
                                    mPopupWindow.dismiss();
                                } else {
                                    Toast.makeText(getActivity(), "店员不可以创建经营主体", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            ToastUtils.show(getActivity(), "个人信息获取失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the red dot when the "noRead" count is non-zero and hides it at zero. Error codes
     * follow the same handling as setUserDate.
     */
    public void setNewsDate(String data) {
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case 0:  // 0      成功
                    int ntReadCount = (int) object.get("noRead");
                    if (ntReadCount == 0) {
                        ivPersonalPiont.setVisibility(View.GONE);
                    } else {
                        ivPersonalPiont.setVisibility(View.VISIBLE);
                    }
                    break;
                case -1 :
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the shop-state polling loop on the main thread.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.i("after", "循环中");
                    // The next tick is queued 100000 ms (100 s) ahead before the request goes out,
                    // so the loop keeps going whether the request succeeds or fails, until message
                    // 2 or setUpgradk removes it.
                    myHandler.sendEmptyMessageDelayed(1, 100000);
                    initUpgrade();
                    break;
                case 2:
                    Log.i("after", "停止循环");
                    // Removes only ticks that are still queued. A request already in flight still
                    // completes and reaches setUpgradk.
                    myHandler.removeMessages(1);
                    break;
                default:
                    break;
            }

        }
    }

}
