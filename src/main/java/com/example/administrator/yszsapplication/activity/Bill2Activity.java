/*
 * Lists placeholder rows in a ListView under a title bar. initDate() first fills mDatas with entry
 * copies of one string, and then initListenIn() attaches an adapter that shows each string in its
 * row's tv_title.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Bill2Activity extends TopBarBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_bill)
    ListView lvBill;

    /**
     * Number of placeholder rows initDate() adds: 10 gives ten rows, 0 an empty list.
     */
    int entry = 10;


    private List<String> mDatas = new ArrayList<>();

    @Override
    protected int getConentView() {
        return R.layout.activity_bill2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("功能暂未开放", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate(entry);
        initListenIn();
    }

    private void initListenIn() {
        lvBill.setAdapter(new CommonAdapter(this, mDatas, R.layout.item_bill) {

            @Override
            public void convert(ViewHolder viewHolder, Object o, int i) {
                // i indexes mDatas directly; tv_title here is the view inside the row layout, not
                // the activity's tvTitle field.
                viewHolder.setText(R.id.tv_title, (String) mDatas.get(i));
            }
        });
    }

    private void initDate(int i) {
        for (int x = 0; x < i; x++) {
            mDatas.add("我觉得我是最帅的");
        }
    }

    private void initView() {

    }
}
