/*
 * Connects each view field of SupplierWarehousingActivity to its view in the layout by id, and
 * clears those fields again. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches under the given root. unbind works once: it drops the
 * target and nulls each field, and a second call throws.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class SupplierWarehousingActivity_ViewBinding implements Unbinder {
  private SupplierWarehousingActivity target;

  @UiThread
  public SupplierWarehousingActivity_ViewBinding(SupplierWarehousingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierWarehousingActivity_ViewBinding(SupplierWarehousingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.rbAwaitingTrial = Utils.findRequiredViewAsType(source, R.id.rb_awaiting_trial, "field 'rbAwaitingTrial'", RadioButton.class);
    target.rbOnSale = Utils.findRequiredViewAsType(source, R.id.rb_on_sale, "field 'rbOnSale'", RadioButton.class);
    target.rgCommodity = Utils.findRequiredViewAsType(source, R.id.rg_commodity, "field 'rgCommodity'", RadioGroup.class);
    target.rlSupplierSelection = Utils.findRequiredViewAsType(source, R.id.rl_supplier_selection, "field 'rlSupplierSelection'", RelativeLayout.class);
    target.tvSupplierSelection = Utils.findRequiredViewAsType(source, R.id.tv_supplier_selection, "field 'tvSupplierSelection'", TextView.class);
    target.edLinkMan = Utils.findRequiredViewAsType(source, R.id.ed_link_man, "field 'edLinkMan'", EditText.class);
    target.edLinkTel1 = Utils.findRequiredViewAsType(source, R.id.ed_link_tel1, "field 'edLinkTel1'", EditText.class);
    target.tvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'", TextView.class);
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierWarehousingActivity target = this.target;
    // Only one unbind is allowed; the target reference is the marker that binding is still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the target and its views are no longer reachable from this
    // object.
    this.target = null;

    target.rbAwaitingTrial = null;
    target.rbOnSale = null;
    target.rgCommodity = null;
    target.rlSupplierSelection = null;
    target.tvSupplierSelection = null;
    target.edLinkMan = null;
    target.edLinkTel1 = null;
    target.tvPurchaseTime = null;
    target.rvCommodityPictures = null;
    target.btAdd = null;
  }
}
