/*
 * Shows a paged list of check records from a remote service, twenty per page, with
 * pull-to-refresh, scroll-triggered loading of further pages and an optional date-range filter.
 * onCreateView binds the views, reads the stored token and org id, builds the adapter over the
 * shared checkItems list and fetches the first page. initDate sends every request, and its
 * callback either replaces or extends checkItems depending on the offset it was given. isWhere
 * records whether the date filter is active, and refresh and load-more read it to repeat the same
 * query. mHandler moves the load-more wrapper between its load states.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.AuditingActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.TwoReActivity;
import com.example.administrator.yszsapplication.adapter.FragmentThreeRecyAdapter;
import com.example.administrator.yszsapplication.listener.EndlessRecyclerOnScrollListener;
import com.example.administrator.yszsapplication.model.JsonModel2;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.wrapper.LoadMoreWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ThreeFragment extends Fragment implements View.OnClickListener, FragmentThreeRecyAdapter.OnItemClickListener {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.twofragment_recy)
    RecyclerView twofragmentRecy;
    @BindView(R.id.demo_swiperefreshlayout)
    SwipeRefreshLayout demoSwiperefreshlayout;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    private String token;
    private String id;

    /**
     * Total record count from the last successful response; load-more stops once checkItems holds
     * this many.
     */
    int total = 0;
    /**
     * Page counter, not an item offset: requests send offset * 20, and initDate(0, ...) resets it
     * to 0.
     */
    int offset = 0;
    /**
     * 0 for the unfiltered list, 1 once a search has set data_startTime and data_endTime; within
     * this class it never goes back to 0.
     */
    int isWhere = 0;

    String data_startTime;
    String data_endTime;

    /**
     * The adapter reads this same list instance, so adding to it or clearing it here changes what
     * the list shows after a notify.
     */
    List<JsonModel2.CheckItem> checkItems = new ArrayList<>();
    LoadMoreWrapper loadMoreWrapper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        // Binding must come before initView and initListenIn, because both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // initView reads the token and org id that initDate sends and creates the loadMoreWrapper
        // used by the response callback, so it has to run first.
        initView(view);
        initDate(0, "", "");
        initListenIn();
        return view;
    }

    private void initListenIn() {
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        demoSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the current query from offset 0 and keeps any active date
                // filter.
                switch (isWhere){
                    case 0:
                        initDate(0,"", "");
                        break;
                    case 1:
                        initDate(0,data_startTime,data_endTime);
                        break;
                }
                // The spinner is stopped after 3000 ms whether or not the request has returned.
                // The null check covers the case where onDestroyView has already cleared the bound
                // layout.
                demoSwiperefreshlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (demoSwiperefreshlayout != null && demoSwiperefreshlayout.isRefreshing()) {
                            demoSwiperefreshlayout.setRefreshing(false);
                        }
                    }
                }, 3000);
            }
        });
        /**
         * 上拉加载更多
         */
        twofragmentRecy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 正在加载
                loadMoreWrapper.setLoadState(1);
                // Example: with total 45 and 40 items loaded, another page is requested; once 45
                // are loaded, message 2 sets the no-more-data state instead.
                if (checkItems.size() < total) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch (isWhere){
                                case 0:
                                    // Incrementing first means the first extra page requests item
                                    // offset 20, the next one 40, and so on.
                                    offset++;
                                    initDate(offset * 20, "", "");
                                    // Message 1 makes mHandler set load state 2.
                                    mHandler.sendEmptyMessage(1);
                                    break;
                                case 1:
                                    offset++;
                                    initDate(offset * 20, data_startTime, data_endTime);
                                    mHandler.sendEmptyMessage(1);
                                    break;
                            }

                        }
                    }, 3000);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 初始化加载数据公共方法
     */
    private void initDate(int offset, String data_startTime, String data_endTime) {
        // Inside this method offset is the parameter, an item offset that shadows the page-counter
        // field; only a zero item offset resets the counter.
        if (offset == 0) this.offset = 0;   //重新加载时页码从第一页开始
        // limit 20 must match the multiplier of 20 used in onLoadMore, or pages would overlap or
        // skip items.
        OkGo.<String>get("https://inspect-api.example/inspect/webList")
                .tag(getActivity())
                .params("a_token", token)
                .params("orgId", id)
                .params("changeStatus", 2)
                .params("isPass", 1)
                .params("offset", offset)
                .params("limit", 20)
                .params("startTime", data_startTime)
                .params("endTime", data_endTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("     " + response.body());
                            // offset here is the method parameter captured by the callback: a
                            // first-page response replaces the list, and a later page appends to
                            // it.
                            if (offset == 0) {
                                checkItems.clear();
                            }
                            JsonModel2 jsonModel = new Gson().fromJson(response.body(), JsonModel2.class);
                            // Code 0 carries the data. Code 500 sends the user to the login screen
                            // and closes the host activity. Any other code only shows the server
                            // message.
                            if (jsonModel.code == 0) {
                                JsonModel2.Check date = jsonModel.date;
                                total = date.total;
                                checkItems.addAll(date.rows);
                                // The wrapper is the adapter attached to the RecyclerView, so it
                                // is the one notified.
                                loadMoreWrapper.notifyDataSetChanged();
                            } else if (jsonModel.code == 500) {
                                ToastUtils.show(getActivity(), jsonModel.msg);
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            } else {
                                ToastUtils.show(getActivity(), jsonModel.msg);
                            }
                        } catch (Exception e) {
                            // Any exception lands here with one generic message, including a parse
                            // failure or a null date or rows causing a NullPointerException.
                            ToastUtils.show(getActivity(), "服务器返回数据异常");
                        }
                    }
                });
    }

    /**
     * Created during field initialization, so it runs on the looper of the thread that constructs
     * the fragment. Message 1 sets load state 2 (finished) and message 2 sets state 3 (no more
     * data).
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //加载完成
                case 1:
                    loadMoreWrapper.setLoadState(2);
                    break;
                //没有更多数据
                case 2:
                    loadMoreWrapper.setLoadState(3);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    private void initView(View view) {
        // Both values fall back to an empty string when nothing is stored, and are then sent
        // unchanged with each request.
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        demoSwiperefreshlayout.setColorSchemeColors(Color.parseColor("#16D9B6"));

        // The adapter gets checkItems itself, plus this fragment as its item-click listener.
        FragmentThreeRecyAdapter adapter = new FragmentThreeRecyAdapter(getActivity(), checkItems, this);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        twofragmentRecy.setLayoutManager(layout);
        //设置线性布局
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        // The wrapper, not the inner adapter, is what onLoadMore and mHandler set load states on,
        // and what the list is notified through.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        twofragmentRecy.setAdapter(loadMoreWrapper);
        //添加分 割线
        twofragmentRecy.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        //添加动画
        twofragmentRecy.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the delayed refresh callback checks
        // the layout for null.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 开始时间
            case R.id.tv_start_time:
                // Picks a year-month-day date within a five-year limit; the chosen date reaches
                // tvStartTime through startOnsurelisener.
                DatePickDialog dialog = new DatePickDialog(getActivity());
                //设置上下年分限制
                dialog.setYearLimt(5);
                //设置标题
                dialog.setTitle("选择时间");
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(startOnsurelisener);
                dialog.show();
                break;
            //结束时间
            case R.id.tv_end_time:
                // Same dialog setup as for the start date, but the result goes to tvEndTime
                // through endOnsurelisener.
                DatePickDialog enddialog = new DatePickDialog(getActivity());
                //设置上下年分限制
                enddialog.setYearLimt(5);
                //设置标题
                enddialog.setTitle("选择时间");
                //设置类型
                enddialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                enddialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                enddialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                enddialog.setOnSureLisener(endOnsurelisener);
                enddialog.show();
                break;
            //查询
            case R.id.iv_search:
                String sd = tvStartTime.getText().toString().trim();
                String ed = tvEndTime.getText().toString().trim();
                // The placeholder texts mean no date has been picked yet; both fields must hold a
                // date before a search runs.
                if ("开始时间".equals(sd)|"".equals(sd)|"结束时间".equals(ed)|"".equals(ed)) {
                    ToastUtils.show(getActivity(), "请选择查询的时间");
                } else {
                    isWhere = 1;
                    // Each picked day is widened to whole days, so yyyy-MM-dd becomes yyyy-MM-dd
                    // 00:00:00 to yyyy-MM-dd 23:59:59. The range is stored so refresh and
                    // load-more reuse it.
                    data_startTime = sd+" 00:00:00";
                    data_endTime = ed+" 23:59:59";
                    initDate(0, data_startTime, data_endTime);
                }
                break;
        }
    }
    OnSureLisener startOnsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long time = date.getTime();
            // Formats the date in the default time zone into the same yyyy-MM-dd text that the
            // search branch later reads back.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strTime = sdf.format(new Date(time));
            tvStartTime.setText(strTime);
        }
    };
    OnSureLisener endOnsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            long time = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strTime = sdf.format(new Date(time));
            tvEndTime.setText(strTime);
        }
    };

    @Override
    public void onRecordLookClick(int i) {
        // i indexes checkItems directly, so it must be a position within the current list.
        JsonModel2.CheckItem checkItem = checkItems.get(i);
        // A confirmTime that is empty or the literal text "null" opens AuditingActivity, and any
        // other value opens TwoReActivity; both receive the record id.
        if ("null".equals(checkItem.confirmTime)|"".equals(checkItem.confirmTime)) {
            Intent intent = new Intent(getActivity(), AuditingActivity.class);
            intent.putExtra("id",checkItem.id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), TwoReActivity.class);
            intent.putExtra("id", checkItem.id);
            startActivity(intent);
        }
    }
}
