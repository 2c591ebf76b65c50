/*
 * Profile tab showing the saved nickname and avatar above a menu of rows that each open another
 * screen. onCreateView binds views, reads the saved token and makes this fragment the click
 * listener of every menu row. onResume reads nickname and avatar from shared preferences each time
 * the tab is shown, so edits saved on the personal data screen appear on return. onClick routes
 * taps by view id, and onDestroyView releases the view bindings.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.yszsapplication.activity.PersonalDataActivity;
import com.example.administrator.yszsapplication.activity.SetUpActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.squareup.picasso.Picasso;

/**
 * The fragment itself is the click listener, so one switch handles every menu row.
 */
public class MeFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.iv_head)
    ZQImageViewRoundOval ivHead;
    @BindView(R.id.tv_personal_data)
    TextView tvPersonalData;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout llShoppingCart;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;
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
    /**
     * Holds the binding created in onCreateView; onDestroyView unbinds it, after which the bound
     * fields are null until the next onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_personal_data)
    RelativeLayout rlPersonalData;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        initDate();
        initListenIn();
        return view;
    }

    /**
     * Every row registered here has a matching case in onClick; a new row needs both a binding and
     * a case, or its taps do nothing.
     */
    private void initListenIn() {
        rlPersonalData.setOnClickListener(this);
        llShoppingCart.setOnClickListener(this);
        llCard.setOnClickListener(this);
        llBill.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llResetPassword.setOnClickListener(this);
        llReceivingAddress.setOnClickListener(this);
        llMyEvaluation.setOnClickListener(this);
        llSetUp.setOnClickListener(this);
        llAfterSale.setOnClickListener(this);
        llHelpCenter.setOnClickListener(this);
        llMoreFunctions.setOnClickListener(this);
    }

    private void initView(View v) {
        // The token is read from the TOKEN preference each time the view is created.
        token = (String) SharedPreferencesUtils.getParam(getActivity(), "TOKEN", "");
    }


    /**
     * Runs on each resume rather than once in onCreateView, so nickname and avatar changes saved
     * elsewhere show up when the tab returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        String userLogo = (String) SharedPreferencesUtils.getParam(getActivity(), "USERLOGO", "");
        String nickname = (String) SharedPreferencesUtils.getParam(getActivity(), "NICKNAME", "");
        tvPersonalData.setText(nickname);
        // The stored value can be the literal text "null", which is replaced by the placeholder
        // label meaning nickname.
        if ("null".equals(nickname)){
            tvPersonalData.setText("昵称");
        }else {
            tvPersonalData.setText(nickname);
        }
        // A literal "null" logo falls back to a fixed remote picture; any other value is treated
        // as a path under the service root, with the error head drawable shown if loading fails.
        if ("null".equals(userLogo)) {
            Picasso.with(getActivity()).load("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1541397492&di=7258c15b843f80c7c68d88565bad231a&src=http://pic1.win4000.com/pic/1/ca/26601292881.jpg").into(ivHead);
        } else {
            Picasso.with(getActivity()).load("https://api.shop.example/" + userLogo).error(R.mipmap.iv_error_head).into(ivHead);
        }
    }

    private void initDate() {

    }

    /**
     * Unbinding here releases the view references when the view is torn down, since the fragment
     * itself may outlive its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // The settings and personal data rows open their own screens; every other row opens
        // Bill2Activity.
        switch (v.getId()) {
            case R.id.ll_after_sale:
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
            case R.id.ll_help_center:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_more_functions:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_my_evaluation:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_receiving_address:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_reset_password:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.ll_set_up:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
            case R.id.ll_shopping_cart:
                startActivity(new Intent(getActivity(), Bill2Activity.class));
                break;
            case R.id.rl_personal_data:
                startActivity(new Intent(getActivity(), PersonalDataActivity.class));
                break;
        }
    }
}
