/*
 * Shows a list of commodities awaiting sale. It inflates the layout, binds the list view and runs
 * three setup hooks that currently do nothing, then releases the bindings when the view is
 * destroyed.
 */
package com.example.administrator.yszsapplication.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yszsapplication.R;

/**
 * 待出售界面*/
public class OnSaleFragment extends Fragment {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views, so onDestroyView
     * assumes onCreateView ran first.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_commodity)
    ListView lvCommodity;

    public OnSaleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_on_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initDate();
        initListenIn();
        return view;
    }

    private void initListenIn() {

    }

    private void initDate() {

    }

    private void initView(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
