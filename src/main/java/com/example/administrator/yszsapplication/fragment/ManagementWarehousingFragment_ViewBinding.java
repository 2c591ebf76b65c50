/*
 * Looks up the warehousing list, the empty-state panel and the refresh view by id in the given
 * layout and stores them in the fragment's fields; a missing or wrongly typed view fails during
 * construction. unbind drops the target reference and sets all three fields to null.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.SwipeRefreshView;

public class ManagementWarehousingFragment_ViewBinding implements Unbinder {
  private ManagementWarehousingFragment target;

  @UiThread
  public ManagementWarehousingFragment_ViewBinding(ManagementWarehousingFragment target,
      View source) {
    this.target = target;

    target.lvManagementWarehousing = Utils.findRequiredViewAsType(source, R.id.lv_management_warehousing, "field 'lvManagementWarehousing'", ListView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementWarehousingFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target; each binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvManagementWarehousing = null;
    target.llNull = null;
    target.srl = null;
  }
}
