/*
 * Connects the eight views of the add-vehicle form (two spinners, five text fields and the add
 * button) to the activity's fields and later releases them. One constructor searches under a given
 * root view, and the other uses the window's decor view as that root. unbind clears all eight
 * fields and may be called only once.
 */
package com.example.administrator.yszsapplication.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yszsapplication.R;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;

public class AddVehicleActivity_ViewBinding implements Unbinder {
    private AddVehicleActivity target;

    @UiThread
    public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
        // Searches the whole window, so the activity's content must already contain every id
        // below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddVehicleActivity_ViewBinding(AddVehicleActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted field name
        // is used in the exception thrown if the view is missing, so no field can end up null
        // here.
        target.spinnerCarbrand = Utils.findRequiredViewAsType(source, R.id.spinner_carbrand, "field 'spinnerCarbrand'", NiceSpinner.class);
        target.spinnerCarkinds = Utils.findRequiredViewAsType(source, R.id.spinner_carkinds, "field 'spinnerCarkinds'", NiceSpinner.class);
        target.edCarNumber = Utils.findRequiredViewAsType(source, R.id.ed_car_number, "field 'edCarNumber'", EditText.class);
        target.edCarcapacity = Utils.findRequiredViewAsType(source, R.id.ed_carcapacity, "field 'edCarcapacity'", EditText.class);
        target.edOwerName = Utils.findRequiredViewAsType(source, R.id.ed_ower_name, "field 'edOwerName'", EditText.class);
        target.edDriverName = Utils.findRequiredViewAsType(source, R.id.ed_driver_name, "field 'edDriverName'", EditText.class);
        target.edDriverTel = Utils.findRequiredViewAsType(source, R.id.ed_driver_tel, "field 'edDriverTel'", EditText.class);
        target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVehicleActivity target = this.target;
        // The target is cleared first, so a second call fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the activity's references to these views after
        // unbinding.
        target.spinnerCarbrand = null;
        target.spinnerCarkinds = null;
        target.edCarNumber = null;
        target.edCarcapacity = null;
        target.edOwerName = null;
        target.edDriverName = null;
        target.edDriverTel = null;
        target.btAdd = null;
    }
}
