/*
 * Shows a paged list of stock-in records for the logged-in organization, and lets the user
 * refresh, load more, delete, edit and submit them. The fragment reads a token and an organization
 * id from shared preferences and fetches pages of ten through OkGo. It appends the parsed rows to
 * one list that the outer adapter also holds, so each clear or append is followed by
 * notifyDataSetChanged. Each outer row binds its own nested adapter for its goods details, plus a
 * horizontal image strip. Actions in either adapter call the server and branch on the numeric
 * "code" in the JSON reply; code 500 sends the user to the login screen. Submitting a detail
 * reloads the whole list from offset 0 through the fragment's shared state.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.WarehousingListBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.BillModificationActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.ManufacturerWarehousingActivity;
import com.example.administrator.yszsapplication.activity.ProductionWarehousingActivity;
import com.example.administrator.yszsapplication.activity.UploadlicenseActivity;
import com.example.administrator.yszsapplication.activity.WarehousingStatusActivity;
import com.example.administrator.yszsapplication.adapter.MyAdapter;
import com.example.administrator.yszsapplication.adapter.WarehousingManagement;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagementWarehousingFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.lv_management_warehousing)
    ListView lvManagementWarehousing;
    private ManagementWarehousingAdapter adapter;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Paging window sent as query parameters: offset is the index of the first record to fetch,
     * and limit is the page size. Load-more adds 10 to offset, which matches the limit of 10, so
     * page two starts at 10 and page three at 20.
     */
    int offset = 0;
    int limit = 10;
    /**
     * Single backing list for the outer adapter. The adapter stores this same reference, so
     * rows.clear() and rows.addAll() on the fragment side are what the ListView shows once
     * notifyDataSetChanged runs.
     */
    private List<WarehousingListBean.DataBean.RowsBean> rows = new ArrayList<>();
    String ShipmentType = "0";
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * Organization id read from shared preferences, sent as organizationId when listing records;
     * it is empty when nothing was saved.
     */
    private String id;
    /**
     * Session token sent as a_token on every request in this file; both adapters read it from the
     * enclosing fragment.
     */
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, initListenIn and initSwipeRefreshLayout, because they
        // use the ButterKnife-bound views srl and lvManagementWarehousing.
        View view = inflater.inflate(R.layout.fragment_management_warehousing, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initListenIn();
        initSwipeRefreshLayout();
        return view;
    }

    /**
     * Sets up pull-to-refresh. A refresh waits 1200 ms, then drops all loaded rows and asks again
     * for the first page of ten.
     */
    private void initSwipeRefreshLayout() {
        //整个SwipeRefreshLayout的背景色设为白色
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉刷新箭头的颜色
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Random();
                // The Handler is created on the main thread inside the refresh callback, so the
                // delayed Runnable also runs there and can touch the views and the rows list
                // directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        // Rows are cleared before the request so the first page is not appended
                        // after old data. The limit is reset too, which keeps the page size at 10
                        // even if it was changed elsewhere.
                        rows.clear();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit);
                        // The spinner stops as soon as the request is sent, not when the reply
                        // arrives. Rows and visibility are updated later in setDate.
                        srl.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    @Override
    public void onResume() {
        // The list is rebuilt from offset 0 each time the fragment comes back to the foreground,
        // so changes made in activities opened from this screen show up on return. Unlike refresh,
        // this path keeps the current limit.
        super.onResume();
        rows.clear();
        offset = 0;
        initDate(offset, limit);
    }

    private void initListenIn() {
        // The adapter is given the fragment's rows list itself, not a copy, so later changes to
        // rows are seen by the adapter.
        adapter = new ManagementWarehousingAdapter(getActivity(), rows);
        lvManagementWarehousing.setAdapter(adapter);
    }

    private void initView(View view) {
        // Both values default to "" when absent. They are read once here and reused for every
        // request until the view is created again.
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches one page of stock-in records; stockType is fixed to "1" for this screen. The reply
     * is parsed in setDate, which appends to rows, so callers must clear rows first when they want
     * a fresh list.
     */
    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.stock.example/appGoods/goodsStockRecord/list")
                .params("a_token", token)
                .params("organizationId", id)
                .params("stockType", "1")
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("入库管理列表", "入库管理列表" + response.body());
                        // The reply can arrive after the fragment is detached or its view is
                        // unbound; then getActivity() or the bound list is null and the reply is
                        // dropped.
                        if (getActivity() == null || lvManagementWarehousing == null) {
                            return;
                        }
                        setDate(response.body());
                    }

                });
    }

    /**
     * Parses a list reply and branches on its integer code. Code 0 appends the page and updates
     * the views, code 1 only shows msg, and codes 500 and -1 show msg, open LoginActivity and
     * finish the host activity. Other codes do nothing, and a reply that is not valid JSON is
     * logged and ignored.
     */
    public void setDate(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    Gson gson = new Gson();
                    WarehousingListBean data = gson.fromJson(str, WarehousingListBean.class);
                    WarehousingListBean.DataBean data1 = data.getData();
                    // Appends rather than replaces, so successive load-more pages build up in
                    // order. A reply whose data or rows is missing makes this line throw, which
                    // the JSONException catch does not handle.
                    rows.addAll(data1.getRows());
                    // More than 9 rows means at least one full page of ten has arrived, so a
                    // load-more listener is set. If the first page returns 7 rows, size is 7 and
                    // no listener is set; if it returns 10, size is 10 and scrolling to the bottom
                    // can fetch offset 10.
                    if (rows.size() > 9) {
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        // Advances the shared offset field before requesting, so
                                        // the next page starts where the last one ended: 0 becomes
                                        // 10, and 10 becomes 20.
                                        offset+=10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    // Checks the total loaded so far, not just this page, so an empty later page
                    // does not hide rows already shown.
                    if (rows.size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                        lvManagementWarehousing.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        lvManagementWarehousing.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    // Finishing the host activity after starting LoginActivity keeps the user from
                    // going back to this screen with an invalid session.
                    getActivity().finish();
                    break;
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter for the outer list, one view per stock-in record. Each row shows the record's time
     * and seller, a nested list of its goods details and a strip of bill images. It also wires the
     * record-level actions: editing the bill, deleting the record, opening a detail and adding
     * goods.
     */
    public class ManagementWarehousingAdapter extends BaseAdapter {
        /**
         * Host activity, used to inflate views, start activities, show toasts and finish on a
         * session error.
         */
        private final FragmentActivity contant;
        private final List<WarehousingListBean.DataBean.RowsBean> rows;

        public ManagementWarehousingAdapter(FragmentActivity activity, List<WarehousingListBean.DataBean.RowsBean> rows) {
            this.contant = activity;
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object or stable id is exposed; the click handlers read from rows by
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHoider holder;
            // View-holder reuse: a new row view is inflated and its children looked up only once;
            // a recycled view hands back the cached holder from its tag.
            if (convertView == null) {
                convertView = View.inflate(contant, R.layout.item_room_type, null);
                holder = new ViewHoider();
                holder.tv_item_room = (TextView) convertView.findViewById(R.id.tv_item_room);
                holder.tv_item_supplier = (TextView) convertView.findViewById(R.id.tv_item_supplier);
                holder.tv_add_commodity = (TextView) convertView.findViewById(R.id.tv_add_commodity);
                holder.itme_lv = (ListViewForScrollView) convertView.findViewById(R.id.itme_lv);
                holder.recyc = (RecyclerView) convertView.findViewById(R.id.recyc);
                holder.item_iv_commodity_modify = (ImageView) convertView.findViewById(R.id.item_iv_commodity_modify);
                holder.item_iv_commodity_delete = (ImageView) convertView.findViewById(R.id.item_iv_commodity_delete);
                holder.rl_purchase_bill = (RelativeLayout) convertView.findViewById(R.id.rl_purchase_bill);
                holder.ll_after_sale = (LinearLayout) convertView.findViewById(R.id.ll_after_sale);
                convertView.setTag(holder);
            } else {
                holder = (ViewHoider) convertView.getTag();
            }
            try {
                // Any failure while formatting the stock time, such as a null or unparseable
                // value, leaves the field blank instead of ending the bind.
                holder.tv_item_room.setText(DateUtil.StirngTime(rows.get(position).getStockTime()));
            } catch (Exception e) {
                holder.tv_item_room.setText("");
            }
            String payNumber = rows.get(position).getPayNumber();
            // Records that carry a pay number hide the ll_after_sale block; records without one
            // show it. The same payNumber is passed to the nested adapter, which hides its
            // per-item delete buttons on the same rule.
            if (payNumber != null) {
                holder.ll_after_sale.setVisibility(View.GONE);
            } else {
                holder.ll_after_sale.setVisibility(View.VISIBLE);
            }
            holder.tv_item_supplier.setText(rows.get(position).getSellerName());
            // A new nested adapter is built on every bind because recycled row views may now show
            // a different record's details.
            ItemManagementWarehousingAdapter adapter = new ItemManagementWarehousingAdapter(contant, rows.get(position).getGoodsStockDetails(), payNumber);
            holder.itme_lv.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contant);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyc.setLayoutManager(linearLayoutManager);
            WarehousingListBean.DataBean.RowsBean.GoodsImagesBean goodsImages = rows.get(position).getGoodsImages();
            // The bill section is hidden when the record has no image, but MyAdapter is still
            // attached below with the possibly null value.
            if (goodsImages == null) {
                holder.rl_purchase_bill.setVisibility(View.GONE);
            } else {
                holder.rl_purchase_bill.setVisibility(View.VISIBLE);
            }
            MyAdapter mAdapter = new MyAdapter(goodsImages, contant);
            holder.recyc.setAdapter(mAdapter);

            holder.item_iv_commodity_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing a bill is a two-step flow. This request asks the server whether the
                    // record may be edited, and setModifyDate opens the editor only when the reply
                    // code is 0.
                    OkGo.<String>get("https://api.stock.example/appGoods/goodsStockRecord/exitGoodsByIdIsSubmit")
                            .params("a_token", token)
                            .params("stockRecordId", rows.get(position).getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        // When the record has no goodsImages, getGoodsImages()
                                        // returns null, the chained getId() throws, and the catch
                                        // below shows a toast instead of opening the editor.
                                        setModifyDate(response.body(), rows.get(position).getGoodsImages().getId(), rows.get(position).getGoodsImages().getImageUrl());
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "生产商没有票据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
            holder.item_iv_commodity_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting a record goes through a confirmation dialog; the server check and
                    // the removal run only after the confirm button is pressed.
                    showCustomDialog("删除确认", "是否删除该库存信息！", "取消", "确定", position);
                }
            });
            holder.itme_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    // position is the outer record and position2 the tapped detail inside it; the
                    // detail's id is what the status screen receives.
                    contant.startActivity(new Intent(contant, WarehousingStatusActivity.class)
                            .putExtra("id", rows.get(position).getGoodsStockDetails().get(position2).getId()));
                }
            });
            holder.tv_add_commodity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isProduction decides which add-goods screen opens. A value of 0 opens
                    // ManufacturerWarehousingActivity with the record's seller, buyer and
                    // organization fields; any other value opens ProductionWarehousingActivity
                    // with no extras.
                    int production = rows.get(position).getIsProduction();
                    if (production == 0) {
                        Intent intent = new Intent(contant, ManufacturerWarehousingActivity.class);
                        Toast.makeText(getActivity(), "" + production, Toast.LENGTH_SHORT).show();
                        intent.putExtra("isProduction", rows.get(position).getIsProduction());
                        intent.putExtra("bill_id", rows.get(position).getId());
                        intent.putExtra("supplierType", rows.get(position).getSellerType());
                        intent.putExtra("supplierId", rows.get(position).getSellerId());
                        intent.putExtra("buyerName", rows.get(position).getBuyerName());
                        intent.putExtra("buyerAddresss", rows.get(position).getBuyerAddresss());
                        intent.putExtra("organizationId", rows.get(position).getOrganizationId());
                        intent.putExtra("orgName",rows.get(position).getOrgName());
                        contant.startActivity(intent);
                    } else {
                        Intent intent = new Intent(contant, ProductionWarehousingActivity.class);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        /**
         * Shared by every record's delete dialog. The button listeners read this field when
         * clicked, and it is assigned by create() before show() makes them clickable.
         */
        AlertDialog dialog;

        /**
         * 自定义dialog内容及按钮事件
         */
        public void showCustomDialog(String title, String cont, String cancelText, String confomText, int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = View.inflate(getActivity(), R.layout.custom_dialog, null);
            builder.setView(view);
            builder.setCancelable(true);
            TextView tv_title = (TextView) view.findViewById(R.id.title);
            tv_title.setText(title);
            TextView tv_content = (TextView) view.findViewById(R.id.dialog_edit);
            tv_content.setText(cont);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            Button btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
            btn_cancel.setText(cancelText);
            btn_comfirm.setText(confomText);
            if ("".equals(cancelText)) {
                btn_cancel.setVisibility(View.GONE);
            }
            if ("".equals(confomText)) {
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
                    OkGo.<String>get("https://api.stock.example/appGoods/goodsStockRecord/exitGoodsById")
                            .params("a_token", token)
                            .params("stockRecordId", rows.get(position).getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    setDeleteDate(response.body(), rows.get(position).getId(), position);
                                }
                            });
                    // Dismissed right after the request is sent, so the dialog closes without
                    // waiting for the reply.
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.show();
        }

        /**
         * Second step of deleting a record. If the check reply has code 0, a POST to the remove
         * endpoint deletes the record by id; only a code 0 reply to that removes the row at
         * position from the shared rows list and redraws. Code 1 shows msg, code 500 sends the
         * user to login, and other codes do nothing.
         */
        public void setDeleteDate(String str, final String id, final int position) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msg = (String) jsonObject.get("msg");
                int code = (int) jsonObject.get("code");
                switch (code) {
                    case 0:
                        OkGo.<String>post("https://api.stock.example/appGoods/goodsStockRecord/remove")
                                .params("a_token", token)
                                .params("id", id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject result = new JSONObject(response.body());
                                            if (result.getInt("code") == 0) {
                                                // Removal is by the position captured when the row
                                                // was bound, and rows is the fragment's list, so the
                                                // outer list shrinks by one. For example, deleting
                                                // the third record removes index 2.
                                                rows.remove(position);
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtils.show(contant, result.optString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        break;
                    case 1:
                        ToastUtils.show(contant, msg);
                        break;
                    case 500:
                        ToastUtils.show(contant, msg);
                        contant.startActivity(new Intent(contant, LoginActivity.class));
                        contant.finish();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens BillModificationActivity with the bill image's id and URL when the edit check
         * returns code 0. Code 1 only shows msg, and code 500 shows msg, opens login and finishes
         * the host activity.
         */
        public void setModifyDate(String str, String id, String imageUrl) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msg = (String) jsonObject.get("msg");
                int code = (int) jsonObject.get("code");
                switch (code) {
                    case 0:
                        contant.startActivity(new Intent(contant, BillModificationActivity.class)
                                .putExtra("id", id).putExtra("imageUrl", imageUrl));
                        break;
                    case 1:
                        ToastUtils.show(contant, msg);
                        break;
                    case 500:
                        ToastUtils.show(contant, msg);
                        contant.startActivity(new Intent(contant, LoginActivity.class));
                        contant.finish();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Caches the child views of one outer row so getView does not repeat findViewById on
         * recycled views.
         */
        public class ViewHoider {
            TextView tv_item_room, tv_item_supplier, tv_add_commodity;
            ImageView item_iv_commodity_modify, item_iv_commodity_delete;
            ListViewForScrollView itme_lv;
            RecyclerView recyc;
            RelativeLayout rl_purchase_bill;
            LinearLayout ll_after_sale;
        }
    }

    /**
     * Adapter for the goods details inside one stock-in record. Each item shows the goods' image,
     * name, category, quantity, spec, brand, origin and review state, and offers delete, edit,
     * submit and licence-upload actions. It reads token, rows, adapter, offset and limit from the
     * enclosing fragment.
     */
    public class ItemManagementWarehousingAdapter extends BaseAdapter {
        private final FragmentActivity contant;
        private final List<WarehousingListBean.DataBean.RowsBean.GoodsStockDetailsBean> goodsStockDetails;
        /**
         * Non-null means the parent record has a pay number, in which case the per-item delete
         * button is hidden.
         */
        private final String payNumber;

        public ItemManagementWarehousingAdapter(FragmentActivity activity, List<WarehousingListBean.DataBean.RowsBean.GoodsStockDetailsBean> goodsStockDetails, String payNumber) {
            this.contant = activity;
            this.goodsStockDetails = goodsStockDetails;
            this.payNumber = payNumber;
        }

        @Override
        public int getCount() {
            return goodsStockDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RkViewHoider holder;
            if (convertView == null) {
                convertView = View.inflate(contant, R.layout.item_item_room_type, null);
                holder = new RkViewHoider();
                holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.tv_goods_type = (TextView) convertView.findViewById(R.id.tv_goods_type);
                holder.tv_buyer_weight = (TextView) convertView.findViewById(R.id.tv_buyer_weight);
                holder.tv_goods_spec = (TextView) convertView.findViewById(R.id.tv_goods_spec);
                holder.tv_goods_brand = (TextView) convertView.findViewById(R.id.tv_goods_brand);
                holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.tv_check_state = (TextView) convertView.findViewById(R.id.tv_check_state);
                holder.tv_submission = (TextView) convertView.findViewById(R.id.tv_submission);
                holder.iv_itemcommodity_logo = (ImageView) convertView.findViewById(R.id.iv_itemcommodity_logo);
                holder.iv_commodity_delete = (ImageView) convertView.findViewById(R.id.iv_commodity_delete);
                holder.iv_modify = (ImageView) convertView.findViewById(R.id.iv_modify);
                holder.rv_commodity_license = (RciewForScrollView) convertView.findViewById(R.id.rv_commodity_license);
                convertView.setTag(holder);
            } else {
                holder = (RkViewHoider) convertView.getTag();
            }
            try {
                // Builds the thumbnail URL from the first entry that StringUtils.StringList
                // returns for the goodsImages string. Any exception on the way, such as a null
                // string or an empty list, falls back to a fixed picture; Picasso's error drawable
                // covers failed loads.
                String s = goodsStockDetails.get(position).getGoodsImages();
                List list = StringUtils.StringList(s);
                Picasso.with(contant).load("https://api.stock.example/" + (String) list.get(0)).error(R.mipmap.iv_error_head).into(holder.iv_itemcommodity_logo);
            } catch (Exception e) {
                Picasso.with(contant).load("http://pic5.photophoto.cn/20071209/0035035578204109_b.jpg").error(R.mipmap.iv_error_head).into(holder.iv_itemcommodity_logo);
            }
            holder.tv_goods_name.setText(goodsStockDetails.get(position).getGoodsName());
            // This text is overwritten with the category name further down, so the category name
            // is what the item finally shows.
            holder.tv_goods_type.setText(goodsStockDetails.get(position).getGoodsName());
            Integer goodsSpec = goodsStockDetails.get(position).getGoodsSpec();
            String priceUnit = goodsStockDetails.get(position).getPriceUnit();
            // When the price unit matches the goods unit, the quantity is shown in that unit;
            // otherwise the basic-unit quantity and basic unit are shown. For example, priceUnit
            // "kg" and goodsUnitName "kg" give "入库量：" + buyerWeight + "kg". A null priceUnit
            // always takes the basic-unit branch.
            if (priceUnit != null && priceUnit.equals(goodsStockDetails.get(position).getGoodsUnitName())) {
                holder.tv_buyer_weight.setText("入库量：" + goodsStockDetails.get(position).getBuyerWeight() + goodsStockDetails.get(position).getGoodsUnitName());
            } else {
                holder.tv_buyer_weight.setText("入库量：" + goodsStockDetails.get(position).getBuyerWeightBasic() + goodsStockDetails.get(position).getBasicUnit());
            }
            // A spec is shown only when it is present and non-zero, as value plus spec name. For
            // example, 500 with spec name "g" reads "500g". A null or zero spec hides the field.
            if (goodsSpec != null && goodsSpec.intValue() != 0) {
                holder.tv_goods_spec.setText(goodsStockDetails.get(position).getGoodsSpec() + goodsStockDetails.get(position).getGoodsSpecName());
                holder.tv_goods_spec.setVisibility(View.VISIBLE);
            } else {
                holder.tv_goods_spec.setVisibility(View.GONE);
                holder.tv_goods_spec.setText(goodsSpec + goodsStockDetails.get(position).getBasicUnit());
            }
            if (payNumber != null) {
                holder.iv_commodity_delete.setVisibility(View.GONE);
            } else {
                holder.iv_commodity_delete.setVisibility(View.VISIBLE);
            }
            String str = goodsStockDetails.get(position).getGoodsBrand();
            holder.tv_goods_brand.setText("品牌：" + StringUtils.nullString(str));
            holder.tv_goods_type.setText(goodsStockDetails.get(position).getCategoryName());
            holder.tv_address.setText("产地：" + goodsStockDetails.get(position).getBuyerAddresss());
            // Both values are final so the licence click listener below can read them. They are
            // also unboxed here, so each detail bean must carry them.
            final int checkState = goodsStockDetails.get(position).getCheckState();
            final int isSubmit = goodsStockDetails.get(position).getIsSubmit();
            System.out.println(checkState + "checkState");
            // Review state decides the label and which actions are offered. 10 with isSubmit 1
            // shows "待审核" and hides modify and submit; 10 otherwise shows "未提交" with both visible;
            // 20 shows "审核通过" with both hidden; 30 shows "审核未通过" with only modify; any other value
            // shows a fixed label with both hidden.
            if (checkState == 10) {
                holder.tv_check_state.setText("未提交");
                holder.tv_check_state.setTextColor(Color.parseColor("#FF0000"));
                if (isSubmit == 1) {
                    holder.tv_check_state.setText("待审核");
                    holder.tv_check_state.setTextColor(Color.parseColor("#16D9B6"));
                    holder.iv_modify.setVisibility(View.GONE);
                    holder.tv_submission.setVisibility(View.GONE);
                } else {
                    holder.tv_check_state.setText("未提交");
                    holder.tv_check_state.setTextColor(Color.parseColor("#16D9B6"));
                    holder.iv_modify.setVisibility(View.VISIBLE);
                    holder.tv_submission.setVisibility(View.VISIBLE);
                }
            } else if (checkState == (20)) {
                holder.tv_check_state.setText("审核通过");
                holder.tv_check_state.setTextColor(Color.parseColor("#16D9B6"));
                holder.iv_modify.setVisibility(View.GONE);
                holder.tv_submission.setVisibility(View.GONE);
            } else if (checkState == (30)) {
                holder.tv_check_state.setText("审核未通过");
                holder.tv_check_state.setTextColor(Color.parseColor("#FF0000"));
                holder.iv_modify.setVisibility(View.VISIBLE);
                holder.tv_submission.setVisibility(View.GONE);
            } else {
                holder.tv_check_state.setText("3132");
                holder.tv_check_state.setTextColor(Color.parseColor("#16D9B6"));
                holder.iv_modify.setVisibility(View.GONE);
                holder.tv_submission.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind so a recycled view acts on the detail at its
            // current position and not on the one it showed before.
            holder.iv_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contant.startActivity(new Intent(contant, WarehousingStatusActivity.class)
                            .putExtra("id", goodsStockDetails.get(position).getId()));
                }
            });

            holder.iv_commodity_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommodityDialog("删除确认", "是否删除该库存商品！", "取消", "确定", position);
                }
            });
            holder.tv_submission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits one detail for review. The reply goes to setDateSubmit, which
                    // reloads the whole outer list so the new state shows.
                    OkGo.<String>get("https://api.stock.example/appGoods/goodsStockDetails/submit")
                            .params("a_token", token)
                            .params("id", goodsStockDetails.get(position).getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    setDateSubmit(response.body());
                                }
                            });
                }
            });
            // Horizontal strip of this detail's licence images, given a new WarehousingManagement
            // adapter on each bind.
            LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
            linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_commodity_license.setLayoutManager(linearLayout);
            List<WarehousingListBean.DataBean.RowsBean.GoodsStockDetailsBean.GoodsImagesListBean> goodsImagesList = goodsStockDetails.get(position).getGoodsImagesList();
            WarehousingManagement mAdapter = new WarehousingManagement(goodsImagesList, getActivity());
            holder.rv_commodity_license.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new WarehousingManagement.OnItemClickListener() {
                @Override
                public void onItemClick(int positions) {
                    // 审核未通过或已提交时不可修改证照
                    if (checkState == 30 | isSubmit == 1) {

                    } else {
                        // Taps open UploadlicenseActivity with every field of the tapped image, so
                        // that screen starts from the image's current id, code, type, URL,
                        // validity time, batch number and type name. The check above uses the
                        // non-short-circuit |, which on these ints gives the same result as ||.
                        Intent intent = new Intent(getActivity(), UploadlicenseActivity.class);
                        intent.putExtra("id", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getId());
                        intent.putExtra("imgCode", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getImgCode());
                        intent.putExtra("imageType", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getImageType());
                        intent.putExtra("imageUrl", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getImageUrl());
                        intent.putExtra("validityTime", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getValidityTime());
                        intent.putExtra("goodsBatchNum", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getGoodsBatchNum());
                        intent.putExtra("imageTypeName", goodsStockDetails.get(position).getGoodsImagesList().get(positions).getImageTypeName());
                        getActivity().startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        /**
         * Shared by every item's delete dialog in this nested adapter. It is assigned before
         * show(), so the buttons can dismiss it.
         */
        AlertDialog dialog;

        /**
         * 自定义dialog内容及按钮事件
         */
        public void showCommodityDialog(String title, String cont, String cancelText, String conffomText, int position) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = View.inflate(getActivity(), R.layout.custom_dialog, null);
            builder.setView(view);
            builder.setCancelable(true);
            TextView tv_title = (TextView) view.findViewById(R.id.title);
            tv_title.setText(title);
            TextView tv_content = (TextView) view.findViewById(R.id.dialog_edit);
            tv_content.setText(cont);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            Button btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
            btn_cancel.setText(cancelText);
            btn_comfirm.setText(conffomText);
            if ("".equals(cancelText)) {
                btn_cancel.setVisibility(View.GONE);
            }
            if ("".equals(conffomText)) {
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
                    OkGo.<String>post("https://api.stock.example/appGoods/goodsStockDetails/remove")
                            .params("a_token", token)
                            .params("id", goodsStockDetails.get(position).getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    setDateDelete(response.body(), position);
                                }
                            });
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.show();
        }

        /**
         * On code 0 the detail at position is removed from this adapter's list and the nested list
         * is redrawn; code 500 shows msg and sends the user to login. Other codes, code 1
         * included, show nothing.
         */
        public void setDateDelete(String str, final int position) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msg = (String) jsonObject.get("msg");
                int code = (int) jsonObject.get("code");
                switch (code) {
                    case 0:
                        goodsStockDetails.remove(position);
                        notifyDataSetChanged();
                        break;
                    case 500:
                        ToastUtils.show(contant, msg);
                        contant.startActivity(new Intent(contant, LoginActivity.class));
                        contant.finish();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * A successful submit clears the fragment's rows and redraws the outer list, then fetches
         * page one from offset 0. This rebuilds every nested adapter with fresh review states.
         * Code 500 sends the user to login; other codes are ignored.
         */
        public void setDateSubmit(String str) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msg = (String) jsonObject.get("msg");
                int code = (int) jsonObject.get("code");
                switch (code) {
                    case 0:
                        Toast.makeText(contant, msg, Toast.LENGTH_SHORT).show();
                        // rows, adapter, offset and limit here are the enclosing fragment's
                        // fields, since this nested adapter declares none of its own.
                        rows.clear();
                        adapter.notifyDataSetChanged();
                        offset = 0;
                        initDate(offset, limit);
                        break;
                    case 500:
                        ToastUtils.show(contant, msg);
                        contant.startActivity(new Intent(contant, LoginActivity.class));
                        contant.finish();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Caches the child views of one goods-detail item so getView can reuse recycled views
         * without repeating findViewById.
         */
        public class RkViewHoider {
            TextView tv_goods_name, tv_goods_type, tv_buyer_weight, tv_goods_spec, tv_goods_brand;
            TextView tv_address, tv_check_state, tv_submission;
            ImageView iv_itemcommodity_logo, iv_commodity_delete, iv_modify;
            RciewForScrollView rv_commodity_license;
        }
    }
}
