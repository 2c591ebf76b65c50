/*
 * Binds the nine views of a StoreManagementActivity, a rounded ZQImageViewRoundOval for the logo,
 * seven TextViews and the LinearLayout that holds the business-scope rows, to its fields, and
 * clears them again. Each view is found by id under the given root and cast to its field's type,
 * so the layout must contain every one of these ids with a matching view class. unbind nulls all
 * nine fields and can run only once; a second call throws because the target is already cleared.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class StoreManagementActivity_ViewBinding implements Unbinder {
  private StoreManagementActivity target;

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target) {
    // Without an explicit root, the lookup starts at the activity window's decor view, which holds
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagementActivity_ViewBinding(StoreManagementActivity target, View source) {
    this.target = target;

    // The head view is cast to the custom ZQImageViewRoundOval class, so the layout must declare
    // that class for this id, not a plain ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_personal_data, "field 'tvPersonalData'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, R.id.tv_link_man, "field 'tvLinkMan'", TextView.class);
    target.tvLinkTel = Utils.findRequiredViewAsType(source, R.id.tv_link_tel, "field 'tvLinkTel'", TextView.class);
    target.llBusiness_scope = Utils.findRequiredViewAsType(source, R.id.ll_business_scope, "field 'llBusiness_scope'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call fails at the null check
    // instead of clearing the fields again.
    this.target = null;

    target.ivHead = null;
    target.tvPersonalData = null;
    target.tvCreditCode = null;
    target.tvLegalPerson = null;
    target.tvAddress = null;
    target.tvDetailedAddress = null;
    target.tvLinkMan = null;
    target.tvLinkTel = null;
    target.llBusiness_scope = null;
  }
}
