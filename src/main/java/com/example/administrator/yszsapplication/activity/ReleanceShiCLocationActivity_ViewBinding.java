/*
 * Binds ReleanceShiCLocationActivity's name field, relevance button and picker label to its
 * fields, and nulls each on unbind so the activity holds no stale views.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class ReleanceShiCLocationActivity_ViewBinding implements Unbinder {
  private ReleanceShiCLocationActivity target;

  @UiThread
  public ReleanceShiCLocationActivity_ViewBinding(ReleanceShiCLocationActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleanceShiCLocationActivity_ViewBinding(ReleanceShiCLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has the wrong type,
    // such as a non-EditText under ed_select_loc.
    target.edSelectLoc = Utils.findRequiredViewAsType(source, R.id.ed_select_loc, "field 'edSelectLoc'", EditText.class);
    target.relevance = Utils.findRequiredViewAsType(source, R.id.relevance, "field 'relevance'", Button.class);
    target.selectShic = Utils.findRequiredViewAsType(source, R.id.select_shic, "field 'selectShic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleanceShiCLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelectLoc = null;
    target.relevance = null;
    target.selectShic = null;
  }
}
