/*
 * Shows a list of organisations for the user to pick from and returns the choice to the screen
 * that opened it. The token comes from shared preferences, and the filter (a tag, a brand code or
 * a street code) comes from the launching intent. initView picks which of three GET requests to
 * send, and each success reply goes to sortData. sortData copies the entries into mOrgBeanList,
 * sorts them and attaches a fresh OrgAdapter. The slide bar jumps the list to a matching entry.
 * Tapping an entry of item_type 1 returns its name and id with result code 888, and a pick made in
 * SearchOrgActivity is passed back with result code 666.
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
import com.example.administrator.yszsapplication.view.SlideBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class OrgListActivity extends AppCompatActivity implements SlideBar.OnTouchAssortListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Holds the data list of the latest reply. Each success handler replaces this reference with
     * the parsed list, so clear() here empties that reply list.
     */
    private List<OrgBean> orgBeans = new ArrayList<>();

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

    private String token;
    private String brand;
    private String brandCodeNumber;
    /**
     * Request code for SearchOrgActivity; onActivityResult forwards a result only when it carries
     * this code together with RESULT_OK.
     */
    private final int RESULT_ORG = 333;
    /**
     * Rows shown on screen: the copies built in sortData, then sorted by ListUtil. The adapter
     * holds this same list, and getSelectIndex searches it.
     */
    private List<OrgBean> mOrgBeanList = new ArrayList<>();
    private String tag;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_list);
        // Must run before initListener, which dereferences the injected views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        mSlideBar.setOnTouchAssortListener(this);
        back.setOnClickListener(this);
        searchBrand.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }
    /*
    * 根据街道Code获取机构列表*/
    private void initDataByAreaCode() {
        // Both lists are cleared only when orgBeans already holds entries. On the first call
        // orgBeans is empty, so mOrgBeanList keeps what it has and the reply's rows are appended
        // to it.
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();
        }
        // Each request sends the saved token as a_token; if none was ever saved, initView leaves
        // it as an empty string.
        GetRequest<String> parmars = OkGo.<String>get("https://api.example//org/getListByStreetCode").tag(this)
                .params("a_token", token)
                .params("streetCode", areaCode);
        parmars.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                JsonModel9 jsonModel = gson.fromJson(response.body(), JsonModel9.class);
                int code = jsonModel.code;
                String msg = jsonModel.msg;
                // Only code 0 is acted on; any other code leaves the list as it is.
                switch (code) {
                    case 0:
                        orgBeans = jsonModel.data;
                        sortData(orgBeans);
                        break;
                }
            }
        });
    }
    /*
    * 根据品牌获取机构列表*/
    private void initData() {
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();
        }
        // Same flow as initDataByAreaCode, but filtered by the brand code taken from the
        // codeNumber extra.
        GetRequest<String> parmars = OkGo.<String>get("https://api.example//org/getListByBrand").tag(this)
                .params("a_token", token)
                .params("brand", brandCodeNumber);
        parmars.execute(new StringCallback() {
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
                }

            }
        });

    }
    /*适用于Tag值有传递的时候
    * 根据品牌获取机构列表*/
    private void initOrgPlaceByBrandData() {
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();

        }
        // Used when a tag extra is present. It calls the getOrgListByBrand path with the same
        // token and brand parameters and handles the reply like the other two loaders.
        GetRequest<String> parmars = OkGo.<String>get("https://api.example//org/getOrgListByBrand").tag(this)
                .params("a_token", token)
                .params("brand", brandCodeNumber);
        parmars.execute(new StringCallback() {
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
                }

            }
        });
    }

    /**
     * Copies the name, id and icon URL of each reply entry into a new OrgBean, passing 1 as the
     * last constructor argument, and appends it to mOrgBeanList. A new adapter is set only when
     * the list is not empty, so an empty reply leaves any earlier adapter on screen. When the
     * brand and street loaders both run, neither clears first, so the second reply sorts the
     * combined rows of both.
     */
    private void sortData(List<OrgBean> orgBeans) {
        for (int i = 0; i < orgBeans.size(); i++) {
            OrgBean orgBean = new OrgBean(orgBeans.get(i).orgName,orgBeans.get(i).id,orgBeans.get(i).iconUrl,1);
            mOrgBeanList.add(orgBean);
        }
        if (mOrgBeanList.size()!=0){
            ListUtil.sortOrgList(mOrgBeanList);
            OrgAdapter orgAdapter = new OrgAdapter(OrgListActivity.this, mOrgBeanList);
            mListView.setAdapter(orgAdapter);
        }

    }




    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        brand = getIntent().getStringExtra("codeName");
        brandCodeNumber = getIntent().getStringExtra("codeNumber");
        /*标记*/
        tag = getIntent().getStringExtra("tag");
        areaCode = getIntent().getStringExtra("areaCode");
        System.out.println(brandCodeNumber);
        // A non-empty tag takes priority and skips the brand and street loaders. Otherwise each of
        // those runs when its extra is non-empty, so both may run. "".equals(null) is false, so a
        // missing extra does not throw here.
        if (this.tag!=null& !"".equals(this.tag)){
            initOrgPlaceByBrandData();
        }else {
            if (brand!=null&!"".equals(brand)){
                initData();
            }
            if (areaCode!=null&!"".equals(areaCode)){
                initDataByAreaCode();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The search field and the search text both open SearchOrgActivity for a result under
        // RESULT_ORG.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_brand:
                Intent intent = new Intent(OrgListActivity.this, SearchOrgActivity.class);
                startActivityForResult(intent, RESULT_ORG);
                break;
            case R.id.tv_search:
                Intent intent1 = new Intent(OrgListActivity.this, SearchOrgActivity.class);
                startActivityForResult(intent1, RESULT_ORG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result and codeNumber extras picked in SearchOrgActivity on to this
        // activity's caller with result code 666 and closes, so a search pick takes the place of a
        // list pick. This relies on a RESULT_OK reply carrying an intent.
        if (resultCode == RESULT_OK && requestCode == RESULT_ORG) {
            String result = data.getStringExtra("result");
            String codeNumber = data.getStringExtra("codeNumber");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("codeNumber",codeNumber);
            setResult(666, intent);
            finish();

        }

    }

    @Override
    public void onTouchAssortListener(String letter) {
        // Scrolls to the first row that matches the touched letter; when there is no match,
        // nothing moves.
        int selectIndex = getSelectIndex(letter);
        if (selectIndex != -1) {
            mListView.setSelection(selectIndex);
        }
    }

    /*
* 查找名称与所选字母相同的列表位置
* */
    private int getSelectIndex(String letter) {
        // Linear scan using exact, case-sensitive equality on orgName; returns the first match's
        // index or -1. For example, letter B matches a row whose orgName is exactly B, but not one
        // named Beta.
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            if (mOrgBeanList.get(i).orgName.equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a fresh row view on every call without reusing convertView; item ids are just the
     * positions.
     */
    private class OrgAdapter extends BaseAdapter {

        private Context mContext;
        private List<OrgBean> mData;

        public OrgAdapter(Context context, List<OrgBean> data) {
            this.mContext = context;
            this.mData = data;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int item_type = mData.get(position).item_type;
            String orgName = mData.get(position).orgName;
            String iconUrl = mData.get(position).iconUrl;
            View view;
            ImageView mRoundImageView;
            TextView mTextView,mTextView1;
            // item_type 0 draws a header row showing only the name. Any other value draws the
            // entry row, with its logo image hidden.
            if (item_type == 0) {
                view = View.inflate(mContext, R.layout.item_list_character, null);
                mTextView = (TextView) view.findViewById(R.id.tv_item_character);
                mTextView.setText(orgName);

            } else {
                view = View.inflate(mContext, R.layout.item_list_people, null);
                mRoundImageView = (ImageView) view.findViewById(R.id.iv_brand_logo);
                 mTextView1 = (TextView) view.findViewById(R.id.tv_item_people_name);

                mTextView1.setText(orgName);
                mRoundImageView.setVisibility(View.GONE);

            }
            return view;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries with item_type 1 are returned; taps on other rows do nothing. The name goes
        // back as result and the id as codeNumber, with result code 888.
        OrgBean orgBean = (OrgBean) parent.getItemAtPosition(position);
        if (orgBean.item_type == 1) {
            Intent intent  = new Intent();
            intent.putExtra("result",orgBean.orgName);
            intent.putExtra("codeNumber",orgBean.id);
            setResult(888,intent);
            finish();
        }

    }
}
