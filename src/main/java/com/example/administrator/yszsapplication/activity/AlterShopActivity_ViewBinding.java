/*
 * Fills 21 view fields of AlterShopActivity by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as that root, so it
 * must run after the content view is set, or the lookups fail. Each field set in the constructor
 * has a matching null assignment in unbind, so a new bound field needs a line in both places.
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

public class AlterShopActivity_ViewBinding implements Unbinder {
  private AlterShopActivity target;

  @UiThread
  public AlterShopActivity_ViewBinding(AlterShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterShopActivity_ViewBinding(AlterShopActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class, so a layout change that drops or retypes any of these views
    // breaks construction.
    target.resoult = Utils.findRequiredViewAsType(source, R.id.resoult, "field 'resoult'", TextView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.ivZoreDel = Utils.findRequiredViewAsType(source, R.id.iv_zore_del, "field 'ivZoreDel'", ImageView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edLegalPersoner = Utils.findRequiredViewAsType(source, R.id.ed_legal_personer, "field 'edLegalPersoner'", EditText.class);
    target.ivIDCordOne = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_one, "field 'ivIDCordOne'", ImageView.class);
    target.ivOneDel = Utils.findRequiredViewAsType(source, R.id.iv_one_del, "field 'ivOneDel'", ImageView.class);
    target.ivIDCordTwo = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_two, "field 'ivIDCordTwo'", ImageView.class);
    target.ivTwoDel = Utils.findRequiredViewAsType(source, R.id.iv_two_del, "field 'ivTwoDel'", ImageView.class);
    target.ivIDCordThree = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_three, "field 'ivIDCordThree'", ImageView.class);
    target.ivThreeDel = Utils.findRequiredViewAsType(source, R.id.iv_three_del, "field 'ivThreeDel'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // Bound as TextView rather than EditText, so the view with this id only has to be a TextView
    // or a subclass of it.
    target.edShopArea = Utils.findRequiredViewAsType(source, R.id.ed_shop_area, "field 'edShopArea'", TextView.class);
    target.edShopAdress = Utils.findRequiredViewAsType(source, R.id.ed_shop_adress, "field 'edShopAdress'", EditText.class);
    target.edShopContenter = Utils.findRequiredViewAsType(source, R.id.ed_shop_contenter, "field 'edShopContenter'", EditText.class);
    target.edShopTel = Utils.findRequiredViewAsType(source, R.id.ed_shop_tel, "field 'edShopTel'", EditText.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.ivFourDel = Utils.findRequiredViewAsType(source, R.id.iv_four_del, "field 'ivFourDel'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.edIDCordNumber = Utils.findRequiredViewAsType(source, R.id.ed_ID_cord_number, "field 'edIDCordNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterShopActivity target = this.target;
    // Throws on a second unbind; the first call drops target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity holds no references to them after
    // unbind.
    target.resoult = null;
    target.ivBusiness = null;
    target.ivZoreDel = null;
    target.edCode = null;
    target.edShopName = null;
    target.edLegalPersoner = null;
    target.ivIDCordOne = null;
    target.ivOneDel = null;
    target.ivIDCordTwo = null;
    target.ivTwoDel = null;
    target.ivIDCordThree = null;
    target.ivThreeDel = null;
    target.linear = null;
    target.edShopArea = null;
    target.edShopAdress = null;
    target.edShopContenter = null;
    target.edShopTel = null;
    target.ivShopLogo = null;
    target.ivFourDel = null;
    target.btnNext = null;
    target.edIDCordNumber = null;
  }
}
