/*
 * Binds twelve views from an inflated layout into fields of a ModifyShopActivity and later clears
 * them again. Construction looks each id up under a root view and casts it to the field's declared
 * type. unbind drops the activity reference and nulls every field it set, so it must follow
 * construction and may run only once per instance.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class ModifyShopActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its sign that clearing
     * already happened.
     */
    private ModifyShopActivity target;

    @UiThread
    public ModifyShopActivity_ViewBinding(ModifyShopActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content view must already be set or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyShopActivity_ViewBinding(ModifyShopActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type, and
        // the quoted text names the field in that error, so one mismatched layout id stops the
        // whole binding.
        target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_Desc, "field 'tvCheckDesc'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.creatshopShopnumber = Utils.findRequiredViewAsType(source, R.id.creatshop_shopnumber, "field 'creatshopShopnumber'", EditText.class);
        target.creatshopContent = Utils.findRequiredViewAsType(source, R.id.creatshop_content, "field 'creatshopContent'", EditText.class);
        target.creatshopShopname = Utils.findRequiredViewAsType(source, R.id.creatshop_shopname, "field 'creatshopShopname'", EditText.class);
        target.edShopAddress = Utils.findRequiredViewAsType(source, R.id.ed_shop_address, "field 'edShopAddress'", EditText.class);
        target.tvAffiliatedMarket = Utils.findRequiredViewAsType(source, R.id.tv_affiliated_market, "field 'tvAffiliatedMarket'", TextView.class);
        target.edLinkMan = Utils.findRequiredViewAsType(source, R.id.ed_link_man, "field 'edLinkMan'", EditText.class);
        target.edLinkTel = Utils.findRequiredViewAsType(source, R.id.ed_link_tel, "field 'edLinkTel'", EditText.class);
        target.rlAffiliatedMarket = Utils.findRequiredViewAsType(source, R.id.rl_affiliated_market, "field 'rlAffiliatedMarket'", RelativeLayout.class);
        // Both picture lists are requested as RciewForScrollView, so the layout must declare that
        // class for these two ids.
        target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
        target.rvShopLog = Utils.findRequiredViewAsType(source, R.id.rv_shop_log, "field 'rvShopLog'", RciewForScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyShopActivity target = this.target;
        // A second unbind on the same instance ends here with IllegalStateException instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckDesc = null;
        target.tvAddress = null;
        target.creatshopShopnumber = null;
        target.creatshopContent = null;
        target.creatshopShopname = null;
        target.edShopAddress = null;
        target.tvAffiliatedMarket = null;
        target.edLinkMan = null;
        target.edLinkTel = null;
        target.rlAffiliatedMarket = null;
        target.rvCommodityPictures = null;
        target.rvShopLog = null;
    }
}
