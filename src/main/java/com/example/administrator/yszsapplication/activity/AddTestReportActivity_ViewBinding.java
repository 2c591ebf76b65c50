/*
 * Connects four views of the add-test-report screen to fields of the activity and later releases
 * them. One constructor finds the views under a given root view, and the other uses the activity
 * window's decor view as that root. unbind clears every field and may be called only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class AddTestReportActivity_ViewBinding implements Unbinder {
    private AddTestReportActivity target;

    @UiThread
    public AddTestReportActivity_ViewBinding(AddTestReportActivity target) {
        // Uses the whole window as the search root, so each id below must already be in the
        // activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTestReportActivity_ViewBinding(AddTestReportActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted field name
        // is used in the exception thrown when the view is absent.
        target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
        target.llTermOfValidity = Utils.findRequiredViewAsType(source, R.id.ll_term_of_validity, "field 'llTermOfValidity'", LinearLayout.class);
        target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
        target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTestReportActivity target = this.target;
        // The target is cleared before the fields, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTermOfValidity = null;
        target.llTermOfValidity = null;
        target.rvCommodityPictures = null;
        target.btAdd = null;
    }
}
