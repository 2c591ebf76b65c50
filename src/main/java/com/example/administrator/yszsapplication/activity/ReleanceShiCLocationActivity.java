/*
 * Links the shop to a market chosen in ShiCLocationActivity. That picker's result, with request
 * code 5 and result code 888, fills the text field with a name and stores its codeNumber. Pressing
 * relevance validates both, sends token, shop id and codeNumber to the saveParentOrg endpoint, and
 * shows the server's message. Token and shop id come from SharedPreferences in initView.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleanceShiCLocationActivity extends TopBarBaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_select_loc)
    EditText edSelectLoc;
    @BindView(R.id.select_shic)
    TextView selectShic;
    @BindView(R.id.relevance)
    Button relevance;
    private String token;
    private String shopId;
    /**
     * Code of the picked market. It stays null until a picker result arrives, and while null it
     * blocks the relevance request.
     */
    private String codeNumber;

    @Override
    protected int getConentView() {
        return R.layout.activity_releance_shi_clocation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("关联经营场所", "#000000", R.color.white);
        setTitleBack(true);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        shopId = (String) SharedPreferencesUtils.getParam(this, "id", "");
    }

    private void initListener() {
        selectShic.setOnClickListener(this);
        relevance.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_shic:
                Intent intent = new Intent(this, ShiCLocationActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.relevance:
                String shicName = edSelectLoc.getText().toString();
                // The name alone is not enough: text typed by hand leaves codeNumber null, so both
                // must be set.
                boolean isNull = "".equals(shicName) || codeNumber == null;
                // The fixed label compared here counts as no selection, so a field still showing
                // it is rejected.
                boolean sSelect = "经营场所".equals(shicName);
                if (isNull | sSelect) {
                    ToastUtils.show(this, "请先选择经营场所");
                    return;
                }
                releanceShiC(codeNumber);
                break;
            default:
                break;
        }
    }

    private void releanceShiC(String codeNumber) {
        // Sends a GET with the token, the shop id and the picked code as orgId. The request is
        // tagged with this activity so OkGo can look it up by that tag.
        OkGo.<String>get("https://api.example//web/saveParentOrg")
                .tag(this)
                .params("a_token", token)
                .params("shopId", shopId)
                .params("orgId", codeNumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that is not JSON, or that lacks msg or code, throws
                            // JSONException and lands in the catch below.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String msg = (String) jsonObject.get("msg");
                            int code = (Integer) jsonObject.get("code");
                            // Codes 0 and 1 both show the message and close the screen. Any other
                            // code shows it and keeps the screen open, so a reply with code 2 only
                            // toasts.
                            switch (code) {
                                case 0:
                                    ToastUtils.show(ReleanceShiCLocationActivity.this,msg);
                                    finish();
                                    break;
                                case 1:
                                    ToastUtils.show(ReleanceShiCLocationActivity.this,msg);
                                    finish();
                                    break;
                                default:
                                    ToastUtils.show(ReleanceShiCLocationActivity.this,msg);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(ReleanceShiCLocationActivity.this, "数据解析失败");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 888 for request 5 counts. A cancelled picker leaves both the field and
        // codeNumber unchanged.
        if (requestCode == 5 && resultCode == 888) {
            String result = data.getStringExtra("result");
            codeNumber = data.getStringExtra("codeNumber");
            edSelectLoc.setText(result);
        }

    }
}
