/*
 * Screen for entering or editing a commodity. It fills dropdowns from fixed lists and from
 * code-list requests, lets the user pick a category, brand, origin and photos, and posts every
 * field in one form request. Start-up reads the login token, user id, default origin and launch
 * extras, then fires the storage-condition and basic-unit requests. The basic-unit reply fetches
 * specifications, picks the save or update address from the launch mode and, when editing, loads
 * the existing commodity. Picker screens report back through onActivityResult and spinner choices
 * through onItemSelected; both write into fields that CommodityAddition sends at submit time.
 * Photos are uploaded as soon as they are chosen, and only their server file names are submitted.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.GoodsstoreBean;
import com.example.administrator.yszsapplication.Bean.GoodsunitBean;
import com.example.administrator.yszsapplication.Bean.Specifications;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the category, brand and origin rows. Listens for item choices on the
 * spinners that register it. The chosen codes land in plain fields that the network callbacks and
 * UI handlers share and that CommodityAddition reads when the form is submitted.
 */
public class ProductionCommodityActivity extends TopBarBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.ed_goods_name)
    EditText edGoodsName;
    @BindView(R.id.tv_goods_brand)
    TextView tvGoodsBrand;
    @BindView(R.id.spinner_goods_level)
    NiceSpinner spinnerGoodsLevel;
    @BindView(R.id.tv_addressed)
    TextView tvAddressed;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_valid_time)
    EditText edValidTime;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;
    @BindView(R.id.spinner_storage_condition)
    NiceSpinner spinnerStorageCondition;
    @BindView(R.id.rl_loss)
    RelativeLayout rlLoss;
    @BindView(R.id.ed_loss_rate)
    EditText edLossRate;
    @BindView(R.id.spinner_time_unit)
    NiceSpinner spinnerTimeUnit;
    @BindView(R.id.ed_goods_tag)
    EditText edGoodsTag;

    @BindView(R.id.spinner_basic_unit)
    NiceSpinner spinnerBasicUnit;
    @BindView(R.id.spinner_specifications)
    NiceSpinner spinnerSpecifications;
    @BindView(R.id.ed_specifications)
    EditText edSpecifications;
    @BindView(R.id.ed_net_content)
    EditText edNetContent;
    @BindView(R.id.bt_add)
    Button btAdd;


    private ShowImageAdapter showImageAdapter;


    String goodsLevel = "";//商品等级

    /**
     * Server value for the validity unit: "year", "month" or "day". CommodityAddition maps the
     * chosen spinner label onto it, and setModifyDate sets it from a loaded commodity. It starts
     * as "year", which matches the first time-unit label.
     */
    String time_type = "year";

    /**
     * Code number, not the label, of the chosen storage condition. Empty means nothing is chosen
     * yet, and settGoodsstore then defaults to the first entry. When setModifyDate fills it from a
     * loaded commodity, settGoodsstore keeps the displayed label instead.
     */
    String storage_condition = "";
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.rl_specificationsarr)
    RelativeLayout rlSpecificationsarr;
    @BindView(R.id.tv_selective_classification)
    TextView tvSelectiveClassification;
    String basic_unit = "";//基本单位
    String goodsSpecCode = "";//商品规格代码
    @BindView(R.id.rl_commodity_origin)
    RelativeLayout rlCommodityOrigin;
    @BindView(R.id.rl_commodity_grade)
    RelativeLayout rlCommodityGrade;
    @BindView(R.id.spinner_net_content)
    NiceSpinner spinnerNetContent;
    @BindView(R.id.rl_net_content)
    RelativeLayout rlNetContent;

    private String goodsWeight = "";//商品净含量
    private String goodsWeightUnit = "";//商品净含量单位

    /**
     * Labels for the validity-unit spinner. initDate must fill this list before initListenIn
     * attaches it, otherwise the spinner would be handed null.
     */
    private ArrayList<String> time_unit;
    int maxSelectNum = 9;//选择最大数量
    /**
     * Handles taps in the photo grid. A position equal to the list size is the add slot: it opens
     * the gallery for compressed images, capped at the remaining room. For example, with 4 photos
     * and a maximum of 9 it allows 5 more. The result returns under request code 188. Any other
     * position opens a preview of that photo's address.
     */
    ShowImageAdapter.OnPickerListener onpickerlistener = new ShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            if (position == testReportList.size()) {
                //添加图片
                PictureSelector.create(ProductionCommodityActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(maxSelectNum - testReportList.size())
                        .forResult(188);
            } else {
                //预览
                startActivity(new Intent(ProductionCommodityActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img", testReportList.get(position)));
            }
        }
    };
    /**
     * Login token read from preferences in initView and sent as a_token on every request here.
     * initView must therefore run before any request method.
     */
    private String token;
    /**
     * Logged-in user id from preferences. It is posted as both organizationId and shopId, and it
     * is copied into orgId for production entries with dataFrom 1.
     */
    private String id;


    /**
     * Origin fields. They are first loaded from the stored default address, then replaced by the
     * address picker result or by a loaded commodity. The names and codes are posted exactly as
     * they stand at submit time.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String provinceCode;
    private String cityCode;
    private String areaCode;


    //添加or生产跳转判断信息
    private int isProduction;
    /**
     * Launch extras, 0 when absent. isProduction and dataFrom together decide whether the user's
     * own id becomes the supplier id. isPrepackaging switches the validity label and the loss-rate
     * row in initView.
     */
    private int dataFrom;
    private int isPrepackaging;
    /**
     * Id of the commodity being edited or loaded. It starts empty, is replaced by the launch extra
     * (which may be null), and can be replaced again by ids returned from the category or brand
     * pickers. It is posted as id and used by modifyCommodity.
     */
    private String commodity_id = "";
    /**
     * Launch mode. The text "modify" selects the update address, retitles the screen and loads the
     * commodity. Any other value selects the save address and enables the category and brand
     * pickers.
     */
    private String add_type;

    //选择品牌号
    private String codeNumber;
    /**
     * Brand name paired with codeNumber. Both come back from the category or brand picker and are
     * posted as goodsBrand and goodsBrandNum.
     */
    private String codeName;

    private String goodsUnitName = "";//基本单位名称
    private String goodsSpecName = "";//商品规格名称

    /**
     * Supplier id posted as both shopSupplierId and supplierId, and passed to the brand picker. It
     * is set from the user id in settGoodsunit for production entries, or from shopSupplierId of a
     * loaded commodity.
     */
    private String orgId = "";
    /**
     * Stays empty unless a loaded commodity carries a shopGoodsInfoId other than the text "null".
     */
    private String shopGoodsInfoId = "";

    /**
     * Binds the views first, because all three setup steps touch bound widgets. The order then
     * matters: initView reads the token that initDate's requests send, and initDate builds the
     * time-unit list that initListenIn attaches.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        this.setTitle("商品添加", "#000000", R.color.white);
        this.setTitleBack(true);

        initView();
        initDate();
        initListenIn();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_production_commodity;
    }

    /**
     * Wires the origin row, the time-unit spinner and a three-column photo grid backed by
     * testReportList. The category and brand rows are wired later, by settGoodsunit, and only in
     * add mode.
     */
    private void initListenIn() {
        rlCommodityOrigin.setOnClickListener(this);

        spinnerTimeUnit.attachDataSource(time_unit);
        spinnerTimeUnit.setOnItemSelectedListener(this);


        rvCommodityPictures.setLayoutManager(new GridLayoutManager(ProductionCommodityActivity.this, 3));
        showImageAdapter = new ShowImageAdapter(ProductionCommodityActivity.this);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);


        spinnerSpecifications.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String db=spinnerSpecifications.getText().toString().trim();

            }
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });
    }

    /**
     * Fills the fixed dropdowns and starts the two code-list requests. Those requests return
     * asynchronously, so the storage and unit spinners stay empty until settGoodsstore and
     * settGoodsunit run.
     */
    private void initDate() {

        initGoodsWeight();//净含量


        initGoodsLevel();//商品等级

        initGoodsstore();//存储条件

        initGoodsunit();//基本单位

        time_unit = new ArrayList<>();//时间单位
        time_unit.add("年");
        time_unit.add("月");
        time_unit.add("天");
    }

    /**
     * Net-content unit choices. The chosen label text itself is what gets posted as
     * goodsWeightUnit.
     */
    private void initGoodsWeight() {
        ArrayList<String> goodsweight = new ArrayList<>();//净含量单位
        goodsweight.add("ml");
        goodsweight.add("L");
        goodsweight.add("g");
        goodsweight.add("kg");
        spinnerNetContent.attachDataSource(goodsweight);//净含量单位
    }

    /**
     * Fetches the basic-unit code list. Its reply drives the rest of start-up through
     * settGoodsunit: the first specification request, the choice of submit address and, in edit
     * mode, the detail load.
     */
    private void initGoodsunit() {
        GetRequest<String> post = OkGo.get("https://jk.example/setting/code/applist?");
        post
                .params("a_token", token)
                .params("dataType", "goodsunit")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品单位", "body" + response.body());
                        String body = response.body();
                        settGoodsunit(body);
                    }
                });
    }


    /**
     * Fetches the storage-condition code list for settGoodsstore. It runs alongside the basic-unit
     * request, so in edit mode its reply may arrive before or after the commodity details.
     */
    private void initGoodsstore() {
        GetRequest<String> post = OkGo.get("https://jk.example/setting/code/applist?");
        post
                .params("a_token", token)
                .params("dataType", "goodsstore")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("存储条件", "body" + response.body());
                        String body = response.body();
                        settGoodsstore(body);
                    }
                });
    }

    /**
     * The first entry is a placeholder that CommodityAddition refuses. The label of the chosen
     * level is posted as is and also mapped to the three certification flags.
     */
    private void initGoodsLevel() {
        ArrayList<String> goodslevel = new ArrayList<>();//商品等级
        goodslevel.add("请选择");
        goodslevel.add("普通食品");
        goodslevel.add("无公害食品");
        goodslevel.add("绿色食品");
        goodslevel.add("有机食品");
        spinnerGoodsLevel.attachDataSource(goodslevel);
    }

    /**
     * Loads the session and default origin from preferences, then reads the launch extras.
     * isPrepackaging 0 shows the best-before label and hides the loss-rate row. isPrepackaging 1
     * shows the shelf-life label and the row. Any other value leaves the layout as inflated.
     */
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "id", "");


        province = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_province", "");
        provinceCode = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_provinceCode", "");
        city = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_city", "");
        cityCode = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_cityCode", "");
        area = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_area", "");
        areaCode = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_areaCode", "");
        address = (String) SharedPreferencesUtils.getParam(ProductionCommodityActivity.this, "dp_address", "");

        // The origin label uses the province-city-area format, the same format the address picker
        // result and the detail load produce.
        tvAddress.setText(province + "-" + city + "-" + area);
        edAddress.setText(address);
        Intent intent = getIntent();
        isProduction = intent.getIntExtra("isProduction", 0);//是否地头
        dataFrom = intent.getIntExtra("dataFrom", 0);
        isPrepackaging = intent.getIntExtra("isPrepackaging", 0);//是否预包装0:非预包装1:预包装
        add_type = intent.getStringExtra("add_type");//修改还是添加
        commodity_id = intent.getStringExtra("commodity_id");
        Log.e("commodity_id", "commodity_id" + commodity_id);

        switch (isPrepackaging) {
            case 0:
                tvTimeUnit.setText("最佳食用期");
                rlLoss.setVisibility(View.GONE);
                break;
            case 1:
                tvTimeUnit.setText("保质期");
                rlLoss.setVisibility(View.VISIBLE);
                break;
        }

    }

    //保存或修改接口
    private String url = "";

    //获取商品详情
    private void modifyCommodity() {
        // Loads one commodity by commodity_id and hands the reply to setModifyDate, which
        // overwrites most form fields.
        GetRequest<String> post = OkGo.get("https://jk.example/goods/app/goodsInfo/get");
        post
                .params("a_token", token)
                .params("id", commodity_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        setModifyDate(body);

                        Log.e("modify", "modify" + body);
                    }
                });
    }

    /**
     * 图片上传
     */
    public void uploadPictures(String picture) {

        // Sends one picked image as base64, using its local path as the file name; type 4 is
        // passed as given. Any exception while building the request, including from
        // encodeBase64File, is printed and that image is skipped. Several images upload at the
        // same time, so they may reach the grid in the order their replies arrive.
        try {
            PostRequest<String> uploadCertificate = OkGo.post("https://jk.example/common/file/appUploadBase64");
            uploadCertificate
                    .params("a_token", token)
                    .params("fileName", picture)
                    .params("type", 4)
                    .params("base64Data", encodeBase64File(picture))
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            Log.e("正在上传中", "" + request);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            setImgDate(body);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed upload is only logged, so that image never reaches
                            // testReportList.
                            super.onError(response);

                            String body = response.body();
                            Log.e("上传失败", "" + body);
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            Log.e("上传进度", "" + progress);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String Whether="0";
    /**
     * Submit handler; getDrawable, used in CommodityAddition, needs API 21. It rebuilds
     * imgArrayList from testReportList on every call, joining addresses with a trailing comma. For
     * example, photos a and b give "a,b,".
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View view) {
        // Net content is read here, but CommodityAddition blanks it again when the specification
        // row is hidden.
        goodsWeight = edNetContent.getText().toString().trim();
        goodsWeightUnit = spinnerNetContent.getText().toString().trim();
        Log.e("goodsWeight", "goodsWeight" + goodsWeight);
        Log.e("goodsWeightUnit", "goodsWeightUnit" + goodsWeightUnit);

        imgArrayList = "";
        String goodsName = edGoodsName.getText().toString().trim();//商品名称
        String addresstext = tvAddress.getText().toString().trim();//产地
        String timeunit = tvTimeUnit.getText().toString().trim();//时间类型
        String validTime = edValidTime.getText().toString().trim();//时间
        for (int i = 0; i < testReportList.size(); i++) {
            imgArrayList += testReportList.get(i) + ",";
        }
        Log.e("imgArrayList", ""+imgArrayList);

        Log.e("testReportList", ""+testReportList);


        // Checks run in this order and stop at the first failure: photos, name, origin, validity.
        // The origin check only blocks when the label reads exactly the placeholder text. The
        // validity toast shows the validity label itself (best-before or shelf-life).
        if (testReportList.size()==0) {
            Toast.makeText(ProductionCommodityActivity.this,"请选择商品图片",Toast.LENGTH_SHORT).show();
        }else if ("".equals(goodsName)) {
            Toast.makeText(ProductionCommodityActivity.this,"请输入商品名称",Toast.LENGTH_SHORT).show();
        }  else if ("请选择".equals(addresstext)) {
            Toast.makeText(ProductionCommodityActivity.this,"请选择产地",Toast.LENGTH_SHORT).show();
        } else if ("".equals(validTime)) {
            Toast.makeText(ProductionCommodityActivity.this,timeunit,Toast.LENGTH_SHORT).show();
        }
        else {
            //商品添加接口

            CommodityAddition();

        }
    }

    private void setImgDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            String file_name = (String) jsonObject.get("fileName");
            Log.e("user_logo", "" + file_name);
            Integer code = (Integer) jsonObject.get("code");
            switch (code) {
                case 0:
                    testReportList.add("https://jk.example/" + file_name);//再添加
                    showImageAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(ProductionCommodityActivity.this, msg);

                    Intent intent = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //商品添加
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void CommodityAddition() {
        // The level placeholder aborts the submit before any other check in this method.
        String goods_level = spinnerGoodsLevel.getText().toString().trim();
        if ("请选择".equals(goods_level)) {
            Toast.makeText(ProductionCommodityActivity.this,"请选择商品等级",Toast.LENGTH_SHORT).show();
            return;
        }
        // The flags are cleared first so that a second submit with another level cannot keep an
        // old flag. "普通食品" leaves all three at 0, and each certified level sets only its own flag.
        isGreen = 0;
        isPollutionFree = 0;
        isOrganic = 0;
        switch (goods_level) {
            case "绿色食品":
                isGreen = 1;
                break;
            case "无公害食品":
                isPollutionFree = 1;
                break;
            case "有机食品":
                isOrganic = 1;
                break;
        }
        String loss_rate = edLossRate.getText().toString().trim();
        Log.e("LossRate", "" + loss_rate);

        // Empty loss-rate text, or the text "null" that a loaded commodity may put in the field,
        // counts as 0. Any other text is parsed as an integer, so "5" gives 5.
        if (!"".equals(loss_rate) && !"null".equals(loss_rate)) {

            Loss_Rate = Integer.valueOf(loss_rate);
        } else {
            Loss_Rate = 0;

        }

        // Strips the base address so only relative file names are posted. For example, the base
        // address plus "a.jpg," becomes "a.jpg,".
        imgArrayList = imgArrayList.replace("https://jk.example/", "");

        String specifications = edSpecifications.getText().toString().trim();//规格
        // A visible specification row makes the specification text mandatory. A hidden row means
        // this unit has no specifications, so the spec and net-content values are blanked before
        // posting.
        if (rlSpecificationsarr.getVisibility() == View.VISIBLE) {
            if ("".equals(edSpecifications.getText().toString().trim())) {
                Toast.makeText(ProductionCommodityActivity.this,"请输入规格",Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            specifications = "";
            goodsSpecCode = "";
            goodsSpecName = "";
            goodsWeight = "";
            goodsWeightUnit = "";
        }
        // Maps the spinner label to the server unit. A label that matches none of the three leaves
        // time_type as it was.
        String valTimeUnit = spinnerTimeUnit.getText().toString().trim();//商保质期类型
        if ("年".equals(valTimeUnit)) {
            time_type = "year";
        } else if ("月".equals(valTimeUnit)) {
            time_type = "month";
        } else if ("天".equals(valTimeUnit)) {
            time_type = "day";
        }

        // Disables the button and swaps its background while the request is in flight, so the form
        // cannot be sent twice. Both callbacks re-enable it.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        // url is set only in settGoodsunit, to the save or update address depending on add_type.
        PostRequest<String> post = OkGo.post(url);
        post
                .params("a_token", token)
                .params("organizationId", id)//添加人ID
                .params("shopId", id)//添加人ID
                .params("categoryId", categoryId)//分类id
                .params("id", commodity_id)//商品id，修改时传值
                .params("isProduction", isProduction)//是否地头
                .params("dataFrom1", dataFrom)
                .params("isPrepackaging", isPrepackaging)//是否预包装0:非预包装1:预包装
                .params("shopSupplierId", orgId)//店铺供应商id
                .params("supplierId", orgId)//企业供应商ID
                .params("shopGoodsInfoId", shopGoodsInfoId)//店铺对应的商品ID
                .params("categoryId", categoryId)//分类id
                .params("goodsName", edGoodsName.getText().toString().trim())//产品名称
                .params("goodsBrandNum", codeNumber)//品牌编号
                .params("goodsBrand", codeName)//品牌名称

                .params("goodsLevel", goods_level)//商品等级
                .params("province", province)//产地——省
                .params("provinceCode", provinceCode)//产地——省code
                .params("city", city)//产地——市
                .params("cityCode", cityCode)//产地——市code
                .params("area", area)//产地——区
                .params("areaCode", areaCode)//产地——区code
                .params("address", edAddress.getText().toString().trim())//详细地址
                .params("validtime", edValidTime.getText().toString().trim())//保质期
                .params("validtimeUnit", time_type)//商保质期类型
                .params("goodsStore", storage_condition)//存储条件
                .params("lossRate", Loss_Rate)//损耗率
                .params("isGreen", isGreen)//1表示认证，0表示不认证，绿色食品
                .params("isPollutionFree", isPollutionFree)//1表示认证，0表示不认证,无公害食品
                .params("isOrganic", isOrganic)//1表示认证，0表示不认证,有机食品
                .params("goodsTag", edGoodsTag.getText().toString().trim())//标签
                .params("goodsImages", imgArrayList)//产品图像
                .params("goodsUnit", basic_unit)//商品基本单位
                .params("goodsUnitName", goodsUnitName)//商品基本单位名称
                .params("goodsSpec", specifications)//商品规格
                .params("goodsSpecCode", goodsSpecCode)//商品规格代码
                .params("goodsSpecName", goodsSpecName)//商品规格名称
                .params("goodsWeight", goodsWeight)//净含量数值
                .params("goodsWeightUnit", goodsWeightUnit)//净含量单位

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Restores the button before parsing, so it is usable again if the server
                        // rejects the data. imgArrayList is cleared because commodityNextStep
                        // rebuilds it on each submit.
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        imgArrayList = "";

                        String body = response.body();
                        setDate(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));

                        imgArrayList = "";
                    }
                });
    }

    //图片集合
    List<String> testReportList = new ArrayList<>();
    /**
     * Comma-joined image list built at submit time. It holds full addresses until
     * CommodityAddition strips the base address.
     */
    String imgArrayList = "";
    //分类id
    String categoryId = "";

    /**
     * Integer loss rate posted as lossRate; 0 when the field is empty.
     */
    int Loss_Rate = 0;

    /**
     * Certification flags posted as 0 or 1 and derived from the level in CommodityAddition. At
     * most one of them is 1 at a time.
     */
    int isPollutionFree = 0;
    int isGreen = 0;
    int isOrganic = 0;
    /**
     * Set to 1 once a category or brand pick returns a commodity id. setModifyDate then skips
     * loading images, so photos already in the grid are not appended a second time.
     */
    int modify = 0;

    /**
     * Dispatches picker results by request and result code pairs: 188 with RESULT_OK for photos,
     * 1/2 for origin, 3/4 for category and 4/5 for brand. Each pair is checked on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected image is uploaded from its compressed file, since the gallery was
                // opened with compression on.
                for (int i = 0; i < selectList.size(); i++) {
                    uploadPictures(selectList.get(i).getCompressPath());//多张图片上传
                }
            }
        }

        // Replaces the origin names and codes and rebuilds the label as province-city-area. The
        // detail address text is left unchanged.
        if (requestCode == 1 && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");//拿省编码
            int rovinceLevel = data.getIntExtra("rovinceLevel", 0);//拿省级别
            province = data.getStringExtra("rovinceNames");//拿省名字
            cityCode = data.getStringExtra("cityCode");//拿市县编码
            int cityLevel = data.getIntExtra("cityLevel", 1);//拿市县级别
            city = data.getStringExtra("cityNames");//拿市县名字
            areaCode = data.getStringExtra("areaCode");
            int areaLevel = data.getIntExtra("areaLevel", 2);
            area = data.getStringExtra("areaNames");
            tvAddress.setText(province + "-" + city + "-" + area);
        }

        // Category picker result. It replaces the brand and the category id. modify is set to 1
        // before any detail load starts, so that load keeps the current photos.
        if (requestCode == 3 && resultCode == 4) {
            //选择分类
            String commodity_id = data.getStringExtra("commodity_id");//拿id

            codeName = data.getStringExtra("codeName");//拿品牌名称
            codeNumber = data.getStringExtra("codeNumber");//拿品牌编号

            String categoryName = data.getStringExtra("categoryName");
            categoryId = data.getStringExtra("categoryId");

            tvGoodsBrand.setText(codeName);

            modify = 1;
            // A returned id means an existing commodity matches. It becomes commodity_id and its
            // details are loaded, which also fills the category label. Without an id, the category
            // path is shown with commas turned into hyphens, so "A,B,C" becomes "A-B-C".
            if (commodity_id != null) {
                this.commodity_id = commodity_id;
                //先调用修改接口拿数据
                if ("modify".equals(add_type)) {

                } else {

                }
                modifyCommodity();
            } else {
                tvSelectiveClassification.setText(categoryName.replace(",", "-"));
            }


        }

        // Brand picker result; the brand label is updated in every case. A returned commodity id
        // triggers a detail load. In edit mode the id being edited is kept, so that same commodity
        // is reloaded.
        if (requestCode == 4 && resultCode == 5) {

            //选择品牌号码

            codeName = data.getStringExtra("codeName");//拿品牌名称
            codeNumber = data.getStringExtra("codeNumber");//拿品牌编号
            String commodity_id = data.getStringExtra("commodity_id");//拿id

            if (commodity_id != null) {
                modify = 1;
                if("modify".equals(add_type)){
                    //修改进来
                }else {
                    this.commodity_id=commodity_id;
                }
                modifyCommodity();
            }

            tvGoodsBrand.setText(codeName);
            Log.e("commodity_id", "commodity_id" + this.commodity_id);

        }
    }

    /**
     * Opens the pickers; the category and brand rows are registered only in add mode. The brand
     * picker needs a category first and receives the supplier id, category id and current category
     * label. Request codes 3, 4 and 1 match the checks in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selective_classification:
                Intent intent = new Intent(ProductionCommodityActivity.this, CommodityClassificationActivity.class);

                // The category picker gets supplier type "1", an empty supplier id and the typed
                // goods name.
                intent.putExtra("supplierType", "1");
                intent.putExtra("supplierId", "");//供应商id
                intent.putExtra("goodsName", edGoodsName.getText().toString().trim());//商品名称
                startActivityForResult(intent, 3);

                break;
            case R.id.tv_goods_brand:
                if ("".equals(categoryId)) {
                    Toast.makeText(ProductionCommodityActivity.this,"请选择分类",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent1 = new Intent(ProductionCommodityActivity.this, ChooseBrandActivity.class);
                intent1.putExtra("supplierId", orgId);
                intent1.putExtra("supplierType", "1");
                intent1.putExtra("categoryId", categoryId);

                intent1.putExtra("categoryName", tvSelectiveClassification.getText().toString().trim());

                startActivityForResult(intent1, 4);

                break;
            case R.id.rl_commodity_origin:
                startActivityForResult(new Intent(ProductionCommodityActivity.this, AddlistActivity.class), 1);
                break;
        }
    }

    /**
     * Positions index straight into the bean lists. This works because each spinner's labels were
     * built from its list in the same order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_storage_condition:
                //存储条件
                storage_condition = goodstGoodsstoreList.get(position).getCodeNumber();//codeNumber

                break;
            case R.id.spinner_basic_unit:

                //基本单位id
                basic_unit = goodsunitBeans.get(position).getCodeNumber();
                goodsUnitName = goodsunitBeans.get(position).getCodeName();

                specificationsarr.clear();
                GetRequest<String> post = OkGo.get("https://jk.example/setting/code/applist?");
                post
                        .params("a_token", token)
                        .params("dataType", "goodsspec")
                        .params("codePid", basic_unit)

                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("商品规格", "body" + response.body());
                                String body = response.body();
                                setSpecifications(body);
                            }
                        });

                break;
            case R.id.spinner_specifications:
                //商品规格
                goodsSpecCode = specificationsarr.get(position).getCodeNumber();
                goodsSpecName = specificationsarr.get(position).getCodeName();
                break;

        }
    }

    /**
     * 商品存储条件
     *
     * @param body
     */
    List<GoodsstoreBean> goodstGoodsstoreList = new ArrayList<>();

    /**
     * Parses the storage list into goodstGoodsstoreList, appending without clearing, then shows
     * the names. An empty storage_condition defaults to the first entry's code. A non-empty one
     * means setModifyDate already ran, and its label is put back after attaching. Code 500 shows
     * msg and sends the user to login.
     */
    public void settGoodsstore(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            if (code == 0) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    String code_Name = jsonObject1.optString("codeName");//codeName
                    String code_Number = jsonObject1.optString("codeNumber");
                    String id = jsonObject1.optString("id");
                    GoodsstoreBean goodsunitBean = new GoodsstoreBean();
                    goodsunitBean.setCodeName(code_Name);
                    goodsunitBean.setCodeNumber(code_Number);
                    goodsunitBean.setId(id);
                    goodstGoodsstoreList.add(goodsunitBean);
                }
                ArrayList<String> goods_storage = new ArrayList<>();//存储条件
                for (int i = 0; i < goodstGoodsstoreList.size(); i++) {
                    goods_storage.add(goodstGoodsstoreList.get(i).getCodeName());
                }

                // Captured before the list is attached, so it can be restored below.
                String storageShown = spinnerStorageCondition.getText().toString();
                spinnerStorageCondition.attachDataSource(goods_storage);//存储条件
                spinnerStorageCondition.setOnItemSelectedListener(this);
                if ("".equals(storage_condition)) {
                    storage_condition = goodstGoodsstoreList.get(0).getCodeNumber();
                } else {
                    // The commodity's own condition was answered first and stays shown.
                    spinnerStorageCondition.setText(storageShown);
                }
            } else if (code == 500) {
                Toast.makeText(ProductionCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品基本单位
     *
     * @param body
     */
    List<GoodsunitBean> goodsunitBeans = new ArrayList<>();

    /**
     * Builds the basic-unit list with a placeholder entry (code "11") at index 0 ahead of the
     * server entries, so spinner positions line up with goodsunitBeans. It then fixes the mode.
     * Edit mode sets the update address, retitles the screen and loads the commodity. Add mode
     * sets the save address and enables the category and brand pickers.
     */
    public void settGoodsunit(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            if (code == 0) {
                JSONArray data = jsonObject.getJSONArray("data");
                GoodsunitBean goodsunitBean = new GoodsunitBean();
                goodsunitBean.setCodeName("请选择");
                goodsunitBean.setCodeNumber("11");
                goodsunitBean.setId("11");
                goodsunitBeans.add(goodsunitBean);
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    String code_Name = jsonObject1.optString("codeName");//codeName
                    String code_Number = jsonObject1.optString("codeNumber");
                    String id = jsonObject1.optString("id");
                    GoodsunitBean goods_unitBean = new GoodsunitBean();
                    goods_unitBean.setCodeName(code_Name);
                    goods_unitBean.setCodeNumber(code_Number);
                    goods_unitBean.setId(id);
                    goodsunitBeans.add(goods_unitBean);
                }

                ArrayList<String> goodsunit_Name = new ArrayList<>();//基本单位
                for (int i = 0; i < goodsunitBeans.size(); i++) {
                    goodsunit_Name.add(goodsunitBeans.get(i).getCodeName());
                }

                spinnerBasicUnit.attachDataSource(goodsunit_Name);//基本单位
                spinnerBasicUnit.setOnItemSelectedListener(this);

                // The initial unit is the placeholder. A submit made without choosing a unit sends
                // code "11" with the placeholder name, and the first specification request also
                // uses that code.
                basic_unit = goodsunitBeans.get(0).getCodeNumber();
                goodsUnitName = goodsunitBeans.get(0).getCodeName();


                GetRequest<String> post = OkGo.get("https://jk.example/setting/code/applist?");
                post
                        .params("a_token", token)
                        .params("dataType", "goodsspec")
                        .params("codePid", basic_unit)

                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("商品规格", "body" + response.body());
                                String body = response.body();
                                setSpecifications(body);
                            }
                        });


                // url and the picker listeners are set only here, so they depend on this reply
                // arriving with code 0.
                if ("modify".equals(add_type)) {
                    //修改进来
                    url = "https://jk.example/goods/app/goodsInfo/update";
                    this.setTitle("商品修改", "#000000", R.color.white);
                    modifyCommodity();
                } else {
                    // A production entry (isProduction 1 with dataFrom 1) uses the user's own id
                    // as the supplier.
                    if (isProduction == 1 && dataFrom == 1) {
                        orgId = id;
                        Whether="1";
                    }
                    url = "https://jk.example/goods/app/goodsInfo/save";
                    tvSelectiveClassification.setOnClickListener(this);
                    tvGoodsBrand.setOnClickListener(this);
                }
            } else if (code == 500) {
                Toast.makeText(ProductionCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加商品
     *
     * @param body
     */
    public void setDate(String body) {
        // Handles the submit reply. Code 0 opens the management list and closes this screen. Code
        // 1 shows msg and stays. Codes -1 and 500 show msg and send the user to login. Other codes
        // do nothing.
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");

            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    Intent intent1 = new Intent(ProductionCommodityActivity.this, CommodityManagementActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent2 = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Specifications of the current basic unit, in spinner order. onItemSelected clears it before
     * each refetch.
     */
    List<Specifications> specificationsarr = new ArrayList<>();

    /**
     * Appends the reply's specifications to specificationsarr. If there are none, it hides the
     * specification and net-content rows, blanks their values and leaves the spinner's list as it
     * was. Otherwise it shows the rows, makes the first specification the default, captures the
     * current net-content inputs and attaches the list.
     */
    public void setSpecifications(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            if (code == 0) {
                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    String codeName = jsonObject1.optString("codeName");
                    String id = jsonObject1.optString("id");
                    String codeNumber = jsonObject1.optString("codeNumber");

                    Specifications specifications = new Specifications();
                    specifications.setCodeName(codeName);
                    specifications.setId(id);
                    specifications.setCodeNumber(codeNumber);
                    specificationsarr.add(specifications);

                }
                ArrayList<String> goods_storage = new ArrayList<>();//商品规格
                for (int i = 0; i < specificationsarr.size(); i++) {
                    goods_storage.add(specificationsarr.get(i).getCodeName());
                }

                //没有规格时隐藏规格框和净含量
                if (data.length() == 0) {
                    rlSpecificationsarr.setVisibility(View.GONE);//规格框
                    rlNetContent.setVisibility(View.GONE);//净含量
                    goodsSpecCode = "";
                    goodsSpecName = "";
                    goodsWeight = "";
                    goodsWeightUnit = "";
                    return;
                }
                // Showing the rows again covers switching from a unit without specifications to
                // one that has them.
                rlSpecificationsarr.setVisibility(View.VISIBLE);//规格框
                rlNetContent.setVisibility(View.VISIBLE);//净含量
                goodsSpecCode = specificationsarr.get(0).getCodeNumber();
                goodsSpecName = specificationsarr.get(0).getCodeName();

                goodsWeight = edNetContent.getText().toString().trim();
                goodsWeightUnit = spinnerNetContent.getText().toString().trim();

                spinnerSpecifications.attachDataSource(goods_storage);//商品规格
                spinnerSpecifications.setOnItemSelectedListener(this);

            } else if (code == 500) {
                Toast.makeText(ProductionCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //修改接口解析
    public void setModifyDate(String body) {
        // Fills the form from a loaded commodity. The category label joins every value of every
        // object in inputCategoryList with hyphens. categoryId becomes the key of the last object,
        // so [{"12":"Fruit"},{"34":"Apple"}] gives "Fruit-Apple" and "34".
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");

                JSONArray inputCataryList = data.getJSONArray("inputCategoryList");
                String caragoryid = "";//分类名称
                for (int j = 0; j < inputCataryList.length(); j++) {
                    JSONObject j3 = inputCataryList.getJSONObject(j);


                    Iterator<String> it3 = j3.keys();//获取key键盘，不需要知道key的名称
                    while (it3.hasNext()) {

                        String key = it3.next().toString();//获取key

                        caragoryid += "-" + j3.get(key).toString();//获取value

                        Log.e("key", "" + key);
                        //最后一级分类的key作为分类id
                        if (inputCataryList.length() == (j + 1)) {
                            categoryId = key;
                        }
                    }
                }
                // Drops the leading hyphen the loop adds before the first value. An empty list
                // leaves the label empty.
                caragoryid = caragoryid.length() > 0 ? caragoryid.substring(1) : caragoryid;
                tvSelectiveClassification.setText(caragoryid);//分类

                String goodsName = data.optString("goodsName");//商品名字
                String goodsBrand = data.optString("goodsBrand");//商品品牌
                goodsLevel = data.optString("goodsLevel");//商品等级
                String goodsLevelName = data.optString("goodsLevelName");

                province = data.optString("province");//省
                provinceCode = data.optString("provinceCode");//省编
                city = data.optString("city");
                cityCode = data.optString("cityCode");
                area = data.optString("area");
                areaCode = data.optString("areaCode");

                String dValidtime = data.optString("validDtime");//保质期
                String mValidtime = data.optString("validMtime");//保质期
                String yValidtime = data.optString("validYtime");//保质期
                String validtimeUnit = data.optString("validtimeUnit");//保质期单位
                // Only the value stored for the returned unit is shown. An unknown unit leaves the
                // validity inputs and time_type untouched.
                switch (validtimeUnit) {
                    case "year":
                        edValidTime.setText(yValidtime);
                        spinnerTimeUnit.setText("年");
                        time_type = "year";
                        break;
                    case "month":
                        edValidTime.setText(mValidtime);
                        spinnerTimeUnit.setText("月");
                        time_type = "month";
                        break;
                    case "day":
                        edValidTime.setText(dValidtime);
                        spinnerTimeUnit.setText("天");
                        time_type = "day";
                        break;
                }

                String goodsStore_name = data.optString("goodsStoreName");//商品存储规则名称
                String goodsStore = data.optString("goodsStore");//商品存储规则id
                goodsWeight = data.optString("goodsWeight");
                goodsWeightUnit = data.optString("goodsWeightUnit");
                edNetContent.setText(StringUtils.nullString(goodsWeight));
                spinnerNetContent.setText(StringUtils.nullString(goodsWeightUnit));

                goodsUnitName = data.optString("goodsUnitName");//商品基本单位名称
                basic_unit = data.optString("goodsUnit");//商品基本单位id

                String goodsSpec = data.optString("goodsSpec");//商品规格
                // A goodsSpec of "0" hides the specification and net-content rows. Empty values
                // are handled again further down.
                if (!"0".equals(goodsSpec) && goodsSpec != null) {
                    rlSpecificationsarr.setVisibility(View.VISIBLE);
                    rlNetContent.setVisibility(View.VISIBLE);
                } else {
                    rlSpecificationsarr.setVisibility(View.GONE);
                    rlNetContent.setVisibility(View.GONE);
                }
                goodsSpecCode = data.optString("goodsSpecCode");//商品规格代码
                goodsSpecName = data.optString("goodsSpecName");//商品规格名称
                spinnerSpecifications.setText(StringUtils.nullString(goodsSpecName));
                String lossRate = data.optString("lossRate");//损耗率
                String goodsTag = data.optString("goodsTag");//标签
                String producerName = data.optString("producerName");

                orgId = data.optString("shopSupplierId");//供应商id--修改接口供应商id


                String shopgoodsinfoid = data.optString("shopGoodsInfoId");
                if (shopgoodsinfoid != null && !"null".equals(shopgoodsinfoid)) {
                    this.shopGoodsInfoId = shopgoodsinfoid;
                }


                String goodsImages = data.optString("goodsImages");
                // Photos load only on the first detail load; after a picker-triggered load (modify
                // 1) the grid keeps what it has. Each stored name gets the base address prepended,
                // matching what uploads add.
                if (modify == 1) {

                } else {
                    List<String> stringList = StringUtils.StringList(goodsImages);
                    for (int j = 0; j < stringList.size(); j++) {
                        testReportList.add("https://jk.example/" + stringList.get(j));
                    }
                    showImageAdapter.setImageUrlList(testReportList);
                }
                edGoodsName.setText(goodsName);//商品名称
                tvGoodsBrand.setText(StringUtils.nullString(goodsBrand));
                spinnerGoodsLevel.setText(goodsLevel);//商品等级

                tvAddress.setText(province + "-" + city + "-" + area);//产地
                edAddress.setText(StringUtils.nullString(data.optString("address")));

                edGoodsTag.setText(goodsTag);//标签

                // Setting storage_condition here tells settGoodsstore, if its reply comes later,
                // to keep this label instead of defaulting to the first entry.
                spinnerStorageCondition.setText(goodsStore_name);//存储条件
                storage_condition = goodsStore;

                spinnerBasicUnit.setText(goodsUnitName);//基本单位
                edSpecifications.setText(goodsSpec);//规格
                edLossRate.setText(lossRate);
                // An empty specification or net content hides its row even when goodsSpec was not
                // "0".
                if ("".equals(goodsSpec) | goodsSpec == null) {
                    rlSpecificationsarr.setVisibility(View.GONE);
                }
                if ("".equals(goodsWeight) | goodsWeight == null) {
                    rlNetContent.setVisibility(View.GONE);
                }
            } else if (code == 500) {
                Toast.makeText(ProductionCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ProductionCommodityActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
