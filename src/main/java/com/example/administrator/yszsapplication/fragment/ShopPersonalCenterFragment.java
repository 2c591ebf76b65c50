/*
 * Shows the shop's avatar and organization name from shared preferences and turns taps on the menu
 * rows into screen changes. onCreateView binds the views, fills in the avatar and name in
 * initView, then registers the fragment itself as the click listener for twelve rows. onClick
 * picks the target by the tapped view's id. The ll_iv_rectification_record row opens
 * RecordActivity, and the other eleven open Bill2Activity.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.Bill2Activity;
import com.example.administrator.yszsapplication.activity.RecordActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.squareup.picasso.Picasso;

/**
 * Holds no data of its own beyond the avatar path; everything shown comes from preferences read
 * once per view creation.
 */
public class ShopPersonalCenterFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    Unbinder unbinder;
    @BindView(R.id.ll_iv_rectification_record)
    LinearLayout llIvRectificationRecord;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout llShoppingCart;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_reset_password)
    LinearLayout llResetPassword;
    @BindView(R.id.ll_receiving_address)
    LinearLayout llReceivingAddress;
    @BindView(R.id.ll_my_evaluation)
    LinearLayout llMyEvaluation;
    @BindView(R.id.ll_set_up)
    LinearLayout llSetUp;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_more_functions)
    LinearLayout llMoreFunctions;
    @BindView(R.id.rl_personal_data)
    RelativeLayout rlPersonalData;
    /**
     * Avatar path read from preferences. initView prefixes it with the server address, or uses a
     * fixed default image when it holds the text null.
     */
    private String shop_log;
    @BindView(R.id.tv_personal_data)
    TextView tvPersonalData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop_personal_center, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // initView runs after bind because it writes into ivHead and tvPersonalData.
        initView();
        initListenIn();
        return inflate;
    }

    private void initListenIn() {
        // One listener, this fragment, serves all twelve rows; onClick tells them apart by view
        // id.
        llIvRectificationRecord.setOnClickListener(this);
        llShoppingCart.setOnClickListener(this);
        llBill.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llResetPassword.setOnClickListener(this);
        llReceivingAddress.setOnClickListener(this);
        llMyEvaluation.setOnClickListener(this);
        llSetUp.setOnClickListener(this);
        llAfterSale.setOnClickListener(this);
        llHelpCenter.setOnClickListener(this);
        llMoreFunctions.setOnClickListener(this);
        llCard.setOnClickListener(this);
    }

    private void initView() {
        shop_log = (String) SharedPreferencesUtils.getParam(getActivity(), "shop_log", "");
        // Compares against the four-letter text, not a null reference. Calling equals on the
        // literal also keeps a null shop_log from throwing and sends it to the else branch.
        if ("null".equals(shop_log)) {
            //设置默认头像
            Picasso.with(getActivity()).
                    load("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1541397492&di=7258c15b843f80c7c68d88565bad231a&src=http://pic1.win4000.com/pic/1/ca/26601292881.jpg").into(ivHead);
        } else {

            // Loads the avatar from the server path built from shop_log, showing iv_error_head if
            // loading fails.
            Picasso.with(getActivity()).
                    load("https://api.example/"+shop_log).
                    error(R.mipmap.iv_error_head).
                    into(ivHead);


        }

        // The stored organization name is shown as-is.
        String org_name = (String) SharedPreferencesUtils.getParam(getActivity(), "org_name", "");
        tvPersonalData.setText(org_name);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped row; ids not listed here fall through and nothing
        // opens.
        switch (v.getId()) {
            case R.id.ll_iv_rectification_record:
                // Started through the host activity rather than the fragment. No result is
                // requested, so either form just opens the screen.
                getActivity().startActivity(new Intent(getActivity(), RecordActivity.class));
                break;
            // Each remaining row, from ll_shopping_cart to ll_more_functions, opens Bill2Activity
            // without extras.
            case R.id.ll_shopping_cart:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_bill:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_card:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_collection:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_reset_password:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_receiving_address:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_my_evaluation:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_set_up:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_after_sale:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_more_functions:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;

        }
    }
}
