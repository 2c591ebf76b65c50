/*
 * Assigns the fragment's list, refresh view and empty placeholder from the inflated layout by id,
 * and clears all three on unbind.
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
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class SalesManagementFragment_ViewBinding implements Unbinder {
  private SalesManagementFragment target;

  @UiThread
  public SalesManagementFragment_ViewBinding(SalesManagementFragment target, View source) {
    this.target = target;

    // Throws if a required view is missing or of the wrong type, with the field name in the
    // message.
    target.lvCommodity = Utils.findRequiredViewAsType(source, R.id.lv_commodity, "field 'lvCommodity'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManagementFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCommodity = null;
    target.srl = null;
    target.llNull = null;
  }
}
