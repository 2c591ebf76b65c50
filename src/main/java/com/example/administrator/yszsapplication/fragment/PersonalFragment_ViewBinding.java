/*
 * Connects the supplier list and the add-supplier prompt in the PersonalFragment layout to the
 * fragment's fields. unbind sets both fields to null and clears the target, and a second call
 * throws IllegalStateException.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Both ids must exist in the layout with matching view types, or the lookup throws an error
    // naming the field.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.llAddSupplier = Utils.findRequiredViewAsType(source, R.id.ll_add_supplier, "field 'llAddSupplier'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.llAddSupplier = null;
  }
}
