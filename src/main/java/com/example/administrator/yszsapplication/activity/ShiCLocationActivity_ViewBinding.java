/*
 * Binds the three views of a ShiCLocationActivity, two TextViews and a Button, to its fields, and
 * clears them again. Each view is looked up by id under the given root view and cast to its
 * field's type, so the activity's layout must already hold those ids. unbind can run only once; a
 * second call finds the target already cleared and throws.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ShiCLocationActivity_ViewBinding implements Unbinder {
  private ShiCLocationActivity target;

  @UiThread
  public ShiCLocationActivity_ViewBinding(ShiCLocationActivity target) {
    // With no root view given, the search starts at the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiCLocationActivity_ViewBinding(ShiCLocationActivity target, View source) {
    this.target = target;

    target.selectAdress = Utils.findRequiredViewAsType(source, R.id.select_adress, "field 'selectAdress'", TextView.class);
    target.pca = Utils.findRequiredViewAsType(source, R.id.pca, "field 'pca'", TextView.class);
    target.btnSelectAdress = Utils.findRequiredViewAsType(source, R.id.btn_select_adress, "field 'btnSelectAdress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiCLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAdress = null;
    target.pca = null;
    target.btnSelectAdress = null;
  }
}
