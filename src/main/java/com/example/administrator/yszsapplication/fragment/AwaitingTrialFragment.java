/*
 * Shows one review-state tab of a seller's goods list: it fetches pages of goods from the server,
 * filtered by submit state, check state, category and search text, and renders them through an
 * inner list adapter. The constructor values page, isSubmit and checkState go into the arguments
 * bundle and are read back in onCreate; page chooses which row controls appear, while isSubmit and
 * checkState go into every list request. Requests start in initDate, and its handler setDate only
 * appends rows to the shared data list that the adapter wraps directly, so each caller clears data
 * as part of a fresh fetch. Two category spinners are filled by initCommodityClassification, the
 * first level when the view is created and the second after each first-level choice. Each row
 * offers delete, modify, submit and license-image editing, each leading to a server call or
 * another activity.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.Bean.CommodityBean;
import com.example.administrator.yszsapplication.Bean.CommodityClassificationBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.AddTestReportActivity;
import com.example.administrator.yszsapplication.activity.AmendmentOfIicenseActivity;
import com.example.administrator.yszsapplication.activity.DetailedProductActivity;
import com.example.administrator.yszsapplication.activity.GoodsAddedCertificateActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.ProductionCommodityActivity;
import com.example.administrator.yszsapplication.activity.SupplierCommodityActivity;
import com.example.administrator.yszsapplication.adapter.CommodityManagement;
import com.example.administrator.yszsapplication.dialog.RemindeDialog;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.utils.StringUtils;
import com.example.administrator.yszsapplication.utils.ToastUtils;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class AwaitingTrialFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener{
    /**
     * Tab number compared against 1 to 4 in getView to pick the row's state label and controls; a
     * value of 2 also blocks license editing.
     */
    private int page;
    /**
     * Passed unchanged as the isSubmit query parameter of every goods list request.
     */
    private int isSubmit;
    /**
     * Passed as the checkState query parameter of every list request; a value of 20 also blocks
     * license editing in the row image click handler.
     */
    private int checkState;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    /**
     * Replaced with a new Handler on every pull-to-refresh; it only schedules the delayed reload.
     */
    private Handler handler;
    /**
     * Shared row list: the adapter holds this same instance, so clearing or appending here
     * followed by notifyDataSetChanged is what changes the screen.
     */
    private List<CommodityBean.DataBean> data = new ArrayList<>();
    /**
     * Login token read from shared preferences in initView and sent as a_token on every request.
     */
    private String token;
    /**
     * Stored id, sent as both shopId and organizationId in list requests and as shopId in delete
     * requests.
     */
    private String id;
    private CommodityManagementAdapter commodityManagementAdapter;
    /**
     * Fallback supplier text shown on rows whose producer name is null.
     */
    private String org_name;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_close_search)
    TextView tvCloseSearch;
    @BindView(R.id.spinner_commodity_classification1)
    NiceSpinner spinnerCommodityClassification1;
    @BindView(R.id.spinner_commodity_classification2)
    NiceSpinner spinnerCommodityClassification2;
    /**
     * Paging window: load-more adds 10 to offset, and a pull-to-refresh resets offset to 0 and
     * limit to 10 before fetching again.
     */
    int offset = 0;
    int limit = 10;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    /**
     * Name and code of the current first-level category, set from the spinner and reset when the
     * search bar opens.
     */
    String commodity_name1 = "";
    String commodity_id1 = "";
    String commodity_name2 = "";
    String commodity_id2 = "";
    /**
     * The only category value sent to the server; it holds whichever spinner level was chosen
     * last.
     */
    String categoryId = "";
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    /**
     * Trimmed search text sent with each list request; cleared when the search bar closes or the
     * empty view is tapped.
     */
    String searchName = "";
    /**
     * Category entries in the same order as the spinner's display names, so a spinner position
     * indexes straight into these lists; index 0 is a "全部" entry added locally.
     */
    ArrayList<CommodityClassificationBean> arrayListCommodityClassification1 = new ArrayList<>();
    ArrayList<CommodityClassificationBean> arrayListCommodityClassification2 = new ArrayList<>();

    /**
     * No-argument constructor; an instance made this way must receive arguments before onCreate,
     * which reads them without a null check.
     */
    public AwaitingTrialFragment() {
    }

    /**
     * Puts the three values in the arguments bundle as well as the fields, so an instance the
     * system recreates still finds them in onCreate.
     */
    @SuppressLint("ValidFragment")
    public AwaitingTrialFragment(int page, int isSubmit, int checkState) {
        this.page = page;
        this.isSubmit = isSubmit;
        this.checkState = checkState;
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("isSubmit", isSubmit);
        bundle.putInt("checkState", checkState);
        setArguments(bundle);
    }

    /**
     * Restores page, isSubmit and checkState from the arguments; getArguments() must not be null
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("page");
        isSubmit = getArguments().getInt("isSubmit");
        checkState = getArguments().getInt("checkState");
    }

    /**
     * Order matters: ButterKnife binds the views first, initView loads the token and id that the
     * category request sends, and initListenIn creates the adapter before any list response can
     * reach setDate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_awaiting_trial, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Requests the root level ("0") of categories; flag 1 routes the answer into the first
        // spinner.
        initCommodityClassification("0",1);
        initListenIn();
        initSwipeRefreshLayout(view);
        return view;
    }

    /**
     * Reloads the list each time the fragment resumes, such as on return from an edit, add or
     * detail screen, clearing rows so the response is not appended to old ones.
     */
    @Override
    public void onResume() {
        super.onResume();
        data.clear();
        initDate(offset, limit);
    }


    /**
     * Styles the pull-to-refresh spinner and sets its action: after a 1.2 second delay it clears
     * the rows, resets paging to the first 10 and fetches again.
     */
    private void initSwipeRefreshLayout(View view) {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置下拉SwipeRefreshLayout的背景
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                        data.clear();
                        offset = 0;
                        limit = 10;
                        initDate(offset, limit);
                        // Stops the refresh indicator right after the request is sent, not when
                        // its response arrives.
                        srl.setRefreshing(false);//刷新完成将刷新图标消除
                    }
                }, 1200);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives the list an adapter over the shared data list and routes the four clickable views to
     * this fragment's onClick.
     */
    private void initListenIn() {
        commodityManagementAdapter = new CommodityManagementAdapter(getActivity(), data);
        lvCommodity.setAdapter(commodityManagementAdapter);
        ivSearch.setOnClickListener(this);
        tvCloseSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llNull.setOnClickListener(this);

    }

    /**
     * Sends a GET with every current filter plus the given offset and limit; only the success
     * callback is handled, and it hands the body to setDate, which appends to data.
     */
    private void initDate(int offset, int limit) {
        OkGo.<String>get("https://api.example/goods/app/goodsInfo/list")
                .params("a_token", token)
                .params("shopId", id)
                .params("organizationId", id)
                .params("goodsInfo", "1")
                .params("isSubmit", isSubmit)
                .params("checkState", checkState)
                .params("categoryId", categoryId)
                .params("searchName", searchName)
                .params("offset", offset)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        setDate(response.body());
                        Log.e("商品列表", "" + response.body());
                    }
                });

    }

    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Reads the stored token, id and organization name, each defaulting to an empty string when
     * not stored.
     */
    private void initView(View view) {
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
        id = (String) SharedPreferencesUtils.getParam(getActivity(), "id", "");
        org_name = (String) SharedPreferencesUtils.getParam(getActivity(), "org_name", "");
    }

    /**
     * Unbinds the ButterKnife views so the fragment drops its references to the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Handles both spinners: position i indexes the bean list that built the spinner's names. A
     * first-level choice clears the second list, fetches goods for that category and requests its
     * children with flag 2; a second-level choice only narrows categoryId and refetches.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_commodity_classification1:
                commodity_name1 = arrayListCommodityClassification1.get(i).getCodeName();
                commodity_id1 = arrayListCommodityClassification1.get(i).getCodeNumber();
                categoryId = arrayListCommodityClassification1.get(i).getCodeNumber();
                // Emptied here because the flag-2 path of setCommodityClassification appends to
                // this list without clearing it first.
                arrayListCommodityClassification2.clear();
                initDate(offset, limit);
                data.clear();
                initCommodityClassification(commodity_id1,2);
                break;
            case R.id.spinner_commodity_classification2:
                commodity_name2 = arrayListCommodityClassification2.get(i).getCodeName();
                commodity_id2 = arrayListCommodityClassification2.get(i).getCodeNumber();
                categoryId = arrayListCommodityClassification2.get(i).getCodeNumber();
                initDate(offset, limit);
                data.clear();
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * List adapter over the fragment's data list; it also reads the fragment's page, checkState,
     * token, id and org_name fields and can call initDate.
     */
    public class CommodityManagementAdapter extends BaseAdapter {
        private final List<CommodityBean.DataBean> arrayList;
        private final FragmentActivity activity;
        /**
         * The delete confirmation dialog currently shown, kept so its own buttons can dismiss it;
         * set in showCustomDialog after its listeners are attached.
         */
        AlertDialog dialog;

        public CommodityManagementAdapter(FragmentActivity activity, List<CommodityBean.DataBean> arrayList) {
            this.arrayList = arrayList;
            this.activity = activity;

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Reuses row views through a view holder, then rebinds every field and listener for the
         * given position on each call, since a recycled view still carries the previous row's
         * state.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHoider viewHoider;
            // First use of a row view: inflate it, look up each child once and keep them in the
            // tag for later rebinds.
            if (view == null) {
                view = View.inflate(activity, R.layout.item_sell_goods_commodity, null);
                viewHoider = new ViewHoider();
                viewHoider.iv_itemcommodity_logo = (ImageView) view.findViewById(R.id.iv_itemcommodity_logo);
                viewHoider.item_tv_delete = (ImageView) view.findViewById(R.id.item_tv_delete);
                viewHoider.iv_commodity_modify = (ImageView) view.findViewById(R.id.iv_commodity_modify);
                viewHoider.tv_name = (TextView) view.findViewById(R.id.tv_name);
                viewHoider.tv_brand = (TextView) view.findViewById(R.id.tv_brand);
                viewHoider.tv_supplier = (TextView) view.findViewById(R.id.tv_supplier);
                viewHoider.tv_supplier_brand = (TextView) view.findViewById(R.id.tv_supplier_brand);
                viewHoider.tv_storage_condition = (TextView) view.findViewById(R.id.tv_storage_condition);
                viewHoider.tv_address = (TextView) view.findViewById(R.id.tv_address);
                viewHoider.tv_checkState = (TextView) view.findViewById(R.id.tv_checkState);
                viewHoider.item_tv_ask_for_evidence = (TextView) view.findViewById(R.id.item_tv_ask_for_evidence);
                viewHoider.item_tv_view_reasons = (TextView) view.findViewById(R.id.item_tv_view_reasons);
                viewHoider.tv_quality_guarantee_period = (TextView) view.findViewById(R.id.tv_quality_guarantee_period);
                viewHoider.rv_commodity_license = (RciewForScrollView) view.findViewById(R.id.rv_commodity_license);
                viewHoider.item_tv_submission = (TextView) view.findViewById(R.id.item_tv_submission);
                viewHoider.tv_quality_guarantee = (TextView) view.findViewById(R.id.tv_quality_guarantee);
                viewHoider.rl_item_awaiting = (RelativeLayout) view.findViewById(R.id.rl_item_awaiting);
                view.setTag(viewHoider);
            } else {
                viewHoider = (ViewHoider) view.getTag();
            }

            // Loads the first goods image from the base URL plus the path produced by
            // StringUtils.StringImg, falling back to an error picture if loading fails.
            Picasso.with(activity).load("https://api.example/" + StringUtils.StringImg(arrayList.get(position).getGoodsImages())).error(R.mipmap.iv_error_head).into(viewHoider.iv_itemcommodity_logo);//商品首图
            viewHoider.tv_name.setText(arrayList.get(position).getGoodsName());//	商品名
            // Brand line is the first entry of the list parsed from remark; any exception, such as
            // an empty list, leaves it blank.
            try {
                viewHoider.tv_brand.setText(StringUtils.StringList(arrayList.get(position).getRemark()).get(0));
            } catch (Exception e) {
                viewHoider.tv_brand.setText("");
            }
            // A null producer name shows the stored organization name; otherwise the row's
            // supplier name is shown.
            if (arrayList.get(position).getProducerName() == null) {
                viewHoider.tv_supplier.setText("供应商：" + org_name);
            } else {
                viewHoider.tv_supplier.setText("供应商：" + arrayList.get(position).getSupplierName());//	供应商名称
            }
            viewHoider.tv_supplier_brand.setText("品牌：" + StringUtils.nullString(arrayList.get(position).getGoodsBrand()));//商品品牌
            viewHoider.tv_storage_condition.setText("储存条件：" + StringUtils.nullString(arrayList.get(position).getGoodsStoreName()));//	商品的储藏方式名称
            // Origin line: when isImport is 1 it shows the country, otherwise province, city and
            // area joined by dashes, for example "产地：A-B-C".
            if (arrayList.get(position).getIsImport() == 1) {
                viewHoider.tv_address.setText("产地：" + arrayList.get(position).getCountry());//	进口商品显示国家
            } else {
                viewHoider.tv_address.setText("产地：" + arrayList.get(position).getProvince() + "-" + arrayList.get(position).getCity() + "-" + arrayList
                        .get(position).getArea());
            }
            // The unit picks which stored value to show: "day", "month" and "year" show the
            // matching field with its unit suffix; any other unit shows the month value with no
            // suffix.
            String validtimeUnit = arrayList.get(position).getValidtimeUnit();
            if ("day".equals(validtimeUnit)) {
                viewHoider.tv_quality_guarantee_period.setText(arrayList.get(position).getValidDtime() + " 天");
            } else if ("month".equals(validtimeUnit)) {
                viewHoider.tv_quality_guarantee_period.setText(arrayList.get(position).getValidMtime() + " 月");

            } else if ("year".equals(validtimeUnit)) {
                viewHoider.tv_quality_guarantee_period.setText(arrayList.get(position).getValidYtime() + " 年");
            } else {
                viewHoider.tv_quality_guarantee_period.setText(arrayList.get(position).getValidMtime());
            }
            // isProduction equal to 1 labels the period "保质期", any other value "最佳食用期".
            if (arrayList.get(position).getIsProduction() == 1) {
                viewHoider.tv_quality_guarantee.setText("保质期：");
            } else {
                viewHoider.tv_quality_guarantee.setText("最佳食用期：");
            }

            // Each tab sets every state view's visibility explicitly because recycled rows keep
            // the old settings: page 1 hides the state label and shows modify and submit; page 3
            // shows the red label, the reasons button and modify; pages 2 and 4 show only the
            // green label.
            if (page == 1) {
                viewHoider.tv_checkState.setText("新增未审核");
                viewHoider.tv_checkState.setTextColor(Color.parseColor("#FF0000"));
                viewHoider.tv_checkState.setVisibility(View.GONE);
                viewHoider.item_tv_view_reasons.setVisibility(View.GONE);
                viewHoider.iv_commodity_modify.setVisibility(View.VISIBLE);
                viewHoider.item_tv_submission.setVisibility(View.VISIBLE);

            } else if (page == 2) {
                viewHoider.tv_checkState.setVisibility(View.VISIBLE);
                viewHoider.item_tv_view_reasons.setVisibility(View.GONE);
                viewHoider.tv_checkState.setText("待审核");
                viewHoider.tv_checkState.setTextColor(Color.parseColor("#16D9B6"));
                viewHoider.iv_commodity_modify.setVisibility(View.GONE);
                viewHoider.item_tv_submission.setVisibility(View.GONE);
            } else if (page == 3) {
                viewHoider.tv_checkState.setVisibility(View.VISIBLE);
                viewHoider.item_tv_view_reasons.setVisibility(View.VISIBLE);
                viewHoider.tv_checkState.setText("审核未通过");
                viewHoider.tv_checkState.setTextColor(Color.parseColor("#FF0000"));
                viewHoider.iv_commodity_modify.setVisibility(View.VISIBLE);
                viewHoider.item_tv_submission.setVisibility(View.GONE);
            } else if (page == 4) {
                viewHoider.tv_checkState.setVisibility(View.VISIBLE);
                viewHoider.item_tv_view_reasons.setVisibility(View.GONE);
                viewHoider.tv_checkState.setText("审核通过");
                viewHoider.tv_checkState.setTextColor(Color.parseColor("#16D9B6"));
                viewHoider.iv_commodity_modify.setVisibility(View.GONE);
                viewHoider.item_tv_submission.setVisibility(View.GONE);
            }
            // A new horizontal layout manager and image adapter are built on each bind so the
            // strip shows this row's license images.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向滑动
            viewHoider.rv_commodity_license.setLayoutManager(linearLayoutManager);
            final List<CommodityBean.DataBean.GoodsImagesDTOBean> goodsImagesDTO = arrayList.get(position).getGoodsImagesDTO();
            CommodityManagement commodityLicenseAdapter = new CommodityManagement(goodsImagesDTO, activity);
            viewHoider.rv_commodity_license.setAdapter(commodityLicenseAdapter);
            commodityLicenseAdapter.setItemClickListener(new CommodityManagement.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    String goodsId = goodsImagesDTO.get(pos).getGoodsId();
                    String imageType = goodsImagesDTO.get(pos).getImageType();
                    String imageUrl = goodsImagesDTO.get(pos).getImageUrl();
                    String validityTime = goodsImagesDTO.get(pos).getValidityTime();
                    String imgCode = goodsImagesDTO.get(pos).getImgCode();
                    String imagesId = goodsImagesDTO.get(pos).getImagesId();
                    Log.e("goodsId", "" + goodsId);
                    // License images can only be edited outside page 2 and when checkState is not
                    // 20; otherwise the tap does nothing.
                    if (page != 2 && checkState != 20) {
                        // A null goodsId opens an add screen: "checkreport" images go to the test
                        // report screen, other types to the certificate screen with the type as
                        // typeName.
                        if (goodsId == null) {
                            if ("checkreport".equals(imageType)) {
                                activity.startActivity(new Intent(activity, AddTestReportActivity.class)
                                        .putExtra("typeName", "checkreport")
                                        .putExtra("commodity_id", arrayList.get(position).getId()));
                            } else {
                                activity.startActivity(new Intent(activity, GoodsAddedCertificateActivity.class)
                                        .putExtra("typeName", imageType)
                                        .putExtra("commodity_id", arrayList.get(position).getId()));
                            }
                        } else {
                            // Otherwise the amend screen receives the existing imagesId under the
                            // key "goodsId", plus the image URL and validity time; only non-report
                            // types also get imgCode.
                            if ("checkreport".equals(imageType)) {
                                Intent intent = new Intent(activity, AmendmentOfIicenseActivity.class);
                                intent.putExtra("typeName", "checkreport");
                                intent.putExtra("commodity_id", arrayList.get(position).getId());
                                intent.putExtra("goodsId", imagesId);
                                intent.putExtra("imageUrl", imageUrl);
                                intent.putExtra("validityTime", validityTime);
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, AmendmentOfIicenseActivity.class);
                                intent.putExtra("typeName", imageType);
                                intent.putExtra("commodity_id", arrayList.get(position).getId());
                                intent.putExtra("goodsId", imagesId);
                                intent.putExtra("imageUrl", imageUrl);
                                intent.putExtra("validityTime", validityTime);
                                intent.putExtra("imgCode", imgCode);
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
            });
            // Delete asks for confirmation first; the server call happens in showCustomDialog's
            // confirm button.
            viewHoider.item_tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomDialog(
                            "删除确认",
                            "确定要删除此商品吗？", position);

                }
            });

            // isProduction equal to 1 opens the production goods editor, anything else the
            // supplier goods editor; both receive the same extras with add_type "modify".
            viewHoider.iv_commodity_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.get(position).getIsProduction() == 1) {
                        Intent intent = new Intent(activity, ProductionCommodityActivity.class)
                                .putExtra("commodity_id", arrayList.get(position).getId())
                                .putExtra("add_type", "modify")
                                .putExtra("isPrepackaging", arrayList.get(position).getIsPrepackaging())
                                .putExtra("isProduction", arrayList.get(position).getIsProduction())
                                .putExtra("dataFrom", arrayList.get(position).getDataFrom1())
                                .putExtra("isPrepackaging", arrayList.get(position).getIsPrepackaging());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, SupplierCommodityActivity.class)
                                .putExtra("commodity_id", arrayList.get(position).getId())
                                .putExtra("add_type", "modify")
                                .putExtra("isPrepackaging", arrayList.get(position).getIsPrepackaging())
                                .putExtra("isProduction", arrayList.get(position).getIsProduction())
                                .putExtra("dataFrom", arrayList.get(position).getDataFrom1())
                                .putExtra("isPrepackaging", arrayList.get(position).getIsPrepackaging());
                        activity.startActivity(intent);
                    }
                }
            });
            //送审
            viewHoider.item_tv_submission.setOnClickListener(new View.OnClickListener() {
                // Before submitting, every image whose type is not "checkreport" must have an
                // imagesId; test reports are skipped. Example: a license with an id plus a report
                // without one passes, but any license without an id stops with a toast.
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < goodsImagesDTO.size(); i++) {
                        String imagesId = goodsImagesDTO.get(i).getImagesId();
                        if (!"checkreport".equals(goodsImagesDTO.get(i).getImageType())) {
                            if (imagesId == null) {
                                Toast.makeText(getActivity(), "请上传相关证照", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // Posts the goods id for submission; setImgDate handles the reply.
                    OkGo.<String>post("https://api.example/goods/app/goodsInfo/submit")
                            .params("id", arrayList.get(position).getId())
                            .params("a_token", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    setImgDate(response.body(), position);
                                }
                            });
                }
            });
            //未通过查看原因
            if (page == 3) {
                // On page 3 the reasons button opens a dialog showing the row's checkDesc, dims
                // the window while it is open and restores it on dismiss; both dialog buttons just
                // dismiss it.
                viewHoider.item_tv_view_reasons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemindeDialog nickNameDialog =
                                new RemindeDialog(getActivity(), arrayList.get(position).getCheckDesc());
                        nickNameDialog.show();
                        nickNameDialog.setWindowAlpa(true);
                        nickNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                nickNameDialog.setWindowAlpa(false);
                            }
                        });
                        //设置接口回调
                        nickNameDialog.set_xiangce_OnclickListener(new RemindeDialog.onXiangce_OnclickListener() {
                            @Override
                            public void cancel_onClick(String content) {
                                nickNameDialog.dismiss();
                            }
                        });
                        nickNameDialog.set_paizhao_OnclickListener(new RemindeDialog.onPaizhao_OnclickListener() {

                            @Override
                            public void sure_onClick() {
                                nickNameDialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                // Outside page 3 the reasons button gets an empty listener, so it does nothing.
                viewHoider.item_tv_view_reasons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
//跳转到商品详情
            viewHoider.rl_item_awaiting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DetailedProductActivity.class);
                    intent.putExtra("commodity_id", data.get(position).getId());
                    intent.putExtra("shopGoodsInfoId", data.get(position).getShopGoodsInfoId());
                    startActivity(intent);
                }
            });
            viewHoider.item_tv_ask_for_evidence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return view;
        }

        /**
         * Holds the child views looked up once per inflated row and stored as the row's tag.
         */
        public class ViewHoider {
            ImageView iv_itemcommodity_logo;
            ImageView item_tv_delete;
            ImageView iv_commodity_modify;
            TextView tv_name;
            TextView tv_brand;
            TextView tv_supplier;
            TextView tv_supplier_brand;
            TextView tv_storage_condition;
            TextView tv_address;
            TextView tv_checkState;
            TextView item_tv_ask_for_evidence;
            TextView item_tv_view_reasons;
            TextView tv_quality_guarantee_period;
            RciewForScrollView rv_commodity_license;
            TextView item_tv_submission;
            TextView tv_quality_guarantee;
            RelativeLayout rl_item_awaiting;
        }

        /**
         * Handles the submit reply: 500 shows the message and returns to login, closing the
         * activity; 0 clears the rows and refetches with the current offset and limit; 1 only
         * shows the message; any other code is ignored.
         */
        public void setImgDate(String json, int position) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = (String) jsonObject.get("msg");
                Integer code = (Integer) jsonObject.get("code");
                switch (code) {
                    case 500:
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                        break;
                    case 0:
                        arrayList.clear();
                        initDate(offset, limit);
                        break;
                    case 1:
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Handles the delete reply: 500 returns to login; 0 removes the row at the position
         * captured when the dialog opened and refreshes the list locally, without a new request.
         */
        public void setDeleteDate(String json, int position) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = (String) jsonObject.get("msg");
                Integer code = (Integer) jsonObject.get("code");
                switch (code) {
                    case 500:
                        ToastUtils.show(activity, msg);
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                        break;
                    case 0:
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        arrayList.remove(position);
                        notifyDataSetChanged();
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the confirmation dialog from a custom layout with the given title and message;
         * confirm posts the removal and dismisses at once without waiting for the reply, and
         * cancel only dismisses.
         */
        public void showCustomDialog(String title, String content, final int position) {

            final AlertDialog.Builder customizeDialog =
                    new AlertDialog.Builder(activity);
            final View dialogView = View.inflate(activity, R.layout.custom_dialog, null);
            TextView tv_title = (TextView) dialogView.findViewById(R.id.title);
            TextView tv_phone = (TextView) dialogView.findViewById(R.id.dialog_edit);
            Button btn_canel = (Button) dialogView.findViewById(R.id.btn_cancel);
            Button btn_comfirm = (Button) dialogView.findViewById(R.id.btn_comfirm);
            customizeDialog.setView(dialogView);
            customizeDialog.setCancelable(true);
            tv_title.setText(title);
            tv_phone.setText(content);
            btn_canel.setText("取消");
            btn_comfirm.setText("确定");
            btn_canel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OkGo.<String>post("https://api.example/goods/app/goodsInfo/remove")
                            .params("shopId", id)
                            .params("a_token", token)
                            .params("id", arrayList.get(position).getId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    setDeleteDate(response.body(), position);
                                }
                            });
                    dialog.dismiss();
                }
            });
            // The field is set before show() so either button can dismiss this dialog through it.
            dialog = customizeDialog.create();
            dialog.show();
        }

    }

    /**
     * Parses a list reply: 0 appends the decoded rows and refreshes the adapter, 1 shows the
     * message, and -1 and 500 show the message, open login and close the activity.
     */
    public void setDate(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            Integer code = (Integer) jsonObject.get("code");
            switch (code) {
                case 500:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 0:
                    CommodityBean object = new Gson().fromJson(json, CommodityBean.class);
                    List<CommodityBean.DataBean> dataBeans = object.getData();
                    data.addAll(dataBeans);
                    commodityManagementAdapter.notifyDataSetChanged();
                    // Load-more is installed only once more than 9 rows are held, that is after a
                    // full page of 10. Example: the first page returns 10 rows, so pulling up
                    // later waits 1.2 seconds, moves offset to 10 and fetches the next 10.
                    if (data.size() > 9) {
                        //设置加载数据监听
                        srl.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {

                            @Override
                            public void onLoad() {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "加载完成", Toast.LENGTH_SHORT).show();

                                        offset += 10;
                                        initDate(offset, limit);
                                        srl.setLoading(false);

                                    }
                                }, 1200);
                            }
                        });
                    }
                    // With no rows the swipe view is hidden and the empty view shown; tapping that
                    // view clears the search and refetches.
                    if (data.size() == 0) {
                        srl.setVisibility(View.GONE);
                        llNull.setVisibility(View.VISIBLE);
                    } else {
                        srl.setVisibility(View.VISIBLE);
                        llNull.setVisibility(View.GONE);
                    }


                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
                case -1:
                    ToastUtils.show(getActivity(), msg);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
            }
            if (code == 500) {
                ToastUtils.show(getActivity(), msg);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the category children of codePid; flag 1 sends the answer to the first spinner, flag
     * 2 to the second.
     */
    private void initCommodityClassification(String codePid,final int flag) {
        //根据父Id获取分类节点
        OkGo.<String>get("https://api.example/setting/code/applist?")
                .params("a_token", token)
                .params("dataType", "goodscategory")
                .params("codePid", codePid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("商品分类", "body" + response.body());
                        setCommodityClassification(response.body(),flag);
                    }
                });
    }

    /**
     * Display names given to each spinner, built in the same order as the matching bean list so
     * positions line up.
     */
    private List<String> arr1;
    private List<String> arr2;

    /**
     * Parses a category reply. On code 0, an empty array resets the second spinner when flag is 2
     * and changes nothing when flag is 1. Otherwise a local "全部" entry with an empty id goes
     * first, then one bean per item. Example: children A and B give [全部, A, B], so spinner
     * position 2 selects B.
     */
    public void setCommodityClassification(String json, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
                case 500:
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
                case 0:
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() == 0) {
                        if (flag == 2) {
                            arrayListCommodityClassification2.clear();
                            spinnerCommodityClassification2.setText("请选择");
                            if (arr2 != null) {
                                arr2.clear();
                            }
                        }


                        return;

                    }
                    CommodityClassificationBean commodityClassification = new CommodityClassificationBean();
                    commodityClassification.setCodeName("全部");
                    commodityClassification.setId("");
                    // Only the first-level list is cleared here; the second-level list was already
                    // cleared in onItemSelected before this request.
                    if (flag == 1) {
                        arrayListCommodityClassification1.clear();
                        arrayListCommodityClassification1.add(commodityClassification);
                    } else if (flag == 2) {
                        arrayListCommodityClassification2.add(commodityClassification);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject arrayJSONObject = jsonArray.getJSONObject(i);
                        String addUserId = arrayJSONObject.optString("addUserId");
                        String addUserName = arrayJSONObject.optString("addUserName");
                        String codeName = arrayJSONObject.optString("codeName");
                        String codeNumber = arrayJSONObject.optString("codeNumber");
                        String id = arrayJSONObject.optString("id");
                        String remark = arrayJSONObject.optString("remark");
                        int isDel = arrayJSONObject.optInt("isDel");
                        CommodityClassificationBean commodityClassificationBean = new CommodityClassificationBean();
                        commodityClassificationBean.setAddUserId(addUserId);
                        commodityClassificationBean.setAddUserName(addUserName);
                        commodityClassificationBean.setCodeName(codeName);
                        commodityClassificationBean.setCodeNumber(codeNumber);
                        commodityClassificationBean.setId(id);
                        commodityClassificationBean.setRemark(remark);
                        commodityClassificationBean.setIsDel(isDel);
                        if (flag == 1) {
                            arrayListCommodityClassification1.add(commodityClassificationBean);
                        } else if (flag == 2) {
                            arrayListCommodityClassification2.add(commodityClassificationBean);
                        }
                    }
                    if (flag == 1) {
                        arr1 = new ArrayList<>();
                        for (int i = 0; i < arrayListCommodityClassification1.size(); i++) {
                            arr1.add(arrayListCommodityClassification1.get(i).getCodeName());
                        }
                        // The name list is attached before the fragment becomes the selection
                        // listener, so selection indexes refer to the list just built.
                        spinnerCommodityClassification1.attachDataSource(arr1);
                        spinnerCommodityClassification1.setOnItemSelectedListener(this);

                    } else if (flag == 2) {
                        arr2 = new ArrayList<>();
                        for (int i = 0; i < arrayListCommodityClassification2.size(); i++) {
                            arr2.add(arrayListCommodityClassification2.get(i).getCodeName());
                        }
                        spinnerCommodityClassification2.attachDataSource(arr2);
                        spinnerCommodityClassification2.setOnItemSelectedListener(this);
                    }

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the four clickable views. The search icon swaps the category bar for the search bar
     * and resets both category selections without fetching. Closing the search, running a search
     * and tapping the empty view each clear the rows and refetch, with searchName set to the
     * trimmed text for a search and emptied otherwise.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                rlType.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                commodity_name1 = "";
                commodity_id1 = "";
                categoryId = "";
                spinnerCommodityClassification1.setText("全部");
                spinnerCommodityClassification2.setText("全部");
                commodity_name2 = "";
                commodity_id2 = "";
                categoryId = "";
                searchEdit.setText("");
                break;
            case R.id.tv_close_search:
                data.clear();
                searchName = "";
                rlType.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                initDate(offset, limit);
                break;
            case R.id.tv_search:
                data.clear();
                searchName = searchEdit.getText().toString().trim();
                initDate(offset, limit);
                break;
            case R.id.ll_null:
                data.clear();
                searchName = "";
                initDate(offset, limit);
                break;
        }

    }

    /**
     * Handles an image reply: -1 and 500 return to login, 0 clears the rows, resets paging to the
     * first 10 and refetches, and 1 shows the message.
     */
    private void setReqGoodsimg(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = (String) jsonObject.get("msg");
            int code = (int) jsonObject.get("code");
            switch (code) {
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
                case 0:
                    data.clear();
                    offset = 0;
                    limit = 10;
                    initDate(offset, limit);
                    break;
                case 1:
                    ToastUtils.show(getActivity(), msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
