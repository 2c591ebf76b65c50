/*
 * Wires AddStaffActivity's view fields to the views in its layout. The constructor looks up each
 * id in a root view and casts it to the field's type. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears every field and the stored target, so
 * the same binding can be unbound only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class AddStaffActivity_ViewBinding implements Unbinder {
  private AddStaffActivity target;

  @UiThread
  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStaffActivity_ViewBinding(AddStaffActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given type. The quoted field name appears in that error.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.rlInvitation = Utils.findRequiredViewAsType(source, R.id.rl_invitation, "field 'rlInvitation'", RelativeLayout.class);
    target.llRlInvitation = Utils.findRequiredViewAsType(source, R.id.ll_rl_invitation, "field 'llRlInvitation'", LinearLayout.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStaffActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.searchEdit = null;
    target.ivHead = null;
    target.tvName = null;
    target.rlHead = null;
    target.tvUserSex = null;
    target.tvPhone = null;
    target.tvUserEmail = null;
    target.tvUserAddress = null;
    target.rlInvitation = null;
    target.llRlInvitation = null;
    target.btAdd = null;
    target.tvDescribe = null;
  }
}
