/*
 * Binds the supplier detail activity's annotated fields to views and releases them again. The
 * constructor looks up each id under a root view, casts it to the field's type and assigns it
 * straight to the activity's package-visible field. unbind reverses this by nulling every field,
 * and it may run once per binding. Both constructors are marked for the UI thread, since they
 * touch views.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ModifySuppliersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its null value marks that the bindings are already
   * cleared.
   */
  private ModifySuppliersActivity target;

  @UiThread
  public ModifySuppliersActivity_ViewBinding(ModifySuppliersActivity target) {
    // With no root given, lookups search the whole window through its decor view, so every id in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySuppliersActivity_ViewBinding(ModifySuppliersActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", ImageView.class);
    target.ivSupplierModification = Utils.findRequiredViewAsType(source, R.id.iv_supplier_modification, "field 'ivSupplierModification'", ImageView.class);
    target.tvPapersNumber = Utils.findRequiredViewAsType(source, R.id.tv_papers_number, "field 'tvPapersNumber'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvLinkTel1 = Utils.findRequiredViewAsType(source, R.id.tv_link_tel1, "field 'tvLinkTel1'", TextView.class);
    target.tvLinkTel2 = Utils.findRequiredViewAsType(source, R.id.tv_link_tel2, "field 'tvLinkTel2'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.edCdzm = Utils.findRequiredViewAsType(source, R.id.ed_cdzm, "field 'edCdzm'", TextView.class);
    target.llGoodsWare1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_ware1, "field 'llGoodsWare1'", LinearLayout.class);
    target.ivBusinessLicense1 = Utils.findRequiredViewAsType(source, R.id.iv_business_license1, "field 'ivBusinessLicense1'", ImageView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvDetailedAddressxx = Utils.findRequiredViewAsType(source, R.id.tv_detailed_addressxx, "field 'tvDetailedAddressxx'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySuppliersActivity target = this.target;
    // A second unbind call is rejected here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the guard above even if the
    // fields were reassigned.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they can be collected
    // with the window.
    target.tvCommodityName = null;
    target.ivSupplierModification = null;
    target.tvPapersNumber = null;
    target.tvLinkMan = null;
    target.tvLinkTel1 = null;
    target.tvLinkTel2 = null;
    target.tvDetailedAddress = null;
    target.ivBusinessLicense = null;
    target.edCdzm = null;
    target.llGoodsWare1 = null;
    target.ivBusinessLicense1 = null;
    target.tvAuditStatus = null;
    target.tvOrgName = null;
    target.tvDetailedAddressxx = null;
    target.tvAddress = null;
  }
}
