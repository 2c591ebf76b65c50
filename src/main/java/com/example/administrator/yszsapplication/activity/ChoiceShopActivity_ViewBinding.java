/*
 * Finds the list view and the refresh view by id in the activity's window or in a given root view,
 * and stores them in ChoiceShopActivity's fields; unbind clears those fields again.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class ChoiceShopActivity_ViewBinding implements Unbinder {
  private ChoiceShopActivity target;

  @UiThread
  public ChoiceShopActivity_ViewBinding(ChoiceShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceShopActivity_ViewBinding(ChoiceShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type, and the quoted
    // field name appears in that error.
    target.lvStop = Utils.findRequiredViewAsType(source, R.id.lv_stop, "field 'lvStop'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceShopActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStop = null;
    target.srl = null;
  }
}
