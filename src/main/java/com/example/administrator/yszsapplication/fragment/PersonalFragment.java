/*
 * Shows one shop's suppliers in a list that can be refreshed, paged and swiped. onCreate reads the
 * token and shop id from the arguments, and onCreateView binds the views, builds the adapter over
 * the shared arrayList and sets up pull-to-refresh. initDatte fetches a page and passes the body
 * to setDate, which turns it into ShopSupplierBean rows, refreshes the adapter and shows either
 * the list or the add-supplier prompt. onResume reloads every row loaded so far. The delete button
 * posts a remove request, and setDeleteDate drops the row when it succeeds.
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
import com.example.administrator.yszsapplication.activity.AddIndividualMerchantActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.ModifySuppliersActivity;
import com.example.administrator.yszsapplication.activity.PersonalBusinessActivity;
import com.example.administrator.yszsapplication.listview.Logger;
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
 * The lint suppression covers the two-argument constructor. Its values are also put in the
 * arguments Bundle so onCreate can read them back when the fragment is rebuilt through the empty
 * constructor.
 */
@SuppressLint("ValidFragment")
public class PersonalFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * This list is the adapter's data. Refresh, setDate and setDeleteDate change it in place and
     * then call notifyDataSetChanged.
     */
    ArrayList<ShopSupplierBean> arrayList = new ArrayList<>();
    @BindView(R.id.ll_add_supplier)
    LinearLayout llAddSupplier;
    /**
     * offset is where the next page starts: it grows by 10 on each load-more and goes back to 0 on
     * refresh. limit is the page size.
     */
    int offset = 0;
    int limit = 10;
    private CommonAdapter<ShopSupplierBean> commonAdapter;
    private SwipeRefreshView swipeRefreshView;
    private String token;
    /**
     * This is the shop id, sent as shopId and not as the supplier's own id.
     */
    private String id;

    public PersonalFragment() {
    }

    public PersonalFragment(String token, String id) {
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
        // Values come from the arguments rather than the fields, because only the Bundle survives
        // when the fragment is rebuilt. Arguments must therefore have been set, as the
        // two-argument constructor does.
        token = getArguments().getString("token");
        id = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must come before initListenIn, which uses lvList and llAddSupplier.
        unbinder = ButterKnife.bind(this, view);
        // initView sets swipeRefreshView, which initSwipeRefreshLayout uses next, so this order
        // matters.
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
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Random rand = new Random();
                // After 1.2 seconds, the list is emptied, paging goes back to the first 10 rows
                // and the data is reloaded in replace mode. The spinner stops at once, without
                // waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        arrayList.clear();
                        offset = 0;
                        limit = 10;
                        initDatte(offset, limit, 2);
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    // mode 2 replaces the list with the result, 1 appends the next page
    public void initDatte(int pageOffset, int pageLimit, final int mode) {

        // The request runs asynchronously with type 2 and the page window as parameters. Only
        // onSuccess is overridden, so a failed request leaves the list unchanged.
        OkGo.<String>get("https://api.example/goods/app/shopSupplier/listinfo")// 请求方式和请求url
                .params("a_token", token)
                .params("shopId", id)
                .params("type", 2)
                .params("offset", pageOffset)
                .params("limit", pageLimit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // mode is passed through so setDate knows whether to replace the list or
                        // add to it.
                        setDate(response.body(), mode);
                        Logger.e("供应商返回数据", response.body());
                    }
                });
    }

    private void initListenIn() {
        // Each row's root view is a SwipeMenuLayout, which the button handlers cast so they can
        // close the swipe menu.
        commonAdapter = new CommonAdapter<ShopSupplierBean>(getActivity(), arrayList, R.layout.item_cst_swipe1) {
            @Override
            public void convert(final ViewHolder viewHolder, final ShopSupplierBean item, final int position) {
                // The image path is added to the base URL, and the error placeholder shows if
                // loading fails.
                Picasso.with(getActivity()).load("https://api.example/" + item.getImgUrl()).
                        error(R.mipmap.iv_error_head).into((ImageView) viewHolder.getView(R.id.icon));
                viewHolder.setText(R.id.tv_title, item.getOrgName());
                viewHolder.setText(R.id.tv_phone, item.getLinkTel1());
                viewHolder.setText(R.id.tv_address, item.getAddress());
                // The review state maps as follows: 10 is not reviewed (blue), 20 is approved
                // (blue), 30 is rejected (red) and any other value is unknown. Because optInt
                // defaults to 0, a missing checkState shows as unknown.
                int checkState = item.getCheckState();
                switch (checkState) {
                    case 10:
                        viewHolder.setText(R.id.tv_address, item.getAddress());
                        viewHolder.setText(R.id.tv_state, "未审核");
                        viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                        break;
                    case 20:
                        viewHolder.setText(R.id.tv_state, "已审核");
                        viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                        break;
                    case 30:
                        viewHolder.setText(R.id.tv_state, "审核未通过");
                        viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                        break;
                    default:
                        viewHolder.setText(R.id.tv_state, "未知状态");
                        viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.word));
                        break;


                }
                // The handlers are set again on every convert call, so a recycled row's buttons
                // act on its current position.
                viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                        // The bean itself is kept, not its position, because the list can change
                        // before the response arrives. Its index is looked up again when the
                        // response comes back.
                        final ShopSupplierBean target = mDatas.get(position);
                        OkGo.<String>post("https://api.example/goods/app/shopSupplier/remove")// 请求方式和请求url
                                .params("token", token)
                                .params("id", target.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // indexOf returns -1 if the row is already gone, for
                                        // example after a refresh, and setDeleteDate skips
                                        // removing it in that case.
                                        setDeleteDate(response.body(), arrayList.indexOf(target));
                                    }
                                });


                    }
                });
                viewHolder.setOnClickListener(R.id.btn_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();

                        // The supplier id is passed in the intent. notifyDataSetChanged only
                        // redraws the list; nothing in it has changed.
                        startActivity(new Intent(getActivity(), PersonalBusinessActivity.class).putExtra("id", mDatas.get(position).getId()));
                        notifyDataSetChanged();

                    }
                });
                viewHolder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere on the row opens ModifySuppliersActivity for that
                        // supplier.
                        startActivity(new Intent(getActivity(), ModifySuppliersActivity.class).putExtra("id", mDatas.get(position).getId()));
                    }
                });

            }
        };
        lvList.setAdapter(commonAdapter);
        // The prompt opens AddIndividualMerchantActivity, and onResume reloads the list on return.
        llAddSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddIndividualMerchantActivity.class));
            }
        });

    }

    /**
     * msg must be a JSON string and code a JSON integer, since the casts accept nothing else. Code
     * 0 removes the row, 500 sends the user to login, and any other code is ignored.
     */
    public void setDeleteDate(String response, int position) {
        try {
            JSONObject object = new JSONObject(response);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case 0:
                    // A position of -1 means the row is no longer in the list, so only the adapter
                    // is refreshed.
                    if (position >= 0) {
                        arrayList.remove(position);
                    }
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    // Code 500 is treated as a lost session: LoginActivity opens and the host
                    // activity is closed.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initView(View view) {
        // The refresh view is looked up by hand, not through the ButterKnife binding.
        swipeRefreshView = (SwipeRefreshView) view.findViewById(R.id.srl);


    }

    public void setDate(String response, int mode) {
        // Mode 2 empties the list before parsing, so the new page replaces the old rows. Mode 1
        // keeps the existing rows and adds the page at the end.
        if (mode == 2) {
            arrayList.clear();
        }
        try {
            JSONObject object = new JSONObject(response);
            String msg = (String) object.get("msg");
            int code = (int) object.get("code");
            switch (code) {
                case 0:
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        // Each element wraps its fields in a shopSupplier object, and
                        // getJSONObject throws if that object is missing, which ends the loop. The
                        // opt getters give an empty string or 0 for a missing field.
                        JSONObject o = jsonObject.getJSONObject("shopSupplier");
                        String addTime = o.optString("addTime");
                        String addUserId = o.optString("addUserId");
                        String address = o.optString("address");
                        int checkState = o.optInt("checkState");
                        String idX = o.optString("id");
                        String imgUrl = o.optString("imgUrl");
                        int isDel = o.optInt("isDel");
                        String linkMan = o.optString("linkMan");
                        String linkTel1 = o.optString("linkTel1");
                        String linkTel2 = o.optString("linkTel2");
                        String orgName = o.optString("orgName");
                        String organizationId = o.optString("organizationId");
                        String papersNumber = o.optString("papersNumber");
                        String remark = o.optString("remark");
                        String shopId = o.optString("shopId");
                        String shopName = o.optString("shopName");
                        int type = o.optInt("type");
                        ShopSupplierBean shopSupplierBean = new ShopSupplierBean();
                        shopSupplierBean.setAddTime(addTime);
                        shopSupplierBean.setAddUserId(addUserId);
                        shopSupplierBean.setAddress(address);
                        shopSupplierBean.setCheckState(checkState);
                        shopSupplierBean.setId(idX);
                        shopSupplierBean.setImgUrl(imgUrl);
                        shopSupplierBean.setIsDel(isDel);
                        shopSupplierBean.setLinkMan(linkMan);
                        shopSupplierBean.setLinkTel1(linkTel1);
                        shopSupplierBean.setLinkTel2(linkTel2);
                        shopSupplierBean.setOrgName(orgName);
                        shopSupplierBean.setOrganizationId(organizationId);
                        shopSupplierBean.setPapersNumber(papersNumber);
                        shopSupplierBean.setRemark(remark);
                        shopSupplierBean.setShopId(shopId);
                        shopSupplierBean.setShopName(shopName);
                        shopSupplierBean.setType(type);
                        arrayList.add(shopSupplierBean);

                    }
                    commonAdapter.notifyDataSetChanged();
                    // An empty result hides the list and shows the add-supplier prompt in its
                    // place.
                    if (arrayList.size() == 0) {
                        llAddSupplier.setVisibility(View.VISIBLE);
                        swipeRefreshView.setVisibility(View.GONE);
                    } else {
                        llAddSupplier.setVisibility(View.GONE);
                        swipeRefreshView.setVisibility(View.VISIBLE);
                    }
                    // Load-more is turned on only once at least 10 rows are present, i.e. after a
                    // full first page. Each successful load sets the listener again, replacing the
                    // previous one.
                    if (arrayList.size() > 9) {
                        swipeRefreshView.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
                            @Override
                            public void onLoad() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();
                                        // For example, offset goes from 0 to 10, and rows 10 to 19
                                        // are requested in mode 1, which adds them to the end.
                                        offset += 10;
                                        initDatte(offset, limit, 1);
                                        swipeRefreshView.setLoading(false);
                                    }
                                }, 1200);
                            }
                        });

                    }
                    break;
                case 500:

                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                // Code -1 is handled like 500: the message is shown and the user is sent to login.
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                // Code 1 only shows the server's message and leaves the list unchanged.
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // One replace-mode request reloads everything from row 0 up to the current page. After two
        // load-mores, offset is 20, so 30 rows are requested. On the first display it loads rows 0
        // to 9.
        initDatte(0, offset + limit, 2);


    }
}
