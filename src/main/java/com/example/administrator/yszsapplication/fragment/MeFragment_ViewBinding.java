/*
 * Connects MeFragment's view fields to the views of a layout, then clears them. The constructor
 * looks up each view by its resource id and assigns it to the matching field, and unbind sets the
 * same fields back to null. The constructor must run once on the UI thread with the inflated root
 * before the fragment uses the fields, and unbind may run only once after that.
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

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not in source or the
    // view is not of the given class, so a layout change shows up here rather than as a later null
    // field.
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
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a second unbind call finds null above and throws instead
    // of passing silently.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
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
    target.tvPersonalData = null;
    target.ivHead = null;
  }
}
