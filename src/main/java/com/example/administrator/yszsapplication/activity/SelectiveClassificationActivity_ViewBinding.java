/*
 * Connects the list, the selection label and the save button of SelectiveClassificationActivity to
 * its fields by view id, and clears them on unbind. Every lookup is required, so a missing id or a
 * mismatched view type fails at bind time and names the field. unbind may run only once per
 * binding.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class SelectiveClassificationActivity_ViewBinding implements Unbinder {
  private SelectiveClassificationActivity target;

  @UiThread
  public SelectiveClassificationActivity_ViewBinding(SelectiveClassificationActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectiveClassificationActivity_ViewBinding(SelectiveClassificationActivity target,
      View source) {
    this.target = target;

    target.lvSelectiveClassification = Utils.findRequiredViewAsType(source, R.id.lv_selective_classification, "field 'lvSelectiveClassification'", ListView.class);
    target.tvAddClassification = Utils.findRequiredViewAsType(source, R.id.tv_add_classification, "field 'tvAddClassification'", TextView.class);
    target.tvPreservationClassification = Utils.findRequiredViewAsType(source, R.id.tv_preservation_classification, "field 'tvPreservationClassification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectiveClassificationActivity target = this.target;
    // target is nulled on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSelectiveClassification = null;
    target.tvAddClassification = null;
    target.tvPreservationClassification = null;
  }
}
