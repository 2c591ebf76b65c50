/*
 * Connects the views of the PersonIndexFragment layout to the fragment's fields, and later
 * disconnects them. The constructor finds ten view ids in the source view, checks that each view
 * has the expected type and stores it on the target. unbind then sets the same ten fields to null
 * and drops the target reference, so a binding can be cleared only once.
 */
package com.example.administrator.yszsapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.viewutils.MyScrollView;
import com.youth.banner.Banner;

public class PersonIndexFragment_ViewBinding implements Unbinder {
  private PersonIndexFragment target;

  @UiThread
  public PersonIndexFragment_ViewBinding(PersonIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type. The quoted text names the field in that error, so every id below must be in the
    // inflated layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivPersonalMune = Utils.findRequiredViewAsType(source, R.id.iv_personal_mune, "field 'ivPersonalMune'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.flPersonalNews = Utils.findRequiredViewAsType(source, R.id.fl_personal_news, "field 'flPersonalNews'", FrameLayout.class);
    target.ivPersonalPiont = Utils.findRequiredViewAsType(source, R.id.iv_personal_piont, "field 'ivPersonalPiont'", ImageView.class);
    target.webIndex = Utils.findRequiredViewAsType(source, R.id.web_index, "field 'webIndex'", WebView.class);
    target.ivTransparentBackground = Utils.findRequiredViewAsType(source, R.id.iv_transparent_background, "field 'ivTransparentBackground'", ImageView.class);
    target.svMyHome = Utils.findRequiredViewAsType(source, R.id.sv_my_home, "field 'svMyHome'", MyScrollView.class);
    target.rlHomeSearch = Utils.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonIndexFragment target = this.target;
    // If unbind has already run, target is null here, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from keeping the old views alive after its
    // view is destroyed.
    target.banner = null;
    target.ivPersonalMune = null;
    target.searchEdit = null;
    target.flPersonalNews = null;
    target.ivPersonalPiont = null;
    target.webIndex = null;
    target.ivTransparentBackground = null;
    target.svMyHome = null;
    target.rlHomeSearch = null;
    target.scrollView = null;
  }
}
