/*
 * Connects each @BindView field of SetUpActivity to the view with the matching id and clears them
 * again on unbind. The one-argument constructor searches under the activity's window decor view;
 * the two-argument one looks each id up under the given root with Utils.findRequiredViewAsType,
 * which throws an exception naming the field if a view is missing or has another type. unbind
 * clears the stored target first, so a second call throws IllegalStateException, and then nulls
 * every bound field so the activity no longer holds the views.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.utils.SwitchButton;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // The decor view holds these views only once the layout is set, so binding has to happen after
    // the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    target.btExitLogon = Utils.findRequiredViewAsType(source, R.id.bt_exit_logon, "field 'btExitLogon'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_set_phone_number, "field 'tvSetPhoneNumber'", TextView.class);
    target.rlSetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_set_phone_number, "field 'rlSetPhoneNumber'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.rlBindingMailbox = Utils.findRequiredViewAsType(source, R.id.rl_binding_mailbox, "field 'rlBindingMailbox'", RelativeLayout.class);
    target.switchButtonHint = Utils.findRequiredViewAsType(source, R.id.switch_button_hint, "field 'switchButtonHint'", SwitchButton.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.rlVersionInformation = Utils.findRequiredViewAsType(source, R.id.rl_version_information, "field 'rlVersionInformation'", RelativeLayout.class);
    target.rlCancellationAccount = Utils.findRequiredViewAsType(source, R.id.rl_cancellation_account, "field 'rlCancellationAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btExitLogon = null;
    target.tvName = null;
    target.rlName = null;
    target.tvSetPhoneNumber = null;
    target.rlSetPhoneNumber = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.rlBindingMailbox = null;
    target.switchButtonHint = null;
    target.rlHint = null;
    target.rlVersionInformation = null;
    target.rlCancellationAccount = null;
  }
}
