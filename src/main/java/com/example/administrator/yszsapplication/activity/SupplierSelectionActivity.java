/*
 * Shows the current shop's suppliers in a swipeable list, lets the user search, delete, edit or
 * add them, and hands a tapped supplier back to the screen that opened it. onCreate reads the
 * stored token and shop id, builds the adapter and wires the click handlers. onResume then clears
 * the list and fetches it again, so the list reloads whenever the screen comes back from the edit
 * screens. Server replies go through setDate and setDeleteDate. Both parse the JSON, then either
 * update the shared arrayList and refresh the adapter, or send the user to LoginActivity on a
 * session error code.
 */
package com.example.administrator.yszsapplication.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupplierSelectionActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Session token read from preferences in initView, defaulting to an empty string; it is sent
     * with both the list request and the delete request.
     */
    private String token;
    /**
     * Shop id from preferences, defaulting to an empty string; initData sends it as shopId. It is
     * unrelated to the per-record ids used for delete and selection.
     */
    private String id;
    /**
     * Backing list handed to commonAdapter. setDate refills it and setDeleteDate removes entries
     * from it, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<ShopSupplierBean> arrayList = new ArrayList<>();
    private CommonAdapter<ShopSupplierBean> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_supplier_selection);
        ButterKnife.bind(this);
        // initView must run first so that token and id are set before any request is built.
        initView();
        // initListenIn creates commonAdapter, which onResume dereferences, so this call has to
        // happen in onCreate.
        initListenIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and notifying first empties the screen while the new request is in flight. The
        // search box text is not reused here, so an earlier filter is dropped on every resume.
        arrayList.clear();
        commonAdapter.notifyDataSetChanged();
        initData("");
    }

    private void initListenIn() {
        ivBlack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // The adapter binds one ShopSupplierBean per row and attaches the delete, modify and
        // select handlers to that row. Each handler captures the row's position at bind time.
        commonAdapter = new CommonAdapter<ShopSupplierBean>(this, arrayList, R.layout.item_selection_of_suppliers) {

            @Override
            public void convert(final ViewHolder viewHolder, final ShopSupplierBean shopSupplierBean, final int position) {
                // The image path from the record is appended to the server host; if the load
                // fails, the error head image is shown.
                Picasso.with(SupplierSelectionActivity.this)
                        .load("https://shop-api.example/" + shopSupplierBean.getImgUrl()).error(R.mipmap.iv_error_head).into((ImageView) viewHolder.getView(R.id.icon));
                // nullString guards the three detail fields. tv_address is set again below,
                // without that guard, only for pending records.
                viewHolder.setText(R.id.tv_contacts, StringUtils.nullString(shopSupplierBean.getLinkMan()));
                viewHolder.setText(R.id.tv_phone, StringUtils.nullString(shopSupplierBean.getLinkTel1()));
                viewHolder.setText(R.id.tv_address, StringUtils.nullString(shopSupplierBean.getAddress()));
                // Type 1 records use the organisation name as the title and show the contact row.
                // Any other type uses the contact name as the title and hides the contact row,
                // since the title already shows that name.
                if (shopSupplierBean.getType() == 1) {
                    viewHolder.setText(R.id.tv_title, shopSupplierBean.getOrgName());
                    viewHolder.setVisible(R.id.tv_contacts, true);
                } else {
                    viewHolder.setText(R.id.tv_title, shopSupplierBean.getLinkMan());
                    viewHolder.setVisible(R.id.tv_contacts, false);
                }
                // Maps the review state to a label and colour: 10 and 20 use the lan colour, 30
                // uses red, and any other value gets the generic label in the word colour.
                int checkState1 = shopSupplierBean.getCheckState();
                if (checkState1 == 10) {
                    viewHolder.setText(R.id.tv_address, shopSupplierBean.getAddress());
                    viewHolder.setText(R.id.tv_state, "待审核");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                } else if (checkState1 == 20) {
                    viewHolder.setText(R.id.tv_state, "已审核");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.lan));
                } else if (checkState1 == 30) {
                    viewHolder.setText(R.id.tv_state, "审核未通过");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                } else {
                    viewHolder.setText(R.id.tv_state, "未知状态");
                    viewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.word));
                }
                //设置删除按钮的点击事件
                viewHolder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwipeMenuLayout) viewHolder.getConvertView()).quickClose();
                        // After closing the swipe menu, posts the token and the record id to the
                        // remove endpoint. The captured position goes to setDeleteDate so that the
                        // same row can be dropped once the server confirms.
                        PostRequest post = OkGo.post("https://shop-api.example/goods/app/shopSupplier/remove");
                        PostRequest params = (PostRequest) post.params("token", token);
                        PostRequest params1 = (PostRequest) params.params("id", mDatas.get(position).getId());
                        params1.execute(new StringCallback() {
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
                        // Opens the edit screen that matches the record type (1 or 2), passing
                        // only the record id; other types just get a toast. The list is fetched
                        // again by onResume when the edit screen returns.
                        if (mDatas.get(position).getType() == 1) {
                            startActivity(new Intent(mContext, IndividualMerchantDetailsActivity.class).putExtra("id", mDatas.get(position).getId()));
                            notifyDataSetChanged();
                        } else if (mDatas.get(position).getType() == 2) {
                            startActivity(new Intent(mContext, PersonalBusinessActivity.class).putExtra("id", mDatas.get(position).getId()));
                            notifyDataSetChanged();
                        } else
                            Toast.makeText(mContext, "修改不了啊兄弟", Toast.LENGTH_SHORT).show();
                    }
                });
                viewHolder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row returns the supplier to the caller. The extras are added
                        // to the intent that launched this screen and sent back with result code 3
                        // before finishing. For type 1, orgName carries the organisation name. For
                        // other types, orgName carries the contact name, so the caller always
                        // finds a name under that key.
                        if (shopSupplierBean.getType() == 1) {
                            String id = arrayList.get(position).getId();
                            String orgName = arrayList.get(position).getOrgName();
                            String linkMan = arrayList.get(position).getLinkMan();
                            String linkTel1 = arrayList.get(position).getLinkTel1();
                            Intent intent = getIntent();
                            intent.putExtra("id", id);
                            intent.putExtra("orgName", orgName);
                            intent.putExtra("linkMan", linkMan);
                            intent.putExtra("linkTel1", linkTel1);
                            setResult(3, intent);
                            finish();
                        } else {
                            String id = arrayList.get(position).getId();
                            String orgName = arrayList.get(position).getOrgName();
                            String linkMan = arrayList.get(position).getLinkMan();
                            String linkTel1 = arrayList.get(position).getLinkTel1();
                            Intent intent = getIntent();
                            intent.putExtra("id", id);
                            intent.putExtra("orgName", linkMan);
                            intent.putExtra("linkMan", linkMan);
                            intent.putExtra("linkTel1", linkTel1);
                            setResult(3, intent);
                            finish();
                        }
                    }
                });
            }
        };
        lvList.setAdapter(commonAdapter);
        // The floating button only opens the supplier-type dialog; the adding itself happens in
        // the screens that dialog starts.
        fab.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                showTwo();
            }
        });

    }

    /**
     * Asks which kind of supplier to add: the positive button opens the individual form and the
     * negative button the institutional one. Both choices finish this screen, so it is not resumed
     * afterwards and the caller receives no supplier from it.
     */
    private void showTwo() {
            new AlertDialog.Builder(this).setTitle("添加供应商").setMessage("选择添加供应商类型").setPositiveButton("个人供应商", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                           startActivity(new Intent(SupplierSelectionActivity.this,AddIndividualMerchantActivity.class));
                           finish();
                        }
                    }
            ).setNegativeButton("机构供应商", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            startActivity(new Intent(SupplierSelectionActivity.this,AddingBusinessActivity.class));
                            finish();
                        }
                    }
            ).create().show();
    }

    /**
     * Requests at most 100 suppliers starting at offset 0, filtered by search; an empty string
     * asks for the full list. A successful response body is passed to setDate.
     */
    private void initData(String search) {
        GetRequest get = OkGo.get("https://shop-api.example/goods/app/shopSupplier/listinfo");
        GetRequest params = (GetRequest) get.params("a_token", token);
        GetRequest search1 = (GetRequest) params.params("searchName", search);
        GetRequest shopId = (GetRequest) search1.params("shopId", id);
        GetRequest limit = (GetRequest) shopId.params("limit", 100);
        GetRequest offset = (GetRequest) limit.params("offset", 0);
        offset.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                setDate(response.body());
            }

        });
    }

    private void initView() {
        // Both values come from preferences with empty-string defaults, so requests are still
        // built when nothing is stored.
        token = (String) SharedPreferencesUtils.getParam(this, "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(this, "id", "");
    }

    /**
     * Handles the remove reply. Code 0 removes the row at position and redraws the list. Code 500
     * shows the message and goes to login. Any other code leaves the list unchanged, and a body
     * that cannot be parsed is only logged.
     */
    public void setDeleteDate(String body, int position) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 0:
                    arrayList.remove(position);
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 500:
                    ToastUtils.show(this, msg);
                    Intent intent = new Intent(SupplierSelectionActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen; the search label runs a filtered fetch.
        switch (v.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed so that surrounding spaces do not change the search; an empty box
                // reloads the full list.
                String trim = searchEdit.getText().toString().trim();
                initData(trim);
                break;
        }
    }

    /**
     * Parses the list reply. Codes 500 and -1 both show msg and go to LoginActivity, code 1 only
     * shows msg, and code 0 replaces the list contents. Any other code is ignored, and a body that
     * cannot be parsed is only logged.
     */
    public void setDate(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            if (code == 500) {
                ToastUtils.show(this, msg);
                Intent intent = new Intent(SupplierSelectionActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                switch (code) {
                    case 0:
                        // Cleared here as well as in onResume, because a search calls initData
                        // without clearing; without this, results would be appended to the old
                        // rows.
                        arrayList.clear();
                        JSONArray mall_recommend_gift_goods = jsonObject.getJSONArray("data");
                        for (int i = 0; i < mall_recommend_gift_goods.length(); i++) {
                            JSONObject jsonObject1 = mall_recommend_gift_goods.getJSONObject(i);
                            // Each data element wraps its supplier under shopSupplier. Missing
                            // fields become empty strings or 0 through the opt getters, so a
                            // missing type falls to the non-organisation layout and a missing
                            // checkState gets the generic label.
                            JSONObject img = jsonObject1.getJSONObject("shopSupplier");

                            String addTime = img.optString("addTime");
                            String addUserId = img.optString("addUserId");
                            String address = img.optString("address");
                            int checkState = img.optInt("checkState");
                            String id = img.optString("id");
                            String imgUrl = img.optString("imgUrl");
                            int isDel = img.optInt("isDel");
                            String linkMan = img.optString("linkMan");
                            String linkTel1 = img.optString("linkTel1");
                            String linkTel2 = img.optString("linkTel2");
                            String orgName = img.optString("orgName");
                            String organizationId = img.optString("organizationId");
                            String papersNumber = img.optString("papersNumber");
                            String remark = img.optString("remark");
                            String shopId = img.optString("shopId");
                            String shopName = img.optString("shopName");
                            int type = img.optInt("type");

                            ShopSupplierBean bean = new ShopSupplierBean();
                            bean.setAddTime(addTime);
                            bean.setAddUserId(addUserId);
                            bean.setAddress(address);
                            bean.setCheckState(checkState);
                            bean.setId(id);
                            bean.setImgUrl(imgUrl);
                            bean.setIsDel(isDel);
                            bean.setLinkMan(linkMan);
                            bean.setLinkTel1(linkTel1);
                            bean.setLinkTel2(linkTel2);
                            bean.setOrgName(orgName);
                            bean.setOrganizationId(organizationId);
                            bean.setPapersNumber(papersNumber);
                            bean.setRemark(remark);
                            bean.setShopId(shopId);
                            bean.setShopName(shopName);
                            bean.setType(type);

                            arrayList.add(bean);
                        }
                        // An empty result shows a toast, but the adapter is still notified so that
                        // the previous rows disappear.
                        if (arrayList.size()==0){
                            Toast.makeText(this,"没有供应商",Toast.LENGTH_SHORT).show();
                        }
                        commonAdapter.notifyDataSetChanged();

                        break;
                    case -1:
                        ToastUtils.show(this, msg);
                        Intent intent = new Intent(SupplierSelectionActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case 1:

                        ToastUtils.show(this, msg);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
