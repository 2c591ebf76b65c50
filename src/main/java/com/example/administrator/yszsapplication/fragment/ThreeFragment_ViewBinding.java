/*
 * Finds ThreeFragment's date-filter, search and list views in its inflated layout, assigns them to
 * the fragment's fields, and nulls them again on unbind. Each lookup throws if its ID is absent or
 * the view is of another type.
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

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.twofragmentRecy = Utils.findRequiredViewAsType(source, R.id.twofragment_recy, "field 'twofragmentRecy'", RecyclerView.class);
    target.demoSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.demo_swiperefreshlayout, "field 'demoSwiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ThreeFragment's delayed refresh callback checks demoSwiperefreshlayout for null to tell that
    // the view is gone.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivSearch = null;
    target.twofragmentRecy = null;
    target.demoSwiperefreshlayout = null;
  }
}
