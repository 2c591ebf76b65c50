package com.example.administrator.yszsapplication.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Appcition.Appcationn;
import com.example.administrator.yszsapplication.Bean.ChoiceShopBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.ChoiceShopActivity;
import com.example.administrator.yszsapplication.activity.CreatShopAgreementActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.NewsActivity;
import com.example.administrator.yszsapplication.activity.PrintInformationActivity;
import com.example.administrator.yszsapplication.activity.RealNameAuthActivity;
import com.example.administrator.yszsapplication.activity.SecondActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.CheckPermissionUtils;
import com.example.administrator.yszsapplication.utils.GlideImageLoader;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.MyScrollView;
import com.example.administrator.yszsapplication.viewutils.TranslucentListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonIndexFragment extends Fragment implements OnBannerListener, View.OnClickListener,TranslucentListener{

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.iv_personal_mune)
    ImageView ivPersonalMune;
    @BindView(R.id.iv_personal_piont)
    ImageView ivPersonalPiont;
    @BindView(R.id.fl_personal_news)
    FrameLayout flPersonalNews;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.web_index)
    WebView webIndex;
    @BindView(R.id.rl_home_search)
    RelativeLayout rlHomeSearch;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.sv_my_home)
    MyScrollView svMyHome;
    Unbinder unbinder;
    private PopupWindow mPopupWindow;
    private int roleType;
    AlertDialog dialog;
    AlertDialog creatshopdialog;
    private String token,id;
    public static final int REQUEST_CODE = 111;
    /**
     * RequestCode 相机权限 请求码
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    @BindView(R.id.iv_transparent_background)
    ImageView ivTransparentBackground;
    //初始化图片资源
    public static List<?> images = new ArrayList<>();
    Boolean checkState= false;
    private List<ChoiceShopBean.DataBean.RowsBean> rows = new ArrayList<>();
    private String  msg;
    private boolean checked;

    public PersonIndexFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_person_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initDate();
        initListenIn();
        //判断相机权限 动态请求
        initPermission();
        return view;
    }

    /**
     * 判断相机权限 动态请求
     */
    private void initPermission() {
        String permissions[] = CheckPermissionUtils.checkPermission(getActivity());
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 100);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * 相机权限-after 要定义在动态请求后面，请求成功后点击跳至指定界面
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask(View v) {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            // 有相机权限，操作
            // Have permission, do the thing!
            onClick(v);
        } else {
            // 请求相机权限
            EasyPermissions.requestPermissions(this,
                    "需要请求camera权限",
                    REQUEST_CAMERA_PERM,
                    Manifest.permission.CAMERA);
        }
    }

    private void initView(View view) {
        token = (String) SharedPreferencesUtils.getParam(getActivity(),"TOKEN","");
        //获取储存的id
        id = (String) SharedPreferencesUtils.getParam(getActivity(),"id","");
    }

    private void initBanner() {
        // 加载图片url 赋值构造器
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.url));
        images = new ArrayList<>(list);
        banner.setImages(Appcationn.images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(5000)
                .start();
    }

    private void initDate() {
        initBanner();


    }

    private void initListenIn() {
        scrollView.setTranslucentListener(this);
        ivPersonalMune.setOnClickListener(this);
        searchEdit.setOnClickListener(this);

        flPersonalNews.setOnClickListener(this);

        svMyHome.setTranslucentListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initNews();
    }

    private void initNews() {
        OkGo.<String>get("https://api.shop.example/message/sysMessage/getList")
                .params("a_token",token)
                .params("offset", 0)
                .params("limit", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       setNewsDate(response.body());
                        Log.e("获取消息列表","response"+response.body());
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();

    }

    @Override
    public void OnBannerClick(int position) {
        System.out.println(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_personal_mune:
                ivTransparentBackground.setVisibility(View.VISIBLE);
                showPop();
                break;

            case R.id.fl_personal_news:
                Intent intent = new Intent(getActivity(), NewsActivity.class);
                intent.putExtra("sendType", "1");
                startActivity(intent);
                break;

        }
    }

    //展示PopupWindown 的方法
    private void showPop() {

        //获取需要在PopuWindow内显示的视图
        View view = getPopupWindowContentView();
        //创建特定大小的PopupWindow
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //Just a way to set Background null ,or you can find another
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        //Method needed
        view.measure(0, 0);

        //计算使PopupWindow 位于点击的button的正中央的偏移量
        int widthHalf = ivPersonalMune.getWidth() / 2;
        int popHalf = view.getMeasuredWidth() / 2;
        //根据两个常量调整PopuWindow的位置（使PopuWindow显示在正中央）
        int offSet = widthHalf - popHalf;
        mPopupWindow.showAsDropDown(ivPersonalMune, offSet, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTransparentBackground.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获得特定的popupWindow的视图
     *
     * @return view
     */
    private View getPopupWindowContentView() {

        //建立视图
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_personal_index_show, null);

        //设置点击监听
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.personal_creat_shop:
                        getUserInfo();

                        break;
                    case R.id.personal_fuk:
                        mPopupWindow.dismiss();
                        break;
                    case R.id.personal_zxing_two:
                        initShopDate();
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.personal_creat_shop).setOnClickListener(listener);
        view.findViewById(R.id.personal_zxing_two).setOnClickListener(listener);
        view.findViewById(R.id.personal_fuk).setOnClickListener(listener);

        return view;
    }

    private void initShopDate() {
        OkGo.<String>get("https://api.shop.example/myshopList")
                .params("a_token",token)
                .params("offset", 0)
                .params("limit", 100)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("店铺","店铺"+response.body());
                       setShopDate(response.body());
                    }
                });
    }

    public void getUserInfo() {
        OkGo.<String>get("https://api.shop.example/getUserIfoByToken")
                .params("a_token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("个人信息",response.body());
                        setDate(response.body());
                    }
                });
    }

    public void setDate(String con) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(con);
            String msg = (String) jo.get("msg");
            Integer code = (Integer) jo.get("code");
            switch (code) {
                case 0:
                    JSONObject data = jo.getJSONObject("data");
                    roleType = data.optInt("roleType");
                    int authenStatus = data.optInt("authenStatus");
                    switch (authenStatus) {
                        case 10://10-未认证
                            showCustomDialog("实名认证","进入店铺前,需要先实名认证！","暂不认证","去认证");
                            break;
                        case 20://20-已认证
                            switch (roleType) {
                                case 10:
                                    startActivity(new Intent(getActivity(), CreatShopAgreementActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                case 20:
                                    startActivity(new Intent(getActivity(), CreatShopAgreementActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                case 30:
                                    startActivity(new Intent(getActivity(), CreatShopAgreementActivity.class));
                                    mPopupWindow.dismiss();
                                    break;
                                case 40://店员
                                    //判断当前用户是否是店员
                                    getIsOrNoCreat();
                                    break;
                                case 50:
                                    startActivity(new Intent(getActivity(), CreatShopAgreementActivity.class));
                                    mPopupWindow.dismiss();
                                    break;

                                default:

                                    break;

                            }

                            break;
                        case 30://30-审核不通过
                            showCustomDialog("实名认证","审核不通过！","暂不认证","去认证");
                            break;
                        case 40://40-审核中
                            showCustomDialog("实名认证","您的证件正在审核,请等待","取消","");
                            break;
                        default:
                            startActivity(new Intent(getActivity(), RealNameAuthActivity.class));
                            break;
                    }
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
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
            //个人信息获取失败
            e.printStackTrace();
        }


    }

    public void showCustomDialog(String title,String context,String posi,String neg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = View.inflate(getActivity(), R.layout.custom_dialog, null);

        builder.setView(view);

        // 设置是否可以取消，点击返回键和外部有效
        builder.setCancelable(true);

        TextView tv_title = view.findViewById(R.id.title);

        tv_title.setText(title);

        TextView dialog_edit = view.findViewById(R.id.dialog_edit);

        dialog_edit.setText(context);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        Button btn_comfirm = view.findViewById(R.id.btn_comfirm);

        btn_cancel.setText(posi);

        btn_comfirm.setText(neg);

        if ("".equals(posi)){
            btn_cancel.setVisibility(View.GONE);
        }

        if ("".equals(neg)){
            btn_comfirm.setVisibility(View.GONE);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                dialog.dismiss();

            }

        });

        btn_comfirm.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
               startActivity(new Intent(getActivity(), RealNameAuthActivity.class));

                dialog.dismiss();

            }

        });

        dialog = builder.create();

        dialog.show();

    }

    @Override
    public void onTranlucent(float f) {
        rlHomeSearch.setAlpha(f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                //处理扫描结果（在界面上显示）
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        Log.e("解析二维码","result"+result);
                        // 不含参数的二维码无法识别
                        if (result == null || result.indexOf("?") < 0 || result.indexOf("=") < 0) {
                            Toast.makeText(getActivity(), "未识别二维码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int i = result.indexOf("?");
                        String url = result.substring(0, i);
                        int id = result.indexOf("=");
                        String substring2 = result.substring(id);
                        String shipment_id = substring2.replace("=", "");

                        Log.e("解析二维码","substring"+url);
                        Log.e("解析二维码","shipment_id"+shipment_id);

                        switch (url){
                            case "http://api.shop.example/qrcode/queryStockRecord":
                                //出货单二维码
                                startActivity(new Intent(getActivity(),PrintInformationActivity.class).putExtra("shipment_id",shipment_id));
                                break;
                                default:
                                    Toast.makeText(getActivity(), "未识别二维码", Toast.LENGTH_SHORT).show();
                                    break;
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case REQUEST_CAMERA_PERM:
                Toast.makeText(getActivity(), "从设置页面返回...", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * 判断当前用户是否为店员
     */
    private void getIsOrNoCreat() {

        OkGo.<String>get("https://api.shop.example//user/isClerk")
                .params("a_token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e("返回数据",response.body());
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(response.body());
                            String msg = (String) jo.get("msg");
                            Integer code = (Integer) jo.get("code");
                            if (code == 0) {
                                boolean data1 = (boolean) jo.getBoolean("data");
                                SharedPreferencesUtils.setParam(getActivity(),"isOrNo",data1);
                                if (data1==false){
                                    Intent intent = new Intent(getActivity(), CreatShopAgreementActivity.class);
                                    startActivity(intent);
                                    mPopupWindow.dismiss();
                                }else {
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

    public void setShopDate(String result) {
        rows.clear();
        JSONObject jo = null;
        try {
            jo = new JSONObject(result);
            String msg = (String) jo.get("msg");
            Integer code = (Integer) jo.get("code");
            switch (code) {
                case 0:
                    //解析处理数据

                    ChoiceShopBean bean = new Gson().fromJson(result, ChoiceShopBean.class);
                    rows.addAll(bean.getData().getRows());
                    checkState = false;
                    //循环遍历数据，判断是否有待审核的店铺，有->提示，无->正常
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getCheckState() == 20) {
                            checkState = true;
                        }
                    }
                    if (checkState) {
                        showShopDialog("扫一扫","选择扫码身份","个人扫码","店铺扫码");
                    } else {
                        Intent intent = new Intent(getActivity(), SecondActivity.class);
                        intent.putExtra("Scan_code_type", "2");
                        startActivityForResult(intent, REQUEST_CODE);
                        mPopupWindow.dismiss();

                    }

                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);

                    break;
                case -1:

                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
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

    public void showShopDialog(String title,String context,String posi,String neg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = View.inflate(getActivity(), R.layout.custom_dialog, null);

        builder.setView(view);

        // 设置是否可以取消，点击返回键和外部有效
        builder.setCancelable(true);

        TextView tv_title = view.findViewById(R.id.title);

        tv_title.setText(title);

        TextView dialog_edit = view.findViewById(R.id.dialog_edit);

        dialog_edit.setText(context);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        Button btn_comfirm = view.findViewById(R.id.btn_comfirm);

        btn_cancel.setText(posi);

        btn_comfirm.setText(neg);

        if ("".equals(posi)){
            btn_cancel.setVisibility(View.GONE);
        }

        if ("".equals(neg)){
            btn_comfirm.setVisibility(View.GONE);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SecondActivity.class);
                intent.putExtra("Scan_code_type", "2");
                startActivityForResult(intent, REQUEST_CODE);
                mPopupWindow.dismiss();
                dialog.dismiss();
            }

        });

        //跳转至选择店铺界面,重新选择店铺/添加店铺

        btn_comfirm.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoiceShopActivity.class);
                startActivity(intent);
                mPopupWindow.dismiss();
                dialog.dismiss();

            }

        });

        dialog = builder.create();

        dialog.show();

    }


    public void setNewsDate(String result) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(result);
            String msg = (String) jo.get("msg");
            Integer code = (Integer) jo.get("code");
            switch (code) {
                case 0:
                    Integer no = (Integer) jo.get("noRead");

                    if (no == 0) {
                        ivPersonalPiont.setVisibility(View.GONE);
                    } else {
                        ivPersonalPiont.setVisibility(View.VISIBLE);
                    }


                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);

                    break;
                case -1:
                    if (getActivity() == null) {
                        break;
                    }

                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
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

    public void showCreatShopDialog(String title,String context,String posi,String neg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = View.inflate(getActivity(), R.layout.creatshop_custom_dialog, null);

        builder.setView(view);

        // 设置是否可以取消，点击返回键和外部有效
        builder.setCancelable(true);

        TextView tv_title = view.findViewById(R.id.title);

        tv_title.setText(title);

        TextView dialog_edit = view.findViewById(R.id.dialog_edit);

        dialog_edit.setText(context);

        TextView tv_agree = view.findViewById(R.id.user_agreement);

        CheckBox checkbox = view.findViewById(R.id.checkbox);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        Button btn_comfirm = view.findViewById(R.id.btn_comfirm);

        btn_cancel.setText(posi);

        btn_comfirm.setText(neg);

        if ("".equals(posi)){
            btn_cancel.setVisibility(View.GONE);
        }

        if ("".equals(neg)){
            btn_comfirm.setVisibility(View.GONE);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                creatshopdialog.dismiss();

            }

        });

        btn_comfirm.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View  v) {
                startActivity(new Intent(getActivity(), RealNameAuthActivity.class));

                creatshopdialog.dismiss();

            }

        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RealNameAuthActivity.class));

            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //判断复选框状态，做相应的操作
                checked = isChecked;

            }
        });

        creatshopdialog = builder.create();

        creatshopdialog.show();

    }
}
