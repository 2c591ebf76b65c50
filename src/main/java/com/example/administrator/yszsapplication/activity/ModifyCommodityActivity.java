/*
 * Loads one commodity for editing and shows its pictures and quality-inspection entries. init
 * reads the saved token and the commodity id from the launching intent, posts them to the
 * goods-info endpoint, then wires the click listeners and creates both adapters. The reply is
 * handled later in setDate, which fills the shared picture list and entry list and refreshes both
 * adapters. Reply codes 500 and -1 send the user to the login screen and close this one. Choosing
 * a supplier address opens another screen for a result, and the province, city and area names it
 * returns are joined into the address line.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.GoodsImagesDTO;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.ModifyingCommodityManagementAdapter;
import com.example.administrator.yszsapplication.adapter.ShowImageAdapter;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DESC   修改商品
 */
public class ModifyCommodityActivity extends TopBarBaseActivity implements View.OnClickListener {

    //供货商
    @BindView(R.id.rl_supplier)
    RelativeLayout rlSupplier;

    //地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //商品图片
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    //质检规格
    @BindView(R.id.lv_modifying_commodity_management)
    ListViewForScrollView lvModifyingCommodityManagement;

    /**
     * Created in initListenIn; setDate hands it the picture list and the picker listener once the
     * reply arrives.
     */
    private ShowImageAdapter showImageAdapter;
    /**
     * Read from shared preferences in initView, defaulting to an empty string when none is saved,
     * and sent as a_token.
     */
    private String token;
    /**
     * Commodity id taken from the launching intent; it is null when the extra is absent and is
     * sent as-is with the request.
     */
    private String commodity_id;
    private ModifyingCommodityManagementAdapter managementAdapter;
    //供货商分类1
    @BindView(R.id.tv_supplier_classification1)
    TextView tvSupplierClassification1;
    //供货商分类2
    @BindView(R.id.tv_supplier_classification2)
    TextView tvSupplierClassification2;
    //供货商分类3
    @BindView(R.id.tv_supplier_classification3)
    TextView tvSupplierClassification3;
    //供货商名称
    @BindView(R.id.tv_supplier_name)
    EditText tvSupplierName;
    //时间选择单位
    @BindView(R.id.spinner_time_unit)
    NiceSpinner spinnerTimeUnit;
    //有效时间
    @BindView(R.id.ed_valid_time)
    EditText edValidTime;
    //有质保期
    @BindView(R.id.rl_quality_guarantee_period)
    RelativeLayout rlQualityGuaranteePeriod;

    /**
     * Handles taps in the picture grid. A position equal to testReportList.size() only shows a
     * toast, and any other position opens the preview screen with that picture's URL; with three
     * pictures, positions 0 to 2 preview and position 3 shows the toast.
     */
    ShowImageAdapter.OnPickerListener  onpickerlistener= new ShowImageAdapter.OnPickerListener(){

        @Override
        public void onPicker(int position) {
            if (position == testReportList.size()){
                Toast.makeText(ModifyCommodityActivity.this, "选择图片", Toast.LENGTH_SHORT).show();
            }else {
                startActivity(new Intent(ModifyCommodityActivity.this, PreviewPicturesActivity.class)
                        .putExtra("img",testReportList.get(position)));
            }

        }
    };
    /**
     * Picture URLs shown in the grid; setDate appends to this list and the picker listener indexes
     * into it, so both work on the same instance.
     */
    ArrayList<String> testReportList = new ArrayList<>();
    /**
     * Backing list of the entries adapter, passed by reference when the adapter is built; setDate
     * fills it and then calls notifyDataSetChanged rather than handing over a new list.
     */
    List<GoodsImagesDTO> goodsImagesDTOSList =new ArrayList<>();
    String codeNumber1 = "0";
    String codeNumber2 = "";
    String codeNumber3 = "";


    @Override
    protected int getConentView() {
        return R.layout.activity_modify_commodity;
    }

    /**
     * Order matters: initView must set token and commodity_id before initDate sends them. initDate
     * only starts the request, and the reply's callback calls setDate, which uses the adapters
     * that initListenIn creates.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("商品管理", "#000000", R.color.white);
        setTitleBack(true);


        initView();
        initDate();

        initListenIn();
    }

    private void initListenIn() {
        rlSupplier.setOnClickListener(this);
        tvSupplierClassification1.setOnClickListener(this);
        tvSupplierClassification2.setOnClickListener(this);
        tvSupplierClassification3.setOnClickListener(this);

        // Three-column grid for the commodity pictures.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(ModifyCommodityActivity.this, 3));
        showImageAdapter = new ShowImageAdapter(ModifyCommodityActivity.this);
        rvCommodityPictures.setAdapter(showImageAdapter);

        managementAdapter = new ModifyingCommodityManagementAdapter(ModifyCommodityActivity.this,goodsImagesDTOSList);
        lvModifyingCommodityManagement.setAdapter(managementAdapter);
    }

    private void initDate() {

        // Only onSuccess is overridden, so a failed request updates nothing on screen.
        OkGo.<String>post("https://app-server.example/goods/app/goodsInfo/getGoodsInfoAndImages")
                .params("a_token", token)
                .params("id",commodity_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(ModifyCommodityActivity.this, "TOKEN", "");
        Intent intent = getIntent();
        commodity_id = intent.getStringExtra("commodity_id");

    }

    public void commodityNextStep(View v) {
        Toast.makeText(ModifyCommodityActivity.this, "完成", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取数据
     *
     * @param result
     */
    public void setDate(String result) {
        // Expects a JSON object with msg and code; a malformed body or a missing key raises
        // JSONException, which is only logged, and a code matching no case does nothing.
        try {
            JSONObject jsobject = new JSONObject(result);
            String msg = (String) jsobject.get("msg");
            Integer code = (Integer) jsobject.get("code");
            switch (code) {
                case 0:
                    JSONObject data = jsobject.getJSONObject("data");
                    // goodsImages arrives as one string and is turned into a list by
                    // StringUtils.StringList; optString yields an empty string when the key is
                    // absent.
                    String goodsImages = data.optString("goodsImages");
                    List<String> list = StringUtils.StringList(goodsImages);
                    // Appends to the existing list instead of replacing it, so a second reply
                    // would add its pictures after the earlier ones.
                    for (int i = 0; i < list.size() ; i++) {
                        testReportList.add(list.get(i));
                    }
                    showImageAdapter.setImageUrlList(testReportList);
                    showImageAdapter.setOnPickerListener(onpickerlistener);



                    // Each array element becomes one GoodsImagesDTO, with optString turning
                    // missing fields into empty strings; a missing goodsImagesDTO array throws
                    // here, after the pictures above are already set, and skips the rest of this
                    // case.
                    JSONArray jsonArray = data.getJSONArray("goodsImagesDTO");//子集合
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String goodsId=jsonArray.getJSONObject(i).optString("goodsId");
                        String imageType=jsonArray.getJSONObject(i).optString("imageType");
                        String imageUrl=jsonArray.getJSONObject(i).optString("imageUrl");
                        String imagesId=jsonArray.getJSONObject(i).optString("imagesId");
                        String imgCode=jsonArray.getJSONObject(i).optString("imgCode");
                        String isValidity=jsonArray.getJSONObject(i).optString("isValidity");
                        String validityTime=jsonArray.getJSONObject(i).optString("validityTime");
                        GoodsImagesDTO goodsImagesDTO = new GoodsImagesDTO();
                        goodsImagesDTO.setGoodsId(goodsId);
                        goodsImagesDTO.setImageType(imageType);
                        goodsImagesDTO.setImageUrl(imageUrl);
                        goodsImagesDTO.setImagesId(imagesId);
                        goodsImagesDTO.setImgCode(imgCode);
                        goodsImagesDTO.setIsValidity(isValidity);
                        goodsImagesDTO.setValidityTime(validityTime);
                        goodsImagesDTOSList.add(goodsImagesDTO);


                    }
                    managementAdapter.notifyDataSetChanged();


                    break;
                // Codes 500 and -1 both show the message, open the login screen and close this
                // one; code 1 only shows the message.
                case 500:
                    ToastUtils.show(ModifyCommodityActivity.this, msg);
                    startActivity(new Intent(ModifyCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;
                case -1:
                    ToastUtils.show(ModifyCommodityActivity.this, msg);
                    startActivity(new Intent(ModifyCommodityActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(ModifyCommodityActivity.this, msg);

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 1 is matched in onActivityResult together with result code 2. Clicks on
            // the three classification views also reach this switch but match no case.
            case R.id.rl_supplier://供货商地址
                startActivityForResult(new Intent(ModifyCommodityActivity.this, AddlistActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is handled. The codes and levels are read, but only
        // the three names are shown, joined with dashes, so names A, B and C display as A-B-C.
        if (requestCode == 1 && resultCode == 2) {
            String rovinceCode = data.getStringExtra("rovinceCode");
            int rovinceLevel = data.getIntExtra("rovinceLevel", 0);
            String rovinceNames = data.getStringExtra("rovinceNames");
            String cityCode = data.getStringExtra("cityCode");
            int cityLevel = data.getIntExtra("cityLevel", 1);
            String cityNames = data.getStringExtra("cityNames");
            String areaCode = data.getStringExtra("areaCode");
            int areaLevel = data.getIntExtra("areaLevel", 2);
            String areaNames = data.getStringExtra("areaNames");

            tvAddress.setText(rovinceNames + "-" + cityNames + "-" + areaNames);





        }
    }


}
