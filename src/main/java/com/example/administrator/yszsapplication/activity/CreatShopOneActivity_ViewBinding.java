/*
 * Finds the two radio buttons, their group and the submit text of CreatShopOneActivity in a view
 * tree, assigns them to the activity's fields, and nulls them on unbind. The one-argument
 * constructor passes the window decor view, so the activity's content must already be set.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class CreatShopOneActivity_ViewBinding implements Unbinder {
  private CreatShopOneActivity target;

  @UiThread
  public CreatShopOneActivity_ViewBinding(CreatShopOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatShopOneActivity_ViewBinding(CreatShopOneActivity target, View source) {
    this.target = target;

    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // Bound as a TextView, so any TextView subclass in the layout satisfies it.
    target.creatshopConmit = Utils.findRequiredViewAsType(source, R.id.creatshop_conmit, "field 'creatshopConmit'", TextView.class);
    target.personalGroup = Utils.findRequiredViewAsType(source, R.id.personal_group, "field 'personalGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatShopOneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbYes = null;
    target.rbNo = null;
    target.creatshopConmit = null;
    target.personalGroup = null;
  }
}
