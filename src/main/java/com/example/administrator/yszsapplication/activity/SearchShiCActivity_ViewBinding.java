/*
 * Injects four views (back, search field, search button and result list) into SearchShiCActivity
 * and clears them on unbind. The one-argument constructor roots the lookup at the window's decor
 * view, and each lookup fails at bind time if the id is missing or of another type. unbind nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class SearchShiCActivity_ViewBinding implements Unbinder {
  private SearchShiCActivity target;

  @UiThread
  public SearchShiCActivity_ViewBinding(SearchShiCActivity target) {
    // setContentView must already have run, or the views cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShiCActivity_ViewBinding(SearchShiCActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchBrand = Utils.findRequiredViewAsType(source, R.id.search_brand, "field 'searchBrand'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.searchOrgRecy = Utils.findRequiredViewAsType(source, R.id.searchOrgRecy, "field 'searchOrgRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShiCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchBrand = null;
    target.tvSearch = null;
    target.searchOrgRecy = null;
  }
}
