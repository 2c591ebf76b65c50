/*
 * Binds the agreement screen's checkbox and next button into CreatShopAgreementActivity's fields
 * and nulls them on unbind. The one-argument constructor searches the activity's window decor
 * view.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class CreatShopAgreementActivity_ViewBinding implements Unbinder {
  private CreatShopAgreementActivity target;

  @UiThread
  public CreatShopAgreementActivity_ViewBinding(CreatShopAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatShopAgreementActivity_ViewBinding(CreatShopAgreementActivity target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // tv_next must be a Button in the layout to match the field type; a missing id or a view of
    // another type fails here.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatShopAgreementActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvNext = null;
  }
}
