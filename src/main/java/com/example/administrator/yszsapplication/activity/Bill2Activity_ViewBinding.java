/*
 * Assigns Bill2Activity's three bound fields, the title and time TextViews and the ListView, from
 * the window decor view or a given root. It fails with an exception if an id is absent or has the
 * wrong type. unbind() nulls the fields and throws if the bindings were already cleared.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class Bill2Activity_ViewBinding implements Unbinder {
  private Bill2Activity target;

  @UiThread
  public Bill2Activity_ViewBinding(Bill2Activity target) {
    // Uses the whole window as the search root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bill2Activity_ViewBinding(Bill2Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lvBill = Utils.findRequiredViewAsType(source, R.id.lv_bill, "field 'lvBill'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bill2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind() hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.lvBill = null;
  }
}
