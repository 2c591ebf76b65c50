/*
 * Binds PreviewPicturesActivity's single image field to the view with id iv_preview_pictures and
 * clears it in unbind.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class PreviewPicturesActivity_ViewBinding implements Unbinder {
  private PreviewPicturesActivity target;

  @UiThread
  public PreviewPicturesActivity_ViewBinding(PreviewPicturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPicturesActivity_ViewBinding(PreviewPicturesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such view or the view is not an ImageView.
    target.ivPreviewPictures = Utils.findRequiredViewAsType(source, R.id.iv_preview_pictures, "field 'ivPreviewPictures'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPicturesActivity target = this.target;
    // Calling unbind twice throws; target is dropped first, so the binding no longer references
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreviewPictures = null;
  }
}
