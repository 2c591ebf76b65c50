/*
 * Binds the seven TextView fields of the adapter's row holder to views found by id in an inflated
 * row, and clears them again on unbind. The constructor looks up each view as a required view of
 * TextView type, so a row layout that lacks one of these ids fails when the holder is created.
 * unbind sets every field and the stored target to null.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class FragmentTwoRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentTwoRecyAdapter.ViewHolder target;

  @UiThread
  public FragmentTwoRecyAdapter$ViewHolder_ViewBinding(FragmentTwoRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemRecordDate = Utils.findRequiredViewAsType(source, R.id.item_record_date, "field 'itemRecordDate'", TextView.class);
    target.tvTwoCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_two_check_person, "field 'tvTwoCheckPerson'", TextView.class);
    target.tvTwoCheckOrg = Utils.findRequiredViewAsType(source, R.id.tv_two_check_org, "field 'tvTwoCheckOrg'", TextView.class);
    target.tvTwoCheckYijian = Utils.findRequiredViewAsType(source, R.id.tv_two_check_yijian, "field 'tvTwoCheckYijian'", TextView.class);
    target.tvTwoCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_two_check_time, "field 'tvTwoCheckTime'", TextView.class);
    target.tvTwoCheckState = Utils.findRequiredViewAsType(source, R.id.tv_two_check_state, "field 'tvTwoCheckState'", TextView.class);
    target.changeStateTv = Utils.findRequiredViewAsType(source, R.id.change_state_tv, "field 'changeStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwoRecyAdapter.ViewHolder target = this.target;
    // The stored target also serves as the bound flag: null means unbind has already run, so a
    // second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecordDate = null;
    target.tvTwoCheckPerson = null;
    target.tvTwoCheckOrg = null;
    target.tvTwoCheckYijian = null;
    target.tvTwoCheckTime = null;
    target.tvTwoCheckState = null;
    target.changeStateTv = null;
  }
}
