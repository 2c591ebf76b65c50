/*
 * Binds and clears the seven view fields of EmployeeManagementActivity. The constructor looks up
 * each view by id under a source view and stores it on the target, and unbind sets them all back
 * to null. unbind must follow a binding and may run only once per binding.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class EmployeeManagementActivity_ViewBinding implements Unbinder {
  private EmployeeManagementActivity target;

  @UiThread
  public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or it has another type; the
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.lvAddStaff = Utils.findRequiredViewAsType(source, R.id.lv_add_staff, "field 'lvAddStaff'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.addStaff = Utils.findRequiredViewAsType(source, R.id.add_staff, "field 'addStaff'", Button.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TextView.class);
    target.ivAddHead = Utils.findRequiredViewAsType(source, R.id.iv_add_head, "field 'ivAddHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeManagementActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.lvAddStaff = null;
    target.srl = null;
    target.addStaff = null;
    target.tvTotal = null;
    target.tvPersonalData = null;
    target.ivAddHead = null;
  }
}
