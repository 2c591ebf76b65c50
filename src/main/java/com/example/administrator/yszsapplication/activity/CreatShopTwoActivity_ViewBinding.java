/*
 * Connects the views of a shop-creation screen to fields of CreatShopTwoActivity and releases them
 * again. The one-argument constructor passes the window's decor view to the two-argument
 * constructor, which looks up each view by id and casts it to the expected widget type.
 * ButterKnife's findRequiredViewAsType throws when a view is absent or has another type. unbind
 * may run only once: it clears the stored target before nulling the fields, so a second call
 * throws.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class CreatShopTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CreatShopTwoActivity target;

  @UiThread
  public CreatShopTwoActivity_ViewBinding(CreatShopTwoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatShopTwoActivity_ViewBinding(CreatShopTwoActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.creatshopIcon = Utils.findRequiredViewAsType(source, R.id.creatshop_icon, "field 'creatshopIcon'", ImageView.class);
    target.creatshopShopnumber = Utils.findRequiredViewAsType(source, R.id.creatshop_shopnumber, "field 'creatshopShopnumber'", EditText.class);
    target.creatshopShopname = Utils.findRequiredViewAsType(source, R.id.creatshop_shopname, "field 'creatshopShopname'", EditText.class);
    target.creatshopShopadress = Utils.findRequiredViewAsType(source, R.id.creatshop_shopadress, "field 'creatshopShopadress'", EditText.class);
    target.creatshopContent = Utils.findRequiredViewAsType(source, R.id.creatshop_content, "field 'creatshopContent'", EditText.class);
    target.creatshopContacts = Utils.findRequiredViewAsType(source, R.id.creatshop_contacts, "field 'creatshopContacts'", EditText.class);
    target.creatshopPhone = Utils.findRequiredViewAsType(source, R.id.creatshop_phone, "field 'creatshopPhone'", EditText.class);
    target.creatshopArea = Utils.findRequiredViewAsType(source, R.id.creatshop_area, "field 'creatshopArea'", TextView.class);
    target.creatshopShic = Utils.findRequiredViewAsType(source, R.id.creatshop_shic, "field 'creatshopShic'", TextView.class);
    target.linearShic = Utils.findRequiredViewAsType(source, R.id.linear_shic, "field 'linearShic'", RelativeLayout.class);
    target.creatshopVoucher = Utils.findRequiredViewAsType(source, R.id.creatshop_voucher, "field 'creatshopVoucher'", ImageView.class);
    target.creatshopCreat = Utils.findRequiredViewAsType(source, R.id.creatshop_creat, "field 'creatshopCreat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatShopTwoActivity target = this.target;
    // Reading into a local and nulling the field before clearing views makes a second unbind fail
    // fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the binding object outlives
    // the screen.
    target.creatshopIcon = null;
    target.creatshopShopnumber = null;
    target.creatshopShopname = null;
    target.creatshopShopadress = null;
    target.creatshopContent = null;
    target.creatshopContacts = null;
    target.creatshopPhone = null;
    target.creatshopArea = null;
    target.creatshopShic = null;
    target.linearShic = null;
    target.creatshopVoucher = null;
    target.creatshopCreat = null;
  }
}
