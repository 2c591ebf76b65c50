/*
 * Populates the five bound views of ReleanceManageLocationActivity from a source view by id, and
 * nulls them again on unbind.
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

public class ReleanceManageLocationActivity_ViewBinding implements Unbinder {
  private ReleanceManageLocationActivity target;

  @UiThread
  public ReleanceManageLocationActivity_ViewBinding(ReleanceManageLocationActivity target) {
    // Without an explicit source, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleanceManageLocationActivity_ViewBinding(ReleanceManageLocationActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class; the quoted field name
    // identifies it in the failure message.
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.selectBrand = Utils.findRequiredViewAsType(source, R.id.select_brand, "field 'selectBrand'", TextView.class);
    target.org = Utils.findRequiredViewAsType(source, R.id.org, "field 'org'", TextView.class);
    target.selectOrg = Utils.findRequiredViewAsType(source, R.id.select_org, "field 'selectOrg'", TextView.class);
    target.relevance = Utils.findRequiredViewAsType(source, R.id.relevance, "field 'relevance'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleanceManageLocationActivity target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.brand = null;
    target.selectBrand = null;
    target.org = null;
    target.selectOrg = null;
    target.relevance = null;
  }
}
