/*
 * Binds the QR code ImageView and the two TextViews of a ShopOrCodeActivity to its fields, and
 * clears them again. Views are found by id under the given root and cast to each field's type, so
 * the layout must hold those ids. unbind can run only once; a second call throws, because the
 * target is already cleared.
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

public class ShopOrCodeActivity_ViewBinding implements Unbinder {
  private ShopOrCodeActivity target;

  @UiThread
  public ShopOrCodeActivity_ViewBinding(ShopOrCodeActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrCodeActivity_ViewBinding(ShopOrCodeActivity target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvAddQrCode = Utils.findRequiredViewAsType(source, R.id.tv_add_qr_code, "field 'tvAddQrCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvOrgName = null;
    target.tvAddQrCode = null;
  }
}
