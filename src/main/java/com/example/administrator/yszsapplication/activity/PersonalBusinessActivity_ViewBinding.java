/*
 * Assigns each annotated view field of PersonalBusinessActivity from its layout by resource id and
 * clears those fields on unbind. One constructor searches the activity's decor view; the other
 * searches a given root view. Every lookup is required, so a missing id or a view of the wrong
 * type fails binding.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class PersonalBusinessActivity_ViewBinding implements Unbinder {
  private PersonalBusinessActivity target;

  @UiThread
  public PersonalBusinessActivity_ViewBinding(PersonalBusinessActivity target) {
    // Using the window's decor view as the root makes the whole activity layout searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalBusinessActivity_ViewBinding(PersonalBusinessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the expected class. The
    // quoted text names the field in that error.
    target.edPapersNumber = Utils.findRequiredViewAsType(source, R.id.ed_papers_number, "field 'edPapersNumber'", TextView.class);
    target.edLinkMan = Utils.findRequiredViewAsType(source, R.id.ed_link_man, "field 'edLinkMan'", EditText.class);
    target.edLinkTel1 = Utils.findRequiredViewAsType(source, R.id.ed_link_tel1, "field 'edLinkTel1'", EditText.class);
    target.edLinkTel2 = Utils.findRequiredViewAsType(source, R.id.ed_link_tel2, "field 'edLinkTel2'", EditText.class);
    target.edOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'edOrgName'", EditText.class);
    target.llGoodsWare1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_ware1, "field 'llGoodsWare1'", LinearLayout.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", ImageView.class);
    target.rlSupplierInformation = Utils.findRequiredViewAsType(source, R.id.rl_supplier_information, "field 'rlSupplierInformation'", RelativeLayout.class);
    target.edDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address, "field 'edDetailedAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalBusinessActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the bound views.
    target.edPapersNumber = null;
    target.edLinkMan = null;
    target.edLinkTel1 = null;
    target.edLinkTel2 = null;
    target.edOrgName = null;
    target.llGoodsWare1 = null;
    target.tvCommodityName = null;
    target.rlSupplierInformation = null;
    target.edDetailedAddress = null;
    target.tvAddress = null;
    target.btAdd = null;
    target.rvCommodityPictures = null;
  }
}
