/*
 * Connects ClearReleancePlaceActivity's four bound view fields to views found under a source view,
 * and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must be in place first. Every lookup is required:
 * findRequiredViewAsType throws if an id is missing or its view has another type, naming the field
 * in the message.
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

public class ClearReleancePlaceActivity_ViewBinding implements Unbinder {
  private ClearReleancePlaceActivity target;

  @UiThread
  public ClearReleancePlaceActivity_ViewBinding(ClearReleancePlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearReleancePlaceActivity_ViewBinding(ClearReleancePlaceActivity target, View source) {
    this.target = target;

    target.tvClearRelance = Utils.findRequiredViewAsType(source, R.id.tv_clear_relance, "field 'tvClearRelance'", TextView.class);
    target.tvAddNewReleance = Utils.findRequiredViewAsType(source, R.id.tv_add_new_releance, "field 'tvAddNewReleance'", TextView.class);
    target.tvPlance = Utils.findRequiredViewAsType(source, R.id.tv_plance, "field 'tvPlance'", TextView.class);
    target.llPlance = Utils.findRequiredViewAsType(source, R.id.ll_plance, "field 'llPlance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearReleancePlaceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearRelance = null;
    target.tvAddNewReleance = null;
    target.tvPlance = null;
    target.llPlance = null;
  }
}
