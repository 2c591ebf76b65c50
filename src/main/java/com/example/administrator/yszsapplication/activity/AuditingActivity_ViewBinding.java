/*
 * Connects AuditingActivity's @BindView fields to views in the inflated layout and clears them
 * again. The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one searches the given view. Each lookup requires a view with that id and the
 * expected type, so a layout missing any of the eleven ids fails at binding time. unbind() nulls
 * every field and may be called only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class AuditingActivity_ViewBinding implements Unbinder {
  private AuditingActivity target;

  @UiThread
  public AuditingActivity_ViewBinding(AuditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditingActivity_ViewBinding(AuditingActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is absent or of another
    // type.
    target.auditeCheckPerson = Utils.findRequiredViewAsType(source, R.id.audite_check_person, "field 'auditeCheckPerson'", TextView.class);
    target.auditeCheckOrg = Utils.findRequiredViewAsType(source, R.id.audite_check_org, "field 'auditeCheckOrg'", TextView.class);
    target.auditeCheckCheckTime = Utils.findRequiredViewAsType(source, R.id.audite_check_check_time, "field 'auditeCheckCheckTime'", TextView.class);
    target.auditeCheckRecy = Utils.findRequiredViewAsType(source, R.id.audite_check_recy, "field 'auditeCheckRecy'", RecyclerView.class);
    target.auditeCheckYijian = Utils.findRequiredViewAsType(source, R.id.audite_check_yijian, "field 'auditeCheckYijian'", TextView.class);
    target.auditeCheckImageRecy = Utils.findRequiredViewAsType(source, R.id.audite_check_image_recy, "field 'auditeCheckImageRecy'", RecyclerView.class);
    target.tvAuditeChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_audite_change_time, "field 'tvAuditeChangeTime'", TextView.class);
    target.tvAuditeChangePerson = Utils.findRequiredViewAsType(source, R.id.tv_audite_change_person, "field 'tvAuditeChangePerson'", TextView.class);
    target.tvAuditeChangeData = Utils.findRequiredViewAsType(source, R.id.tv_audite_change_data, "field 'tvAuditeChangeData'", TextView.class);
    target.auditeRecYijianThree = Utils.findRequiredViewAsType(source, R.id.audite_rec_yijian_three, "field 'auditeRecYijianThree'", TextView.class);
    target.auditImageRecyThree = Utils.findRequiredViewAsType(source, R.id.audit_image_recy_three, "field 'auditImageRecyThree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditingActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.auditeCheckPerson = null;
    target.auditeCheckOrg = null;
    target.auditeCheckCheckTime = null;
    target.auditeCheckRecy = null;
    target.auditeCheckYijian = null;
    target.auditeCheckImageRecy = null;
    target.tvAuditeChangeTime = null;
    target.tvAuditeChangePerson = null;
    target.tvAuditeChangeData = null;
    target.auditeRecYijianThree = null;
    target.auditImageRecyThree = null;
  }
}
