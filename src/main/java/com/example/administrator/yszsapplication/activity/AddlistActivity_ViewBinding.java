/*
 * Attaches AddlistActivity's address ListView, found under the window's decor view unless another
 * root is given, and detaches it again on unbind.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class AddlistActivity_ViewBinding implements Unbinder {
  private AddlistActivity target;

  @UiThread
  public AddlistActivity_ViewBinding(AddlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddlistActivity_ViewBinding(AddlistActivity target, View source) {
    this.target = target;

    target.lvAddressList = Utils.findRequiredViewAsType(source, R.id.lv_address_list, "field 'lvAddressList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddlistActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddressList = null;
  }
}
