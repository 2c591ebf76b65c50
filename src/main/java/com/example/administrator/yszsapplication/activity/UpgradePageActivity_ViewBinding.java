/*
 * Connects UpgradePageActivity's single @BindView image field to the iviv_qr_code view, looking it
 * up in the window decor view unless another source view is given. unbind nulls the field and the
 * binding's target, and throws IllegalStateException on a repeated call.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class UpgradePageActivity_ViewBinding implements Unbinder {
  private UpgradePageActivity target;

  @UiThread
  public UpgradePageActivity_ViewBinding(UpgradePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradePageActivity_ViewBinding(UpgradePageActivity target, View source) {
    this.target = target;

    target.ivivQrCode = Utils.findRequiredViewAsType(source, R.id.iviv_qr_code, "field 'ivivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePageActivity target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivivQrCode = null;
  }
}
