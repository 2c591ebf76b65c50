/*
 * Binds the views of a production-warehousing screen into fields of ProductionWarehousingActivity
 * and releases them again, following ButterKnife's Unbinder contract. The one-argument constructor
 * passes the window's decor view as the search root to the two-argument constructor. That
 * constructor looks up each of the nineteen views by resource id and assigns it to the matching
 * field. unbind nulls the same nineteen fields. The binding keeps the activity in target between
 * these calls, and target also serves as the flag that stops a second unbind.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class ProductionWarehousingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind, so
   * null means the bindings are already gone.
   */
  private ProductionWarehousingActivity target;

  @UiThread
  public ProductionWarehousingActivity_ViewBinding(ProductionWarehousingActivity target) {
    // Searching from the decor view covers the whole window content, so the activity's layout must
    // already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionWarehousingActivity_ViewBinding(ProductionWarehousingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, when the id is absent or the view
    // is not of the given class. A layout change that drops or retypes one of these ids therefore
    // breaks construction instead of leaving a null field.
    target.tvRlCommodityInformation = Utils.findRequiredViewAsType(source, R.id.tv_rl_commodity_information, "field 'tvRlCommodityInformation'", TextView.class);
    target.rlCommodityInformation = Utils.findRequiredViewAsType(source, R.id.rl_commodity_information, "field 'rlCommodityInformation'", RelativeLayout.class);
    target.edCommodityName = Utils.findRequiredViewAsType(source, R.id.ed_commodity_name, "field 'edCommodityName'", EditText.class);
    target.edBatchNumber = Utils.findRequiredViewAsType(source, R.id.ed_batch_number, "field 'edBatchNumber'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.edScheduledReceipt = Utils.findRequiredViewAsType(source, R.id.ed_scheduled_receipt, "field 'edScheduledReceipt'", EditText.class);
    target.tvScheduledReceipt = Utils.findRequiredViewAsType(source, R.id.tv_scheduled_receipt, "field 'tvScheduledReceipt'", TextView.class);
    // edGoodsSpec and edSmallestUnit are looked up as TextView, so their layout elements only need
    // to be TextView or a subclass such as EditText.
    target.edGoodsSpec = Utils.findRequiredViewAsType(source, R.id.ed_goods_spec, "field 'edGoodsSpec'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.rlSpecificationsarr = Utils.findRequiredViewAsType(source, R.id.rl_specificationsarr, "field 'rlSpecificationsarr'", RelativeLayout.class);
    target.edSmallestUnit = Utils.findRequiredViewAsType(source, R.id.ed_smallest_unit, "field 'edSmallestUnit'", TextView.class);
    target.tvSmallestUnit = Utils.findRequiredViewAsType(source, R.id.tv_smallest_unit, "field 'tvSmallestUnit'", TextView.class);
    target.llGoodsWare1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_ware1, "field 'llGoodsWare1'", LinearLayout.class);
    target.edSellerlink = Utils.findRequiredViewAsType(source, R.id.ed_sellerlink, "field 'edSellerlink'", EditText.class);
    target.llCommodityPictures = Utils.findRequiredViewAsType(source, R.id.ll_commodity_pictures, "field 'llCommodityPictures'", LinearLayout.class);
    target.tvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'", TextView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    // Both recycler fields are bound as RciewForScrollView, so their layout elements must be that
    // class or a subclass.
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    target.rvShopLog = Utils.findRequiredViewAsType(source, R.id.rv_shop_log, "field 'rvShopLog'", RciewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionWarehousingActivity target = this.target;
    // target is read into a local and the field is cleared first, so a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so any code that touches these fields after
    // unbind sees null.
    target.tvRlCommodityInformation = null;
    target.rlCommodityInformation = null;
    target.edCommodityName = null;
    target.edBatchNumber = null;
    target.tvStartTime = null;
    target.edScheduledReceipt = null;
    target.tvScheduledReceipt = null;
    target.edGoodsSpec = null;
    target.tvSpecifications = null;
    target.rlSpecificationsarr = null;
    target.edSmallestUnit = null;
    target.tvSmallestUnit = null;
    target.llGoodsWare1 = null;
    target.edSellerlink = null;
    target.llCommodityPictures = null;
    target.tvPurchaseTime = null;
    target.btAdd = null;
    target.rvCommodityPictures = null;
    target.rvShopLog = null;
  }
}
