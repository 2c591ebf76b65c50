/*
 * Connects the annotated view fields of SalesOrderDetailsActivity to their views. The constructor
 * looks up each id in the given view tree and checks its type, and unbind clears those fields
 * again. The one-argument constructor searches the window's decor view, so the content layout must
 * already be set when it runs.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;

public class SalesOrderDetailsActivity_ViewBinding implements Unbinder {
  private SalesOrderDetailsActivity target;

  @UiThread
  public SalesOrderDetailsActivity_ViewBinding(SalesOrderDetailsActivity target) {
    // Delegates with the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderDetailsActivity_ViewBinding(SalesOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.tvStockTime = Utils.findRequiredViewAsType(source, R.id.tv_stock_time, "field 'tvStockTime'", TextView.class);
    target.tvStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_stock_money, "field 'tvStockMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_payment_method, "field 'llPaymentMethod'", LinearLayout.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvTrafficNumber = Utils.findRequiredViewAsType(source, R.id.tv_traffic_number, "field 'tvTrafficNumber'", TextView.class);
    target.tvStockBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_batch_num, "field 'tvStockBatchNum'", TextView.class);
    target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", ListViewForScrollView.class);
    target.tvSalesCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_code, "field 'tvSalesCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.tvStockTime = null;
    target.tvStockMoney = null;
    target.tvPayType = null;
    target.llPaymentMethod = null;
    target.tvBuyerName = null;
    target.tvTrafficNumber = null;
    target.tvStockBatchNum = null;
    target.lvOrderDetails = null;
    target.tvSalesCode = null;
  }
}
