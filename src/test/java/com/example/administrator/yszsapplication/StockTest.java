/*
 * Robolectric tests of stock-in: putting goods into stock through the screens, then changing,
 * submitting and removing batches, and checking what the records pager, the inventory and the
 * purchase list show afterwards. Each test signs in with a shop, adds goods rows to the Backend's
 * tables and drives the screens with clicks, typing and picker results. It then checks toasts,
 * table rows and flattened screen texts. stockIn skips the screens and posts the stock-in form
 * straight to the backend over OkGo's client. The tests read the returned row maps to see the
 * app's changes and put values into them to set up states.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.BillModificationActivity;
import com.example.administrator.yszsapplication.activity.InventoryManagementActivity;
import com.example.administrator.yszsapplication.activity.ManagementWarehousingActivity;
import com.example.administrator.yszsapplication.activity.ManufacturerWarehousingActivity;
import com.example.administrator.yszsapplication.activity.ProductionWarehousingActivity;
import com.example.administrator.yszsapplication.activity.PurchaseInformationActivity;
import com.example.administrator.yszsapplication.activity.PurchaseListActivity;
import com.example.administrator.yszsapplication.activity.SupplierSelectionActivity;
import com.example.administrator.yszsapplication.activity.SupplierWarehousingActivity;
import com.example.administrator.yszsapplication.activity.UploadlicenseActivity;
import com.example.administrator.yszsapplication.activity.WarehousingManagementActivity;
import com.example.administrator.yszsapplication.activity.WarehousingStatusActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;
import backend.Stock;
import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StockTest extends BackendTest {

    /** A commodity of the goods area, with the keys the warehousing screens read. */
    static Map<String, Object> goods(Backend backend, String name, String unit, String spec, String specName) {
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("id", backend.newId());
        goods.put("goodsName", name);
        goods.put("categoryName", "水果");
        goods.put("goodsImages", "upload/" + name + ".jpg");
        goods.put("goodsUnit", "unit-" + unit);
        goods.put("goodsUnitName", unit);
        goods.put("goodsSpec", spec);
        goods.put("goodsSpecName", specName);
        // goodsSpecCode follows the spec: "20" gives "spec-20", and an empty spec gives an empty
        // code.
        goods.put("goodsSpecCode", spec.isEmpty() ? "" : "spec-" + spec);
        goods.put("isPrepackaging", 1);
        backend.table("goods").add(goods);
        return goods;
    }

    /** What the goods picker (PurchaseInformationActivity) hands back for a commodity. */
    static Intent picked(Map<String, Object> goods) {
        Intent data = new Intent();
        // Only these six keys are copied with a cast. isPrepackaging is stored as the Integer 1,
        // so it goes through String.valueOf instead, because a String cast would throw
        // ClassCastException. producerCard is always empty.
        for (String key : new String[]{"goodsName", "goodsUnit", "goodsUnitName", "goodsSpecName", "goodsSpec", "goodsSpecCode"}) {
            data.putExtra(key, (String) goods.get(key));
        }
        return data.putExtra("id", (String) goods.get("id")).putExtra("producerCard", "")
                .putExtra("isPrepackaging", String.valueOf(goods.get("isPrepackaging")));
    }

    /** Taps the picker cell of a picture grid and hands the picker's result back: one picture file. */
    static void pickPicture(Activity activity, int grid) throws Exception {
        RecyclerView pictures = (RecyclerView) activity.findViewById(grid);
        // The last child is tapped as the add cell. If the grid has no laid-out children,
        // getChildAt(-1) returns null and the findViewById call throws.
        View cell = pictures.getChildAt(pictures.getChildCount() - 1);
        click(cell.findViewById(R.id.iv_pic));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Confirms that the tap opened the system content picker before the picker is answered.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // nanoTime gives each picked file its own name, so a later pick in the same cache
        // directory never reuses an earlier file's name.
        File file = new File(activity.getCacheDir(), "picked" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("a picture".getBytes("UTF-8"));
        }
        // The answer reaches the screen's onActivityResult with RESULT_OK and the file's Uri as
        // its data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Goods of the shop's own produce put into stock through the stand-in, as the stock-in screen sends them. */
    static Map<String, Object> stockIn(Backend backend, String token, Map<String, Object> shop, Map<String, Object> goods,
                                       int count, String pictures) throws Exception {
        // An empty goodsSpec counts as 1. Apples with spec "20" and count 5 send buyerWeight 5 and
        // buyerWeightBasic 100; goods with no spec and count 30 would send 30 for both.
        int spec = goods.get("goodsSpec").equals("") ? 1 : Integer.parseInt((String) goods.get("goodsSpec"));
        String specName = (String) goods.get("goodsSpecName");
        // basicUnit is the part of goodsSpecName before the '/', so "斤/箱" gives "斤". An empty spec
        // name falls back to goodsUnitName, and a non-empty one must contain '/' or substring(0,
        // -1) throws. The batch number is "B-" plus the goods name.
        FormBody form = new FormBody.Builder().add("a_token", token).add("shopId", (String) shop.get("id"))
                .add("goodsId", (String) goods.get("id")).add("goodsName", (String) goods.get("goodsName"))
                .add("productBatch", "B-" + goods.get("goodsName")).add("productFtime", "2024-12-01").add("stockTime", "2025-01-02")
                .add("buyerWeight", String.valueOf(count)).add("buyerWeightBasic", String.valueOf(count * spec))
                .add("goodsUnitName", (String) goods.get("goodsUnitName")).add("goodsSpec", (String) goods.get("goodsSpec"))
                .add("goodsSpecName", specName)
                .add("basicUnit", specName.isEmpty() ? (String) goods.get("goodsUnitName") : specName.substring(0, specName.indexOf('/')))
                .add("qualityControlImgUrl", pictures).add("checkReportImgUrl", pictures).build();
        Request request = new Request.Builder().url(backend.baseUrl() + "/appGoods/goodsStockRecord/saveShopsStock").post(form).build();
        // execute runs synchronously, so the row exists before the table is read. The response is
        // closed unread and its status is not checked.
        OkGo.getInstance().getOkHttpClient().newCall(request).execute().close();
        Map<String, Object> batch = null;
        // The loop leaves the table's last row, which is the batch just saved when the backend
        // appends, or null when the table is empty.
        for (Map<String, Object> detail : backend.table("stockDetails")) {
            batch = detail;
        }
        return batch;
    }

    /** The texts of every TextView under a view, one after another. */
    static String texts(View view) {
        // A TextView (EditText and Button included) yields its text plus a '|' marking where that
        // text ends, so a check like "苹果|" needs a text ending in 苹果. ViewGroups are walked depth
        // first in child order.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The view of one tab of a screen's pager (warehousing: 0 all records, 1 to submit, 2 to check), laid out. */
    static View tab(Activity records, int index) {
        ViewPager pager = (ViewPager) records.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // Measuring and laying out at a fixed 480 by 2000 pixels makes the page's ListViews create
        // their row views, which they only do during layout. Without this step, the tests'
        // findViewById calls on rows find nothing.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 2000);
        return page;
    }

    /**
     * A fresh inventory screen is opened on each call, so the text reflects the backend after the
     * preceding steps.
     */
    private static String inventory() throws Exception {
        InventoryManagementActivity inventory = open(InventoryManagementActivity.class);
        return texts(inventory.findViewById(R.id.lv_commodity));
    }

    private Map<String, Object> user;
    private Map<String, Object> shop;

    /**
     * The tests pass stockIn the token "token-13900000001", which is built from this phone number.
     */
    private void signInWithShop() {
        user = signIn("13900000001");
        shop = shop(user, "鲜果店");
    }

    @Test
    public void produceGoodsIntoStock() throws Exception {
        signInWithShop();
        Map<String, Object> apples = goods(backend, "苹果", "箱", "20", "斤/箱");
        ManagementWarehousingActivity records = open(ManagementWarehousingActivity.class);
        // The right-hand icon opens the chooser of stock-in kinds, and its ndividual_business
        // entry leads to stock-in of the shop's own produce.
        click(records, R.id.iv_right_two);
        WarehousingManagementActivity chooser = next(records, WarehousingManagementActivity.class);
        click(chooser, R.id.ndividual_business);
        ProductionWarehousingActivity in = next(chooser, ProductionWarehousingActivity.class);
        click(in, R.id.rl_commodity_information);
        Intent picker = shadowOf(in).getNextStartedActivity();
        assertEquals(PurchaseInformationActivity.class.getName(), picker.getComponent().getClassName());
        // Answering with the apples' extras fills the commodity fields, including spec 20, which
        // the check below multiplies.
        shadowOf(in).receiveResult(picker, 3, picked(apples));
        type(in, R.id.ed_batch_number, "B2024-1201");
        type(in, R.id.tv_start_time, "2024-12-01");
        type(in, R.id.ed_scheduled_receipt, "5");
        // 5 boxes at spec 20 must show 100 in the smallest-unit field, which the screen works out
        // from the typed quantity.
        assertEquals("100", ((TextView) in.findViewById(R.id.ed_smallest_unit)).getText().toString());
        pickPicture(in, R.id.rv_commodity_pictures);
        click(in, R.id.bt_add);
        assertEquals("操作成功", toast());
        assertTrue(in.isFinishing());
        // The stored picture URL starts with "upload/", so the picked file was uploaded before the
        // batch was saved.
        assertTrue(((String) backend.table("stockDetails").get(0).get("qualityControlImgUrl")).startsWith("upload/"));

        String listed = texts(tab(open(ManagementWarehousingActivity.class), 0));
        // The record lists the quantity in the basic unit (5 × 20 = 100 斤) and marks it as not
        // submitted. The inventory below counts the same goods in boxes.
        assertTrue(listed, listed.contains("苹果|") && listed.contains("入库量：100斤|") && listed.contains("未提交|"));
        String stock = inventory();
        assertTrue(stock, stock.contains("总库存：5箱|") && stock.contains("剩余库存：5箱|"));
    }

    @Test
    public void supplierStockNeedsASupplierThenTakesItsGoods() throws Exception {
        signInWithShop();
        Map<String, Object> pears = goods(backend, "梨", "斤", "", "");
        WarehousingManagementActivity chooser = open(WarehousingManagementActivity.class);
        click(chooser, R.id.personal);
        SupplierWarehousingActivity bill = next(chooser, SupplierWarehousingActivity.class);
        // Saving the bill before a supplier is chosen must show a toast and store no stock record.
        click(bill, R.id.bt_add);
        assertEquals("请先选择供应商", toast());
        assertTrue(backend.table("stockRecords").isEmpty());

        click(bill, R.id.rl_supplier_selection);
        Intent suppliers = shadowOf(bill).getNextStartedActivity();
        assertEquals(SupplierSelectionActivity.class.getName(), suppliers.getComponent().getClassName());
        // The supplier picker is answered with result code 3 and the id, orgName, linkMan and
        // linkTel1 extras.
        shadowOf(bill).receiveResult(suppliers, 3, new Intent().putExtra("id", "77").putExtra("orgName", "绿源农场")
                .putExtra("linkMan", "王五").putExtra("linkTel1", "13700000000"));
        pickPicture(bill, R.id.rv_commodity_pictures);
        click(bill, R.id.bt_add);
        // Saving the bill moves on to the goods stock-in screen for that supplier.
        ManufacturerWarehousingActivity goodsIn = next(bill, ManufacturerWarehousingActivity.class);
        click(goodsIn, R.id.rl_commodity_information);
        shadowOf(goodsIn).receiveResult(shadowOf(goodsIn).getNextStartedActivity(), 3, picked(pears));
        type(goodsIn, R.id.tv_start_time, "2024-12-20");
        type(goodsIn, R.id.ed_scheduled_receipt, "30");
        click(goodsIn, R.id.bt_add);
        assertEquals("操作成功", toast());

        String listed = texts(tab(open(ManagementWarehousingActivity.class), 0));
        // Pears have no spec, so the 30 typed stays 30 斤 in the record and 30 in the inventory.
        assertTrue(listed, listed.contains("绿源农场|") && listed.contains("梨|") && listed.contains("入库量：30斤|"));
        assertTrue(inventory().contains("总库存：30斤|"));
    }

    @Test
    public void changingABatchChangesTheInventory() throws Exception {
        signInWithShop();
        // 5 apples at spec 20 are stocked with buyerWeightBasic 100 and no pictures. The returned
        // row is read again after the change below.
        Map<String, Object> batch = stockIn(backend, "token-13900000001", shop, goods(backend, "苹果", "箱", "20", "斤/箱"), 5, "");
        View toSubmit = tab(open(ManagementWarehousingActivity.class), 1);
        // The page's context is the records activity that tab() opened; it is recovered here
        // because the result of open() was not kept.
        ManagementWarehousingActivity records = (ManagementWarehousingActivity) toSubmit.getContext();
        assertTrue(texts(toSubmit).contains("待提交|"));
        // The spec field is visible for goods with a spec such as 斤/箱.
        assertEquals(View.VISIBLE, toSubmit.findViewById(R.id.tv_goods_spec).getVisibility());
        click(toSubmit.findViewById(R.id.tv_item_modify));
        WarehousingStatusActivity change = next(records, WarehousingStatusActivity.class);
        assertEquals("5", ((TextView) change.findViewById(R.id.tv_goods_unit)).getText().toString());
        type(change, R.id.tv_goods_unit, "8");
        // Typing 8 boxes derives the basic quantity again: 8 × 20 = 160.
        assertEquals("160", ((TextView) change.findViewById(R.id.ed_goods_spec_name)).getText().toString());
        click(change, R.id.bt_ok);
        assertTrue(change.isFinishing());

        // assertEquals boxes 160 into an Integer, so the stored value must be the Integer 160, not
        // the string "160". The batch number sent by stockIn stays unchanged.
        assertEquals(160, batch.get("buyerWeightBasic"));
        assertEquals("B-苹果", batch.get("productBatch"));
        assertTrue(inventory().contains("总库存：8箱|"));
    }

    @Test
    public void aBatchIsSubmittedOnlyWithEveryCertificate() throws Exception {
        signInWithShop();
        Map<String, Object> batch = stockIn(backend, "token-13900000001", shop, goods(backend, "苹果", "箱", "20", "斤/箱"), 5, "");
        View toSubmit = tab(open(ManagementWarehousingActivity.class), 1);
        ManagementWarehousingActivity records = (ManagementWarehousingActivity) toSubmit.getContext();
        // Submitting before any certificate is uploaded shows a toast and leaves isSubmit at 0.
        click(toSubmit.findViewById(R.id.tv_item_submission));
        assertEquals("请上传相关证照", toast());
        assertEquals(0, batch.get("isSubmit"));

        // Two passes upload the first two certificate cells, numbered JC-000 and JC-001. The tab
        // is laid out again on each pass so that the grid's cells exist after returning from the
        // upload screen.
        for (int i = 0; i < 2; i++) {
            RecyclerView certificates = (RecyclerView) tab(records, 1).findViewById(R.id.rv_commodity_license);
            click(certificates.getChildAt(i));
            UploadlicenseActivity upload = next(records, UploadlicenseActivity.class);
            type(upload, R.id.ed_certificates_id, "JC-00" + i);
            pickPicture(upload, R.id.rv_commodity_pictures);
            click(upload, R.id.bt_add);
            assertTrue(upload.isFinishing());
        }
        // A fresh records screen loads the batch with both certificates before it is submitted
        // again.
        records = open(ManagementWarehousingActivity.class);
        click(tab(records, 1).findViewById(R.id.tv_item_submission));
        assertEquals("操作成功", toast());
        assertEquals(1, batch.get("isSubmit"));
        // The submitted batch moves to tab 2, the batches to check.
        assertTrue(texts(tab(open(ManagementWarehousingActivity.class), 2)).contains("待审核|"));
    }

    @Test
    public void removingARecordEmptiesTheInventory() throws Exception {
        signInWithShop();
        stockIn(backend, "token-13900000001", shop, goods(backend, "苹果", "箱", "20", "斤/箱"), 5, "");
        ManagementWarehousingActivity records = open(ManagementWarehousingActivity.class);
        // The delete icon of the first row in the all-records tab asks for confirmation in a
        // dialog, which is confirmed through btn_comfirm.
        click(tab(records, 0).findViewById(R.id.item_iv_commodity_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertTrue(backend.table("stockRecords").isEmpty());
        // Laying out the same tab again shows the emptied list without reopening the screen.
        assertEquals(0, ((ListView) tab(records, 0).findViewById(R.id.lv_management_warehousing)).getCount());
        assertFalse(inventory().contains("苹果"));
    }

    @Test
    public void aSubmittedRecordIsNotRemoved() throws Exception {
        signInWithShop();
        // Pictures are given here, and isSubmit is put straight into the row to reach the
        // submitted state without uploading certificates.
        Map<String, Object> batch = stockIn(backend, "token-13900000001", shop, goods(backend, "苹果", "箱", "20", "斤/箱"), 5, "upload/a.jpg");
        batch.put("isSubmit", 1);
        ManagementWarehousingActivity records = open(ManagementWarehousingActivity.class);
        click(tab(records, 0).findViewById(R.id.item_iv_commodity_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals("已提交审核的商品不能删除", toast());
        assertEquals(1, backend.table("stockRecords").size());
    }

    @Test
    public void changingTheBillOfASupplierRecord() throws Exception {
        signInWithShop();
        // The bill is a nested map under the record's goodsImages, holding its id and a single
        // picture URL.
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", "501");
        bill.put("imageUrl", "upload/bill-1.jpg");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "500");
        // organizationId is the signed-in shop's id, so the record belongs to that shop's records
        // list.
        record.put("organizationId", shop.get("id"));
        record.put("sellerName", "绿源农场");
        record.put("goodsImages", bill);
        backend.table("stockRecords").add(record);
        ManagementWarehousingActivity records = open(ManagementWarehousingActivity.class);
        click(tab(records, 0).findViewById(R.id.item_iv_commodity_modify));
        BillModificationActivity change = next(records, BillModificationActivity.class);
        pickPicture(change, R.id.recycler_view);
        click(change, R.id.add_img);
        assertTrue(change.isFinishing());
        // The new picture is appended after the existing URL in the comma-separated imageUrl,
        // giving two entries with the old one first.
        String[] pictures = ((String) bill.get("imageUrl")).split(",");
        assertEquals(2, pictures.length);
        assertEquals("upload/bill-1.jpg", pictures[0]);
    }

    @Test
    public void thePurchaseListShowsTheCheckedBatches() throws Exception {
        signInWithShop();
        Map<String, Object> batch = stockIn(backend, "token-13900000001", shop, goods(backend, "苹果", "箱", "20", "斤/箱"), 5, "upload/a.jpg");
        InventoryManagementActivity inventory = open(InventoryManagementActivity.class);
        click(inventory.findViewById(R.id.lv_commodity).findViewById(R.id.item_tv_purchase_list));
        // peekNextStartedActivity leaves the intent queued, so next() can still take it and the
        // list can later be reopened with the same extras.
        Intent list = shadowOf(inventory).peekNextStartedActivity();
        PurchaseListActivity purchases = next(inventory, PurchaseListActivity.class);
        assertEquals(0, ((ListView) purchases.findViewById(R.id.ll_batch_information)).getCount());

        // Stock.audit acts on the backend directly, so the list screen is reopened with the kept
        // intent to load the data again.
        Stock.audit(backend, (String) batch.get("id"), 20, "");
        purchases = open(PurchaseListActivity.class, list);
        String batches = texts(purchases.findViewById(R.id.ll_batch_information));
        // For the shop's own produce, the supplier shown is the shop itself, 鲜果店.
        assertTrue(batches, batches.contains("总库存：5箱|") && batches.contains("供应商：鲜果店|"));
    }
}
