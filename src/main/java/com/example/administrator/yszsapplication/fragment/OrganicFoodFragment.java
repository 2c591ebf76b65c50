/*
 * Shows a fixed layout for organic food certification and holds an optional text given at
 * construction.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.yszsapplication.R;

/**
 *有机食品认证
 */
@SuppressLint("ValidFragment")
public class OrganicFoodFragment extends Fragment {
    /**
     * This is null when the system re-creates the fragment through the no-argument constructor,
     * because constructor arguments are not kept across re-creation.
     */
    private final  String content;
    /**
     * No-argument constructor used when the system re-creates the fragment.
     */
    public OrganicFoodFragment() {
        this.content=null;
    }

    @SuppressLint("ValidFragment")
    public OrganicFoodFragment(String c) {
        this.content=c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework attaches the view later, so attachToRoot is false.
        return inflater.inflate(R.layout.fragment_organic_food, container, false);
    }
}
