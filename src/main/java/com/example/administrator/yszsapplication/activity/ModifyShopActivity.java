/*
 * Loads one shop's record from the server, lets the user edit it and posts the edited record back.
 * init binds views, reads the token and shop id, wires the two image grids and the area and market
 * rows, then requests the record; setDate fills the fields and the area, market and image state.
 * Picking an area resets the market, and picking an image uploads it and appends the returned name
 * as a full URL. commit checks the inputs before sending everything, with image URLs stripped back
 * to server names.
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

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.MyShowImageAdapter;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.dialog.AffiliatedMarketDialog;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改店铺（审核意见、地区、信用代码、经营内容、店铺名、地址、所属市场、联系人、电话、营业执照、店铺logo）。
 * Intent："id" 店铺id；没有时用 SharedPreferences 里当前店铺的 "id"。
 * 按 id 查询 getUserOrganizationInfo 显示资料，标题栏右边"提交"把修改提交到 myShop/updShop。
 */
public class ModifyShopActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * The area picker is matched on resultCode 2, not RESULT_OK, in onActivityResult.
     */
    private static final int REQUEST_AREA = 1;       //选择地区，AddlistActivity 以 resultCode 2 返回
    /**
     * The two image request codes also choose the upload type (2 or 3) and which list receives the
     * uploaded name.
     */
    private static final int REQUEST_BUSINESS = 301; //营业执照
    private static final int REQUEST_SHOP_LOG = 302; //店铺logo

    @BindView(R.id.tv_check_Desc)
    TextView tvCheckDesc;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.creatshop_shopnumber)
    EditText creatshopShopnumber;
    @BindView(R.id.creatshop_content)
    EditText creatshopContent;
    @BindView(R.id.creatshop_shopname)
    EditText creatshopShopname;
    @BindView(R.id.ed_shop_address)
    EditText edShopAddress;
    @BindView(R.id.tv_affiliated_market)
    TextView tvAffiliatedMarket;
    @BindView(R.id.ed_link_man)
    EditText edLinkMan;
    @BindView(R.id.ed_link_tel)
    EditText edLinkTel;
    @BindView(R.id.rl_affiliated_market)
    RelativeLayout rlAffiliatedMarket;
    @BindView(R.id.rv_commodity_pictures)
    RciewForScrollView rvCommodityPictures;
    @BindView(R.id.rv_shop_log)
    RciewForScrollView rvShopLog;

    private String token;
    /**
     * Sent as "id" when loading and as "orgId" when committing.
     */
    private String id;  //店铺id

    //营业执照、店铺logo（完整地址）
    List<String> businessList = new ArrayList<>();
    /**
     * Each entry is Contant.REQUEST_URL plus a server file name; commit removes that prefix again
     * and sends only the first entry of each list.
     */
    List<String> logoList = new ArrayList<>();
    private MyShowImageAdapter businessAdapter;
    private MyShowImageAdapter logoAdapter;

    /**
     * Area and market values start empty and are filled by setDate, the area picker or the market
     * dialog; an empty areaCode blocks both the market dialog and commit.
     */
    private String parentId = "";
    private String province = "";
    private String provinceCode = "";
    private String city = "";
    private String cityCode = "";
    private String area = "";
    private String areaCode = "";

    @Override
    protected int getConentView() {
        return R.layout.activity_modify_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initListenIn and setDate touch them.
        ButterKnife.bind(this);
        setSubtitle("修改店铺", "提交", "#16D9B6", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        setTitleBack(true);
        // initView must run before initDate so the request carries the token and shop id.
        initView();
        initListenIn();
        initDate();
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = getIntent().getStringExtra("id");
        // An absent or empty extra falls back to the shop id kept in SharedPreferences, which is
        // "" if none was saved.
        if (id == null || "".equals(id)) {
            id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        }
    }

    private void initListenIn() {
        // Both grids show three images per row and route taps to pickOrPreview with their own list
        // and request code.
        rvCommodityPictures.setLayoutManager(new GridLayoutManager(this, 3));
        businessAdapter = new MyShowImageAdapter(this, 1);
        rvCommodityPictures.setAdapter(businessAdapter);
        businessAdapter.setImageUrlList(businessList);
        businessAdapter.setOnPickerListener(new MyShowImageAdapter.OnPickerListener() {
            @Override
            public void onPicker(int position) {
                pickOrPreview(businessList, position, REQUEST_BUSINESS);
            }
        });

        rvShopLog.setLayoutManager(new GridLayoutManager(this, 3));
        logoAdapter = new MyShowImageAdapter(this, 1);
        rvShopLog.setAdapter(logoAdapter);
        logoAdapter.setImageUrlList(logoList);
        logoAdapter.setOnPickerListener(new MyShowImageAdapter.OnPickerListener() {
            @Override
            public void onPicker(int position) {
                pickOrPreview(logoList, position, REQUEST_SHOP_LOG);
            }
        });

        tvAddress.setOnClickListener(this);
        rlAffiliatedMarket.setOnClickListener(this);
    }

    /**
     * Chooses between adding and viewing: a position equal to the list size opens the gallery for
     * 1 - size images, and any other position opens that URL in PreviewPicturesActivity. For
     * example, with an empty list, position 0 allows one pick; with one image, position 0 previews
     * it.
     */
    private void pickOrPreview(List<String> list, int position, int requestCode) {
        if (position == list.size()) {
            PictureSelector.create(ModifyShopActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .maxSelectNum(1 - list.size())
                    .forResult(requestCode);
        } else {
            startActivity(new Intent(ModifyShopActivity.this, PreviewPicturesActivity.class)
                    .putExtra("img", list.get(position)));
        }
    }

    /**
     * 获取店铺资料
     */
    private void initDate() {
        // Queries the shop by id with type 1 and hands the raw reply to setDate.
        OkGo.<String>get(Contant.GET_USER_ORGANIZATION_INFO)
                .params("a_token", token)
                .params("id", id)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.e("返回数据", response.body());
                        setDate(response.body());
                    }
                });
    }

    /**
     * Dispatches on the reply's code: 0 fills the form, 1 shows msg, and -1 and 500 show msg and
     * send the user to login, closing this screen; any other code is ignored. A missing msg or
     * code, or invalid JSON, ends in the catch with nothing shown.
     */
    public void setDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    JSONObject data = jsonObject.getJSONObject("data");
                    // opt is used for values kept in fields so a JSON null becomes "" rather than
                    // the text "null", which keeps the empty-areaCode checks working.
                    province = opt(data, "province");
                    provinceCode = opt(data, "provinceCode");
                    city = opt(data, "city");
                    cityCode = opt(data, "cityCode");
                    area = opt(data, "area");
                    areaCode = opt(data, "areaCode");
                    parentId = opt(data, "parentId");
                    tvCheckDesc.setText(StringUtils.nullString(data.optString("checkDesc")));
                    // The label is the three names joined without separators, e.g. province "P",
                    // city "C", area "A" gives "PCA".
                    tvAddress.setText(province + city + area);
                    creatshopShopnumber.setText(StringUtils.nullString(data.optString("creditCode")));
                    creatshopContent.setText(StringUtils.nullString(data.optString("businessScopeName")));
                    creatshopShopname.setText(StringUtils.nullString(data.optString("orgName")));
                    edShopAddress.setText(StringUtils.nullString(data.optString("address")));
                    tvAffiliatedMarket.setText(StringUtils.nullString(data.optString("parentOrgName")));
                    edLinkMan.setText(StringUtils.nullString(data.optString("linkMan")));
                    edLinkTel.setText(StringUtils.nullString(data.optString("linkTel")));

                    String businessUrl = opt(data, "businessUrl");
                    // Each list is rebuilt from scratch and holds at most one URL after loading;
                    // an empty businessUrl leaves it empty, so commit will ask for a licence.
                    businessList.clear();
                    if (!"".equals(businessUrl)) {
                        businessList.add(Contant.REQUEST_URL + businessUrl);
                    }
                    businessAdapter.notifyDataSetChanged();
                    String logoUrl = opt(data, "logoUrl");
                    logoList.clear();
                    if (!"".equals(logoUrl)) {
                        logoList.add(Contant.REQUEST_URL + logoUrl);
                    }
                    logoAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(ModifyShopActivity.this, msg);
                    break;
                case -1:
                case 500:
                    ToastUtils.show(ModifyShopActivity.this, msg);
                    startActivity(new Intent(ModifyShopActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取字符串字段，没有或为 null 时返回 ""
     */
    private static String opt(JSONObject object, String key) {
        // isNull is true both for a missing key and for an explicit JSON null, so either yields ""
        // here.
        if (object.isNull(key)) {
            return "";
        }
        return object.optString(key);
    }

    @Override
    public void onClick(View v) {
        // Only the area row and the market row are registered with this listener.
        switch (v.getId()) {
            case R.id.tv_address:
                startActivityForResult(new Intent(ModifyShopActivity.this, AddlistActivity.class), REQUEST_AREA);
                break;
            case R.id.rl_affiliated_market:
                // The market list depends on the area, so the dialog is refused until areaCode is
                // known and is then given token and areaCode; the chosen market's id becomes
                // parentId and its name the label.
                if ("".equals(areaCode)) {
                    Toast.makeText(this, "请先选择所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AffiliatedMarketDialog(this, new AffiliatedMarketDialog.MySelectCategory() {
                    @Override
                    public void regionCategory(String marketId, String name, String codeLevel) {
                        parentId = marketId;
                        tvAffiliatedMarket.setText(name);
                    }
                }, token, areaCode).show();
                break;
        }
    }

    /**
     * 提交修改
     */
    private void commit() {
        // Checks run in a fixed order and only the first failure is shown; nothing is sent unless
        // all pass. The business scope text is not checked and may be sent empty.
        String creditCode = creatshopShopnumber.getText().toString().trim();
        String content = creatshopContent.getText().toString().trim();
        String orgName = creatshopShopname.getText().toString().trim();
        String address = edShopAddress.getText().toString().trim();
        String linkMan = edLinkMan.getText().toString().trim();
        String linkTel = edLinkTel.getText().toString().trim();
        int length = creditCode.length();
        if ("".equals(creditCode)) {
            Toast.makeText(this, "统一社会信用代码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (length < 13 | length > 20) {
            Toast.makeText(this, "请输入正确的统一社会信用代码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(orgName)) {
            Toast.makeText(this, "店铺名不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(areaCode)) {
            Toast.makeText(this, "请选择所在地区！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(address)) {
            Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkMan)) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkTel)) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhone(linkTel)) {
            ToastUtils.show(this, "请输入正确的手机号！");
        } else if (businessList.size() == 0) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else {
            // Removing Contant.REQUEST_URL turns a stored full URL back into the server name
            // returned by upload or load.
            String businessUrl = businessList.get(0).replace(Contant.REQUEST_URL, "");
            String logoUrl = logoList.size() == 0 ? "" : logoList.get(0).replace(Contant.REQUEST_URL, "");
            // parentId is sent as "" if the area was changed and no market has been chosen since.
            OkGo.<String>post(Contant.MY_SHOP_UPD_SHOP)
                    .params("a_token", token)
                    .params("orgId", id)
                    .params("creditCode", creditCode)
                    .params("businessScopeName", content)
                    .params("orgName", orgName)
                    .params("province", province)
                    .params("provinceCode", provinceCode)
                    .params("city", city)
                    .params("cityCode", cityCode)
                    .params("area", area)
                    .params("areaCode", areaCode)
                    .params("address", address)
                    .params("parentId", parentId)
                    .params("linkMan", linkMan)
                    .params("linkTel", linkTel)
                    .params("businessUrl", businessUrl)
                    .params("logoUrl", logoUrl)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.e("返回数据", response.body());
                            setDateUpdShop(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Only a failed request shows the network hint; replies go to
                            // setDateUpdShop.
                            Toast.makeText(ModifyShopActivity.this, "请检查网络是否连接正常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Same code handling as setDate, except that code 0 shows msg and closes this screen.
     */
    public void setDateUpdShop(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case -1:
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area result replaces all six area fields from the returned extras and returns early,
        // so it never reaches the image branch.
        if (requestCode == REQUEST_AREA && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            tvAddress.setText(province + city + area);
            // 地区变了，所属市场要重新选
            parentId = "";
            // The label is cleared together with parentId so the screen does not show a market
            // that will not be sent.
            tvAffiliatedMarket.setText("");
            return;
        }
        // Image results count only with RESULT_OK and one of the two image request codes; a
        // cancelled pick or any other code stops here.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_BUSINESS && requestCode != REQUEST_SHOP_LOG)) {
            return;
        }
        // Each picked path is uploaded on its own, carrying the request code so the reply is added
        // to the matching list.
        for (String path : pickedPaths(data)) {
            uploadPictures(path, requestCode);
        }
    }

    /**
     * 图片上传：营业执照 type 2，店铺logo type 3
     */
    private void uploadPictures(String path, final int which) {
        // The file is encoded before the request is built, so a read failure lands in the catch,
        // shows a toast and sends nothing.
        try {
            OkGo.<String>post(Contant.UPLOAD_PICTURES_BS64)
                    .params("a_token", token)
                    .params("fileName", path)
                    .params("base64Data", encodeBase64File(path))
                    .params("type", which == REQUEST_BUSINESS ? 2 : 3)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setImgDate(response.body(), which);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On code 0 the top-level fileName, not a nested data field, is prefixed with
     * Contant.REQUEST_URL and appended to the licence or logo list, then that grid is refreshed;
     * other codes behave as in setDate.
     */
    private void setImgDate(String body, int which) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    String fileName = (String) jsonObject.get("fileName");
                    if (which == REQUEST_BUSINESS) {
                        businessList.add(Contant.REQUEST_URL + fileName);
                        businessAdapter.notifyDataSetChanged();
                    } else {
                        logoList.add(Contant.REQUEST_URL + fileName);
                        logoAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case -1:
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
}
