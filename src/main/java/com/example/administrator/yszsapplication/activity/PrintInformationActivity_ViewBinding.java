/*
 * Connects each annotated view field of PrintInformationActivity to its view by id, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root for the lookups. Each lookup goes through Utils.findRequiredViewAsType, which is given the
 * field name in quotes for its failure message. unbind can run only once per instance.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ListViewForScrollView;

public class PrintInformationActivity_ViewBinding implements Unbinder {
    private PrintInformationActivity target;

    @UiThread
    public PrintInformationActivity_ViewBinding(PrintInformationActivity target) {
        // Delegates to the two-argument constructor so every id is looked up under the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrintInformationActivity_ViewBinding(PrintInformationActivity target, View source) {
        this.target = target;

        // Each id must resolve to a view of the stated class before the activity can use that
        // field.
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", ListViewForScrollView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvStockBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_batch_num, "field 'tvStockBatchNum'", TextView.class);
        target.tvStockTime = Utils.findRequiredViewAsType(source, R.id.tv_stock_time, "field 'tvStockTime'", TextView.class);
        target.tvStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_stock_money, "field 'tvStockMoney'", TextView.class);
        target.llDisplay = Utils.findRequiredViewAsType(source, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
        target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddUserName = Utils.findRequiredViewAsType(source, R.id.tv_add_user_name, "field 'tvAddUserName'", TextView.class);
        target.tvBuyerLink = Utils.findRequiredViewAsType(source, R.id.tv_buyerLink, "field 'tvBuyerLink'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.tvPayNumberJy = Utils.findRequiredViewAsType(source, R.id.tv_pay_number_jy, "field 'tvPayNumberJy'", TextView.class);
        target.tvPayNumberZf = Utils.findRequiredViewAsType(source, R.id.tv_pay_number_zf, "field 'tvPayNumberZf'", TextView.class);
        target.tvFoodSafety = Utils.findRequiredViewAsType(source, R.id.tv_food_safety, "field 'tvFoodSafety'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintInformationActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no references to its views after
        // unbinding.
        target.ivQrCode = null;
        target.lvOrderDetails = null;
        target.tvOrgName = null;
        target.tvPayType = null;
        target.tvStockBatchNum = null;
        target.tvStockTime = null;
        target.tvStockMoney = null;
        target.llDisplay = null;
        target.ivBlack = null;
        target.tvTitle = null;
        target.tvAddUserName = null;
        target.tvBuyerLink = null;
        target.tvPayNumber = null;
        target.tvPayNumberJy = null;
        target.tvPayNumberZf = null;
        target.tvFoodSafety = null;
    }
}
