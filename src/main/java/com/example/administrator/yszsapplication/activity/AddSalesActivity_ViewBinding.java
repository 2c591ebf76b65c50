/*
 * Fills the bound view fields of AddSalesActivity from a view hierarchy and clears them again.
 * Each id is looked up in the source view and cast to its field's type, and unbind nulls every
 * field and detaches the target so a second call is rejected.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class AddSalesActivity_ViewBinding implements Unbinder {
  private AddSalesActivity target;

  @UiThread
  public AddSalesActivity_ViewBinding(AddSalesActivity target) {
    // With no source given, the lookups search the activity's whole window starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSalesActivity_ViewBinding(AddSalesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.lvMerchandiseSold = Utils.findRequiredViewAsType(source, R.id.lv_merchandise_sold, "field 'lvMerchandiseSold'", ListView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rbOnCredit = Utils.findRequiredViewAsType(source, R.id.rb_on_credit, "field 'rbOnCredit'", RadioButton.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_payment_method, "field 'rgPaymentMethod'", RadioGroup.class);
    target.tvAggregatePrice = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_price, "field 'tvAggregatePrice'", TextView.class);
    target.rbIsDeliveryY = Utils.findRequiredViewAsType(source, R.id.rb_is_delivery_y, "field 'rbIsDeliveryY'", RadioButton.class);
    target.rbIsDeliveryN = Utils.findRequiredViewAsType(source, R.id.rb_is_delivery_n, "field 'rbIsDeliveryN'", RadioButton.class);
    target.rgIsDelivery = Utils.findRequiredViewAsType(source, R.id.rg_is_delivery, "field 'rgIsDelivery'", RadioGroup.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.rlSelectLicensePlate = Utils.findRequiredViewAsType(source, R.id.rl_select_license_plate, "field 'rlSelectLicensePlate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSalesActivity target = this.target;
    // A second unbind throws here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMerchandiseSold = null;
    target.tvValidityTime = null;
    target.rbCash = null;
    target.rbOnCredit = null;
    target.rgPaymentMethod = null;
    target.tvAggregatePrice = null;
    target.rbIsDeliveryY = null;
    target.rbIsDeliveryN = null;
    target.rgIsDelivery = null;
    target.tvCarnumber = null;
    target.rlSelectLicensePlate = null;
  }
}
