/*
 * Binds AddMerchandiseActivity's search box, list views, refresh layout and empty-state and
 * selection containers. The constructor resolves each one by id under a root view, which defaults
 * to the decor view, and writes it into the activity's fields. unbind then drops the target and
 * nulls those fields.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class AddMerchandiseActivity_ViewBinding implements Unbinder {
    private AddMerchandiseActivity target;

    @UiThread
    public AddMerchandiseActivity_ViewBinding(AddMerchandiseActivity target) {
        // Needs the activity's content view already set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMerchandiseActivity_ViewBinding(AddMerchandiseActivity target, View source) {
        this.target = target;

        // Each view is required, so a missing id or wrong type throws and names the field.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.ivDifference = Utils.findRequiredViewAsType(source, R.id.iv_difference, "field 'ivDifference'", ImageView.class);
        target.lvCommodity = Utils.findRequiredViewAsType(source, R.id.lv_commodity, "field 'lvCommodity'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.llChooseCommodity = Utils.findRequiredViewAsType(source, R.id.ll_choose_commodity, "field 'llChooseCommodity'", LinearLayout.class);
        target.lvBatchSelection = Utils.findRequiredViewAsType(source, R.id.lv_batch_selection, "field 'lvBatchSelection'", ListView.class);
        target.llBatchSelection = Utils.findRequiredViewAsType(source, R.id.ll_batch_selection, "field 'llBatchSelection'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMerchandiseActivity target = this.target;
        // After the first unbind the target is null, so a second call throws this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.ivDifference = null;
        target.lvCommodity = null;
        target.srl = null;
        target.llNull = null;
        target.llChooseCommodity = null;
        target.lvBatchSelection = null;
        target.llBatchSelection = null;
    }
}
