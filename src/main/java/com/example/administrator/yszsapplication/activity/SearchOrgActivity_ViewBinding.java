/*
 * Injects the nine view fields of SearchOrgActivity from its layout and clears them again on
 * unbind. The one-argument constructor roots every lookup at the window's decor view and delegates
 * to the two-argument form. Each lookup finds the id and casts it to the field type, failing at
 * bind time if the view is absent or of another type, so later code can use the fields without
 * null checks.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class SearchOrgActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchOrgActivity target;

  @UiThread
  public SearchOrgActivity_ViewBinding(SearchOrgActivity target) {
    // Only valid after setContentView, when the decor view already holds the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrgActivity_ViewBinding(SearchOrgActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchBrand = Utils.findRequiredViewAsType(source, R.id.search_brand, "field 'searchBrand'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.toSelectOrg = Utils.findRequiredViewAsType(source, R.id.to_select_org, "field 'toSelectOrg'", TextView.class);
    target.tvDingw = Utils.findRequiredViewAsType(source, R.id.tv_dingw, "field 'tvDingw'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.showPCA = Utils.findRequiredViewAsType(source, R.id.show_PCA, "field 'showPCA'", LinearLayout.class);
    target.searchOrgRecy = Utils.findRequiredViewAsType(source, R.id.searchOrgRecy, "field 'searchOrgRecy'", RecyclerView.class);
    target.selectAdress = Utils.findRequiredViewAsType(source, R.id.select_adress, "field 'selectAdress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrgActivity target = this.target;
    // Rejects a second unbind rather than clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views once the binding ends.
    target.back = null;
    target.searchBrand = null;
    target.tvSearch = null;
    target.toSelectOrg = null;
    target.tvDingw = null;
    target.tvAdress = null;
    target.showPCA = null;
    target.searchOrgRecy = null;
    target.selectAdress = null;
  }
}
