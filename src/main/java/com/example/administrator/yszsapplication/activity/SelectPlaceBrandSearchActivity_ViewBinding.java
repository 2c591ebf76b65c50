/*
 * Connects the four views of SelectPlaceBrandSearchActivity to its fields by id, and clears them
 * again on unbind. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with the quoted field name in the message. unbind may run only once per binding.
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

public class SelectPlaceBrandSearchActivity_ViewBinding implements Unbinder {
  private SelectPlaceBrandSearchActivity target;

  @UiThread
  public SelectPlaceBrandSearchActivity_ViewBinding(SelectPlaceBrandSearchActivity target) {
    // When no source view is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPlaceBrandSearchActivity_ViewBinding(SelectPlaceBrandSearchActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchBrand = Utils.findRequiredViewAsType(source, R.id.search_brand, "field 'searchBrand'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlaceBrandSearchActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchBrand = null;
    target.tvSearch = null;
    target.recycler = null;
  }
}
