/*
 * Fills the six @BindView fields of GoodsAddedCertificateActivity. The constructor looks up each
 * view by id under a root view, the window's decor view by default, and casts it to the field's
 * type, failing when the view is missing or of another type. unbind sets those same fields to null
 * and clears the stored target, so calling it twice throws IllegalStateException.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class GoodsAddedCertificateActivity_ViewBinding implements Unbinder {

    private GoodsAddedCertificateActivity target;

    @UiThread
    public GoodsAddedCertificateActivity_ViewBinding(GoodsAddedCertificateActivity target) {
        // The one-argument form searches the whole window, so the content view must already be set
        // when it runs.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public GoodsAddedCertificateActivity_ViewBinding(GoodsAddedCertificateActivity target, View source) {
       this.target = target;


        // The field name passed with each id appears in the failure message, so a layout missing
        // the view points straight at the field.
        target.edCertificatesId = Utils.findRequiredViewAsType(source, R.id.ed_certificates_id, "field 'edCertificatesId'", EditText.class);
        target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
        target.llTermOfValidity = Utils.findRequiredViewAsType(source, R.id.ll_term_of_validity, "field 'llTermOfValidity'", LinearLayout.class);
        target.rlCertificatesId = Utils.findRequiredViewAsType(source, R.id.rl_certificates_id, "field 'rlCertificatesId'", LinearLayout.class);
        target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
        target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        GoodsAddedCertificateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind fail at the null check above.
        this.target = null;

        target.edCertificatesId = null;
        target.tvTermOfValidity = null;
        target.llTermOfValidity = null;
        target.rlCertificatesId = null;
        target.btAdd = null;
        target.rvCommodityPictures = null;
    }
}
