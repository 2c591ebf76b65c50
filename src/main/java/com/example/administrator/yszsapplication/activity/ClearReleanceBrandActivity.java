/*
 * Shows the brand organization currently linked to the shop and offers two actions on it, each
 * behind a confirmation dialog built from the shared custom_dialog layout. init reads the brand id
 * and name from the launching intent and the session token from shared preferences, then routes
 * clicks on both text links to onClick. Confirming the clear action sends a remove request
 * carrying the token and brand id, and when the server answers with code 0 the brand row is
 * hidden. Confirming the new-relation action only opens RelevanceBrandActivity and finishes this
 * screen; no request is sent from here.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class ClearReleanceBrandActivity extends TopBarBaseActivity implements View.OnClickListener {
    /**
     * Session token loaded in initView and sent as the a_token parameter; it is the empty string
     * when nothing is stored under TOKEN, and that empty value is still sent.
     */
    private String token;
    /**
     * Relation id from the "brandId" extra, sent as the id parameter of the remove request; it is
     * null if the launching intent lacks that extra.
     */
    private String brandId;
    private String brand;
    /**
     * Holds the most recent new-relation dialog so its button listeners can dismiss it; it is
     * replaced on every showCustomDialog call.
     */
    private AlertDialog dialog;
    //清除关联
    @BindView(R.id.tv_clear_relance)
    TextView tvClearRelance;
    //关联新的机构
    @BindView(R.id.tv_add_new_releance)
    TextView tvAddNewReleance;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    /**
     * Same role as dialog but for the clear confirmation, so each method's listeners dismiss only
     * their own dialog.
     */
    private AlertDialog clearDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        // View fields must be bound here, before initView writes tvBrand and initListener attaches
        // the click handlers.
        ButterKnife.bind(this);

        setTitle("关联品牌机构", "#000000", R.color.white);
        setTitleBack(true);

        // brand is only displayed, while brandId is the value the server call uses.
        brandId = getIntent().getStringExtra("brandId");
        brand = getIntent().getStringExtra("brand");
        initView();
        initListener();
    }
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        tvBrand.setText(brand);
    }
    private void initListener() {
        tvClearRelance.setOnClickListener(this);
        tvAddNewReleance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //清除关联
            case R.id.tv_clear_relance:
                showClearDialog("解除关联","您确定要解除与该品牌机构的关联吗？");
                break;
            //关联新的机构
            case R.id.tv_add_new_releance:
                showCustomDialog("关联新的机构","关联后会自动与旧品牌机构解除关联,您确定要关联新品牌机构吗？");
                break;
        }
    }
    //点击关联新的机构
    public void showCustomDialog(String tite, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.custom_dialog, null);

        TextView tv_mTitle = (TextView) dialogView.findViewById(R.id.title);
        TextView tv_dialog_edit = (TextView) dialogView.findViewById(R.id.dialog_edit);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_comfirm = (Button) dialogView.findViewById(R.id.btn_comfirm);

        builder.setView(dialogView);//设置自定义布局
        builder.setCancelable(true);//设置点击返回按钮时是否可以关闭

        tv_mTitle.setText(tite);
        tv_dialog_edit.setText(message);
        btn_cancel.setText("取消");
        btn_comfirm.setText("确定");
        //获取点击取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is assigned when the dialog is created, before show, so it is already
                // set by the time any button can be tapped.
                dialog.dismiss();
            }
        });
        //获取点击确定按钮
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(ClearReleanceBrandActivity.this, RelevanceBrandActivity.class);
                startActivity(intent);
                // Finishing drops this screen from the back stack, so leaving the new screen does
                // not return to the old relation.
                ClearReleanceBrandActivity.this.finish();
            }
        });
        dialog = builder.create();
        dialog.show();
    }
    //点击清除关联
    public void showClearDialog(String tite, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.custom_dialog, null);

        TextView tv_mTitle = (TextView) dialogView.findViewById(R.id.title);
        TextView tv_dialog_edit = (TextView) dialogView.findViewById(R.id.dialog_edit);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_comfirm = (Button) dialogView.findViewById(R.id.btn_comfirm);

        builder.setView(dialogView);//设置自定义布局
        builder.setCancelable(true);//设置点击返回按钮时是否可以关闭

        tv_mTitle.setText(tite);
        tv_dialog_edit.setText(message);
        btn_cancel.setText("取消");
        btn_comfirm.setText("确定");
        //获取点击取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });
        //获取点击确定按钮
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
                // Starts the asynchronous remove request; the dialog is already closed and the
                // result arrives later through the callback.
                ClearRelance();

            }
        });
        clearDialog = builder.create();
        clearDialog.show();
    }

    /**
     * Sends a GET to the remove endpoint with the token and brandId. The body is parsed as JSON
     * with msg and code: every outcome toasts the server message, and code 0 also hides the brand
     * row. For example {"code":0,"msg":"ok"} toasts ok and collapses llBrand, while code 1 toasts
     * but leaves the row visible. A body that is not valid JSON, or lacks msg or code, lands in
     * the catch and shows a generic failure toast.
     */
    private void ClearRelance() {
        OkGo.<String>get("https://api.example//web/shopOrgRelation/remove")
                .params("a_token", token)
                .params("id", brandId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            String message = (String) json.get("msg");
                            int code = (int) json.get("code");
                            if (code != 0) {
                                ToastUtils.show(ClearReleanceBrandActivity.this, message);
                            } else {
                                ToastUtils.show(ClearReleanceBrandActivity.this, message);
                                // GONE removes the row from the layout; the activity itself stays
                                // open.
                                llBrand.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(ClearReleanceBrandActivity.this, "解除关联失败，请稍后重试");
                        }
                    }
                });
    }


    @Override
    protected int getConentView() {
        return R.layout.activity_clear_releance_brand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
