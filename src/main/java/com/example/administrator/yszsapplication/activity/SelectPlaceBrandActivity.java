/*
 * Shows a sorted list of brands of type placebrand and returns the chosen one's name and code
 * number to its caller. It reuses the activity_select_brand layout: onCreate reads the saved
 * token, requests the list, and wires up the list, the SlideBar letter index, back and search. On
 * a code-0 reply initData copies and sorts the brands into mBrandList and attaches MyAdapter.
 * Tapping a brand row finishes with RESULT_OK, while a pick from SelectPlaceBrandSearchActivity is
 * passed upward from onActivityResult. onDestroy cancels any request still in flight.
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

import com.example.administrator.yszsapplication.Bean.BrandBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.model.JsonModel8;
import com.example.administrator.yszsapplication.utils.ListUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.view.SlideBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//选择品牌列表activity
public class SelectPlaceBrandActivity extends AppCompatActivity implements SlideBar.OnTouchAssortListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Found with findViewById in initView; initData sets its adapter once the reply arrives.
     */
    private ListView mListView;
    private SlideBar mSlideBar;

    /**
     * Replaced by the reply's data on code 0; initData only reads it to build mBrandList.
     */
    private List<BrandBean> brandBeans;//表示请求到的数据

    //显示的数据
    private List<BrandBean> mBrandList;
    /**
     * Token from the shared preferences key TOKEN, empty when never saved, and sent as a_token.
     */
    private String token;

    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.search_brand)
    EditText searchBrand;//检索品牌
    @BindView(R.id.tv_search)
    TextView tvSearch;//搜索

    /**
     * Request code for the search screen, and also the result code used when passing its pick back
     * up.
     */
    private final int RESULT_BRAND = 111;//处理返回的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the orgbrand picker, so the ids back, search_brand, tv_search, slidebar
        // and listview all come from it.
        setContentView(R.layout.activity_select_brand);
        ButterKnife.bind(this);
        // token must be read before setData sends the request, and mListView must exist before the
        // asynchronous reply sets the adapter.
        initView();
        setData();
        // Listeners are attached immediately; while mBrandList is still empty, a letter touch
        // returns -1 and nothing scrolls.
        initListener();

    }

    private void initListener() {
        mListView.setOnItemClickListener(this);
        mSlideBar.setOnTouchAssortListener(this);
        back.setOnClickListener(this);
        searchBrand.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        mSlideBar = (SlideBar) findViewById(R.id.slidebar);
        mListView = (ListView) findViewById(R.id.listview);
    }

    private void setData() {
        brandBeans = new ArrayList<>();
        mBrandList = new ArrayList<>();
        // Only the dataType value placebrand differs from the orgbrand picker's request; the tag
        // lets onDestroy cancel it.
        OkGo.<String>get("https://api.example//setting/code/applist?dataType=" + "placebrand")
                .tag(this)
                .params("a_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonModel8 jsonModel3 = new Gson().fromJson(response.body(), JsonModel8.class);
                        int code = jsonModel3.code;
                        String msg = jsonModel3.msg;
                        switch (code) {
                            // Only code 0 fills the list; any other code is ignored without a
                            // message and the list view stays empty.
                            case 0:
                                brandBeans = jsonModel3.data;
                                initData(brandBeans);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Copies each brand's name, id, icon URL and code number into a new BrandBean with the extra
     * argument 1. It then sorts the result with ListUtil.sortList and sets a fresh MyAdapter; with
     * no brands the adapter has zero rows.
     */
    private void initData(List<BrandBean> brandBeans) {

        for (int i = 0; i < brandBeans.size(); i++) {
            BrandBean brandBean = new BrandBean(brandBeans.get(i).codeName, brandBeans.get(i).id, brandBeans.get(i).iconUrl, 1, brandBeans.get(i).codeNumber);
            mBrandList.add(brandBean);
        }

        // Sorting before setAdapter keeps the adapter positions, onItemClick and getSelectIndex on
        // one order.
        ListUtil.sortList(mBrandList);
        mListView.setAdapter(new MyAdapter(this, mBrandList));
    }


    //条目点击事件===拼音头部不响应
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the MyAdapter entry. Only item_type 1 rows produce a result,
        // so tapping a type-0 header row does nothing.
        BrandBean brandBean = (BrandBean) parent.getItemAtPosition(position);
        if (brandBean.item_type == 1) {
            Intent it = new Intent();
            it.putExtra("result", brandBean.codeName);
            it.putExtra("codeNumber", brandBean.codeNumber);
            setResult(RESULT_OK, it);
            finish();
        }

    }

    /**
     * A letter touched on the SlideBar scrolls the list to its index; -1 leaves the list where it
     * is.
     */
    @Override
    public void onTouchAssortListener(String letter) {
        //根据字母首字母获得需要显示的位置
        int position = getSelectIndex(letter);
        if (position != -1) {

            mListView.setSelection(position);
        }
    }

    /**
     * Returns the first index whose codeName equals the letter in full, else -1. For the letter C,
     * an entry named C matches at its index but one named Chanel does not.
     */
    private int getSelectIndex(String letter) {
        //遍历整个集合，找到codeName和传入字母相同的条目，否则返回-1
        for (int i = 0; i < mBrandList.size(); i++) {
            if (mBrandList.get(i).codeName.equals(letter)) {
                return i;
            }
        }
        return -1;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Either the field or the search button starts SelectPlaceBrandSearchActivity for a
            // result under request code 111.
            case R.id.search_brand://跳转到搜索页面进行搜索
                Intent intent = new Intent(SelectPlaceBrandActivity.this, SelectPlaceBrandSearchActivity.class);
                startActivityForResult(intent, RESULT_BRAND);
                break;
            case R.id.tv_search://跳转到搜索页面进行搜索
                Intent in = new Intent(SelectPlaceBrandActivity.this, SelectPlaceBrandSearchActivity.class);
                startActivityForResult(in, RESULT_BRAND);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for request 111 with RESULT_OK, meaning the search screen sent a pick;
        // otherwise this list stays shown.
        if (resultCode == RESULT_OK && requestCode == RESULT_BRAND) {
            String brand = data.getStringExtra("result");
            String codeNumber = data.getStringExtra("codeNumber");
            Intent ui = new Intent();
            ui.putExtra("result", brand);
            ui.putExtra("codeNumber", codeNumber);
            // The passed-on pick reaches the caller with result code 111 rather than RESULT_OK,
            // with the same result and codeNumber extras as a direct tap.
            setResult(RESULT_BRAND, ui);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Drops any list request still tagged with this activity, so its reply does not build an
        // adapter for a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Adapter over mBrandList. getItemId returns the position, and getItem returns the BrandBean
     * that the click handler casts.
     */
    private class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<BrandBean> mData;

        public MyAdapter(Context mContext, List<BrandBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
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
            View view;
            // item_type picks the layout: 0 inflates a header showing codeName, and any other
            // value inflates a brand row with logo and name. A new view is inflated on each call.
            int type = mData.get(position).item_type;
            String name = mData.get(position).codeName;

            String url = mData.get(position).iconUrl;

            //类型0为字母头部，其余为品牌条目
            if (type == 0) {
                view = View.inflate(mContext, R.layout.item_list_character, null);
                TextView tvCharacter = (TextView) view.findViewById(R.id.tv_item_character);
                tvCharacter.setText(name);
            } else {
                view = View.inflate(mContext, R.layout.item_list_people, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_brand_logo);
                TextView tvPeople = (TextView) view.findViewById(R.id.tv_item_people_name);
                tvPeople.setText(name);
                // Skips the logo when iconUrl is empty or the text null. Otherwise it loads the
                // base URL plus the path, and falls back to ic_launcher on error.
                if (!"".equals(url) & !"null".equals(url)) {
                    //加载图片
                    Picasso.with(SelectPlaceBrandActivity.this)
                            .load("https://api.example/" + url)
                            .error(R.mipmap.ic_launcher)
                            .into(imageView);
                }
            }

            return view;
        }
    }

}
