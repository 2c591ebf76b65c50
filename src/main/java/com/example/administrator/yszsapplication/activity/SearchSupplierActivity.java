/*
 * Lets the user search a shop's suppliers by name and manage the matches in a swipeable list. A
 * tap on the search text posts the trimmed query with the stored token and shop id. setDate parses
 * the reply into ShopSupplierBean objects and refills arrayList, the list the adapter was built
 * on. Each row's delete button posts a remove request, and setDeleteDate drops that row on
 * success. The modify button and a tap on the row open a screen chosen by the supplier's type.
 * Both reply handlers send the user to LoginActivity and close this screen when the server returns
 * code 500.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.Bean.ShopSupplierBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSupplierActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Session token read in initView and sent as a_token with both the search and the remove
     * request.
     */
    private String token;
    /**
     * Shop id read from preferences in initView and sent as shopId with each search.
     */
    private String id;
    /**
     * Rows shown by the adapter. setDate replaces its contents and setDeleteDate removes from it,
     * and each then calls notifyDataSetChanged.
     */
    ArrayList<ShopSupplierBean> arrayList = new ArrayList<ShopSupplierBean>();
    /**
     * Created in initListenIn. Both reply handlers call notifyDataSetChanged on it, and a reply
     * can only come after a click, by which time it exists.
     */
    private CommonAdapter<ShopSupplierBean> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // setContentView must run before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout. The init calls that follow use those bound views.
        setContentView(R.layout.activity_search_supplier);
        ButterKnife.bind(this);
        // initView runs first, so token and id are loaded before any listener can send a request.
        initView();
        initData();
        initListenIn();
    }

    private void initListenIn() {
        ivBlack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // Rows use item_cst_swipe, whose convert view is cast to SwipeMenuLayout below. convert
        // runs for each row as it is shown and sets every text and click listener again on the
        // reused ViewHolder.
        commonAdapter = new CommonAdapter<ShopSupplierBean>(SearchSupplierActivity.this, arrayList, R.layout.item_cst_swipe) {
            @Override
            public void convert(final ViewHolder viewHolder, final ShopSupplierBean cashierBean, final int position) {
                    // The bean's image path is appended to the fixed host. If loading fails,
                    // Picasso shows iv_error_head instead.
                    Picasso.with(SearchSupplierActivity.this).load("https://api.shop.example/" + cashierBean.getImgUrl()).error(R.mipmap.iv_error_head).into((ImageView) viewHolder.getView(R.id.icon));
                viewHolder.setText(R.id.tv_title, cashierBean.getOrgName());
                // Only the contact name goes through StringUtils.nullString. setDate fills missing
                // string fields with empty strings via optString.
                viewHolder.setText(R.id.tv_contacts, StringUtils.nullString(cashierBean.getLinkMan()));
                viewHolder.setText(R.id.tv_phone, cashierBean.getLinkTel1());
                viewHolder.setText(R.id.tv_address, cashierBean.getAddress());
                // A type 1 row shows the organisation name plus the contact line. Any other type
                // puts the contact name in the title and hides tv_contacts; for example, type 0
                // from a missing type field.
                if (cashierBean.getType() == 1) {
                    viewHolder.setText(R.id.tv_title, cashierBean.getOrgName());
                    viewHolder.setVisible(R.id.tv_contacts, true);
                }else {
                    viewHolder.setText(R.id.tv_title, cashierBean.getLinkMan());
                    viewHolder.setVisible(R.id.tv_contacts, false);
                }
                // The review state picks the label and colour: 10 and 20 use R.color.lan, and 30
                // uses R.color.red. Anything else, including 0 when checkState was absent, gets
                // the unknown-state label in R.color.word.
                int state = cashierBean.getCheckState();
                if (state == 10) {
                    viewHolder.setText(R.id.tv_address, cashierBean.getAddress());
                    viewHolder.setText(R.id.tv_state, "待审核");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                } else if (state == 20) {
                    viewHolder.setText(R.id.tv_state, "已审核");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                } else if (state == 30) {
                    viewHolder.setText(R.id.tv_state, "审核未通过");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                }else {
                    viewHolder.setText(R.id.tv_state, "未知状态");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.word));
                }

                // Closes the row's swipe menu, then posts a remove request with the token and this
                // bean's id. Only onSuccess is handled, so a request that fails never reaches
                // setDeleteDate and the list stays as it is.
                viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                        OkGo.<String>post("https://api.shop.example/goods/app/shopSupplier/remove")
                                .params("a_token", token)
                                .params("id", cashierBean.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The index is looked up when the reply arrives, not when
                                        // the button was pressed. If a new search has refilled
                                        // arrayList in the meantime, indexOf returns -1 and
                                        // setDeleteDate removes nothing.
                                        setDeleteDate(response.body(), arrayList.indexOf(cashierBean));

                                    }
                                });
                    }
                });
                viewHolder.setOnClickListener(R.id.btn_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                        // Reads the bean through the adapter's mDatas at the position captured in
                        // this convert call. Type 1 opens IndividualMerchantDetailsActivity and
                        // type 2 opens PersonalBusinessActivity, each with the supplier id; any
                        // other type only shows a toast.
                        if (mDatas.get(position).getType() == 1) {
                            startActivity(new Intent(mContext,IndividualMerchantDetailsActivity.class).putExtra("id",mDatas.get(position).getId()));
                            notifyDataSetChanged();
                        }else if (mDatas.get(position).getType() == 2){
                            startActivity(new Intent(mContext,PersonalBusinessActivity.class).putExtra("id",mDatas.get(position).getId()));
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(mContext, "修改不了啊兄弟", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                viewHolder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the row body uses the same split by type, but opens
                        // SupplierInformationActivity for type 1 and ModifySuppliersActivity for
                        // type 2.
                        if (mDatas.get(position).getType() == 1) {
                            startActivity(new Intent(SearchSupplierActivity.this,SupplierInformationActivity.class).putExtra("id",mDatas.get(position).getId()));
                            notifyDataSetChanged();
                        }else if (mDatas.get(position).getType() == 2){
                            startActivity(new Intent(SearchSupplierActivity.this,ModifySuppliersActivity.class).putExtra("id",mDatas.get(position).getId()));
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(mContext, "修改不了啊兄弟", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        lvList.setAdapter(commonAdapter);
    }

    private void initView() {
        // Both values fall back to an empty string when nothing has been saved, and are then sent
        // as empty parameters.
        token = (String) SharedPreferencesUtils.getParam(SearchSupplierActivity.this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(SearchSupplierActivity.this, "id", "");

    }
    /**
     * Handles the remove reply for the row at position, which the caller computes with indexOf and
     * which may be -1. The body must be a JSON object with msg and code. Code 0 drops the row and
     * refreshes, 500 shows msg and goes to LoginActivity, and any other code only shows msg.
     */
    public void setDeleteDate(String response, int position){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code) {
                case 0:
                    // The guard covers a bean that is no longer in the list, for example after a
                    // new search cleared it while the delete was in flight.
                    if (position >= 0) arrayList.remove(position);
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(SearchSupplierActivity.this, msg);
                    startActivity(new Intent(SearchSupplierActivity.this, LoginActivity.class));
                    finish();
                    break;
                default:
                    ToastUtils.show(SearchSupplierActivity.this, msg);
                    break;
            }
        } catch (JSONException e) {
            // A body that is not valid JSON, or that lacks msg or code, lands here and shows the
            // delete-failed toast.
            e.printStackTrace();
            ToastUtils.show(SearchSupplierActivity.this, "删除失败");
        }
    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_search:
                // The query is trimmed, so a field holding only spaces sends an empty searchName.
                String name = searchEdit.getText().toString().trim();
                // Requests a single page: limit 100 from offset 0. No later page is ever
                // requested, so a search shows at most the first 100 matches the server returns.
                OkGo.<String>post("https://api.shop.example/goods/app/shopSupplier/listinfo")
                        .params("a_token", token)
                        .params("shopId", id)
                        .params("searchName", name)
                        .params("limit", 100)
                        .params("offset", 0)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                setDate(response.body());
                            }

                        });
            default:
                break;
        }

    }

    /**
     * Parses the search reply. Each element of data must hold a shopSupplier object, whose fields
     * are read with optString and optInt, so a missing string becomes "" and a missing number
     * becomes 0. Codes 500 and -1 send the user to LoginActivity, code 1 only shows msg, and other
     * codes are ignored.
     */
    public void setDate(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = (String) jsonObject.get("msg");
            int code = (Integer) jsonObject.get("code");
            switch (code){
                case 0:
                    // Results are built in a separate list first. A JSONException partway through
                    // therefore leaves the current rows untouched.
                    ArrayList<ShopSupplierBean> list = new ArrayList<ShopSupplierBean>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length() ; i++) {
                        // getJSONObject throws when an element or its shopSupplier key is missing,
                        // and that stops the whole parse.
                        JSONObject jsonObject2 = (JSONObject) jsonArray.getJSONObject(i).getJSONObject("shopSupplier");
                        ShopSupplierBean shopSupplierBean = new ShopSupplierBean();
                        String addTime = jsonObject2.optString("addTime");
                        String addUserId = jsonObject2.optString("addUserId");
                        String address = jsonObject2.optString("address");
                        int checkState = jsonObject2.optInt("checkState");
                        // This local id is the supplier's own id and shadows the field holding the
                        // shop id, which is not changed here.
                        String id = jsonObject2.optString("id");
                        String imgUrl = jsonObject2.optString("imgUrl");
                        int isDel = jsonObject2.optInt("isDel");
                        String linkMan = jsonObject2.optString("linkMan");
                        String linkTel1 = jsonObject2.optString("linkTel1");
                        String linkTel2 = jsonObject2.optString("linkTel2");
                        String orgName = jsonObject2.optString("orgName");
                        String organizationId = jsonObject2.optString("organizationId");
                        String papersNumber = jsonObject2.optString("papersNumber");
                        String remark = jsonObject2.optString("remark");
                        String shopId = jsonObject2.optString("shopId");
                        String shopName = jsonObject2.optString("shopName");
                        int type = jsonObject2.optInt("type");
                        shopSupplierBean.setAddTime(addTime);
                        shopSupplierBean.setAddUserId(addUserId);
                        shopSupplierBean.setAddress(address);
                        shopSupplierBean.setCheckState(checkState);
                        shopSupplierBean.setId(id);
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
                        list.add(shopSupplierBean);
                    }
                    // Clearing and refilling, rather than assigning a new list, keeps arrayList
                    // the same object that was handed to the adapter's constructor.
                    arrayList.clear();
                    arrayList.addAll(list);
                    // An empty result still reaches notifyDataSetChanged below, so the old rows
                    // disappear along with the toast.
                    if (arrayList.size() == 0) {
                        Toast.makeText(SearchSupplierActivity.this, "没有供应商", Toast.LENGTH_SHORT).show();
                    }
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(SearchSupplierActivity.this, msg);
                    startActivity(new Intent(SearchSupplierActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 1:
                    ToastUtils.show(SearchSupplierActivity.this, msg);
                    break;
                case -1:
                    ToastUtils.show(SearchSupplierActivity.this, msg);
                    startActivity(new Intent(SearchSupplierActivity.this, LoginActivity.class));
                    finish();
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
