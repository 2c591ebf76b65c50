/*
 * Lists the organisations of one street for the user to pick: the street code comes in the
 * "areaCode" extra, the list is fetched with the saved token, copied into mOrgBeanList, sorted by
 * ListUtil.sortOrgList and shown through OrgAdapter. The slide bar scrolls to the first row whose
 * name equals the touched letter. A pick in the list returns its name and id with result code 888;
 * a pick made in SearchShiCActivity comes back through onActivityResult and is passed on with 666.
 * Either way this screen finishes, and its caller tells the two paths apart only by that code.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 实体店市场
 */

public class ShiCListActivity extends AppCompatActivity implements SlideBar.OnTouchAssortListener, View.OnClickListener, AdapterView.OnItemClickListener {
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
    private String areaCode;
    /**
     * Request code for SearchShiCActivity, checked again in onActivityResult.
     */
    private final int RESULT_ORG = 333;

    /**
     * orgBeans holds the server list as received; mOrgBeanList holds the copies the adapter shows
     * and the slide bar searches.
     */
    private List<OrgBean> orgBeans = new ArrayList<>();
    private List<OrgBean> mOrgBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_clist);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        areaCode = getIntent().getStringExtra("areaCode");
        // No request is made when the extra is missing or empty, so the list is left without an
        // adapter.
        if (areaCode != null & !"".equals(areaCode)) {
            initDataByAreaCode();
        }

    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        mSlideBar.setOnTouchAssortListener(this);
        back.setOnClickListener(this);
        searchBrand.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    private void initDataByAreaCode() {
        // Clears both lists so a new fetch does not add to rows from an earlier one.
        if (orgBeans.size() != 0) {
            orgBeans.clear();
            mOrgBeanList.clear();
        }
        // Tagged with this activity so OkGo requests can be cancelled by tag; only code 0 replies
        // are used, and other codes or failed requests leave the list as it was.
        OkGo.<String>get("https://api.example//org/getListByStreetCode")
                .tag(this)
                .params("a_token", token)
                .params("streetCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        JsonModel9 jsonModel9 = new Gson().fromJson(response.body(), JsonModel9.class);
                        int code = jsonModel9.code;
                        String msg = jsonModel9.msg;
                        switch (code) {
                            case 0:
                                orgBeans = jsonModel9.data;
                                sortData(orgBeans);

                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_brand:
            // The search field and the search label both open the search screen through this
            // shared branch.
            case R.id.tv_search:
                startActivityForResult(new Intent(this, SearchShiCActivity.class), RESULT_ORG);
                break;

        }
    }

    @Override
    public void onTouchAssortListener(String letter) {
        // -1 means no row matched, so the list keeps its current position.
        int index = getSelectIndex(letter);
        if (index != -1) {
            mListView.setSelection(index);
        }
    }

    /**
     * Linear scan comparing the whole orgName with the letter, case-sensitive; returns the first
     * match's position or -1.
     */
    private int getSelectIndex(String letter) {
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            if (mOrgBeanList.get(i).orgName.equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        OrgBean mOrgBean = (OrgBean) parent.getItemAtPosition(position);
        // Only item type 1 rows are selectable; type 0 rows, which the adapter draws as headings,
        // ignore taps.
        if (mOrgBean.item_type == 1) {
            Intent intent = new Intent();
            intent.putExtra("result", mOrgBean.orgName);
            intent.putExtra("codeNumber", mOrgBean.id);
            setResult(888, intent);
            finish();
        }

    }

    //数据的排序
    private void sortData(List<OrgBean> it) {
        // Each server row is copied into a new OrgBean marked item type 1 and appended to
        // mOrgBeanList.
        for (int i = 0; i < it.size(); i++) {
            OrgBean mOrgBean2 = new OrgBean(it.get(i).orgName, it.get(i).id, it.get(i).iconUrl, 1);
            mOrgBeanList.add(mOrgBean2);
        }
        // An empty reply sets no adapter, so the list keeps what it showed before.
        if (mOrgBeanList.size() != 0){
            ListUtil.sortOrgList(mOrgBeanList);
            mListView.setAdapter(new OrgAdapter(ShiCListActivity.this, mOrgBeanList));
        }
    }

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
            // Type 0 rows render as a heading from item_list_character; others use
            // item_list_people with the name and the logo hidden. A new view is inflated on every
            // call.
            int item_type = mData.get(position).item_type;
            String orgName = mData.get(position).orgName;
            String iconUrl = mData.get(position).iconUrl;
            if (item_type == 0) {
                View view = View.inflate(mContext, R.layout.item_list_character, null);
                TextView tv_item_character = view.findViewById(R.id.tv_item_character);
                tv_item_character.setText(orgName);
                return view;
            } else {
                View view = View.inflate(mContext, R.layout.item_list_people, null);
                ImageView ivLogo = view.findViewById(R.id.iv_brand_logo);
                TextView tv_item_people_name = view.findViewById(R.id.tv_item_people_name);
                tv_item_people_name.setText(orgName);
                ivLogo.setVisibility(View.GONE);
                return view;
            }

        }
    }





    /**
     *
     * 用于重写接受搜索页面的返回值
     *
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both RESULT_OK and the search request code; any other result, such as a cancelled
        // search, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == RESULT_ORG){
            String result = data.getStringExtra("result");
            String codeNumber = data.getStringExtra("codeNumber");
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("codeNumber", codeNumber);
            setResult(666, intent);
            finish();
        }
    }
}
