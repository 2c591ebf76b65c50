/*
 * Shows a three-column grid of images, each loaded with Picasso from a fixed list of eight
 * addresses. A tap or a long press on a cell shows a toast carrying the cell's position. init
 * binds the views first, then sets the title and back button, and runs initView(), initDate() and
 * initListenIn() in that order. Only initListenIn() has a body, so all list setup and listeners
 * live there.
 */
package com.example.administrator.yszsapplication.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.base.TopBarBaseActivity;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BatchCertificationActivity extends TopBarBaseActivity {
@BindView(R.id.recyc)
    RecyclerView recyclerView;
    @Override
    protected int getConentView() {
        return R.layout.activity_batch_certification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills recyclerView, which initListenIn() dereferences, so binding must come first.
        ButterKnife.bind(this);

        setTitle("批次证明", "#000000", R.color.white);
        setTitleBack(true);
        initView();
        initDate();
        initListenIn();
    }

    private void initListenIn() {
        // Eight entries, so the adapter makes eight cells, laid out in three rows of three, three
        // and two.
        List<String> mDatas = new ArrayList<>();
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        mDatas.add("http://imgs.ebrun.com/resources/2016_03/2016_03_25/201603259771458878793312_origin.jpg");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CommonAdapter commonAdapter = new CommonAdapter<String>(this, mDatas, R.layout.item_batch_certification) {
            @Override
            public void convert(ViewHolder holder, String item) {
                // item_iv is looked up inside the cell's own view, not the activity layout.
                ImageView iv = (ImageView) holder.itemView.findViewById(R.id.item_iv);
                Picasso.with(BatchCertificationActivity.this)
                        .load(mDatas.get(0))
                        .into(iv);

            }
        };
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

                // position is the cell's adapter index, 0 to 7 for this list.
                Toast.makeText(BatchCertificationActivity.this, "点击" + position, Toast.LENGTH_SHORT).show();

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                Toast.makeText(BatchCertificationActivity.this, "长按" + position, Toast.LENGTH_SHORT).show();
                // Returning true reports the long press as handled.
                return true;
            }
        });

    }

    private void initDate() {

    }

    private void initView() {

    }
}
