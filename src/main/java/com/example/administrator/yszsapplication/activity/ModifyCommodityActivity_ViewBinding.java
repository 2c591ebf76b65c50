/*
 * Binds the views of ModifyCommodityActivity to its annotated fields by resource id, and clears
 * them again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view. unbind nulls the same eleven fields and may be
 * called only once per binder.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class ModifyCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private ModifyCommodityActivity target;

  @UiThread
  public ModifyCommodityActivity_ViewBinding(ModifyCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCommodityActivity_ViewBinding(ModifyCommodityActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class, so a layout change must keep all eleven ids and their types.
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    target.lvModifyingCommodityManagement = Utils.findRequiredViewAsType(source, R.id.lv_modifying_commodity_management, "field 'lvModifyingCommodityManagement'", ListViewForScrollView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlSupplier = Utils.findRequiredViewAsType(source, R.id.rl_supplier, "field 'rlSupplier'", RelativeLayout.class);
    target.tvSupplierClassification1 = Utils.findRequiredViewAsType(source, R.id.tv_supplier_classification1, "field 'tvSupplierClassification1'", TextView.class);
    target.tvSupplierClassification2 = Utils.findRequiredViewAsType(source, R.id.tv_supplier_classification2, "field 'tvSupplierClassification2'", TextView.class);
    target.tvSupplierClassification3 = Utils.findRequiredViewAsType(source, R.id.tv_supplier_classification3, "field 'tvSupplierClassification3'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", EditText.class);
    target.spinnerTimeUnit = Utils.findRequiredViewAsType(source, R.id.spinner_time_unit, "field 'spinnerTimeUnit'", NiceSpinner.class);
    target.edValidTime = Utils.findRequiredViewAsType(source, R.id.ed_valid_time, "field 'edValidTime'", EditText.class);
    target.rlQualityGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.rl_quality_guarantee_period, "field 'rlQualityGuaranteePeriod'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyCommodityActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder keeps no reference to the activity.
    this.target = null;

    target.rvCommodityPictures = null;
    target.lvModifyingCommodityManagement = null;
    target.tvAddress = null;
    target.rlSupplier = null;
    target.tvSupplierClassification1 = null;
    target.tvSupplierClassification2 = null;
    target.tvSupplierClassification3 = null;
    target.tvSupplierName = null;
    target.spinnerTimeUnit = null;
    target.edValidTime = null;
    target.rlQualityGuaranteePeriod = null;
  }
}
