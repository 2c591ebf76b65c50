/*
 * Shows a paged list of certificate requests from shops and lets the user agree to or refuse each
 * one. onCreateView reads the stored id and token, requests the first page, builds the adapter
 * over the shared data list and wires pull-to-refresh. setDate parses each page response, appends
 * its rows to data and refreshes the adapter. Once ten or more rows are held it also adds a
 * load-more listener, with offset and limit carrying the paging window between calls. Agreeing or
 * refusing posts a new state through initDoYouAgree, and on success setDoYouAgreeDate reloads
 * every row fetched so far in one request. Server codes -1 and 500 send the user to LoginActivity
 * and finish the host activity.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.ApplicationForCertificationBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请认证
 */

public class ApplicationForCertificationFragment extends Fragment {


    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    /**
     * Besides holding the list, this field tells late callbacks whether the view still exists,
     * because onDestroyView sets it to null.
     */
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * Assigned in onCreateView and released in onDestroyView, which nulls the three bound views.
     */
    Unbinder unbinder;
    /**
     * Backing list for the adapter; pages are appended to it, and it is cleared on refresh and
     * after a successful review.
     */
    private List<ApplicationForCertificationBean.DataBean> data = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Read in initView, with an empty-string default passed, and sent with every request.
     */
    private String token;
    private String id;
    /**
     * Start row of the next page request; grows by 10 per load-more and is reset to 0 on refresh.
     */
    int offset = 0;
    /**
     * Page size, always 10 here; setDoYouAgreeDate adds it to offset to size a full reload.
     */
    int limit = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_application_for_certification, container, false);
        // Binding must come first, because initView's callers and initListenIn and
        // initSwipeRefreshLayout all use the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        // Must run before initDate so that the first request carries the stored id and token
        // rather than null.
        initView(inflate);
        // The request is asynchronous, and its callback uses commonAdapter, which initListenIn
        // creates on the next line.
        initDate(offset, limit);
        initListenIn();
        initSwipeRefreshLayout(inflate);
        return inflate;
    }

    private void initSwipeRefreshLayout(View inflate) {

        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        //设置刷新事件触发监听
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Random();

                // The reload starts 1200 ms after the pull, so the runnable can fire after the
                // view has been destroyed.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Stops here if the fragment is detached or its views are unbound, so no
                        // toast or view call reaches a dead view.
                        if (getActivity() == null || srl == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();

                        // The list is cleared and offset is reset to 0 before the reload, so the
                        // list shows only the first page again instead of appending it a second
                        // time.
                        data.clear();
                        commonAdapter.notifyDataSetChanged();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit);
                        // The spinner stops right away; the new page arrives later through
                        // setDate.
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    private void initListenIn() {

        // Each row reads data by position, which is the same list handed to the adapter, so any
        // change to data shows after notifyDataSetChanged.
        commonAdapter = new CommonAdapter(getActivity(), data, R.layout.item_commodity_certificate) {
            @Override
            public void convert(ViewHolder holder, Object o, final int position) {
                holder.setText(R.id.tv_title, data.get(position).getShopName());

                // The agree button sends checkState 20 for this row's supplier, and the refuse
                // button below it sends 30.
                holder.setOnClickListener(R.id.tv_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDoYouAgree(20,data.get(position).getSupplierId());
                    }
                });

                holder.setOnClickListener(R.id.tv_refuse_to_accept, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDoYouAgree(30,data.get(position).getSupplierId());
                    }
                });

                // A null value means the request is not yet handled, so the buttons are shown and
                // the status text is hidden. A value of 0 shows the agreed text, and any other
                // value shows the refused text; for example, isAccept 1 hides ll_type and shows
                // "拒绝索证".
                Integer isAccept = data.get(position).getIsAccept();
                if (isAccept == null) {
                    holder.setVisible(R.id.ll_type, true);
                    holder.setVisible(R.id.tv_is_accept, false);
                } else {
                    holder.setVisible(R.id.ll_type, false);

                    holder.setVisible(R.id.tv_is_accept, true);
                    if (isAccept == 0) {
                        holder.setText(R.id.tv_is_accept, "同意索证");
                    } else {
                        holder.setText(R.id.tv_is_accept, "拒绝索证");
                    }
                }
            }
        };
        lvCommodity.setAdapter(commonAdapter);
    }

    /**
     * 获取数据
     */
    private void initDate(int offset, int limit) {

        // GET request carrying the token, the stored id as reqSup and the paging window; for
        // example, the second load-more sends offset 20 with limit 10.
        OkGo.<String>get("https://api.shop.example/goods/app/shopSupplier/reqSupList")
                .params("a_token", token)
                .params("reqSup", id)
                .params("offset",offset)
                .params("limit",limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops the response if the fragment left its activity or its view was
                        // destroyed while the request was pending.
                        if (getActivity() == null || srl == null) {
                            return;
                        }
                        setDate(response.body());
                        Logger.e("收到店铺索证申请", response.body());
                    }
                });
    }

    private void initView(View view) {
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        token  = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
    }

    /**
     * Handles a page response by its code field; codes other than -1, 0, 1 and 500 are ignored.
     */
    public void setDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case -1://-1	用户未登录,
                    ToastUtils.show(getActivity(), msg);
                    // Opens the login screen and finishes the host activity, which also ends this
                    // fragment.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 0:
                    ApplicationForCertificationBean applicationForCertificationBean = new Gson().fromJson(json, ApplicationForCertificationBean.class);

                    // Appends the new rows, so load-more pages accumulate; refresh and review
                    // clear the list before they reload.
                    data.addAll(applicationForCertificationBean.getData());
                    commonAdapter.notifyDataSetChanged();
                    // The size is the total held, so more than 9 rows means at least a full first
                    // page came back. For example, a first page of 7 rows sets no load-more
                    // listener.
                    if (data.size()>9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null || srl == null) {
                                            return;
                                        }
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        // Advances the window before requesting, going from 0 to
                                        // 10 to 20; each call fetches the next 10 rows, which
                                        // setDate then appends.
                                        offset += 10;
                                        initDate(offset, limit);
                                        // The loading indicator is cleared immediately; the page
                                        // itself arrives later.
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }

                    // This is judged on the whole accumulated list, so an empty later page keeps
                    // the list visible.
                    if (data.size()==0){
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }else{
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    break;
                case 1:  // 1	参数不正确
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 500: //	服务器异常,
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(getActivity(), "数据解析失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; late callbacks detect this through srl == null.
        unbinder.unbind();
    }


    /**
     * 是否同意索证
     */
    private void initDoYouAgree(int checkState,String supplierId) {

        // POST request with checkState (20 to agree, 30 to refuse), an empty description and the
        // row's supplier id.
        OkGo.<String>post("https://api.shop.example/goods/app/shopSupplier/saveReqState")
                .params("a_token",token)
                .params("checkState",checkState)
                .params("checkDesc","")
                .params("supplierId",supplierId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || srl == null) {
                            return;
                        }
                        setDoYouAgreeDate(response.body());
                        Logger.e("审核索证申请",response.body());
                    }
                });
    }

    public void setDoYouAgreeDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case -1://-1	用户未登录,
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 0:
                    // Clears the list and reloads from row 0 with limit offset + limit, so every
                    // row loaded so far returns in one request with its new state. For example,
                    // after two load-mores (offset 20) it asks for offset 0 with limit 30; offset
                    // stays 20, so the next load-more continues from 30.
                    data.clear();
                    commonAdapter.notifyDataSetChanged();
                    initDate(0, offset + limit);
                    break;
                case 1:  // 1	参数不正确
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 500: //	服务器异常,
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;

            }
        } catch (JSONException e) {
            // On a parse failure this only logs; unlike setDate, it shows no toast.
            e.printStackTrace();
        }
    }

}
