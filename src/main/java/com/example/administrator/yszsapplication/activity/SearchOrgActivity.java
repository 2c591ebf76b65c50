/*
 * Searches organisations by name within a region the user picks, and returns the chosen one to the
 * caller. onCreate binds the views, reads only the token from preferences, builds the adapter over
 * orgBeans and wires the back, search and address clicks. Picking an address through
 * AddlistActivity stores the city code, which initDate then sends as streetCode; a search sends
 * the typed name alongside it. The network callback replaces orgBeans and refreshes the list, and
 * tapping a row finishes with the organisation's name and id.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.OrgBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.model.JsonModel9;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchOrgActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_brand)
    EditText searchBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.to_select_org)
    TextView toSelectOrg;
    @BindView(R.id.tv_dingw)
    TextView tvDingw;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.show_PCA)
    LinearLayout showPCA;
    @BindView(R.id.searchOrgRecy)
    RecyclerView searchOrgRecy;
    @BindView(R.id.select_adress)
    TextView selectAdress;
    private String token;
    private String address;
    private String provinceCode;
    private String province;
    /**
     * Set only by onActivityResult; it stays null until an address is picked, and initDate passes
     * it as the streetCode parameter either way.
     */
    private String cityCode;
    private String city;
    private String areaCode;
    private String area;
    /**
     * Adapter's backing list; cleared and refilled in place by initDate, never reassigned.
     */
    private List<OrgBean> orgBeans = new ArrayList<>();
    private CommonAdapter<OrgBean> mCommonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_org);
        // Must precede initView and initListener, which both use the injected views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * GET with the token, cityCode as streetCode and c as orgName; c is the trimmed text from a
     * search click, or "" after an address pick. Only onSuccess is handled, so a failed call
     * leaves the list as it was.
     */
    private void initDate(String c) {
        OkGo.<String>get("https://api.example//org/getListByStreetCode").tag(this).params("a_token", token).params("streetCode", cityCode).params("orgName", c).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                JsonModel9 jsonModel9 = gson.fromJson(response.body(), JsonModel9.class);

                // Drops earlier results so only the latest response is shown.
                if ((orgBeans.size() != 0)) {
                    orgBeans.clear();
                }
                orgBeans.addAll(jsonModel9.data);
                // Required after mutating the list directly; otherwise the old rows stay visible.
                mCommonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
        back.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        selectAdress.setOnClickListener(this);
    }

    private void initView() {
        // Unlike SearchManagePlaceActivity, no area or street code is read from preferences; the
        // region comes only from the picker.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        initRecy();
    }

    private void initRecy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchOrgRecy.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mCommonAdapter = new CommonAdapter<OrgBean>(SearchOrgActivity.this, orgBeans, R.layout.item_single_tv) {
            @Override
            public void convert(ViewHolder holder, final OrgBean orgBean) {
                holder.setText(R.id.item_single, orgBean.orgName);
                holder.setOnClickListener(R.id.item_single, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("result", orgBean.orgName);
                        // Result keys: result holds the organisation name, codeNumber its id.
                        intent.putExtra("codeNumber", orgBean.id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };

        //添加分割线
        searchOrgRecy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchOrgRecy.setAdapter(mCommonAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming turns whitespace-only input into "" so the check below rejects it.
                String s = searchBrand.getEditableText().toString().trim();
                // An empty query or the fixed literal shows a toast and sends no request.
                if (("".equals(s)) | ("搜机构".equals(s))) {
                    ToastUtils.show(this, "请先输入您要搜索的内容");
                    return;
                }
                initDate(s);
                break;
            case R.id.select_adress:
                Intent intent = new Intent(this, AddlistActivity.class);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is handled; data is read just inside this branch.
        if (requestCode == 1 && resultCode == 2) {
            provinceCode = data.getStringExtra("rovinceCode");
            province = data.getStringExtra("rovinceNames");
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityNames");
            areaCode = data.getStringExtra("areaCode");
            area = data.getStringExtra("areaNames");
            // For province A, city B and area C the label reads "A   B   C".
            tvAdress.setText(province + "   " + city + "   " + area);
            // Passes "" as the name, which the search click would refuse, so a region pick queries
            // with the new city code and an empty orgName, bypassing the check in onClick.
            initDate("");
        }
    }
}
