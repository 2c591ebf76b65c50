/*
 * Drives the sales screens against an in-process backend, checking totals, stock levels and the
 * printed trace code. shopWithStock seeds one shop with two stocked goods, and sale posts a
 * finished sale straight to the backend. The static helpers laidOut, addGoods and price are shared
 * with other tests and go through the same chooser and price rows a user would. Each test reads
 * its outcome from backend tables, live rows returned by stockIn, toasts, or view text flattened
 * by texts.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AddMerchandiseActivity;
import com.example.administrator.yszsapplication.activity.AddSalesActivity;
import com.example.administrator.yszsapplication.activity.AdditionalSalesActivity;
import com.example.administrator.yszsapplication.activity.InventoryManagementActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.PrintInformationActivity;
import com.example.administrator.yszsapplication.activity.PrintOrderActivity;
import com.example.administrator.yszsapplication.activity.PurchaseListActivity;
import com.example.administrator.yszsapplication.activity.SalesListActivity;
import com.example.administrator.yszsapplication.activity.SalesManagementActivity;
import com.example.administrator.yszsapplication.activity.SalesOrderDetailsActivity;
import com.example.administrator.yszsapplication.activity.SalesRecordActivity;
import com.example.administrator.yszsapplication.activity.SecondActivity;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Stock;
import okhttp3.FormBody;
import okhttp3.Request;

import static com.example.administrator.yszsapplication.StockTest.goods;
import static com.example.administrator.yszsapplication.StockTest.pickPicture;
import static com.example.administrator.yszsapplication.StockTest.stockIn;
import static com.example.administrator.yszsapplication.StockTest.tab;
import static com.example.administrator.yszsapplication.StockTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalesTest extends BackendTest {

    /**
     * Token that the backend gives the phone number used by signIn in shopWithStock; sale and
     * stockIn send it so that they act as that shop.
     */
    private static final String TOKEN = "token-13900000002";

    /**
     * Rows created by shopWithStock; tests read them after a sale, since the assertions expect the
     * backend to update the stocked rows in place.
     */
    private Map<String, Object> shop;
    private Map<String, Object> apples;
    private Map<String, Object> pears;

    /** A shop with 5 boxes of apples (20 jin a box) and 30 jin of pears in stock. */
    private void shopWithStock() throws Exception {
        // Apples are stocked in boxes at 20 jin a box, so 5 boxes give 100 jin in the basic unit;
        // pears use jin directly with no conversion.
        shop = shop(signIn("13900000002"), "鲜果店");
        apples = stockIn(backend, TOKEN, shop, goods(backend, "苹果", "箱", "20", "斤/箱"), 5, "upload/a.jpg");
        pears = stockIn(backend, TOKEN, shop, goods(backend, "梨", "斤", "", ""), 30, "upload/p.jpg");
    }

    /** A sale of 2 boxes of apples at 30 and 3 jin of pears at 4.5, as the add-sales screen sends it. */
    private String sale() throws Exception {
        // Two lines whose money is price times count: 2 × 30 = 60 and 3 × 4.5 = 13.5, giving a
        // total of 73.5.
        String list = "[{\"id\":\"" + apples.get("id") + "\",\"sellerCount\":2,\"priceUnit\":\"箱\",\"price\":30.0,\"money\":60.0},"
                + "{\"id\":\"" + pears.get("id") + "\",\"sellerCount\":3,\"priceUnit\":\"斤\",\"price\":4.5,\"money\":13.5}]";
        FormBody form = new FormBody.Builder().add("a_token", TOKEN).add("organizationId", (String) shop.get("id"))
                .add("payType", "1").add("stockTime", "2025-01-03").add("addSalesBeanArrayList", list).build();
        // Bypasses the screens by posting through OkGo's shared client, so the request goes to the
        // same backend as the app; the response is closed unread.
        Request request = new Request.Builder().url(backend.baseUrl() + "/goods/goodsStockDetails/goodsClearList").post(form).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).execute().close();
        // Taking row 0 works only because no sale exists before this call in any test that uses
        // it.
        return (String) backend.table("sales").get(0).get("id");
    }

    /** Lays an activity out on a tall screen, so that its lists make their rows. */
    static <T extends Activity> T laidOut(T activity) {
        // Lists make rows only after measure and layout; the fixed 480 × 2400 size is tall enough
        // that every row asserted on exists as a child.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
        return activity;
    }

    private static ListView salesList(SalesManagementActivity sales) {
        // Orders appear on the first tab of the sales screen, as found through StockTest.tab.
        return (ListView) tab(sales, 0).findViewById(R.id.lv_commodity);
    }

    /** Picks goods number `goods` in the goods chooser, ticks its first batch and enters a quantity in `unit`. */
    static void addGoods(AddSalesActivity add, int goods, String unit, String count) throws Exception {
        click(add, R.id.add_merchandise);
        // Peeks rather than removes, so next can still take the same intent to build the chooser,
        // and the intent is kept to route the chooser's result back.
        Intent request = shadowOf(add).peekNextStartedActivity();
        AddMerchandiseActivity choose = laidOut(next(add, AddMerchandiseActivity.class));
        ListView goodsList = (ListView) choose.findViewById(R.id.lv_commodity);
        // `goods` serves as position, child index and row id, which matches only while the
        // adapter's ids equal positions.
        goodsList.performItemClick(goodsList.getChildAt(goods), goods, goods);
        idle();
        // Clicking a goods row fills the batch list; laying out again makes its rows exist before
        // the first one is read.
        View batch = ((ListView) laidOut(choose).findViewById(R.id.lv_batch_selection)).getChildAt(0);
        click(batch.findViewById(R.id.check_box));
        GoodsTest.pick(batch, R.id.spinner_basic_unit, unit);
        ((TextView) batch.findViewById(R.id.ed_sales_date_number)).setText(count);
        click(choose, R.id.commodity_next_step);
        // Robolectric does not deliver an activity result on its own, so the chooser's result code
        // and intent are handed to the sales screen by hand.
        shadowOf(add).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        idle();
    }

    /**
     * Types a unit price into the given row of sold goods; idle runs queued work before the caller
     * reads the recalculated total.
     */
    static void price(AddSalesActivity add, int row, String price) throws Exception {
        View line = ((ListView) laidOut(add).findViewById(R.id.lv_merchandise_sold)).getChildAt(row);
        ((TextView) line.findViewById(R.id.ed_price)).setText(price);
        idle();
    }

    private static Bitmap bitmap(Activity activity, int id) {
        // Throws ClassCastException if the image holds anything but a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void sellTwoStockedGoods() throws Exception {
        shopWithStock();
        SalesManagementActivity sales = open(SalesManagementActivity.class);
        click(sales, R.id.tv_right);
        AddSalesActivity add = next(sales, AddSalesActivity.class);
        addGoods(add, 0, "箱", "2");
        addGoods(add, 1, "斤", "3");
        price(add, 0, "30");
        price(add, 1, "4.5");
        // 2 boxes at 30 plus 3 jin at 4.5 is 60 + 13.5 = 73.5, shown with two decimals.
        assertEquals("合计：¥73.50", text(add, R.id.tv_aggregate_price));
        click(add, R.id.commodity_next_step);
        assertEquals("操作成功", toast());
        assertTrue(add.isFinishing());

        // Apples go 100 − 2 × 20 = 60 jin, pears 30 − 3 = 27 jin.
        assertEquals(60, apples.get("surplusWeightBasic"));
        assertEquals(27, pears.get("surplusWeightBasic"));
        String listed = texts(salesList(open(SalesManagementActivity.class)));
        assertTrue(listed, listed.contains("商品：苹果、梨|") && listed.contains("金额：73.5|") && listed.contains("支付方式：现金|"));
        InventoryManagementActivity inventory = laidOut(open(InventoryManagementActivity.class));
        String stock = texts(inventory.findViewById(R.id.lv_commodity));
        // The 60 jin left of apples is shown back in boxes as 60 / 20 = 3.
        assertTrue(stock, stock.contains("剩余库存：3箱|") && stock.contains("剩余库存：27斤|"));
    }

    @Test
    public void aListAnsweredWithCode500OpensSignInOncePerAnswer() throws Exception {
        shopWithStock();
        AtomicInteger answers = new AtomicInteger();
        // Every call to this list endpoint throws, and the test expects the backend to answer with
        // code 500; the counter records how many answers the app got.
        backend.signedIn("appGoods/goodsStockRecord/clearAndGoodsList", call -> {
            answers.incrementAndGet();
            throw new IllegalStateException("系统错误");
        });
        SalesManagementActivity sales = open(SalesManagementActivity.class);
        int signIns = 0;
        // Drains every activity the screen started and counts only the sign-in ones, so each
        // failing answer must open sign-in exactly once, neither skipped nor repeated.
        for (Intent started; (started = shadowOf(sales).getNextStartedActivity()) != null; ) {
            signIns += LoginActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertTrue(answers.get() > 0);
        assertEquals(answers.get(), signIns);
    }

    @Test
    public void goodsTakenOffTheSaleTakeTheirMoneyOffTheTotal() throws Exception {
        shopWithStock();
        AddSalesActivity add = open(AddSalesActivity.class);
        addGoods(add, 0, "箱", "2");
        addGoods(add, 1, "斤", "3");
        price(add, 0, "30");
        price(add, 1, "4.5");
        // Row 1 holds the pears line worth 13.5; the confirm dialog must be accepted before the
        // row goes.
        click(((ListView) laidOut(add).findViewById(R.id.lv_merchandise_sold)).getChildAt(1).findViewById(R.id.iv_delete));
        confirm();
        // 73.5 − 13.5 leaves only the apples' 60.
        assertEquals("合计：¥60.00", text(add, R.id.tv_aggregate_price));
    }

    @Test
    public void aSaleWithoutGoodsIsRefusedByTheScreen() throws Exception {
        shopWithStock();
        AddSalesActivity add = open(AddSalesActivity.class);
        click(add, R.id.commodity_next_step);
        assertEquals("请选择销货商品", toast());
        // The empty sale must be stopped on the screen, before any request creates a sales row.
        assertTrue(backend.table("sales").isEmpty());
    }

    @Test
    public void theOrderAndItsPrintViewWithTheTraceCode() throws Exception {
        shopWithStock();
        String id = sale();
        SalesManagementActivity sales = open(SalesManagementActivity.class);
        click(salesList(sales).getChildAt(0));
        SalesOrderDetailsActivity order = laidOut(next(sales, SalesOrderDetailsActivity.class));
        assertEquals("73.5", text(order, R.id.tv_stock_money));
        assertEquals("现金", text(order, R.id.tv_pay_type));
        String lines = texts(order.findViewById(R.id.lv_order_details));
        // The apples line shows its sold amount in the basic unit: 2 boxes × 20 = 40 jin.
        assertTrue(lines, lines.contains("出售量：40斤|") && lines.contains("出售量：3斤|") && lines.contains("13.50|"));

        click(order, R.id.commodity_next_step);
        PrintOrderActivity print = laidOut(next(order, PrintOrderActivity.class));
        assertEquals("商户名称：鲜果店", text(print, R.id.tv_org_name));
        assertEquals("金额：RMB 73.50", text(print, R.id.tv_stock_money));
        assertTrue(texts(print.findViewById(R.id.lv_order_details)).contains("4.5元/斤|"));
        Bitmap code = bitmap(print, R.id.iv_qr_code);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Reads the generated code back with ZXing, so the test checks the image itself and not
        // only the text it was built from.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code must point at this order's public query link, carrying the id of the sale.
        assertEquals("http://api.shop.example/qrcode/queryStockRecord?id=" + id, read);
    }

    @Test
    public void aPictureOfTheTraceCodeOpensTheOrder() throws Exception {
        shopWithStock();
        String id = sale();
        PrintOrderActivity print = open(PrintOrderActivity.class,
                new Intent(context(), PrintOrderActivity.class).putExtra("shipment_id", id));
        // Saves the shown code as a PNG file so that the scanner can be given it as a picked
        // picture.
        File picture = new File(print.getCacheDir(), "trace-code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap(print, R.id.iv_qr_code).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Scan type "1" selects reading trace codes; the title bar's right button opens the
        // gallery instead of the camera.
        SecondActivity scan = open(SecondActivity.class, new Intent(context(), SecondActivity.class).putExtra("Scan_code_type", "1"));
        click(scan, R.id.tv_right);
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Hands back the saved file as the gallery's answer; the scanner must decode the file and
        // open the order's information screen.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        PrintInformationActivity seen = laidOut(next(scan, PrintInformationActivity.class));
        assertEquals("商户名称：鲜果店", text(seen, R.id.tv_org_name));
        assertEquals("金额：RMB 73.50", text(seen, R.id.tv_stock_money));
        assertTrue(texts(seen.findViewById(R.id.lv_order_details)).contains("苹果|"));
    }

    @Test
    public void aTraceCodeReadByTheCameraGoesBackToTheCaller() throws Exception {
        SecondActivity scan = open(SecondActivity.class, new Intent(context(), SecondActivity.class).putExtra("Scan_code_type", "1"));
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // Calls the capture fragment's decode callback directly, as if the camera had read the
        // code, so no image is needed.
        camera.handleDecode("http://api.shop.example/qrcode/queryStockRecord?id=9");
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // In camera mode the scanner does not open the order itself: it returns the text with
        // result_type 1 and finishes.
        assertEquals(1, shadowOf(scan).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("http://api.shop.example/qrcode/queryStockRecord?id=9", shadowOf(scan).getResultIntent().getStringExtra("result_string"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void anotherShopTakesAScannedOrderIntoItsStock() throws Exception {
        shopWithStock();
        String id = sale();
        // Signing in as a second person makes the buyer's shop the one that the following screens
        // act for.
        Map<String, Object> buyer = shop(signIn("13900000003"), "果蔬超市");
        SharedPreferencesUtils.setParam(context(), "scan_code_type", "1");
        PrintInformationActivity seen = open(PrintInformationActivity.class,
                new Intent(context(), PrintInformationActivity.class).putExtra("shipment_id", id));
        // Confirming the dialog on the information screen takes the scanned order into the buyer's
        // stock.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals("商户名称：鲜果店", text(seen, R.id.tv_org_name));

        // Index 2 is the first record after the seller's two stock-ins.
        Map<String, Object> record = backend.table("stockRecords").get(2);
        assertEquals(buyer.get("id"), record.get("organizationId"));
        // The buyer's record refers to the sale through the sale's batch number.
        assertEquals(backend.table("sales").get(0).get("stockBatchNum"), record.get("payNumber"));
        InventoryManagementActivity inventory = laidOut(open(InventoryManagementActivity.class));
        String stock = texts(inventory.findViewById(R.id.lv_commodity));
        // The buyer's totals match what was sold: 2 boxes of apples and 3 jin of pears.
        assertTrue(stock, stock.contains("总库存：2箱|") && stock.contains("总库存：3斤|"));
    }

    @Test
    public void clearOutABatchWithAPicture() throws Exception {
        shopWithStock();
        // Audits the apple batch before it can be cleared from the purchase list.
        Stock.audit(backend, (String) apples.get("id"), 20, "");
        InventoryManagementActivity inventory = laidOut(open(InventoryManagementActivity.class));
        click(inventory.findViewById(R.id.lv_commodity).findViewById(R.id.item_tv_purchase_list));
        PurchaseListActivity purchases = laidOut(next(inventory, PurchaseListActivity.class));
        click(purchases.findViewById(R.id.ll_batch_information).findViewById(R.id.tv_item_tv_sales));
        SalesRecordActivity record = next(purchases, SalesRecordActivity.class);
        click(record, R.id.tv_right);
        AdditionalSalesActivity clear = next(record, AdditionalSalesActivity.class);
        type(clear, R.id.tv_sales_date, "2025-01-03");
        type(clear, R.id.ed_price, "30");
        // 9 boxes is more than the 5 in stock, so the screen refuses it before any request.
        type(clear, R.id.ed_sales_date_number, "9");
        click(clear, R.id.bt_add);
        assertEquals("储存量不足请重新输入", toast());
        type(clear, R.id.ed_sales_date_number, "2");
        // The money field fills itself as price × count: 30 × 2 = 60.
        assertEquals("60", text(clear, R.id.ed_stock_money));
        pickPicture(clear, R.id.rv_commodity_pictures);
        click(clear, R.id.bt_add);
        assertEquals("操作成功", toast());
        // Clearing 2 boxes leaves 100 − 40 = 60 jin, as in a sale from the sales screen.
        assertEquals(60, apples.get("surplusWeightBasic"));

        click(inventory.findViewById(R.id.lv_commodity).findViewById(R.id.item_tv_sales_list));
        SalesListActivity sold = laidOut(next(inventory, SalesListActivity.class));
        assertEquals("剩余库存：3箱", text(sold, R.id.tv_surplus_stock));
        // The sales list shows the cleared amount in jin and the stock left in boxes, 60 / 20 = 3.
        assertTrue(texts(sold.findViewById(R.id.ll_batch_information)).contains("出售量：40斤|"));
    }
}
