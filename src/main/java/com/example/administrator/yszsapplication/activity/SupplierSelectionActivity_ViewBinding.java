/*
 * Connects SupplierSelectionActivity's annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor looks the views up under the activity's decor view. The
 * two-argument constructor resolves each id to a typed view and assigns the field, and the string
 * names the field in the error raised if a view is missing or of the wrong type. unbind nulls
 * every field and forgets the target, so a second call throws.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class SupplierSelectionActivity_ViewBinding implements Unbinder {
  private SupplierSelectionActivity target;

  @UiThread
  public SupplierSelectionActivity_ViewBinding(SupplierSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierSelectionActivity_ViewBinding(SupplierSelectionActivity target, View source) {
    this.target = target;

    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.searchEdit = null;
    target.tvSearch = null;
    target.lvList = null;
    target.fab = null;
  }
}
