/*
 * Shows the business place currently linked to the shop, with its review state, and offers to
 * clear that link or to link a different place, each behind a confirmation dialog from the shared
 * custom_dialog layout. init reads the place id, name and review state from the launching intent
 * and the token from shared preferences. Confirming clear sends the same remove request as the
 * brand screen but with the place id, and hides the place row when the server answers with code 0.
 * Confirming a new link opens ReleanceManagePlace and finishes this screen without any request.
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

public class ClearReleancePlaceActivity extends TopBarBaseActivity implements View.OnClickListener {
    /**
     * Session token read in initView and sent as a_token; it falls back to the empty string when
     * none is stored.
     */
    private String token;
    /**
     * Relation id from the "placeId" extra, sent as the id parameter of the remove request; null
     * if the extra is absent.
     */
    private String placeId;
    private String place;
    /**
     * Most recent new-relation dialog, kept so its own button listeners can dismiss it; it is
     * reassigned on every showCustomDialog call.
     */
    private AlertDialog dialog;
    //清除关联
    @BindView(R.id.tv_clear_relance)
    TextView tvClearRelance;
    //关联新的机构
    @BindView(R.id.tv_add_new_releance)
    TextView tvAddNewReleance;
    @BindView(R.id.tv_plance)
    TextView tvPlance;
    @BindView(R.id.ll_plance)
    LinearLayout llPlance;
    /**
     * Clear-confirmation dialog, kept apart from dialog so each set of listeners dismisses the
     * dialog it belongs to.
     */
    private AlertDialog clearDialog;
    /**
     * Review state from the "placeCheckState" extra, defaulting to 0 when missing; initView
     * recognizes only 10, 20 and 30.
     */
    private int placeCheckState;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("关联经营场所", "#000000", R.color.white);
        setTitleBack(true);

        placeId = getIntent().getStringExtra("placeId");
        // The name is read under the key "plance", so the launching screen must use that exact
        // key.
        place = getIntent().getStringExtra("plance");
        placeCheckState = getIntent().getIntExtra("placeCheckState", 0);
        initView();
        intitListener();
    }
    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        // Each recognized state appends a review-status suffix in parentheses to the place name.
        // Any other value, including the default 0, matches no case, so tvPlance is never set and
        // keeps whatever text the layout gives it.
        switch (placeCheckState) {
            case 10:
                tvPlance.setText(place + " (未审核)");
                break;
            case 20:
                tvPlance.setText(place + " (已审核)");
                break;
            case 30:
                tvPlance.setText(place + " (审核不通过)");
                break;
        }
        // Only state 20 hides the new-relation link; states 10, 30 and unrecognized values keep it
        // visible.
        if (placeCheckState == 20) {
            tvAddNewReleance.setVisibility(View.GONE);
        }
    }

    private void intitListener() {
        tvClearRelance.setOnClickListener(this);
        tvAddNewReleance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //清除关联
            case R.id.tv_clear_relance:
                showClearDialog("解除关联","您确定要解除与该场所的关联吗？");
                break;
            //关联新的机构
            case R.id.tv_add_new_releance:
                showCustomDialog("关联新的机构","关联后会自动与旧场所解除关联,您确定要关联新场所吗？");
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
                // The field was assigned before show, so it is set by the time this listener can
                // run.
                dialog.dismiss();
            }
        });
        //获取点击确定按钮
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Unlike the brand screen, the new-relation flow for places continues in
                // ReleanceManagePlace.
                Intent intent = new Intent(ClearReleancePlaceActivity.this, ReleanceManagePlace.class);
                startActivity(intent);
                ClearReleancePlaceActivity.this.finish();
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
                // Starts the asynchronous remove request once the dialog is closed; its outcome is
                // reported only through the callback.
                ClearRelance();

            }
        });
        clearDialog = builder.create();
        clearDialog.show();
    }

    /**
     * GET to the same remove endpoint as the brand screen, with placeId as id. Parsing follows the
     * same pattern: code 0 toasts msg and hides the place row, other codes only toast msg, and a
     * body that is not JSON or lacks msg or code shows a shorter generic failure toast.
     */
    private void ClearRelance() {
        OkGo.<String>get("https://api.example//web/shopOrgRelation/remove")
                .params("a_token", token)
                .params("id", placeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            String message = (String) json.get("msg");
                            int code = (int) json.get("code");
                            if (code != 0) {
                                ToastUtils.show(ClearReleancePlaceActivity.this, message);
                            } else {
                                ToastUtils.show(ClearReleancePlaceActivity.this, message);
                                // Hiding the row is the only visible change after a successful
                                // removal; the screen stays open.
                                llPlance.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(ClearReleancePlaceActivity.this, "解除关联失败");
                        }
                    }
                });
    }


    @Override
    protected int getConentView() {
        return R.layout.activity_clear_releance_place;
    }
}
