/*
 * Binds and clears OverseasAddressActivity's single list field, lvAddressList, found by id under a
 * root view.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class OverseasAddressActivity_ViewBinding implements Unbinder {
  private OverseasAddressActivity target;

  @UiThread
  public OverseasAddressActivity_ViewBinding(OverseasAddressActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverseasAddressActivity_ViewBinding(OverseasAddressActivity target, View source) {
    this.target = target;

    // Throws if the list id is missing or the view is not a ListView.
    target.lvAddressList = Utils.findRequiredViewAsType(source, R.id.lv_address_list, "field 'lvAddressList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasAddressActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddressList = null;
  }
}
