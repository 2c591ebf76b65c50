/*
 * Lists stock records for one payment number, fetched page by page from the server for the stored
 * organization id. The one-argument constructor puts the payment number into the fragment's
 * arguments, and onCreate reads it back. onCreateView binds the views, reads token and id, builds
 * the adapter over rows and wires pull-to-refresh. The first load happens in onResume, which
 * clears rows and starts from offset zero on every resume. setDate appends each page, enables
 * load-more once ten or more rows are held, and sends codes 500 and -1 to the login screen.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.SalesManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.adapter.SalesManagementAdapter;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences the lint check on fragments with argument-taking constructors. The value is also copied
 * into the arguments so it can be read back.
 */
@SuppressLint("ValidFragment")
public class SalesManagementFragment extends Fragment {
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    Unbinder unbinder;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    private String token;
    private String id;
    /**
     * Backing list for the adapter. setDate appends pages, and only onResume or a refresh clears
     * it.
     */
    private List<SalesManagementBean.DataBean.RowsBean> rows=new ArrayList<>();
    private SalesManagementAdapter adapter;
    int offset = 0;
    int limit = 10;
    private String payNumber;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Used when the platform re-creates the fragment. onCreate then reads payNumber from the
     * restored arguments, so an instance made here needs arguments set before onCreate runs.
     */
    public SalesManagementFragment() {
    }

    @SuppressLint("ValidFragment")
    public SalesManagementFragment(String payNumber) {
        this.payNumber=payNumber;
        Bundle bundle = new Bundle();
        bundle.putString("payNumber", payNumber);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor's copy with the arguments value, which is the one that
        // survives re-creation.
        payNumber = getArguments().getString("payNumber");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sales_management, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        // The adapter exists before the first load because onResume runs after onCreateView.
        initListenIn();
        initSwipeRefreshLayout(inflate);
        return inflate;
    }

    private void initSwipeRefreshLayout(View inflate) {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random random = new Random();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();

                        // Clears before reloading because setDate appends; otherwise the first
                        // page would repeat.
                        rows.clear();
                        offset=0;
                        limit=10;
                        initDate(offset,limit);
                        srl.setRefreshing(false);
                    }

                }, 1200);
            }
        });
    }

    private void initListenIn() {
        adapter = new SalesManagementAdapter(getActivity(), rows);
        lvCommodity.setAdapter(adapter);
    }

    private void initView() {
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops the shown rows and reloads from the first page; limit is not reset
        // here and stays ten.
        rows.clear();
        offset = 0;
        initDate(offset, limit);
    }

    private void initDate(int offset, int limit) {
        // GET for one page of records, filtered by organization id and payNumber; the second page
        // sends offset=10 and limit=10.
        OkGo.<String>get("https://api.example/appGoods/goodsStockRecord/clearAndGoodsList")
                .params("a_token", token)
                .params("organizationId", id)
                .params("payNumber", payNumber)//支付订单编号
                .params("stockType", "2")//入库或出库
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("销货管理列表", response.body() + "");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Parses msg and code. Malformed JSON or a missing key raises JSONException, which is only
     * printed, leaving rows unchanged.
     */
    public void setDate(String result) {
        try {
            JSONObject o = new JSONObject(result);
            String msg = (String) o.get("msg");
            Integer code = ((int) o.get("code"));

            switch (code) {
                case 0:
                    SalesManagementBean salesManagementBean = new Gson().fromJson(result, SalesManagementBean.class);
                    // The page's entries sit nested under data.rows in the reply and are appended
                    // to the rows already shown.
                    rows.addAll(salesManagementBean.getData().getRows());
                    adapter.notifyDataSetChanged();

                    // Ten or more rows turn load-more on: a first page of 10 enables it, while a
                    // page of 6 does not.
                    if (rows.size() > 9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        // Advances the field, not initDate's same-named parameter,
                                        // so windows go 0, 10, 20.
                                        offset += 10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);

                                    }

                                }, 1200);
                            }
                        });
                    }
                    // Shows the empty placeholder instead of the list when no rows are held.
                    if (rows.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    break;
                // Codes 500 and -1 both show msg, open LoginActivity and finish the host activity;
                // code 1 only shows msg.
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 2:
                    break;
            }
            switch (code) {
                case 0:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
