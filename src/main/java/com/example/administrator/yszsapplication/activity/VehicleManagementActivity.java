/*
 * Shows the organisation's vehicles in a pull-to-refresh, load-more list, and deletes a vehicle
 * after the user confirms in a dialog. The rows list is shared state. The adapter draws it,
 * setDate appends each fetched page to it, and setDeleteDate removes from it, each followed by
 * notifyDataSetChanged. onResume and pull-to-refresh clear rows and reload from offset 0, while
 * load-more appends from the current row count. Replies are JSON with code and msg: code 0 carries
 * data, -1 and 500 show msg then open LoginActivity and finish, and 1 only shows msg.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.VehicleManagementBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseBackActivity;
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
 * Lists the vehicles of the stored organisation in pages of 10. When the "type" extra is "1",
 * tapping a row opens VehicleDetailsActivity; otherwise it returns the tapped vehicle to the caller.
 */
public class VehicleManagementActivity extends TopBarBaseBackActivity {

    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private CommonAdapter commonAdapter;
    /**
     * Read from the "TOKEN" preference in initView and sent as a_token on both the list and delete
     * requests.
     */
    private String token;
    private List<VehicleManagementBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Start index of the next page request. Refresh and onResume reset it to 0, and each load-more
     * sets it to the number of rows already loaded.
     */
    int offset = 0;
    /**
     * Page size sent with each list request; refresh sets it back to 10 and nothing shown changes
     * it otherwise.
     */
    int limit = 10;
    /**
     * The "type" intent extra; it decides whether a row tap opens details or returns the vehicle
     * as a result.
     */
    private String type;
    /**
     * Organisation id read from the "id" preference, sent as orgId on list requests.
     */
    private String id;

    @Override
    protected int getConentView() {
        return R.layout.activity_vehicle_management;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("车辆管理", "#FFFFFF", R.color.lan);
        setTitleBack(true);
        // The top-bar icon opens AddVehicleActivity; a new vehicle shows up because onResume
        // reloads the whole list on return.
        setToolBarMenuOne("", R.mipmap.iv_addvehicle, new OnClickRightListener() {

            @Override
            public void onClick() {
                startActivity(new Intent(VehicleManagementActivity.this, AddVehicleActivity.class));
            }
        });
        // initView must come first because it loads token and id for requests; initListenIn
        // creates commonAdapter, which onResume and setDate use.
        initView();
        initListenIn();
        initSwipeRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request keeps the new first page from being appended after stale
        // rows, e.g. on returning from AddVehicleActivity or a row's details.
        rows.clear();
        commonAdapter.notifyDataSetChanged();
        offset = 0;
        initDate(offset, limit);
    }

    private void initSwipeRefreshLayout() {
        // 设置下拉圆圈的背景
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉圆圈上的颜色
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Random random = new Random();

                // Waits 1200 ms, then clears and reloads page one; setRefreshing(false) runs as
                // soon as the request is sent, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Toast.makeText(VehicleManagementActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                        rows.clear();
                        commonAdapter.notifyDataSetChanged();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit);
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    private void initListenIn() {
        // Binds each element of rows into item_vehicle_management; rows.get(position) is the same
        // element as item, and the delete icon passes this position to the confirmation dialog.
        commonAdapter = new CommonAdapter<VehicleManagementBean.DataBean.RowsBean>(this, rows, R.layout.item_vehicle_management) {

            @Override
            public void convert(ViewHolder holder, VehicleManagementBean.DataBean.RowsBean item, int position) {
                holder.setText(R.id.tv_license_plate_number, rows.get(position).getCarNumber());
                holder.setText(R.id.tv_car_kinds_name, "车型：" + rows.get(position).getCarKindsName());
                holder.setText(R.id.tv_car_brand_name, "车牌：" + rows.get(position).getCarBrandName());
                holder.setText(R.id.tv_ower_name, "车主：" + rows.get(position).getOwerName());
                holder.setText(R.id.tv_driver_name, "驾驶人：" + rows.get(position).getDriverName());
                holder.setText(R.id.tv_car_capacity, "载重：" + rows.get(position).getCarCapacity());
                holder.setOnClickListener(R.id.iv_commodity_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCustomDialog("删除确认", "确定要删除车辆吗？", "取消", "确认", position);
                    }
                });
            }
        };
        lvCommodity.setAdapter(commonAdapter);
        lvCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Type "1" opens details with no extras; any other value, including a missing
                // extra, takes the else branch.
                if ("1".equals(type)) {
                    startActivity(new Intent(VehicleManagementActivity.this, VehicleDetailsActivity.class));
                } else {
                    // Reuses the launching Intent as the result, adds vehicle_id and carNumber of
                    // the tapped row, returns result code 3 and closes.
                    Intent intent = getIntent();
                    intent.putExtra("vehicle_id", rows.get(position).getId());
                    intent.putExtra("carNumber", rows.get(position).getCarNumber());
                    setResult(3, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Only onSuccess is handled; its body goes to setDate, which appends the page. Example: offset
     * 10 and limit 10 ask for the rows starting at index 10.
     */
    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.example/car/getlist")
                .params("a_token", token)
                .params("orgId", id)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                    }
                });
    }

    private void initView() {
        // A missing preference gives "" for token and id, which are then sent as is.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
    }

    /**
     * A malformed body or missing code/msg key throws JSONException, which is printed and leaves
     * rows and the views unchanged.
     */
    public void setDate(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    VehicleManagementBean vehicleManagementBean = new Gson().fromJson(response, VehicleManagementBean.class);
                    rows.addAll(vehicleManagementBean.getData().getRows());
                    // Load-more is enabled only after at least 10 rows have arrived. Example: a
                    // first page of 4 rows never enables it, while 10 rows do. Each later load
                    // requests from the number of rows already loaded.
                    if (rows.size() > 9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Toast.makeText(VehicleManagementActivity.this, "加载完成", Toast.LENGTH_SHORT).show();
                                        offset = rows.size();
                                        initDate(offset, limit);
                                        // Clears the loading indicator right after the request is
                                        // sent, before the next page has arrived.
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    // When no rows exist, the list is hidden and the llNull placeholder is shown
                    // instead; any row brings the list back.
                    if (rows.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    commonAdapter.notifyDataSetChanged();
                    break;
                // Codes other than 0, -1, 1 and 500 match no case and are ignored.
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除车辆
    AlertDialog dialog;

    /**
     * Builds a dialog from custom_dialog with the given texts; passing "" for a button text hides
     * that button. position is the row index at the time the delete icon was tapped.
     */
    public void showCustomDialog(final String title, String content,
                                 String textCancel, String textComfirm, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.custom_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.title);
        TextView tvCotent = (TextView) dialogView.findViewById(R.id.dialog_edit);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnComfirm = (Button) dialogView.findViewById(R.id.btn_comfirm);

        tvTitle.setText(title);
        tvCotent.setText(content);
        btnCancel.setText(textCancel);
        btnComfirm.setText(textComfirm);

        //是否隐藏左右按钮
        if ("".equals(textCancel)) {
            btnCancel.setVisibility(View.GONE);
        }
        if ("".equals(textComfirm)) {
            btnComfirm.setVisibility(View.GONE);
        }

        //取消按钮，点击后关闭对话框
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确认按钮，点击后请求删除车辆
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the row object so the reply can look up its current index with indexOf;
                // if rows was cleared or reloaded meanwhile, indexOf gives -1 and nothing is
                // removed.
                final VehicleManagementBean.DataBean.RowsBean vehicle = rows.get(position);
                OkGo.<String>post("https://api.example/car/remove")
                        .params("a_token", token)
                        .params("id", rows.get(position).getId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                setDeleteDate(response.body(), rows.indexOf(vehicle));
                            }
                        });
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Removes the row at the given index, if any, then refreshes the list.
     * Only code 0 removes the row and closes the dialog. Any other code leaves the dialog open.
     */
    public void setDeleteDate(String response, int position) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    // position is -1 when the deleted vehicle is no longer in rows, so the remove
                    // is skipped but the list is still redrawn and the dialog dismissed.
                    if (position >= 0) {
                        rows.remove(position);
                    }
                    commonAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                    break;
                case -1:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(this, msg);
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
