/*
 * Butter Knife binding for RealNameAuthNextActivity: it finds the photo ImageView and the auth
 * TextView by id, stores them in the activity's fields, and unbind clears them.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class RealNameAuthNextActivity_ViewBinding implements Unbinder {
  private RealNameAuthNextActivity target;

  @UiThread
  public RealNameAuthNextActivity_ViewBinding(RealNameAuthNextActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthNextActivity_ViewBinding(RealNameAuthNextActivity target, View source) {
    this.target = target;

    target.ivIDCordThree = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_three, "field 'ivIDCordThree'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthNextActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIDCordThree = null;
    target.tvAuth = null;
  }
}
