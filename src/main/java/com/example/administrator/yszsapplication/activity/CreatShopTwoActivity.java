/*
 * Shows the collected entity details for a final check and lets the user change the logo, the
 * license image, the area and, for level 8, the parent market; it then posts everything to
 * CREATE_SHOP. Editable text comes from this page's fields at submit time. The legal person, ID
 * data, image names and area come from CreatShopActivity's statics, which this page also writes
 * when the area or an image changes. A successful reply clears those statics.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.dialog.AffiliatedMarketDialog;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建经营主体最后一步（CreatShopOneActivity 打开，不读 Intent）。
 * 预填 CreatShopActivity 静态字段里的内容，类型取 CreatShopOneActivity.level
 * （8：选"是"，需要选择所属市场；9：选"否"，隐藏所属市场），确认后提交 createShop。
 */
public class CreatShopTwoActivity extends TopBarBaseActivity implements View.OnClickListener {

    /**
     * Same convention as CreatShopActivity: the area picker answers with resultCode 2, not
     * RESULT_OK.
     */
    private static final int REQUEST_AREA = 1;      //选择地区，AddlistActivity 以 resultCode 2 返回
    /**
     * These codes only need to differ from REQUEST_AREA and from each other; onImageUploaded tells
     * them apart by checking for REQUEST_ICON alone.
     */
    private static final int REQUEST_ICON = 201;    //店铺logo
    private static final int REQUEST_VOUCHER = 202; //营业执照（凭证）

    @BindView(R.id.creatshop_icon)
    ImageView creatshopIcon;
    @BindView(R.id.creatshop_shopnumber)
    EditText creatshopShopnumber;
    @BindView(R.id.creatshop_shopname)
    EditText creatshopShopname;
    @BindView(R.id.creatshop_shopadress)
    EditText creatshopShopadress;
    @BindView(R.id.creatshop_content)
    EditText creatshopContent;
    @BindView(R.id.creatshop_contacts)
    EditText creatshopContacts;
    @BindView(R.id.creatshop_phone)
    EditText creatshopPhone;
    @BindView(R.id.creatshop_area)
    TextView creatshopArea;
    @BindView(R.id.creatshop_shic)
    TextView creatshopShic;
    @BindView(R.id.linear_shic)
    RelativeLayout linearShic;
    @BindView(R.id.creatshop_voucher)
    ImageView creatshopVoucher;
    @BindView(R.id.creatshop_creat)
    Button creatshopCreat;

    /**
     * Sent as a_token with the create request and also passed to the market dialog.
     */
    private String token;
    /**
     * Copied once from CreatShopOneActivity.level in initView; 8 shows and requires the parent
     * market, while any other value hides it and lets parentId stay empty.
     */
    private int level;
    //所属市场
    private String parentId = "";

    @Override
    protected int getConentView() {
        return R.layout.activity_creat_shop_two;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("创建经营主体", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initListenIn();
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        level = CreatShopOneActivity.level;
        // 选"是"（8）时需要选择所属市场
        linearShic.setVisibility(level == 8 ? View.VISIBLE : View.GONE);

        // The prefilled text can still be edited, and creat() reads these fields rather than the
        // statics, so edits made here are what get sent.
        creatshopShopnumber.setText(CreatShopActivity.creditCode);
        creatshopShopname.setText(CreatShopActivity.orgName);
        creatshopShopadress.setText(CreatShopActivity.address);
        creatshopContacts.setText(CreatShopActivity.linkMan);
        creatshopPhone.setText(CreatShopActivity.linkTel);
        creatshopArea.setText(CreatShopActivity.province + CreatShopActivity.city + CreatShopActivity.area);
        // Image fields hold server file names, so the preview URL is REQUEST_URL followed by the
        // name; an empty name means nothing was uploaded, and the view keeps its layout image.
        if (!"".equals(CreatShopActivity.logoUrl)) {
            Picasso.with(this).load(Contant.REQUEST_URL + CreatShopActivity.logoUrl)
                    .error(R.mipmap.iv_error_head).into(creatshopIcon);
        }
        if (!"".equals(CreatShopActivity.businessUrl)) {
            Picasso.with(this).load(Contant.REQUEST_URL + CreatShopActivity.businessUrl)
                    .error(R.mipmap.iv_error_head).into(creatshopVoucher);
        }
    }

    private void initListenIn() {
        creatshopIcon.setOnClickListener(this);
        creatshopVoucher.setOnClickListener(this);
        creatshopArea.setOnClickListener(this);
        linearShic.setOnClickListener(this);
        creatshopCreat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.creatshop_icon:
                openGallery(REQUEST_ICON);
                break;
            case R.id.creatshop_voucher:
                openGallery(REQUEST_VOUCHER);
                break;
            case R.id.creatshop_area:
                startActivityForResult(new Intent(CreatShopTwoActivity.this, AddlistActivity.class), REQUEST_AREA);
                break;
            case R.id.linear_shic:
                //所属市场按所在地区查询
                if ("".equals(CreatShopActivity.areaCode)) {
                    Toast.makeText(this, "请先选择所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog receives the current areaCode; its callback stores the chosen id as
                // parentId, shows the name and ignores codeLevel.
                AffiliatedMarketDialog dialog = new AffiliatedMarketDialog(this, new AffiliatedMarketDialog.MySelectCategory() {
                    @Override
                    public void regionCategory(String id, String name, String codeLevel) {
                        parentId = id;
                        creatshopShic.setText(name);
                    }
                }, token, CreatShopActivity.areaCode);
                dialog.show();
                break;
            case R.id.creatshop_creat:
                creat();
                break;
        }
    }

    private void openGallery(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 创建店铺
     */
    private void creat() {
        String creditCode = creatshopShopnumber.getText().toString().trim();
        String orgName = creatshopShopname.getText().toString().trim();
        String address = creatshopShopadress.getText().toString().trim();
        // content is the only value sent without any check, so an empty business scope is
        // accepted.
        String content = creatshopContent.getText().toString().trim();
        String linkMan = creatshopContacts.getText().toString().trim();
        String linkTel = creatshopPhone.getText().toString().trim();
        int length = creditCode.length();
        if ("".equals(creditCode)) {
            Toast.makeText(this, "统一社会信用代码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (length < 13 | length > 20) {
            Toast.makeText(this, "请输入正确的统一社会信用代码", Toast.LENGTH_SHORT).show();
        } else if ("".equals(orgName)) {
            Toast.makeText(this, "店铺名不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(CreatShopActivity.areaCode)) {
            Toast.makeText(this, "请选择所在地区！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(address)) {
            Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkMan)) {
            Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(linkTel)) {
            Toast.makeText(this, "联系电话不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhone(linkTel)) {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(CreatShopActivity.businessUrl)) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else if (level == 8 && "".equals(parentId)) {
            Toast.makeText(this, "请选择所属市场", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling before the request and re-enabling in both callbacks keeps at most one
            // create request in flight.
            setCreatEnabled(false);
            OkGo.<String>post(Contant.CREATE_SHOP)
                    .params("a_token", token)
                    .params("orgLevel", level)
                    .params("parentId", parentId)
                    .params("creditCode", creditCode)
                    .params("orgName", orgName)
                    .params("businessScopeName", content)
                    .params("legalPerson", CreatShopActivity.legalPerson)
                    .params("legalCard", CreatShopActivity.legalCard)
                    .params("businessUrl", CreatShopActivity.businessUrl)
                    .params("idcardFirstUrl", CreatShopActivity.idcardFirstUrl)
                    .params("idcardSecondUrl", CreatShopActivity.idcardSecondUrl)
                    .params("idcardUrl", CreatShopActivity.idcardUrl)
                    .params("logoUrl", CreatShopActivity.logoUrl)
                    .params("province", CreatShopActivity.province)
                    .params("provinceCode", CreatShopActivity.provinceCode)
                    .params("city", CreatShopActivity.city)
                    .params("cityCode", CreatShopActivity.cityCode)
                    .params("area", CreatShopActivity.area)
                    .params("areaCode", CreatShopActivity.areaCode)
                    .params("address", address)
                    .params("linkMan", linkMan)
                    .params("linkTel", linkTel)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.e("返回数据", response.body());
                            setCreatEnabled(true);
                            setDate(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            setCreatEnabled(true);
                            Toast.makeText(CreatShopTwoActivity.this, "请检查网络是否连接正常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void setCreatEnabled(boolean enabled) {
        creatshopCreat.setEnabled(enabled);
        // The background swap uses Context.getDrawable(int), which exists from API 21, so older
        // devices only get the enabled-state change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            creatshopCreat.setBackground(getDrawable(enabled ? R.drawable.btn_shape_lan : R.drawable.btn_shape_fen));
        }
    }

    /**
     * Parses the create reply the same way as the credit-code query. Code 0 shows the message,
     * clears the shared statics and closes this page; code 1 only shows the message; -1 and 500
     * send the user to log in; any other code does nothing. An unparsable body is only logged, and
     * by then the button has already been re-enabled.
     */
    public void setDate(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    ToastUtils.show(CreatShopTwoActivity.this, msg);
                    // Clearing here drops this entity's data from memory right after success,
                    // rather than leaving it until CreatShopActivity next starts fresh.
                    CreatShopActivity.clear();
                    finish();
                    break;
                case 1:
                    ToastUtils.show(CreatShopTwoActivity.this, msg);
                    break;
                case -1:
                case 500:
                    ToastUtils.show(CreatShopTwoActivity.this, msg);
                    startActivity(new Intent(CreatShopTwoActivity.this, LoginActivity.class));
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
        // The area is written into the statics rather than into local fields, because creat() and
        // the market dialog read areaCode from CreatShopActivity.
        if (requestCode == REQUEST_AREA && resultCode == 2) {
            CreatShopActivity.provinceCode = data.getStringExtra("rovinceCode");
            CreatShopActivity.province = data.getStringExtra("rovinceNames");
            CreatShopActivity.cityCode = data.getStringExtra("cityCode");
            CreatShopActivity.city = data.getStringExtra("cityNames");
            CreatShopActivity.areaCode = data.getStringExtra("areaCode");
            CreatShopActivity.area = data.getStringExtra("areaNames");
            creatshopArea.setText(CreatShopActivity.province + CreatShopActivity.city + CreatShopActivity.area);
            // 地区变了，所属市场要重新选
            parentId = "";
            creatshopShic.setText("");
            return;
        }
        // Anything that is not a confirmed pick for one of the two image slots is ignored.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_ICON && requestCode != REQUEST_VOUCHER)) {
            return;
        }
        List<String> paths = pickedPaths(data);
        if (paths.isEmpty()) {
            return;
        }
        String path = paths.get(0);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The else branch is the license image, since only two request codes get this far; 3 and 2
        // are the same upload arguments that CreatShopActivity uses for the logo and the license.
        if (requestCode == REQUEST_ICON) {
            creatshopIcon.setImageBitmap(bitmap);
            upLoadImage(path, 3, requestCode);
        } else {
            creatshopVoucher.setImageBitmap(bitmap);
            upLoadImage(path, 2, requestCode);
        }
    }

    @Override
    protected void onImageUploaded(int which, String fileName) {
        // Every code other than REQUEST_ICON is taken as the license, which holds because only
        // REQUEST_ICON and REQUEST_VOUCHER reach upLoadImage here; a new upload overwrites the
        // name the first step stored.
        if (which == REQUEST_ICON) {
            CreatShopActivity.logoUrl = fileName;
        } else {
            CreatShopActivity.businessUrl = fileName;
        }
    }
}
