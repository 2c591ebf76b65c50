/*
 * Binds the seven TextView fields of FragmentThreeRecyAdapter.ViewHolder to the views of one row,
 * and nulls them on unbind so the binding leaves the holder without view references. Each lookup
 * goes through Utils.findRequiredViewAsType, which fails when the id is absent or has another type
 * and names the field from the quoted text. A second unbind throws IllegalStateException, because
 * the first one leaves target null.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class FragmentThreeRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentThreeRecyAdapter.ViewHolder target;

  @UiThread
  public FragmentThreeRecyAdapter$ViewHolder_ViewBinding(FragmentThreeRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemRecordDate = Utils.findRequiredViewAsType(source, R.id.item_record_date, "field 'itemRecordDate'", TextView.class);
    target.tvThreeCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_three_check_person, "field 'tvThreeCheckPerson'", TextView.class);
    target.tvThreeCheckOrg = Utils.findRequiredViewAsType(source, R.id.tv_three_check_org, "field 'tvThreeCheckOrg'", TextView.class);
    target.tvThreeCheckYijian = Utils.findRequiredViewAsType(source, R.id.tv_three_check_yijian, "field 'tvThreeCheckYijian'", TextView.class);
    target.tvThreeChanagePerson = Utils.findRequiredViewAsType(source, R.id.tv_three_chanage_person, "field 'tvThreeChanagePerson'", TextView.class);
    target.tvTwoCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_two_check_time, "field 'tvTwoCheckTime'", TextView.class);
    // All fields, including changeStateTv, are set before ButterKnife.bind returns in the holder
    // constructor, which then reads this view's starting text.
    target.changeStateTv = Utils.findRequiredViewAsType(source, R.id.change_state_tv, "field 'changeStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentThreeRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the null check above catches any repeated call.
    this.target = null;

    target.itemRecordDate = null;
    target.tvThreeCheckPerson = null;
    target.tvThreeCheckOrg = null;
    target.tvThreeCheckYijian = null;
    target.tvThreeChanagePerson = null;
    target.tvTwoCheckTime = null;
    target.changeStateTv = null;
  }
}
