/*
 * ButterKnife view binding for LicenseManagementActivity. The constructor finds the head image,
 * name text, license image and list view by id in a source view and assigns them to the activity's
 * fields. unbind clears them and forbids a second call.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class LicenseManagementActivity_ViewBinding implements Unbinder {
  private LicenseManagementActivity target;

  @UiThread
  public LicenseManagementActivity_ViewBinding(LicenseManagementActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseManagementActivity_ViewBinding(LicenseManagementActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, naming the quoted field in the
    // error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.lvLicenseManagement = Utils.findRequiredViewAsType(source, R.id.lv_license_management, "field 'lvLicenseManagement'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseManagementActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPersonalData = null;
    target.ivBusinessLicense = null;
    target.lvLicenseManagement = null;
  }
}
