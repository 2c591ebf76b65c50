/*
 * Shows a paged list of check records fetched over HTTP, with pull-to-refresh, loading of further
 * pages on scroll and an optional start/end date filter. onCreateView binds the views, reads the
 * saved token and organisation id, wraps the list adapter in a LoadMoreWrapper and requests the
 * first page. Refresh, load-more and search all call initDate, which puts server rows into the
 * shared checkItems list that the adapter displays. The fields isWhere, data_startTime and
 * data_endTime record whether a date search is active, so later refreshes and pages repeat the
 * same filter. Tapping a row opens a detail screen chosen by the item's status.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.RectificationAfterActivity;
import com.example.administrator.yszsapplication.activity.RectificationBefActivity;
import com.example.administrator.yszsapplication.adapter.FragmentTwoRecyAdapter;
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
 * Acts as both the row-click listener, passed to the adapter in initView, and the click listener
 * for the two date fields and the search icon.
 */
public class TwoFragment extends Fragment implements FragmentTwoRecyAdapter.OnItemClickListener,View.OnClickListener{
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
    private String id;
    private String token;
    Unbinder unbinder;
    /**
     * Row count reported by the server; load-more stops requesting once checkItems holds this many
     * rows.
     */
    int total = 0;
    /**
     * Page counter, not a row offset: requests send offset*20. initDate resets it to 0 whenever it
     * is called with offset 0.
     */
    int offset = 0;
    /**
     * 0 means the unfiltered list and 1 means a date search is active; only the search button
     * assigns it, always to 1, and nothing in this class sets it back to 0.
     */
    int isWhere = 0;
    /**
     * Full timestamps built by the search button, reused by refresh and load-more while isWhere is
     * 1.
     */
    String data_startTime;
    String data_endTime;
    /**
     * The adapter created in initView holds this same list, so it is changed in place
     * (clear/addAll) and followed by notifyDataSetChanged on the wrapper.
     */
    List<JsonModel2.CheckItem> checkItems = new ArrayList<>();
    LoadMoreWrapper loadMoreWrapper;

    /**
     * Sets footer load states on the main thread: message 1, sent after a later page finishes,
     * sets state 2; message 2, sent when every row is already loaded, sets state 3.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    loadMoreWrapper.setLoadState(2);
                    break;
                case 2:
                    loadMoreWrapper.setLoadState(3);
                    break;
            }
            super.handleMessage(msg);
        };
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two,container,false);
        unbinder = ButterKnife.bind(this,view);
        // initView reads the token and id that the first request sends and creates
        // loadMoreWrapper, which the response callback uses, so it must run before initDate.
        initView(view);
        initDate(0,"","");
        initListenIn();
        return view;
    }

    private void initListenIn() {
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        //下拉刷新
        demoSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from the first page, repeating the stored date range when a search is
                // active.
                switch (isWhere){
                    //"正常"状态
                    case 0:
                        //初始化数据的方法
                        initDate(0,"","");
                        break;
                    //"查询"状态
                    case 1:
                        //初始化查询数据的方法
                        initDate(0,data_startTime,data_endTime);
                        break;
                }

                //线程延迟隐藏刷新条的方法
                demoSwiperefreshlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is hidden on a 3000 ms timer, not when the response arrives;
                        // by then the view may be destroyed and unbind has nulled this field,
                        // hence the check.
                        if(demoSwiperefreshlayout != null && demoSwiperefreshlayout.isRefreshing()) {
                            //设置刷新条的状态是否刷新false为不刷新
                            demoSwiperefreshlayout.setRefreshing(false);
                        }
                    }
                }, 3000);


            }
        });
        //上拉加载
        twofragmentRecy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer goes to state 1 at once, but the next page is requested only after a
                // 3000 ms delay.
                loadMoreWrapper.setLoadState(1);
                // Example with total 45: the first page holds 20 rows; load-more raises offset to
                // 1 and requests from row 20 (40 rows), then to 2 and requests from row 40 (45
                // rows); the next scroll finds 45 not below 45 and sends message 2.
                if(checkItems.size() < total){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch (isWhere){
                                case 0:
                                    //初始化数据的方法
                                    ++offset;
                                    initDate(offset*20,"","");
                                    break;
                                case 1:
                                    ++offset;
                                    initDate(offset*20,data_startTime,data_endTime);
                                    break;
                            }
                        }
                    },3000);
                }else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Requests one page of 20 rows starting at row offset, filtered by startTime and endTime
     * (empty strings when unfiltered), always with changeStatus 1 and isPass 1. An offset of 0
     * means a fresh load: the page counter is reset here and the list is cleared in the callback,
     * while any other offset appends.
     */
    private void initDate(int offset,String startTime,String endTime) {
        if (offset == 0) this.offset = 0;   //重新加载时页码从第一页开始
        OkGo.<String>get("https://inspect.example/inspect/webList")
                .tag(getActivity())
                .params("a_token",token)
                .params("orgId",id)
                .params("changeStatus",1)
                .params("isPass",1)
                .params("offset",offset)
                .params("limit",20)
                .params("startTime",startTime)
                .params("endTime",endTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            System.out.println("     " + response.body());
                            // The list is cleared only once a response arrives, so old rows stay
                            // shown while a refresh or new search is in flight.
                            if (offset == 0) {
                                checkItems.clear();
                            }
                            JsonModel2 json = new Gson().fromJson(response.body(), JsonModel2.class);
                            // Code 0 carries the rows and the new total. Code 500 is handled as an
                            // expired login: it opens LoginActivity and finishes the host
                            // activity. Any other code only shows the server's message.
                            if (json.code == 0) {
                                JsonModel2.Check date = json.date;
                                total = date.total;
                                checkItems.addAll(date.rows);
                                loadMoreWrapper.notifyDataSetChanged();
                            }else if(json.code == 500){
                                ToastUtils.show(getActivity(),json.msg);
                                startActivity(new Intent(getActivity(),LoginActivity.class));
                                getActivity().finish();
                            }else {
                                ToastUtils.show(getActivity(),json.msg);
                            }
                        }catch (Exception e){
                            // Any parse or data error ends here with a generic toast, including a
                            // null date or rows, since both are dereferenced above.
                            ToastUtils.show(getActivity(),"服务器返回数据异常");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only later pages move the footer, through message 1; offset here is the
                        // request's parameter, not the field.
                        if (offset != 0) mHandler.sendEmptyMessage(1);
                    }
                });

    }

    /**
     * Reads credentials from shared preferences, with an empty string when they are absent. Builds
     * a vertical list with dividers and the default animator. The RecyclerView gets the wrapper,
     * not the raw adapter.
     */
    private void initView(View view) {
        //获取sp中已经缓存的用户数据
        token = (String) SharedPreferencesUtils.getParam(getActivity(),"TOKEN","");
        id = (String) SharedPreferencesUtils.getParam(getActivity(),"id","");
        //设置进度条的颜色变化，最多可以设置4种颜色
        demoSwiperefreshlayout.setColorSchemeColors(Color.parseColor("#16D9B6"));
        FragmentTwoRecyAdapter adapter = new FragmentTwoRecyAdapter(getActivity(),checkItems,this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        twofragmentRecy.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        twofragmentRecy.setAdapter(loadMoreWrapper);
        twofragmentRecy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        twofragmentRecy.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why the delayed refresh task checks for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onRecordLookClick(int position) {
        // position indexes checkItems directly. changeStatus 10 opens RectificationBefActivity and
        // 40 opens RectificationAfterActivity, each receiving the item as JSON under "checkItem";
        // any other status does nothing.
        JsonModel2.CheckItem checkItem = checkItems.get(position);
        Intent intent;
        switch (checkItem.changeStatus) {
            case 10:
                intent = new Intent(getActivity(), RectificationBefActivity.class);
                intent.putExtra("checkItem", new Gson().toJson(checkItem));
                startActivity(intent);
                break;
            case 40:
                intent = new Intent(getActivity(), RectificationAfterActivity.class);
                intent.putExtra("checkItem", new Gson().toJson(checkItem));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start_time:
                // The chosen date goes to startOnsurelisener, which writes it into tvStartTime.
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
                DatePickDialog enddilog = new DatePickDialog(getActivity());
                //设置上下年分限制
                enddilog.setYearLimt(5);
                //设置标题
                enddilog.setTitle("选择时间");
                //设置类型
                enddilog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                enddilog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                enddilog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                enddilog.setOnSureLisener(endOnsurelisener);
                enddilog.show();
                break;
            case R.id.iv_search:
                // Dates are read back from the text views, so the placeholder text or an empty
                // field means no date has been picked.
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                // The non-short-circuit | evaluates all four comparisons; any one being true
                // blocks the search.
                if ("开始时间".equals(startTime)|"".equals(startTime)|"结束时间".equals(endTime)|"".equals(endTime)){
                    ToastUtils.show(getActivity(),"请选择查询的时间");
                }else {
                    isWhere = 1;
                    // Padding to "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59" makes the range
                    // cover both end days in full; the search then reloads from the first page.
                    data_startTime = startTime+ " 00:00:00";
                    data_endTime = endTime+ " 23:59:59";
                    initDate(0,data_startTime,data_endTime);
                }
                break;
        }
    }
    //开始时间的确定按钮监听
    OnSureLisener startOnsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Formats the picked date as yyyy-MM-dd into tvStartTime; no query runs until the
            // search icon is tapped.
            long currentTime = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
            Date date1 = new Date(currentTime);
            String startTimeStr = sdf.format(date1);
            tvStartTime.setText(startTimeStr);
        }
    };
    //结束时间的确定按钮监听
    OnSureLisener endOnsurelisener = new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Same formatting as the start listener, written into tvEndTime.
            long currentTime = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
            Date date1 = new Date(currentTime);
            String endTimeStr = sdf.format(date1);
            tvEndTime.setText(endTimeStr);
        }
    };
}
