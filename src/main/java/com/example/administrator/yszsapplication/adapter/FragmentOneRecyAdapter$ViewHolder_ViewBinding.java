/*
 * Binds the five TextView fields of FragmentOneRecyAdapter.ViewHolder to their views in one row,
 * and clears them again on unbind. Each field is filled through Utils.findRequiredViewAsType,
 * which fails when the id is absent or has another type; the quoted field name labels that
 * failure. unbind works once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.example.administrator.yszsapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class FragmentOneRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentOneRecyAdapter.ViewHolder target;

  @UiThread
  public FragmentOneRecyAdapter$ViewHolder_ViewBinding(FragmentOneRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemRecordDate = Utils.findRequiredViewAsType(source, R.id.item_record_date, "field 'itemRecordDate'", TextView.class);
    target.checkPerson = Utils.findRequiredViewAsType(source, R.id.check_person, "field 'checkPerson'", TextView.class);
    target.checkOrg = Utils.findRequiredViewAsType(source, R.id.check_org, "field 'checkOrg'", TextView.class);
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    target.changeStateTv = Utils.findRequiredViewAsType(source, R.id.change_state_tv, "field 'changeStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOneRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer references the holder.
    this.target = null;

    target.itemRecordDate = null;
    target.checkPerson = null;
    target.checkOrg = null;
    target.checkTv = null;
    target.changeStateTv = null;
  }
}
