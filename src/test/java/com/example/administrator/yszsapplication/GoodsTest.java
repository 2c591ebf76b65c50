/*
 * Exercises the commodity screens against the backend: adding produced and supplied commodities,
 * form checks, filtering by class in the management tabs, details, changes, certificates, test
 * reports, submission for review, refusal and deletion. Each test starts signed in with one shop
 * whose address is stored the way the shop picker stores it. Private helpers walk the screens in
 * the order the app chains them, follow started intents and feed activity results back by hand.
 * NiceSpinner entries are chosen through its private popup by reflection. Data that other screens
 * would create is posted straight to the backend with the same fields those screens send.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AddTestReportActivity;
import com.example.administrator.yszsapplication.activity.AmendmentOfIicenseActivity;
import com.example.administrator.yszsapplication.activity.ChooseBrandActivity;
import com.example.administrator.yszsapplication.activity.CommodityAdditionActivity;
import com.example.administrator.yszsapplication.activity.CommodityClassificationActivity;
import com.example.administrator.yszsapplication.activity.CommodityManagementActivity;
import com.example.administrator.yszsapplication.activity.DetailedProductActivity;
import com.example.administrator.yszsapplication.activity.GoodsAddedCertificateActivity;
import com.example.administrator.yszsapplication.activity.ProductionCommodityActivity;
import com.example.administrator.yszsapplication.activity.SupplierCommodityActivity;
import com.example.administrator.yszsapplication.spinner.NiceSpinner;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import backend.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commodity jobs; a tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h2000dp")
public class GoodsTest extends BackendTest {

    /**
     * The shop created before each test; saved, addPaper and supplier tie their data to its id.
     */
    private Map<String, Object> shop;

    @Before
    public void signedInWithAShop() {
        // signIn must run first, because shop needs the user's id.
        shop = shop(signIn("13900000001"), "鲜果小铺");
        // the shop's address, as MainActivity stores it when the shop is picked
        SharedPreferencesUtils.setParam(context(), "dp_province", "浙江省");
        SharedPreferencesUtils.setParam(context(), "dp_city", "杭州市");
        SharedPreferencesUtils.setParam(context(), "dp_area", "西湖区");
        SharedPreferencesUtils.setParam(context(), "dp_address", "文三路1号");
    }

    // ---- jobs ----

    @Test
    public void addAProducedCommodity() throws Exception {
        ProductionCommodityActivity add = production();
        type(add, R.id.ed_goods_name, "牛肉干");
        classify(add, "食品", "肉制品", "双汇");
        // The class line joins the names of the two chosen levels with a hyphen.
        assertEquals("食品-肉制品", text(add, R.id.tv_selective_classification));
        assertEquals("双汇", text(add, R.id.tv_goods_brand));
        pick(add, R.id.spinner_goods_level, "有机食品");
        type(add, R.id.ed_valid_time, "12");
        pick(add, R.id.spinner_time_unit, "月");
        pick(add, R.id.spinner_storage_condition, "冷藏");
        pick(add, R.id.spinner_basic_unit, "箱");
        pick(add, R.id.spinner_specifications, "袋/箱");
        type(add, R.id.ed_specifications, "20");
        type(add, R.id.ed_net_content, "250");
        pick(add, R.id.spinner_net_content, "g");
        // Without a picture the form is refused, as aCommodityWithoutPictureOrNameIsRefused shows.
        addPicture(add, R.id.rv_commodity_pictures);
        click(add, R.id.bt_add);

        // Success shows as a move to the list screen; the saved record is then checked field by
        // field.
        next(add, CommodityManagementActivity.class);
        Map<String, Object> goods = backend.table("goods").get(0);
        assertEquals("牛肉干", goods.get("goodsName"));
        // The chosen class is saved as its id, not as its names.
        assertEquals("0101", goods.get("categoryId"));
        assertEquals("双汇", goods.get("goodsBrand"));
        assertEquals("有机食品", goods.get("goodsLevel"));
        assertEquals("冷藏", goods.get("goodsStoreName"));
        assertEquals("箱", goods.get("goodsUnitName"));
        assertEquals("袋/箱", goods.get("goodsSpecName"));
        assertEquals("250", goods.get("goodsWeight"));
        // 月 was chosen as the unit, so the valid time is stored as a number under the month field;
        // the test with 天 reads validDtime instead.
        assertEquals(12, goods.get("validMtime"));
        assertEquals("浙江省", goods.get("province"));
        assertEquals(shop.get("id"), goods.get("supplierId"));
        // goodsImages is a comma-separated list, and its first path must be a file the backend
        // received.
        assertTrue(backend.files.containsKey(((String) goods.get("goodsImages")).split(",")[0]));
    }

    @Test
    public void addASuppliedCommodity() throws Exception {
        Map<String, Object> supplier = supplier("绿源农场");
        CommodityAdditionActivity source = open(CommodityAdditionActivity.class);
        // The two n choices make the commodity supplied and not pre-packaged, which leads to
        // SupplierCommodityActivity.
        click(source, R.id.rb_commodity_source_n);
        click(source, R.id.rb_pre_packaging_n);
        click(source, R.id.commodity_next_step);
        SupplierCommodityActivity add = next(source, SupplierCommodityActivity.class);
        // For a commodity that is not pre-packaged, the time label reads differently.
        assertEquals("最佳食用期", text(add, R.id.tv_time_unit));

        // The tap starts the supplier picker for a result; answer then returns code 3 with the
        // supplier's id and orgName, the keys this screen reads.
        click(add, R.id.rl_supplier_selection);
        // SupplierSelectionActivity (the suppliers' area) answers with the supplier tapped
        answer(add, 3, new Intent().putExtra("id", (String) supplier.get("id")).putExtra("orgName", "绿源农场"));
        type(add, R.id.ed_goods_name, "菜心");
        type(add, R.id.ed_supplier_name, "绿源农场一厂");
        // A null brand taps skip, which leaves the brand empty, as the next assert checks.
        classify(add, "农产品", "蔬菜", null);
        assertEquals("", text(add, R.id.tv_goods_brand));
        click(add, R.id.tv_goods_brand);
        ChooseBrandActivity brands = next(add, ChooseBrandActivity.class);
        clickItem(brands.findViewById(R.id.lv_selective_classification), "绿源");
        click(brands, R.id.black_add);
        // The brand screen was started for a result; its result is handed back to add.
        returned(add, brands);
        assertEquals("绿源", text(add, R.id.tv_goods_brand));
        pick(add, R.id.spinner_goods_level, "普通食品");
        // The origin picker is answered with code 2 and extras spelled exactly as the screen reads
        // them.
        click(add, R.id.rl_commodity_origin);
        // AddlistActivity answers with the province, city and area tapped
        answer(add, 2, new Intent().putExtra("rovinceNames", "山东省").putExtra("rovinceCode", "370000")
                .putExtra("cityNames", "潍坊市").putExtra("cityCode", "370700")
                .putExtra("areaNames", "寿光市").putExtra("areaCode", "370783"));
        type(add, R.id.ed_valid_time, "7");
        pick(add, R.id.spinner_time_unit, "天");
        pick(add, R.id.spinner_basic_unit, "千克");
        // The specification row stays hidden for this commodity, which is not pre-packaged.
        assertEquals(View.GONE, add.findViewById(R.id.rl_specificationsarr).getVisibility());
        addPicture(add, R.id.rv_commodity_pictures);
        click(add, R.id.bt_add);

        next(add, CommodityManagementActivity.class);
        Map<String, Object> goods = backend.table("goods").get(0);
        assertEquals("菜心", goods.get("goodsName"));
        assertEquals(supplier.get("id"), goods.get("supplierId"));
        assertEquals("绿源农场", goods.get("supplierName"));
        assertEquals("绿源农场一厂", goods.get("producerName"));
        assertEquals("0201", goods.get("categoryId"));
        assertEquals("寿光市", goods.get("area"));
        assertEquals(7, goods.get("validDtime"));
        // Saved as 0 because rb_pre_packaging_n was chosen.
        assertEquals(0, goods.get("isPrepackaging"));
    }

    @Test
    public void aCommodityWithoutPictureOrNameIsRefused() throws Exception {
        ProductionCommodityActivity add = production();
        type(add, R.id.ed_goods_name, "牛肉干");
        type(add, R.id.ed_valid_time, "12");
        // The first tap has a name but no picture, and the second has a picture but an empty name;
        // neither reaches the goods table.
        click(add, R.id.bt_add);
        assertEquals("请选择商品图片", toast());

        addPicture(add, R.id.rv_commodity_pictures);
        type(add, R.id.ed_goods_name, "");
        click(add, R.id.bt_add);
        assertEquals("请输入商品名称", toast());
        assertTrue(backend.table("goods").isEmpty());
    }

    @Test
    public void theServerRefusesACommodityWithoutClass() throws Exception {
        ProductionCommodityActivity add = production();
        type(add, R.id.ed_goods_name, "牛肉干");
        type(add, R.id.ed_valid_time, "12");
        pick(add, R.id.spinner_goods_level, "普通食品");
        pick(add, R.id.spinner_basic_unit, "千克");
        addPicture(add, R.id.rv_commodity_pictures);
        // Everything except the class is filled in, so the refusal is about the class; no screen
        // starts and no goods row is written.
        click(add, R.id.bt_add);
        assertEquals("请选择商品分类", toast());
        assertFalseStarted(add);
        assertTrue(backend.table("goods").isEmpty());
    }

    @Test
    public void findACommodityUnderItsClass() throws Exception {
        // Two commodities in different top-level classes; the list shows 苹果 before 牛肉干, the
        // reverse of the order they were saved.
        saved("牛肉干", "0101", "普通食品");
        saved("苹果", "0202", "普通食品");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        View page = page(management, 0);
        assertEquals(listOf("苹果", "牛肉干"), names(page));

        // A first-level class filters the tab, and a second-level class narrows it further. An
        // empty result shows ll_null.
        pick(page, R.id.spinner_commodity_classification1, "食品");
        assertEquals(listOf("牛肉干"), names(page));
        pick(page, R.id.spinner_commodity_classification2, "乳制品");
        assertEquals(listOf(), names(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_null).getVisibility());
        pick(page, R.id.spinner_commodity_classification2, "肉制品");
        assertEquals(listOf("牛肉干"), names(page));
    }

    @Test
    public void theClassListOffersEachClassOnceWhenTheTabIsDrawnAgain() throws Exception {
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        pick(page(management, 0), R.id.spinner_commodity_classification1, "食品");
        // Tab 0's fragment; detaching and attaching it rebuilds its view, which runs its spinner
        // setup again, and the entries must not be appended a second time.
        Fragment tab = management.getSupportFragmentManager().getFragments().get(0);
        // as a pager does with a tab it lets go of and shows again
        management.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        management.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        idle();
        // NiceSpinner keeps its entries in a private field, read here by reflection.
        Field items = NiceSpinner.class.getDeclaredField("items");
        items.setAccessible(true);
        List<?> offered = (List<?>) items.get(tab.getView().findViewById(R.id.spinner_commodity_classification1));
        assertEquals("全部", offered.get(0));
        // A set of the same size as the list means no entry repeats.
        assertEquals(new LinkedHashSet<>(offered).size(), offered.size());
    }

    @Test
    public void theTabsKeepTheirListsWhenTheScreenIsMadeAgain() throws Exception {
        saved("牛肉干", "0101", "普通食品");
        ActivityController<CommodityManagementActivity> management = Robolectric.buildActivity(CommodityManagementActivity.class).setup();
        idle();
        // recreate destroys and rebuilds the activity and its fragments, so each tab must load its
        // list again.
        management.recreate();
        idle();
        assertEquals(listOf("牛肉干"), names(page(management.get(), 0)));
        // Tab 1 lists submitted commodities, so the unsubmitted one does not appear there.
        assertEquals(listOf(), names(page(management.get(), 1)));
    }

    @Test
    public void seeACommodityInDetail() throws Exception {
        String id = saved("牛肉干", "0101", "绿色食品");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        // Row 0 of tab 0 is the only commodity.
        click(row(page(management, 0), 0).findViewById(R.id.rl_item_awaiting));

        DetailedProductActivity detail = next(management, DetailedProductActivity.class);
        assertEquals(id, detail.getIntent().getStringExtra("commodity_id"));
        assertEquals("牛肉干", text(detail, R.id.tv_goods_Name));
        assertEquals("肉制品", text(detail, R.id.tv_input_categoryid1name));
        assertEquals("双汇", text(detail, R.id.tv_goods_brand));
        // saved stores goodsStore as cold, which this field shows as 冷藏.
        assertEquals("冷藏", text(detail, R.id.tv_goods_level_name));
        // The saved value 12 with unit month is shown as 12月.
        assertEquals("12月", text(detail, R.id.tv_valid_ytime));
        assertEquals("鲜果小铺", text(detail, R.id.tv_supplier));
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_detailed)).getAdapter().getCount());
    }

    @Test
    public void changeACommodity() throws Exception {
        String id = saved("牛肉干", "0101", "普通食品");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        // The modify button opens the production form, pre-filled with the saved data.
        click(row(page(management, 0), 0).findViewById(R.id.iv_commodity_modify));

        ProductionCommodityActivity change = next(management, ProductionCommodityActivity.class);
        assertEquals("牛肉干", text(change, R.id.ed_goods_name));
        assertEquals("食品-肉制品", text(change, R.id.tv_selective_classification));
        // NiceSpinner shows its current choice as its text, so text() reads it.
        assertEquals("冷藏", text(change, R.id.spinner_storage_condition));
        type(change, R.id.ed_goods_name, "五香牛肉干");
        pick(change, R.id.spinner_storage_condition, "常温");
        click(change, R.id.bt_add);

        next(change, CommodityManagementActivity.class);
        Map<String, Object> goods = backend.find("goods", id);
        assertEquals("五香牛肉干", goods.get("goodsName"));
        assertEquals("常温", goods.get("goodsStoreName"));
        assertEquals("0101", goods.get("categoryId"));
        // A change updates the same record, so the table still has a single row.
        assertEquals(1, backend.table("goods").size());
    }

    @Test
    public void addAndChangeTheCertificateOfItsFoodLevel() throws Exception {
        String id = saved("牛肉干", "0101", "有机食品");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        // Each row lists its papers: index 0 is the test report and index 1 is the certificate for
        // the food level, here 有机食品.
        RecyclerView papers = row(page(management, 0), 0).findViewById(R.id.rv_commodity_license);
        assertEquals("有机食品", ((TextView) papers.getChildAt(1).findViewById(R.id.item_testing)).getText().toString());
        click(papers.getChildAt(1));

        GoodsAddedCertificateActivity add = next(management, GoodsAddedCertificateActivity.class);
        addPicture(add, R.id.rv_commodity_pictures);
        type(add, R.id.ed_certificates_id, "OF-2024-001");
        click(add, R.id.bt_add);
        // An expiry date is required, so the first tap without one is refused.
        assertEquals("请选择到期时间", toast());
        // The first of the current month, one year ahead.
        pickDate(add, R.id.ll_term_of_validity, 1);
        click(add, R.id.bt_add);
        assertTrue(add.isFinishing());
        Map<String, Object> paper = backend.table("goodsImages").get(0);
        assertEquals(id, paper.get("goodsId"));
        // An organic certificate is stored with imageType goodsorganic.
        assertEquals("goodsorganic", paper.get("imageType"));
        assertEquals("OF-2024-001", paper.get("imgCode"));

        management = open(CommodityManagementActivity.class);
        // The list is reopened so the row reflects the new certificate; tapping it now opens the
        // amendment screen instead of the add screen.
        click(((RecyclerView) row(page(management, 0), 0).findViewById(R.id.rv_commodity_license)).getChildAt(1));
        AmendmentOfIicenseActivity change = next(management, AmendmentOfIicenseActivity.class);
        assertEquals("OF-2024-001", text(change, R.id.ed_certificates_id));
        type(change, R.id.ed_certificates_id, "OF-2024-002");
        pickDate(change, R.id.ll_term_of_validity, 2);
        click(change, R.id.commodity_next_step);
        assertTrue(change.isFinishing());
        // paper is the map held in the backend table, so the update is visible without reading it
        // again.
        assertEquals("OF-2024-002", paper.get("imgCode"));
        assertEquals(1, backend.table("goodsImages").size());
    }

    @Test
    public void addATestReport() throws Exception {
        String id = saved("牛肉干", "0101", "普通食品");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        RecyclerView papers = row(page(management, 0), 0).findViewById(R.id.rv_commodity_license);
        assertEquals("检测报告", ((TextView) papers.getChildAt(0).findViewById(R.id.item_testing)).getText().toString());
        click(papers.getChildAt(0));

        AddTestReportActivity report = next(management, AddTestReportActivity.class);
        pickDate(report, R.id.ll_term_of_validity, 1);
        click(report, R.id.bt_add);
        assertEquals("请选择商品图片", toast());
        addPicture(report, R.id.rv_commodity_pictures);
        // Two pictures, checked later as two comma-separated URLs.
        addPicture(report, R.id.rv_commodity_pictures);
        click(report, R.id.bt_add);
        assertTrue(report.isFinishing());
        Map<String, Object> paper = backend.table("goodsImages").get(0);
        assertEquals(id, paper.get("goodsId"));
        assertEquals("checkreport", paper.get("imageType"));
        // String.split drops trailing empty strings, so a trailing comma does not add to the
        // count.
        assertEquals(2, ((String) paper.get("imageUrl")).split(",").length);
    }

    @Test
    public void submitForReviewOnlyWithTheCertificate() throws Exception {
        String id = saved("牛肉干", "0101", "有机食品");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        // Without a certificate for its food level, submission is refused and isSubmit stays 0.
        click(row(page(management, 0), 0).findViewById(R.id.item_tv_submission));
        assertEquals("请上传相关证照", toast());
        assertEquals(0, backend.find("goods", id).get("isSubmit"));

        // The organic certificate is added directly through the backend.
        addPaper(id, "goodsorganic", "OF-1");
        management = open(CommodityManagementActivity.class);
        click(row(page(management, 0), 0).findViewById(R.id.item_tv_submission));
        assertEquals(1, backend.find("goods", id).get("isSubmit"));
        // A submitted commodity leaves tab 0 right away.
        assertEquals(listOf(), names(page(management, 0)));

        management = open(CommodityManagementActivity.class);
        // A fresh screen lists it in tab 1 with the state 待审核.
        assertEquals(listOf("牛肉干"), names(page(management, 1)));
        assertEquals("待审核", ((TextView) row(page(management, 1), 0).findViewById(R.id.tv_checkState)).getText().toString());
    }

    @Test
    public void aRefusedCommodityShowsWhyAndCanBeChanged() throws Exception {
        String id = saved("牛肉干", "0101", "普通食品");
        // After submission and a refusing review, the commodity appears in tab 2, where it can
        // still be changed.
        backend.find("goods", id).put("isSubmit", 1);
        Goods.review(backend, id, false, "图片不清晰");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        View row = row(page(management, 2), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_commodity_modify).getVisibility());
        click(row.findViewById(R.id.item_tv_view_reasons));
        Dialog reason = ShadowDialog.getLatestDialog();
        // The dialog's texts must include the reason given to the review.
        assertTrue(texts(reason.getWindow().getDecorView()).contains("图片不清晰"));
    }

    @Test
    public void deleteACommodity() throws Exception {
        String kept = saved("牛肉干", "0101", "普通食品");
        String gone = saved("苹果", "0202", "有机食品");
        // The commodity to be deleted has a certificate, which must be removed along with it.
        addPaper(gone, "goodsorganic", "OF-1");
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        View page = page(management, 0);
        click(row(page, 0).findViewById(R.id.item_tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals("删除成功", toast());
        // The same page is checked again, so the list must refresh in place.
        assertEquals(listOf("牛肉干"), names(page));
        assertNull(backend.find("goods", gone));
        assertNotNull(backend.find("goods", kept));
        // Deleting the commodity also removed its certificate from goodsImages.
        assertTrue(backend.table("goodsImages").isEmpty());
    }

    // ---- the screens as the app joins them ----

    /** From the commodity list: "添加商品", then the produced, pre-packaged commodity. */
    private ProductionCommodityActivity production() throws InterruptedException {
        CommodityManagementActivity management = open(CommodityManagementActivity.class);
        // tv_right is the list screen's add button.
        click(management, R.id.tv_right);
        CommodityAdditionActivity source = next(management, CommodityAdditionActivity.class);
        click(source, R.id.commodity_next_step);
        return next(source, ProductionCommodityActivity.class);
    }

    /** Picks a class of two levels and a brand (null: "跳过") on CommodityClassificationActivity, then "添加新商品". */
    private static void classify(Activity add, String level1, String level2, String brand) throws InterruptedException {
        click(add, R.id.tv_selective_classification);
        CommodityClassificationActivity classes = next(add, CommodityClassificationActivity.class);
        // The class list opens after selective_classification is tapped. The first name tapped
        // picks level one and the second picks level two.
        click(classes, R.id.selective_classification);
        clickItem(classes.findViewById(R.id.lv_selective_classification), level1);
        clickItem(classes.findViewById(R.id.lv_selective_classification), level2);
        if (brand == null) {
            click(classes, R.id.tv_skip_brand);
        } else {
            clickItem(classes.findViewById(R.id.lv_brand_list), brand);
        }
        click(classes, R.id.black_add);
        returned(add, classes);
    }

    /** The screen that add started for a result has finished: add gets its answer. */
    private static void returned(Activity add, Activity screen) throws InterruptedException {
        assertTrue(screen.isFinishing());
        // Consumes the pending for-result request so later lookups see only newer starts.
        shadowOf(add).getNextStartedActivityForResult();
        // The finished screen's own intent, result code and data are replayed into add.
        shadowOf(add).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The screen that add started for a result answers with resultCode and data. */
    private static void answer(Activity add, int resultCode, Intent data) throws InterruptedException {
        Intent started = startedForResult(add);
        shadowOf(add).receiveResult(started, resultCode, data);
        idle();
    }

    /** The screen activity started last, for a result. */
    private static Intent startedForResult(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A for-result start also appears as a plain start; consuming both here keeps the two
        // queues in step for later next() calls.
        assertEquals(started, shadowOf(activity).getNextStartedActivity());
        return started;
    }

    /** Taps the picture grid's "add" cell and picks a picture in the system picker. */
    private void addPicture(Activity activity, int grid) throws Exception {
        RecyclerView pictures = activity.findViewById(grid);
        // The grid is laid out first so it has children; the add cell is the last one.
        layout(pictures);
        View addCell = pictures.getChildAt(pictures.getChildCount() - 1);
        click(addCell.findViewById(R.id.iv_pic));
        Intent picker = startedForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // nanoTime keeps file names unique, so two pictures in one test do not overwrite each
        // other.
        File picture = new File(context().getCacheDir(), "picture" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        // Laid out again so the new picture cell and the add cell are present for the next call.
        layout(pictures);
    }

    /** Chooses text in a NiceSpinner's drop-down. */
    private static void pick(Activity activity, int spinner, String text) throws Exception {
        pick(activity.getWindow().getDecorView(), spinner, text);
    }

    static void pick(View root, int spinner, String text) throws Exception {
        NiceSpinner view = root.findViewById(spinner);
        click(view);
        // The popup is private and exists once the click has opened it, so it is read by
        // reflection.
        Field field = NiceSpinner.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) field.get(view);
        // Entries are matched by their string form, and the first match is clicked.
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(popup.getListView().getAdapter().getItem(i)))) {
                popup.performItemClick(i);
                idle();
                // Laid out again so views that depend on the choice are ready for the next lookup.
                layout(root);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /** Opens the date picker of the row and confirms a day the given number of years from now. */
    private static void pickDate(Activity activity, int row, int years) throws InterruptedException {
        click(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class, null);
        // Day 1 of the current month, years ahead: from any day in March, 1 year gives 1 March of
        // next year.
        picker.updateDate(day.get(Calendar.YEAR) + years, day.get(Calendar.MONTH), 1);
        // The confirm button is found by its text among the dialog's buttons.
        click(find(dialog.getWindow().getDecorView(), Button.class, "确定"));
    }

    private static void clickItem(ListView list, String text) throws InterruptedException {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // The child index counts from the first visible row, so the adapter position adds
                // that offset.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    /** The root view of a tab of CommodityManagementActivity (0 待提交, 1 待审核, 2 审核不通过, 3 审核通过). */
    private static View page(CommodityManagementActivity management, int index) {
        // Relies on the fragment manager listing the tabs in tab order.
        List<Fragment> pages = management.getSupportFragmentManager().getFragments();
        View page = pages.get(index).getView();
        layout(page);
        return page;
    }

    private static View row(View page, int index) {
        ListView list = page.findViewById(R.id.lv_commodity);
        layout(list);
        // Only laid-out rows exist as children, hence the tall screen set on the class.
        View row = list.getChildAt(index);
        layout(row);
        return row;
    }

    /** The names of the commodities a tab lists. */
    private static List<String> names(View page) {
        ListView list = page.findViewById(R.id.lv_commodity);
        List<String> names = new ArrayList<>();
        // Each row is built from the adapter instead of read from the children, so rows off screen
        // are counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Lays the window out again, as the next frame would. */
    private static void layout(View view) {
        View root = view.getRootView();
        // Measured exactly at the window's current size, so nothing is resized and only the
        // children are placed again.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first: a view's own text comes before its children's.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void assertFalseStarted(Activity activity) {
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static List<String> listOf(String... names) {
        return java.util.Arrays.asList(names);
    }

    // ---- data made elsewhere ----

    /** A commodity of the shop as ProductionCommodityActivity saves it (brand 双汇, 冷藏, 箱, 12 months). */
    private String saved(String name, String categoryId, String level) throws Exception {
        // The form fields as the production screen sends them; the shop id fills all four
        // organization fields.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("organizationId", (String) shop.get("id"));
        form.put("shopId", (String) shop.get("id"));
        form.put("supplierId", (String) shop.get("id"));
        form.put("shopSupplierId", (String) shop.get("id"));
        form.put("isProduction", "1");
        form.put("dataFrom1", "1");
        form.put("isPrepackaging", "1");
        form.put("categoryId", categoryId);
        form.put("goodsName", name);
        form.put("goodsBrand", "双汇");
        form.put("goodsBrandNum", "B01");
        form.put("goodsLevel", level);
        // The flags follow the level: 有机食品 sets isOrganic to 1, 绿色食品 sets isGreen to 1, and any
        // other level leaves both at 0.
        form.put("isOrganic", "有机食品".equals(level) ? "1" : "0");
        form.put("isGreen", "绿色食品".equals(level) ? "1" : "0");
        form.put("province", "浙江省");
        form.put("city", "杭州市");
        form.put("area", "西湖区");
        form.put("validtime", "12");
        form.put("validtimeUnit", "month");
        form.put("goodsStore", "cold");
        form.put("goodsUnit", "box");
        form.put("goodsSpec", "");
        form.put("goodsImages", "upload/1.jpg,");
        // The answer's data is the new commodity's id.
        return String.valueOf(post("goods/app/goodsInfo/save", form).get("data"));
    }

    /** A certificate of a commodity as GoodsAddedCertificateActivity saves it. */
    private void addPaper(String goodsId, String type, String code) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("goodsId", goodsId);
        form.put("imageType", type);
        form.put("imgCode", code);
        // Valid until 1 January of next year.
        form.put("validityTime", (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-01");
        form.put("imageUrl", "upload/2.jpg,");
        assertEquals(0, ((Number) post("goods/app/goodsImages/save", form).get("code")).intValue());
    }

    /** A supplier of the shop as the suppliers' area keeps it (an enterprise: type 1). */
    private Map<String, Object> supplier(String name) {
        Map<String, Object> supplier = new LinkedHashMap<>();
        supplier.put("id", backend.newId());
        supplier.put("shopId", shop.get("id"));
        supplier.put("shopName", shop.get("shopName"));
        supplier.put("orgName", name);
        supplier.put("organizationId", "");
        supplier.put("linkMan", "王五");
        supplier.put("linkTel1", "13700000000");
        supplier.put("type", 1);
        supplier.put("checkState", 20);
        supplier.put("isDel", 0);
        // Added straight to the backend table, without a request.
        backend.table("suppliers").add(supplier);
        return supplier;
    }
}
