/*
 * Connects PermanentAddressActivity's address row, detail input and address label to views found
 * by id, and clears them again in unbind.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class PermanentAddressActivity_ViewBinding implements Unbinder {
  private PermanentAddressActivity target;

  @UiThread
  public PermanentAddressActivity_ViewBinding(PermanentAddressActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermanentAddressActivity_ViewBinding(PermanentAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is absent or the view has another class,
    // so a layout change shows up at bind time.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.edCdzm = Utils.findRequiredViewAsType(source, R.id.ed_cdzm, "field 'edCdzm'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermanentAddressActivity target = this.target;
    // Calling unbind again throws, since the first call nulls target. Overriders must call it, as
    // @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.edCdzm = null;
    target.tvAddress = null;
  }
}
