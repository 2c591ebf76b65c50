/*
 * Binds MyApplicationFragment's list, refresh view and empty-state layout from the inflated root.
 * unbind nulls these fields again, and the fragment's delayed and network callbacks test srl for
 * null to stop early.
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

public class MyApplicationFragment_ViewBinding implements Unbinder {
  private MyApplicationFragment target;

  @UiThread
  public MyApplicationFragment_ViewBinding(MyApplicationFragment target, View source) {
    this.target = target;

    target.lvCommodity = Utils.findRequiredViewAsType(source, R.id.lv_commodity, "field 'lvCommodity'", ListView.class);
    // Must resolve as the custom SwipeRefreshView, because the fragment calls its load-more
    // methods.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplicationFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCommodity = null;
    target.srl = null;
    target.llNull = null;
  }
}
