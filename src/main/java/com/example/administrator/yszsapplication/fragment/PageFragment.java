/*
 * Shows one page of the welcome guide; the page's layout, its position and the page count come
 * from the fragment arguments. Only the last page wires its confirm button. That button stores a
 * Bootpage flag and opens the main screen or the login screen, depending on the saved login state.
 */
package com.example.administrator.yszsapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.yszsapplication.PersonMainActivity;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

/**
 * 欢迎引导页*/
public class PageFragment extends Fragment {

    private View rootView;
    private boolean loginstate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must have been set with index, layoutId and count; without them the bundle
        // is null and the reads below fail.
        Bundle bundle = getArguments();
        // 从setArguments（）里获取保存的值
        loginstate = (boolean) SharedPreferencesUtils.getParam(getActivity(), "LOGINSTATE", false);
        int index = bundle.getInt("index");
        int layoutId = bundle.getInt("layoutId");
        int count = bundle.getInt("count");

        // The layout is inflated with no parent, so the root layout parameters from the layout
        // file are not applied.
        rootView = inflater.inflate(layoutId, null);
        // The index is zero-based: with a count of 3, only the page at index 2 gets the button
        // listener, and earlier pages need not contain the button.
        if (index == count - 1) {
            rootView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before navigating, so it is saved whichever screen opens
                    // next.
                    SharedPreferencesUtils.setParam(getActivity(), "Bootpage", "1");
                    if (loginstate) {
                        Intent i = new Intent(getActivity(), PersonMainActivity.class);
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        Intent j = new Intent(getActivity(), LoginActivity.class);
                        startActivity(j);
                        getActivity().finish();
                    }
                }
            });
        }
        return rootView;
    }
}
