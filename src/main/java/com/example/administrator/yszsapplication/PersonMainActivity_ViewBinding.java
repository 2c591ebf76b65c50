/*
 * Attaches PersonMainActivity's eight view fields. The constructor looks each view up by id in the
 * source view and assigns it, failing if the view is missing or of the wrong type. unbind clears
 * the fields and throws if it is called a second time.
 */
package com.example.administrator.yszsapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PersonMainActivity_ViewBinding implements Unbinder {
    private PersonMainActivity target;

    @UiThread
    public PersonMainActivity_ViewBinding(PersonMainActivity target) {
        // With no source given, the window's decor view is searched, which holds the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonMainActivity_ViewBinding(PersonMainActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view type differs.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
        target.rbShangc = Utils.findRequiredViewAsType(source, R.id.rb_shangc, "field 'rbShangc'", RadioButton.class);
        target.rbMyorder = Utils.findRequiredViewAsType(source, R.id.rb_myorder, "field 'rbMyorder'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        target.imgProtruding = Utils.findRequiredViewAsType(source, R.id.img_protruding, "field 'imgProtruding'", ImageView.class);
        target.rgOper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rgOper'", RadioGroup.class);
        target.tvProtruding = Utils.findRequiredViewAsType(source, R.id.tv_protruding, "field 'tvProtruding'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonMainActivity target = this.target;
        // Clearing target first is what makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.rbIndex = null;
        target.rbShangc = null;
        target.rbMyorder = null;
        target.rbMine = null;
        target.imgProtruding = null;
        target.rgOper = null;
        target.tvProtruding = null;
    }
}
