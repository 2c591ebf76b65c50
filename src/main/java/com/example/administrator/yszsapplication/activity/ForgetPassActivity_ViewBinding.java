/*
 * Binds the six annotated views of ForgetPassActivity by id, including the CountDownButton, and
 * nulls them on unbind. The single-argument constructor searches from the activity's decor view. A
 * second unbind throws, because the target reference is cleared on the first call.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.view.CountDownButton;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the decor view so that any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    // Finds the view and casts it to the given type; the quoted field name appears in the error
    // raised when the lookup fails.
    target.edForgetPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phone, "field 'edForgetPhone'", EditText.class);
    target.btForgetAuthCode = Utils.findRequiredViewAsType(source, R.id.bt_forget_auth_code, "field 'btForgetAuthCode'", CountDownButton.class);
    target.edForgetAuthcode = Utils.findRequiredViewAsType(source, R.id.ed_forget_authcode, "field 'edForgetAuthcode'", EditText.class);
    target.edForgetPass = Utils.findRequiredViewAsType(source, R.id.ed_forget_pass, "field 'edForgetPass'", EditText.class);
    target.edForgetPassAge = Utils.findRequiredViewAsType(source, R.id.ed_forget_pass_age, "field 'edForgetPassAge'", EditText.class);
    target.tvForgetPass = Utils.findRequiredViewAsType(source, R.id.tv_forget_pass, "field 'tvForgetPass'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edForgetPhone = null;
    target.btForgetAuthCode = null;
    target.edForgetAuthcode = null;
    target.edForgetPass = null;
    target.edForgetPassAge = null;
    target.tvForgetPass = null;
  }
}
