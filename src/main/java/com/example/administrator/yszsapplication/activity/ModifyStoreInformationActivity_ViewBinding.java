/*
 * Binds eleven views of ModifyStoreInformationActivity's layout into its fields and clears them
 * again. The constructors look each id up under a root view and cast it to the field's declared
 * type; unbind releases the activity and nulls the same fields. setDate and the click listener
 * write to these fields, so binding has to finish before the fetch reply or a tap arrives.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.ZQImageViewRoundOval;

public class ModifyStoreInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null here to detect a repeated call.
     */
    private ModifyStoreInformationActivity target;

    @UiThread
    public ModifyStoreInformationActivity_ViewBinding(ModifyStoreInformationActivity target) {
        // Uses the decor view as search root, which finds the ids only after the activity has a
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyStoreInformationActivity_ViewBinding(ModifyStoreInformationActivity target, View source) {
        this.target = target;

        // ivHead is requested as ZQImageViewRoundOval, so the layout must declare that class for
        // iv_head; any other type makes the lookup throw, naming the field in the quoted text.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ZQImageViewRoundOval.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
        target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
        target.edLinkMan = Utils.findRequiredViewAsType(source, R.id.ed_link_man, "field 'edLinkMan'", EditText.class);
        target.edLinkTel = Utils.findRequiredViewAsType(source, R.id.ed_link_tel, "field 'edLinkTel'", EditText.class);
        target.llBusinessScope = Utils.findRequiredViewAsType(source, R.id.ll_business_scope, "field 'llBusinessScope'", LinearLayout.class);
        target.tvAffiliatedMarket = Utils.findRequiredViewAsType(source, R.id.tv_affiliated_market, "field 'tvAffiliatedMarket'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyStoreInformationActivity target = this.target;
        // The first unbind nulls target, so a second call on the same instance throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that reads these fields finds them null.
        target.ivHead = null;
        target.rlHead = null;
        target.tvOrgName = null;
        target.tvOrgAddress = null;
        target.tvAddress = null;
        target.tvLegalPerson = null;
        target.tvCreditCode = null;
        target.edLinkMan = null;
        target.edLinkTel = null;
        target.llBusinessScope = null;
        target.tvAffiliatedMarket = null;
    }
}
