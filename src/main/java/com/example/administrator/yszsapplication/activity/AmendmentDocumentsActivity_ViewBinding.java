/*
 * Connects the activity's annotated view fields to their layout views and clears them again. Both
 * constructors assign every field through Utils.findRequiredViewAsType using its view id, and
 * unbind nulls the same six fields. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class AmendmentDocumentsActivity_ViewBinding implements Unbinder {
  private AmendmentDocumentsActivity target;

  @UiThread
  public AmendmentDocumentsActivity_ViewBinding(AmendmentDocumentsActivity target) {
    // With no explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendmentDocumentsActivity_ViewBinding(AmendmentDocumentsActivity target, View source) {
    this.target = target;

    // Each lookup is required: the view must exist with that id and type, and the string names the
    // field in the error raised otherwise.
    target.tvUrlName = Utils.findRequiredViewAsType(source, R.id.tv_url_name, "field 'tvUrlName'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.ivItemRegistrationDate = Utils.findRequiredViewAsType(source, R.id.iv_item_registration_date, "field 'ivItemRegistrationDate'", TextView.class);
    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    target.edImgCode = Utils.findRequiredViewAsType(source, R.id.ed_img_code, "field 'edImgCode'", EditText.class);
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendmentDocumentsActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrlName = null;
    target.tvValidityTime = null;
    target.ivItemRegistrationDate = null;
    target.btNextStep = null;
    target.edImgCode = null;
    target.rvCommodityPictures = null;
  }
}
