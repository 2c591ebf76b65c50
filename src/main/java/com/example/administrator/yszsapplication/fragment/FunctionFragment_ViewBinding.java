/*
 * Created by ButterKnife.bind in FunctionFragment.onCreateView, this class looks up the fragment's
 * two radio buttons, radio group, pager and two icons in the inflated layout and stores them in
 * its fields. onDestroyView later calls unbind to null them. A missing id or a view of another
 * class makes the constructor throw, so initListenIn never runs against absent views.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ControlScrollViewPager;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.rbAwaitingTrial = Utils.findRequiredViewAsType(source, R.id.rb_awaiting_trial, "field 'rbAwaitingTrial'", RadioButton.class);
    target.rbOnSale = Utils.findRequiredViewAsType(source, R.id.rb_on_sale, "field 'rbOnSale'", RadioButton.class);
    target.rgCommodity = Utils.findRequiredViewAsType(source, R.id.rg_commodity, "field 'rgCommodity'", RadioGroup.class);
    // The pager view must be a ControlScrollViewPager, the type FunctionFragment declares for
    // vpMianViewpager.
    target.vpMianViewpager = Utils.findRequiredViewAsType(source, R.id.vp_mian_viewpager, "field 'vpMianViewpager'", ControlScrollViewPager.class);
    target.ivAddSupplier = Utils.findRequiredViewAsType(source, R.id.iv_add_supplier, "field 'ivAddSupplier'", ImageView.class);
    target.ivSearchSupplier = Utils.findRequiredViewAsType(source, R.id.iv_search_supplier, "field 'ivSearchSupplier'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // Nulling target before clearing makes this binding single-use: a second call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAwaitingTrial = null;
    target.rbOnSale = null;
    target.rgCommodity = null;
    target.vpMianViewpager = null;
    target.ivAddSupplier = null;
    target.ivSearchSupplier = null;
  }
}
