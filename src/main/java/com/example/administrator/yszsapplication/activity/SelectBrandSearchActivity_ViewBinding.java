/*
 * Finds the back button, search field, search button and RecyclerView that
 * SelectBrandSearchActivity declares with @BindView, and writes them into its fields; unbind sets
 * them back to null. The one-argument constructor uses the activity window's decor view as the
 * search root.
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

public class SelectBrandSearchActivity_ViewBinding implements Unbinder {
  private SelectBrandSearchActivity target;

  @UiThread
  public SelectBrandSearchActivity_ViewBinding(SelectBrandSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBrandSearchActivity_ViewBinding(SelectBrandSearchActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw, so the layout must provide
    // all four views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchBrand = Utils.findRequiredViewAsType(source, R.id.search_brand, "field 'searchBrand'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandSearchActivity target = this.target;
    // Because target is set to null first, any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchBrand = null;
    target.tvSearch = null;
    target.recycler = null;
  }
}
