/*
 * Fetches a list page by page for the stored shop id and shows each entry's shop name and
 * acceptance state. onCreateView binds the views, reads id and token from shared preferences,
 * sends the first request, builds the adapter over the shared data list and wires pull-to-refresh.
 * Each reply handled by setDate is appended to data. Once ten or more rows are held, a load-more
 * listener moves offset on by ten per load. Refresh empties data and restarts at offset zero, and
 * server codes 500 and -1 send the user to the login screen.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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

public class ReceivedCommodityCertificateFragment extends Fragment {
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    /**
     * onDestroyView unbinds, which sets the bound views back to null; the delayed and network
     * callbacks test srl for null to detect this.
     */
    Unbinder unbinder;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Shared with the adapter. setDate appends each page and only a refresh clears it, so rows
     * build up across load-more calls.
     */
    private List<ApplicationForCertificationBean.DataBean> data = new ArrayList<>();
    private String token;
    /**
     * Paging window sent to the server: offset goes 0, 10, 20 with each load-more while limit
     * stays 10.
     */
    int offset = 0;
    int limit = 10;
    private CommonAdapter commonAdapter;
    private String id;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_application, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);
        // Only starts the request. The reply reaches setDate later, and setDate uses the adapter
        // that initListenIn creates on the next line.
        initDate(offset, limit);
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
                        // The view may be destroyed during the 1200 ms delay; srl is then null and
                        // the reload is skipped.
                        if (srl == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        // Clearing first matters because setDate appends; without it the first
                        // page would be shown twice.
                        data.clear();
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
        commonAdapter = new CommonAdapter(getActivity(), data, R.layout.item_my_application) {
            @Override
            public void convert(ViewHolder holder, Object o, int position) {

                holder.setText(R.id.tv_title, data.get(position).getShopName());
                // Boxed so an absent value can be told apart: null gives the first label, 0 the
                // second, and any other value, such as 1, the third.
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

    private void initView(View inflate) {
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");

    }

    private void initDate(int offset, int limit) {
        // One page per GET: the second page sends offset=10 and limit=10 along with the stored
        // token and shop id.
        OkGo.<String>get("https://api.example/goods/app/shopSupplier/reqSupList")
                .params("a_token", token)
                .params("shopIdGoods", id)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (srl == null) {
                            return;
                        }
                        setDate(response.body());
                        Logger.e("查询向我索证", response.body());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads msg and code, then acts on code. Malformed JSON or a missing key raises JSONException,
     * which is only printed, so the list stays as it was.
     */
    public void setDate(final String result) {
        try {
            JSONObject o = new JSONObject(result);
            String msg = (String) o.get("msg");
            int code = (int) o.get("code");
            switch (code) {
                case 0:
                    ApplicationForCertificationBean applicationForCertificationBean = new Gson().fromJson(result, ApplicationForCertificationBean.class);

                    data.addAll(applicationForCertificationBean.getData());
                    commonAdapter.notifyDataSetChanged();

                    // More than nine means ten or more rows: a first page of 10 turns load-more
                    // on, while a first page of 7 leaves it off.
                    if (data.size() > 9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (srl == null) {
                                            return;
                                        }
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        // Changes the field, not initDate's same-named parameter,
                                        // so each load asks for the next window: 10, then 20, and
                                        // so on.
                                        offset += 10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);

                                    }

                                }, 1200);
                            }
                        });
                    }

                    // Swaps the list for the empty placeholder when no rows are held, and back
                    // otherwise.
                    if (data.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);

                    }
                    break;
                // Codes 500 and -1 are handled alike: show msg, open LoginActivity and finish the
                // host activity.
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
                // Code 1 only shows msg; code 2 and any unlisted code do nothing.
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 2:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
