/*
 * Lists inspection records in pages of 20 from a remote service, can limit them to a date range
 * the user picks, and opens a detail screen for a tapped record. onCreateView reads the token and
 * org id, builds the RecyclerView with a load-more wrapper over the shared checkItems list,
 * requests the first page and wires the listeners. Pull-to-refresh reloads page one. Scrolling to
 * the end fetches the next page after 3 s while fewer than total rows are held. The search icon
 * sets isWhere to 1 so both of these use the chosen range. The page counter offset, total and
 * isWhere are shared by all of these paths.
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
import com.example.administrator.yszsapplication.activity.AuditeCompliteActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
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

public class FourFragment extends Fragment implements View.OnClickListener,FragmentThreeRecyAdapter.OnItemClickListener{
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.demo_swiperefreshlayout)
    SwipeRefreshLayout demoSwiperefreshlayout;
    @BindView(R.id.twofragment_recy)
    RecyclerView twofragmentRecy;
    Unbinder unbinder;
    /**
     * Row count reported by the server in the last successful reply; load-more stops once
     * checkItems reaches it.
     */
    int total=0;
    /**
     * Page index, not a row offset: initDate is passed offset*20, so page 2 starts at row 40.
     */
    int offset=0;//页码,每次加载offset++
    LoadMoreWrapper loadMoreWrapper;
    /**
     * Search range with times attached, kept so refresh and load-more reuse it while isWhere is 1.
     */
    String data_startTime,data_endTime;
    int isWhere=0;//0是初始化为全部,1是搜索后
    private String token;
    private String id;
    /**
     * Shared by reference with the adapter, so adding or clearing rows here and then notifying
     * loadMoreWrapper redraws the list.
     */
    List<JsonModel2.CheckItem> checkItems=new ArrayList<>();
    /**
     * Passes load-state changes to the wrapper: message 1 sets state 2 once a page request is
     * sent, and message 2 sets state 3 when no rows remain to load.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadMoreWrapper.setLoadState(2);
                    break;
                case 2:
                    loadMoreWrapper.setLoadState(3);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_four,container,false);
        unbinder= ButterKnife.bind(this,view);
        // initView must run first: it fills token and id and creates loadMoreWrapper, which the
        // first request and the listeners rely on.
        initView(view);
        initDate(0,"","");
        initListenIn();
        return view;
    }
    /***
     * 开始时间和结束时间的监听
     */
    OnSureLisener startOnsurelisener=new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Formats the picked day as yyyy-MM-dd into the start label; search later reads the
            // label text, not this Date.
            long time=date.getTime();
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            String format_start=sdf.format(new Date(time));
            tvStartTime.setText(format_start);
        }
    };
    OnSureLisener endOnsurelisener=new OnSureLisener() {
        @Override
        public void onSure(Date date) {
            // Same as the start listener, but writes to the end label.
            long time=date.getTime();
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            String format_end=sdf.format(new Date(time));
            tvEndTime.setText(format_end);
        }
    };
    private void initListenIn() {
        //头部的点击事件
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        //下拉刷新
        demoSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from row 0 in the current filter mode; once a search has run, isWhere is
                // never set back to 0.
                switch (isWhere) {
                    case 0:
                        initDate(0,"","");
                        break;
                    case 1:
                        System.out.println(data_startTime+"---------------"+data_endTime);
                        initDate(0,data_startTime,data_endTime);
                        break;
                }
                // The spinner stops after a fixed 3 s whether or not the reply has arrived; the
                // null check covers a view that may have been unbound by then.
                demoSwiperefreshlayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (demoSwiperefreshlayout!= null && demoSwiperefreshlayout.isRefreshing()) {
                            demoSwiperefreshlayout.setRefreshing(false);
                        }
                    }
                },3000);// 3秒后停止刷新

            }
        });
        //上拉加载
        twofragmentRecy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // State 1 is set on every trigger, before the check for another page.
                loadMoreWrapper.setLoadState(1);
                // More pages exist while fewer rows are held than total, for example 40 of 45; at
                // 45 of 45, message 2 is sent instead.
                if (checkItems.size() < total) {
                    //延时3s后加载下一页
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch (isWhere) {
                                case 0:
                                    // The page counter moves on before the request, so the first
                                    // load-more asks for rows starting at 20.
                                    offset++;
                                    initDate(offset * 20,"","");
                                    mHandler.sendEmptyMessage(1);
                                    break;
                                case 1:
                                    offset++;
                                    initDate(offset * 20,data_startTime,data_endTime);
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

    private void initDate(int offset, String startTime, String endTime) {
        // The parameter hides the field; a request for row 0 resets the page counter so the next
        // load-more asks for row 20 again.
        if (offset == 0) this.offset = 0;   //重新加载时页码从第一页开始
        // The filters are fixed at changeStatus 3, isPass 1 and isChange 1, with 20 rows per page;
        // empty start and end strings are sent when no range is chosen. The request is tagged with
        // the host activity.
        OkGo.<String>get("https://api.example/inspect/webList")
                .tag(getActivity())
                .params("a_token", token)
                .params("orgId", id)
                .params("changeStatus", 3)
                .params("isPass", 1)
                .params("offset", offset)
                .params("limit", 20)
                .params("isChange", 1)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("     " + response.body());
                            // Uses the row offset captured when the request was made: a first-page
                            // reply replaces the list, and later pages append to it.
                            if (offset == 0) {
                                checkItems.clear();
                            }
                            Gson gson = new Gson();
                            JsonModel2 jsonModel = gson.fromJson(response.body(),JsonModel2.class);
                            // Code 0 carries the page under date, with total and rows; total is
                            // updated on every successful reply.
                            if (jsonModel.code == 0) {
                                JsonModel2.Check success = jsonModel.date;
                                total=success.total;
                                List<JsonModel2.CheckItem> list = success.rows;
                                checkItems.addAll(list);
                                loadMoreWrapper.notifyDataSetChanged();
                            }else if (jsonModel.code == 500) {
                                ToastUtils.show(getActivity(), jsonModel.msg);
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }else {
                                ToastUtils.show(getActivity(), jsonModel.msg);
                            }
                        } catch (Exception e) {
                            // Any failure while handling the reply, such as malformed JSON or a
                            // missing date object, ends here with a generic toast.
                            ToastUtils.show(getActivity(), "服务器返回数据异常");
                        }

                    }
                });
    }

    private void initView(View view) {
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        System.out.println("  id   " + id + "    token  " + token);

        //SwipeRefreshLayout设置水波纹颜色
        demoSwiperefreshlayout.setColorSchemeColors(Color.parseColor("#16D9B6"));

        //创建adapter
        FragmentThreeRecyAdapter adapter=new FragmentThreeRecyAdapter(getActivity(),checkItems,this);
        //设置布局管理器
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        // The manager is attached before its orientation is set; vertical is also the default for
        // LinearLayoutManager.
        twofragmentRecy.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //初始化加载更多
        loadMoreWrapper=new LoadMoreWrapper(adapter);
        //设置适配器
        twofragmentRecy.setAdapter(loadMoreWrapper);
        //设置分割线
        twofragmentRecy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //设置增加或者删除条目的动画
        twofragmentRecy.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed page loads and load-state messages so that none of them run
        // against unbound views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
            }
        //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                // Each tap builds a new dialog, and only the start listener is attached, so
                // confirming updates only the start label.
                DatePickDialog dialog=new DatePickDialog(getActivity());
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
                // Mirrors the start dialog but attaches the end listener.
                DatePickDialog dialog1=new DatePickDialog(getActivity());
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
                // Rejects the search while either label is empty or still shows its placeholder
                // text; the single | evaluates all four tests, which only compare strings.
                if ("开始时间".equals(sTime)|"".equals(sTime)|"结束时间".equals(eTime)|"".equals(eTime)) {
                    ToastUtils.show(getActivity(), "请选择查询的时间");
                }else {
                    isWhere=1;
                    // Widens the days to full-day bounds: start day D is sent as D 00:00:00 and
                    // end day E as E 23:59:59, so both ends are included.
                    data_startTime=sTime+" 00:00:00";
                    data_endTime=eTime+" 23:59:59";
                    // Requesting row 0 clears the list and resets the page counter before the
                    // filtered first page loads.
                    initDate(0,data_startTime,data_endTime);
                }

                break;
        }
    }
    @Override
    public void onRecordLookClick(int position) {
        // position indexes checkItems directly, so it has to match the adapter's order; the
        // record's id is passed in the extra named id.
        JsonModel2.CheckItem item = checkItems.get(position);
        Intent intent=new Intent(getActivity(), AuditeCompliteActivity.class);
        intent.putExtra("id",item.id);
        startActivity(intent);
    }

}
