/*
 * Shows the current shop's details fetched from the server, lets the user replace the logo and
 * edit the contact name and phone, and posts the change back. init binds the views, reads token,
 * id and org_name from shared preferences and starts the fetch, whose reply setDate spreads over
 * the views and turns into one chip per business scope entry. A tapped head row opens a
 * single-image picker; onActivityResult uploads the cropped, compressed file as base64, and
 * setImgDate swaps logoUrl for the returned file name. commodityNextStep validates the contact
 * fields and sends them with whatever logoUrl holds at that moment.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyStoreInformationActivity extends TopBarBaseBackActivity {

    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.ed_link_man)
    EditText edLinkMan;
    @BindView(R.id.ed_link_tel)
    EditText edLinkTel;
    @BindView(R.id.ll_business_scope)
    LinearLayout llBusinessScope;
    @BindView(R.id.tv_affiliated_market)
    TextView tvAffiliatedMarket;
    /**
     * Sent as a_token on all three requests: the fetch, the logo upload and the update.
     */
    private String token; // token值
    /**
     * Sent as id on the fetch and as orgId on the update, so both requests address the same
     * record.
     */
    private String id;//店铺id
    /**
     * Set first from the fetch reply and overwritten when an upload succeeds; the update sends
     * whichever value was written last, so submitting before the upload reply arrives sends the
     * older path.
     */
    private String logoUrl;
    private String org_name;

    @Override
    protected int getConentView() {
        return R.layout.activity_modify_store_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding has to come before initDate, because the fetch's reply handler writes into these
        // view fields.
        ButterKnife.bind(this);
        setTitle("修改店铺信息", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }


    private void initListenIn() {
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 188 must match the check in onActivityResult; maxSelectNum(1) is
                // why only the first result is read there, and compress(true) is why the
                // compressed path exists.
                PictureSelector.create(ModifyStoreInformationActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)// 是否裁剪 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(188);//结果回调onActivityResult code
            }
        });
    }

    private void initDate() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        org_name = (String) SharedPreferencesUtils.getParam(this, "org_name", "");
        // Only onSuccess is overridden, so a failed request leaves every view as the layout
        // defines it and logoUrl stays null.
        OkGo.<String>get("https://shop-api.example/getUserOrganizationInfo")
                .params("a_token", token)
                .params("id", id)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    /**
     * Parses the fetch reply and branches on its integer code: 0 fills the views, -1 and 500 show
     * msg and hand over to LoginActivity, 1 only shows msg, and any other code does nothing. A
     * body that is not JSON or lacks msg or code ends in the catch with just a stack trace.
     */
    public void setDate(String body) {
        try {
            JSONObject jsonObject1 = new JSONObject(body);
            String msg = (String) jsonObject1.get("msg");
            int code = (int) jsonObject1.get("code");
            switch (code) {
                case 0:
                    JSONObject dataObject = jsonObject1.getJSONObject("data");
                    // optString gives "" for a missing key and the text "null" for a JSON null,
                    // which is why the scope check below compares against "null".
                    logoUrl = dataObject.optString("logoUrl");
                    String orgName = dataObject.optString("orgName");
                    String province = dataObject.optString("province");
                    String city = dataObject.optString("city");
                    String area = dataObject.optString("area");
                    String address = dataObject.optString("address");
                    String legalPerson = dataObject.optString("legalPerson");
                    String creditCode = dataObject.optString("creditCode");
                    String linkMan = dataObject.optString("linkMan");
                    String linkTel = dataObject.optString("linkTel");
                    String businessScopeName = dataObject.optString("businessScopeName");
                    String parentOrgName = dataObject.optString("parentOrgName");

                    //设置内容
                    Picasso.with(this).load("https://shop-api.example/" + logoUrl).error(R.mipmap.iv_error_head).into(ivHead);
                    tvOrgName.setText(StringUtils.nullString(orgName));
                    tvCreditCode.setText(StringUtils.nullString(creditCode));
                    tvLegalPerson.setText(StringUtils.nullString(legalPerson));
                    // The three parts are joined with no separator, so province "P1", city "C1"
                    // and area "A1" display as "P1C1A1".
                    tvAddress.setText(province + city + area);
                    tvOrgAddress.setText(StringUtils.nullString(address));
                    edLinkMan.setText(StringUtils.nullString(linkMan));
                    edLinkTel.setText(StringUtils.nullString(linkTel));
                    tvAffiliatedMarket.setText(StringUtils.nullString(parentOrgName));

                    // Returning here only skips the chips; the views above are already filled, and
                    // nothing after the switch would run anyway.
                    if ("null".equals(businessScopeName)) {
                        return;
                    }
                    // Each list entry becomes one chip appended to llBusinessScope in list order;
                    // nothing removes earlier children, so a second call to setDate would add a
                    // second set.
                    List<String> businessScopeList = StringUtils.StringList(businessScopeName);

                    for (int i = 0; i < businessScopeList.size(); i++) {
                        TextView businessScope = new TextView(this);
                        businessScope.setBackgroundResource(R.drawable.circular_5);
                        businessScope.setTextColor(Color.parseColor("#C5C5C5"));
                        businessScope.setMovementMethod(ScrollingMovementMethod.getInstance());
                        // setPadding takes pixels while setTextSize(13) is in scaled pixels, so
                        // chip padding does not follow the font scale.
                        businessScope.setPadding(15, 3, 15, 3);
                        businessScope.setTextSize(13);
                        businessScope.setText(businessScopeList.get(i));
                        llBusinessScope.addView(businessScope);
                    }
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    // Starting login and then finishing puts the login screen in this screen's
                    // place; the same pair is used for code 500.
                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                    break;
                // Code 1 keeps the screen open, so the user can see msg and stay on the loaded
                // data.
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void commodityNextStep(View view) {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String linkManStr = edLinkMan.getText().toString().trim();
        String linkTelStr = edLinkTel.getText().toString().trim();
        // Checks run in order: empty name, empty phone, then phone format; the first failure shows
        // its message and nothing is sent.
        if ("".equals(linkManStr)) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkTelStr)) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhone(linkTelStr)) {
            ToastUtils.show(this, "请输入正确的手机号！");
        } else {
            // logoUrl is sent even if no new picture was picked, which resubmits the path from the
            // fetch.
            OkGo.<String>post("https://shop-api.example/myShop/updShop")
                    .params("a_token", token)
                    .params("orgId", id)
                    .params("linkMan", linkManStr)
                    .params("linkTel", linkTelStr)
                    .params("logoUrl", logoUrl)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setDateUpdShop(response.body());
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, and other request codes do not
        // belong to this picker, so both must match.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> paths = PictureSelector.obtainMultipleResult(data);
            // The local preview is shown before the upload finishes, so the visible logo can
            // differ from logoUrl until setImgDate succeeds.
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(0).getCompressPath());
            ivHead.setImageBitmap(bitmap);
            try {
                // If encoding throws, the catch below prints the trace and no upload is sent,
                // while the preview stays on screen.
                String encode = encodeBase64File(paths.get(0).getCompressPath());
                // fileName carries the full local path of the compressed file, and type is sent as
                // 3 on this request.
                OkGo.<String>post("https://shop-api.example/common/file/appUploadBase64")
                        .params("fileName", paths.get(0).getCompressPath())
                        .params("base64Data", encode)
                        .params("a_token", token)
                        .params("type", 3)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                setImgDate(response.body());
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the upload reply: only code 0 changes state, 500 sends the user to login, and every
     * other code is ignored with logoUrl left as it was.
     */
    private void setImgDate(String body) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    // The new name is read from the top level of the reply, not from a data
                    // object, and is also saved under shop_log so later reads of that preference
                    // see it.
                    logoUrl = (String) jsonObject.get("fileName");
                    SharedPreferencesUtils.setParam(this, "shop_log", logoUrl);
                    break;
                case 500:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the update reply with the same codes as setDate, except that success shows msg and
     * closes this screen at once.
     */
    public void setDateUpdShop(String body) {
        try {
            JSONObject jsonObject1 = new JSONObject(body);
            String msg = (String) jsonObject1.get("msg");
            int code = (int) jsonObject1.get("code");
            switch (code) {
                case 0:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {
    }
}
