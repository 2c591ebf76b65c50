/*
 * Shows the employees of the shop whose id is stored under the "id" preference, and lets the
 * viewer add staff, open a row, edit a health certificate or delete an employee. Each onResume
 * first asks getIsLeader for the viewer's role. On code 0, setShopDate shows or hides the add
 * button, builds a new adapter over arrayList and requests the first page, and setDate appends
 * that page's rows. Pull-down refresh clears the list and fetches page one again, while a pull-up
 * listener, added once ten or more rows are loaded, fetches the next page by advancing offset.
 * Deletion runs through a confirm dialog, deleteDate and setDeleteDate, and codes -1 and 500 send
 * the user to LoginActivity.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.EmployeeInformation;
import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * token, user_id, loginName and id come from preferences in initView, and arrayList backs the
 * adapter and is shared by every callback. A row position is therefore only valid while the list
 * is unchanged.
 */
public class EmployeeManagementActivity extends TopBarBaseBackActivity {

    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.lv_add_staff)
    ListView lvAddStaff;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.add_staff)
    Button addStaff;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_personal_data)
    TextView tvPersonalData;
    @BindView(R.id.iv_add_head)
    ImageView ivAddHead;
    private String token;
    private String user_id;
    //员工列表分页参数
    int offset = 0;
    /**
     * Page size sent as limit; the pull-up handler advances offset by it, so offsets run 0, 10,
     * 20.
     */
    int limit = 10;
    private CommonAdapter<EmployeeInformation> adapter;
    private String loginName;
    /**
     * Shop id from the "id" preference; it is sent as orgId to getIsLeader and to the list call,
     * and as shopId to remove.
     */
    private String id;
    /**
     * The dialog last built by showCustomDialog, kept in a field so its button listeners can
     * dismiss it.
     */
    AlertDialog dialog;
    ArrayList<EmployeeInformation> arrayList = new ArrayList<>();
    /**
     * Viewer's own role from getIsLeader, 1 meaning leader. convert reads it to choose which row
     * actions appear, separately from each row's own isLeader.
     */
    private int isLeader;

    @Override
    protected int getConentView() {
        // Layout id handed to the base class for this screen.
        return R.layout.activity_employee_management;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("员工管理", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        //初始化一些抽取的数据
        initView();
        initListenIn();
        //初始化下拉刷新
        initSwipeRefreshLayout();
    }

    @Override
    protected void onResume() {
        // Fetches again each time the screen returns to the front, so staff added or certificates
        // changed in another screen appear. setShopDate clears the list first, so pages are not
        // doubled.
        super.onResume();
        //获取数据
        initDate();
    }

    private void initListenIn() {
    }

    //删除员工
    private void deleteDate(final String user_id,final int position) {
        // Asks the server to remove user_id from shop id. position is the row index at the moment
        // the dialog was confirmed and is passed through so setDeleteDate can drop that row.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.staff-portal.example/shop/user/remove")//
                .params("a_token", token)
                .params("userId", user_id)
                .params("shopId", id);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                setDeleteDate(response.body(),position);
                Logger.e("删除员工",response.body());
            }
        });
    }

    private void initDate() {
        // Loading always begins with the role check; the list itself is requested from setShopDate
        // only when that check returns code 0.
        initShop();
    }

    //获取当前员工所在商店的信息和填写人的权限
    private void initShop() {
        // The reply carries the viewer's isLeader for shop id and is handled by setShopDate.
        PostRequest<String> request = OkGo.<String>post("https://api.staff-portal.example/getIsLeader")//
                .params("a_token", token)
                .params("orgId", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                setShopDate(response.body());
                Logger.e("个人店铺所在信息",response.body());
            }
        });
    }

    private void initSwipeRefreshLayout() {
        //设置刷新时动画的颜色
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-down handler; the spinner is stopped right after the request is sent, not when the
        // reply arrives.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //当发生下拉时触发
            @Override
            public void onRefresh() {
                new Random();
                // After 1.2 s, clears arrayList and resets paging to offset 0 and limit 10 before
                // asking for page one, so setDate rebuilds the list instead of appending to old
                // rows.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Toast.makeText(EmployeeManagementActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        arrayList.clear();
                        offset = 0;
                        limit = 10;
                        getDataList(offset, limit);
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    /**
     * Requests one page of shop id's employees. The parameters shadow the offset and limit fields,
     * so the request uses the values the caller passes, and setDate appends the reply.
     */
    private void getDataList( int offset, int limit) {
        GetRequest<String> request = OkGo.<String>get("https://api.staff-portal.example/shop/user/webList")//
                .params("a_token", token)
                .params("orgId", id)
                .params("offset", offset)
                .params("limit", limit);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                setDate(response.body());
                Logger.e("获取员工列表返回数据",response.body());
            }
        });
    }

    private void initView() {
        // Reads the stored session values, each falling back to an empty string when absent. Every
        // request sends token and id, so these must be loaded before onResume fetches.
        user_id = (String) SharedPreferencesUtils.getParam(EmployeeManagementActivity.this, "USER_ID", "");
        Log.e("user_id",""+user_id);
        loginName = (String) SharedPreferencesUtils.getParam(EmployeeManagementActivity.this, "LOGINNAME", "");
        token = (String) SharedPreferencesUtils.getParam(EmployeeManagementActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(EmployeeManagementActivity.this, "id", "");
    }

    public void addStaff(View view) {
        // Opens AddStaffActivity; the list is reloaded by onResume when the user returns.
        Intent intent = new Intent(EmployeeManagementActivity.this, AddStaffActivity.class);
        startActivity(intent);
    }

    //员工信息的数据
    public void setDate(String response) {
        // Parses one page reply. data and total are read before the code is checked, so a reply
        // without a data object or a total throws JSONException, which is only printed.
        JSONObject item = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            JSONObject data = jsonObject.getJSONObject("data");
            Integer total = (Integer) data.get("total");
            // Shows the server's overall count, not the number of rows loaded so far; total 23
            // gives 共23人 even when only 10 rows are listed.
            tvTotal.setText("共"+total+"人");
            switch (code) {
                case 1:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    break;
                case -1:
                    //登录凭证失效
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    Intent intent = new Intent(EmployeeManagementActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 500:
                    //登录凭证失效
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    Intent intent2 = new Intent(EmployeeManagementActivity.this,LoginActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
                case 0:

                    // Each row becomes an EmployeeInformation appended to arrayList, so pages
                    // accumulate. A missing key gives an empty string from optString and 0 from
                    // optInt.
                    JSONArray rows = data.getJSONArray("rows");
                    for (int i = 0; i < rows.length(); i++) {
                        item = rows.getJSONObject(i);
                        String id = item.optString("id");
                        String userLogo = item.optString("userLogo");
                        String nickName = item.optString("nickName");
                        String trueName = item.optString("trueName");
                        String telephone = item.optString("telephone");
                        String imgUrl = item.optString("imgUrl");
                        String validityTime = item.optString("validityTime");
                        int userSex = item.optInt("userSex");
                        int isLeader = item.optInt("isLeader");
                        String userEmail = item.optString("userEmail");
                        String province = item.optString("province");
                        String city = item.optString("city");
                        String area = item.optString("area");
                        item.optString("address");
                        String loginName=item.optString("loginName");

                        EmployeeInformation employeeInformation = new EmployeeInformation();
                        employeeInformation.setId(id);
                        employeeInformation.setUserLogo(userLogo);
                        employeeInformation.setNickName(nickName);
                        employeeInformation.setTrueName(trueName);
                        employeeInformation.setTelephone(telephone);
                        employeeInformation.setImgUrl(imgUrl);
                        employeeInformation.setValidityTime(validityTime);
                        employeeInformation.setUserSex(userSex);
                        employeeInformation.setUserEmail(userEmail);
                        employeeInformation.setLoginName(loginName);

                        employeeInformation.setIsLeader(isLeader);
                        // The address is province, city and area joined with no separator.
                        employeeInformation.setAddress(province+city+area);
                        arrayList.add(employeeInformation);
                    }
                    // Redraws through the adapter that setShopDate created over this same list.
                    adapter.notifyDataSetChanged();
                    //当员工的信息不少于10条时再进行加载更多
                    if (arrayList.size()>9){
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            //当发生上拉时触发
                            @Override
                            public void onLoad() {
                                //延迟1.2s加载下一页
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Toast.makeText(EmployeeManagementActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        // 更新数据并配置适配器
                                        offset += limit;
                                        getDataList(offset, limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the remove reply. Code -1 opens login and finishAffinity closes this activity and
     * those beneath it in the task; 500 closes only this one, and codes 1 and 2 just show the
     * message.
     */
    public void setDeleteDate(String response,int position) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                case -1:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    Intent intent = new Intent(EmployeeManagementActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finishAffinity();
                    break;
                case 500:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    Intent intent2 = new Intent(EmployeeManagementActivity.this,LoginActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
                case 0:
                    //表示删除成功，判断删除的是否为本人
                    if (loginName.equals(arrayList.get(position).loginName)){
                        Intent intent1 = new Intent(EmployeeManagementActivity.this,PersonMainActivity.class);
                        startActivity(intent1);
                        finish();
                    }else {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                        arrayList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    break;
                case 2:
                    //其他
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //判断店铺的信息以及填写信息人的权限
    public void setShopDate(String response) {
        // Clears arrayList before parsing, so every role check empties the list whatever its code;
        // the first page is fetched again only on code 0.
        arrayList.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String  msg = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            JSONObject data = jsonObject.getJSONObject("data");
            switch (code) {
                case -1:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    Intent intent = new Intent(EmployeeManagementActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 500:
                    //登录凭证失效
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    Intent intent2 = new Intent(EmployeeManagementActivity.this,LoginActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
                case 1:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    break;
                case 2:
                    ToastUtils.show(EmployeeManagementActivity.this,msg);
                    break;
                case 0:
                    // Stored in the field that convert reads; 1 also shows the add-staff button.
                    isLeader = data.optInt("isLeader");
                    if (isLeader == 1){
                        addStaff.setVisibility(View.VISIBLE);
                    }else {
                        addStaff.setVisibility(View.GONE);
                    }
                    //初始化店铺员工信息
                    offset = 0;
                    // Starts paging at offset 0 with the current limit. The reply is handled after
                    // this method returns, by which time the new adapter is in place.
                    getDataList(offset, limit);
                    // Every successful role check replaces any earlier adapter with a new one over
                    // the same arrayList.
                    adapter = new CommonAdapter<EmployeeInformation>(EmployeeManagementActivity.this, arrayList, R.layout.item_add_staff) {

                        @Override
                        public void convert(ViewHolder viewHolder, EmployeeInformation employeeInformation, final int position) {
                            String imgUrl = employeeInformation.getImgUrl();
                            viewHolder.setText(R.id.tv_name, StringUtils.nullString(employeeInformation.getNickName()));
                            viewHolder.setText(R.id.tv_name, StringUtils.nullString(employeeInformation.getTrueName()));
                            viewHolder.setText(R.id.item_phone, StringUtils.nullString(employeeInformation.getTelephone()));
                            try {
                                // DateUtil.StirngTime formats the stored validity time; if it
                                // throws, the label is shown with no date.
                                viewHolder.setText(R.id.item_tv_validity_time, "健康证有效期：" + DateUtil.StirngTime(StringUtils.nullString(employeeInformation.getValidityTime())));
                            } catch (Exception e) {
                                viewHolder.setText(R.id.item_tv_validity_time, "健康证有效期：");
                            }

                            //需要先将字符串转化成date
                            Date date = new Date(System.currentTimeMillis());
                            try {
                                // Counts the days from now to the validity date. Under 30 the
                                // warning shows: 12 gives 证件有效期还剩12天, and 0 or -3 gives 证件已过期. A
                                // count of 30 or more hides the warning, as does any failure to
                                // parse.
                                int differentDays = DateUtil.differentDays(date, DateUtil.strToDate(employeeInformation.getValidityTime()));
                                if (differentDays < 30) {
                                    viewHolder.setVisible(R.id.tv_term_of_validity, true);
                                    if (differentDays <= 0) {
                                        viewHolder.setText(R.id.tv_term_of_validity, "证件已过期");
                                    } else {
                                        viewHolder.setText(R.id.tv_term_of_validity, "证件有效期还剩" + differentDays + "天");
                                    }
                                } else {
                                    viewHolder.setVisible(R.id.tv_term_of_validity, false);
                                }
                            } catch (Exception e) {
                                viewHolder.setVisible(R.id.tv_term_of_validity, false);
                            }

                            // Loads the avatar from the server host plus the userLogo path, and
                            // shows iv_error_head if loading fails.
                            Picasso.with(EmployeeManagementActivity.this)
                                    .load("https://api.staff-portal.example/" + employeeInformation.getUserLogo())
                                    .error(R.mipmap.iv_error_head)
                                    .into((ImageView) viewHolder.getView(R.id.iv_head));
                            //首先需要知道此员工是否为领导;
                            if (arrayList.get(position).getIsLeader() == 1) {
                                viewHolder.setText(R.id.tv_type, "店长");
                            } else {
                                viewHolder.setText(R.id.tv_type, "店员");
                            }
                            //店长可删除除自己以外的员工，并可上传或修改健康证
                            if (isLeader == 1 ) {
                                if (user_id.equals(arrayList.get(position).getId())) {
                                    viewHolder.setVisible(R.id.item_iv_delete, false);
                                }else {
                                    viewHolder.setVisible(R.id.item_iv_delete, true);
                                }
                                //判断员工是否上传过健康证
                                if (("null").equals(imgUrl)) {
                                    viewHolder.setVisible(R.id.item_tv_upload, true);
                                    viewHolder.setVisible(R.id.item_tv_modify, false);
                                } else {
                                    viewHolder.setVisible(R.id.item_tv_upload, false);
                                    viewHolder.setVisible(R.id.item_tv_modify, true);
                                }
                            }else if (user_id.equals(arrayList.get(position).getId())){
                                //自己填写自己的信息时
                                viewHolder.setVisible(R.id.item_iv_delete, true);
                                //判断员工是否上传过健康证
                                if (("null").equals(imgUrl)) {
                                    viewHolder.setVisible(R.id.item_tv_upload, true);
                                    viewHolder.setVisible(R.id.item_tv_modify, false);
                                } else {
                                    viewHolder.setVisible(R.id.item_tv_upload, false);
                                    viewHolder.setVisible(R.id.item_tv_modify, true);
                                }
                            } else {
                                viewHolder.setVisible(R.id.item_tv_modify, false);
                                viewHolder.setVisible(R.id.item_iv_delete, false);
                                viewHolder.setVisible(R.id.item_tv_upload, false);
                            }
                            // Upload opens the certificate screen with type 1 and blank name, date
                            // and image. Modify sends type 2 with the current values so they can
                            // be edited.
                            viewHolder.setOnClickListener(R.id.item_tv_upload, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(EmployeeManagementActivity.this, ModifyHealthCertificateActivity.class);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("id", arrayList.get(position).getId());
                                    intent.putExtra("user_logo", arrayList.get(position).getUserLogo());
                                    intent.putExtra("nick_name", "");
                                    intent.putExtra("validity_time", "");
                                    intent.putExtra("img_url", "");
                                    startActivity(intent);
                                }
                            });
                            viewHolder.setOnClickListener(R.id.item_tv_modify, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(EmployeeManagementActivity.this, ModifyHealthCertificateActivity.class);
                                    intent.putExtra("type", "2");
                                    intent.putExtra("id", arrayList.get(position).getId());
                                    intent.putExtra("user_logo", arrayList.get(position).getUserLogo());
                                    intent.putExtra("nick_name", arrayList.get(position).getNickName());
                                    intent.putExtra("validity_time", arrayList.get(position).getValidityTime());
                                    intent.putExtra("img_url", arrayList.get(position).getImgUrl());
                                    startActivity(intent);

                                }
                            });
                            viewHolder.setOnClickListener(R.id.item_iv_delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion goes through the confirm dialog, which carries this
                                    // row's position.
                                    showCustomDialog("删除确认", "确定要删除该员工吗？", "确定", "取消",position);
                                }
                            });
                        }
                    };
                    lvAddStaff.setAdapter(adapter);
                    // Tapping a row opens EmployeeDetailsActivity with that row's stored fields.
                    lvAddStaff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(EmployeeManagementActivity.this,EmployeeDetailsActivity.class);
                            intent.putExtra("id",arrayList.get(position).getId());
                            intent.putExtra("nick_name",arrayList.get(position).getNickName());
                            intent.putExtra("img_url",arrayList.get(position).getImgUrl());
                            intent.putExtra("tele_phone",arrayList.get(position).getTelephone());
                            intent.putExtra("user_logo",arrayList.get(position).getUserLogo());
                            intent.putExtra("user_sex",arrayList.get(position).getUserSex());
                            intent.putExtra("validity_time",arrayList.get(position).getValidityTime());
                            intent.putExtra("user_email",arrayList.get(position).getUserEmail());
                            intent.putExtra("address",arrayList.get(position).getAddress());
                            startActivity(intent);
                        }
                    });

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //对话框
    public void showCustomDialog(final String title, String body, final String leftText, String rightText, final int position) {
        // Builds the dialog from custom_dialog, with leftText on the confirm button and rightText
        // on cancel. The dialog is stored in the field before it is shown, so both listeners can
        // dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = View.inflate(this, R.layout.custom_dialog, null);
        builder.setView(layout);
        builder.setCancelable(true);
        TextView titles = layout.findViewById(R.id.title);
        titles.setText(title);
        TextView dialog_edit = layout.findViewById(R.id.dialog_edit);
        dialog_edit.setText(body);
        Button cancel = layout.findViewById(R.id.btn_cancel);
        Button comfirm = layout.findViewById(R.id.btn_comfirm);
        comfirm.setText(leftText);
        cancel.setText(rightText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the delete for that row and closes the dialog at once; the list
                // changes only when setDeleteDate gets the reply.
                deleteDate(arrayList.get(position).getId(),position);
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

}
