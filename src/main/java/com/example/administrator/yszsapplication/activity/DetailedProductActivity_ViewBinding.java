/*
 * Connects the views of the product detail screen to fields of DetailedProductActivity and
 * releases them again. The one-argument constructor passes the window's decor view to the
 * two-argument constructor, which looks up each view by id and casts it to its widget type,
 * including the two scroll-friendly list views. ButterKnife's findRequiredViewAsType throws when a
 * view is absent or has another type, so the layout must contain every id listed. unbind clears
 * the stored target first, so it may run only once, and then nulls each bound field.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class DetailedProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; null after unbind, which marks the bindings as cleared.
   */
  private DetailedProductActivity target;

  @UiThread
  public DetailedProductActivity_ViewBinding(DetailedProductActivity target) {
    // The decor view roots the whole window, so every id in the activity layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedProductActivity_ViewBinding(DetailedProductActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.rwCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rw_commodity_pictures, "field 'rwCommodityPictures'", RciewForScrollView.class);
    target.lvDetailed = Utils.findRequiredViewAsType(source, R.id.lv_detailed, "field 'lvDetailed'", ListViewForScrollView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvInputCategoryid1name = Utils.findRequiredViewAsType(source, R.id.tv_input_categoryid1name, "field 'tvInputCategoryid1name'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_Name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", TextView.class);
    target.tvGoodslevelName = Utils.findRequiredViewAsType(source, R.id.tv_goodslevel_name, "field 'tvGoodslevelName'", TextView.class);
    target.pcaAddress = Utils.findRequiredViewAsType(source, R.id.pca_address, "field 'pcaAddress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvValidYtime = Utils.findRequiredViewAsType(source, R.id.tv_valid_ytime, "field 'tvValidYtime'", TextView.class);
    target.tvGoodsLevelName = Utils.findRequiredViewAsType(source, R.id.tv_goods_level_name, "field 'tvGoodsLevelName'", TextView.class);
    target.tvLossRate = Utils.findRequiredViewAsType(source, R.id.tv_loss_rate, "field 'tvLossRate'", TextView.class);
    target.tvProduction = Utils.findRequiredViewAsType(source, R.id.tv_production, "field 'tvProduction'", TextView.class);
    target.tvAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_tv, "field 'tvAddressTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsUnitName = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit_name, "field 'tvGoodsUnitName'", TextView.class);
    target.tvGoodsSpecName = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec_name, "field 'tvGoodsSpecName'", TextView.class);
    target.tvGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight_unit, "field 'tvGoodsWeightUnit'", TextView.class);
    // The two rows that setDate may hide are bound like any other view, so they must exist in the
    // layout even when hidden.
    target.rlGoodsSpecName = Utils.findRequiredViewAsType(source, R.id.rl_goods_spec_name, "field 'rlGoodsSpecName'", RelativeLayout.class);
    target.rlGoodsWeightUnit = Utils.findRequiredViewAsType(source, R.id.rl_goods_weight_unit, "field 'rlGoodsWeightUnit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedProductActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references lets the views be collected once the screen is gone, even if the
    // binding is kept.
    target.rwCommodityPictures = null;
    target.lvDetailed = null;
    target.tvSupplier = null;
    target.tvInputCategoryid1name = null;
    target.tvGoodsName = null;
    target.tvGoodsBrand = null;
    target.tvGoodslevelName = null;
    target.pcaAddress = null;
    target.tvAddress = null;
    target.tvValidYtime = null;
    target.tvGoodsLevelName = null;
    target.tvLossRate = null;
    target.tvProduction = null;
    target.tvAddressTv = null;
    target.tvTime = null;
    target.tvGoodsUnitName = null;
    target.tvGoodsSpecName = null;
    target.tvGoodsWeightUnit = null;
    target.rlGoodsSpecName = null;
    target.rlGoodsWeightUnit = null;
  }
}
