/*
 * Tests how a shop is tied to a brand with its institution, and to a place of business: a market,
 * a mall of a place brand, or a place found by location. It also checks how those ties show on the
 * shop's home and how they are cleared. A shop with a fixed location is made first, and the
 * screens are then driven by hand. Each picker screen is opened with next, and a row is picked
 * from a letter-sorted list or a search result. returnTo then hands the finished picker's result
 * back up the chain. The checks read the toasts, the home's shop menu and the backend's relations
 * table.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AddlistActivity;
import com.example.administrator.yszsapplication.activity.ClearReleanceBrandActivity;
import com.example.administrator.yszsapplication.activity.ClearReleancePlaceActivity;
import com.example.administrator.yszsapplication.activity.CreatShopActivity;
import com.example.administrator.yszsapplication.activity.CreatShopOneActivity;
import com.example.administrator.yszsapplication.activity.CreatShopTwoActivity;
import com.example.administrator.yszsapplication.activity.ManageLocationActivity;
import com.example.administrator.yszsapplication.activity.ManagePlaceListActivity;
import com.example.administrator.yszsapplication.activity.OrgListActivity;
import com.example.administrator.yszsapplication.activity.ReleanceManageLocationActivity;
import com.example.administrator.yszsapplication.activity.ReleanceManagePlace;
import com.example.administrator.yszsapplication.activity.ReleanceShiCActivity;
import com.example.administrator.yszsapplication.activity.ReleanceShiCLocationActivity;
import com.example.administrator.yszsapplication.activity.RelevanceBrandActivity;
import com.example.administrator.yszsapplication.activity.SearchManagePlaceActivity;
import com.example.administrator.yszsapplication.activity.SearchOrgActivity;
import com.example.administrator.yszsapplication.activity.SearchShiCActivity;
import com.example.administrator.yszsapplication.activity.SelectBrandActivity;
import com.example.administrator.yszsapplication.activity.SelectBrandSearchActivity;
import com.example.administrator.yszsapplication.activity.SelectPlaceBrandActivity;
import com.example.administrator.yszsapplication.activity.SelectPlaceBrandSearchActivity;
import com.example.administrator.yszsapplication.activity.ShiCListActivity;
import com.example.administrator.yszsapplication.activity.ShiCLocationActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Relations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RelationTest extends BackendTest {

    /** A shop in 上城区, Hangzhou, street 330102001, as the person's shop list gives it. */
    private Map<String, Object> shop() {
        // Each field goes both onto the shop row and into the preferences; streetCode keeps its
        // own key while the others get a "dp_" prefix, so "city" is stored as "dp_city".
        Map<String, Object> shop = shop(signIn("13900000007"), "小王杂货店");
        String[][] fields = {{"province", "浙江省"}, {"provinceCode", "330000"}, {"city", "杭州市"}, {"cityCode", "330100"},
                {"area", "上城区"}, {"areaCode", "330102"}, {"streetCode", "330102001"}, {"address", "解放路1号"}};
        for (String[] field : fields) {
            shop.put(field[0], field[1]);
            SharedPreferencesUtils.setParam(context(), field[0].equals("streetCode") ? "streetCode" : "dp_" + field[0], field[1]);
        }
        return shop;
    }

    /** The shop's home, opened as the shop list opens it. */
    private static ActivityController<MainActivity> home(Map<String, Object> shop) throws InterruptedException {
        // The home receives the same location as extras: "dp_" keys for seven fields, streetCode
        // under its own name, plus the shop's id and name.
        Intent intent = new Intent(context(), MainActivity.class)
                .putExtra("id", (String) shop.get("id"))
                .putExtra("org_name", (String) shop.get("shopName"));
        for (String key : Arrays.asList("province", "provinceCode", "city", "cityCode", "area", "areaCode", "address")) {
            intent.putExtra("dp_" + key, (String) shop.get(key));
        }
        intent.putExtra("streetCode", (String) shop.get("streetCode"));
        // setup runs the home through create, start and resume; idle then lets its startup loading
        // finish before the home is used.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return home;
    }

    /** Comes back to the home (it reloads the shop's ties) and opens its shop menu. */
    private static View menu(ActivityController<MainActivity> home) throws InterruptedException {
        home.pause().resume();
        idle();
        // The menu is a popup window, so its content is taken from the application's shadow after
        // the tap.
        click(home.get(), R.id.iv_personal_mune);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the home's place tie and picks the kind of place. */
    private static ReleanceShiCActivity placeKind(ActivityController<MainActivity> home, int kind) throws InterruptedException {
        click(menu(home).findViewById(R.id.realence_location));
        ReleanceShiCActivity kinds = next(home.get(), ReleanceShiCActivity.class);
        // kind is the view id of a place kind (rb_place, shiC or rb_shoping in these tests). The
        // kind screen finishes on the tap and is returned so the caller can take the screen it
        // started.
        click(kinds, kind);
        assertTrue(kinds.isFinishing());
        return kinds;
    }

    /** Hands the result that child finished with back to the screen that started it. */
    static void returnTo(Activity parent, Activity child) throws InterruptedException {
        assertTrue(child.isFinishing());
        // The child's own intent is passed as the request, because receiveResult matches it
        // against what the parent started for a result; the child must already be finishing with
        // its result set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The texts of a list's rows, letter headers included. */
    private static List<String> rows(Activity activity) {
        return rows((ListView) activity.findViewById(R.id.listview));
    }

    private static List<String> rows(ListView list) {
        // Each row is built fresh by getView with no recycled view, so no layout pass is needed; a
        // missing adapter gives an empty list.
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** Taps the list row showing name. */
    static void pick(Activity activity, String name) throws InterruptedException {
        pick((ListView) activity.findViewById(R.id.listview), name);
    }

    private static void pick(ListView list, String name) throws InterruptedException {
        // The first row whose whole text equals name is tapped, with its position also used as the
        // row id. Headers count as rows, so "永辉超市" under the "Y" header is found at its real
        // index, 5.
        int position = rows(list).indexOf(name);
        assertTrue(name + " not in " + rows(list), position >= 0);
        list.performItemClick(null, position, position);
        idle();
    }

    /** Taps the search result showing name. */
    private static void pick(RecyclerView results, String name) throws InterruptedException {
        // A RecyclerView creates no children until it is measured and laid out, so it is given a
        // 1080x1920 area here.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        for (int i = 0; i < results.getChildCount(); i++) {
            // A result matches when the joined text of its whole row equals name; the tap then
            // goes to the nearest view that has a click listener, searching upward from the
            // matching TextView.
            if (text(results.getChildAt(i)).equals(name)) {
                View view = find(results.getChildAt(i), TextView.class, name);
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                click(view);
                return;
            }
        }
        // Reached when no laid-out row shows name.
        throw new AssertionError(name + " not among the results");
    }

    private static String text(View view) {
        // A TextView gives its own text; any other view gives its children's texts joined in
        // order, and a view with neither gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Picks province, city and area in the address picker and hands them back to from. */
    private static void address(Activity from, String... names) throws InterruptedException {
        AddlistActivity address = next(from, AddlistActivity.class);
        for (String name : names) {
            // Each name is one level of the address list, picked in order: province, then city,
            // then area.
            pick((ListView) address.findViewById(R.id.lv_address_list), name);
        }
        returnTo(from, address);
    }

    /** The shop's tie of a type (1 place, 2 brand) as the backend keeps it. */
    private Map<String, Object> tie(int type) {
        for (Map<String, Object> row : backend.table("relations")) {
            // The first row of that type is returned; null means the shop has no such tie.
            if (row.get("relationType").equals(type)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void brandPickedFromTheSortedListIsTiedShownOnTheHomeAndCleared() throws Exception {
        Map<String, Object> shop = shop();
        ActivityController<MainActivity> home = home(shop);
        click(menu(home).findViewById(R.id.realence_brand));
        RelevanceBrandActivity relevance = next(home.get(), RelevanceBrandActivity.class);

        click(relevance, R.id.select_brand);
        SelectBrandActivity brands = next(relevance, SelectBrandActivity.class);
        // Rows come sorted under letter headers, and a name that starts with no letter is grouped
        // under "#" at the end.
        assertEquals(Arrays.asList("H", "华润万家", "L", "联华超市", "Y", "永辉超市", "#", "7-11便利店"), rows(brands));
        View letters = brands.findViewById(R.id.slidebar);
        // The touch lands at 24.5/27 of the bar's height, the middle of its 25th of 27 equal
        // slots, and the list must select position 4, the "Y" header.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 24.5f / 27, 0));
        assertEquals(4, ((ListView) brands.findViewById(R.id.listview)).getSelectedItemPosition());
        pick(brands, "永辉超市");
        returnTo(relevance, brands);
        assertEquals("永辉超市", text(relevance, R.id.brand));

        click(relevance, R.id.select_org);
        OrgListActivity orgs = next(relevance, OrgListActivity.class);
        // The list holds the picked brand's institutions, sorted under letter headers.
        assertEquals(Arrays.asList("F", "福建永辉总部", "Y", "永辉超市杭州分公司"), rows(orgs));
        pick(orgs, "永辉超市杭州分公司");
        returnTo(relevance, orgs);
        click(relevance, R.id.relevance);
        assertEquals("操作成功", toast());
        assertTrue(relevance.isFinishing());

        // Once the brand is tied, the menu's brand entry shows the brand name and opens the clear
        // screen instead of the tie screen.
        View menu = menu(home);
        assertEquals("永辉超市", text(menu, R.id.realence_brand));
        click(menu.findViewById(R.id.realence_brand));
        ClearReleanceBrandActivity clear = next(home.get(), ClearReleanceBrandActivity.class);
        assertEquals("永辉超市", text(clear, R.id.tv_brand));
        click(clear, R.id.tv_clear_relance);
        confirm();
        assertEquals("已解除关联", toast());
        // After clearing, the brand block hides and the menu entry goes back to opening the tie
        // screen.
        assertEquals(View.GONE, clear.findViewById(R.id.ll_brand).getVisibility());
        click(menu(home).findViewById(R.id.realence_brand));
        next(home.get(), RelevanceBrandActivity.class);
    }

    @Test
    public void brandAndInstitutionFoundBySearch() throws Exception {
        shop();
        RelevanceBrandActivity relevance = open(RelevanceBrandActivity.class);
        click(relevance, R.id.select_org);
        // An institution can only be chosen after a brand.
        assertEquals("请先选择品牌", toast());

        click(relevance, R.id.select_brand);
        SelectBrandActivity brands = next(relevance, SelectBrandActivity.class);
        click(brands, R.id.tv_search);
        SelectBrandSearchActivity search = next(brands, SelectBrandSearchActivity.class);
        click(search, R.id.tv_search);
        assertEquals("请先输入搜索的内容", toast());
        type(search, R.id.search_brand, "华润");
        click(search, R.id.tv_search);
        pick((RecyclerView) search.findViewById(R.id.recycler), "华润万家");
        // The search result is handed back twice: first to the brand list that opened the search,
        // then to the relevance screen.
        returnTo(brands, search);
        returnTo(relevance, brands);
        assertEquals("华润万家", text(relevance, R.id.brand));

        click(relevance, R.id.select_org);
        OrgListActivity orgs = next(relevance, OrgListActivity.class);
        click(orgs, R.id.tv_search);
        SearchOrgActivity searchOrg = next(orgs, SearchOrgActivity.class);
        type(searchOrg, R.id.search_brand, "华润");
        click(searchOrg, R.id.tv_search);
        pick((RecyclerView) searchOrg.findViewById(R.id.searchOrgRecy), "华润万家浙江区域");
        returnTo(orgs, searchOrg);
        returnTo(relevance, orgs);
        click(relevance, R.id.relevance);
        assertEquals("操作成功", toast());
        // The tie is checked in the backend, where type 2 carries the institution found by search.
        assertEquals("华润万家浙江区域", tie(2).get("orgName"));
    }

    @Test
    public void placeOfTheShopsStreetIsTiedShownOnTheHomeAndCleared() throws Exception {
        Map<String, Object> shop = shop();
        ActivityController<MainActivity> home = home(shop);
        ReleanceManagePlace place = next(placeKind(home, R.id.rb_place), ReleanceManagePlace.class);
        // The shop's address is joined from its province, city, area and detail line with no
        // separators.
        assertEquals("浙江省杭州市上城区解放路1号", text(place, R.id.adress));
        click(place, R.id.relevance);
        assertEquals("请先选择经营场所", toast());

        click(place, R.id.select_brand);
        ManagePlaceListActivity places = next(place, ManagePlaceListActivity.class);
        assertEquals(Arrays.asList("H", "湖滨农贸市场", "Y", "银泰城上城店"), rows(places));
        pick(places, "湖滨农贸市场");
        returnTo(place, places);
        click(place, R.id.relevance);
        assertEquals("操作成功", toast());
        // Tying a place also writes the parent organisation's name onto the shop row itself.
        assertEquals("湖滨农贸市场", shop.get("parentOrgName"));

        View menu = menu(home);
        // A new place tie shows in the menu with the "(未审核)" suffix.
        assertEquals("湖滨农贸市场 (未审核)", text(menu, R.id.realence_location));
        click(menu.findViewById(R.id.realence_location));
        ClearReleancePlaceActivity clear = next(home.get(), ClearReleancePlaceActivity.class);
        assertEquals("湖滨农贸市场 (未审核)", text(clear, R.id.tv_plance));
        click(clear, R.id.tv_clear_relance);
        confirm();
        assertEquals("已解除关联", toast());
        assertEquals(View.GONE, clear.findViewById(R.id.ll_plance).getVisibility());
        // Clearing removes parentId from the shop row, and the menu's place entry goes back to the
        // kind choice.
        assertNull(shop.get("parentId"));
        click(menu(home).findViewById(R.id.realence_location));
        next(home.get(), ReleanceShiCActivity.class);
    }

    @Test
    public void placeFoundBySearchInTheShopsStreet() throws Exception {
        shop();
        ReleanceManagePlace place = open(ReleanceManagePlace.class);
        click(place, R.id.select_brand);
        ManagePlaceListActivity places = next(place, ManagePlaceListActivity.class);
        click(places, R.id.search_brand);
        SearchManagePlaceActivity search = next(places, SearchManagePlaceActivity.class);
        click(search, R.id.tv_search);
        // An empty search is refused with a toast.
        assertEquals("请先输入您要搜索的内容", toast());
        type(search, R.id.search_brand, "银泰");
        click(search, R.id.tv_search);
        pick((RecyclerView) search.findViewById(R.id.searchOrgRecy), "银泰城上城店");
        returnTo(places, search);
        returnTo(place, places);
        click(place, R.id.relevance);
        // The result found by search becomes the shop's type 1 tie.
        assertEquals("银泰城上城店", tie(1).get("orgName"));
    }

    @Test
    public void reviewedPlaceIsShownSoAndCanNotBeReplaced() throws Exception {
        Map<String, Object> shop = shop();
        ReleanceManagePlace place = open(ReleanceManagePlace.class);
        click(place, R.id.select_brand);
        ManagePlaceListActivity places = next(place, ManagePlaceListActivity.class);
        pick(places, "湖滨农贸市场");
        returnTo(place, places);
        click(place, R.id.relevance);
        // The backend marks the place tie as reviewed; with 20, the menu shows "(已审核)".
        Relations.reviewPlace(backend, shop.get("id"), 20);

        ActivityController<MainActivity> home = home(shop);
        View menu = menu(home);
        assertEquals("湖滨农贸市场 (已审核)", text(menu, R.id.realence_location));
        click(menu.findViewById(R.id.realence_location));
        ClearReleancePlaceActivity clear = next(home.get(), ClearReleancePlaceActivity.class);
        // A reviewed place offers no way to add a new tie from the clear screen.
        assertEquals(View.GONE, clear.findViewById(R.id.tv_add_new_releance).getVisibility());

        place = open(ReleanceManagePlace.class);
        click(place, R.id.select_brand);
        places = next(place, ManagePlaceListActivity.class);
        pick(places, "银泰城上城店");
        returnTo(place, places);
        click(place, R.id.relevance);
        // Replacing a reviewed place is refused: the screen stays open and the backend keeps the
        // first place.
        assertEquals("经营场所已审核，不能更换", toast());
        assertFalse(place.isFinishing());
        assertEquals("湖滨农贸市场", tie(1).get("orgName"));
    }

    @Test
    public void marketFoundByItsAreaIsTied() throws Exception {
        ActivityController<MainActivity> home = home(shop());
        ReleanceShiCLocationActivity market = next(placeKind(home, R.id.shiC), ReleanceShiCLocationActivity.class);
        click(market, R.id.select_shic);
        ShiCLocationActivity location = next(market, ShiCLocationActivity.class);
        click(location, R.id.btn_select_adress);
        // Markets are listed only for a chosen area, so asking before choosing one gives a toast.
        assertEquals("请先选择地区", toast());
        click(location, R.id.select_adress);
        address(location, "浙江省", "杭州市", "上城区");
        // The area line joins the three names with three spaces between each pair.
        assertEquals("浙江省   杭州市   上城区", text(location, R.id.pca));

        click(location, R.id.btn_select_adress);
        ShiCListActivity markets = next(location, ShiCListActivity.class);
        assertEquals(Arrays.asList("C", "城站综合市场", "H", "湖滨农贸市场", "Y", "银泰城上城店"), rows(markets));
        click(markets, R.id.search_brand);
        SearchShiCActivity search = next(markets, SearchShiCActivity.class);
        type(search, R.id.search_brand, "城站");
        click(search, R.id.tv_search);
        pick((RecyclerView) search.findViewById(R.id.searchOrgRecy), "城站综合市场");
        // The search result climbs back three screens, one returnTo per level, from the search to
        // the market screen.
        returnTo(markets, search);
        returnTo(location, markets);
        returnTo(market, location);
        assertEquals("城站综合市场", text(market, R.id.ed_select_loc));
        click(market, R.id.relevance);
        assertEquals("操作成功", toast());
        assertEquals("城站综合市场", tie(1).get("orgName"));
        // menu reloads the home, so the new market tie shows with its unreviewed suffix.
        assertEquals("城站综合市场 (未审核)", text(menu(home), R.id.realence_location));
    }

    @Test
    public void mallOfAPlaceBrandIsTied() throws Exception {
        ActivityController<MainActivity> home = home(shop());
        ReleanceManageLocationActivity mall = next(placeKind(home, R.id.rb_shoping), ReleanceManageLocationActivity.class);
        click(mall, R.id.select_brand);
        SelectPlaceBrandActivity brands = next(mall, SelectPlaceBrandActivity.class);
        assertEquals(Arrays.asList("W", "万达广场", "Y", "银泰城"), rows(brands));
        pick(brands, "万达广场");
        returnTo(mall, brands);

        click(mall, R.id.select_org);
        OrgListActivity orgs = next(mall, OrgListActivity.class);
        // Only the picked brand's malls are listed.
        assertEquals(Arrays.asList("H", "杭州西湖万达广场", "N", "宁波鄞州万达广场"), rows(orgs));
        pick(orgs, "杭州西湖万达广场");
        returnTo(mall, orgs);
        click(mall, R.id.relevance);
        assertEquals("操作成功", toast());
        assertEquals("杭州西湖万达广场", tie(1).get("orgName"));
        // The tie keeps the place brand's name under codeName, beside the mall's name.
        assertEquals("万达广场", tie(1).get("codeName"));
        assertEquals("杭州西湖万达广场 (未审核)", text(menu(home), R.id.realence_location));
    }

    @Test
    public void placeFoundByLocationIsTiedOnceABrandIsPicked() throws Exception {
        shop();
        ReleanceManageLocationActivity mall = open(ReleanceManageLocationActivity.class);
        click(mall, R.id.select_org);
        ManageLocationActivity location = next(mall, ManageLocationActivity.class);
        click(location, R.id.select_adress);
        address(location, "浙江省", "杭州市", "西湖区");
        click(location, R.id.btn_select_adress);
        OrgListActivity orgs = next(location, OrgListActivity.class);
        // The area chosen here, 西湖区, lists different places than the shop's own 上城区.
        assertEquals(Arrays.asList("H", "杭州西湖万达广场", "X", "西溪农贸市场"), rows(orgs));
        pick(orgs, "西溪农贸市场");
        returnTo(location, orgs);
        returnTo(mall, location);
        assertEquals("西溪农贸市场", text(mall, R.id.org));
        click(mall, R.id.relevance);
        // A place picked by location still needs a brand before the tie is accepted.
        assertEquals("请先选择品牌", toast());

        click(mall, R.id.select_brand);
        SelectPlaceBrandActivity brands = next(mall, SelectPlaceBrandActivity.class);
        click(brands, R.id.search_brand);
        SelectPlaceBrandSearchActivity search = next(brands, SelectPlaceBrandSearchActivity.class);
        type(search, R.id.search_brand, "银泰");
        click(search, R.id.tv_search);
        pick((RecyclerView) search.findViewById(R.id.recycler), "银泰城");
        returnTo(brands, search);
        returnTo(mall, brands);
        click(mall, R.id.relevance);
        assertEquals("操作成功", toast());
        assertEquals("西溪农贸市场", tie(1).get("orgName"));
    }

    @Test
    public void marketOfTheAreaPickedInTheNewShopForm() throws Exception {
        signIn("13900000008");
        // CreatShopActivity.clear and the static CreatShopOneActivity.level hold form state across
        // screens, so they are set here and put back at the end for the other tests.
        CreatShopActivity.clear();
        CreatShopOneActivity.level = 8;
        CreatShopTwoActivity form = open(CreatShopTwoActivity.class);
        click(form, R.id.linear_shic);
        // Markets need the area to be chosen first.
        assertEquals("请先选择所在地区", toast());
        click(form, R.id.creatshop_area);
        address(form, "浙江省", "杭州市", "上城区");
        click(form, R.id.linear_shic);
        ListView markets = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_zjjx);
        // The dialog lists the picked area's markets unsorted and without letter headers, unlike
        // the list screens.
        assertEquals(Arrays.asList("湖滨农贸市场", "城站综合市场"), rows(markets));
        pick(markets, "城站综合市场");
        assertEquals("城站综合市场", text(form, R.id.creatshop_shic));
        // Both static values are reset so that later tests start from an empty form.
        CreatShopActivity.clear();
        CreatShopOneActivity.level = 0;
    }
}
