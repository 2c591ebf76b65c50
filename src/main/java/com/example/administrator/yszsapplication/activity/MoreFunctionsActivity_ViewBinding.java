/*
 * Binds the four menu rows of the more-functions activity and clears them again. The constructor
 * looks up each id under a root view and assigns it to the matching activity field. unbind nulls
 * those fields and is allowed only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class MoreFunctionsActivity_ViewBinding implements Unbinder {
  private MoreFunctionsActivity target;

  @UiThread
  public MoreFunctionsActivity_ViewBinding(MoreFunctionsActivity target) {
    // With no root given, it searches the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFunctionsActivity_ViewBinding(MoreFunctionsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a LinearLayout, so layout mismatches fail
    // at bind time.
    target.llVehiclemanagement = Utils.findRequiredViewAsType(source, R.id.ll_vehiclemanagement, "field 'llVehiclemanagement'", LinearLayout.class);
    target.llPurchaseale = Utils.findRequiredViewAsType(source, R.id.ll_purchaseale, "field 'llPurchaseale'", LinearLayout.class);
    target.llApplicationForCertification = Utils.findRequiredViewAsType(source, R.id.ll_application_for_certification, "field 'llApplicationForCertification'", LinearLayout.class);
    target.llCommodityCertificate = Utils.findRequiredViewAsType(source, R.id.ll_commodity_certificate, "field 'llCommodityCertificate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionsActivity target = this.target;
    // A repeat unbind is rejected, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the row fields releases the views held by the activity.
    target.llVehiclemanagement = null;
    target.llPurchaseale = null;
    target.llApplicationForCertification = null;
    target.llCommodityCertificate = null;
  }
}
