/*
 * Looks up the personal-center views of a ShopPersonalCenterFragment in an inflated layout and
 * stores each one in a field of that fragment. unbind later nulls those fields. The constructor
 * must run on the UI thread with a view tree that contains every listed ID. unbind is called once,
 * when the view goes away, and drops both the fragment and its view references.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class ShopPersonalCenterFragment_ViewBinding implements Unbinder {
  private ShopPersonalCenterFragment target;

  @UiThread
  public ShopPersonalCenterFragment_ViewBinding(ShopPersonalCenterFragment target, View source) {
    // Kept so unbind can reach the same fragment; once this field is null, the bindings count as
    // cleared.
    this.target = target;

    // Each lookup needs its ID to exist in source and the view to be of the named class. Otherwise
    // it throws an exception whose message uses the quoted field description, so binding fails at
    // once instead of leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TextView.class);
    target.rlPersonalData = Utils.findRequiredViewAsType(source, R.id.rl_personal_data, "field 'rlPersonalData'", RelativeLayout.class);
    target.llShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'llShoppingCart'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llResetPassword = Utils.findRequiredViewAsType(source, R.id.ll_reset_password, "field 'llResetPassword'", LinearLayout.class);
    target.llReceivingAddress = Utils.findRequiredViewAsType(source, R.id.ll_receiving_address, "field 'llReceivingAddress'", LinearLayout.class);
    target.llMyEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_my_evaluation, "field 'llMyEvaluation'", LinearLayout.class);
    target.llSetUp = Utils.findRequiredViewAsType(source, R.id.ll_set_up, "field 'llSetUp'", LinearLayout.class);
    target.llAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
    target.llHelpCenter = Utils.findRequiredViewAsType(source, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    target.llMoreFunctions = Utils.findRequiredViewAsType(source, R.id.ll_more_functions, "field 'llMoreFunctions'", LinearLayout.class);
    target.llIvRectificationRecord = Utils.findRequiredViewAsType(source, R.id.ll_iv_rectification_record, "field 'llIvRectificationRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPersonalCenterFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the old view tree reachable after its
    // views are destroyed; fragment code that runs later sees null views.
    target.ivHead = null;
    target.tvPersonalData = null;
    target.rlPersonalData = null;
    target.llShoppingCart = null;
    target.llCard = null;
    target.llBill = null;
    target.llCollection = null;
    target.llResetPassword = null;
    target.llReceivingAddress = null;
    target.llMyEvaluation = null;
    target.llSetUp = null;
    target.llAfterSale = null;
    target.llHelpCenter = null;
    target.llMoreFunctions = null;
    target.llIvRectificationRecord = null;
  }
}
