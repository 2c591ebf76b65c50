/*
 * Looks up a user by the phone number typed into the search field, shows that user's profile, and
 * lets the current shop add them as a clerk. Each edit to the field runs the text watcher. At
 * exactly 11 characters with a valid number it calls getDataList, whose response goes to setDate;
 * any other length resets the profile panel. The add button handler sends an add request whose
 * response goes to setClerkDate. The token and shop id read in initView are shared by both
 * requests. A reply code of 500 or -1 sends the user to LoginActivity and closes this screen.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStaffActivity extends TopBarBaseBackActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.rl_invitation)
    RelativeLayout rlInvitation;
    @BindView(R.id.ll_rl_invitation)
    LinearLayout llRlInvitation;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Login token read from SharedPreferences in initView and sent as a_token with both requests.
     */
    private String token;
    /**
     * Shop id read from SharedPreferences in initView and sent as shopId when adding a clerk.
     */
    private String id;

    @Override
    protected int getConentView() {
        return R.layout.activity_add_staff;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first because initListenIn uses searchEdit. initView must also run
        // before any request, since it loads the token and id the requests send.
        ButterKnife.bind(this);
        setTitle("添加员工", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Log.e("输入过程中执行该方法", "文字变化" + s.toString());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                Log.e("输入前确认执行该方法", "开始输入" + s.toString() + "-----i" + start+"-----"+before+"----"+count);
                // The search fires only when the raw text is exactly 11 characters long. Typing
                // the 11th digit, deleting it and retyping it sends a second lookup.
                if (s.toString().length() == 11) {
                    //执行操作
                    if (!StringUtils.isPhone(searchEdit.getText().toString().trim())) {
                        ToastUtils.show(AddStaffActivity.this, "请输入正确的手机号！");
                        // An invalid number shows a toast and returns without sending a request.
                        return;
                    }
                    getDataList(s.toString().trim());

                } else {

                    // Any length other than 11 restores the default state. It hides the invitation
                    // panel, shows the profile area and add button, puts back the default head
                    // image and clears every text field.
                    rlInvitation.setVisibility(View.GONE);
                    llRlInvitation.setVisibility(View.VISIBLE);
                    btAdd.setVisibility(View.VISIBLE);
                    ivHead.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.mipmap.iv_error_head));
                    tvName.setText("");
                    tvUserSex.setText("");
                    tvPhone.setText("");
                    tvUserEmail.setText("");
                    tvUserAddress.setText("");
                    tvName.setText("");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束" + s.toString());

            }
        });
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");

    }

    private void initDate() {

    }

    //根据关键字查询
    private void getDataList(String loginName) {

        // GET lookup by loginName. Only onSuccess is overridden, so just a successful response
        // reaches setDate.
        OkGo.<String>get("https://api.example/shop/user/webGetUser")
                .params("a_token", token)
                .params("loginName", loginName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Logger.e("返回数据", response.body());
                    }
                });

    }


    /**
     * Parses the lookup reply and switches on its integer code. Codes not listed here change
     * nothing on screen. A body that is not JSON, or that lacks msg or code, lands in the catch
     * block.
     */
    public void setDate(String resultList) {
        //判断是否有数据返回
        try {
            JSONObject object = new JSONObject(resultList);
            String msg = (String) object.get("msg");
            int code1 = (int) object.get("code");
            switch (code1) {
                // Code 0 means a profile came back, so the profile area and add button are shown
                // and filled from the data object.
                case 0:
                    rlInvitation.setVisibility(View.GONE);
                    llRlInvitation.setVisibility(View.VISIBLE);
                    btAdd.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = object.getJSONObject("data");
                    String userLogo = jsonObject.optString("userLogo");
                    String trueName = jsonObject.optString("trueName");
                    // optInt returns 0 when userSex is missing, so a missing value takes the case
                    // 0 label.
                    int userSex = jsonObject.optInt("userSex");
                    String telephone = jsonObject.optString("telephone");
                    String userEmail = jsonObject.optString("userEmail");
                    String province = jsonObject.optString("province");
                    String city = jsonObject.optString("city");
                    String area = jsonObject.optString("area");
                    // The logo path is appended to the base URL. If loading fails, Picasso shows
                    // the default head image instead.
                    Picasso.with(this)
                            .load("https://api.example/" + userLogo)
                            .error(R.mipmap.iv_error_head)
                            .into(ivHead);
                    tvName.setText(StringUtils.nullString(trueName));
                    tvPhone.setText(StringUtils.nullString(telephone));
                    // Values other than 0, 1 and 2 leave the sex field as it was, which after a
                    // reset is empty.
                    switch (userSex) {
                        case 0:
                            tvUserSex.setText("女");
                            break;
                        case 1:
                            tvUserSex.setText("男");
                            break;
                        case 2:
                            tvUserSex.setText("保密");
                            break;
                    }


                    tvName.setText(StringUtils.nullString(trueName));
                    tvName.setText(StringUtils.nullString(trueName));
                    tvName.setText(StringUtils.nullString(trueName));
                    tvUserEmail.setText(StringUtils.nullString(userEmail));
                    boolean b = province != null;
                    // Android's optString turns a JSON null into the text "null", and this check
                    // skips it. In that case the address field keeps its previous text. Otherwise
                    // the three parts are joined with no separator, so "A", "B" and "C" give
                    // "ABC".
                    if (!"null".equals(province)) {
                        if (b) {
                            tvUserAddress.setText(StringUtils.nullString(province + city + area));
                        }
                    }


                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                // Code 2 shows the message, swaps the profile area for the invitation panel and
                // hides the add button, so no add can be sent.
                case 2:
                    ToastUtils.show(this, msg);
                    rlInvitation.setVisibility(View.VISIBLE);
                    llRlInvitation.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    break;
                // Codes 500 and -1 are handled the same way: show the message, open LoginActivity,
                // and finish this screen so back does not return here.
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    this.finish();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    this.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse failure shows a generic query-failed toast instead of changing the panels.
            ToastUtils.show(this, "查询失败，请重试！");
        }
    }

    /**
     * Parses the add-clerk reply. Code 0 shows the message and closes the screen. Codes 1 and 2
     * only show the message. Codes 500 and -1 go to login, as in setDate.
     */
    public void setClerkDate(String resultList) {
        //判断是否有数据返回
        try {
            JSONObject object = new JSONObject(resultList);
            String msg = (String) object.get("msg");
            int code1 = (int) object.get("code");
            switch (code1) {
                case 0:
                    ToastUtils.show(this, msg);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 2:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    this.finish();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                    this.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(this, "添加失败，请重试！");
        }
    }

    /**
     * Activity.getDrawable(int) needs API 21, hence the annotation. The View parameter lets this
     * method serve as a click handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void commodityNextStep(View view) {
        String phone = searchEdit.getText().toString().trim();
        // The empty check runs before the format check, so each case shows its own toast.
        if ("".equals(phone)) {
            ToastUtils.show(this, "请输入手机号！");
            return;
        }
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.show(this, "请输入正确的手机号！");
            return;
        }
        // The button is disabled and greyed while the request is in flight so repeated taps send
        // nothing more. Both onSuccess and onError re-enable it and restore its background.
        btAdd.setEnabled(false);
        btAdd.setBackground(getDrawable(R.drawable.btn_shape_fen));
        // The trimmed phone goes as loginName, so the add request uses the field text, not the
        // profile shown from the last lookup.
        OkGo.<String>post("https://api.example/shop/user/webAddClerk")
                .params("a_token", token)
                .params("loginName", phone)
                .params("shopId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        setClerkDate(response.body());
                        Logger.e("添加员工", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        btAdd.setEnabled(true);
                        btAdd.setBackground(getDrawable(R.drawable.btn_shape_lan));
                        ToastUtils.show(AddStaffActivity.this, "添加失败，请重试！");
                    }
                });

    }
}
