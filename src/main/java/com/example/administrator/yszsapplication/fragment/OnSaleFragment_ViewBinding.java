/*
 * Points OnSaleFragment's list field at the view with the matching id in the inflated layout, and
 * clears it again on unbind.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class OnSaleFragment_ViewBinding implements Unbinder {
  private OnSaleFragment target;

  @UiThread
  public OnSaleFragment_ViewBinding(OnSaleFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id, or with another view type under it,
    // fails here.
    target.lvCommodity = Utils.findRequiredViewAsType(source, R.id.lv_commodity, "field 'lvCommodity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSaleFragment target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCommodity = null;
  }
}
