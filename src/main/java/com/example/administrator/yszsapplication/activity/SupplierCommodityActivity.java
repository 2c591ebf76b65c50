/*
 * Loads option lists from the server, collects a goods record through a form and submits it,
 * either as a new record or as an edit of an existing one. In init, initView reads the token, the
 * intent extras and the edit mode. initDate then fires the option-list requests, and initListenIn
 * wires the listeners. Picker activities return their choices through onActivityResult into shared
 * fields such as supplierId, categoryId, codeNumber and the province, city and area fields.
 * commodityNextStep and CommodityAddition check those fields and post them to the url that
 * settGoodsunit chose. setModifyDate fills the same fields from a stored record when editing.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商商品添加
 */
public class SupplierCommodityActivity extends TopBarBaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Selecting rbOnSale sets isImport to 0 and rbAwaitingTrial sets it to 1, through
     * onCheckedChanged. The flag decides which origin picker opens and which location fields are
     * sent.
     */
    @BindView(R.id.rb_on_sale)
    RadioButton rbOnSale;
    @BindView(R.id.rb_awaiting_trial)
    RadioButton rbAwaitingTrial;
    @BindView(R.id.rg_commodity)
    RadioGroup rgCommodity;
    @BindView(R.id.tv_addressed)
    TextView tvAddressed;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.rl_commodity_origin)
    RelativeLayout rlCommodityOrigin;
    /**
     * Holds the 年, 月 and 天 entries from time_unit. CommodityAddition maps its displayed text to
     * year, month or day.
     */
    @BindView(R.id.spinner_time_unit)
    NiceSpinner spinnerTimeUnit;
    @BindView(R.id.rl_commodity_grade)
    RelativeLayout rlCommodityGrade;
    @BindView(R.id.spinner_basic_unit)
    NiceSpinner spinnerBasicUnit;
    @BindView(R.id.ed_valid_time)
    EditText edValidTime;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.spinner_net_content)
    NiceSpinner spinnerNetContent;
    @BindView(R.id.spinner_specifications)
    NiceSpinner spinnerSpecifications;
    @BindView(R.id.spinner_goods_level)
    NiceSpinner spinnerGoodsLevel;
    @BindView(R.id.spinner_storage_condition)
    NiceSpinner spinnerStorageCondition;
    @BindView(R.id.ed_goods_name)
    EditText edGoodsName;
    @BindView(R.id.ed_supplier_name)
    EditText edSupplierName;
    @BindView(R.id.ed_specifications)
    EditText edSpecifications;
    @BindView(R.id.ed_net_content)
    EditText edNetContent;
    @BindView(R.id.tv_goods_brand)
    TextView tvGoodsBrand;
    @BindView(R.id.tv_supplier_selection)
    TextView tvSupplierSelection;
    @BindView(R.id.tv_selective_classification)
    TextView tvSelectiveClassification;
    @BindView(R.id.ed_loss_rate)
    EditText edLossRate;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Grid of up to three columns showing testReportList through showImageAdapter.
     */
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.rl_supplier_selection)
    RelativeLayout rlSupplierSelection;
    @BindView(R.id.rl_import_or_not)
    RelativeLayout rlImportOrNot;
    @BindView(R.id.ed_goods_tag)
    EditText edGoodsTag;
    @BindView(R.id.rl_specificationsarr)
    RelativeLayout rlSpecificationsarr;
    @BindView(R.id.rl_net_content)
    RelativeLayout rlNetContent;
    @BindView(R.id.rl_loss)
    RelativeLayout rlLoss;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;


    /**
     * Read from shared preferences in initView before any request is built. token is sent as
     * a_token on every call, and id is sent as organizationId on submit.
     */
    private String token;
    private String id;
    /**
     * Start empty. onCheckedChanged resets both to "", while the domestic origin result and
     * setModifyDate can set them to null, so the submit may carry either form.
     */
    private String country = "";
    private String countryCode = "";
    String goodsLevel = "";
    String storage_condition = "";
    String basic_unit = "";
    String goodsSpecCode = "";
    String goodsSpecName = "";
    /**
     * Defaults to "year", which matches the first spinner entry 年. CommodityAddition overwrites it
     * from the spinner text, and setModifyDate sets it from the stored unit.
     */
    String time_type = "year";
    /**
     * Created in initDate and attached to spinnerTimeUnit in initListenIn, so initDate has to run
     * first or the spinner would receive null.
     */
    private ArrayList<String> time_unit;
    private String codeName;
    private String codeNumber;
    private String provinceCode;
    private String province;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    /**
     * 1 means the origin is overseas and 0 means domestic. It is set by the radio group and by
     * setModifyDate, and read by onClick and the submit.
     */
    int isImport = 0;
    /**
     * isGreen, isPollutionFree and isOrganic are reset to 0 on each submit, and at most one is
     * then set to 1 from the chosen goods level.
     */
    int isGreen = 0;
    private String supplierId = "";
    int isPollutionFree = 0;
    int isOrganic = 0;
    private String goodsWeight = "";
    private String goodsWeightUnit = "";
    /**
     * Full picture URLs, each built as the server base prefix plus a file name. The same list
     * object is handed to showImageAdapter, so adding to it and calling notifyDataSetChanged
     * updates the grid.
     */
    ArrayList<String> testReportList = new ArrayList<>();
    /**
     * Upper bound on pictures. The gallery is opened with the remaining quota, not the full nine.
     */
    int maxSelectNum = 9;
    private ShowImageAdapter showImageAdapter;
    String categoryId = "";
    private int isProduction;
    /**
     * Receives taps from the picture grid and either opens the gallery or previews one picture,
     * depending on the tapped position.
     */
    ShowImageAdapter.OnPickerListener onpickerlistener = new ShowImageAdapter.OnPickerListener() {
        @Override
        public void onPicker(int position) {
            // A position equal to the list size lies past the last stored picture and opens the
            // gallery. Any smaller position is an existing picture and is previewed.
            if (position == testReportList.size()) {

                // With 4 pictures stored the gallery allows 9 - 4 = 5 more, compressed. Results
                // come back under request code 188, which onActivityResult matches.
                PictureSelector.create(SupplierCommodityActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - testReportList.size())
                        .compress(true)
                        .forResult(188);
            } else {
                startActivity(new Intent(SupplierCommodityActivity.this, PreviewPicturesActivity.class).putExtra("img", testReportList.get(position)));

            }
        }
    };
    /**
     * Taken from the intent, defaulting to 0. It picks the validity label and whether the
     * loss-rate row shows, and it is forwarded unchanged on submit.
     */
    private int isPrepackaging;
    /**
     * Stays empty unless setModifyDate finds a value in the stored record, and it is posted as is.
     */
    private String shopGoodsInfoId="";
    private int dataFrom;
    /**
     * When it equals "modify", settGoodsunit switches to the update endpoint and loads the record
     * named by commodity_id. Any other value, including null, means a new record.
     */
    private String add_type = "";
    /**
     * 商品Id
     */
    private String commodity_id="";
    /**
     * Empty until settGoodsunit succeeds. It is set to the update endpoint in modify mode and to
     * the save endpoint otherwise.
     */
    String url="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_supplier_commodity;
    }


    /**
     * initView must come first because it reads the token that the requests started by initDate
     * send. initDate must precede initListenIn, which attaches the time_unit list built there.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("商品添加", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    /**
     * Wires the origin row and the import radio group. The supplier, category and brand pickers
     * are wired later in settGoodsunit, and only when not editing.
     */
    private void initListenIn() {
        rlCommodityOrigin.setOnClickListener(this);
        rgCommodity.setOnCheckedChangeListener(this);

        spinnerTimeUnit.attachDataSource(time_unit);
        spinnerTimeUnit.setOnItemSelectedListener(this);
        /**
         * 图片存放
         */
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives the testReportList reference itself. Later additions only need
        // notifyDataSetChanged, as setImgDate does.
        showImageAdapter = new ShowImageAdapter(this);
        rvCommodityPictures.setAdapter(showImageAdapter);
        showImageAdapter.setImageUrlList(testReportList);
        showImageAdapter.setOnPickerListener(onpickerlistener);
        spinnerSpecifications.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String goodsSpec = spinnerSpecifications.getText().toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The goods-weight units and goods levels are filled locally. The storage and unit lists
     * arrive later through asynchronous callbacks, so their spinners stay empty until those
     * responses are parsed.
     */
    private void initDate() {
        initGoodsWeight();
        initGoodsLevel();
        initGoodsstore();
        initGoodsunit();
        time_unit = new ArrayList<>();
        time_unit.add("年");
        time_unit.add("月");
        time_unit.add("天");

    }

    /**
     * Reads the stored token and id, the flags passed by the caller, and the add_type and
     * commodity_id extras. Each flag defaults to 0 when absent.
     */
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(SupplierCommodityActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(SupplierCommodityActivity.this, "id", "");
        Intent intent = getIntent();
        isProduction = intent.getIntExtra("isProduction",0);
        dataFrom = intent.getIntExtra("dataFrom",0);
        isPrepackaging = intent.getIntExtra("isPrepackaging",0);
        // A value of 0 shows the 最佳食用期 label and hides the loss-rate row. A value of 1 shows 保质期
        // and shows the row. Any other value leaves the layout as it was inflated.
        switch (isPrepackaging){
            case 0:
                tvTimeUnit.setText("最佳食用期");
                rlLoss.setVisibility(View.GONE);

                break;
            case 1:
                tvTimeUnit.setText("保质期");
                rlLoss.setVisibility(View.VISIBLE);
                break;
        }
// May be null when the caller passes no extras. A null add_type is treated as add mode by
// settGoodsunit.
add_type = intent.getStringExtra("add_type");
commodity_id = intent.getStringExtra("commodity_id");
        Log.e("commodity_id","commodity_id"+commodity_id);
    }
/**
 * Fetches the stored record for commodity_id and hands the body to setModifyDate. Only onSuccess
 * is handled, so a failed request leaves the form unchanged.
 */
private void modifyCommodity(){
    OkGo.<String>get("https://server.example/goods/app/goodsInfo/get")
            .params("a_token", token)
            .params("id", commodity_id)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setModifyDate(response.body());
                    Log.e("modify","modify"+response.body());
                }
            });
}
    /**
     * Reads the file at path as Base64 and posts it with the local path as fileName. Each call is
     * independent, and setImgDate appends the returned name when the reply arrives. An exception
     * while encoding or building the request shows a failure toast instead.
     */
    public void uploadPictures(String path) {
        String user_logo = null;
        try {
            user_logo = encodeBase64File(path);
            OkGo.<String>post("https://server.example/common/file/appUploadBase64")
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", user_logo)
                    .params("type", 4)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(SupplierCommodityActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Comma-joined picture list rebuilt on each submit attempt. It is sent as goodsImages after
     * the server prefix is stripped, and it is cleared again after the reply.
     */
    String imgArrayList = "";

    /**
     * Runs the first round of form checks in a fixed order and shows a toast for the first one
     * that fails. If all pass, it calls CommodityAddition. It also snapshots the net-content value
     * and unit into goodsWeight and goodsWeightUnit.
     */
    public void commodityNextStep(View view) {
        goodsWeight = edNetContent.getText().toString().trim();
        goodsWeightUnit = spinnerNetContent.getText().toString().trim();
        imgArrayList = "";
        /**
         * 商品名称
         */
        String commodityName = edGoodsName.getText().toString().trim();
        /**
         * 产地
         */
        String origin = tvAddress.getText().toString().trim();
        /**
         * 保质期
         */
        String time_unit = tvTimeUnit.getText().toString().trim();
        /**
         * 保质期限
         */
        String timeUnit = edValidTime.getText().toString().trim();
        // Each entry is followed by a comma. For example, prefix plus "a.jpg" and prefix plus
        // "b.jpg" become "prefixa.jpg,prefixb.jpg,", and CommodityAddition later reduces this to
        // "a.jpg,b.jpg,".
        for (int i = 0; i < testReportList.size(); i++) {
            imgArrayList += testReportList.get(i) + ",";
        }
        Log.e("imgArrayList", "" + imgArrayList);
        Log.e("testReportList", "" + testReportList);
        // The supplier counts as missing while its label still reads the placeholder 请选择. The
        // checks then cover pictures, name, origin and validity, and stop at the first gap.
        if ("请选择".equals(tvSupplierSelection.getText().toString().trim())) {
            Toast.makeText(this, "请选择供应商", Toast.LENGTH_SHORT).show();
            return;
        }
        if (testReportList.size() == 0) {
            Toast.makeText(this, "请选择商品图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(commodityName)) {
            Toast.makeText(SupplierCommodityActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("请选择".equals(origin)) {
            Toast.makeText(SupplierCommodityActivity.this, "请选择产地", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty validity number shows the row's own label text, either 最佳食用期 or 保质期, as the
        // message. Here time_unit holds that label and timeUnit holds the entered number.
        if ("".equals(timeUnit)) {
            Toast.makeText(SupplierCommodityActivity.this, time_unit, Toast.LENGTH_SHORT).show();
            return;
        }

        // The specification text is required only while its row is visible. setSpecifications
        // hides the row when the chosen unit has no specifications.
        if (rlSpecificationsarr.getVisibility() == View.VISIBLE) {
            if ("".equals(edSpecifications.getText().toString().trim())) {
                Toast.makeText(SupplierCommodityActivity.this, "请输入规格", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // CommodityAddition still checks the goods level before posting, so passing here does not
        // by itself send anything.
        CommodityAddition();
    }

    /**
     * Parses an upload reply. Code 0 appends the full URL, meaning the server prefix plus the
     * returned fileName, to testReportList and refreshes the grid. Codes -1 and 500 show msg and
     * go to LoginActivity, and code 1 only shows msg.
     */
    private void setImgDate(String string) {
        try {
            JSONObject object = new JSONObject(string);
            String msg = (String) object.get("msg");
            String fileName = (String) object.get("fileName");
            Log.e("user_logo", "" + fileName);
            Integer code = (Integer) object.get("code");
            // This runs before the switch below, which has no case for 0, so a successful upload
            // shows no toast.
            if (code == 0) {
                testReportList.add("https://server.example/" + fileName);
                showImageAdapter.notifyDataSetChanged();
            }
            switch (code) {
                case 1:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    break;
                case -1:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188, the gallery, is handled inside this result check. The other pickers
        // reply with custom result codes that are tested further down.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // One upload runs per compressed file. The replies can finish in any order, so
                    // pictures may be appended in a different order from the one selected.
                    for (int i = 0; i < selectList.size(); i++) {
                        uploadPictures(selectList.get(i).getCompressPath());
                    }
                    break;
            }
        }
        // Domestic origin from AddlistActivity. The extras use the keys rovinceCode and
        // rovinceNames as written. The label is shown as province-city-area, for example "P-C-A".
        if (requestCode == 1 && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            tvAddress.setText(province + "-" + city + "-" + area);
            // A domestic origin clears the overseas fields so the submit does not carry both kinds
            // of origin.
            countryCode = null;
            country = null;
        }
        // Request code 2 is shared by OverseasAddressActivity and SupplierSelectionActivity. Only
        // the result code, 2 here and 3 below, tells them apart.
        if (requestCode == 2 && resultCode == 2) {
            countryCode = data.getStringExtra("rovinceCode");
            country = data.getStringExtra("rovinceNames");
            province = null;
            provinceCode = null;
            cityCode = null;
            city = null;
            areaCode = null;
            area = null;
            tvAddress.setText(country);
        }
        // Stores the chosen supplier's id for the submit and for the category and brand pickers,
        // and replaces the 请选择 placeholder so the supplier checks pass.
        if (requestCode == 2 && resultCode == 3) {
            supplierId = data.getStringExtra("id");
            String orgName = data.getStringExtra("orgName");
            tvSupplierSelection.setText(orgName);
        }
        // Category choice. modify is set to 1 so that a following setModifyDate keeps the supplier
        // and pictures chosen in this session. If an existing commodity_id comes back, the whole
        // record is loaded. Otherwise the comma-separated path is shown with dashes, so "A,B,C"
        // becomes "A-B-C".
        if (requestCode == 3 && resultCode == 4) {
            String commodityId = data.getStringExtra("commodity_id");
            codeName = data.getStringExtra("codeName");
            codeNumber = data.getStringExtra("codeNumber");
            String categoryName = data.getStringExtra("categoryName");
            categoryId = data.getStringExtra("categoryId");
            tvGoodsBrand.setText(codeName);
            modify=1;
            if (commodityId!=null){
                commodity_id=commodityId;
                modifyCommodity();
            }else {
                tvSelectiveClassification.setText(categoryName.replace(",", "-"));
            }
        }
        // Brand choice. It always updates the brand label and the codeName and codeNumber sent as
        // goodsBrand and goodsBrandNum. A returned commodity_id triggers a reload of the record.
        if (requestCode == 4 && resultCode == 5) {
            codeName = data.getStringExtra("codeName");
            codeNumber = data.getStringExtra("codeNumber");
            String commodityId = data.getStringExtra("commodity_id");
            if (commodityId!=null){
                // In modify mode the id being edited is kept, and the record is reloaded under
                // that id rather than the one returned.
                if (!"modify".equals(add_type)){
                    commodity_id=commodityId;
                }
                modifyCommodity();
            }

            tvGoodsBrand.setText(codeName);
            Log.e("commodity_id","commodity_id"+commodity_id);
        }

    }

    /**
     * Dispatches taps on the origin, supplier, category and brand rows. Each guarded branch shows
     * a toast instead of opening a picker when a prerequisite is missing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_commodity_origin:
                // Overseas goods use the country picker under request 2, and domestic goods use
                // the province, city and area picker under request 1.
                if (isImport == 1) {
                    startActivityForResult(new Intent(SupplierCommodityActivity.this, OverseasAddressActivity.class), 2);
                } else {
                    startActivityForResult(new Intent(SupplierCommodityActivity.this, AddlistActivity.class), 1);
                }
                break;
            case R.id.rl_supplier_selection:
                startActivityForResult(new Intent(SupplierCommodityActivity.this, SupplierSelectionActivity.class), 2);
                break;
            case R.id.tv_selective_classification:
                // The category picker needs supplierId, so it stays closed while the supplier
                // label is still 请选择.
                if ("请选择".equals(tvSupplierSelection.getText().toString().trim())) {
                    Toast.makeText(this, "请选择供应商", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(SupplierCommodityActivity.this, CommodityClassificationActivity.class);
                    intent.putExtra("supplierType", "2");
                    intent.putExtra("supplierId", supplierId);
                    intent.putExtra("goodsName", edGoodsName.getText().toString().trim());
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.tv_goods_brand:
                // The brand picker needs both a categoryId and a chosen supplier, and checks the
                // category first.
                if ("".equals(categoryId)) {
                    Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
                } else {
                    if ("请选择".equals(tvSupplierSelection.getText().toString().trim())) {
                        Toast.makeText(this, "请选择供应商", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(SupplierCommodityActivity.this, ChooseBrandActivity.class);
                        intent.putExtra("supplierId", supplierId);
                        intent.putExtra("supplierType", "2");
                        intent.putExtra("categoryId", categoryId);
                        intent.putExtra("categoryName", tvSelectiveClassification.getText().toString().trim());
                        startActivityForResult(intent, 4);

                    }
                }
                break;
        }
    }


    /**
     * Switching between domestic and overseas clears the shown origin and the country fields. This
     * forces a new origin choice of the matching kind. The province, city and area fields are not
     * cleared here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_on_sale:
                isImport = 0;
                tvAddress.setText("请选择");
                country = "";
                countryCode = "";
                break;
            case R.id.rb_awaiting_trial:
                isImport = 1;
                tvAddress.setText("请选择");
                country = "";
                countryCode = "";
                break;
        }
    }

    /**
     * Handles the unit, specification and storage spinners. spinnerTimeUnit also uses this
     * listener but has no case, because its text is read at submit time.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_basic_unit:
                basic_unit = goodsunitBeans.get(position).getCodeNumber();
                goodsUnitName = goodsunitBeans.get(position).getCodeName();
                // The specification list is emptied before refetching for the new unit, because
                // setSpecifications only appends. Without this, the old unit's entries would
                // remain and positions would no longer match the spinner.
                specificationsarr.clear();
                OkGo.<String>get("https://server.example/setting/code/applist?")
                        .params("a_token", token)
                        .params("dataType", "goodsspec")
                        .params("codePid", basic_unit)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("商品规格", "body" + response.body());
                                setSpecifications(response.body());
                            }
                        });
                break;
            // position indexes specificationsarr, which matches the spinner because
            // setSpecifications attaches names in the list's order.
            case R.id.spinner_specifications:
                goodsSpecCode = specificationsarr.get(position).getCodeNumber();
                goodsSpecName = specificationsarr.get(position).getCodeName();


                break;
            // position indexes goodstGoodsstoreList in the order its names were attached in
            // settGoodsstore.
            case R.id.spinner_storage_condition:
                storage_condition = goodstGoodsstoreList.get(position).getCodeNumber();
                break;

        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        parent.getId();
    }

    /**
     * 商品净重
     */
    private void initGoodsWeight() {
        //      商品单位（重量单位）
        ArrayList<String> objects = new ArrayList<>();

        objects.add("ml");
        objects.add("L");
        objects.add("g");
        objects.add("kg");


        // Any of the four units can be chosen. The displayed text is read as goodsWeightUnit when
        // submitting and when specifications load.
        spinnerNetContent.attachDataSource(objects);

    }

    /**
     * 商品等级
     */
    private void initGoodsLevel() {
        // These labels must match the strings switched on in CommodityAddition exactly. The first
        // entry, 请选择, blocks submission until another level is chosen.
        ArrayList<String> objects1 = new ArrayList<>();
        objects1.add("请选择");
        objects1.add("普通食品");
        objects1.add("无公害食品");
        objects1.add("绿色食品");
        objects1.add("有机食品");
        spinnerGoodsLevel.attachDataSource(objects1);
    }

    /**
     * 商品存储条件
     */
    List<GoodsstoreBean> goodstGoodsstoreList = new ArrayList<>();

    /**
     * Asynchronous request for storage-condition codes. The reply is parsed by settGoodsstore.
     */
    private void initGoodsstore() {
        OkGo.<String>get("https://server.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodsstore")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        settGoodsstore(response.body());
                    }
                });
    }

    /**
     * On code 0, appends one bean per data entry, attaches their names to the storage spinner in
     * that order, and preselects the first entry's code. Code 500 shows msg and goes to
     * LoginActivity, and other codes are ignored.
     */
    public void settGoodsstore(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            // The code value must be a JSON integer. Any other type makes this cast fail outside
            // the JSONException handler.
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONArray data = jsonObject.getJSONArray("data");

                    GoodsunitBean goodsunitBean = new GoodsunitBean();
                    goodsunitBean.setCodeName("请选择");
                    goodsunitBean.setCodeNumber("11");
                    goodsunitBean.setId("11");
                    goodsunitBeans.add(goodsunitBean);


                    // optString yields "" for missing keys, so an entry without codeName still
                    // takes a slot in the list and the spinner.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject objec=data.getJSONObject(i);
                        String codeNme = objec.optString("codeName");
                        String codeNumber = objec.optString("codeNumber");
                        String id = objec.optString("id");
                        GoodsstoreBean goodsstoreBean = new GoodsstoreBean();
                        goodsstoreBean.setCodeName(codeNme);
                        goodsstoreBean.setCodeNumber(codeNumber);
                        goodsstoreBean.setId(id);
                        goodstGoodsstoreList.add(goodsstoreBean);
                    }

                    ArrayList<String> objects = new ArrayList<>();
                    for (int i = 0; i < goodstGoodsstoreList.size(); i++) {
                        objects.add(goodstGoodsstoreList.get(i).getCodeName());
                    }

                    spinnerStorageCondition.attachDataSource(objects);
                    spinnerStorageCondition.setOnItemSelectedListener(this);
                    // Sets a default so a user who never touches the spinner still sends the first
                    // storage code.
                    storage_condition = goodstGoodsstoreList.get(0).getCodeNumber();
                    break;
                case 500:
                    Toast.makeText(SupplierCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品基本单位
     */
    List<GoodsunitBean> goodsunitBeans = new ArrayList<>();
    private String goodsUnitName = "";

    /**
     * Asynchronous request for basic-unit codes. Its reply in settGoodsunit also decides between
     * add and modify mode, so the form is not fully set up until it succeeds.
     */
    private void initGoodsunit() {
        OkGo.<String>get("https://server.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodsunit")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        settGoodsunit(response.body());
                    }
                });
    }

    /**
     * On code 0, fills goodsunitBeans and the unit spinner, defaults to the first unit and fetches
     * that unit's specifications. It then picks the endpoint and mode. Code 500 shows msg and goes
     * to LoginActivity.
     */
    public void settGoodsunit(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONArray dataarr = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataarr.length(); i++) {
                        JSONObject objec=dataarr.getJSONObject(i);
                        String codeNme = objec.optString("codeName");
                        String codeNumber = objec.optString("codeNumber");
                        String id = objec.optString("id");
                        GoodsunitBean goodsunitBean = new GoodsunitBean();
                        goodsunitBean.setCodeName(codeNme);
                        goodsunitBean.setCodeNumber(codeNumber);
                        goodsunitBean.setId(id);
                        goodsunitBeans.add(goodsunitBean);
                    }
                    ArrayList<String> objects = new ArrayList<>();
                    for (int i = 0; i < goodsunitBeans.size(); i++) {
                        objects.add(goodsunitBeans.get(i).getCodeName());
                    }
                    spinnerBasicUnit.attachDataSource(objects);
                    spinnerBasicUnit.setOnItemSelectedListener(this);
                    // Index 0 is the default both for the submitted goodsUnit and for the first
                    // specification request below.
                    basic_unit = goodsunitBeans.get(0).getCodeNumber();
                    goodsUnitName = goodsunitBeans.get(0).getCodeName();
                    // Asks for the specifications of the default unit. Its reply is parsed by
                    // setSpecifications, which also decides whether the specification and
                    // net-content rows show.
                    OkGo.<String>get("https://server.example/setting/code/applist?")
                            .params("a_token", token)
                            .params("dataType", "goodsspec")
                            .params("codePid", basic_unit)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Log.e("商品规格", "body" + response.body());
                                    setSpecifications(response.body());
                                }
                            });
                    // In modify mode the endpoint becomes update, the title changes and the stored
                    // record is loaded. This can overwrite the defaults set just above.
                    if ("modify".equals(add_type)){
                url="https://server.example/goods/app/goodsInfo/update";
                        setTitle("商品修改", "#000000", R.color.white);
                        modifyCommodity();
            }else {
                // The supplier, category and brand pickers are wired only in add mode, so they
                // stay inert while editing.
                rlSupplierSelection.setOnClickListener(this);
                tvSelectiveClassification.setOnClickListener(this);
                tvGoodsBrand.setOnClickListener(this);
                url="https://server.example/goods/app/goodsInfo/save";

                    }

                    break;
                case 500:
                    Toast.makeText(SupplierCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Loss rate posted as lossRate. It is 0 when the field is empty or reads "null", and otherwise
     * it is the parsed integer.
     */
    int Loss_Rate = 0;

    /**
     * Maps the goods level to flags, resolves the loss rate, strips the server prefix from
     * imgArrayList, blanks the specification fields when their row is hidden, and maps the time
     * unit. It then posts every field to url while the button is disabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void CommodityAddition() {
        /**
         * 商品等级
         */
        String goodsLevel = spinnerGoodsLevel.getText().toString().trim();
        // The level is read from the spinner text each time. Only the placeholder stops the
        // submit, and other text passes with all flags left at 0.
        if ("请选择".equals(goodsLevel)) {
            Toast.makeText(SupplierCommodityActivity.this, "请选择商品等级", Toast.LENGTH_SHORT).show();
        } else {
            // All three flags are reset before the switch, so a level chosen earlier cannot leave
            // a flag set. For example, 绿色食品 gives isGreen 1 and the others 0.
            isPollutionFree = 0;
            isGreen = 0;
            isOrganic = 0;
            switch (goodsLevel) {
                case "普通食品":
                    break;

                case "无公害食品":
                    isPollutionFree = 1;
                    break;
                case "绿色食品":
                    isGreen = 1;
                    break;
                case "有机食品":
                    isOrganic = 1;
                    break;
            }
            /**
             * 损耗率
             */
            String LossRate = edLossRate.getText().toString().trim();
            Log.e("LossRate", "" + LossRate);
            // The literal "null" can appear because setModifyDate copies lossRate text from the
            // record into this field.
            if ("".equals(LossRate)||"null".equals(LossRate)) {
                Loss_Rate = 0;
            } else {
                Loss_Rate = Integer.valueOf(LossRate);
            }
            /**
             * 图片
             */
            imgArrayList = imgArrayList.replace("https://server.example/", "");
            /**
             * 规格
             */
            String specifictions = edSpecifications.getText().toString().trim();
            // When the row is hidden, the specification and net-weight fields are posted empty,
            // even if values were left over from an earlier unit.
            if (rlSpecificationsarr.getVisibility() == View.VISIBLE) {
                if ("".equals(edSpecifications.getText().toString().trim())) {
                    Toast.makeText(SupplierCommodityActivity.this, "请输入规格", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                specifictions = "";
                goodsSpecCode = "";
                goodsSpecName = "";
                goodsWeight = "";
                goodsWeightUnit = "";
            }
            // Maps 年, 月 and 天 to year, month and day. Any other text keeps the previous time_type.
            String time_unit = spinnerTimeUnit.getText().toString().trim();
            switch (time_unit) {

                case "年":
                    time_type = "year";
                    break;
                case "月":
                    time_type = "month";
                    break;
                case "天":
                    time_type = "day";
                    break;
            }
            // Disabling the button blocks a second post while this one is pending. Both callbacks
            // below enable it again.
            btAdd.setEnabled(false);
            btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));


            // The same supplierId is sent under two names. Location fields may be null for
            // whichever origin kind is not in use.
            OkGo.<String>post(url)
                    .params("a_token", token)
                    .params("organizationId", id)
                    .params("id", commodity_id)
                    .params("shopSupplierId", supplierId)
                    .params("supplierId", supplierId)
                    .params("isProduction", isProduction)
                    .params("dataFrom1", dataFrom)
                    .params("isPrepackaging", isPrepackaging)
                    .params("isImport", isImport)
                    .params("producerName", edSupplierName.getText().toString().trim())
                    .params("shopGoodsInfoId", shopGoodsInfoId)
                    .params("categoryId", categoryId)
                    .params("goodsName", edGoodsName.getText().toString().trim())
                    .params("goodsBrandNum", codeNumber)
                    .params("goodsBrand", codeName)
                    .params("goodsWeight", goodsWeight)
                    .params("goodsWeightUnit", goodsWeightUnit)
                    .params("goodsLevel", goodsLevel)
                    .params("province", province)
                    .params("country", country)
                    .params("countryCode", countryCode)
                    .params("provinceCode", provinceCode)
                    .params("city", city)
                    .params("cityCode", cityCode)
                    .params("area", area)
                    .params("areaCode", areaCode)
                    .params("address", edAddress.getText().toString().trim())
                    .params("validtime", edValidTime.getText().toString().trim())
                    .params("validtimeUnit", time_type)
                    .params("goodsStore", storage_condition)
                    .params("goodsUnit", basic_unit)
                    .params("lossRate", Loss_Rate)
                    .params("isGreen", isGreen)
                    .params("isPollutionFree", isPollutionFree)
                    .params("isOrganic", isOrganic)
                    .params("goodsTag", edGoodsTag.getText().toString().trim())
                    .params("goodsImages", imgArrayList)
                    .params("goodsSpec", specifictions)
                    .params("goodsSpecCode", goodsSpecCode)
                    .params("goodsSpecName", goodsSpecName)
                    .execute(new StringCallback() {

                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        public void onSuccess(Response<String> response) {
                            // After a reply the button is restored and imgArrayList is cleared, so
                            // the next attempt rebuilds it in commodityNextStep.
                            btAdd.setEnabled(true);
                            btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                            imgArrayList = "";
                            setDate(response.body());
                        }

                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        public void onError(Response<String> response) {
                            btAdd.setEnabled(true);
                            btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                            super.onError(response);
                            imgArrayList = "";
                        }
                    });
        }

    }

    /**
     * Code 0 opens CommodityManagementActivity and closes this screen. Code 1 shows msg, code 500
     * shows msg and goes to LoginActivity, and other codes do nothing.
     */
    public void setDate(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    startActivity(new Intent(SupplierCommodityActivity.this, CommodityManagementActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Specification options for the current unit. It is filled by setSpecifications and cleared
     * only when the unit spinner changes.
     */
    List<Specifications> specificationsarr = new ArrayList<>();

    /**
     * On code 0, appends the returned specifications. An empty result hides the specification and
     * net-content rows and clears their values. Otherwise it shows both rows, preselects the first
     * entry and attaches the names. Code 500 shows msg and goes to LoginActivity.
     */
    public void setSpecifications(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONArray specificationsList = jsonObject.getJSONArray("data");
                    for (int i = 0; i < specificationsList.length(); i++) {
                        JSONObject objec = specificationsList.getJSONObject(i);
                        String codeNme = objec.optString("codeName");
                        String id = objec.optString("id");
                        String codeNumber = objec.optString("codeNumber");
                        Specifications specifications = new Specifications();
                        specifications.setCodeName(codeNme);
                        specifications.setId(id);
                        specifications.setCodeNumber(codeNumber);

                        specificationsarr.add(specifications);
                    }
                    ArrayList<String> objects = new ArrayList<>();
                    for (int i = 0; i < specificationsarr.size(); i++) {
                        objects.add(specificationsarr.get(i).getCodeName());
                    }
                    // The emptiness test uses this reply's length, not the accumulated list, so
                    // one unit with no specifications hides the rows even if the list still holds
                    // older entries.
                    if (specificationsList.length() == 0) {
                        rlSpecificationsarr.setVisibility(View.GONE);
                        rlNetContent.setVisibility(View.GONE);
                        goodsSpecCode = "";
                        goodsSpecName = "";
                        goodsWeight = "";
                        goodsWeightUnit = "";
                        edNetContent.setText("");
                    } else {
                        rlSpecificationsarr.setVisibility(View.VISIBLE);
                        rlNetContent.setVisibility(View.VISIBLE);
                        // Picks entry 0 as the default specification, and snapshots the
                        // net-content text and unit shown at this moment.
                        goodsSpecCode = specificationsarr.get(0).getCodeNumber();
                        goodsSpecName = specificationsarr.get(0).getCodeName();
                        goodsWeight = edNetContent.getText().toString().trim();
                        goodsWeightUnit = spinnerNetContent.getText().toString().trim();
                        spinnerSpecifications.attachDataSource(objects);
                        spinnerSpecifications.setOnItemSelectedListener(this);
                    }

                    break;
                case 500:
                    Toast.makeText(SupplierCommodityActivity.this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
/**
 * Set to 1 once a category is chosen in onActivityResult. setModifyDate then leaves the supplier
 * and picture list as they are.
 */
int modify=0;
    /**
     * On code 0, copies the stored record into the form and the shared fields, including category
     * path, location, validity, unit, storage, weight, specification, tags and pictures. Codes -1
     * and 500 show msg and go to LoginActivity, and code 1 only shows msg.
     */
    public void setModifyDate(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");

            switch (code) {
                case 0:
                    JSONObject dataobject = jsonObject.getJSONObject("data");
                    /**
                     *分类,
                     */

                    JSONArray jsonArray = dataobject.getJSONArray("inputCategoryList");
                    // Every value in every object of inputCategoryList is joined with a leading
                    // dash. For example, [{"12":"Fruit"},{"34":"Apple"}] gives "-Fruit-Apple".
                    String category="";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsoinarr = jsonArray.getJSONObject(i);
                        Iterator keys = jsoinarr.keys();
                        while (keys.hasNext()) {// 遍历JSONObject
                            String key = (String) keys.next();
                             category += ("-"+ jsoinarr.get(key).toString());
                            Log.e("key", "" + key);
                            // categoryId becomes a key of the last object in the list; with
                            // several keys, the last one iterated wins. In the example above it
                            // becomes "34".
                            if (jsonArray.length() == i + 1) {
                                categoryId=key;
                            }
                        }

                    }
                    // Drops the leading dash, so "-Fruit-Apple" is shown as "Fruit-Apple". An
                    // empty list leaves the label blank.
                    if (category.length() > 0) {
                        category=category.substring(1);
                    }
                    tvSelectiveClassification.setText(category);
                    /**
                     *商品名称,
                     */
                    String goodsName = dataobject.optString("goodsName");
                    /**
                     * 商品品牌,
                     */
                    String goodsBrand = dataobject.optString("goodsBrand");
                    /**
                     * 商品等级,
                     */
                    goodsLevel = dataobject.optString("goodsLevel");
                    /**
                     * 商品等级名称,
                     */
                    String goodsLevelName = dataobject.optString("goodsLevelName");
                    /**
                     * 商品规格,
                     */
                    String goodsSpecNameStr = dataobject.optString("goodsSpecName");
                    spinnerSpecifications.setText(goodsSpecNameStr);
                    /**
                     * 省,
                     */
                    province= dataobject.optString("province");

                    provinceCode= dataobject.optString("provinceCode");
                    city= dataobject.optString("city");
                    cityCode= dataobject.optString("cityCode");
                    area= dataobject.optString("area");
                    areaCode= dataobject.optString("areaCode");
                    /**
                     * 商品产地,
                     */
                    String address = dataobject.optString("address");

                    /**
                     * 商品规格,
                     */
                    String goodsSpec = dataobject.optString("goodsSpec");
                    isImport = dataobject.optInt("isImport");
                    // A goodsSpec of "0" hides the specification and net-content rows. The later
                    // checks hide them again for empty values.
                    if ("0".equals(goodsSpec)||goodsSpec==null){
                        rlSpecificationsarr.setVisibility(View.GONE);
                        rlNetContent.setVisibility(View.GONE);


                    }else {
                        rlSpecificationsarr.setVisibility(View.VISIBLE);
                        rlNetContent.setVisibility(View.VISIBLE);

                    }


                    /**
                     * 日期(如果有值就显示日期)
                     */
                    String validDDType = dataobject.optString("validDtime");
                    String validMMType = dataobject.optString("validMtime");
                    String validYYType = dataobject.optString("validYtime");
                    /**
                     * 日期类型
                     */
                    String validtimeUnit = dataobject.optString("validtimeUnit");
                    // validtimeUnit picks which of the three stored durations fills the field, and
                    // it sets the spinner and time_type to match. Any other unit leaves all three
                    // unchanged.
                    switch (validtimeUnit) {
                        case "year":
                            edValidTime.setText(validYYType);
                            spinnerTimeUnit.setText("年");
                            time_type = "year";
                            break;
                        case "month":
                            edValidTime.setText(validMMType);
                            spinnerTimeUnit.setText("月");
                            time_type = "month";
                            break;
                        case "day":
                            edValidTime.setText(validDDType);
                            spinnerTimeUnit.setText("天");
                            time_type = "day";
                            break;
                    }
                    /**
                     * 存储条件名称,
                     */
                    String goodsStoreName = dataobject.optString("goodsStoreName");
                    /**
                     * 存储条件,
                     */
                    String goodsStore = dataobject.optString("goodsStore");

                    /**
                     * 基本单位名称,
                     */
                    goodsUnitName = dataobject.optString("goodsUnitName");

                    /**
                     * 基本单位,
                     */
                    basic_unit = dataobject.optString("goodsUnit");

                    /**
                     * 商品净重,
                     */
                    goodsWeight = dataobject.optString("goodsWeight");

                    goodsWeightUnit= dataobject.optString("goodsWeightUnit");
                    edNetContent.setText(StringUtils.nullString(goodsWeight));
                    spinnerNetContent.setText(StringUtils.nullString(goodsWeightUnit));
                    /**
                     * 商品规格
                     */
                    goodsSpecCode = dataobject.optString("goodsSpecCode");
                    /**
                     * 商品规格名称,
                     */
                    goodsSpecName = dataobject.optString("goodsSpecName");

                    /**
                     * 损失率,
                     */
                    String lossRate = dataobject.optString("lossRate");
                    /**
                     * 商品标签,
                     */
                    String goodsTag = dataobject.optString("goodsTag");
                    /**
                     * 商品图片,
                     */
                    String goodsImages = dataobject.optString("goodsImages");
                    /**
                     * 生产商名称,
                     */
                    String producerName = dataobject.optString("producerName");
                    /**
                     * 供应商名称,
                     */
                    String supplierName = dataobject.optString("supplierName");
                    String shopInfoId = dataobject.optString("shopGoodsInfoId");
                    // Only a real value replaces shopGoodsInfoId. The literal text "null" keeps
                    // the previous value.
                    if (shopInfoId!=null&&!"null".equals(shopInfoId)){
                        shopGoodsInfoId=shopInfoId;
                    }
                    edSupplierName.setText(producerName);
                    // Supplier and pictures are loaded only when no category was chosen in this
                    // session. Pictures are stored with the server prefix added, like uploaded
                    // ones.
                    if (modify!=1){
                        tvSupplierSelection.setText(supplierName);
                        supplierId = dataobject.optString("supplierId");
                        List<String> strings = StringUtils.StringList(goodsImages);
                        for (int i=0;i<strings.size();i++){
                            testReportList.add("https://server.example/"+strings.get(i));
                        }
                        showImageAdapter.setImageUrlList(testReportList);
                    }

                    edGoodsName.setText(goodsName);
                    tvGoodsBrand.setText(StringUtils.nullString(goodsBrand));
                    spinnerGoodsLevel.setText(goodsLevel);
                    // The radio buttons are set before the country and the label are assigned,
                    // because the group listener clears them when the checked button changes.
                    // Overseas records also null the province, city and area fields.
                    if (isImport==1){
                        rbOnSale.setChecked(false);
                        rbAwaitingTrial.setChecked(true);
                        country= dataobject.optString("country");
                        countryCode= dataobject.optString("countryCode");
                        tvAddress.setText(country);
                        province=null;
                        provinceCode=null;
                        cityCode=null;
                        city=null;
                        areaCode=null;
                        area=null;
                    }else {
                        rbOnSale.setChecked(true);
                        rbAwaitingTrial.setChecked(false);
                        country= dataobject.optString("country");
                        countryCode= dataobject.optString("countryCode");
                        tvAddress.setText(province + "-" + city + "-" + area);
                    }
                    edAddress.setText(address);
                    edGoodsTag.setText(goodsTag);
                    spinnerStorageCondition.setText(goodsStoreName);
                    storage_condition=goodsStore;
                    spinnerBasicUnit.setText(goodsUnitName);
                    edSpecifications.setText(goodsSpec);
                    edLossRate.setText(lossRate);
                    // Hides the specification row for an empty spec, and the net-content row for
                    // an empty weight. This runs after the fields have been filled.
                    if ("".equals(goodsSpec)|goodsSpec==null){
                        rlSpecificationsarr.setVisibility(View.GONE);
                    }
                    if ("".equals(goodsWeight)|goodsWeight==null){
                        rlNetContent.setVisibility(View.GONE);
                    }


                    break;
                case 1:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    break;
                case -1:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 500:
                    ToastUtils.show(SupplierCommodityActivity.this, msg);
                    startActivity(new Intent(SupplierCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
