/*
 * Searches organisations by name alone and returns the chosen one to the caller. onCreate binds
 * the views, reads the token from preferences, builds the adapter over orgBeans and wires the back
 * and search clicks. A search sends the token and the typed name with no street or region
 * parameter; the success callback replaces the list and refreshes it. Tapping a row finishes with
 * the organisation's name under result and its id under codeNumber.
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

public class SearchShiCActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_brand)
    EditText searchBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.searchOrgRecy)
    RecyclerView searchOrgRecy;
    /**
     * Token read from preferences in initView and sent as a_token.
     */
    private String token;
    /**
     * Adapter's backing list; only cleared and refilled in place by initDate, never reassigned.
     */
    private List<OrgBean> orgBeans = new ArrayList<>();
    private CommonAdapter<OrgBean> mCommonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shi_c);
        // Must run before initView and initListener, which dereference the injected views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        back.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        initRecy();
    }

    private void initRecy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchOrgRecy.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Each row shows orgName and, when tapped, finishes this screen with RESULT_OK and that
        // organisation.
        mCommonAdapter = new CommonAdapter<OrgBean>(SearchShiCActivity.this, orgBeans, R.layout.item_single_tv) {
            @Override
            public void convert(ViewHolder holder, final OrgBean orgBean) {
                holder.setText(R.id.item_single, orgBean.orgName);
                holder.setOnClickListener(R.id.item_single, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("result", orgBean.orgName);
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

    /**
     * Only a_token and orgName are sent; no streetCode parameter is added here. Only onSuccess is
     * handled, so a failed request leaves the list unchanged.
     */
    private void initDate(String c) {
        OkGo.<String>get("https://api.example//org/getListByStreetCode").tag(this).params("a_token", token).params("orgName", c).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                JsonModel9 jsonModel9 = gson.fromJson(response.body(), JsonModel9.class);

                // Drops earlier results so the list shows only the latest response.
                if ((orgBeans.size() != 0)) {
                    orgBeans.clear();
                }
                orgBeans.addAll(jsonModel9.data);
                // Needed because the list was changed directly; without it the old rows remain on
                // screen.
                mCommonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming turns input such as "  x " into "x" and whitespace-only input into "".
                String s = searchBrand.getEditableText().toString().trim();
                // An empty query or the fixed literal, which differs from the one on the
                // organisation search screens, shows a toast and sends nothing.
                if (("".equals(s)) | ("搜经营场所".equals(s))) {
                    ToastUtils.show(this, "请先输入您要搜索的内容");
                    return;
                }
                initDate(s);
                break;
        }
    }
}
