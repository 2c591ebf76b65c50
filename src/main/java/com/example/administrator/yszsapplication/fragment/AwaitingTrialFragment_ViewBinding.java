/*
 * Connects eleven view fields of AwaitingTrialFragment to views in a layout and clears them again
 * on unbind. The constructor finds each id in source and casts the view to the declared field
 * type. ButterKnife's required lookup fails when an id is absent, so the layout must contain all
 * eleven ids. unbind may run only once; it clears target first and then nulls every field, and a
 * second call throws. After unbinding, the fragment must not touch these fields without checking
 * them for null.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class AwaitingTrialFragment_ViewBinding implements Unbinder {
  private AwaitingTrialFragment target;

  @UiThread
  public AwaitingTrialFragment_ViewBinding(AwaitingTrialFragment target, View source) {
    this.target = target;

    target.spinnerCommodityClassification1 = Utils.findRequiredViewAsType(source, R.id.spinner_commodity_classification1, "field 'spinnerCommodityClassification1'", NiceSpinner.class);
    target.spinnerCommodityClassification2 = Utils.findRequiredViewAsType(source, R.id.spinner_commodity_classification2, "field 'spinnerCommodityClassification2'", NiceSpinner.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The rl_search id is bound as a LinearLayout, so the layout must declare that view as a
    // LinearLayout or a subclass of it.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvCloseSearch = Utils.findRequiredViewAsType(source, R.id.tv_close_search, "field 'tvCloseSearch'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.lvCommodity = Utils.findRequiredViewAsType(source, R.id.lv_commodity, "field 'lvCommodity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwaitingTrialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any repeat call stops at the check above.
    this.target = null;

    // From here on, the fragment's view fields are null, so code that runs later must check them.
    target.spinnerCommodityClassification1 = null;
    target.spinnerCommodityClassification2 = null;
    target.rlType = null;
    target.searchEdit = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.ivSearch = null;
    target.tvCloseSearch = null;
    target.srl = null;
    target.llNull = null;
    target.lvCommodity = null;
  }
}
