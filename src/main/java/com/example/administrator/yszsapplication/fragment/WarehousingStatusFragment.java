/*
 * Shows one paged list of warehouse stock entries, filtered by an audit state and a submit flag
 * that are passed in as fragment arguments. onResume clears the shared rows list and requests a
 * page. setDate parses the reply, appends the rows, switches between the list and the empty
 * placeholder, and refreshes the adapter. Pull-to-refresh resets paging after a delay, and once
 * more than nine rows are held a load-more listener moves offset forward by ten. Each row's
 * buttons open an edit screen, confirm and post a removal, or post a submission whose success
 * reloads the list; a reply code of 500 sends the user to login.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.WarehousingBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.UploadlicenseActivity;
import com.example.administrator.yszsapplication.activity.WarehousingStatusActivity;
import com.example.administrator.yszsapplication.adapter.WarehousingManageAdapter;
import com.example.administrator.yszsapplication.utils.DateUtil;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class WarehousingStatusFragment extends Fragment implements View.OnClickListener{
    /**
     * These three views are filled by ButterKnife.bind in onCreateView and set back to null when
     * unbinder.unbind runs in onDestroyView, so they can be used only between those two calls.
     */
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to release the view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Read from shared preferences in initView and sent as a_token on the list, submit and remove
     * requests.
     */
    private String token;
    /**
     * Sent as organizationId on the list request; the per-row id locals inside the adapter shadow
     * this field.
     */
    private String id;

    /**
     * status is sent as checkState and, together with isSubmit, decides which label and buttons
     * each row shows in convert.
     */
    private int status;
    private int isSubmit;
    /**
     * Paging window: offset is the first row index requested and limit is the page size; refresh
     * resets offset to 0 and load-more adds 10 to it.
     */
    int offset = 0;
    int limit = 10;
    /**
     * Backing list shared with the adapter and changed in place, so the list only shows changes
     * after notifyDataSetChanged.
     */
    private List<WarehousingBean.DataBean.RowsBean> rows=new ArrayList<>();
    private CommonAdapter<WarehousingBean.DataBean.RowsBean> adapter;

    public WarehousingStatusFragment() {
    }

    /**
     * Stores the values in the fields and also in the arguments bundle, so onCreate can restore
     * them when the system recreates the fragment through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public WarehousingStatusFragment(int isSubmit, int status){
        this.status = status;
        this.isSubmit = isSubmit;
        Bundle bundle = new Bundle();
        bundle.putInt("isSubmit", isSubmit);
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle like the one the two-argument constructor sets, because
        // getArguments is dereferenced directly.
        isSubmit = getArguments().getInt("isSubmit");
        status = getArguments().getInt("status");
    }
    /**
     * Latest confirmation dialog built by showCommodityDialog; its button listeners read this
     * field to dismiss it.
     */
    AlertDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_warehousing_status, container, false);
        // Binding must come first because initListenIn and initSwipeRefreshLayout use lvCommodity,
        // srl and llNull.
        unbinder = ButterKnife.bind(WarehousingStatusFragment.this, inflate);
        // Loads token and organization id before any request; the first request comes later, from
        // onResume.
        initView(inflate);
        initListenIn();
        initSwipeRefreshLayout();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first makes a return to the screen replace the list rather than append to it,
        // since setDate only adds rows; offset keeps its current value.
        rows.clear();
        initDate(offset, limit);
    }

    private void initSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉进度的前景颜色，避免和背景颜色一样
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                Random random = new Random();

                //下拉加载有延迟
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 停止刷新
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        // After the 1.2 second delay the fragment goes back to the first page of
                        // ten and requests it; the spinner stops right away, before the reply
                        // arrives.
                        rows.clear();
                        offset = 0;
                        limit = 10;
                        initDate(offset,limit);
                        srl.setRefreshing(false);
                    }
                }, 1200);

            }
        });

    }
    /**
     * Builds the row adapter; convert runs for each row that becomes visible, and because ListView
     * reuses row views, every status branch sets the visibility of the status label and of both
     * buttons so state from an earlier row does not carry over.
     */
    private void initListenIn() {
        adapter = new CommonAdapter<WarehousingBean.DataBean.RowsBean>(getActivity(),rows,R.layout.item_warehousing_status) {
            @Override
            public void convert(ViewHolder holder, final WarehousingBean.DataBean.RowsBean testBean, final int position) {
                holder.setText(R.id.tv_goods_name,testBean.getGoodsName());
                // Row id captured for the delete dialog; it shadows the organization id field.
                final String id = testBean.getId();
                RciewForScrollView rv_commodity = holder.getView(R.id.rv_commodity_license);
                // Each bind gives the license strip a new horizontal layout manager and a new
                // WarehousingManageAdapter over this row's image list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_commodity.setLayoutManager(linearLayoutManager);

                final List<WarehousingBean.DataBean.RowsBean.GoodsImagesListBean> goodsImagesList = testBean.getGoodsImagesList();

                final WarehousingManageAdapter warehousingManageAdapter = new WarehousingManageAdapter(goodsImagesList, getActivity());

                rv_commodity.setAdapter(warehousingManageAdapter);
                // Tapping image i opens the upload screen with that image's id, code, type, URL,
                // validity time, batch number and type name.
                warehousingManageAdapter.setItemClickListener(new WarehousingManageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        Intent p=new Intent(getActivity(), UploadlicenseActivity.class);
                        p.putExtra("id",goodsImagesList.get(i).getId());
                        p.putExtra("imgCode",goodsImagesList.get(i).getImgCode());
                        p.putExtra("imageType",goodsImagesList.get(i).getImageType());
                        p.putExtra("imageUrl",goodsImagesList.get(i).getImageUrl());
                        p.putExtra("validityTime",goodsImagesList.get(i).getValidityTime());
                        p.putExtra("goodsBatchNum",goodsImagesList.get(i).getGoodsBatchNum());
                        p.putExtra("imageTypeName",goodsImagesList.get(i).getImageTypeName());
                        getActivity().startActivity(p);
                    }
                });


                // The delete icon is hidden whenever the row has a pay number; otherwise it shows
                // only when isSubmit is 0 or status is 30. Example: payNumber null, isSubmit 1,
                // status 20 gives a hidden icon.
                if (rows.get(position).getPayNumber() != null) {
                    holder.setVisible(R.id.iv_commodity_delete, false);
                }else {
                    if (isSubmit == 0 ||  status == 30) {
                        holder.setVisible(R.id.iv_commodity_delete, true);
                    } else {
                        holder.setVisible(R.id.iv_commodity_delete, false);
                    }
                }
                // Status 10 shows the awaiting-submission label with submit and modify buttons, or
                // the awaiting-review label with both buttons hidden when isSubmit is 1; 30 shows
                // a red not-approved label with modify only; 20 shows an approved label and no
                // buttons; any other value hides the label and shows both buttons.
                if (status == 10) {
                    holder.setText(R.id.tv_item_audit_status, "待提交");
                    holder.setVisible(R.id.tv_item_submission, true);
                    holder.setVisible(R.id.tv_item_modify, true);
                    holder.setTextColor(R.id.tv_item_audit_status, Color.parseColor("#16D9B6"));
                    if (isSubmit == 1) {
                        holder.setText(R.id.tv_item_audit_status, "待审核");
                        holder.setTextColor(R.id.tv_item_audit_status, Color.parseColor("#16D9B6"));
                        holder.setVisible(R.id.tv_item_submission, false);
                        holder.setVisible(R.id.tv_item_modify, false);

                    } else {
                        holder.setText(R.id.tv_item_audit_status, "待提交");
                        holder.setTextColor(R.id.tv_item_audit_status, Color.parseColor("#16D9B6"));
                        holder.setVisible(R.id.tv_item_submission, true);
                        holder.setVisible(R.id.tv_item_modify, true);
                    }
                    holder.setVisible(R.id.tv_item_audit_status, true);
                } else if (status == 30) {
                    holder.setText(R.id.tv_item_audit_status, "审核不通过");
                    holder.setVisible(R.id.tv_item_submission, false);
                    holder.setVisible(R.id.tv_item_modify, true);
                    holder.setTextColor(R.id.tv_item_audit_status, Color.parseColor("#FF0000"));
                    holder.setVisible(R.id.tv_item_audit_status, true);
                } else if (status == 20) {
                    holder.setVisible(R.id.tv_item_submission, false);
                    holder.setVisible(R.id.tv_item_modify, false);
                    holder.setTextColor(R.id.tv_item_audit_status, Color.parseColor("#16D9B6"));
                    holder.setText(R.id.tv_item_audit_status, "审核通过");
                    holder.setVisible(R.id.tv_item_audit_status,true);

                }else {
                    holder.setVisible(R.id.tv_item_submission, true);
                    holder.setVisible(R.id.tv_item_modify, true);
                    holder.setVisible(R.id.tv_item_audit_status, false);
                    holder.setTextColor(R.id.tv_item_audit_status, Color.parseColor("#16D9B6"));
                    holder.setText(R.id.tv_item_audit_status, "审核通过");
                }

                //入库量
                holder.setText(R.id.tv_buyer_weight,"入库量："+testBean.getBuyerWeight()+testBean.getGoodsUnitName());
                // The weight line is written twice; the second write decides it. When priceUnit
                // equals the goods unit name it shows buyerWeight with that unit, otherwise
                // buyerWeightBasic with the basic unit. Example: priceUnit "kg" and goods unit
                // "box" gives the basic weight.
                String priceUnit = testBean.getPriceUnit();
                Integer goodsSpec = testBean.getGoodsSpec();
                if (priceUnit !=null && priceUnit.equals(testBean.getGoodsUnitName())) {
                    holder.setText(R.id.tv_buyer_weight,"入库量："+testBean.getBuyerWeight()+testBean.getGoodsUnitName());
                }else {
                    holder.setText(R.id.tv_buyer_weight,"入库量："+testBean.getBuyerWeightBasic()+testBean.getBasicUnit());
                }

                //规格
                if (goodsSpec !=null && goodsSpec.intValue() != 0) {
                    holder.setText(R.id.tv_goods_spec, testBean.getGoodsSpec()+testBean.getGoodsSpecName());
                    holder.setVisible(R.id.tv_goods_spec,true);
                } else {
                    holder.setText(R.id.tv_goods_spec,goodsSpec+ testBean.getBasicUnit());
                    holder.setVisible(R.id.tv_goods_spec,false);
                }

                //品名
                holder.setText(R.id.tv_goods_type,testBean.getCategoryName());
                String goodsBatchNum = testBean.getGoodsBatchNum();
                Log.e("goodsBatchNum","goodsBatchNum"+goodsBatchNum);
                try {
                 // Shows the last seven characters of the batch number; a null batch number or one
                 // shorter than seven throws, the exception is swallowed, and this text is not set
                 // for the row.
                 holder.setText(R.id.item_tv_time,goodsBatchNum.substring(goodsBatchNum.length()-7,goodsBatchNum.length()));
                }catch (Exception e){

                }
                //时间
                holder.setText(R.id.tv_item_time, DateUtil.StirngTime(testBean.getAddTime()));
                //品牌
                holder.setText(R.id.tv_goods_brand, "品牌：" + StringUtils.nullString(testBean.getGoodsBrand()));
                //产地
                holder.setText(R.id.tv_address,"产地："+testBean.getBuyerAddresss());


                try {
                    // Loads the first entry from the list StringUtils.StringList makes of
                    // getGoodsImages, appended to the service base address; an exception thrown
                    // while building the call, such as an empty list, switches to the fixed
                    // fallback image.
                    Picasso.with(mContext).load("https://api.warehouse.example/" + StringUtils.StringList(testBean.getGoodsImages()).get(0)).into((ImageView) holder.getView(R.id.iv_itemcommodity_logo));
                } catch (Exception e) {
                    Picasso.with(mContext).load("http://pic5.photophoto.cn/20071209/0035035578204109_b.jpg").into((ImageView) holder.getView(R.id.iv_itemcommodity_logo));
                }

                // Modify opens WarehousingStatusActivity with this row's id, the same screen a tap
                // on the whole row opens.
                holder.setOnClickListener(R.id.tv_item_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, WarehousingStatusActivity.class).putExtra("id",testBean.getId()));
                    }
                });



                // Delete only opens a confirmation; the row leaves the list after the server reply
                // handled in setDateDelete.
                holder.setOnClickListener(R.id.iv_commodity_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCommodityDialog("删除确认", "是否删除该库存商品！", "取消", "确定", position,id);
                    }
                });


                holder.setOnClickListener(R.id.tv_item_submission, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 所有证照都已上传才可提交
                        for (int i = 0; i < goodsImagesList.size(); i++) {
                            String id = goodsImagesList.get(i).getId();
                            Log.e("id1","id1"+id);
                            if (id == null) {
                                Toast.makeText(mContext, "请上传相关证照", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        OkGo.<String>post("https://api.warehouse.example/appGoods/goodsStockDetails/submit")
                                .params("a_token", token)
                                .params("id", testBean.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        setDateSubmit(body);
                                    }
                                });
                    }
                });

            }
        };
        lvCommodity.setAdapter(adapter);
        lvCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is used directly as an index into rows.
                getActivity().startActivity(new Intent(getActivity(), WarehousingStatusActivity.class).putExtra("id", rows.get(i).getId()));
            }
        });
        // Tapping the empty placeholder clears rows and asks for the list again through onClick.
        llNull.setOnClickListener(this);

    }


    private void initView(View inflate) {
        // Both values default to an empty string when nothing was stored.
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; lvCommodity, srl and llNull are null after this until the next
        // onCreateView.
        unbinder.unbind();
    }


    /**
     * Sends the filter, the paging window and the session values as query parameters; the reply
     * comes back asynchronously to setDate, which appends, so a caller replacing the list must
     * clear rows first.
     */
    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.warehouse.example/appGoods/goodsStockDetails/list")
                .params("a_token", token)
                .params("organizationId", id)
                .params("stockType", 1)
                .params("gist", 0)
                .params("checkState", status)
                .params("isSubmit", isSubmit)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        setDate(body);

                    }

                });
    }

    /**
     * Reply handling by code: 0 appends the page; 1 only shows the message; -1 and 500 show it,
     * open LoginActivity and finish the host activity; other codes are ignored. msg must be a
     * string and code an integer, or the casts throw; malformed JSON is only printed.
     */
    public void setDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");

            switch (code) {
                case 0:
                    final WarehousingBean warehousingBean = new Gson().fromJson(body, WarehousingBean.class);
                    rows.addAll(warehousingBean.getData().getRows());
                    // More than nine rows in total installs the load-more listener, which is set
                    // again after each such reply. Example: a first page of ten rows installs it;
                    // the next load waits 1.2 seconds, sets offset to 10, requests rows 10 to 19
                    // and appends them.
                    if (rows.size() > 9){
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "加载完成",Toast.LENGTH_SHORT).show();
                                        offset += 10;
                                        initDate(offset,limit);
                                        srl.setLoading(false);
                                    }
                                }, 1200);

                            }
                        });
                    }
                    // Placeholder or list is chosen from the total row count after the append, not
                    // from the size of this page.
                    if (rows.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    }else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();

                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 500:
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
     * Builds a confirmation dialog from custom_dialog; passing an empty string for negative or
     * positive hides that button. po and id are the row's position and stock id, captured when the
     * row was bound.
     */
    public void showCommodityDialog(String title, String content, String negative, String positive, final int po, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View inflate = View.inflate(getActivity(), R.layout.custom_dialog, null);

        builder.setView(inflate);
        builder.setCancelable(true);

        TextView tv_title = (TextView) inflate.findViewById(R.id.title);
        TextView tv_content = (TextView) inflate.findViewById(R.id.dialog_edit);
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        Button btn_continue = (Button) inflate.findViewById(R.id.btn_comfirm);

        tv_title.setText(title);
        tv_content.setText(content);
        btn_cancel.setText(negative);
        btn_continue.setText(positive);

        if ("".equals(negative)) {
            btn_cancel.setVisibility(View.GONE);
        }

        if ("".equals(positive)) {
            btn_continue.setVisibility(View.GONE);
        }


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the dialog field, which holds this dialog because it is assigned before
                // show.
                dialog.dismiss();
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the removal and dismisses the dialog at once, without waiting for the
                // reply; setDateDelete later removes position po.
                OkGo.<String>post("https://api.warehouse.example/appGoods/goodsStockDetails/remove")
                        .params("a_token",token)
                        .params("id",id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                setDateDelete(body,po);
                            }
                        });
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.show();
    }


    /**
     * Code 0 removes the row at index po and refreshes the adapter; code 500 shows the message,
     * opens LoginActivity and finishes the host; other codes and JSON errors leave the list
     * unchanged.
     */
    public void setDateDelete(String body,int po) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code)
            {
                case 0:
                    rows.remove(po);
                    adapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(getActivity(),msg);
                    getActivity().startActivity(new Intent(getContext(),LoginActivity.class));
                    getActivity().finish();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * On code 0 the list is cleared, the message is shown and a page is requested with the current
     * offset and limit; code 500 goes to login like the other handlers.
     */
    public void setDateSubmit(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");

            switch (code) {
                case 0:
                    rows.clear();
                    Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    initDate(offset,limit);
                    break;
                case 500:
                    ToastUtils.show(getActivity(),msg);
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Only the empty placeholder is handled; other views registered with this listener do
        // nothing.
        switch (view.getId())
        {
            case R.id.ll_null :
                rows.clear();
                initDate(offset,limit);
                break;
        }
    }
}
