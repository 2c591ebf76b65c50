/*
 * Connects TwoReActivity's @BindView fields to views in its layout. The two-argument constructor
 * looks up each id in the source view, casts it to the field's type and stores it on the activity.
 * The one-argument form uses the activity's window decor view as the source. unbind clears the
 * binding's own reference and sets every bound field back to null, and a second call throws
 * IllegalStateException.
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

public class TwoReActivity_ViewBinding implements Unbinder {
  private TwoReActivity target;

  @UiThread
  public TwoReActivity_ViewBinding(TwoReActivity target) {
    // Binds against the whole window, so every id must be present in the layout the activity has
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoReActivity_ViewBinding(TwoReActivity target, View source) {
    this.target = target;

    // The field description is only used in the error message when an id is missing or the view
    // has the wrong type.
    target.noNeedCheckPersonOne = Utils.findRequiredViewAsType(source, R.id.no_need_check_person_one, "field 'noNeedCheckPersonOne'", TextView.class);
    target.noNeedCheckOrgOne = Utils.findRequiredViewAsType(source, R.id.no_need_check_org_one, "field 'noNeedCheckOrgOne'", TextView.class);
    target.noNeedCheckTimeOne = Utils.findRequiredViewAsType(source, R.id.no_need_check_time_one, "field 'noNeedCheckTimeOne'", TextView.class);
    target.noNeedRecy = Utils.findRequiredViewAsType(source, R.id.no_need_recy, "field 'noNeedRecy'", RecyclerView.class);
    target.befRecYijianOne = Utils.findRequiredViewAsType(source, R.id.bef_rec_yijian_one, "field 'befRecYijianOne'", TextView.class);
    target.befImageRecyOne = Utils.findRequiredViewAsType(source, R.id.bef_image_recy_one, "field 'befImageRecyOne'", RecyclerView.class);
    target.tvAfterChangeTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_after_change_time_one, "field 'tvAfterChangeTimeOne'", TextView.class);
    target.edAfterPersonOne = Utils.findRequiredViewAsType(source, R.id.ed_after_person_one, "field 'edAfterPersonOne'", TextView.class);
    target.tvBefChangeDataOne = Utils.findRequiredViewAsType(source, R.id.tv_bef_change_data_one, "field 'tvBefChangeDataOne'", TextView.class);
    target.afterRecYijianTwo = Utils.findRequiredViewAsType(source, R.id.after_rec_yijian_two, "field 'afterRecYijianTwo'", TextView.class);
    target.afterImageRecyTwo = Utils.findRequiredViewAsType(source, R.id.after_image_recy_two, "field 'afterImageRecyTwo'", RecyclerView.class);
    target.tvAfterChangeTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_after_change_time_two, "field 'tvAfterChangeTimeTwo'", TextView.class);
    target.edAfterPersonTwo = Utils.findRequiredViewAsType(source, R.id.ed_after_person_two, "field 'edAfterPersonTwo'", TextView.class);
    target.afterRecYijianThree = Utils.findRequiredViewAsType(source, R.id.after_rec_yijian_three, "field 'afterRecYijianThree'", TextView.class);
    target.afterImageRecyThree = Utils.findRequiredViewAsType(source, R.id.after_image_recy_three, "field 'afterImageRecyThree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoReActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.noNeedCheckPersonOne = null;
    target.noNeedCheckOrgOne = null;
    target.noNeedCheckTimeOne = null;
    target.noNeedRecy = null;
    target.befRecYijianOne = null;
    target.befImageRecyOne = null;
    target.tvAfterChangeTimeOne = null;
    target.edAfterPersonOne = null;
    target.tvBefChangeDataOne = null;
    target.afterRecYijianTwo = null;
    target.afterImageRecyTwo = null;
    target.tvAfterChangeTimeTwo = null;
    target.edAfterPersonTwo = null;
    target.afterRecYijianThree = null;
    target.afterImageRecyThree = null;
  }
}
