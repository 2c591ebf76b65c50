/*
 * Binds each of EmployeeDetailsActivity's eleven annotated view fields to its view by id, and
 * unbind sets all of them back to null. Each lookup is required and typed, so an absent id or a
 * view of another class makes binding fail, with the field name in the error. Holding target lets
 * unbind run once; a second call throws IllegalStateException.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class EmployeeDetailsActivity_ViewBinding implements Unbinder {
  private EmployeeDetailsActivity target;

  @UiThread
  public EmployeeDetailsActivity_ViewBinding(EmployeeDetailsActivity target) {
    // Searches from the activity window's decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeDetailsActivity_ViewBinding(EmployeeDetailsActivity target, View source) {
    this.target = target;

    // ivHead must be the custom ZQImageViewRoundOval class, not a plain ImageView, or the typed
    // lookup fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    target.rlCommonAddress = Utils.findRequiredViewAsType(source, R.id.rl_common_address, "field 'rlCommonAddress'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.llTermOfValidity = Utils.findRequiredViewAsType(source, R.id.ll_term_of_validity, "field 'llTermOfValidity'", LinearLayout.class);
    target.ivHealthCertificate = Utils.findRequiredViewAsType(source, R.id.iv_health_certificate, "field 'ivHealthCertificate'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as used, so the guard above catches any
    // repeat call.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.rlHead = null;
    target.tvPhone = null;
    target.tvMailbox = null;
    target.rlCommonAddress = null;
    target.tvAddress = null;
    target.tvTermOfValidity = null;
    target.llTermOfValidity = null;
    target.ivHealthCertificate = null;
    target.tvSex = null;
  }
}
