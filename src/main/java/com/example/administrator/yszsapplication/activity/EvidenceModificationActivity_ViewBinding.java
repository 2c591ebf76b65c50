/*
 * Binds the seven annotated views of EvidenceModificationActivity by id and clears them again on
 * unbind. The single-argument constructor uses the activity's decor view as the search root.
 * unbind can run only once, because it clears the target reference before it nulls each field.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.RciewForScrollView;

public class EvidenceModificationActivity_ViewBinding implements Unbinder {
  private EvidenceModificationActivity target;

  @UiThread
  public EvidenceModificationActivity_ViewBinding(EvidenceModificationActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvidenceModificationActivity_ViewBinding(EvidenceModificationActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class; the quoted field name appears in the
    // error raised when the view is absent or of another type.
    target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_Desc, "field 'tvCheckDesc'", TextView.class);
    target.rlCheckDesc = Utils.findRequiredViewAsType(source, R.id.rl_check_Desc, "field 'rlCheckDesc'", LinearLayout.class);
    target.tvItemQuyu = Utils.findRequiredViewAsType(source, R.id.tv_item_quyu, "field 'tvItemQuyu'", TextView.class);
    target.ivItemEvidenceModification = Utils.findRequiredViewAsType(source, R.id.iv_item_evidence_modification, "field 'ivItemEvidenceModification'", TextView.class);
    target.rvCommodityPictures = Utils.findRequiredViewAsType(source, R.id.rv_commodity_pictures, "field 'rvCommodityPictures'", RciewForScrollView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.tvImgCode = Utils.findRequiredViewAsType(source, R.id.tv_img_code, "field 'tvImgCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvidenceModificationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the activity is no longer referenced from here.
    this.target = null;

    target.tvCheckDesc = null;
    target.rlCheckDesc = null;
    target.tvItemQuyu = null;
    target.ivItemEvidenceModification = null;
    target.rvCommodityPictures = null;
    target.tvValidityTime = null;
    target.tvImgCode = null;
  }
}
