/*
 * Connects the activity's four view fields to views found by id under a root view and clears them
 * on unbind. A missing view or a wrong type fails through Utils.findRequiredViewAsType, which is
 * given the field name for its message.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class UploadlicenseActivity_ViewBinding implements Unbinder {
    private UploadlicenseActivity target;

    @UiThread
    public UploadlicenseActivity_ViewBinding(UploadlicenseActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadlicenseActivity_ViewBinding(UploadlicenseActivity target, View source) {
        this.target = target;

        target.edCertificatesId = Utils.findRequiredViewAsType(source, R.id.ed_certificates_id, "field 'edCertificatesId'", EditText.class);
        target.rlCertificatesId = Utils.findRequiredViewAsType(source, R.id.rl_certificates_id, "field 'rlCertificatesId'", LinearLayout.class);
        target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
        target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadlicenseActivity target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edCertificatesId = null;
        target.rlCertificatesId = null;
        target.rvCommodityPictures = null;
        target.btAdd = null;
    }
}
