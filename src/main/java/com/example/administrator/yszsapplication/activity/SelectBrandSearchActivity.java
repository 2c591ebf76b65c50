/*
 * Searches brands of type orgbrand by a typed keyword and returns the chosen one to the caller.
 * onCreate reads the token, sets up a vertical RecyclerView with BrandAdapter over brandBeans, and
 * attaches the click listeners. The search button checks the input and calls getData, whose reply
 * refills brandBeans in place. BrandAdapter reports a tapped row through callBack, which finishes
 * with RESULT_OK and the brand's name and code number, the extras SelectBrandActivity reads.
 * Pending requests are cancelled by tag in onDestroy.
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

public class SelectBrandSearchActivity extends AppCompatActivity implements View.OnClickListener, BrandAdapter.BrandCallBack {

    private CommonAdapter<BrandBean> mCommonAdapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_brand)
    EditText searchBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;//数据recyclerView
    private String token;
    /**
     * The same list object is given to BrandAdapter and later cleared and refilled, so callBack
     * positions index into the latest results.
     */
    private List<BrandBean> brandBeans;//存放请求的品牌信息的list
    BrandAdapter brandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand_search);
        ButterKnife.bind(this);
        initView();//初始化控件对象
        initData();
        initListener();//初始化监听事件
    }

    @Override
    protected void onDestroy() {
        // Cancels the search request tagged with this activity so its reply is not handled after
        // the screen is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initListener() {
        back.setOnClickListener(this);
        // The search field gets no click listener here, so taps on it just edit the text.
        tvSearch.setOnClickListener(this);

    }

    private void initData() {
        brandBeans = new ArrayList<>();
        //初始化recycler
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recycler.setLayoutManager(lm);
        // Vertical is also the LinearLayoutManager default; the divider decoration below uses the
        // same orientation.
        lm.setOrientation(LinearLayoutManager.VERTICAL);

        // The activity is passed both as the context and as the BrandCallBack that receives row
        // taps.
        brandAdapter = new BrandAdapter(this, brandBeans, this);
        recycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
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
                //先判断搜索框中的东西是不是有，不能进行null查询
                String inputMsg = searchBrand.getEditableText().toString().toLowerCase();
                // Rejects an empty field or one still holding the hint text 搜品牌/机构, and shows a
                // toast instead of querying.
                if ("".equals(inputMsg)|"搜品牌/机构".equals(inputMsg)) {
                    //showToast，提醒
                    ToastUtils.show(SelectBrandSearchActivity.this, "请先输入搜索的内容");
                    return;
                }
                getData(inputMsg);
                break;
        }
    }

    private void getData(String inputMsg) {
        // Uses the same endpoint as the full list, narrowed by searchNameInspect; the tag lets
        // onDestroy cancel the request.
        OkGo.<String>get("https://api.example//setting/code/applist?dataType=" + "orgbrand")
                .tag(this)
                .params("a_token", token)
                .params("searchNameInspect", inputMsg)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonModel8 jsonModel8 = new Gson().fromJson(response.body(), JsonModel8.class);

                        int code = jsonModel8.code;
                        String msg = jsonModel8.msg;

                        switch (code){
                            case 0:
                                // Clearing first means a new search replaces the previous results
                                // instead of adding to them.
                                brandBeans.clear();
                                brandBeans.addAll(jsonModel8.data);
                                brandAdapter.notifyDataSetChanged();
                                break;
                            // Code -1 shows the server message, opens LoginActivity and closes
                            // this screen. Any other nonzero code only shows the message and keeps
                            // the old results.
                            case -1:
                                ToastUtils.show(SelectBrandSearchActivity.this, msg);
                                startActivity(new Intent(SelectBrandSearchActivity.this, LoginActivity.class));
                                finish();
                                break;
                            default:
                                ToastUtils.show(SelectBrandSearchActivity.this, msg);
                                break;
                        }
                    }
                });
    }

    @Override
    public void callBack(int position) {
        //用intent返回数据给启动的页面
        BrandBean brandBean = brandBeans.get(position);
        Intent intent=new Intent();
        intent.putExtra("result", brandBean.codeName);
        intent.putExtra("codeNumber", brandBean.codeNumber);
        setResult(RESULT_OK, intent);
        finish();
    }
}
