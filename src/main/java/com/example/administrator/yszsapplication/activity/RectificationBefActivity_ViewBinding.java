/*
 * Binds RectificationBefActivity's annotated view fields to their layout views and clears them on
 * unbind(). Construction from the activity alone searches the window's decor view. Each id is
 * looked up, cast to its widget type and stored on the activity field, and unbind() later nulls
 * the same set of fields exactly once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class RectificationBefActivity_ViewBinding implements Unbinder {
  private RectificationBefActivity target;

  @UiThread
  public RectificationBefActivity_ViewBinding(RectificationBefActivity target) {
    // Uses the decor view, so it only works after the activity's content view is set;
    // RectificationBefActivity binds from its init().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationBefActivity_ViewBinding(RectificationBefActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the field string is used only in
    // that error message.
    target.noNeedCheckPerson = Utils.findRequiredViewAsType(source, R.id.no_need_check_person, "field 'noNeedCheckPerson'", TextView.class);
    target.noNeedCheckOrg = Utils.findRequiredViewAsType(source, R.id.no_need_check_org, "field 'noNeedCheckOrg'", TextView.class);
    target.noNeedCheckTime = Utils.findRequiredViewAsType(source, R.id.no_need_check_time, "field 'noNeedCheckTime'", TextView.class);
    target.noNeedRecy = Utils.findRequiredViewAsType(source, R.id.no_need_recy, "field 'noNeedRecy'", RecyclerView.class);
    target.befRecYijian = Utils.findRequiredViewAsType(source, R.id.bef_rec_yijian, "field 'befRecYijian'", TextView.class);
    target.befImageRecy = Utils.findRequiredViewAsType(source, R.id.bef_image_recy, "field 'befImageRecy'", RecyclerView.class);
    target.tvBefChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_bef_change_time, "field 'tvBefChangeTime'", TextView.class);
    // The note editor must be an EditText, since the activity reads getEditableText() from it.
    target.edBefChangeContext = Utils.findRequiredViewAsType(source, R.id.ed_bef_change_context, "field 'edBefChangeContext'", EditText.class);
    target.changeImageRecy = Utils.findRequiredViewAsType(source, R.id.change_image_recy, "field 'changeImageRecy'", RecyclerView.class);
    target.btnBefRectiCommit = Utils.findRequiredViewAsType(source, R.id.btn_bef_recti_commit, "field 'btnBefRectiCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationBefActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity keeps no view references after unbind.
    target.noNeedCheckPerson = null;
    target.noNeedCheckOrg = null;
    target.noNeedCheckTime = null;
    target.noNeedRecy = null;
    target.befRecYijian = null;
    target.befImageRecy = null;
    target.tvBefChangeTime = null;
    target.edBefChangeContext = null;
    target.changeImageRecy = null;
    target.btnBefRectiCommit = null;
  }
}
