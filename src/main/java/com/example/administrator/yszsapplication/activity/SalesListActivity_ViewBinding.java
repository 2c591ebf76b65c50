/*
 * Wires SalesListActivity's annotated view fields to views looked up by ID, either from the
 * activity's decor view or from a given root view, and clears them again on unbind.
 * findRequiredViewAsType receives each field's description for its error message when a view is
 * missing or has the wrong type. unbind can run only once, because it nulls target and a second
 * call then fails its check.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class SalesListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; nulling it in unbind marks the bindings as cleared.
   */
  private SalesListActivity target;

  @UiThread
  public SalesListActivity_ViewBinding(SalesListActivity target) {
    // Uses the window's decor view as the root, so every ID must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesListActivity_ViewBinding(SalesListActivity target, View source) {
    this.target = target;

    target.llBatchInformation = Utils.findRequiredViewAsType(source, R.id.ll_batch_information, "field 'llBatchInformation'", ListView.class);
    target.ivItemcommodityLogo = Utils.findRequiredViewAsType(source, R.id.iv_itemcommodity_logo, "field 'ivItemcommodityLogo'", ZQImageViewRoundOval.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.tvSpecificationUnit = Utils.findRequiredViewAsType(source, R.id.tv_specification_unit, "field 'tvSpecificationUnit'", TextView.class);
    target.tvSurplusStock = Utils.findRequiredViewAsType(source, R.id.tv_surplus_stock, "field 'tvSurplusStock'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesListActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the views can be released with the layout.
    target.llBatchInformation = null;
    target.ivItemcommodityLogo = null;
    target.tvGoodsName = null;
    target.tvBrand = null;
    target.tvTotalStock = null;
    target.tvSpecificationUnit = null;
    target.tvSurplusStock = null;
    target.llNull = null;
    target.srl = null;
  }
}
