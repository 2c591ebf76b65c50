/*
 * Connects SupplierCommodityActivity's view fields to the views of its layout and later releases
 * them. The two-argument constructor looks up thirty-three ids under a root view and stores each
 * view, cast to its declared widget type, in the matching activity field. The one-argument form
 * supplies the window's decor view as that root. unbind then drops the stored activity and sets
 * every one of those fields back to null, and it may succeed only once per instance.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

/**
 * Implements the library's Unbinder contract, so a holder of this object can release the
 * activity's views without knowing which fields exist.
 */
public class SupplierCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it stays non-null until the first unbind, and its null
   * value is what marks the binding as released.
   */
  private SupplierCommodityActivity target;

  @UiThread
  public SupplierCommodityActivity_ViewBinding(SupplierCommodityActivity target) {
    // Searching from the decor view means the activity's layout must already be set on the window
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierCommodityActivity_ViewBinding(SupplierCommodityActivity target, View source) {
    // Stored before any lookup; if a lookup below throws, the fields assigned before it stay set.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another type fails with an exception whose message includes the quoted field
    // description, so that text should match the field name.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlCommodityOrigin = Utils.findRequiredViewAsType(source, R.id.rl_commodity_origin, "field 'rlCommodityOrigin'", RelativeLayout.class);
    target.tvSupplierSelection = Utils.findRequiredViewAsType(source, R.id.tv_supplier_selection, "field 'tvSupplierSelection'", TextView.class);
    target.rlSupplierSelection = Utils.findRequiredViewAsType(source, R.id.rl_supplier_selection, "field 'rlSupplierSelection'", RelativeLayout.class);
    // The spinner fields use the project's NiceSpinner type, so the layout view with this id must
    // be that class or a subclass, or the typed lookup fails.
    target.spinnerGoodsLevel = Utils.findRequiredViewAsType(source, R.id.spinner_goods_level, "field 'spinnerGoodsLevel'", NiceSpinner.class);
    target.edValidTime = Utils.findRequiredViewAsType(source, R.id.ed_valid_time, "field 'edValidTime'", EditText.class);
    target.edLossRate = Utils.findRequiredViewAsType(source, R.id.ed_loss_rate, "field 'edLossRate'", EditText.class);
    target.edGoodsTag = Utils.findRequiredViewAsType(source, R.id.ed_goods_tag, "field 'edGoodsTag'", EditText.class);
    target.spinnerTimeUnit = Utils.findRequiredViewAsType(source, R.id.spinner_time_unit, "field 'spinnerTimeUnit'", NiceSpinner.class);
    target.spinnerStorageCondition = Utils.findRequiredViewAsType(source, R.id.spinner_storage_condition, "field 'spinnerStorageCondition'", NiceSpinner.class);
    target.rlCommodityGrade = Utils.findRequiredViewAsType(source, R.id.rl_commodity_grade, "field 'rlCommodityGrade'", RelativeLayout.class);
    target.rlLoss = Utils.findRequiredViewAsType(source, R.id.rl_loss, "field 'rlLoss'", RelativeLayout.class);
    target.spinnerSpecifications = Utils.findRequiredViewAsType(source, R.id.spinner_specifications, "field 'spinnerSpecifications'", NiceSpinner.class);
    target.edSpecifications = Utils.findRequiredViewAsType(source, R.id.ed_specifications, "field 'edSpecifications'", EditText.class);
    target.rlSpecificationsarr = Utils.findRequiredViewAsType(source, R.id.rl_specificationsarr, "field 'rlSpecificationsarr'", RelativeLayout.class);
    target.edSupplierName = Utils.findRequiredViewAsType(source, R.id.ed_supplier_name, "field 'edSupplierName'", EditText.class);
    target.rlImportOrNot = Utils.findRequiredViewAsType(source, R.id.rl_import_or_not, "field 'rlImportOrNot'", RelativeLayout.class);
    target.tvSelectiveClassification = Utils.findRequiredViewAsType(source, R.id.tv_selective_classification, "field 'tvSelectiveClassification'", TextView.class);
    target.tvAddressed = Utils.findRequiredViewAsType(source, R.id.tv_addressed, "field 'tvAddressed'", TextView.class);
    target.edNetContent = Utils.findRequiredViewAsType(source, R.id.ed_net_content, "field 'edNetContent'", EditText.class);
    target.rlNetContent = Utils.findRequiredViewAsType(source, R.id.rl_net_content, "field 'rlNetContent'", RelativeLayout.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.spinnerNetContent = Utils.findRequiredViewAsType(source, R.id.spinner_net_content, "field 'spinnerNetContent'", NiceSpinner.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.rbAwaitingTrial = Utils.findRequiredViewAsType(source, R.id.rb_awaiting_trial, "field 'rbAwaitingTrial'", RadioButton.class);
    target.rbOnSale = Utils.findRequiredViewAsType(source, R.id.rb_on_sale, "field 'rbOnSale'", RadioButton.class);
    target.rgCommodity = Utils.findRequiredViewAsType(source, R.id.rg_commodity, "field 'rgCommodity'", RadioGroup.class);
    target.spinnerBasicUnit = Utils.findRequiredViewAsType(source, R.id.spinner_basic_unit, "field 'spinnerBasicUnit'", NiceSpinner.class);
    target.edGoodsName = Utils.findRequiredViewAsType(source, R.id.ed_goods_name, "field 'edGoodsName'", EditText.class);
    target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // The picture list is bound as RciewForScrollView, so the layout element for this id must
    // declare that same class.
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCommodityActivity target = this.target;
    // A second unbind finds target already null and throws, so a double release in the caller
    // shows up instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so once unbind returns this binding no longer keeps the activity reachable.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order; a field added
    // above needs a matching line here.
    target.tvAddress = null;
    target.rlCommodityOrigin = null;
    target.tvSupplierSelection = null;
    target.rlSupplierSelection = null;
    target.spinnerGoodsLevel = null;
    target.edValidTime = null;
    target.edLossRate = null;
    target.edGoodsTag = null;
    target.spinnerTimeUnit = null;
    target.spinnerStorageCondition = null;
    target.rlCommodityGrade = null;
    target.rlLoss = null;
    target.spinnerSpecifications = null;
    target.edSpecifications = null;
    target.rlSpecificationsarr = null;
    target.edSupplierName = null;
    target.rlImportOrNot = null;
    target.tvSelectiveClassification = null;
    target.tvAddressed = null;
    target.edNetContent = null;
    target.rlNetContent = null;
    target.tvTimeUnit = null;
    target.llContent = null;
    target.spinnerNetContent = null;
    target.btAdd = null;
    target.rbAwaitingTrial = null;
    target.rbOnSale = null;
    target.rgCommodity = null;
    target.spinnerBasicUnit = null;
    target.edGoodsName = null;
    target.tvGoodsBrand = null;
    target.edAddress = null;
    target.rvCommodityPictures = null;
  }
}
