/*
 * Binds the activity's lv_document_management view to its lvDocumentManagement field and clears it
 * on unbind; a missing or wrongly typed view makes the lookup fail, and a second unbind throws
 * IllegalStateException.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;

public class DocumentManagementActivity_ViewBinding implements Unbinder {
  private DocumentManagementActivity target;

  @UiThread
  public DocumentManagementActivity_ViewBinding(DocumentManagementActivity target) {
    // Uses the window's decor view as the root to search for the list.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentManagementActivity_ViewBinding(DocumentManagementActivity target, View source) {
    this.target = target;

    target.lvDocumentManagement = Utils.findRequiredViewAsType(source, R.id.lv_document_management, "field 'lvDocumentManagement'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDocumentManagement = null;
  }
}
