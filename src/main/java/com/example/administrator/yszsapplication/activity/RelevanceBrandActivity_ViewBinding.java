/*
 * Binds RelevanceBrandActivity's two picker labels, relevance button, and brand and organisation
 * labels to its fields, and sets each back to null on unbind.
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

public class RelevanceBrandActivity_ViewBinding implements Unbinder {
  private RelevanceBrandActivity target;

  @UiThread
  public RelevanceBrandActivity_ViewBinding(RelevanceBrandActivity target) {
    // The decor view serves as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelevanceBrandActivity_ViewBinding(RelevanceBrandActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view is not the stated
    // type.
    target.selectBrand = Utils.findRequiredViewAsType(source, R.id.select_brand, "field 'selectBrand'", TextView.class);
    target.selectOrg = Utils.findRequiredViewAsType(source, R.id.select_org, "field 'selectOrg'", TextView.class);
    target.relevance = Utils.findRequiredViewAsType(source, R.id.relevance, "field 'relevance'", Button.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.org = Utils.findRequiredViewAsType(source, R.id.org, "field 'org'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevanceBrandActivity target = this.target;
    // Calling unbind twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBrand = null;
    target.selectOrg = null;
    target.relevance = null;
    target.brand = null;
    target.org = null;
  }
}
