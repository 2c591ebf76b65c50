/*
 * Binds ReleanceOrgManageLoctionActivity's organisation label, picker label and relevance button
 * to its fields, and nulls them on unbind.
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

public class ReleanceOrgManageLoctionActivity_ViewBinding implements Unbinder {
  private ReleanceOrgManageLoctionActivity target;

  @UiThread
  public ReleanceOrgManageLoctionActivity_ViewBinding(ReleanceOrgManageLoctionActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleanceOrgManageLoctionActivity_ViewBinding(ReleanceOrgManageLoctionActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type.
    target.org = Utils.findRequiredViewAsType(source, R.id.org, "field 'org'", TextView.class);
    target.selectOrg = Utils.findRequiredViewAsType(source, R.id.select_org, "field 'selectOrg'", TextView.class);
    target.relevance = Utils.findRequiredViewAsType(source, R.id.relevance, "field 'relevance'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleanceOrgManageLoctionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.org = null;
    target.selectOrg = null;
    target.relevance = null;
  }
}
