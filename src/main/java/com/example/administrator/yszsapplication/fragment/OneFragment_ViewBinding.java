/*
 * Fills OneFragment's five view fields from the inflated layout by id and type, and sets them back
 * to null on unbind.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  @UiThread
  public OneFragment_ViewBinding(OneFragment target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds another view type
    // there, fails during binding rather than on first use.
    target.demoSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.demo_swiperefreshlayout, "field 'demoSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.onefragmentRecy = Utils.findRequiredViewAsType(source, R.id.onefragment_recy, "field 'onefragmentRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws instead of running
    // twice. onDestroyView must therefore call it once per bind.
    this.target = null;

    target.demoSwiperefreshlayout = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivSearch = null;
    target.onefragmentRecy = null;
  }
}
