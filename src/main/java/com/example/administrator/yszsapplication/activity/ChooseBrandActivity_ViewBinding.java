/*
 * Connects ChooseBrandActivity's annotated view fields to the views with matching ids under a root
 * view, and clears them again on unbind. The activity calls ButterKnife.bind after setContentView,
 * so the layout already exists when the lookups run.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ChooseBrandActivity_ViewBinding implements Unbinder {
  private ChooseBrandActivity target;

  @UiThread
  public ChooseBrandActivity_ViewBinding(ChooseBrandActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBrandActivity_ViewBinding(ChooseBrandActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is of a different type, so layout and fields must stay in step.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddClassification = Utils.findRequiredViewAsType(source, R.id.tv_add_classification, "field 'tvAddClassification'", TextView.class);
    target.lvSelectiveClassification = Utils.findRequiredViewAsType(source, R.id.lv_selective_classification, "field 'lvSelectiveClassification'", ListView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.rlAddClassification = Utils.findRequiredViewAsType(source, R.id.rl_add_classification, "field 'rlAddClassification'", RelativeLayout.class);
    target.spinnerCommodityClassification = Utils.findRequiredViewAsType(source, R.id.spinner_commodity_classification, "field 'spinnerCommodityClassification'", Spinner.class);
    target.lvCommoditycommon = Utils.findRequiredViewAsType(source, R.id.lv_commoditycommon, "field 'lvCommoditycommon'", ListView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBrandActivity target = this.target;
    // Nulling target before the fields means a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null, so no view may be used once unbind
    // has run.
    target.ivBlack = null;
    target.tvTitle = null;
    target.tvAddClassification = null;
    target.lvSelectiveClassification = null;
    target.searchEdit = null;
    target.rlAddClassification = null;
    target.spinnerCommodityClassification = null;
    target.lvCommoditycommon = null;
    target.llBrand = null;
    target.llCommodity = null;
  }
}
