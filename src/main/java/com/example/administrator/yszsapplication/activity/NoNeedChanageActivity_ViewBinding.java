package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class NoNeedChanageActivity_ViewBinding implements Unbinder {
  private NoNeedChanageActivity target;

  @UiThread
  public NoNeedChanageActivity_ViewBinding(NoNeedChanageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoNeedChanageActivity_ViewBinding(NoNeedChanageActivity target, View source) {
    this.target = target;

    target.noNeedCheckPerson = Utils.findRequiredViewAsType(source, R.id.no_need_check_person, "field 'noNeedCheckPerson'", TextView.class);
    target.noNeedCheckOrg = Utils.findRequiredViewAsType(source, R.id.no_need_check_org, "field 'noNeedCheckOrg'", TextView.class);
    target.noNeedCheckTime = Utils.findRequiredViewAsType(source, R.id.no_need_check_time, "field 'noNeedCheckTime'", TextView.class);
    target.noNeedRecy = Utils.findRequiredViewAsType(source, R.id.no_need_recy, "field 'noNeedRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNeedChanageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNeedCheckPerson = null;
    target.noNeedCheckOrg = null;
    target.noNeedCheckTime = null;
    target.noNeedRecy = null;
  }
}
