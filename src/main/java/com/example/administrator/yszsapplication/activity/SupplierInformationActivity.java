/*
 * Shows one supplier's details loaded from the server and lets the user open an edit screen or a
 * full preview of the license image. On init, initView reads the stored token and the supplier id
 * from the intent, and initDate posts both. The response body goes to setDeleteDate, which parses
 * the JSON and then fills the views, shows the returned message, or sends the user to login.
 * imgUrl, taken from that response, is shared with onClick, which builds the preview address from
 * it.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierInformationActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_papers_number)
    TextView tvPapersNumber;
    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.tv_link_tel1)
    TextView tvLinkTel1;
    @BindView(R.id.tv_link_tel2)
    TextView tvLinkTel2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.ed_cdzm)
    TextView edCdzm;
    @BindView(R.id.ll_goods_ware1)
    LinearLayout llGoodsWare1;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    /**
     * Edit button: hidden for check states 10 and 20; otherwise it keeps its layout visibility and
     * opens the edit screen when tapped.
     */
    @BindView(R.id.iv_supplier_modification)
    ImageView ivSupplierModification;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_detailed_addressxx)
    TextView tvDetailedAddressxx;
    /**
     * Read from shared preferences under the key TOKEN with an empty-string default, and sent as
     * a_token.
     */
    private String token;
    /**
     * Comes from the launching intent's "id" extra and is null if that extra is absent; it is
     * forwarded unchanged to the edit screen.
     */
    private String id;
    /**
     * Relative image path from the last successful response; it is null until then, so a preview
     * opened earlier gets an address ending in "null".
     */
    private String imgUrl;

    @Override
    protected int getConentView() {
        return R.layout.activity_supplier_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("供应商详情", "#000000", R.color.white);
        setTitleBack(true);
        // initView must run before initDate, because the request reads token and id, which only
        // initView assigns.
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        ivSupplierModification.setOnClickListener(this);
        ivBusinessLicense.setOnClickListener(this);
    }

    private void initDate() {
        // Only onSuccess is overridden, so a failed request gets no handling of its own in this
        // class and the views stay unfilled.
        OkGo.<String>post("https://api.supplier.example/goods/app/shopSupplier/getShopSupplierByKey")
                .params("a_token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDeleteDate(response.body());
                    }

                });
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = getIntent().getStringExtra("id");
    }

    public void setDeleteDate(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // get throws JSONException when msg or code is missing, and the catch below only
            // prints it, so nothing is shown. code must parse as an integer for the int cast.
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            // Codes -1 and 500 both show the message, open login and close this screen; 1 only
            // shows the message; 0 fills the views; any other code does nothing.
            switch (code) {
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 0:
                    JSONObject data = object.getJSONObject("data");
                    // Unlike the optX calls below, getJSONObject throws when data or shopSupplier
                    // is missing, ending the update in the catch block.
                    JSONObject supplier = data.getJSONObject("shopSupplier");

                    String orgName = supplier.optString("orgName");//供应商名称
                    String legalPerson = supplier.optString("legalPerson");//法人
                    String papersNumber = supplier.optString("papersNumber");//证件号
                    String linkMan = supplier.optString("linkMan");//联系人
                    String linkTel1 = supplier.optString("linkTel1");//联系电话
                    String linkTel2 = supplier.optString("linkTel2");//联系人电话2
                    String address = supplier.optString("address");//详细地址
                    String businessUrl = supplier.optString("businessUrl");
                    // Kept in a field rather than a local so that onClick can build the preview
                    // address later.
                    imgUrl = supplier.optString("imgUrl");

                    // optInt gives 0 when checkState is absent, which matches no case below, so
                    // the views keep their layout visibility.
                    int checkState = supplier.optInt("checkState");
                    String auditOpinion = supplier.optString("checkDesc");//审批
                    String province = supplier.optString("province");//省
                    String city = supplier.optString("city");//市
                    String area = supplier.optString("area");//县

                    tvShopName.setText(StringUtils.nullString(orgName));
                    tvPapersNumber.setText(StringUtils.nullString(papersNumber));
                    tvLinkMan.setText(StringUtils.nullString(linkMan));
                    tvLegalPerson.setText(StringUtils.nullString(legalPerson));
                    tvLinkTel1.setText(StringUtils.nullString(linkTel1));
                    tvLinkTel2.setText(StringUtils.nullString(linkTel2));
                    // optString returns an empty string for missing keys; for example, province
                    // "A", city "B" and no area produce "A-B-".
                    tvAddress.setText(province+"-"+city+"-"+area);
                    tvDetailedAddress.setText(StringUtils.nullString(address));

                    // For 10 and 20, the opinion text and the edit button are hidden. For 30, the
                    // opinion text is set and the audit status label is made visible.
                    switch (checkState) {
                        case 10:
                            edCdzm.setVisibility(View.GONE);
                            ivSupplierModification.setVisibility(View.GONE);
                            break;
                        case 20:
                            edCdzm.setVisibility(View.GONE);
                            ivSupplierModification.setVisibility(View.GONE);
                            break;
                        case 30:
                            edCdzm.setText(StringUtils.nullString(auditOpinion));
                            tvAuditStatus.setVisibility(View.VISIBLE);
                            break;
                    }

                    // The relative imgUrl is prefixed with the server base; if loading fails, the
                    // placeholder mipmap is shown.
                    Picasso.with(this).load("https://api.supplier.example/" + imgUrl).error(R.mipmap.iv_my_nula).into(ivBusinessLicense);

                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_supplier_modification://修改供应商信息

                // The id is passed on and this screen finishes, so going back from the edit screen
                // does not return here.
                startActivity(new Intent(this, IndividualMerchantDetailsActivity.class).putExtra("id",id));
                finish();
                break;
            case R.id.iv_business_license://查看营业执照
                // Built the same way as the address loaded in setDeleteDate, so the preview shows
                // the same image.
                startActivity(new Intent(this, PreviewPicturesActivity.class).putExtra("img","https://api.supplier.example/" + imgUrl));
                break;
        }
    }
}
