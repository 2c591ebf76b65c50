/*
 * Connects the tab screen's two radio buttons, their group and the ViewPager to the activity's
 * fields, and clears them on unbind. The one-argument constructor searches from the window's decor
 * view, and each lookup fails if the id is absent or the view has another type. After unbind the
 * activity's fields are null, so its listeners must not touch them afterwards.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ApplicationForCertificationActivity_ViewBinding implements Unbinder {
  private ApplicationForCertificationActivity target;

  @UiThread
  public ApplicationForCertificationActivity_ViewBinding(ApplicationForCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationForCertificationActivity_ViewBinding(ApplicationForCertificationActivity target, View source) {
    this.target = target;

    target.rbAwaitingTrial = Utils.findRequiredViewAsType(source, R.id.rb_awaiting_trial, "field 'rbAwaitingTrial'", RadioButton.class);
    target.rbOnSale = Utils.findRequiredViewAsType(source, R.id.rb_on_sale, "field 'rbOnSale'", RadioButton.class);
    target.rgCommodity = Utils.findRequiredViewAsType(source, R.id.rg_commodity, "field 'rgCommodity'", RadioGroup.class);
    target.vpMianViewpager = Utils.findRequiredViewAsType(source, R.id.vp_mian_viewpager, "field 'vpMianViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationForCertificationActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAwaitingTrial = null;
    target.rbOnSale = null;
    target.rgCommodity = null;
    target.vpMianViewpager = null;
  }
}
