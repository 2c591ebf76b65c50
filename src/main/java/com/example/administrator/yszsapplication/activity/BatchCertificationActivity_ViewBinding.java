/*
 * Binds and releases BatchCertificationActivity's single RecyclerView field, found by id recyc
 * under the window decor view or a given root. The lookup requires the view to exist and be a
 * RecyclerView, and unbind() clears the field and rejects a second call with
 * IllegalStateException.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class BatchCertificationActivity_ViewBinding implements Unbinder {
  private BatchCertificationActivity target;

  @UiThread
  public BatchCertificationActivity_ViewBinding(BatchCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchCertificationActivity_ViewBinding(BatchCertificationActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message if recyc is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
