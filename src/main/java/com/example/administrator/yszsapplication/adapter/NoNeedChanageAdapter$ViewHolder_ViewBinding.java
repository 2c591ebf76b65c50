/*
 * Binds the add_view_tv TextView into a NoNeedChanageAdapter.ViewHolder and clears it again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class NoNeedChanageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoNeedChanageAdapter.ViewHolder target;

  @UiThread
  public NoNeedChanageAdapter$ViewHolder_ViewBinding(NoNeedChanageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source; the quoted text names the field in that error.
    target.addViewTv = Utils.findRequiredViewAsType(source, R.id.add_view_tv, "field 'addViewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNeedChanageAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addViewTv = null;
  }
}
