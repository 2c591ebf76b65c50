/*
 * Shows the signed-in user's shops as a paged list and routes each shop by its review state. On
 * init the saved token is read, the first page of ten is requested from the shop list endpoint,
 * and setDate parses the reply into the shared rows list that backs the adapter. Pull-to-refresh
 * clears rows and asks again from offset 0. Once ten or more rows are held, a load-more listener
 * adds 10 to offset on each load. A tap, or a reply that leaves exactly one row, opens
 * MainActivity for state 20 or AlterShopActivity for state 30.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.ChoiceShopBean;
import com.example.administrator.yszsapplication.MainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.Contant;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceShopActivity extends TopBarBaseActivity implements  Contant{


    @BindView(R.id.lv_stop)
    ListView lvStop;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Access token read from shared preferences under key TOKEN in initView, or an empty string if
     * none is stored; it is sent as a_token with every list request.
     */
    private String token;
    private Thread thread;
    private CommonAdapter<ChoiceShopBean.DataBean.RowsBean>commonAdapter;

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Binding must come first, because initListenIn and initSwipeRefreshLayout dereference
        // lvStop and srl.
        ButterKnife.bind(this);

        setTitle("选择店铺","#000000",R.color.white);
        setTitleBack(true);

        // initView must run before initDate so that token is set when the first request is built;
        // the reply comes later through a callback, by which time initListenIn has created the
        // commonAdapter that setDate notifies.
        initView();
        initDate(offset,limit);
        initListenIn();

        initSwipeRefreshLayout();


    }

    private void initSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉进度的主题颜色
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        //下拉刷新监听
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random random = new Random();
                // 延时后清空列表并重新请求第一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChoiceShopActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        // setDate only appends, so rows is cleared before reloading to stop the
                        // first page from being added after the old entries; offset and limit go
                        // back to 0 and 10 so the request restarts at the first page.
                        rows.clear();
                        commonAdapter.notifyDataSetChanged();
                        offset=0;
                         limit=10;
                        initDate(offset,limit);
                        // The spinner stops as soon as the request is sent, not when its reply
                        // arrives.
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });

    }

    //点击条目按审核状态跳转
    AdapterView.OnItemClickListener onitemclicklistener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes rows directly, so rows must match what the adapter shows; states
            // other than 10, 20 and 30 fall through the switch and do nothing.
            int checkState = rows.get(position).getCheckState();
            switch (checkState){
                case 10:
                    Toast.makeText(ChoiceShopActivity.this, "审核中", Toast.LENGTH_SHORT).show();
                    break;
                case 20:
                    // Approved shop: its id, name, logo, QR code URL and region names and codes go
                    // to MainActivity as extras.
                    Intent intent = new Intent(ChoiceShopActivity.this, MainActivity.class)
                            .putExtra("id",rows.get(position).getId())
                            .putExtra("org_name",rows.get(position).getOrgName())
                            .putExtra("shop_log",rows.get(position).getLogoUrl())
                            .putExtra("qrcodeUrl",rows.get(position).getQrcodeUrl())
                            .putExtra("dp_province",rows.get(position).getProvince())
                            .putExtra("dp_provinceCode",rows.get(position).getProvinceCode())
                            .putExtra("dp_city",rows.get(position).getCity())
                            .putExtra("dp_cityCode",rows.get(position).getCityCode())
                            .putExtra("dp_area",rows.get(position).getArea())
                            .putExtra("dp_areaCode",rows.get(position).getAreaCode())
                            .putExtra("streetCode",rows.get(position).getStreetCode())
                            .putExtra("dp_address",rows.get(position).getAddress());
                    startActivity(intent);
                    break;
                case 30:
                    // Rejected shop: only the id and the org level, converted to a String, go to
                    // AlterShopActivity.
                    startActivity(new Intent(ChoiceShopActivity.this,AlterShopActivity.class)
                            .putExtra("id",rows.get(position).getId())
                            .putExtra("org_level",String.valueOf(rows.get(position).getOrgLevel()))
                    );
                    break;
            }
        }
    };

    /**
     * Backing list shared by the adapter, the click listener, refresh and setDate; it grows only
     * through addAll in setDate and is emptied only on refresh.
     */
    private List<ChoiceShopBean.DataBean.RowsBean> rows=new ArrayList<>();
    private void initListenIn() {
        // The adapter holds this same rows list, so each notifyDataSetChanged shows whatever
        // setDate or refresh has done to it.
        commonAdapter=new CommonAdapter<ChoiceShopBean.DataBean.RowsBean>(this,rows, R.layout.item_stop) {
            @Override
            public void convert(ViewHolder holder, ChoiceShopBean.DataBean.RowsBean item, int position) {
                holder.setText(R.id.tv_item_quyu,rows.get(position).getOrgName());
                int checkState = item.getCheckState();
                // Review state codes: 10 pending and 20 passed are shown in green, while 30
                // rejected and any other value are shown in red.
                if (checkState==10){
                    holder.setText(R.id.item_tv_checkstate,"审核中");
                    holder.setTextColor(R.id.item_tv_checkstate, Color.parseColor("#16D9B6"));
                }else if (checkState==20){
                    holder.setText(R.id.item_tv_checkstate,"审核已通过");
                    holder.setTextColor(R.id.item_tv_checkstate, Color.parseColor("#16D9B6"));
                }else
                 if (checkState==30){
                    holder.setText(R.id.item_tv_checkstate,"审核不通过") ;
                    holder.setTextColor(R.id.item_tv_checkstate, Color.parseColor("#FF0000"));
                }else{
                     holder.setText(R.id.item_tv_checkstate,"未知状态") ;
                     holder.setTextColor(R.id.item_tv_checkstate, Color.parseColor("#FF0000"));
                 }
                // The stored logo path is appended to the API host; if the load fails, the error
                // image is shown instead.
                Picasso.with(ChoiceShopActivity.this).load("https://shop-api.example/"+rows.get(position).getLogoUrl()) .error(R.mipmap.iv_error_head).into((ImageView) holder.getView(R.id.iv_head));
            }
        };
        lvStop.setAdapter(commonAdapter);
        lvStop.setOnItemClickListener(onitemclicklistener);
    }
    /**
     * Paging state: offset is the index of the first row to request and grows by 10 on each
     * load-more, while limit stays 10.
     */
    int offset=0;
   int limit=10;
    /**
     * The parameters shadow the fields of the same name, so the request uses the values passed in.
     * Only a successful response is handled, and its body goes to setDate.
     */
    private void initDate(int offset,int limit) {

        OkGo.<String>get("https://shop-api.example/myshopList")
                .params("a_token",token)
                .params("offset",offset)
                .params("limit",limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        setDate(body);


                    }
                });

    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(this,"TOKEN","");

    }
    public void setDate(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            // msg and code are read by casting, so code must be an integer in the JSON.
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code){
                case 0:
                    // On code 0 the whole reply is parsed with Gson and this page's rows are
                    // appended to rows.
                    ChoiceShopBean choiceShopBean = new Gson().fromJson(json, ChoiceShopBean.class);
                    rows.addAll(choiceShopBean.getData().getRows());
                    commonAdapter.notifyDataSetChanged();//做数据局刷新

                    // With ten or more rows held, a load-more listener is set. For example, after
                    // the first full page offset becomes 10, and 20 on the next load. Each later
                    // page that leaves more than nine rows sets the listener again.
                    if (rows.size()>9){ srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                        @Override
                        public void onLoad() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ChoiceShopActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                    offset=offset+10;
                                    initDate(offset,limit);
                                    // The loading indicator is cleared as soon as the next request
                                    // is sent.
                                    srl.setLoading(false);
                                }
                            }, 1200);
                        }
                    });

                    }
                    //只有一个店铺时按审核状态直接跳转
                    if (rows.size()==1){

                        // Exactly one row, counted across all pages held, skips the list: state 20
                        // opens MainActivity and 30 opens AlterShopActivity, each closing this
                        // screen, while state 10 leaves the list shown.
                        int checkState = rows.get(0).getCheckState();

                        if (checkState==20){
                            startActivity(new Intent(ChoiceShopActivity.this, MainActivity.class)
                                    .putExtra("id",rows.get(0).getId())
                                    .putExtra("qrcodeUrl",rows.get(0).getQrcodeUrl())
                                    .putExtra("org_name",rows.get(0).getOrgName())
                                    .putExtra("shop_log",rows.get(0).getLogoUrl())
                                    .putExtra("dp_province",rows.get(0).getProvince())
                                    .putExtra("dp_provinceCode",rows.get(0).getProvinceCode())
                                    .putExtra("dp_city",rows.get(0).getCity())
                                    .putExtra("dp_cityCode",rows.get(0).getCityCode())
                                    .putExtra("dp_area",rows.get(0).getArea())
                                    .putExtra("dp_areaCode",rows.get(0).getAreaCode())
                                    .putExtra("streetCode",rows.get(0).getStreetCode())
                                    .putExtra("dp_address",rows.get(0).getAddress()));
                            finish();
                        }
                        if (checkState==30){
                            startActivity(new Intent(ChoiceShopActivity.this,AlterShopActivity.class)
                                       .putExtra("id",rows.get(0).getId())
                                       .putExtra("org_name",rows.get(0).getOrgName())
                                    .putExtra("shop_log",rows.get(0).getLogoUrl())
                            );
                            finish();
                        }

                    }

                    break;
                // Codes -1 and 500 both show the message and send the user to LoginActivity,
                // closing this screen; code 1 only shows the message; any other code is ignored.
                case -1:
                    ToastUtils.show(ChoiceShopActivity.this,msg);
                    startActivity(new Intent(ChoiceShopActivity.this,LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(ChoiceShopActivity.this,msg);

                    break;
                case 500:
                    ToastUtils.show(ChoiceShopActivity.this,msg);
                    startActivity(new Intent(ChoiceShopActivity.this,LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing msg or code key ends here, and the list is left
            // unchanged.
            e.printStackTrace();
        }
    }
    @Override
    protected int getConentView() {
        // Layout for this screen; it must contain lv_stop and srl, since binding requires both.
        return R.layout.activity_choice_shop;
    }


}
