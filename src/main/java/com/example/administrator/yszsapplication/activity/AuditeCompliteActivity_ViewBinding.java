/*
 * Connects sixteen views of the inspection-record layout to the activity's fields and clears them
 * on unbind: eleven TextViews for names, times and notes, four RecyclerViews and one LinearLayout.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument constructor, which performs every lookup at once. A missing id or a wrong view
 * type makes the lookup fail there, so the layout must contain all sixteen ids. unbind nulls each
 * field and can be called only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class AuditeCompliteActivity_ViewBinding implements Unbinder {
  private AuditeCompliteActivity target;

  @UiThread
  public AuditeCompliteActivity_ViewBinding(AuditeCompliteActivity target) {
    // Requires the activity's layout to be in place, since the lookups search the decor view's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditeCompliteActivity_ViewBinding(AuditeCompliteActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when this id is missing or holds another view
    // type.
    target.compliteCheckPerson = Utils.findRequiredViewAsType(source, R.id.complite_check_person, "field 'compliteCheckPerson'", TextView.class);
    target.compliteCheckOrg = Utils.findRequiredViewAsType(source, R.id.complite_check_org, "field 'compliteCheckOrg'", TextView.class);
    target.compliteCheckCheckTime = Utils.findRequiredViewAsType(source, R.id.complite_check_check_time, "field 'compliteCheckCheckTime'", TextView.class);
    target.compliteCheckRecy = Utils.findRequiredViewAsType(source, R.id.complite_check_recy, "field 'compliteCheckRecy'", RecyclerView.class);
    target.compliteCheckYijian = Utils.findRequiredViewAsType(source, R.id.complite_check_yijian, "field 'compliteCheckYijian'", TextView.class);
    target.compliteCheckImageRecy = Utils.findRequiredViewAsType(source, R.id.complite_check_image_recy, "field 'compliteCheckImageRecy'", RecyclerView.class);
    target.tvCompliteChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_complite_change_time, "field 'tvCompliteChangeTime'", TextView.class);
    target.tvCompliteChangePerson = Utils.findRequiredViewAsType(source, R.id.tv_complite_change_person, "field 'tvCompliteChangePerson'", TextView.class);
    target.tvCompliteChangeData = Utils.findRequiredViewAsType(source, R.id.tv_complite_change_data, "field 'tvCompliteChangeData'", TextView.class);
    target.compliteChanageYijian = Utils.findRequiredViewAsType(source, R.id.complite_chanage_yijian, "field 'compliteChanageYijian'", TextView.class);
    target.compliteChanageImageRecy = Utils.findRequiredViewAsType(source, R.id.complite_chanage_image_recy, "field 'compliteChanageImageRecy'", RecyclerView.class);
    target.tvCompliteComfimPerson = Utils.findRequiredViewAsType(source, R.id.tv_complite_comfim_person, "field 'tvCompliteComfimPerson'", TextView.class);
    target.tvCompliteComfimTime = Utils.findRequiredViewAsType(source, R.id.tv_complite_comfim_time, "field 'tvCompliteComfimTime'", TextView.class);
    target.tvCompliteComfimYijian = Utils.findRequiredViewAsType(source, R.id.tv_complite_comfim_yijian, "field 'tvCompliteComfimYijian'", TextView.class);
    target.compliteComfimImageRecy = Utils.findRequiredViewAsType(source, R.id.complite_comfim_image_recy, "field 'compliteComfimImageRecy'", RecyclerView.class);
    // linearCom is the section the activity hides when inspectedChangeStatus is 0.
    target.linearCom = Utils.findRequiredViewAsType(source, R.id.linear_com, "field 'linearCom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditeCompliteActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not use them.
    target.compliteCheckPerson = null;
    target.compliteCheckOrg = null;
    target.compliteCheckCheckTime = null;
    target.compliteCheckRecy = null;
    target.compliteCheckYijian = null;
    target.compliteCheckImageRecy = null;
    target.tvCompliteChangeTime = null;
    target.tvCompliteChangePerson = null;
    target.tvCompliteChangeData = null;
    target.compliteChanageYijian = null;
    target.compliteChanageImageRecy = null;
    target.tvCompliteComfimPerson = null;
    target.tvCompliteComfimTime = null;
    target.tvCompliteComfimYijian = null;
    target.compliteComfimImageRecy = null;
    target.linearCom = null;
  }
}
