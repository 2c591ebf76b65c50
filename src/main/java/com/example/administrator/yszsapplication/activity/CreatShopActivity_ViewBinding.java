/*
 * Copies the shop-creation form's widgets from a view tree into a CreatShopActivity's fields and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one does the lookups. The stored target lets unbind find the activity
 * and refuse a second call.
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

public class CreatShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CreatShopActivity target;

  @UiThread
  public CreatShopActivity_ViewBinding(CreatShopActivity target) {
    // The decor view is the window's root, so every id in the content layout can be reached from
    // it, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatShopActivity_ViewBinding(CreatShopActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type. A layout that drops or retypes a widget therefore fails at bind time, not
    // later.
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
    target.edLegalPersoner = Utils.findRequiredViewAsType(source, R.id.ed_legal_personer, "field 'edLegalPersoner'", EditText.class);
    target.ivIDCordOne = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_one, "field 'ivIDCordOne'", ImageView.class);
    target.ivIDCordTwo = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_two, "field 'ivIDCordTwo'", ImageView.class);
    target.ivIDCordThree = Utils.findRequiredViewAsType(source, R.id.iv_ID_cord_three, "field 'ivIDCordThree'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.edShopAdress = Utils.findRequiredViewAsType(source, R.id.ed_shop_adress, "field 'edShopAdress'", EditText.class);
    target.edShopContenter = Utils.findRequiredViewAsType(source, R.id.ed_shop_contenter, "field 'edShopContenter'", EditText.class);
    target.edShopTel = Utils.findRequiredViewAsType(source, R.id.ed_shop_tel, "field 'edShopTel'", EditText.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // Bound as a plain TextView, so ed_shop_area need not be an EditText.
    target.edShopArea = Utils.findRequiredViewAsType(source, R.id.ed_shop_area, "field 'edShopArea'", TextView.class);
    target.edIDCordNumber = Utils.findRequiredViewAsType(source, R.id.ed_ID_cord_number, "field 'edIDCordNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call stops at the check above.
    this.target = null;

    target.ivBusiness = null;
    target.edCode = null;
    target.edShopName = null;
    target.edLegalPersoner = null;
    target.ivIDCordOne = null;
    target.ivIDCordTwo = null;
    target.ivIDCordThree = null;
    target.linear = null;
    target.edShopAdress = null;
    target.edShopContenter = null;
    target.edShopTel = null;
    target.ivShopLogo = null;
    target.btnNext = null;
    target.edShopArea = null;
    target.edIDCordNumber = null;
  }
}
