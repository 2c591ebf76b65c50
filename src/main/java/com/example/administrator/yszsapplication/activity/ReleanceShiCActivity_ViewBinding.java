/*
 * Binds ReleanceShiCActivity's two radio buttons and radio group to its fields, and nulls them on
 * unbind. The rb_place button checked in the activity is matched by id only and gets no field
 * here.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ReleanceShiCActivity_ViewBinding implements Unbinder {
  private ReleanceShiCActivity target;

  @UiThread
  public ReleanceShiCActivity_ViewBinding(ReleanceShiCActivity target) {
    // Delegates with the window's decor view as the root, which needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleanceShiCActivity_ViewBinding(ReleanceShiCActivity target, View source) {
    this.target = target;

    target.shiC = Utils.findRequiredViewAsType(source, R.id.shiC, "field 'shiC'", RadioButton.class);
    target.rbShoping = Utils.findRequiredViewAsType(source, R.id.rb_shoping, "field 'rbShoping'", RadioButton.class);
    target.radioG = Utils.findRequiredViewAsType(source, R.id.radioG, "field 'radioG'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleanceShiCActivity target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiC = null;
    target.rbShoping = null;
    target.radioG = null;
  }
}
