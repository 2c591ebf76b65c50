/*
 * Connects ClearReleanceBrandActivity's four bound view fields to views found under a source view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the source, so the content view must already be set when it runs. Every lookup is
 * required: a missing id or a view of another type makes findRequiredViewAsType throw, naming the
 * field in its message.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ClearReleanceBrandActivity_ViewBinding implements Unbinder {
  private ClearReleanceBrandActivity target;

  @UiThread
  public ClearReleanceBrandActivity_ViewBinding(ClearReleanceBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearReleanceBrandActivity_ViewBinding(ClearReleanceBrandActivity target, View source) {
    this.target = target;

    target.tvClearRelance = Utils.findRequiredViewAsType(source, R.id.tv_clear_relance, "field 'tvClearRelance'", TextView.class);
    target.tvAddNewReleance = Utils.findRequiredViewAsType(source, R.id.tv_add_new_releance, "field 'tvAddNewReleance'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearReleanceBrandActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearRelance = null;
    target.tvAddNewReleance = null;
    target.tvBrand = null;
    target.llBrand = null;
  }
}
