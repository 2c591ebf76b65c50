/*
 * Fills and clears the six view fields of ManagePlaceListActivity for ButterKnife. The
 * constructors look up each id under the source view and fail if a view is missing or has the
 * wrong type. unbind nulls the fields and drops the target, so it can run only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.view.SlideBar;

public class ManagePlaceListActivity_ViewBinding implements Unbinder {
  private ManagePlaceListActivity target;

  @UiThread
  public ManagePlaceListActivity_ViewBinding(ManagePlaceListActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePlaceListActivity_ViewBinding(ManagePlaceListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchBrand = Utils.findRequiredViewAsType(source, R.id.search_brand, "field 'searchBrand'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.toSelectOrg = Utils.findRequiredViewAsType(source, R.id.to_select_org, "field 'toSelectOrg'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'mSlideBar'", SlideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePlaceListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchBrand = null;
    target.tvSearch = null;
    target.toSelectOrg = null;
    target.mListView = null;
    target.mSlideBar = null;
  }
}
