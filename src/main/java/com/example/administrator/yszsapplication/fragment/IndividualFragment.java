/*
 * Shows one shop's suppliers in a swipe-to-refresh list with paging, row actions and an
 * empty-state panel. The token and shop id arrive as fragment arguments. onCreateView binds views,
 * builds the adapter over indarrayList and wires refresh, and onResume then fetches through
 * initDatte, whose reply is parsed by setDate. setDate replaces or appends rows by its mode flag,
 * switches between list and empty panel, and arms load-more once a full page is held; load-more
 * advances offset and calls initDatte again. Row delete posts to the server and setDeleteDate
 * removes the row on success.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.ShopSupplierBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.AddingBusinessActivity;
import com.example.administrator.yszsapplication.activity.DocumentManagementActivity;
import com.example.administrator.yszsapplication.activity.IndividualMerchantDetailsActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.SupplierInformationActivity;
import com.example.administrator.yszsapplication.listview.Logger;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint is silenced because the class also has a constructor with parameters; the system recreates
 * fragments through the empty one, so the values must also travel in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class IndividualFragment extends Fragment {


    @BindView(R.id.lv_list)
    ListView lvList;
    Unbinder unbinder;
    /**
     * Sent as a_token on list requests and as token on delete requests.
     */
    private String token;
    /**
     * Shop id, sent as shopId on list requests.
     */
    private String id;

    public IndividualFragment() {
    }

    /**
     * Stores the values both in fields and in the arguments Bundle, so onCreate can read them back
     * even after the system recreates the fragment through the empty constructor.
     */
    public IndividualFragment(String token, String id) {
        this.token = token;
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set; a fragment made with the empty constructor and no
        // setArguments call has null arguments and fails here.
        token = getArguments().getString("token");
        id = getArguments().getString("id");
    }
    private SwipeRefreshView swipeRefreshView;
    /**
     * Backing list shared by the adapter, setDate, setDeleteDate and refresh; each change is
     * followed by notifyDataSetChanged so the ListView stays in step.
     */
    ArrayList<ShopSupplierBean> indarrayList = new ArrayList<>();
    private CommonAdapter<ShopSupplierBean> commonAdapter;
    /**
     * Paging window: offset is the start row of the next load-more request and grows by 10 per
     * page, while limit stays 10. onResume and setReqSupDate fetch rows 0 to offset+limit in one
     * call, e.g. after two load-mores offset is 20 and the reload asks for 30 rows.
     */
    int offset = 0;
    int limit = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_individual, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: initView must find swipeRefreshView before initSwipeRefreshLayout
        // configures it, and initListenIn must create the adapter before any reply reaches
        // setDate.
        initView(view);
        initListenIn();
        initSwipeRefreshLayout();
        return view;
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark);
        //监听
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random random = new Random();
                // The 1200 ms delay lets the spinner show before the list is reset; offset and
                // limit go back to the first page, so later load-mores restart from row 10.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        indarrayList.clear();
                        commonAdapter.notifyDataSetChanged();
                        offset = 0;
                        limit = 10;
                        initDatte(offset,limit,2);
                        // The spinner is cleared as soon as the request is sent, not when the
                        // reply arrives; the reply refills the list through setDate.
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    /**
     * Fetches suppliers of type 1 for this shop, starting at row offset and returning at most
     * limit rows; delete is the mode passed on to setDate, 2 to replace the list and 1 to append.
     * Only the success callback is handled, so a failed request leaves the list as it was.
     */
    public void initDatte(int offset, int limit, final int delete) {
        OkGo.<String>get("https://api.shop.example/goods/app/shopSupplier/listinfo")
                .params("a_token", token)
                .params("shopId", id)
                .params("type", 1)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body(), delete);
                        Logger.e("供应商返回数据", response.body());
                    }
                });
    }

    private void initListenIn() {
        commonAdapter = new CommonAdapter<ShopSupplierBean>(getActivity(), indarrayList, R.layout.item_cst_swipe) {
            @Override
            public void convert(final ViewHolder viewHolder,final ShopSupplierBean shopSupplierBean, final int position) {
                // The image path from the server is appended to the service root; a failed load
                // shows the error head drawable.
                Picasso.with(getActivity()).load("https://api.shop.example/" + shopSupplierBean.getImgUrl()).error(R.mipmap.iv_error_head).into((ImageView) viewHolder.getView(R.id.icon));
                viewHolder.setText(R.id.tv_title, shopSupplierBean.getOrgName());
                viewHolder.setText(R.id.tv_contacts, StringUtils.nullString(shopSupplierBean.getLinkMan()));
                viewHolder.setText(R.id.tv_phone, StringUtils.nullString(shopSupplierBean.getLinkTel1()));
                viewHolder.setText(R.id.tv_address, StringUtils.nullString(shopSupplierBean.getAddress()));
                // checkState is captured once per bind and drives both the status label here and
                // the document-management click below: 10 shows as not reviewed, 20 as reviewed,
                // 30 as rejected in red, anything else as unknown.
                final int checkState = shopSupplierBean.getCheckState();
                if (checkState == 10) {
                    viewHolder.setText(R.id.tv_address, shopSupplierBean.getAddress());
                    viewHolder.setText(R.id.tv_state, "未审核");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                } else if (checkState == 20) {
                    viewHolder.setText(R.id.tv_state, "已审核");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                } else if (checkState == 30) {
                    viewHolder.setText(R.id.tv_state, "审核未通过");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                } else {
                    viewHolder.setText(R.id.tv_state, "未知状态");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.word));
                }

                // Closing the swipe menu puts the row back in its normal position; the remove call
                // sends the id of the item at this row, and on success setDeleteDate drops the row
                // at this same position.
                viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                        OkGo.<String>post("https://api.shop.example/goods/app/shopSupplier/remove")
                                .params("token", token)
                                .params("id", mDatas.get(position).getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        setDeleteDate(response.body(), position);
                                    }
                                });
                    }
                });
                viewHolder.setOnClickListener(R.id.btn_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                        // Opens the edit screen with the supplier id; the list is fetched again
                        // when this fragment resumes, because onResume reloads it.
                        startActivity(new Intent(getActivity(), IndividualMerchantDetailsActivity.class).putExtra("id",mDatas.get(position).getId()));
                        notifyDataSetChanged();
                    }
                });
                // Tapping the row body opens the supplier detail screen for that id.
                viewHolder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), SupplierInformationActivity.class).putExtra("id",mDatas.get(position).getId()));
                    }
                });
                int isJoin = shopSupplierBean.getIsJoin();
                int isRequest = shopSupplierBean.getIsRequest();
                // Document management opens only for reviewed suppliers (state 20), passing the id
                // under the key "Supplier"; other states only toast their status label.
                viewHolder.setOnClickListener(R.id.tv_document_management, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (checkState == 10) {
                                Toast.makeText(mContext, "未审核", Toast.LENGTH_SHORT).show();
                            } else if (checkState == 20) {
                                Intent intent = new Intent(getActivity(), DocumentManagementActivity.class);
                                intent.putExtra("Supplier", shopSupplierBean.getId());
                                startActivity(intent);
                            } else if (checkState == 30) {
                                Toast.makeText(mContext, "审核未通过", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "未知状态", Toast.LENGTH_SHORT).show();
                            }
                    }
                });
            }
        };
        lvList.setAdapter(commonAdapter);
        // The add panel is both the empty-state view and the way into the add-supplier screen.
        llAddSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),AddingBusinessActivity.class));
            }
        });
    }

    /**
     * swipeRefreshView is looked up by hand rather than bound, so it must be set here before
     * initSwipeRefreshLayout runs.
     */
    private void initView(View view) {
        swipeRefreshView = view.findViewById(R.id.srl);
    }

    /**
     * Parses a list reply; i is the mode from initDatte. The reply must be a JSON object with a
     * string msg and an integer code: 500 and -1 end the session, 0 carries rows, 1 shows msg, and
     * other codes do nothing more.
     */
    public void setDate(String response, int i) {
        if (i == 2) {//2是刷新，1是加载
            // The clear runs before parsing, so in replace mode the old rows are dropped whatever
            // code the reply carries.
            indarrayList.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                // Codes 500 and -1 both treat the session as ended: show the server message, open
                // LoginActivity and finish the host activity.
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    return;
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    return;
                case 0:
                    // Each element wraps its fields in a shopSupplier object; the opt getters give
                    // an empty string or 0 for missing keys, so rows with absent fields still
                    // load.
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int j = 0; j < data.length(); j++) {
                        JSONObject jsonObject1 = data.getJSONObject(j);
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("shopSupplier");
                        String addTime = jsonObject2.optString("addTime");
                        String addUserId = jsonObject2.optString("addUserId");
                        String address = jsonObject2.optString("address");
                        int checkState = jsonObject2.optInt("checkState");
                        String supplierId = jsonObject2.optString("id");
                        String supplierimg = jsonObject2.optString("imgUrl");//头像
                        int isDel = jsonObject2.optInt("isDel");
                        String shopSupplierLinkMan = jsonObject2.optString("linkMan");
                        String shopSupplierLinkTel1 = jsonObject2.optString("linkTel1");
                        String linkTel2 = jsonObject2.optString("linkTel2");
                        String shopSuppliername = jsonObject2.optString("orgName");
                        String organizationId = jsonObject2.optString("organizationId");
                        String papersNumber = jsonObject2.optString("papersNumber");
                        String remark = jsonObject2.optString("remark");
                        String shopId = jsonObject2.optString("shopId");
                        String shopName = jsonObject2.optString("shopName");
                        int type = jsonObject2.optInt("type");
                        int isJoin = jsonObject2.optInt("isJoin");
                        int isRequest = jsonObject2.optInt("isRequest");
                        int isAccept = jsonObject2.optInt("isAccept");
                        ShopSupplierBean shopSupplierBean = new ShopSupplierBean();
                        shopSupplierBean.setAddTime(addTime);
                        shopSupplierBean.setAddUserId(addUserId);
                        shopSupplierBean.setAddress(address);
                        shopSupplierBean.setCheckState(checkState);
                        shopSupplierBean.setId(supplierId);
                        shopSupplierBean.setImgUrl(supplierimg);
                        shopSupplierBean.setIsDel(isDel);
                        shopSupplierBean.setLinkMan(shopSupplierLinkMan);
                        shopSupplierBean.setLinkTel1(shopSupplierLinkTel1);
                        shopSupplierBean.setLinkTel2(linkTel2);
                        shopSupplierBean.setOrgName(shopSuppliername);
                        shopSupplierBean.setOrganizationId(organizationId);
                        shopSupplierBean.setPapersNumber(papersNumber);
                        shopSupplierBean.setRemark(remark);
                        shopSupplierBean.setShopId(shopId);
                        shopSupplierBean.setShopName(shopName);
                        shopSupplierBean.setType(type);
                        shopSupplierBean.setIsJoin(isJoin);
                        shopSupplierBean.setIsRequest(isRequest);
                        shopSupplierBean.setIsAccept(isAccept);
                        indarrayList.add(shopSupplierBean);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // An empty list after the update shows the add panel and hides the list, e.g.
                    // when a refresh returns no rows.
                    if (indarrayList.size() == 0){
                        llAddSupplier.setVisibility(View.VISIBLE);
                        swipeRefreshView.setVisibility(View.GONE);
                    }else {
                        llAddSupplier.setVisibility(View.GONE);
                        swipeRefreshView.setVisibility(View.VISIBLE);
                    }
                    // More than 9 rows means at least one full page of 10 is held, so load-more is
                    // armed; the listener is registered again on each such reply. Each load adds
                    // 10 to offset and appends, e.g. the second page asks for rows 10 to 19.
                    if (indarrayList.size() > 9) {
                        swipeRefreshView.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        offset += 10;
                                        initDatte(offset, limit, 1);
                                        // As with refresh, the loading indicator is cleared once
                                        // the request is sent.
                                        swipeRefreshView.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });
                    }
                    return;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    return;
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing msg or code key is only logged; the list keeps whatever
            // state it had after the optional clear.
            e.printStackTrace();
        }
    }

    /**
     * Handles the remove reply for the row at position: code 500 ends the session as in setDate,
     * code 0 removes that row locally without a reload, and other codes leave the list unchanged.
     */
    public void setDeleteDate(String response, int position) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    return;
                case 0:
                    indarrayList.remove(position);
                    commonAdapter.notifyDataSetChanged();
                    return;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @BindView(R.id.ll_add_supplier)
    LinearLayout llAddSupplier;

    /**
     * Reloads from row 0 on every resume, in replace mode, covering all rows paged so far (offset
     * + limit) in one call; this also refreshes the list on return from the add or edit screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDatte(0, offset + limit, 2);
    }

    /**
     * Handles the reply to a supplier request: code 500 ends the session, code 0 reloads the whole
     * paged window in replace mode, and other codes are ignored.
     */
    public void setReqSupDate(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    return;
                case 0:
                    initDatte(0, offset + limit, 2);
                    return;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
