/*
 * Binds the ReleanceManagePlace screen's address, brand, brand-picker and relevance views to its
 * fields by looking up each id in a source view, and clears those fields again on unbind. The
 * one-argument constructor uses the window's decor view as that source, so the layout must already
 * be set when it runs.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ReleanceManagePlace_ViewBinding implements Unbinder {
  private ReleanceManagePlace target;

  @UiThread
  public ReleanceManagePlace_ViewBinding(ReleanceManagePlace target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleanceManagePlace_ViewBinding(ReleanceManagePlace target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the
    // message names the field.
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.selectBrand = Utils.findRequiredViewAsType(source, R.id.select_brand, "field 'selectBrand'", TextView.class);
    target.relevance = Utils.findRequiredViewAsType(source, R.id.relevance, "field 'relevance'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleanceManagePlace target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adress = null;
    target.brand = null;
    target.selectBrand = null;
    target.relevance = null;
  }
}
