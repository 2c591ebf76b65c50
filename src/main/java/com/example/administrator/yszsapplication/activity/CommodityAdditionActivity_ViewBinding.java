/*
 * Connects CommodityAdditionActivity's six bound fields, four radio buttons and the two radio
 * groups holding them, to views found under a source view, and clears all six on unbind. The
 * one-argument constructor searches the activity window's decor view, so the content view must be
 * set first. Every lookup is required and throws, naming the field, if an id is missing or its
 * view is of the wrong type.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class CommodityAdditionActivity_ViewBinding implements Unbinder {
  private CommodityAdditionActivity target;

  @UiThread
  public CommodityAdditionActivity_ViewBinding(CommodityAdditionActivity target) {
    // The decor view is the root of the whole window, so views from the inflated content layout
    // are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityAdditionActivity_ViewBinding(CommodityAdditionActivity target, View source) {
    this.target = target;

    target.rbCommoditySourceY = Utils.findRequiredViewAsType(source, R.id.rb_commodity_source_y, "field 'rbCommoditySourceY'", RadioButton.class);
    target.rbCommoditySourceN = Utils.findRequiredViewAsType(source, R.id.rb_commodity_source_n, "field 'rbCommoditySourceN'", RadioButton.class);
    target.rgCommoditySource = Utils.findRequiredViewAsType(source, R.id.rg_commodity_source, "field 'rgCommoditySource'", RadioGroup.class);
    target.rbPrePackagingY = Utils.findRequiredViewAsType(source, R.id.rb_pre_packaging_y, "field 'rbPrePackagingY'", RadioButton.class);
    target.rbPrePackagingN = Utils.findRequiredViewAsType(source, R.id.rb_pre_packaging_n, "field 'rbPrePackagingN'", RadioButton.class);
    target.rgPrePackaging = Utils.findRequiredViewAsType(source, R.id.rg_pre_packaging, "field 'rgPrePackaging'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdditionActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCommoditySourceY = null;
    target.rbCommoditySourceN = null;
    target.rgCommoditySource = null;
    target.rbPrePackagingY = null;
    target.rbPrePackagingN = null;
    target.rgPrePackaging = null;
  }
}
