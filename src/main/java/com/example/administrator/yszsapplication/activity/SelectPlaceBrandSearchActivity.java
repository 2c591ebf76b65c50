/*
 * Lets the user search place brands by name and return one of them to the calling screen. onCreate
 * reads the stored token, builds a vertical list backed by brandBeans, and wires the back and
 * search buttons. A search tap sends the lowercased query and the token to the server, and a
 * successful reply replaces the contents of brandBeans in place. When BrandAdapter reports a
 * tapped row through callBack, that row's name and code go back as the result and the screen
 * closes.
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

import com.example.administrator.yszsapplication.Bean.BrandBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.BrandAdapter;
import com.example.administrator.yszsapplication.model.JsonModel8;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPlaceBrandSearchActivity extends AppCompatActivity implements View.OnClickListener, BrandAdapter.BrandCallBack {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_brand)
    EditText searchBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Read once in initView from shared preferences, defaulting to an empty string, and sent as
     * a_token with every search.
     */
    private String token;
    private CommonAdapter<BrandBean> mCommonAdapter;
    /**
     * The same list instance is handed to BrandAdapter, so replies must change it in place rather
     * than reassign it for the list to refresh.
     */
    private List<BrandBean> brandBeans;
    BrandAdapter brandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand_search);
        ButterKnife.bind(this);
        initView();
        // initData runs before initListener, so the adapter and brandBeans already exist by the
        // time a search tap can reach getData.
        initData();
        initListener();

    }

    private void initListener() {
        back.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    private void initData() {
        brandBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brandAdapter = new BrandAdapter(this, brandBeans, this);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycler.setAdapter(brandAdapter);

    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // The query is lowercased before both the empty check and the request, so the
                // server only ever receives lowercase text.
                String searchName = searchBrand.getEditableText().toString().toLowerCase();
                // Empty input or the fixed prompt string is rejected with a toast, and no request
                // is sent.
                if ("".equals(searchName) | "搜品牌/机构".equals(searchName)) {
                    ToastUtils.show(SelectPlaceBrandSearchActivity.this, "请先输入搜索的内容");
                    return;
                }
                getData(searchName);

                break;
        }
    }

    private void getData(String searchName) {
        // tag(this) ties the request to this activity so OkGo can cancel it by that tag.
        OkGo.<String>get("https://api.example//setting/code/applist?dataType=placebrand")
                .tag(this).params("a_token", token).params("searchNameInspect", searchName).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonModel8 jsonModel8 = new Gson().fromJson(response.body(), JsonModel8.class);
                // Code 0 replaces the results. Code -1 shows the message, opens login and closes
                // this screen. Any other code only shows the message.
                int code = jsonModel8.code;
                String msg = jsonModel8.msg;
                switch (code) {
                    case 0:
                        // Clearing before addAll means a search with no matches shows an empty
                        // list instead of the previous results.
                        brandBeans.clear();
                        brandBeans.addAll(jsonModel8.data);
                        brandAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        ToastUtils.show(SelectPlaceBrandSearchActivity.this, msg);
                        startActivity(new Intent(SelectPlaceBrandSearchActivity.this, LoginActivity.class));
                        finish();
                        break;
                    default:
                        ToastUtils.show(SelectPlaceBrandSearchActivity.this, msg);
                        break;
                }
            }
        });
    }

    @Override
    public void callBack(int i) {
        // i is the adapter position reported by BrandAdapter and indexes brandBeans directly, so
        // it must match the list's current contents.
        BrandBean brandBean = brandBeans.get(i);
        Intent intent = new Intent();
        intent.putExtra("result", brandBean.codeName);
        intent.putExtra("codeNumber", brandBean.codeNumber);
        // -1 equals Activity.RESULT_OK. The caller reads the extras "result" for the name and
        // "codeNumber" for the code.
        setResult(-1, intent);
        finish();
    }
}
