package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.ClearReleanceBrandActivity;
import com.example.administrator.yszsapplication.activity.OrgListActivity;
import com.example.administrator.yszsapplication.activity.RelevanceBrandActivity;
import com.example.administrator.yszsapplication.activity.SelectBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RelationTest extends BackendTest {

    /** A shop in 上城区, Hangzhou, street 330102001, as the person's shop list gives it. */
    private Map<String, Object> shop() {
        Map<String, Object> shop = shop(signIn("13900000007"), "小王杂货店");
        String[][] fields = {{"province", "浙江省"}, {"provinceCode", "330000"}, {"city", "杭州市"}, {"cityCode", "330100"},
                {"area", "上城区"}, {"areaCode", "330102"}, {"streetCode", "330102001"}, {"address", "解放路1号"}};
        for (String[] field : fields) {
            shop.put(field[0], field[1]);
        }
        return shop;
    }

    /** The shop's home, opened as the shop list opens it. */
    private static ActivityController<MainActivity> home(Map<String, Object> shop) throws InterruptedException {
        Intent intent = new Intent(context(), MainActivity.class)
                .putExtra("id", (String) shop.get("id"))
                .putExtra("org_name", (String) shop.get("shopName"));
        for (String key : Arrays.asList("province", "provinceCode", "city", "cityCode", "area", "areaCode", "address")) {
            intent.putExtra("dp_" + key, (String) shop.get(key));
        }
        intent.putExtra("streetCode", (String) shop.get("streetCode"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return home;
    }

    /** Comes back to the home (it reloads the shop's ties) and opens its shop menu. */
    private static View menu(ActivityController<MainActivity> home) throws InterruptedException {
        home.pause().resume();
        idle();
        click(home.get(), R.id.iv_personal_mune);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Hands the result that child finished with back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) throws InterruptedException {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The texts of a list's rows, letter headers included. */
    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** Taps the list row showing name. */
    private static void pick(Activity activity, String name) throws InterruptedException {
        ListView list = activity.findViewById(R.id.listview);
        int position = rows(activity).indexOf(name);
        assertTrue(name + " not in " + rows(activity), position >= 0);
        list.performItemClick(null, position, position);
        idle();
    }

    /** Taps the search result showing name. */
    private static void pick(RecyclerView results, String name) throws InterruptedException {
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        for (int i = 0; i < results.getChildCount(); i++) {
            if (text(results.getChildAt(i)).equals(name)) {
                View view = find(results.getChildAt(i), name);
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                click(view);
                return;
            }
        }
        throw new AssertionError(name + " not among the results");
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Confirms the screen's own confirmation dialog. */
    private static void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_comfirm));
    }

    @Test
    public void brandPickedFromTheSortedListIsTiedShownOnTheHomeAndCleared() throws Exception {
        Map<String, Object> shop = shop();
        ActivityController<MainActivity> home = home(shop);
        click(menu(home).findViewById(R.id.realence_brand));
        RelevanceBrandActivity relevance = next(home.get(), RelevanceBrandActivity.class);

        click(relevance, R.id.select_brand);
        SelectBrandActivity brands = next(relevance, SelectBrandActivity.class);
        assertEquals(Arrays.asList("H", "华润万家", "L", "联华超市", "Y", "永辉超市", "#", "7-11便利店"), rows(brands));
        pick(brands, "永辉超市");
        returnTo(relevance, brands);
        assertEquals("永辉超市", text(relevance, R.id.brand));

        click(relevance, R.id.select_org);
        OrgListActivity orgs = next(relevance, OrgListActivity.class);
        assertEquals(Arrays.asList("F", "福建永辉总部", "Y", "永辉超市杭州分公司"), rows(orgs));
        pick(orgs, "永辉超市杭州分公司");
        returnTo(relevance, orgs);
        click(relevance, R.id.relevance);
        assertEquals("操作成功", toast());
        assertTrue(relevance.isFinishing());

        View menu = menu(home);
        assertEquals("永辉超市", text(menu, R.id.realence_brand));
        click(menu.findViewById(R.id.realence_brand));
        ClearReleanceBrandActivity clear = next(home.get(), ClearReleanceBrandActivity.class);
        assertEquals("永辉超市", text(clear, R.id.tv_brand));
        click(clear, R.id.tv_clear_relance);
        confirm();
        assertEquals("已解除关联", toast());
        assertEquals(View.GONE, clear.findViewById(R.id.ll_brand).getVisibility());
        click(menu(home).findViewById(R.id.realence_brand));
        next(home.get(), RelevanceBrandActivity.class);
    }
}
