/*
 * Connects tvVersionInformation of VersionInformationActivity to the view with that id under a
 * root view, and clears it on unbind. The one-argument constructor uses the window's decor view as
 * root. The lookup throws, naming the field, if the view is absent or not a TextView. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class VersionInformationActivity_ViewBinding implements Unbinder {
  private VersionInformationActivity target;

  @UiThread
  public VersionInformationActivity_ViewBinding(VersionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionInformationActivity_ViewBinding(VersionInformationActivity target, View source) {
    this.target = target;

    target.tvVersionInformation = Utils.findRequiredViewAsType(source, R.id.tv_version_information, "field 'tvVersionInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionInformation = null;
  }
}
