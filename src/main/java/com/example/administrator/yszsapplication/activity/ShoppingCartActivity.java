/*
 * Shopping cart screen with a black title on a white bar and a back button; its view, data and
 * listener steps are all empty, so it shows only its layout.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;

public class ShoppingCartActivity extends TopBarBaseActivity {

    @Override
    protected int getConentView() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("购物车", "#000000", R.color.white);
        setTitleBack(true);

        initView();

        initDate();

        initListenIn();

    }


    private void initListenIn() {

    }

    private void initDate() {

    }

    private void initView() {

    }

}
