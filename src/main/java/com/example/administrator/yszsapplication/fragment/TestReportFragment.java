/*
 * Displays test-report information by inflating a fixed layout. The report text given to the
 * one-argument constructor is stored in a final field, and the no-argument constructor sets that
 * field to null.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.yszsapplication.R;

/**
 * 测试报告信息
 */
@SuppressLint("ValidFragment")
public class TestReportFragment extends Fragment {

    /**
     * Final, so it is set once per instance; it is null for any instance made by the no-argument
     * constructor.
     */
    private final String content;

    /**
     * No-argument constructor used when the system re-creates the fragment.
     */
    public TestReportFragment(){
        this.content=null;
    }

    /**
     * This constructor takes the report text.
     */
    @SuppressLint("ValidFragment")
    public TestReportFragment(String content){
        this.content=content;
    }


    /**
     * 初始化加载所有控件
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached, and the fragment manager adds it to container.
        View view=inflater.inflate(R.layout.fragment_test_report,container,false);
        return view;
    }

}
