/*
 * Fills sixteen view fields of CommodityClassificationActivity from a root view and clears them on
 * unbind. The first constructor searches the activity's decor view, and the second takes any root.
 * Every lookup requires its id to exist with the stated type and otherwise throws an exception
 * that names the field. unbind drops the stored target first and then nulls each field, so the
 * activity stops holding its views and a repeated call is caught.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class CommodityClassificationActivity_ViewBinding implements Unbinder {
  private CommodityClassificationActivity target;

  @UiThread
  public CommodityClassificationActivity_ViewBinding(CommodityClassificationActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, so ids anywhere in
    // the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityClassificationActivity_ViewBinding(CommodityClassificationActivity target,
      View source) {
    // Keeping the target lets unbind find the fields later; it is the only state this object
    // holds.
    this.target = target;

    // The quoted text is used only in the error raised when the id is missing or the view found
    // there is not a ListView.
    target.lvSelectiveClassification = Utils.findRequiredViewAsType(source, R.id.lv_selective_classification, "field 'lvSelectiveClassification'", ListView.class);
    target.llCommodityClassification = Utils.findRequiredViewAsType(source, R.id.ll_commodity_classification, "field 'llCommodityClassification'", LinearLayout.class);
    target.tvBrandClassification1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_classification1, "field 'tvBrandClassification1'", TextView.class);
    target.tvBrandClassification = Utils.findRequiredViewAsType(source, R.id.tv_brand_classification, "field 'tvBrandClassification'", TextView.class);
    target.tvSkipBrand = Utils.findRequiredViewAsType(source, R.id.tv_skip_brand, "field 'tvSkipBrand'", TextView.class);
    target.rlSkipBrand = Utils.findRequiredViewAsType(source, R.id.rl_skip_brand, "field 'rlSkipBrand'", RelativeLayout.class);
    target.lvBrandList = Utils.findRequiredViewAsType(source, R.id.lv_brand_list, "field 'lvBrandList'", ListView.class);
    target.llBrandClassification = Utils.findRequiredViewAsType(source, R.id.ll_brand_classification, "field 'llBrandClassification'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.tvAddClassification = Utils.findRequiredViewAsType(source, R.id.tv_add_classification, "field 'tvAddClassification'", TextView.class);
    target.rlAddClassification = Utils.findRequiredViewAsType(source, R.id.rl_add_classification, "field 'rlAddClassification'", RelativeLayout.class);
    target.spinnerCommodityClassification = Utils.findRequiredViewAsType(source, R.id.spinner_commodity_classification, "field 'spinnerCommodityClassification'", Spinner.class);
    target.lvBrandCommoditycommon = Utils.findRequiredViewAsType(source, R.id.lv_brand_commoditycommon, "field 'lvBrandCommoditycommon'", ListView.class);
    target.llChooseCommodity = Utils.findRequiredViewAsType(source, R.id.ll_choose_commodity, "field 'llChooseCommodity'", LinearLayout.class);
    target.rlBlackAdd = Utils.findRequiredViewAsType(source, R.id.rl_black_add, "field 'rlBlackAdd'", RelativeLayout.class);
    // srl must be the app's own SwipeRefreshView type at id srl; a view of any other class there
    // makes the lookup throw.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityClassificationActivity target = this.target;
    // Clearing twice throws, which flags a second unbind instead of letting it pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, one for one; a field added there must
    // also be cleared here, or the activity keeps that view after unbind.
    target.lvSelectiveClassification = null;
    target.llCommodityClassification = null;
    target.tvBrandClassification1 = null;
    target.tvBrandClassification = null;
    target.tvSkipBrand = null;
    target.rlSkipBrand = null;
    target.lvBrandList = null;
    target.llBrandClassification = null;
    target.searchEdit = null;
    target.tvAddClassification = null;
    target.rlAddClassification = null;
    target.spinnerCommodityClassification = null;
    target.lvBrandCommoditycommon = null;
    target.llChooseCommodity = null;
    target.rlBlackAdd = null;
    target.srl = null;
  }
}
