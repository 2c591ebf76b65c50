/*
 * Holds one text value and shows it as a short toast when the view is created over a static
 * layout. The value is carried in the arguments bundle, so it is still there when the system
 * re-creates the fragment through the empty constructor.
 */
package com.example.administrator.yszsapplication.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.administrator.yszsapplication.R;

@SuppressLint("ValidFragment")
public class CommodityParameterFragment extends Fragment {
    private String content;
    public CommodityParameterFragment() {
    }

    @SuppressLint("ValidFragment")
    public CommodityParameterFragment(String content) {
        this.content=content;
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value back from the arguments instead of the field; this needs arguments to
        // have been set, as the one-argument constructor does.
        content = getArguments().getString("content");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_parameter, container, false);
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();


        return view;
    }
}
