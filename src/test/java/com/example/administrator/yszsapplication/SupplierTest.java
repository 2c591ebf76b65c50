/*
 * Robolectric tests of supplier management: adding business (type 1) and individual (type 2)
 * suppliers through their forms, listing them by kind on the home screen, and searching, changing,
 * deleting and picking one for a result. They also cover asking another shop for certificates,
 * which that shop agrees to or refuses. Screens are reached the way the app reaches them, through
 * the home screen with the shop's extras or through the more-functions screen. Shop and supplier
 * rows are put straight into backend tables. actAs switches the token and shop in shared
 * preferences, so one test can act first as the asked shop and then as the asking one.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.example.administrator.yszsapplication.activity.AddIndividualMerchantActivity;
import com.example.administrator.yszsapplication.activity.AddingBusinessActivity;
import com.example.administrator.yszsapplication.activity.AddlistActivity;
import com.example.administrator.yszsapplication.activity.AmendmentDocumentsActivity;
import com.example.administrator.yszsapplication.activity.ApplicationForCertificationActivity;
import com.example.administrator.yszsapplication.activity.CommodityCertificateActivity;
import com.example.administrator.yszsapplication.activity.DocumentManagementActivity;
import com.example.administrator.yszsapplication.activity.IndividualMerchantDetailsActivity;
import com.example.administrator.yszsapplication.activity.MoreFunctionsActivity;
import com.example.administrator.yszsapplication.activity.SearchSupplierActivity;
import com.example.administrator.yszsapplication.activity.SupplierInformationActivity;
import com.example.administrator.yszsapplication.activity.SupplierSelectionActivity;
import com.example.administrator.yszsapplication.fragment.IndividualFragment;
import com.example.administrator.yszsapplication.fragment.PersonalFragment;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Suppliers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupplierTest extends BackendTest {

    // --- how the app gets there ---------------------------------------------------------------

    /** The shop's home as ChoiceShopActivity opens it, on its function tab (the suppliers). */
    private MainActivity home(Map<String, Object> shop) throws InterruptedException {
        Intent intent = new Intent(context(), MainActivity.class)
                .putExtra("id", (String) shop.get("id"))
                .putExtra("org_name", (String) shop.get("shopName"));
        MainActivity home = open(MainActivity.class, intent);
        // Tapping rb_shangc switches to the function tab, which holds the two supplier lists that
        // list() looks for.
        click(home, R.id.rb_shangc);
        return home;
    }

    private static ListView list(MainActivity home, Class<? extends Fragment> page) {
        // The search goes two levels deep, into the child fragments of each top-level fragment,
        // and returns the lv_list of the first one that is an instance of page.
        for (Fragment parent : home.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                if (page.isInstance(fragment)) {
                    return (ListView) fragment.getView().findViewById(R.id.lv_list);
                }
            }
        }
        // Failing with the page's class name makes an absent page plain, instead of a later
        // NullPointerException.
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static View row(ListView list, int position) {
        // The row comes from the adapter's getView with no view to reuse, so no layout is needed
        // and the row reflects the adapter's current data. Listeners set in getView still run when
        // its buttons are clicked, and calling row again after a change gives the new texts.
        return list.getAdapter().getView(position, null, list);
    }

    /** Home -> more functions -> one of its entries. */
    private <T extends Activity> T moreFunctions(int entry, Class<T> screen) throws InterruptedException {
        MoreFunctionsActivity more = open(MoreFunctionsActivity.class);
        click(more, entry);
        return next(more, screen);
    }

    /** The rows of the list on one page of a two-page certificate screen. */
    private static ListView certificates(Activity screen, int page) {
        List<Fragment> pages = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        // The page index follows the fragment manager's order. The tests read page 0 for requests
        // made to the signed-in shop and page 1 for that shop's own requests.
        return (ListView) pages.get(page).getView().findViewById(R.id.lv_commodity);
    }

    /**
     * The region picked in AddlistActivity, handed back as it gives it (result 2 with its extras):
     * the picker itself cannot run yet, the app's assets/address.json not being in the tree.
     */
    private static void pickRegion(Activity form) {
        // The form must have started AddlistActivity for a result. Result code 2 is sent back with
        // code and name extras for province, city and area, under the key names the form reads.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(AddlistActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(form).receiveResult(started, 2, new Intent()
                .putExtra("rovinceCode", "410000").putExtra("rovinceNames", "河南省")
                .putExtra("cityCode", "410100").putExtra("cityNames", "郑州市")
                .putExtra("areaCode", "410105").putExtra("areaNames", "金水区"));
    }

    /** Taps the picture grid's "+" and picks a file in the system picker; it is uploaded. */
    private static void pickPicture(Activity form, String name) throws Exception {
        RecyclerView grid = form.findViewById(R.id.rv_commodity_pictures);
        // The grid's last child is tapped as the "+" cell, and answerPicker then answers the
        // opened picker with a file of the given name.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_pic));
        answerPicker(form, name);
    }

    /** Sets the day in the open date dialog and presses its "确定". */
    private static void pickDay(int year, int month, int day) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // DatePicker months count from zero, so pickDay(2030, 5, 1) sets 1 June 2030, which is
        // shown later as 2030年06月01日.
        find(root, DatePicker.class, null).updateDate(year, month, day);
        ArrayList<View> sure = new ArrayList<>();
        // findViewsWithText collects the views whose text contains 确定. The dialog must have at
        // least one, or get(0) throws.
        root.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(sure.get(0));
    }

    /** Another person's shop, as the shops area keeps it. */
    private Map<String, Object> otherShop(String name, String creditCode, Map<String, Object> owner) {
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("id", backend.newId());
        shop.put("shopName", name);
        shop.put("creditCode", creditCode);
        // A shop with no owner belongs to userId "someone", a user the tests never sign in as.
        shop.put("userId", owner == null ? "someone" : owner.get("id"));
        backend.table("shops").add(shop);
        return shop;
    }

    /** A supplier of shop as saving one leaves it (type 1 business, 2 person); asked is the supplier's shop. */
    private Map<String, Object> supplier(Map<String, Object> shop, int type, String orgName, Map<String, Object> asked) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", backend.newId());
        row.put("shopId", shop.get("id"));
        row.put("shopName", shop.get("shopName"));
        row.put("type", type);
        row.put("orgName", orgName);
        row.put("legalPerson", "王五");
        // The papers number and the link man follow the type. The business papers number equals
        // the credit code that the certificate tests give the asked shop.
        row.put("papersNumber", type == 1 ? "91410100MA44TEST1X" : "410105199001011234");
        row.put("linkMan", type == 1 ? "李四" : "张三");
        row.put("linkTel1", "13912345678");
        row.put("province", "河南省");
        row.put("city", "郑州市");
        row.put("area", "金水区");
        row.put("address", "建设路1号");
        row.put("imgUrl", "upload/licence.jpg");
        // checkState starts at 10; missingCertificateOfAnAcceptedSupplierAdded sets it to 20
        // before opening the home screen.
        row.put("checkState", 10);
        // With an asked shop, the row points at that shop through organizationId and has isRequest
        // 1, with isAccept still null; the certificate tests answer it from the asked shop's side.
        // Without one, organizationId is empty and isRequest is 0.
        row.put("organizationId", asked == null ? "" : asked.get("id"));
        row.put("isRequest", asked == null ? 0 : 1);
        row.put("isAccept", null);
        backend.table("suppliers").add(row);
        return row;
    }

    /** The signed-in person and shop switched as signing in and picking a shop leave them. */
    private static void actAs(String phone, Map<String, Object> shop) {
        // The token is "token-" plus the phone, the form sign-in leaves, and id holds the chosen
        // shop's id. Screens opened afterwards act for this person and shop.
        SharedPreferencesUtils.setParam(context(), "TOKEN", "token-" + phone);
        SharedPreferencesUtils.setParam(context(), "id", shop.get("id"));
    }

    // --- jobs ---------------------------------------------------------------------------------

    @Test
    public void addBusinessSupplierWithItsLicenceAsksItsShop() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        // This shop's credit code equals the papers number typed below. After saving, the adding
        // shop's certification screen shows a request waiting for agreement.
        otherShop("好运粮油店", "91410100MA44TEST1X", null);
        MainActivity home = home(shop);
        click(home, R.id.iv_add_supplier);
        AddingBusinessActivity form = next(home, AddingBusinessActivity.class);
        type(form, R.id.ed_org_name, "好运粮油店");
        type(form, R.id.ed_papers_number, "91410100MA44TEST1X");
        type(form, R.id.ed_legal_person, "王五");
        type(form, R.id.ed_link_man, "李四");
        type(form, R.id.ed_link_tel1, "13912345678");
        // The address field opens the region picker, which pickRegion answers.
        click(form, R.id.tv_address);
        pickRegion(form);
        type(form, R.id.ed_detailed_address, "建设路1号");
        pickPicture(form, "licence.jpg");
        click(form, R.id.bt_add);

        assertEquals("操作成功", toast());
        assertTrue(form.isFinishing());
        // The saved row is a business supplier (type 1) with the area from pickRegion. Its imgUrl
        // is a key of the backend's stored files, so the licence was uploaded.
        Map<String, Object> saved = backend.table("suppliers").get(0);
        assertEquals(1, saved.get("type"));
        assertEquals("金水区", saved.get("area"));
        assertTrue(backend.files.containsKey((String) saved.get("imgUrl")));
        // A fresh home screen lists the new supplier on the business page as not yet checked.
        View row = row(list(home(shop), IndividualFragment.class), 0);
        assertEquals("好运粮油店", text(row, R.id.tv_title));
        assertEquals("未审核", text(row, R.id.tv_state));
        ApplicationForCertificationActivity mine = moreFunctions(R.id.ll_application_for_certification,
                ApplicationForCertificationActivity.class);
        assertEquals("等待同意", text(row(certificates(mine, 1), 0), R.id.tv_is_accept));
    }

    @Test
    public void addIndividualSupplierNeedsTheIdNumberAndBothIdPictures() throws Exception {
        MainActivity home = home(shop(signIn("13800000001"), "东方超市"));
        // rb_on_sale switches to the persons page, so the add icon opens the individual form
        // rather than the business one.
        click(home, R.id.rb_on_sale);
        click(home, R.id.iv_add_supplier);
        AddIndividualMerchantActivity form = next(home, AddIndividualMerchantActivity.class);
        // An empty form is refused first on the ID number.
        click(form, R.id.bt_add);
        assertEquals("身份证号码不能为空", toast());

        type(form, R.id.ed_id, "410105199001011234");
        type(form, R.id.ed_org_name, "张三蔬菜");
        type(form, R.id.ed_contacts, "张三");
        type(form, R.id.ed_contact_number, "13912345678");
        click(form, R.id.rl_commodity_grade);
        pickRegion(form);
        type(form, R.id.ed_address, "农业路2号");
        pickPicture(form, "front.jpg");
        click(form, R.id.bt_add);
        // One ID picture is not enough: the form asks for both sides and nothing is saved.
        assertEquals("请上传身份证正反面", toast());
        assertTrue(backend.table("suppliers").isEmpty());

        pickPicture(form, "back.jpg");
        click(form, R.id.bt_add);
        assertEquals("操作成功", toast());
        Map<String, Object> saved = backend.table("suppliers").get(0);
        assertEquals(2, saved.get("type"));
        // Both ID pictures are stored in imgUrl, joined by a comma.
        assertEquals(2, ((String) saved.get("imgUrl")).split(",").length);
    }

    @Test
    public void suppliersListedByKindAndFoundBySearch() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        supplier(shop, 1, "好运粮油店", null);
        supplier(shop, 2, "张三蔬菜", null);
        // This supplier belongs to another shop, so neither this shop's lists nor its search may
        // show it.
        supplier(otherShop("别家店", "", null), 1, "别家的供应商", null);
        MainActivity home = home(shop);
        // Type 1 rows appear on IndividualFragment and type 2 rows on PersonalFragment, one each
        // here.
        assertEquals(1, list(home, IndividualFragment.class).getCount());
        assertEquals("好运粮油店", text(row(list(home, IndividualFragment.class), 0), R.id.tv_title));
        assertEquals("张三蔬菜", text(row(list(home, PersonalFragment.class), 0), R.id.tv_title));

        click(home, R.id.iv_search_supplier);
        SearchSupplierActivity search = next(home, SearchSupplierActivity.class);
        // Searching 粮油 matches only the business supplier's name.
        type(search, R.id.search_edit, "粮油");
        click(search, R.id.tv_search);
        ListView found = search.findViewById(R.id.lv_list);
        assertEquals(1, found.getCount());
        assertEquals("好运粮油店", text(row(found, 0), R.id.tv_title));
    }

    @Test
    public void changeBusinessSupplierThenSeeItInItsDetails() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        Map<String, Object> supplier = supplier(shop, 1, "好运粮油店", null);
        MainActivity home = home(shop);
        click(row(list(home, IndividualFragment.class), 0).findViewById(R.id.btn_modify));
        IndividualMerchantDetailsActivity form = next(home, IndividualMerchantDetailsActivity.class);
        // The change form opens filled in from the row, with link man 李四.
        assertEquals("李四", text(form.getWindow().getDecorView(), R.id.ed_link_man));
        type(form, R.id.ed_link_man, "赵六");
        click(form, R.id.bt_add);
        assertEquals("操作成功", toast());
        assertTrue(form.isFinishing());

        click(row(list(home, IndividualFragment.class), 0).findViewById(R.id.rl_item));
        SupplierInformationActivity details = next(home, SupplierInformationActivity.class);
        assertEquals("赵六", text(details.getWindow().getDecorView(), R.id.tv_link_man));
        // The details join province, city and area with '-'.
        assertEquals("河南省-郑州市-金水区", text(details.getWindow().getDecorView(), R.id.tv_address));
        // The row map itself now holds the new link man.
        assertEquals("赵六", supplier.get("linkMan"));
    }

    @Test
    public void deleteSupplierFromTheList() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        supplier(shop, 2, "张三蔬菜", null);
        MainActivity home = home(shop);
        click(home, R.id.rb_on_sale);
        ListView list = list(home, PersonalFragment.class);
        // Deleting takes effect without a confirmation dialog and empties both the same list and
        // the suppliers table.
        click(row(list, 0).findViewById(R.id.btn_delete));
        assertEquals(0, list.getCount());
        assertTrue(backend.table("suppliers").isEmpty());
    }

    @Test
    public void pickingAPersonSupplierHandsBackItsName() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        supplier(shop, 1, "好运粮油店", null);
        Map<String, Object> person = supplier(shop, 2, "张三蔬菜", null);
        // as the warehousing and commodity forms open it, for a result
        SupplierSelectionActivity selection = open(SupplierSelectionActivity.class);
        ListView list = selection.findViewById(R.id.lv_list);
        // Both kinds of supplier are listed, and row 1 is the person supplier.
        assertEquals(2, list.getCount());
        click(row(list, 1).findViewById(R.id.rl_item));
        assertEquals(3, shadowOf(selection).getResultCode());
        assertEquals(person.get("id"), shadowOf(selection).getResultIntent().getStringExtra("id"));
        // orgName carries 张三, the person's link man, rather than its name 张三蔬菜.
        assertEquals("张三", shadowOf(selection).getResultIntent().getStringExtra("orgName"));
    }

    @Test
    public void certificateRequestSeenOnBothSidesAndAgreed() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        // A second person signs in to own the asked shop; actAs then decides who is acting.
        Map<String, Object> supplierOwner = signIn("13800000002");
        Map<String, Object> asked = otherShop("好运粮油店", "91410100MA44TEST1X", supplierOwner);
        supplier(shop, 1, "好运粮油店", asked);

        actAs("13800000002", asked);
        ApplicationForCertificationActivity theirs = moreFunctions(R.id.ll_application_for_certification,
                ApplicationForCertificationActivity.class);
        // Page 0 of the asked shop's screen shows the request under the asking shop's name.
        View request = row(certificates(theirs, 0), 0);
        assertEquals("东方超市", text(request, R.id.tv_title));
        click(request.findViewById(R.id.tv_agree));
        // A row rebuilt from the adapter shows the agreement.
        assertEquals("同意索证", text(row(certificates(theirs, 0), 0), R.id.tv_is_accept));

        actAs("13800000001", shop);
        ApplicationForCertificationActivity mine = moreFunctions(R.id.ll_application_for_certification,
                ApplicationForCertificationActivity.class);
        View mineRow = row(certificates(mine, 1), 0);
        assertEquals("好运粮油店", text(mineRow, R.id.tv_title));
        assertEquals("同意索证", text(mineRow, R.id.tv_is_accept));
        MainActivity home = home(shop);
        View supplierRow = row(list(home, IndividualFragment.class), 0);
        // After agreement the supplier shows as checked, and its documents list begins with the
        // business licence, 营业执照.
        assertEquals("已审核", text(supplierRow, R.id.tv_state));
        click(supplierRow.findViewById(R.id.tv_document_management));
        DocumentManagementActivity documents = next(home, DocumentManagementActivity.class);
        ListView licences = documents.findViewById(R.id.lv_document_management);
        assertEquals("营业执照", text(row(licences, 0), R.id.tv_url_name));
    }

    @Test
    public void commodityCertificateRequestRefused() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        Map<String, Object> supplierOwner = signIn("13800000002");
        Map<String, Object> asked = otherShop("好运粮油店", "91410100MA44TEST1X", supplierOwner);
        // The commodity certificate request is made on the backend directly, for the supplier row
        // just created.
        Suppliers.requestGoodsCertificates(backend, (String) supplier(shop, 1, "好运粮油店", asked).get("id"));

        actAs("13800000002", asked);
        CommodityCertificateActivity theirs = moreFunctions(R.id.ll_commodity_certificate, CommodityCertificateActivity.class);
        View request = row(certificates(theirs, 0), 0);
        assertEquals("东方超市", text(request, R.id.tv_title));
        click(request.findViewById(R.id.tv_refuse_to_accept));
        // The refusal shows at once on the asked shop's side, and below on the asking shop's page
        // 1.
        assertEquals("拒绝索证", text(row(certificates(theirs, 0), 0), R.id.tv_is_accept));

        actAs("13800000001", shop);
        CommodityCertificateActivity mine = moreFunctions(R.id.ll_commodity_certificate, CommodityCertificateActivity.class);
        assertEquals("拒绝索证", text(row(certificates(mine, 1), 0), R.id.tv_is_accept));
    }

    @Test
    public void missingCertificateOfAnAcceptedSupplierAdded() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000001"), "东方超市");
        Map<String, Object> supplier = supplier(shop, 1, "好运粮油店", null);
        // checkState 20 is set on the row before the home screen loads it.
        supplier.put("checkState", 20);
        MainActivity home = home(shop);
        click(row(list(home, IndividualFragment.class), 0).findViewById(R.id.tv_document_management));
        DocumentManagementActivity documents = next(home, DocumentManagementActivity.class);
        ListView licences = documents.findViewById(R.id.lv_document_management);
        // Row 1 of the documents is a certificate that has not been added yet.
        View missing = row(licences, 1);
        assertEquals("未添加", text(missing, R.id.iv_item_registration_date));
        click(missing.findViewById(R.id.iv_item_evidence_modification));
        AmendmentDocumentsActivity form = next(documents, AmendmentDocumentsActivity.class);
        type(form, R.id.ed_img_code, "JY14101050001");
        click(form, R.id.tv_validity_time);
        pickDay(2030, 5, 1);
        pickPicture(form, "food-licence.jpg");
        click(form, R.id.bt_next_step);
        assertEquals("操作成功", toast());

        // The documents screen is reopened with the supplier's id in the "Supplier" extra, so it
        // loads the saved certificate again.
        documents = open(DocumentManagementActivity.class, new Intent(context(), DocumentManagementActivity.class)
                .putExtra("Supplier", (String) supplier.get("id")));
        View added = row((ListView) documents.findViewById(R.id.lv_document_management), 1);
        assertEquals("证件编号：JY14101050001", text(added, R.id.tv_img_code));
        // The month picked as 5 shows as 06, the typed number appears as the certificate number,
        // and the new certificate waits for checking.
        assertEquals("有效时间：2030年06月01日", text(added, R.id.tv_validity_time));
        assertEquals("待审核", text(added, R.id.iv_item_registration_date));
    }
}
