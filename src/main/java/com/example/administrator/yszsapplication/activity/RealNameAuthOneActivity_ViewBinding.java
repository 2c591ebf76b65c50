/*
 * Butter Knife binding for RealNameAuthOneActivity: the constructors look up the name and
 * ID-number EditTexts and the start Button by id, using the window's decor view as the root when
 * no view is given, and unbind sets those fields back to null.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class RealNameAuthOneActivity_ViewBinding implements Unbinder {
  private RealNameAuthOneActivity target;

  @UiThread
  public RealNameAuthOneActivity_ViewBinding(RealNameAuthOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthOneActivity_ViewBinding(RealNameAuthOneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, naming the field
    // in its message.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_Number, "field 'edNumber'", EditText.class);
    target.btStartVorcher = Utils.findRequiredViewAsType(source, R.id.bt_start_vorcher, "field 'btStartVorcher'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthOneActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edNumber = null;
    target.btStartVorcher = null;
  }
}
