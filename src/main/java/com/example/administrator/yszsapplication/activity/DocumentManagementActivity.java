/*
 * Shows a supplier's certificate list. onResume fetches the list from the backend with the stored
 * token and the supplier id from the launching intent. setDate parses the reply into dataBeans,
 * and the CommonAdapter built in initListenIn renders each entry with its image, number, validity
 * date and review status. The adapter and setDate share the dataBeans list, so setDate can only
 * work after initListenIn has created commonAdapter. Tapping an entry's modify icon opens
 * AmendmentDocumentsActivity with that entry's fields, and because the fetch sits in onResume,
 * coming back from that screen reloads the list.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.DocumentManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentManagementActivity extends TopBarBaseActivity {

    @BindView(R.id.lv_document_management)
    ListView lvDocumentManagement;

    private CommonAdapter commonAdapter;

    /**
     * Backing list shared by the adapter and setDate; it is cleared and refilled on every
     * response, and the adapter reads it by position.
     */
    private List<DocumentManagementBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Session token read from the SharedPreferences key TOKEN, or an empty string if absent; sent
     * as a_token on each fetch.
     */
    private String token;
    /**
     * Supplier id from the launching intent's Supplier extra; sent as supplierId.
     */
    private String supplier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("证件管理", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    /**
     * Builds the list adapter over dataBeans and attaches it to the ListView; convert runs for
     * each row shown and fills it from dataBeans at that position.
     */
    private void initListenIn() {
        //证件管理适配器
        commonAdapter = new CommonAdapter<DocumentManagementBean.DataBean>(DocumentManagementActivity.this, dataBeans, R.layout.item_license_management) {
            @Override
            public void convert(ViewHolder viewHolder, DocumentManagementBean.DataBean documentManagementBean, final int position) {
                viewHolder.setText(R.id.tv_url_name, dataBeans.get(position).getCertificateTypeName());
                // The image URL is the backend host plus the stored relative certificate path; if
                // loading fails, the placeholder mipmap is shown instead.
                Picasso.with(DocumentManagementActivity.this).load("https://app-backend.example/" + dataBeans.get(position).getCertificateUrl()).error(R.mipmap.iv_my_nula).into((ImageView) viewHolder.getView(R.id.iv_item_photo));
                viewHolder.setText(R.id.tv_img_code, "证件编号：" + StringUtils.nullString(dataBeans.get(position).getImgCode()));
                // A null validity time leaves the label with only its prefix instead of passing
                // null to the date formatter.
                String validityTime = dataBeans.get(position).getValidityTime();
                if (validityTime == null) {
                    viewHolder.setText(R.id.tv_validity_time, "有效时间：");
                } else {
                    viewHolder.setText(R.id.tv_validity_time, "有效时间：" + DateUtil.StirngTime1(validityTime));
                }


                //审核状态：10未审核，20审核通过，30审核失败
                final int checkState = dataBeans.get(position).getCheckState();
                // Hide the expiry note by default so a reused row never keeps a note from an
                // earlier entry; only the approved branch can show it again.
                viewHolder.setVisible(R.id.tv_term_of_validity, false);
                if (checkState == 10) {
                    viewHolder.setVisible(R.id.iv_item_evidence_modification, true);
                    viewHolder.setText(R.id.iv_item_registration_date, "待审核");
                    viewHolder.setTextColor(R.id.iv_item_registration_date, Color.parseColor("#949292"));//待审核
                    // Pending review with no uploaded image clears the status text, so an empty
                    // slot shows no status even though the modify icon stays visible.
                    if (dataBeans.get(position).getCertificateUrl() == null) {
                        viewHolder.setText(R.id.iv_item_registration_date, "");
                    } else {
                        viewHolder.setText(R.id.iv_item_registration_date, "待审核");
                    }
                } else if (checkState == 20) {
                    // Approved: compare today with the validity date. For example, 12 days left
                    // sets "证件有效期还剩12天" and shows it; 45 days sets the text but keeps it hidden; 0
                    // or fewer shows "证件已过期". Approved entries are the only ones whose modify icon
                    // is hidden.
                    Date date = DateUtil.strToDate(validityTime);
                    int validityDay = DateUtil.differentDays(new Date(System.currentTimeMillis()), date);//当前时间和有效时间比较
                    if (validityDay <= 0) {
                        viewHolder.setText(R.id.tv_term_of_validity, "证件已过期");
                        viewHolder.setVisible(R.id.tv_term_of_validity,true);
                    } else {
                        viewHolder.setText(R.id.tv_term_of_validity, "证件有效期还剩" + validityDay + "天");
                        if (validityDay > 30) {
                            viewHolder.setVisible(R.id.tv_term_of_validity, false);
                        } else {
                            viewHolder.setVisible(R.id.tv_term_of_validity, true);
                        }
                    }
                    viewHolder.setText(R.id.iv_item_registration_date, "审核通过");
                    viewHolder.setTextColor(R.id.iv_item_registration_date, Color.parseColor("#27C79A"));//通过
                    viewHolder.setVisible(R.id.iv_item_evidence_modification, false);
                } else if (checkState == 30) {
                    viewHolder.setText(R.id.iv_item_registration_date, "审核未通过");
                    viewHolder.setVisible(R.id.iv_item_evidence_modification, true);
                    viewHolder.setTextColor(R.id.iv_item_registration_date, Color.parseColor("#DC143C"));//失败
                } else {
                    viewHolder.setText(R.id.iv_item_registration_date, "未添加");
                    viewHolder.setTextColor(R.id.iv_item_registration_date, Color.parseColor("#DC143C"));//未添加
                    viewHolder.setVisible(R.id.iv_item_evidence_modification, true);
                }


                // The listener reads dataBeans at click time through the captured position,
                // passing id, type name, number, image path, validity time and state to the edit
                // screen.
                viewHolder.setOnClickListener(R.id.iv_item_evidence_modification, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(DocumentManagementActivity.this, AmendmentDocumentsActivity.class);
                        intent.putExtra("id", dataBeans.get(position).getId());
                        intent.putExtra("urlName", dataBeans.get(position).getCertificateTypeName());
                        intent.putExtra("imgCode", dataBeans.get(position).getImgCode());
                        intent.putExtra("certificateUrl", dataBeans.get(position).getCertificateUrl());
                        intent.putExtra("validityTime", dataBeans.get(position).getValidityTime());
                        intent.putExtra("checkState", dataBeans.get(position).getCheckState());
                        startActivity(intent);
                    }
                });
            }
        };
        lvDocumentManagement.setAdapter(commonAdapter);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        supplier = getIntent().getStringExtra("Supplier");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init reloads the list each time the screen comes back to
        // the foreground, for example after editing a certificate.
        OkGo
                .<String>get("https://app-backend.example/goods/app/shopSupplier/imgList")
                .params("a_token", token)
                .params("supplierId", supplier)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("供应商证照列表", "供应商证照列表" + response.body());
                        setDate(response.body());
                    }
                });
    }

    /**
     * Handles the raw JSON reply; the list is emptied first, so a reply that is not code 0 or that
     * fails to parse leaves the screen empty.
     */
    public void setDate(String result){
        dataBeans.clear();
        commonAdapter.notifyDataSetChanged();
        try {
            JSONObject object = new JSONObject(result);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            // Codes -1 and 500 both show the message, send the user to login and close this
            // screen; 1 only shows the message; other codes do nothing further.
            switch (code) {
                case -1://跳转登录
                    ToastUtils.show(DocumentManagementActivity.this, msg);
                    startActivity(new Intent(DocumentManagementActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 0://成功
                    // Only on code 0 is the whole body mapped onto DocumentManagementBean and its
                    // data appended before the adapter is refreshed.
                    final DocumentManagementBean documentManagementBean = new Gson().fromJson(result, DocumentManagementBean.class);
                    dataBeans.addAll(documentManagementBean.getData());
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 1://失败
                    ToastUtils.show(DocumentManagementActivity.this, msg);
                    break;
                case 500:
                    ToastUtils.show(DocumentManagementActivity.this, msg);
                    startActivity(new Intent(DocumentManagementActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initDate() {
    }

    @Override
    protected int getConentView() {
        return R.layout.activity_document_management;
    }
}
