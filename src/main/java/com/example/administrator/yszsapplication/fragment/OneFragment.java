/*
 * Lists inspection records that needed no change, fetched page by page from a web service either
 * unfiltered or filtered by a chosen date range. onCreateView binds the views, configures the list
 * and reads the token and organisation id, then loads the first page and wires the listeners.
 * Pull-to-refresh, endless scrolling and the search button all go through initDate and share
 * checkItems, total, offset and isWhere. Responses are appended to checkItems and shown through a
 * LoadMoreWrapper whose footer state is set by messages to mHandler. Tapping a row opens a detail
 * screen with that record serialised as JSON.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.NoNeedChanageActivity;
import com.example.administrator.yszsapplication.adapter.FragmentOneRecyAdapter;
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

/**
 * 无需整改记录列表界面
 */
public class OneFragment extends Fragment implements FragmentOneRecyAdapter.OnItemClickListener, View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.onefragment_recy)
    RecyclerView onefragmentRecy;
    @BindView(R.id.demo_swiperefreshlayout)
    SwipeRefreshLayout demoSwiperefreshlayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * The number of matching records reported by the server; load-more requests another page only
     * while checkItems holds fewer than this.
     */
    int total = 0;      //总条数
    /**
     * This is a page counter, not a row offset: the request offset is this value times 20, so
     * after two load-mores it is 2 and the request starts at row 40.
     */
    int offset = 0;        //偏移量
    FragmentOneRecyAdapter adapter;
    LoadMoreWrapper loadMoreWrapper;
    /**
     * Records accumulated across pages; they are cleared only when a first-page response arrives.
     */
    List<JsonModel2.CheckItem> checkItems = new ArrayList<>();
    /**
     * Only the search button sets this to 1 in the shown code. After that, refresh and load-more
     * keep reusing startTime and endTime.
     */
    int isWhere = 0;      //查询条件：   0：全部，1：按时间段查询
    private String token;
    String startTime;
    String endTime;
    private String id;

    public OneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Must run after initView, which reads the token and organisation id sent with the request
        // and creates the loadMoreWrapper that the response handler refreshes.
        initDate(0, "", "");
        initListenIn();
        return view;
    }

    /**
     * 点击监听
     */
    private void initListenIn() {
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        /**
         * 刷新
         */
        demoSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at offset 0 with the current filter, so the list is
                // replaced rather than extended.
                switch (isWhere) {
                    case 0:
                        initDate(0, "", "");
                        break;
                    case 1:
                        initDate(0, startTime, endTime);
                        break;
                }
                /**
                 * 取消
                 */
                demoSwiperefreshlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != demoSwiperefreshlayout) {
                            if (demoSwiperefreshlayout.isRefreshing()) { //判断是否在刷新
                                //设置当前状态——停止刷新
                                demoSwiperefreshlayout.setRefreshing(false);
                            }
                        }
                    }
                }, 3000);
            }
        });

        onefragmentRecy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                // Example: with total 45 and 40 rows loaded it asks for more; with 45 loaded it
                // shows the end footer instead.
                if (checkItems.size() < total) {            //如果之前的数据列表长度小于数据总条目数则请求网络数据
                    // After a 3000 ms delay the page counter advances and the next page is
                    // requested. Message 1 is sent right after the request is issued, so the
                    // footer leaves the loading state before the response is handled.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch (isWhere) {
                                case 0:
                                    offset++;
                                    initDate(offset * 20, "", "");
                                    mHandler.sendEmptyMessage(1);
                                    break;
                                case 1:
                                    offset++;
                                    initDate(offset * 20, startTime, endTime);
                                    mHandler.sendEmptyMessage(1);
                                    break;
                            }

                        }
                    }, 3000);
                } else {
                    //显示加载到底的提示
                    mHandler.sendEmptyMessage(2);
                }

            }
        });
    }

    /**
     * Created without a looper argument, so it runs on the looper of the thread that constructs
     * the fragment. Message 1 marks loading complete and message 2 marks the end of the data.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                    break;
                case 2:
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The offset parameter is a row offset and shadows the page-counter field. Passing 0 also
     * resets that field, so the next load-more asks for the second page. The changeStatus, isPass
     * and isChange values are fixed for every request, and limit 20 matches the paging multiplier.
     */
    private void initDate(int offset, String startTime, String endTime) {
        if (offset == 0) this.offset = 0;   //重新加载时页码从第一页开始
        // The request is tagged with the host activity, which lets OkGo cancel requests by that
        // tag.
        OkGo.<String>get("https://api.example/inspect/webList")
                .tag(getActivity())
                .params("a_token", token)
                .params("orgId", id)
                .params("changeStatus", 4)
                .params("isPass", 1)
                .params("offset", offset)
                .params("isChange", 0)
                .params("limit", 20)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // This offset is the captured parameter, so only a first-page response
                            // clears the old rows before appending.
                            if (offset == 0) {
                                checkItems.clear();     //从头加载时清除之前的数据集合
                            }
                            String msg = response.body();
                            System.out.println("     " + msg);
                            Gson gson = new Gson();
                            JsonModel2 jm = gson.fromJson(msg, JsonModel2.class);
                            // Code 0 carries the page in date: total is refreshed and the rows are
                            // appended. The wrapper, not the inner adapter, is notified because
                            // the wrapper is what the RecyclerView holds.
                            if (jm.code == 0) {
                                JsonModel2.Check check = jm.date;
                                total = check.total;
                                //添加新的数据
                                checkItems.addAll(check.rows);
                                loadMoreWrapper.notifyDataSetChanged();
                            } else if (jm.code == 500) {
                                //重新登录
                                ToastUtils.show(getActivity(), jm.msg);
                                // Code 500 is treated as an ended session: the message is shown,
                                // the login screen opens and the host activity finishes.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            } else {
                                // Any other code only shows the server's message and does not
                                // notify the list.
                                ToastUtils.show(getActivity(), jm.msg);
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or lacks a field read above, ends here
                            // with a generic error toast.
                            ToastUtils.show(getActivity(), "服务器返回数据异常");
                        }

                    }
                });


    }

    private void initView(View view) {
        // The token and organisation id are read once here and reused by every request this
        // fragment makes; a missing value defaults to an empty string.
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id","");
        System.out.println("  id   "+id);
        demoSwiperefreshlayout.setColorSchemeColors(Color.parseColor("#16D9B6"));
        // The adapter is given the fragment's checkItems list and this fragment as its row-click
        // listener.
        adapter = new FragmentOneRecyAdapter(getActivity(), checkItems, this);
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        onefragmentRecy.setLayoutManager(llManager);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The wrapper adds the load-more footer around the record adapter and is the adapter the
        // list actually uses.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        onefragmentRecy.setAdapter(loadMoreWrapper);
        onefragmentRecy.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        onefragmentRecy.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRecordLookClick(int position) {
        // position indexes checkItems directly, so it relies on the adapter's positions matching
        // the list.
        JsonModel2.CheckItem checkItem = checkItems.get(position);
        Intent intent = new Intent(getActivity(), NoNeedChanageActivity.class);
        Gson gson = new Gson();
        // The record is passed as a JSON string under the key checkItem for the detail screen to
        // read back.
        String json = gson.toJson(checkItem);
        intent.putExtra("checkItem", json);     //将该条信息传过去
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Both date dialogs allow five years either way and pick year, month and day. They
                // report the choice through a listener that writes it into the matching text view.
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
            case R.id.tv_end_time:
                DatePickDialog dialog1 = new DatePickDialog(getActivity());
                //设置上下年分限制
                dialog1.setYearLimt(5);
                //设置标题
                dialog1.setTitle("选择时间");
                //设置类型
                dialog1.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog1.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog1.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog1.setOnSureLisener(endOnsurelisener);
                dialog1.show();
                break;
            case R.id.iv_search:
                String sTime = tvStartTime.getText().toString().trim();
                String eTime = tvEndTime.getText().toString().trim();
                // All four checks are evaluated with non-short-circuit OR. The search runs only if
                // both fields differ from their placeholder labels and are non-empty.
                if ("开始时间".equals(sTime) | "".equals(sTime) | "结束时间".equals(eTime) | "".equals(eTime)) {
                    ToastUtils.show(getActivity(), "请选择查询的时间");
                } else {
                    isWhere = 1;
                    //保存查询时间，供刷新和加载更多使用
                    startTime = sTime + " 00:00:00";
                    endTime = eTime + " 23:59:59";
                    initDate(0, startTime, endTime);
                }
                break;
        }

    }

    /**
     * 日期选择回调
     */
    OnSureLisener startOnsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Formats the picked date as yyyy-MM-dd, the form the search button expects when it
            // appends the time of day.
            long ti = date.getTime();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String time = f.format(new Date(ti));
            tvStartTime.setText(time);
        }
    };
    /**
     * 日期选择回调
     */
    OnSureLisener endOnsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Uses the same formatting as the start listener, but writes to the end-time field.
            long ti = date.getTime();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String time = f.format(new Date(ti));
            tvEndTime.setText(time);
        }
    };
}
