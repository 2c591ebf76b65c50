/*
 * ButterKnife view binding for InventoryWarehousingActivity. The constructor looks up each
 * annotated view by id in a source view and stores it in the activity's field, and unbind nulls
 * those fields again. The one-argument constructor uses the window's decor view as the source, so
 * it must be called after the content view is set.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class InventoryWarehousingActivity_ViewBinding implements Unbinder {
  private InventoryWarehousingActivity target;

  @UiThread
  public InventoryWarehousingActivity_ViewBinding(InventoryWarehousingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryWarehousingActivity_ViewBinding(InventoryWarehousingActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted field name is
    // used only in the error that the lookup raises.
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    target.rvShopLog = Utils.findRequiredViewAsType(source, R.id.rv_shop_log, "field 'rvShopLog'", RciewForScrollView.class);
    target.edBatchNumber = Utils.findRequiredViewAsType(source, R.id.ed_batch_number, "field 'edBatchNumber'", EditText.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.edScheduledReceipt = Utils.findRequiredViewAsType(source, R.id.ed_scheduled_receipt, "field 'edScheduledReceipt'", EditText.class);
    target.edGoodsSpec = Utils.findRequiredViewAsType(source, R.id.ed_goods_spec, "field 'edGoodsSpec'", EditText.class);
    target.edSmallestUnit = Utils.findRequiredViewAsType(source, R.id.ed_smallest_unit, "field 'edSmallestUnit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryWarehousingActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views, so the activity no longer holds them
    // after unbinding.
    target.rvCommodityPictures = null;
    target.rvShopLog = null;
    target.edBatchNumber = null;
    target.tvEndTime = null;
    target.edScheduledReceipt = null;
    target.edGoodsSpec = null;
    target.edSmallestUnit = null;
  }
}
