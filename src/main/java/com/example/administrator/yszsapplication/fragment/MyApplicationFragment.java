/*
 * Shows a paged list of certification requests, fetched from a shop server for the stored shop id
 * and token, with each row giving a shop name and a status label. onCreateView binds the views,
 * loads the credentials, requests the first page of ten, and then builds the adapter and the swipe
 * handlers. setDate handles each response: it either sends the user to login or appends rows to
 * the shared data list. Pull-to-refresh clears the list and reloads from offset 0, and pull-up
 * loading moves offset forward by 10 once ten or more rows are held.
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
 * 我的申请Fragment
 */
public class MyApplicationFragment extends Fragment {

    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Backing list shared with commonAdapter; each page is appended to it, and only a refresh
     * empties it.
     */
    private List<ApplicationForCertificationBean.DataBean> data = new ArrayList<>();
    private CommonAdapter commonAdapter;
    Unbinder unbinder;
    private String token;
    private String id;

    /**
     * Paging window sent to the server; limit stays 10, and offset moves in steps of 10.
     */
    int offset = 0, limit = 10;

    public MyApplicationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_application, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initDate so the request carries the stored token and id.
        // setDate needs commonAdapter, which initListenIn creates just after this, so this order
        // relies on the response arriving after onCreateView returns.
        initView(view);
        initDate(offset,limit);
        initListenIn();
        initSwipeRefreshLayout(view);
        return view;
    }

    private void initSwipeRefreshLayout(View view) {

        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);

        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random from = new Random();
                // After 1200 ms the list is emptied and paging is reset, so the first page is
                // fetched again instead of being appended after the older rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed during the delay; unbind nulls srl, so
                        // this check stops the callback before it touches any view.
                        if (srl == null) return;
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        data.clear();
                        commonAdapter.notifyDataSetChanged();
                        offset = 0;
                        limit = 10;
                        initDate(offset,limit);
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    private void initListenIn() {
        commonAdapter = new CommonAdapter(getActivity(), data, R.layout.item_my_application) {
            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                holder.setText(R.id.tv_title, data.get(position).getShopName());
                // Status text: a null isAccept shows the waiting label, 0 shows the agreed label,
                // and any other value shows the refused label.
                Integer isAccept = data.get(position).getIsAccept();
                if (isAccept == null) {
                    holder.setText(R.id.tv_is_accept, "等待同意");
                } else if (isAccept == 0) {
                    holder.setText(R.id.tv_is_accept, "同意索证");
                } else {
                    holder.setText(R.id.tv_is_accept, "拒绝索证");
                }
            }
        };
        lvCommodity.setAdapter(commonAdapter);
    }

    private void initView(View view) {
        // Both values fall back to an empty string when nothing was stored.
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
    }

    /**
     * The parameters shadow the fields of the same name, so each caller passes the page it wants.
     */
    private void initDate(int offset,int limit) {
        String url = "https://api.shop.example/goods/app/shopSupplier/reqSupList";
        OkGo.<String>get(url)
                .params("a_token", token)
                .params("shopIds", id)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops the response if the view was destroyed while the request was in
                        // flight.
                        if (srl == null) return;
                        setDate(response.body());
                        Logger.e("查询向我索证", response.body());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the srl checks in the callbacks then detect.
        unbinder.unbind();
    }

    public void setDate(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // A missing msg or code key throws JSONException, which is only printed, so nothing
            // changes on screen.
            String msg = (String) json.get("msg");
            int code = (int) json.get("code");
            // Codes -1 and 500 send the user to login and finish the host activity; 1 only shows
            // the message; 0 appends the page; any other code is ignored.
            switch (code) {
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;

                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;

                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;

                case 0:
                    ApplicationForCertificationBean certificationBean = new Gson().fromJson(s, ApplicationForCertificationBean.class);
                    data.addAll(certificationBean.getData());
                    commonAdapter.notifyDataSetChanged();
                    // The load-more listener is installed once ten or more rows are held, for
                    // example after a full first page of ten; each later successful page registers
                    // it again.
                    if ((data.size() > 9)) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (srl == null) return;
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        // 加载下一页数据
                                        offset = offset + 10;
                                        initDate(offset,limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    // Shows the empty layout instead of the list only when no rows are held at
                    // all.
                    if (data.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
