/*
 * Shows the shopping-mall screen by inflating its layout, and holds no other logic.
 */
package com.example.administrator.yszsapplication.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.yszsapplication.R;

public class ShoppingMallFragment extends Fragment{

    /**
     * 初始化控件
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view; container only supplies layout
        // parameters here.
        View view=inflater.inflate(R.layout.fragment_shopping_mall,container,false);
        return view;
    }

}
