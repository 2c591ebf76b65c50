/*
 * Binds twenty-seven views of a HomeFragment's inflated layout into the fragment's fields and
 * nulls them on unbind. The constructor takes the fragment and its layout root. Each lookup throws
 * when an id is missing or its view has another class, so a layout problem shows up at bind time
 * instead of when a field is first used. unbind clears the target reference first, so the binding
 * can be released only once.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.MyScrollView;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null marks the binding as released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The three head images must be ZQImageViewRoundOval views, not plain ImageViews, or the type
    // check fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.llReceivables = Utils.findRequiredViewAsType(source, R.id.ll_receivables, "field 'llReceivables'", LinearLayout.class);
    target.ivPersonalMune = Utils.findRequiredViewAsType(source, R.id.iv_personal_mune, "field 'ivPersonalMune'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // Banner comes from the com.youth.banner library, so the layout must declare that class under
    // this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivTransparentBackground = Utils.findRequiredViewAsType(source, R.id.iv_transparent_background, "field 'ivTransparentBackground'", ImageView.class);
    target.llStoreManagement = Utils.findRequiredViewAsType(source, R.id.ll_store_management, "field 'llStoreManagement'", LinearLayout.class);
    target.llCommodityManagement = Utils.findRequiredViewAsType(source, R.id.ll_commodity_management, "field 'llCommodityManagement'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llEmployeeManagement = Utils.findRequiredViewAsType(source, R.id.ll_employee_management, "field 'llEmployeeManagement'", LinearLayout.class);
    // The llStatistics field is filled from R.id.ll_card_management, so renaming that layout id
    // means changing this line; it does not follow the field name.
    target.llStatistics = Utils.findRequiredViewAsType(source, R.id.ll_card_management, "field 'llStatistics'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvFoodSafetyLaw = Utils.findRequiredViewAsType(source, R.id.tv_food_safety_law, "field 'tvFoodSafetyLaw'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ZQImageViewRoundOval.class);
    target.tvFoodSafetyLaw1 = Utils.findRequiredViewAsType(source, R.id.tv_food_safety_law1, "field 'tvFoodSafetyLaw1'", TextView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ZQImageViewRoundOval.class);
    // The scroll container must be the project's MyScrollView class rather than a stock
    // ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The news area is four separate required ids: tvNumber, two icons and their FrameLayout
    // container; removing any one of them from the layout breaks the whole binding.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivPersonalNews = Utils.findRequiredViewAsType(source, R.id.iv_personal_news, "field 'ivPersonalNews'", ImageView.class);
    target.ivPersonalPiont = Utils.findRequiredViewAsType(source, R.id.iv_personal_piont, "field 'ivPersonalPiont'", ImageView.class);
    target.flPersonalNews = Utils.findRequiredViewAsType(source, R.id.fl_personal_news, "field 'flPersonalNews'", FrameLayout.class);
    // Lookup order does not matter, since each lookup searches the same source view independently
    // of the others.
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.llSalesManagement = Utils.findRequiredViewAsType(source, R.id.ll_sales_management, "field 'llSalesManagement'", LinearLayout.class);
    target.llInventoryManagement = Utils.findRequiredViewAsType(source, R.id.ll_inventory_management, "field 'llInventoryManagement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reaching this line means unbind already ran once; the instance cannot be reused for another
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the fragment from holding references to its destroyed view
    // hierarchy; any later access to these fields sees null.
    target.ivHead = null;
    target.tvStoreName = null;
    target.llPayment = null;
    target.llReceivables = null;
    target.ivPersonalMune = null;
    target.searchEdit = null;
    target.banner = null;
    target.ivTransparentBackground = null;
    target.llStoreManagement = null;
    target.llCommodityManagement = null;
    target.llPhoto = null;
    target.llEmployeeManagement = null;
    target.llStatistics = null;
    target.llMore = null;
    target.tvFoodSafetyLaw = null;
    target.ivHead1 = null;
    target.tvFoodSafetyLaw1 = null;
    target.ivHead2 = null;
    target.scrollView = null;
    target.rlSearch = null;
    target.tvNumber = null;
    target.ivPersonalNews = null;
    target.ivPersonalPiont = null;
    target.flPersonalNews = null;
    target.llScan = null;
    target.llSalesManagement = null;
    target.llInventoryManagement = null;
  }
}
