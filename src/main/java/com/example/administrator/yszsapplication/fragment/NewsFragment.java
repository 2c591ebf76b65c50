/*
 * Shows one tab of system messages as a paged list that the user can refresh, page through, open
 * and delete. The type argument picks the read filter sent to the server and which title view in
 * the host activity toggles manage mode. The sendType argument decides whether the organisation id
 * is sent. initDate sends each page request, and setDate parses the reply and appends its rows to
 * arrayList, the same list instance that ChoiceAdapter draws. Deletes go through showCustomDialog
 * to a single or batch remove request, whose replies setItemDeleteDate and setDeleteDate handle.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.NewsBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.NewsDetailsActivity;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint is silenced for the constructor that takes arguments; that constructor also copies its
 * values into the arguments bundle so they come back after re-creation.
 */
@SuppressLint("ValidFragment")
public class NewsFragment extends Fragment {


    /**
     * Bound in onCreateView and set to null in onDestroyView, so delayed callbacks check srl for
     * null before they use it.
     */
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.lv_bill)
    ListView lvBill;
    @BindView(R.id.cb_choice)
    CheckBox cbChoice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    /**
     * These views live in the host activity's layout, not this fragment's; only the one that
     * matches type is looked up.
     */
    private TextView tv_subtitle3;
    private TextView tv_subtitle2;
    private TextView tv_subtitle1;
    /**
     * Read from shared preferences in initView and sent as a_token with every request.
     */
    private String token;
    /**
     * Comma-joined ids of the checked rows, rebuilt from empty on each batch delete.
     */
    String news_id = "";

    private ChoiceAdapter adapter;
    /**
     * Optional; every call site checks it for null first.
     */
    private onPaizhao_OnclickListener onpaizhao_onclickListener;

    /**
     * sure_onClick receives sendType after each page loads, and a fixed string when a delete is
     * confirmed or a single delete succeeds.
     */
    public interface onPaizhao_OnclickListener {
        public void sure_onClick(String result);
    }

    /**
     * display is true while manage mode shows the row checkboxes; checked is true after select-all
     * has marked every row, so the next press clears them. Both flags change only on clicks, not
     * on reloads.
     */
    boolean display, checked;
    /**
     * Holds the most recent dialog from showCustomDialog; its buttons dismiss the dialog through
     * this field.
     */
    AlertDialog dialog;

    public void set_paizhao_OnclickListener(onPaizhao_OnclickListener onpaizhao_onclickListener) {
        this.onpaizhao_onclickListener = onpaizhao_onclickListener;
    }

    private String id;//机构的id
    private String user_id;

    private View view;
    Unbinder unbinder;

    private String type;//0未读 1已读 2全部
    /**
     * A value of "1" makes initView null the organisation id before any request goes out.
     */
    private String sendType;

    /**
     * Used when the framework re-creates the fragment; onCreate then takes type and sendType from
     * the saved arguments.
     */
    public NewsFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewsFragment(String type, String sendType) {
        this.type = type;
        this.sendType = sendType;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("sendType", sendType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the bundle, which is the only copy left after re-creation.
        type = getArguments().getString("type");
        sendType = getArguments().getString("sendType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The order matters: initView loads token before initListenIn builds the adapter that
        // stores it, and initSwipeRefreshLayout needs srl, which is bound just above.
        initView();
        initListenIn();
        initSwipeRefreshLayout(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen, including the first show, restarts from page one. Held rows
        // are dropped so the reply is not appended to old ones, which makes this the fragment's
        // first load.
        offset = 0;
        limit = 10;
        arrayList.clear();
        initDate(offset, limit);
    }

    private void initSwipeRefreshLayout(View view) {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置进度动画的颜色
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        //设置刷新监听器
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1.2 s later on the main thread. The spinner stops right after
                // initDate sends the request, because initDate returns without waiting for the
                // reply.
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first because setDate appends to what is held.
                        arrayList.clear();

                        offset = 0;
                        limit = 10;
                        initDate(offset, limit);

                        if (srl != null) {
                            // 结束下拉刷新
                            srl.setRefreshing(false);
                        }
                    }
                };
                new Handler().postDelayed(task, 1200);
            }


        });
    }


    private void initListenIn() {
        // The adapter gets this fragment's own arrayList instance, so clearing, adding or removing
        // here shows after notifyDataSetChanged without handing over a new list.
        adapter = new ChoiceAdapter(getActivity(), arrayList, token);
        lvBill.setAdapter(adapter);


        lvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转到详情
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);

                // Index i maps straight into arrayList because the adapter draws that list in
                // order.
                intent.putExtra("id", arrayList.get(i).getId());
                intent.putExtra("title", arrayList.get(i).getTitle());
                intent.putExtra("content", arrayList.get(i).getContent());
                startActivity(intent);

            }

        });


        // Select-all toggle: the first press marks every loaded row checked and the next unmarks
        // them all. It reads only the checked flag, not the checkbox's own state.
        view.findViewById(R.id.cb_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < arrayList.size(); i++) {
                    //全选
                    if (!checked) {
                        arrayList.get(i).setIschecks(true);
                    }
                    //取消全选
                    else {
                        arrayList.get(i).setIschecks(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (!checked) {
                    checked = true;
                } else {
                    checked = false;
                }
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 in showCustomDialog is a batch delete of every checked row; the position
                // argument is ignored.
                showCustomDialog("提示", "确定要删除吗", "取消", "确定", 1, 0);
            }
        });
    }


    /**
     * Requests limit rows starting at offset, and setDate appends the reply, so callers clear
     * arrayList first when they want a fresh list. For example, the second page is offset 10,
     * limit 10.
     */
    private void initDate(int offset, int limit) {
        // "2" means all messages, which is asked for with no isRead; the field keeps "2" for
        // initView when the view is made again.
        String isRead = type;
        if ("2".equals(type)) {
            isRead = null;
        }
        // Sends token, organisation id (null when sendType is "1"), read filter, offset and limit;
        // only the success callback is handled.
        OkGo.<String>get("https://api.service.example/message/sysMessage/getList")//
                .params("a_token", token)
                .params("orgId", id)
                .params("isRead", isRead)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("获取消息列表", "response" + response.body());

                    }
                });
    }

    private void initView() {
        // Each value defaults to an empty string when nothing is stored.
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        user_id = (String) SharedPreferencesUtils.getParam(getActivity(), "USER_ID", "");

        if ("1".equals(sendType)) {
            id = null;
        }

        // Each tab binds only its own title view: type "2" uses tv_subtitle1, "1" uses
        // tv_subtitle2 and "0" uses tv_subtitle3. Any other type leaves manage mode with no
        // trigger.
        if ("2".equals(type)) {
            Log.e("tv_subtitle1", "type" + type);
            // Found through the host activity, so that activity's layout must hold this id at the
            // time the view is created.
            tv_subtitle1 = getActivity().findViewById(R.id.tv_subtitle1);
            tv_subtitle1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Manage toggle: sets isdisplay on every row to show or hide its checkbox,
                    // then flips display, swaps the label, and shows or hides the select-all and
                    // delete bar.
                    for (int i = 0; i < arrayList.size(); i++) {
                        //管理
                        if (!display) {
                            arrayList.get(i).setIsdisplay(true);
                        }
                        //取消管理
                        else {
                            arrayList.get(i).setIsdisplay(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    if (!display) {
                        display = true;
                        tv_subtitle1.setText("完成");
                        rlChoice.setVisibility(View.VISIBLE);
                    } else {
                        display = false;
                        tv_subtitle1.setText("管理");
                        rlChoice.setVisibility(View.GONE);
                    }
                }
            });
        } else if ("1".equals(type)) {
            Log.e("tv_subtitle1", "type" + type);
            // The same manage toggle as the type "2" branch, bound to tv_subtitle2.
            tv_subtitle2 = getActivity().findViewById(R.id.tv_subtitle2);
            tv_subtitle2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        //管理
                        if (!display) {
                            arrayList.get(i).setIsdisplay(true);
                        }
                        //取消管理
                        else {
                            arrayList.get(i).setIsdisplay(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    if (!display) {
                        display = true;
                        tv_subtitle2.setText("完成");
                        rlChoice.setVisibility(View.VISIBLE);
                    } else {
                        display = false;
                        tv_subtitle2.setText("管理");
                        rlChoice.setVisibility(View.GONE);
                    }
                }
            });
        } else if ("0".equals(type)) {
            Log.e("tv_subtitle1", "type" + type);
            // The same manage toggle again, bound to tv_subtitle3.
            tv_subtitle3 = getActivity().findViewById(R.id.tv_subtitle3);
            tv_subtitle3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        //管理
                        if (!display) {
                            arrayList.get(i).setIsdisplay(true);
                        }
                        //取消管理
                        else {
                            arrayList.get(i).setIsdisplay(false);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    if (!display) {
                        display = true;
                        tv_subtitle3.setText("完成");
                        rlChoice.setVisibility(View.VISIBLE);
                    } else {
                        display = false;
                        tv_subtitle3.setText("管理");
                        rlChoice.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, srl and the other bound fields are null for any callback that arrives later.
        unbinder.unbind();
    }

    /**
     * Shared with the adapter; holds every row loaded since the last clear, page after page in
     * server order.
     */
    ArrayList<NewsBean> arrayList = new ArrayList<>();

    /**
     * offset is the first row of the last requested page; load-more raises it by 10, and refresh
     * and onResume reset it to 0.
     */
    int offset = 0;
    int limit = 10;


    /**
     * Parses a list reply. Code 0 appends each entry of rows; 1 only shows msg; -1 and 500 show
     * msg, open the login screen and finish the host activity. A JSONException, for example from a
     * missing msg, code or noRead, is printed and the whole reply is dropped.
     */
    public void setDate(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String message = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    int noRead = (int) jsonObject.get("noRead");
                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // optString gives an empty string for a missing field, so a row with gaps
                        // is still added.
                        String id = jsonObject1.optString("id");
                        String title = jsonObject1.optString("title");
                        String send_time = jsonObject1.optString("sendTime");
                        String isRead = jsonObject1.optString("isRead");
                        String content = jsonObject1.optString("content");

                        NewsBean newsBean = new NewsBean();
                        newsBean.setId(id);
                        newsBean.setTitle(title);
                        newsBean.setSendTime(send_time);
                        newsBean.setIsRead(isRead);
                        newsBean.setContent(content);
                        arrayList.add(newsBean);

                    }

                    // Called after each successful page, even an empty one.
                    if (onpaizhao_onclickListener != null) {
                        onpaizhao_onclickListener.sure_onClick(sendType);
                    }
                    //如果没有记录显示暂无通知
                    if (srl != null && arrayList.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else if (srl != null) {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }


                    // Load-more is installed only once at least 10 rows are held, for example
                    // after a full first page, so a shorter list never pages. Each qualifying
                    // reply sets the listener again, replacing the earlier one.
                    if (arrayList.size() > 9) {
                        if (srl != null) {
                            //上拉加载
                            srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                                @Override
                                public void onLoad() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                            // Moves to the next page of 10: offset is 10 after the
                                            // first load-more and 20 after the second.
                                            offset += 10;
                                            initDate(offset, limit);
                                            if (srl != null) {
                                                srl.setLoading(false);
                                            }
                                        }
                                    }, 1200);
                                }
                            });
                        }
                    }
                    // The adapter reads this same list, so a notify is enough to show the new
                    // rows.
                    adapter.notifyDataSetChanged();

                    break;
                case -1:
                    ToastUtils.show(getActivity(), message);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 1:
                    ToastUtils.show(getActivity(), message);
                    break;
                case 500:
                    ToastUtils.show(getActivity(), message);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles the batch remove reply. Codes act as in setDate, except that -1 and 500 open the
     * login screen without finishing the activity.
     */
    public void setDeleteDate(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String message = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    // On success it clears arrayList and re-requests every loaded page from the
                    // start, so the rows left are not appended a second time to what is held.
                    arrayList.clear();
                    // Example: with two pages loaded, offset is 10 and limit 10, so this asks for
                    // rows 0 to 19 in a single request.
                    initDate(0, offset + limit);
                    ToastUtils.show(getActivity(), message);
                    // Shows the emptied list at once; the reloaded rows appear when setDate runs.
                    adapter.notifyDataSetChanged();
                    break;
                case -1:
                    ToastUtils.show(getActivity(), message);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    break;
                case 1:
                    ToastUtils.show(getActivity(), message);
                    break;
                case 500:
                    ToastUtils.show(getActivity(), message);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws each NewsBean with its title, content, time since sending, unread marker, checkbox and
     * delete icon. It reads and writes the list it was given, which is the fragment's arrayList.
     */
    public class ChoiceAdapter extends BaseAdapter {

        Context context;
        private final ArrayList<NewsBean> arrayList;
        private final String token;

        public ChoiceAdapter(Context context, ArrayList<NewsBean> closeRecordBeans, String token) {
            this.context = context;
            this.arrayList = closeRecordBeans;
            this.token = token;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return arrayList != null ? arrayList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so an id does not stay with its row when the list
            // changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            viewHolder holder;
            // Rows are reused: child views are found once per inflated row and kept in the tag.
            // Every field is set again below so nothing carries over from the row's previous use.
            if (convertView == null) {
                holder = new viewHolder();
                convertView = View.inflate(context, R.layout.item_choice, null);
                holder.textView = convertView.findViewById(R.id.text_view);
                holder.checkBox = convertView.findViewById(R.id.check_box);
                holder.item_tv_send_time = convertView.findViewById(R.id.item_tv_send_time);
                holder.item_tv_content = convertView.findViewById(R.id.item_tv_content);
                holder.item_rl_is_read = convertView.findViewById(R.id.item_rl_is_read);
                holder.item_iv_news_delete = convertView.findViewById(R.id.item_iv_news_delete);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }


            // Strips ".0" from sendTime, then passes it with the current local time to
            // DateUtil.getTimeDifference.
            String time = DateUtil.getTimeDifference(arrayList.get(position).getSendTime().replace(".0", ""), DateUtil.getLocalTime1());
            holder.textView.setText(arrayList.get(position).getTitle());
            holder.item_tv_content.setText(arrayList.get(position).getContent());
            // isRead "0" shows the unread marker; any other value, including empty, hides it.
            if ("0".equals(arrayList.get(position).getIsRead())) {
                holder.item_rl_is_read.setVisibility(View.VISIBLE);
            } else {
                holder.item_rl_is_read.setVisibility(View.GONE);
            }
            // Removes "0小时" wherever it appears in the difference text, then appends "前".
            holder.item_tv_send_time.setText(time.replace("0小时", "") + "前");
            //选中
            if (arrayList.get(position).isIschecks()) {
                holder.checkBox.setChecked(true);
            }
            //不选中
            else {
                holder.checkBox.setChecked(false);
            }
            if (arrayList.get(position).isIsdisplay()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so it always flips the checked flag of this
            // row's current position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选中变未选中
                    if (arrayList.get(position).isIschecks()) {
                        arrayList.get(position).setIschecks(false);
                    }
                    //未选中变选中
                    else {
                        arrayList.get(position).setIschecks(true);
                    }
                    notifyDataSetChanged();
                }
            });

            holder.item_iv_news_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 2 deletes only this row, using the index it had when it was drawn.
                    showCustomDialog("提示", "确定要删除吗", "取消", "确定", 2, position);
                }
            });
            return convertView;

        }

        class viewHolder {
            TextView textView, item_tv_send_time, item_tv_content;
            CheckBox checkBox;
            LinearLayout item_rl_is_read;
            ImageView item_iv_news_delete;
        }
    }

    /**
     * Builds and shows a confirm dialog; an empty cancel or confirm label hides that button. The
     * type parameter is the delete mode here, 2 for the single row at position and any other value
     * for a batch of checked rows, and it shadows the fragment's type field.
     */
    public void showCustomDialog(String title, String description, String cancel, String confirm, final int type, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title_tv = view.findViewById(R.id.title);
        title_tv.setText(title);
        TextView edit_tv = view.findViewById(R.id.dialog_edit);
        edit_tv.setText(description);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
        btn_cancel.setText(cancel);
        btn_comfirm.setText(confirm);
        if ("".equals(cancel)) {
            btn_cancel.setVisibility(View.GONE);

        }
        if ("".equals(confirm)) {
            btn_comfirm.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除一条消息
                if (type == 2) {
                    // The bean is kept so its index is looked up again when the reply arrives,
                    // since rows may shift meanwhile; indexOf gives -1 if the row is no longer
                    // held.
                    final NewsBean item = arrayList.get(position);
                    OkGo.<String>post("https://api.service.example/message/sysMessage/remove")//

                            .params("id", String.valueOf(arrayList.get(position).getId()))
                            .params("a_token", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    setItemDeleteDate(response.body(), arrayList.indexOf(item));

                                    Log.e("删除消息", "response" + response.body());

                                }
                            });
                }
                //批量删除
                else {
                    // Collects the checked rows. For example, rows with ids 3 and 7 give "3,7,"
                    // with a trailing comma. The rows are removed from the list before the request
                    // is sent, so they vanish at once whatever the reply.
                    news_id = "";
                    List<NewsBean> list = new ArrayList<>();
                    for (int i = 0; i < arrayList.size(); i++) {

                        if (arrayList.get(i).isIschecks()) {
                            list.add(arrayList.get(i));
                            news_id = news_id + arrayList.get(i).getId() + ",";
                        }

                    }
                    arrayList.removeAll(list);
                    //通知适配器进行更新数据
                    adapter.notifyDataSetChanged();
                    Log.e("news_id", "news_id" + news_id);

                    OkGo.<String>post("https://api.service.example/message/sysMessage/batchRemove")//

                            .params("ids", news_id)
                            .params("a_token", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    setDeleteDate(response.body());

                                    Log.e("批量删除消息", "response" + response.body());
                                }
                            });
                }
                // Fires for both modes as soon as confirm is pressed, before any reply arrives.
                if (onpaizhao_onclickListener != null) {
                    onpaizhao_onclickListener.sure_onClick("男");
                }
                dialog.dismiss();
            }
        });

        // Kept in the field so the button listeners above can dismiss this dialog.
        dialog = builder.create();

        dialog.show();
    }

    /**
     * position is the row's index when the response arrives; the row is removed only on code 0.
     */
    public void setItemDeleteDate(String string, int position) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String message = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            // Codes act as in setDeleteDate, except that success also calls the listener before
            // the toast.
            switch (code) {
                case 0:
                    if (onpaizhao_onclickListener != null) {
                        onpaizhao_onclickListener.sure_onClick("男");
                    }

                    ToastUtils.show(getActivity(), message);
                    // remove(int) drops the element at that index; a negative index means the row
                    // is no longer held.
                    if (position >= 0) {
                        arrayList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case -1:
                    ToastUtils.show(getActivity(), message);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case 1:
                    ToastUtils.show(getActivity(), message);
                    break;
                case 500:
                    ToastUtils.show(getActivity(), message);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
