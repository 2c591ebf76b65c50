/*
 * Lists SpecificationBean.GoodsstoreBean storage entries through a StoragAdapter in the
 * dialog_grade_name layout. It hands the tapped entry's codeName to a MySelectCategory callback
 * and then dismisses. onCreate fixes the order: inflate, find the ListViewForScrollView in
 * initView, then bind the adapter and click handler in initEvent, which needs the view found
 * first. setWindowAlpa separately fades the owning activity's window.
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
import com.example.administrator.yszsapplication.adapter.StoragAdapter;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;

import java.util.List;

public class StorageConditionsDialog extends Dialog {



    private ListViewForScrollView lv_dialog_zjjx;
    private final MySelectCategory regionCategory;
    private final FragmentActivity activity;
    /**
     * Indexed by the list view's click position, so it must be the same list the adapter was built
     * from, which initEvent ensures.
     */
    private final List<SpecificationBean.GoodsstoreBean> data;

    public StorageConditionsDialog(FragmentActivity activity, MySelectCategory category,
                                   List<SpecificationBean.GoodsstoreBean> listData) {
        super(activity, R.style.MyDialog);
        this.regionCategory = category;
        this.activity = activity;
        this.data = listData;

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

        final StoragAdapter adapter = new StoragAdapter(data, activity);
        lv_dialog_zjjx.setAdapter(adapter);

        lv_dialog_zjjx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the store entry's codeName is reported, with no fallback. The category
                // passed to the constructor must be non-null, since it is called here without a
                // check.
                String codeName = data.get(position).getCodeName();

                regionCategory.regionCategory(codeName);
                // Dismissal comes after the callback, so the dialog is still showing while the
                // callback runs.
                dismiss();
            }
        });
    }

    private void initView() {

        lv_dialog_zjjx = (ListViewForScrollView) findViewById(R.id.lv_dialog_zjjx);

    }

    public interface MySelectCategory {
        void regionCategory(String conditionarea);
    }
        /**
         * visible=true fades the activity window's alpha from 1 to 0.5 over 400 ms, and false
         * reverses it. Each animation frame reapplies the window attributes, and API levels below
         * 11 return at once.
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
