/*
 * Connects each view field of the supplier-edit activity to the view with the matching id under a
 * given root view, and later sets all of those fields back to null. The two-argument constructor
 * does the lookups, and the one-argument form supplies the window's decor view as the root. The
 * binding keeps a reference to the activity until unbind, which clears it and refuses a second
 * call.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class IndividualMerchantDetailsActivity_ViewBinding implements Unbinder {
  private IndividualMerchantDetailsActivity target;

  @UiThread
  public IndividualMerchantDetailsActivity_ViewBinding(
      IndividualMerchantDetailsActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualMerchantDetailsActivity_ViewBinding(
      IndividualMerchantDetailsActivity target, View source) {
    // Stored so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup checks both that a view with the id exists and that it has the stated class; the
    // quoted field name is used in the error ButterKnife raises if it does not.
    target.edOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'edOrgName'", EditText.class);
    target.edPapersNumber = Utils.findRequiredViewAsType(source, R.id.ed_papers_number, "field 'edPapersNumber'", EditText.class);
    target.edLinkMan = Utils.findRequiredViewAsType(source, R.id.ed_link_man, "field 'edLinkMan'", EditText.class);
    target.edLinkTel1 = Utils.findRequiredViewAsType(source, R.id.ed_link_tel1, "field 'edLinkTel1'", EditText.class);
    target.edLinkTel2 = Utils.findRequiredViewAsType(source, R.id.ed_link_tel2, "field 'edLinkTel2'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address, "field 'edDetailedAddress'", EditText.class);
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    // The field is named like a text view but is bound as an ImageView, matching the field's
    // declared type.
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", ImageView.class);
    target.edLegalPerson = Utils.findRequiredViewAsType(source, R.id.ed_legal_person, "field 'edLegalPerson'", EditText.class);
    target.tvAddressed = Utils.findRequiredViewAsType(source, R.id.tv_addressed, "field 'tvAddressed'", TextView.class);
    target.llGoodsWare1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_ware1, "field 'llGoodsWare1'", LinearLayout.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualMerchantDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.edOrgName = null;
    target.edPapersNumber = null;
    target.edLinkMan = null;
    target.edLinkTel1 = null;
    target.edLinkTel2 = null;
    target.tvAddress = null;
    target.edDetailedAddress = null;
    target.rvCommodityPictures = null;
    target.tvCommodityName = null;
    target.edLegalPerson = null;
    target.tvAddressed = null;
    target.llGoodsWare1 = null;
    target.btAdd = null;
  }
}
