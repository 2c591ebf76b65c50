/*
 * Opens a vehicle's details from the vehicle management list, starting at the more-functions
 * screen as a user would. One car row is put straight into the backend's cars table for the
 * signed-in user's shop. The test taps through to the list, taps its first row and checks that the
 * details screen opened with its own title.
 */
package com.example.administrator.yszsapplication;

import android.widget.ListView;

import com.example.administrator.yszsapplication.activity.MoreFunctionsActivity;
import com.example.administrator.yszsapplication.activity.VehicleDetailsActivity;
import com.example.administrator.yszsapplication.activity.VehicleManagementActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Screens that their callers had left unjoined, reached the way the app now opens them. */
public class JoinTest extends BackendTest {

    @Test
    public void vehicleTappedInVehicleManagementOpensItsDetails() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000601"), "一号店");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", backend.newId());
        car.put("orgId", shop.get("id"));
        car.put("carNumber", "京C30001");
        // The car is tied to the shop through orgId, which gives the list a row to show at
        // position 0.
        backend.table("cars").add(car);

        MoreFunctionsActivity more = open(MoreFunctionsActivity.class);
        click(more, R.id.ll_vehiclemanagement);
        VehicleManagementActivity list = next(more, VehicleManagementActivity.class);
        ListView rows = list.findViewById(R.id.lv_commodity);
        rows.performItemClick(StaffTest.row(rows, 0), 0, 0);
        // The list screen must stay open under the details screen rather than finish on the tap.
        assertFalse(list.isFinishing());
        VehicleDetailsActivity details = next(list, VehicleDetailsActivity.class);
        assertEquals("车辆详情", text(details, R.id.tv_top_bar_title));
    }
}
