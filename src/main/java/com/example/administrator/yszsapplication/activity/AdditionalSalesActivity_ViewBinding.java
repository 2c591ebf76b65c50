/*
 * Binds the nine annotated views of AdditionalSalesActivity by looking each one up by id in a root
 * view and assigning it to the matching field. unbind sets them all back to null. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or has another type, and the
 * description string names the field in that error.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class AdditionalSalesActivity_ViewBinding implements Unbinder {
  private AdditionalSalesActivity target;

  @UiThread
  public AdditionalSalesActivity_ViewBinding(AdditionalSalesActivity target) {
    // Delegates to the two-argument constructor with the whole window hierarchy as the lookup
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalSalesActivity_ViewBinding(AdditionalSalesActivity target, View source) {
    this.target = target;

    // Each lookup fails early with the named field if the layout lacks that id or the view is not
    // of the given class.
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    target.tvSalesDate = Utils.findRequiredViewAsType(source, R.id.tv_sales_date, "field 'tvSalesDate'", TextView.class);
    target.edSalesDateNumber = Utils.findRequiredViewAsType(source, R.id.ed_sales_date_number, "field 'edSalesDateNumber'", EditText.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.spinnerBasicUnit = Utils.findRequiredViewAsType(source, R.id.spinner_basic_unit, "field 'spinnerBasicUnit'", NiceSpinner.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.edStockMoney = Utils.findRequiredViewAsType(source, R.id.ed_stock_money, "field 'edStockMoney'", EditText.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalSalesActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommodityPictures = null;
    target.tvSalesDate = null;
    target.edSalesDateNumber = null;
    target.tvGoodsName = null;
    target.spinnerBasicUnit = null;
    target.edPrice = null;
    target.tvPriceUnit = null;
    target.edStockMoney = null;
    target.btAdd = null;
  }
}
