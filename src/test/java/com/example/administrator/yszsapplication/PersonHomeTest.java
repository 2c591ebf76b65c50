/*
 * Checks the person's home and its central img_protruding button against the test backend. With
 * shops, the button goes through the shop choice to the chosen shop's home; without one, it only
 * shows a toast. A clerk gets the shop listed for him in the staff table but is refused shop
 * creation, and an unusable stored token sends the person to sign in. One test lays the shop home
 * out on a 720x1280 screen and checks that each entry fits.
 */
package com.example.administrator.yszsapplication;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.ChoiceShopActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonHomeTest extends BackendTest {

    @Test
    public void personsShopsListedAndOnePickedOpensItsHome() throws Exception {
        Map<String, Object> user = signIn("13800000011");
        // authenStatus is set on the user row directly; each test here that reaches a shop home
        // sets it to 20 first.
        user.put("authenStatus", 20);
        shop(user, "老王水果店");
        Map<String, Object> second = shop(user, "老王蔬菜店");

        PersonMainActivity home = open(PersonMainActivity.class);
        click(home, R.id.img_protruding);
        ChoiceShopActivity choice = next(home, ChoiceShopActivity.class);
        ListView list = choice.findViewById(R.id.lv_stop);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second shop added, which the shop home must receive as its id extra
        // and show by name.
        shadowOf(list).performItemClick(1);
        MainActivity main = next(choice, MainActivity.class);
        assertEquals(second.get("id"), main.getIntent().getStringExtra("id"));
        assertEquals("老王蔬菜店", ((TextView) main.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void shopHomeShowsEachEntryOnA720x1280Screen() throws Exception {
        Map<String, Object> user = signIn("13800000016");
        user.put("authenStatus", 20);
        shop(user, "老王杂货店");
        PersonMainActivity home = open(PersonMainActivity.class);
        click(home, R.id.img_protruding);
        MainActivity main = next(next(home, ChoiceShopActivity.class), MainActivity.class);
        View root = main.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 720x1280 so that there are sizes and
        // positions to check.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        int[] entries = {R.id.ll_scan, R.id.ll_payment, R.id.ll_receivables, R.id.ll_store_management, R.id.ll_commodity_management,
                R.id.ll_photo, R.id.ll_employee_management, R.id.ll_sales_management, R.id.ll_inventory_management,
                R.id.ll_card_management, R.id.ll_more, R.id.iv_personal_mune, R.id.fl_personal_news, R.id.search_edit,
                R.id.tv_store_name, R.id.tv_number};
        for (int id : entries) {
            View entry = main.findViewById(id);
            int[] at = new int[2];
            entry.getLocationInWindow(at);
            // An entry passes when it has a nonzero size and its bottom edge, its window y plus
            // its height, is at most 1280. For example, an entry 100 px tall at y 1200 ends at
            // 1300 and fails, with its resource name and size in the message.
            assertTrue(main.getResources().getResourceEntryName(id) + " is " + entry.getWidth() + "x" + entry.getHeight() + " at y " + at[1],
                    entry.getWidth() > 0 && entry.getHeight() > 0 && at[1] + entry.getHeight() <= 1280);
        }
    }

    @Test
    public void noShopYetAsksToCreateOne() throws Exception {
        signIn("13800000012").put("authenStatus", 20);
        PersonMainActivity home = open(PersonMainActivity.class);
        // Activities started while opening the home are cleared, so the null check below sees only
        // what the tap started.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.img_protruding);
        assertEquals("未创建经营主体，请创建！", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void clerkGetsTheShopHeWorksInButMayNotCreateOne() throws Exception {
        Map<String, Object> owner = signIn("13800000013");
        Map<String, Object> shop = shop(owner, "老板的店");
        // The clerk signs in last, so the screens below run as him; roleType 40 and the staff row,
        // keyed by his login name, tie him to the owner's shop.
        Map<String, Object> clerk = signIn("13800000014");
        clerk.put("authenStatus", 20);
        clerk.put("roleType", 40);
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("id", backend.newId());
        staff.put("shopId", shop.get("id"));
        staff.put("loginName", "13800000014");
        backend.table("staff").add(staff);

        PersonMainActivity home = open(PersonMainActivity.class);
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.iv_personal_mune);
        // The shop menu opens as a popup window, which is found through the application's shadow.
        click(shadowOf((Application) context()).getLatestPopupWindow().getContentView().findViewById(R.id.personal_creat_shop));
        assertEquals("店员不可以创建经营主体", toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.img_protruding);
        MainActivity main = next(next(home, ChoiceShopActivity.class), MainActivity.class);
        assertEquals("老板的店", ((TextView) main.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void signedOutPersonIsSentToSignIn() throws Exception {
        signIn("13800000015");
        // The stored token is overwritten after signing in, so the home's request with it is
        // refused.
        SharedPreferencesUtils.setParam(context(), "TOKEN", "expired");
        PersonMainActivity home = open(PersonMainActivity.class);
        assertEquals("登录凭证失效,请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
