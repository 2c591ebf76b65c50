/*
 * Presents a list of SpecificationBean.GoodsunitBean entries in the dialog_grade_name layout,
 * reports the tapped entry to a MySelectCategory callback and then closes. The constructor only
 * stores the activity, the callback and the list. onCreate inflates the layout, initView finds the
 * ListViewForScrollView, and initEvent binds a StocAdapter to it and installs the click handler.
 * setWindowAlpa fades the activity's window independently of the list.
 */
package com.example.administrator.yszsapplication.dialog;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.example.administrator.yszsapplication.Bean.SpecificationBean;
import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.adapter.StocAdapter;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;

import java.util.List;

public class StockDialog extends Dialog {



    private ListViewForScrollView lv_dialog_zjjx;
    private final MySelectCategory regionCategory;
    private final FragmentActivity activity;
    /**
     * The same list backs both the adapter and the click lookup, so a list-view position indexes
     * it directly. The constructor stores the reference it was given.
     */
    private final List<SpecificationBean.GoodsunitBean> data;

    public StockDialog(FragmentActivity activity, MySelectCategory category,
                       List<SpecificationBean.GoodsunitBean> data) {
        super(activity, R.style.MyDialog);
        this.regionCategory = category;
        this.activity = activity;
        this.data = data;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grade_name);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    private void initEvent() {

        final StocAdapter adapter = new StocAdapter(data, activity);
        lv_dialog_zjjx.setAdapter(adapter);

        lv_dialog_zjjx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The unit's codeName is read outside the try, so a failure here is not caught by
                // the fallback below.
                String codeName = data.get(position).getCodeName();

                // Any exception while reading the first spec's codeName, such as a null or empty
                // goodsspec list, makes the second argument an empty string. For example, a unit
                // whose goodsspec is empty reports (codeName, "").
                try{
                 String   codeName1 = data.get(position).getGoodsspec().get(0).getCodeName();

                    regionCategory.regionCategory(codeName, codeName1);
                }catch (Exception e){
                    regionCategory.regionCategory(codeName, "");

                }

                // Dismissal follows the callback, so the callback runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }

    private void initView() {

        lv_dialog_zjjx = (ListViewForScrollView) findViewById(R.id.lv_dialog_zjjx);

    }

    public interface MySelectCategory {
        void regionCategory(String goodunit, String goodspec);
    }
        /**
         * visible=true takes the activity window's alpha from 1 to 0.5 over 400 ms, and false
         * takes it from 0.5 to 1. Each frame reapplies the window attributes, and below API 11 the
         * method does nothing.
         */
        public void setWindowAlpa(boolean visible) {

        if (Build.VERSION.SDK_INT < 11)
            return;
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator valueAnimator;
        if (visible) {
            valueAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        }
        //设置透明度改变的时间间隔
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                lp.alpha = f;
                window.setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

}
