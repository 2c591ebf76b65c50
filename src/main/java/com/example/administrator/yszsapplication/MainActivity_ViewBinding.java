/*
 * Fills MainActivity's annotated fields with the pager and five radio buttons taken from a view
 * tree, and nulls them again on unbind. ButterKnife.bind(this) in MainActivity uses this binding.
 * Each lookup requires the view to exist with the expected type.
 */
package com.example.administrator.yszsapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.viewutils.ControlScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // missing or the view has the wrong type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ControlScrollViewPager.class);
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
    target.rbShangc = Utils.findRequiredViewAsType(source, R.id.rb_shangc, "field 'rbShangc'", RadioButton.class);
    target.rbQiehuan = Utils.findRequiredViewAsType(source, R.id.rb_qiehuan, "field 'rbQiehuan'", RadioButton.class);
    target.rbMyorder = Utils.findRequiredViewAsType(source, R.id.rb_myorder, "field 'rbMyorder'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rbIndex = null;
    target.rbShangc = null;
    target.rbQiehuan = null;
    target.rbMyorder = null;
    target.rbMine = null;
  }
}
