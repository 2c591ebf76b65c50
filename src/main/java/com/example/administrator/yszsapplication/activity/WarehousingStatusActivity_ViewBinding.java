/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The constructor looks each view up by id under a root view, by default the window's decor view,
 * and casts it to the field's type; unbind drops the activity reference and nulls every field.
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
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class WarehousingStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as already cleared.
   */
  private WarehousingStatusActivity target;

  @UiThread
  public WarehousingStatusActivity_ViewBinding(WarehousingStatusActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity,
    // since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingStatusActivity_ViewBinding(WarehousingStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view is not of
    // the given class, naming the quoted field in the error.
    target.ivItemcommodityLogo = Utils.findRequiredViewAsType(source, R.id.iv_itemcommodity_logo, "field 'ivItemcommodityLogo'", ZQImageViewRoundOval.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_desc, "field 'tvCheckDesc'", TextView.class);
    target.llCheckDesc = Utils.findRequiredViewAsType(source, R.id.ll_check_desc, "field 'llCheckDesc'", LinearLayout.class);
    target.tvTvproductFtime = Utils.findRequiredViewAsType(source, R.id.tv_tvproduct_ftime, "field 'tvTvproductFtime'", TextView.class);
    target.tvProductFtime = Utils.findRequiredViewAsType(source, R.id.tv_product_ftime, "field 'tvProductFtime'", TextView.class);
    // Bound as an EditText despite the tv prefix; the activity's count watcher relies on this view
    // being editable.
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", EditText.class);
    target.tvGoodsUnitName = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit_name, "field 'tvGoodsUnitName'", TextView.class);
    target.rlGoodsUnit = Utils.findRequiredViewAsType(source, R.id.rl_goods_unit, "field 'rlGoodsUnit'", RelativeLayout.class);
    target.tvBuyerWeight = Utils.findRequiredViewAsType(source, R.id.tv_buyer_weight, "field 'tvBuyerWeight'", TextView.class);
    target.tvGoodsSpecCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec_code, "field 'tvGoodsSpecCode'", TextView.class);
    target.rlSpecifications = Utils.findRequiredViewAsType(source, R.id.rl_specifications, "field 'rlSpecifications'", RelativeLayout.class);
    target.edGoodsSpecName = Utils.findRequiredViewAsType(source, R.id.ed_goods_spec_name, "field 'edGoodsSpecName'", EditText.class);
    target.tvBuyerWeightBasic = Utils.findRequiredViewAsType(source, R.id.tv_buyer_weight_basic, "field 'tvBuyerWeightBasic'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehousingStatusActivity target = this.target;
    // A second unbind throws because the first one already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, any access to these fields from the activity finds null.
    target.ivItemcommodityLogo = null;
    target.tvGoodsName = null;
    target.tvCheckDesc = null;
    target.llCheckDesc = null;
    target.tvTvproductFtime = null;
    target.tvProductFtime = null;
    target.tvGoodsUnit = null;
    target.tvGoodsUnitName = null;
    target.rlGoodsUnit = null;
    target.tvBuyerWeight = null;
    target.tvGoodsSpecCode = null;
    target.rlSpecifications = null;
    target.edGoodsSpecName = null;
    target.tvBuyerWeightBasic = null;
    target.btOk = null;
  }
}
