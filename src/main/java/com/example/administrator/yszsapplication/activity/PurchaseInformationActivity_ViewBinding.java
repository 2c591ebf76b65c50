/*
 * Connects the four views of the purchase-information screen to PurchaseInformationActivity's
 * fields and clears them on unbind, following ButterKnife's Unbinder contract. The one-argument
 * constructor searches the window's decor view, while the other accepts any root view. Each
 * required lookup throws if its id is missing or has the wrong class. unbind nulls target first,
 * so a second call throws.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class PurchaseInformationActivity_ViewBinding implements Unbinder {
  private PurchaseInformationActivity target;

  @UiThread
  public PurchaseInformationActivity_ViewBinding(PurchaseInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseInformationActivity_ViewBinding(PurchaseInformationActivity target, View source) {
    this.target = target;

    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.lvCommodityInformation = Utils.findRequiredViewAsType(source, R.id.lv_commodity_information, "field 'lvCommodityInformation'", ListView.class);
    // srl must be the app's SwipeRefreshView, because the activity calls its load-listener and
    // setLoading methods.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNull = null;
    target.lvCommodityInformation = null;
    target.srl = null;
    target.searchEdit = null;
  }
}
