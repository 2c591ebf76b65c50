/*
 * Robolectric tests for the vehicle and staff screens. Each test signs in a distinct phone number
 * and gives it a shop. It then drives real activities by opening them, filling widgets and
 * clicking, and checks toasts, finishing state, list rows and the backend tables. The helpers
 * follow the screens' own order: a spinner popup, dialog or picker must already be open before
 * `pick`, `ShadowDialog.getLatestDialog` or `pickPictures` reads the latest one. Backend tables
 * persist through a whole test, so later counts include the effects of earlier steps.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AddStaffActivity;
import com.example.administrator.yszsapplication.activity.AddVehicleActivity;
import com.example.administrator.yszsapplication.activity.EmployeeDetailsActivity;
import com.example.administrator.yszsapplication.activity.EmployeeManagementActivity;
import com.example.administrator.yszsapplication.activity.ModifyHealthCertificateActivity;
import com.example.administrator.yszsapplication.activity.MoreFunctionsActivity;
import com.example.administrator.yszsapplication.activity.VehicleManagementActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffTest extends BackendTest {

    /** The vehicles, opened from "more" as the shop's home (HomeFragment) opens it. */
    private VehicleManagementActivity vehicles() throws InterruptedException {
        // A fresh MoreFunctionsActivity is opened on every call, so calling again after adding
        // vehicles gives a new list screen that loads the cars table again instead of reusing the
        // old one.
        MoreFunctionsActivity more = open(MoreFunctionsActivity.class);
        click(more, R.id.ll_vehiclemanagement);
        return next(more, VehicleManagementActivity.class);
    }

    /**
     * Opens the popup by clicking the spinner, then clicks the item on the most recently shown
     * ListPopupWindow. If the click showed no popup, the item click lands on an older popup or
     * fails. `idle` lets the posted selection callbacks run before the form is read.
     */
    private static void pick(NiceSpinner spinner, int position) throws InterruptedException {
        click(spinner);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        idle();
    }

    /** The view of a list's (ListView or RecyclerView) row, laid out as on a 1080x1920 screen. */
    static View row(ViewGroup list, int position) {
        // A list creates its child views only during layout, so without this measure and layout
        // `getChildAt` would return null. Children are visible views, so the index matches the
        // adapter position only while the list is at the top and the row fits in 1920 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** Answers the picture picker that the screen started with picture files of these names. */
    static void pickPictures(Activity activity, String... names) throws Exception {
        // The first file creates the ClipData, labelled with its own name, and each later file is
        // added as another item. With no names, `clip` stays null and the result carries no clip
        // data.
        ClipData clip = null;
        for (String name : names) {
            File picture = new File(context().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // Content is "picture " plus the name, so an uploaded file can be matched later;
                // for example, "second.jpg" becomes the bytes of "picture second.jpg".
                out.write(("picture " + name).getBytes("UTF-8"));
            }
            if (clip == null) {
                clip = ClipData.newRawUri(name, Uri.fromFile(picture));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(picture)));
            }
        }
        // Takes the intent the screen started for a result and asserts that it is a GET_CONTENT
        // picker, so a screen that started something else fails here. `receiveResult` then
        // delivers RESULT_OK with the clip to that same request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        idle();
    }

    /**
     * Brand and kind are spinner positions, not names. Capacity, owner and driver fields are
     * always filled, so only the plate can make the form invalid. The add screen is returned so
     * callers can check the toast and whether it finished.
     */
    private AddVehicleActivity addVehicle(VehicleManagementActivity list, int brand, int kind, String plate) throws InterruptedException {
        click(list, R.id.iv_right_one);
        AddVehicleActivity add = next(list, AddVehicleActivity.class);
        pick((NiceSpinner) add.findViewById(R.id.spinner_carbrand), brand);
        pick((NiceSpinner) add.findViewById(R.id.spinner_carkinds), kind);
        type(add, R.id.ed_car_number, plate);
        type(add, R.id.ed_carcapacity, "10");
        type(add, R.id.ed_ower_name, "张三");
        type(add, R.id.ed_driver_name, "李四");
        type(add, R.id.ed_driver_tel, "13900000009");
        click(add, R.id.bt_add);
        return add;
    }

    @Test
    public void vehiclesAddedListedAndRemoved() throws Exception {
        shop(signIn("13800000101"), "一号店");
        VehicleManagementActivity list = vehicles();
        // Before any vehicle exists, the screen shows its empty-state view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_null).getVisibility());

        AddVehicleActivity add = addVehicle(list, 1, 2, "京A10001");
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The second vehicle is added from the same list screen, with the brand and kind positions
        // swapped.
        assertTrue(addVehicle(list, 2, 1, "京A10002").isFinishing());

        // Reopened so the list reloads. Rows come in insertion order: row 0 is the first plate,
        // with brand position 1 shown as "解放" and kind position 2 shown as "冷藏车". Row 1 has kind
        // position 1, shown as "轻型货车".
        list = vehicles();
        ListView rows = list.findViewById(R.id.lv_commodity);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("京A10001", text(row(rows, 0), R.id.tv_license_plate_number));
        assertEquals("车牌：解放", text(row(rows, 0), R.id.tv_car_brand_name));
        assertEquals("车型：冷藏车", text(row(rows, 0), R.id.tv_car_kinds_name));
        assertEquals("车型：轻型货车", text(row(rows, 1), R.id.tv_car_kinds_name));

        // Deleting needs two steps: the row's delete icon opens a confirm dialog, and its confirm
        // button sends the removal. The remaining plate then moves to row 0, and the cars table
        // drops to one entry.
        click(row(rows, 0).findViewById(R.id.iv_commodity_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("京A10002", text(row(rows, 0), R.id.tv_license_plate_number));
        assertEquals(1, backend.table("cars").size());
    }

    @Test
    public void vehicleWithoutPlateIsRefusedByTheScreen() throws Exception {
        shop(signIn("13800000102"), "一号店");
        // An empty plate is refused by the screen, so the screen stays open and no car reaches the
        // backend.
        AddVehicleActivity add = addVehicle(vehicles(), 1, 1, "");
        assertEquals("请输入车牌", toast());
        assertFalse(add.isFinishing());
        assertTrue(backend.table("cars").isEmpty());
    }

    @Test
    public void vehiclePickedForASaleGoesBackWithItsPlate() throws Exception {
        // The car is inserted straight into the cars table with the shop's id as orgId, so it
        // appears in the list without using the add screen.
        Map<String, Object> shop = shop(signIn("13800000103"), "一号店");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", backend.newId());
        car.put("orgId", shop.get("id"));
        car.put("carNumber", "京B20001");
        backend.table("cars").add(car);
        // AddSalesActivity asks for a plate with type "2"
        VehicleManagementActivity list = open(VehicleManagementActivity.class,
                new Intent(context(), VehicleManagementActivity.class).putExtra("type", "2"));
        ListView rows = list.findViewById(R.id.lv_commodity);
        // In type "2" mode, clicking a row finishes the screen with result code 3 and the plate in
        // the "carNumber" extra, instead of opening anything.
        rows.performItemClick(row(rows, 0), 0, 0);
        assertTrue(list.isFinishing());
        assertEquals(3, shadowOf(list).getResultCode());
        assertEquals("京B20001", shadowOf(list).getResultIntent().getStringExtra("carNumber"));
    }

    @Test
    public void clerkAddedListedOpenedAndRemoved() throws Exception {
        shop(signIn("13800000201"), "二号店");
        // The clerk account already exists with a name and userSex 1, which the add screen shows
        // as "男".
        Map<String, Object> clerk = backend.addUser("13800000202", "abc123");
        clerk.put("trueName", "赵六");
        clerk.put("userSex", 1);
        EmployeeManagementActivity staff = open(EmployeeManagementActivity.class);
        // Before the clerk is added, the total counts only the signed-in owner.
        assertEquals("共1人", ((TextView) staff.findViewById(R.id.tv_total)).getText().toString());
        click(staff, R.id.add_staff);

        AddStaffActivity add = next(staff, AddStaffActivity.class);
        // Typing the full phone number starts the account lookup; `idle` lets it finish before the
        // name and sex are read.
        type(add, R.id.search_edit, "13800000202");
        idle();
        assertEquals("赵六", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男", ((TextView) add.findViewById(R.id.tv_user_sex)).getText().toString());
        click(add, R.id.bt_add);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());

        staff = open(EmployeeManagementActivity.class);
        ListView rows = staff.findViewById(R.id.lv_add_staff);
        // After the add there are two rows: the leader first, with type "店长" and no delete icon,
        // then the clerk with type "店员".
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("店长", text(row(rows, 0), R.id.tv_type));
        assertNotEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_iv_delete).getVisibility());
        assertEquals("赵六", text(row(rows, 1), R.id.tv_name));
        assertEquals("店员", text(row(rows, 1), R.id.tv_type));

        rows.performItemClick(row(rows, 1), 1, 1);
        EmployeeDetailsActivity details = next(staff, EmployeeDetailsActivity.class);
        assertEquals("13800000202", ((TextView) details.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("男", ((TextView) details.findViewById(R.id.tv_sex)).getText().toString());

        // The row view is taken from the list screen that is still alive after the details screen
        // opened. Confirming through the dialog leaves one row and one staff entry.
        click(row(rows, 1).findViewById(R.id.item_iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals("删除成功", toast());
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, backend.table("staff").size());
    }

    @Test
    public void phoneWithoutAccountOffersAnInvitationInsteadOfAdding() throws Exception {
        shop(signIn("13800000203"), "二号店");
        AddStaffActivity add = open(AddStaffActivity.class);
        type(add, R.id.search_edit, "13800000299");
        idle();
        // An unregistered phone shows the invitation area and hides the add button, so nothing can
        // be added from this state.
        assertEquals("该手机号未注册，可邀请注册", toast());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_invitation).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.bt_add).getVisibility());
    }

    @Test
    public void healthCertificateAddedThenChanged() throws Exception {
        shop(signIn("13800000204"), "三号店");
        EmployeeManagementActivity staff = open(EmployeeManagementActivity.class);
        ListView rows = staff.findViewById(R.id.lv_add_staff);
        // The owner starts with no certificate, so the row offers upload.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_tv_upload).getVisibility());
        click(row(rows, 0).findViewById(R.id.item_tv_upload));

        ModifyHealthCertificateActivity modify = next(staff, ModifyHealthCertificateActivity.class);
        // Saving before any picture is chosen is refused with "请选择健康证".
        click(modify, R.id.bt_add);
        assertEquals("请选择健康证", toast());
        RecyclerView pictures = modify.findViewById(R.id.rv_commodity_pictures);
        // Cell 0 of the picture grid is the add slot; clicking its picture starts the picker that
        // `pickPictures` answers.
        click(row(pictures, 0).findViewById(R.id.iv_pic));
        pickPictures(modify, "first.jpg");
        click(modify, R.id.ll_term_of_validity);
        View dateDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Next year is used so the date is in the future. Choosing March 1 shows up as year +
        // "-03-01" in both the row text and the stored validityTime.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        find(dateDialog, DatePicker.class, null).updateDate(year, Calendar.MARCH, 1);
        // The dialog's confirm button has no id here, so it is found by its text.
        click(find(dateDialog, Button.class, "确定"));
        click(modify, R.id.bt_add);
        assertEquals("保存成功", toast());
        assertTrue(modify.isFinishing());

        staff = open(EmployeeManagementActivity.class);
        rows = staff.findViewById(R.id.lv_add_staff);
        assertEquals("健康证有效期：" + year + "-03-01", text(row(rows, 0), R.id.item_tv_validity_time));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_tv_modify).getVisibility());
        // The first imgUrl is kept so the second save can be shown to have replaced it.
        String first = (String) backend.table("staff").get(0).get("imgUrl");
        click(row(rows, 0).findViewById(R.id.item_tv_modify));

        modify = next(staff, ModifyHealthCertificateActivity.class);
        pictures = modify.findViewById(R.id.rv_commodity_pictures);
        // Deleting the existing picture makes cell 0 the add slot again, so the next click opens
        // the picker.
        click(row(pictures, 0).findViewById(R.id.iv_del));
        click(row(pictures, 0).findViewById(R.id.iv_pic));
        pickPictures(modify, "second.jpg");
        click(modify, R.id.bt_add);
        assertEquals("保存成功", toast());
        Map<String, Object> me = backend.table("staff").get(0);
        assertNotEquals(first, me.get("imgUrl"));
        // After commas are removed, the stored imgUrl is the key into the backend's files, and the
        // bytes there are what `pickPictures` wrote for "second.jpg".
        assertEquals("picture second.jpg", new String(backend.files.get(((String) me.get("imgUrl")).replace(",", "")), "UTF-8"));
        assertEquals(year + "-03-01", me.get("validityTime"));
    }

    @Test
    public void clerkWhoIsNotTheLeaderSeesOnlyTheirOwnActions() throws Exception {
        // The shop belongs to another user. The signed-in user is inserted as a staff entry with
        // isLeader 0 and no certificate, so this user is a plain clerk.
        Map<String, Object> owner = backend.addUser("13800000205", "abc123");
        Map<String, Object> shop = shop(owner, "四号店");
        Map<String, Object> me = signIn("13800000206");
        Map<String, Object> clerk = new LinkedHashMap<>();
        clerk.put("id", backend.newId());
        clerk.put("shopId", shop.get("id"));
        clerk.put("userId", me.get("id"));
        clerk.put("isLeader", 0);
        clerk.put("imgUrl", null);
        clerk.put("validityTime", null);
        backend.table("staff").add(clerk);

        EmployeeManagementActivity staff = open(EmployeeManagementActivity.class);
        // A non-leader cannot add staff, so the add button is hidden.
        assertEquals(View.GONE, staff.findViewById(R.id.add_staff).getVisibility());
        ListView rows = staff.findViewById(R.id.lv_add_staff);
        assertEquals(2, rows.getAdapter().getCount());
        View leader = row(rows, 0);
        assertEquals("店长", text(leader, R.id.tv_type));
        // None of the leader row's actions are visible to this clerk, while the clerk's own row
        // shows delete and upload.
        for (int id : new int[]{R.id.item_iv_delete, R.id.item_tv_upload, R.id.item_tv_modify}) {
            assertNotEquals(View.VISIBLE, leader.findViewById(id).getVisibility());
        }
        View mine = row(rows, 1);
        assertEquals("店员", text(mine, R.id.tv_type));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.item_iv_delete).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.item_tv_upload).getVisibility());
    }
}
