/*
 * Shows a list of organizations for the street code stored in SharedPreferences and hands the one
 * the user picks back to the calling screen. onCreate binds the views, initView reads the token
 * and codes and starts the request, and a successful response goes through sortData, which copies
 * and sorts the entries into mOrgBeanList and builds a new OrgAdapter over it. That same list is
 * searched when a SlideBar letter is touched, so the list jumps to the row named by it. Picking a
 * row returns result 888, and a choice made on SearchManagePlaceActivity is forwarded with 666.
 * Every request is tagged with the activity so onDestroy can cancel it.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.OrgBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.model.JsonModel9;
import com.example.administrator.yszsapplication.utils.ListUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.view.SlideBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销部列表
 *
 */

public class ManagePlaceListActivity extends AppCompatActivity implements SlideBar.OnTouchAssortListener, View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * ButterKnife.bind in onCreate fills these views, and they are null until then, so listener
     * setup and list binding must run after it.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_brand)
    EditText searchBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.to_select_org)
    TextView toSelectOrg;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.slidebar)
    SlideBar mSlideBar;
    /**
     * initView fills these from SharedPreferences and the launching intent; only token and
     * streetCode are sent by the request it starts.
     */
    private String token;
    private String brand;
    private String brandCodeNumber;
    private String tag;
    private String areaCode;
    private String streetCode;
    /**
     * Request code for the search screen; onActivityResult forwards only results that carry it.
     */
    private final int RESULT_ORG = 333;
    /**
     * Raw list from the last successful response; on success it is replaced by the response's own
     * data list.
     */
    private List<OrgBean> orgBeans = new ArrayList<>();
    /**
     * Display list shared by OrgAdapter and getSelectIndex, so its order is the order of the rows
     * and of the side bar lookup.
     */
    private List<OrgBean> mOrgBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_place_list);
        // Binding must come before initView and initListener because both use the bound fields.
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Drops pending responses so their callbacks do not set an adapter on a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        mSlideBar.setOnTouchAssortListener(this);
        back.setOnClickListener(this);
        searchBrand.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    /**
     * 根据片区Code请求数据
     */
    private void initDataByAreaCode() {
        // Emptying both lists first keeps sortData, which only appends, from showing an old entry
        // twice.
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();
        }

        OkGo.<String>get("https://api.example//org/getListByStreetCode").tag(this)
                .params("a_token", token)
                .params("streetCode", streetCode).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // A body Gson cannot parse, or an empty body that leaves jsonModel null,
                        // throws here and ends in the toast instead of a crash.
                        try {
                            Gson gson = new Gson();

                            JsonModel9 jsonModel = gson.fromJson(response.body(), JsonModel9.class);
                            int code = jsonModel.code;
                            String msg = jsonModel.msg;
                            // Only code 0 loads rows; any other code leaves the lists as emptied
                            // above.
                            switch (code) {
                                case 0:
                                    orgBeans = jsonModel.data;
                                    sortData(orgBeans);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.show(ManagePlaceListActivity.this, "服务器出错了");
                        }
                    }
                });
    }

    private void initData() {
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();
        }

        OkGo.<String>get("https://api.example//org/getListByBrand").tag(this)
                .params("a_token", token)
                .params("brand", brandCodeNumber).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Gson gson = new Gson();

                        JsonModel9 jsonModel = gson.fromJson(response.body(), JsonModel9.class);
                        int code = jsonModel.code;
                        String msg = jsonModel.msg;
                        switch (code) {
                            case 0:
                                orgBeans = jsonModel.data;
                                sortData(orgBeans);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * TODO 品牌code获得营销部名称列表
     */
    private void initOrgPlaceByBrandData() {
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();
        }

        OkGo.<String>get("https://api.example//org/getOrgListByBrand").tag(this)
                .params("a_token", token)
                .params("brand", brandCodeNumber).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Gson gson = new Gson();

                        JsonModel9 jsonModel = gson.fromJson(response.body(), JsonModel9.class);
                        int code = jsonModel.code;
                        String msg = jsonModel.msg;
                        switch (code) {
                            case 0:
                                orgBeans = jsonModel.data;
                                sortData(orgBeans);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * TODO 数据处理
     *
     * @param orgBeans
     */
    private void sortData(List<OrgBean> orgBeans) {
        // Each server entry is rebuilt from its name, id and icon URL plus a trailing 1, so the
        // copies can be the rows onItemClick returns.
        for (int i = 0; i < orgBeans.size(); i++) {
            OrgBean orgBean = new OrgBean(orgBeans.get(i).orgName, orgBeans.get(i).id, orgBeans.get(i).iconUrl, 1);
            mOrgBeanList.add(orgBean);
        }
        // With zero entries no adapter is set and the sort is skipped.
        if (mOrgBeanList.size() != 0) {
            //排序
            ListUtil.sortOrgList(mOrgBeanList);
            // A fresh adapter is built on each load and holds mOrgBeanList by reference, not a
            // copy.
            mListView.setAdapter(new OrgAdapter(this, mOrgBeanList));
        }
    }

    private void initView() {
        // Missing keys give empty strings, which are still sent as request parameters.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        brand = getIntent().getStringExtra("codeName");
        brandCodeNumber = getIntent().getStringExtra("codeNumber");
        tag = getIntent().getStringExtra("tag");
        areaCode = (String) SharedPreferencesUtils.getParam(this, "dp_areaCode", "");
        streetCode = (String) SharedPreferencesUtils.getParam(this, "streetCode", "");

        // The street-code request is the only one started when the screen opens.
        initDataByAreaCode();
    }

    @Override
    public void onClick(View v) {
        // The search field and the search text both open the same search screen under RESULT_ORG.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_brand:
                Intent intent7 = new Intent(ManagePlaceListActivity.this, SearchManagePlaceActivity.class);
                startActivityForResult(intent7, RESULT_ORG);
                break;
            case R.id.tv_search:
                Intent intent8 = new Intent(ManagePlaceListActivity.this, SearchManagePlaceActivity.class);
                startActivityForResult(intent8, RESULT_ORG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches are ignored and this screen stays open.
        if (resultCode == RESULT_OK) {

            if (requestCode == RESULT_ORG) {
                String result = data.getStringExtra("result");
                String codeNumber = data.getStringExtra("codeNumber");

                // Forwards the search's name and code with result 666, so the caller can tell a
                // searched choice from a list pick, which returns 888.
                Intent orgData = new Intent();
                orgData.putExtra("result", result);
                orgData.putExtra("codeNumber", codeNumber);
                setResult(666, orgData);
                finish();
            }
        }

    }

    /**
     * TODO 适配器
     */
    private class OrgAdapter extends BaseAdapter {
        /**
         * The list shown is the one passed to the constructor, so changes to mOrgBeanList change
         * what the adapter reports.
         */
        private Context mContext;
        private List<OrgBean> mData;

        public OrgAdapter(Context mContext, List<OrgBean> orgBeans) {
            this.mContext = mContext;
            this.mData = orgBeans;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every row: item_type 0 gets the single-text layout, and
            // anything else gets the name layout with its logo hidden.
            int item_type = mData.get(position).item_type;
            String orgName = mData.get(position).orgName;
            String iconUrl = mData.get(position).iconUrl;
            if (item_type == 0) {
                View inflate = View.inflate(mContext, R.layout.item_list_character, null);
                TextView name = (TextView) inflate.findViewById(R.id.tv_item_character);
                name.setText(orgName);
                return inflate;
            } else {
                View inflate = View.inflate(mContext, R.layout.item_list_people, null);
                ImageView logo = (ImageView) inflate.findViewById(R.id.iv_brand_logo);
                TextView name = (TextView) inflate.findViewById(R.id.tv_item_people_name);
                name.setText(orgName);
                logo.setVisibility(View.GONE);
                return inflate;
            }
        }
    }

    @Override
    public void onTouchAssortListener(String assort) {
        // A letter with no matching row returns -1, and the list is left where it is.
        int position = getSelectIndex(assort);
        if (position != -1) {
            mListView.setSelection(position);
        }
    }

    /**
     * Finds the first row whose orgName equals the touched string exactly; for example, touching
     * "A" only jumps if some row is named "A".
     */
    private int getSelectIndex(String assort) {
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            String orgBean = mOrgBeanList.get(i).orgName;
            if (orgBean.equals(assort)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so it is the same entry held in mOrgBeanList.
        OrgBean orgBean = (OrgBean)parent.getItemAtPosition(position);
        // Only rows with item_type 1 end the screen with a result; other rows do nothing when
        // tapped.
        if (orgBean.item_type == 1) {
            Intent intent = new Intent();
            intent.putExtra("result", orgBean.orgName);
            intent.putExtra("codeNumber", orgBean.id);
            setResult(888, intent);
            finish();
        }
    }
}
