/*
 * Binds AddIndividualMerchantActivity's view fields. The constructor finds each required view by
 * id under a source view, which defaults to the window's decor view, and assigns it straight into
 * the activity's package-visible fields. unbind clears the stored target and then nulls each of
 * those fields. A second call throws, because the target is already gone.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class AddIndividualMerchantActivity_ViewBinding implements Unbinder {
    private AddIndividualMerchantActivity target;

    @UiThread
    public AddIndividualMerchantActivity_ViewBinding(AddIndividualMerchantActivity target) {
        // Uses the decor view as the root, so the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddIndividualMerchantActivity_ViewBinding(AddIndividualMerchantActivity target, View source) {
        this.target = target;

        // Each lookup checks both the id and the type; the quoted field name is used in the error
        // if the view is missing or of the wrong class.
        target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
        target.edContacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'edContacts'", EditText.class);
        target.edContactNumber = Utils.findRequiredViewAsType(source, R.id.ed_contact_number, "field 'edContactNumber'", EditText.class);
        target.edStandbyTelephone = Utils.findRequiredViewAsType(source, R.id.ed_standby_telephone, "field 'edStandbyTelephone'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
        target.edOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'edOrgName'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlCommodityGrade = Utils.findRequiredViewAsType(source, R.id.rl_commodity_grade, "field 'rlCommodityGrade'", RelativeLayout.class);
        target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddIndividualMerchantActivity target = this.target;
        // Clearing target before nulling the fields makes a repeat unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edId = null;
        target.edContacts = null;
        target.edContactNumber = null;
        target.edStandbyTelephone = null;
        target.edAddress = null;
        target.rvCommodityPictures = null;
        target.edOrgName = null;
        target.tvAddress = null;
        target.rlCommodityGrade = null;
        target.btAdd = null;
    }
}
