/*
 * Walks the shop screens against the backend: creating a shop, picking it once reviewed, its home
 * page, its data, QR code, licences and re-review after refusal. The static helpers answer the
 * picture and area pickers and fill the create form the same way each time, and sell and row
 * prepare backend state without screens. Shop state is changed directly in backend rows, or
 * through Shops.review, with the screens opened afterwards to see the change. home reaches the
 * shop's main page the way the app does, so it only works while the signed-in person has one shop.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AddMerchandiseActivity;
import com.example.administrator.yszsapplication.activity.AddSalesActivity;
import com.example.administrator.yszsapplication.activity.AlterShopActivity;
import com.example.administrator.yszsapplication.activity.ChoiceShopActivity;
import com.example.administrator.yszsapplication.activity.CreatShopActivity;
import com.example.administrator.yszsapplication.activity.CreatShopAgreementActivity;
import com.example.administrator.yszsapplication.activity.CreatShopOneActivity;
import com.example.administrator.yszsapplication.activity.CreatShopTwoActivity;

import com.example.administrator.yszsapplication.activity.EvidenceModificationActivity;
import com.example.administrator.yszsapplication.activity.LicenseManagementActivity;
import com.example.administrator.yszsapplication.activity.ManagePlaceListActivity;
import com.example.administrator.yszsapplication.activity.ModifyShopActivity;
import com.example.administrator.yszsapplication.activity.ModifyStoreInformationActivity;
import com.example.administrator.yszsapplication.activity.ReleanceManagePlace;
import com.example.administrator.yszsapplication.activity.ReleanceShiCActivity;
import com.example.administrator.yszsapplication.activity.ShopOrCodeActivity;
import com.example.administrator.yszsapplication.activity.StoreManagementActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Shops;

import static android.os.Looper.getMainLooper;
import static com.example.administrator.yszsapplication.SalesTest.addGoods;
import static com.example.administrator.yszsapplication.SalesTest.laidOut;
import static com.example.administrator.yszsapplication.SalesTest.price;
import static com.example.administrator.yszsapplication.StockTest.goods;
import static com.example.administrator.yszsapplication.StockTest.stockIn;
import static com.example.administrator.yszsapplication.StockTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends BackendTest {

    /** The content of the menu that popped up last. */
    private static View menu() {
        // Menus opened from the title bar are popup windows, so the latest one is read from the
        // application's shadow.
        return shadowOf((Application) context()).getLatestPopupWindow().getContentView();
    }

    /** Clicks a picture of the screen and picks a picture file in the picker that opens. */
    private static void pick(Activity activity, int id) throws Exception {
        click(activity, id);
        // The file name includes the view id so that every picture slot uploads a file of its own.
        answerPicker(activity, "picture-" + id + ".png");
    }

    /** Clicks the area of the screen and answers as the area picker does. */
    private static void pickArea(Activity activity, int id) throws Exception {
        click(activity, id);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Answers with result code 2 and the extra names the form reads, such as "rovinceCode",
        // spelled as the form expects.
        shadowOf(activity).receiveResult(request.intent, 2, new Intent()
                .putExtra("rovinceCode", "330000").putExtra("rovinceNames", "浙江省")
                .putExtra("cityCode", "330100").putExtra("cityNames", "杭州市")
                .putExtra("areaCode", "330102").putExtra("areaNames", "上城区"));
        idle();
    }

    private static void fillShopForm(CreatShopActivity form, String creditCode, String name) throws Exception {
        // Fills every picture slot and every text field, so a test that leaves one field empty
        // sees only that field's refusal.
        for (int id : new int[] {R.id.iv_business, R.id.iv_ID_cord_one, R.id.iv_ID_cord_two, R.id.iv_ID_cord_three}) {
            pick(form, id);
        }
        pickArea(form, R.id.ed_shop_area);
        type(form, R.id.ed_code, creditCode);
        type(form, R.id.ed_shop_name, name);
        type(form, R.id.ed_legal_personer, "李四");
        type(form, R.id.ed_ID_cord_number, "110101199003070011");
        type(form, R.id.ed_shop_adress, "东直门大街1号");
        type(form, R.id.ed_shop_contenter, "李四");
        type(form, R.id.ed_shop_tel, "13800000021");
    }

    @Test
    public void createShopThroughItsScreensThenPickItOnceReviewedAndTieAPlaceOfItsStreet() throws Exception {
        Map<String, Object> user = signIn("13800000021");
        // Sets the person's authentication status on the backend row before the menu is opened.
        user.put("authenStatus", 20);
        PersonMainActivity home = open(PersonMainActivity.class);
        click(home, R.id.iv_personal_mune);
        click(menu().findViewById(R.id.personal_creat_shop));
        CreatShopAgreementActivity agreement = next(home, CreatShopAgreementActivity.class);
        click(agreement, R.id.tv_next);
        // The agreement box must be ticked before the form opens.
        assertEquals("请先同意服务协议！", toast());
        click(agreement, R.id.checkbox);
        click(agreement, R.id.tv_next);

        CreatShopActivity form = next(agreement, CreatShopActivity.class);
        // An empty name makes the form stop at its name check once everything else is filled.
        fillShopForm(form, "91110101MA01ABCD12", "");
        click(form, R.id.btn_next);
        assertEquals("店铺名不能为空！", toast());
        type(form, R.id.ed_shop_name, "老李粮油店");
        click(form, R.id.btn_next);

        CreatShopOneActivity kind = next(form, CreatShopOneActivity.class);
        click(kind, R.id.rb_no);
        click(kind, R.id.creatshop_conmit);
        CreatShopTwoActivity confirm = next(kind, CreatShopTwoActivity.class);
        assertEquals("老李粮油店", text(confirm, R.id.creatshop_shopname));
        click(confirm, R.id.creatshop_creat);
        assertEquals("操作成功", toast());
        assertTrue(confirm.isFinishing());

        click(home, R.id.img_protruding);
        ChoiceShopActivity choice = next(home, ChoiceShopActivity.class);
        ListView list = choice.findViewById(R.id.lv_stop);
        // The new shop is the person's only shop and is listed before review.
        assertEquals(1, list.getAdapter().getCount());
        TextView state = list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_checkstate);
        assertEquals("审核中", state.getText().toString());

        Map<String, Object> shop = backend.table("shops").get(0);
        assertEquals(9, shop.get("orgLevel"));
        // The licence picture must have been uploaded and its stored path kept on the row.
        assertTrue(backend.files.containsKey(shop.get("businessUrl")));
        Shops.review(backend, (String) shop.get("id"), 20, "");
        // Once reviewed, the shop choice goes straight to the shop's home, since it is the only
        // shop.
        MainActivity main = next(open(ChoiceShopActivity.class), MainActivity.class);
        assertEquals("老李粮油店", text(main, R.id.tv_store_name));

        click(main, R.id.iv_personal_mune);
        click(menu().findViewById(R.id.realence_location));
        ReleanceShiCActivity kinds = next(main, ReleanceShiCActivity.class);
        click(kinds, R.id.rb_place);
        ReleanceManagePlace place = next(kinds, ReleanceManagePlace.class);
        click(place, R.id.select_brand);
        ManagePlaceListActivity places = next(place, ManagePlaceListActivity.class);
        RelationTest.pick(places, "湖滨农贸市场");
        RelationTest.returnTo(place, places);
        click(place, R.id.relevance);
        assertEquals("操作成功", toast());
        // The link is written to the shop's backend row, which this test reads from its local map.
        assertEquals("湖滨农贸市场", shop.get("parentOrgName"));
    }

    @Test
    public void homeSendsThePersonBackWhenTheShopLosesItsPass() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000029"), "老冯果铺");
        MainActivity main = home();
        shadowOf(main).clearNextStartedActivities();
        // A quiet 100 seconds with the shop still approved must start nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Refusing the shop must send the person from the shop home back to the person's home
        // within the next 100 seconds of main-looper time.
        Shops.review(backend, (String) shop.get("id"), 30, "证照过期");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));
        idle();
        next(main, PersonMainActivity.class);
    }

    /** The shop's home, reached as the app reaches it: the person's only shop, picked in the shop choice. */
    private MainActivity home() throws Exception {
        // Goes through ChoiceShopActivity and expects it to open MainActivity at once.
        return next(open(ChoiceShopActivity.class), MainActivity.class);
    }

    /**
     * Builds an ordered map from alternating keys and values; an odd count throws, and every key
     * must be a String.
     */
    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** A batch sold through the stand-in, as AdditionalSalesActivity sends it. */
    private void sell(Map<String, Object> shop, Map<String, Object> batch, int count, String unit) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("sellerId", (String) shop.get("id"));
        form.put("goodsStockDetailsId", (String) batch.get("id"));
        form.put("sellerCount", String.valueOf(count));
        form.put("PriceUnit", unit);
        // At a price of 1 the money equals the count, so any count passes the server's check.
        form.put("Price", "1");
        form.put("money", String.valueOf(count));
        form.put("imageUrl", "");
        post("goods/goodsStockDetails/appGoodsClear", form);
    }

    @Test
    public void shopHomeCountsItsGoodsInStockAndSwitchesTabs() throws Exception {
        Map<String, Object> other = shop(signIn("13800000023"), "别家");
        // Another shop's stock must not count on this shop's home.
        stockIn(backend, "token-13800000023", other, goods(backend, "花生", "袋", "", ""), 7, "");
        Map<String, Object> shop = shop(signIn("13800000022"), "老周杂货店");
        stockIn(backend, "token-13800000022", shop, goods(backend, "龙井酥", "袋", "", ""), 8, "");
        Map<String, Object> milk = stockIn(backend, "token-13800000022", shop, goods(backend, "牛奶片", "箱", "24", "瓶/箱"), 3, "");
        Map<String, Object> beef = stockIn(backend, "token-13800000022", shop, goods(backend, "牛肉粒", "箱", "10", "袋/箱"), 4, "");
        // Beef was 4 boxes: all of it is sold, leaving nothing.
        sell(shop, beef, 4, "箱");
        sell(shop, milk, 70, "瓶");   // 2瓶 left: less than one 箱, still in stock

        MainActivity main = home();
        // Two goods still have stock, the 8 bags and the leftover bottles of milk; the sold-out
        // beef is not counted.
        assertEquals("2", text(main, R.id.tv_number));
        ViewPager pages = main.findViewById(R.id.vp);
        click(main, R.id.rb_shangc);
        // The first radio button picks page 1 and the "mine" button page 3 of the pager.
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.rb_mine);
        assertEquals(3, pages.getCurrentItem());
        assertEquals("老周杂货店", text(main, R.id.tv_personal_data));

        assertTrue(goodsForSale().contains("牛奶片"));
        AddSalesActivity add = open(AddSalesActivity.class);
        // Milk is row 1 in the chooser, and selling its last 2 bottles empties it.
        addGoods(add, 1, "瓶", "2");
        price(add, 0, "1");
        click(add, R.id.commodity_next_step);
        assertEquals("操作成功", toast());
        assertFalse(goodsForSale().contains("牛奶片"));
        // Opens the home again so that the count is read fresh: only one stocked good remains.
        assertEquals("1", text(home(), R.id.tv_number));
    }

    /** The goods that the sale's goods chooser lists. */
    private String goodsForSale() throws Exception {
        // Opens a new sales screen each time, so the list reflects the backend as it is now.
        AddSalesActivity add = open(AddSalesActivity.class);
        click(add, R.id.add_merchandise);
        return texts(laidOut(next(add, AddMerchandiseActivity.class)).findViewById(R.id.lv_commodity));
    }

    @Test
    public void storeDataChangedAndShownAgain() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000024"), "老张肉铺");
        // Data read by the store screen is put on the shop row directly instead of through its
        // forms.
        shop.putAll(row("creditCode", "91110101MA01ABCD34", "legalPerson", "张三", "linkMan", "张三", "linkTel", "13800000024"));
        MainActivity main = home();
        click(main, R.id.ll_store_management);
        StoreManagementActivity store = next(main, StoreManagementActivity.class);
        assertEquals("91110101MA01ABCD34", text(store, R.id.tv_credit_code));
        assertEquals("张三", text(store, R.id.tv_link_man));

        click(store, R.id.iv_right_two);
        ModifyStoreInformationActivity modify = next(store, ModifyStoreInformationActivity.class);
        // The link name cannot be emptied: the screen refuses before saving.
        type(modify, R.id.ed_link_man, "");
        click(modify, R.id.commodity_next_step);
        assertEquals("请输入联系人", toast());
        type(modify, R.id.ed_link_man, "张小三");
        type(modify, R.id.ed_link_tel, "13900000024");
        pick(modify, R.id.rl_head);
        click(modify, R.id.commodity_next_step);
        assertEquals("操作成功", toast());
        assertTrue(modify.isFinishing());

        click(main, R.id.ll_store_management);
        store = next(main, StoreManagementActivity.class);
        assertEquals("张小三", text(store, R.id.tv_link_man));
        assertEquals("13900000024", text(store, R.id.tv_link_tel));
        // The new logo picture must have been uploaded and its path saved on the shop.
        assertTrue(backend.files.containsKey(shop.get("logoUrl")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopQrCodeReadsAsTheShop() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000025"), "老赵烟酒店");
        MainActivity main = home();
        click(main, R.id.iv_personal_mune);
        click(menu().findViewById(R.id.tv_my_code));
        ShopOrCodeActivity code = next(main, ShopOrCodeActivity.class);
        assertEquals("老赵烟酒店", text(code, R.id.tv_org_name));

        ImageView shown = code.findViewById(R.id.iv_qr_code);
        // Waits up to 200 × 50 ms, 10 seconds in all, for the image; the real sleep gives
        // background work time, and idling the main looper lets it post the result.
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Bitmap image = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // The code must hold the shop's public query link with the shop's id.
        assertEquals("http://api.trace-backend.example/qrcode/queryShop?id=" + shop.get("id"),
                new QRCodeReader().decode(bitmap).getText());
    }

    @Test
    public void refusedShopCorrectedInTwoStepsAndSentForReviewAgain() throws Exception {
        Map<String, Object> shop = shop(signIn("13800000026"), "老孙面馆");
        // Fills every field the correction screens show, so only the rejected licence and the name
        // are changed.
        shop.putAll(row("orgLevel", 9, "creditCode", "91110101MA01ABCD56", "legalPerson", "孙五", "legalCard", "110101199003070011",
                "businessUrl", "upload/old.jpg", "idcardFirstUrl", "upload/1.jpg", "idcardSecondUrl", "upload/2.jpg",
                "idcardUrl", "upload/3.jpg", "province", "北京市", "provinceCode", "110000", "city", "北京市", "cityCode", "110100",
                "area", "东城区", "areaCode", "110101", "address", "东四1号", "linkMan", "孙五", "linkTel", "13800000026"));
        // A status of 30 with a reason refuses the shop; the reason must appear on both correction
        // screens.
        Shops.review(backend, (String) shop.get("id"), 30, "营业执照不清晰");

        // A refused shop opens the correction screen from the shop choice instead of the home.
        AlterShopActivity alter = next(open(ChoiceShopActivity.class), AlterShopActivity.class);
        assertEquals("营业执照不清晰", text(alter, R.id.resoult));
        assertEquals("91110101MA01ABCD56", text(alter, R.id.ed_code));
        // Deleting the licence picture makes the next step refuse until a new one is picked.
        click(alter, R.id.iv_zore_del);
        click(alter, R.id.btn_next);
        assertEquals("请上传营业执照", toast());
        pick(alter, R.id.iv_business);
        click(alter, R.id.btn_next);

        ModifyShopActivity modify = next(alter, ModifyShopActivity.class);
        assertEquals("营业执照不清晰", text(modify, R.id.tv_check_Desc));
        type(modify, R.id.creatshop_shopname, "孙记面馆");
        click(modify, R.id.tv_right);
        assertEquals("操作成功", toast());
        assertTrue(modify.isFinishing());

        ListView list = open(ChoiceShopActivity.class).findViewById(R.id.lv_stop);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("孙记面馆", ((TextView) item.findViewById(R.id.tv_item_quyu)).getText().toString());
        assertEquals("审核中", ((TextView) item.findViewById(R.id.item_tv_checkstate)).getText().toString());
        // The replaced licence picture must be uploaded and its path saved on the row.
        assertTrue(backend.files.containsKey(shop.get("businessUrl")));
    }

    @Test
    public void licencesListedAndOneAddedShowsUnderReview() throws Exception {
        shop(signIn("13800000027"), "老钱熟食店");
        MainActivity main = home();
        click(main, R.id.ll_photo);
        LicenseManagementActivity licences = next(main, LicenseManagementActivity.class);
        assertEquals("老钱熟食店", text(licences, R.id.tv_personal_data));
        ListView list = licences.findViewById(R.id.lv_license_management);
        // A new shop is given two licence slots, with the food business licence first.
        assertEquals(2, list.getAdapter().getCount());
        View slot = list.getAdapter().getView(0, null, list);
        assertEquals("食品经营许可证", ((TextView) slot.findViewById(R.id.tv_url_name)).getText().toString());
        click(slot.findViewById(R.id.iv_item_evidence_modification));

        EvidenceModificationActivity licence = next(licences, EvidenceModificationActivity.class);
        pick(licence, R.id.iv_pic);
        click(licence, R.id.tv_validity_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar nextYear = Calendar.getInstance();
        // A validity date in the next year keeps the licence from looking expired.
        find(picker, DatePicker.class, null).updateDate(nextYear.get(Calendar.YEAR) + 1, 0, 1);
        click(find(picker, Button.class, "确定"));
        type(licence, R.id.tv_img_code, "JY11101010000001");
        click(licence, R.id.commodity_next_step);
        assertTrue(licence.isFinishing());

        click(main, R.id.ll_photo);
        licences = next(main, LicenseManagementActivity.class);
        list = licences.findViewById(R.id.lv_license_management);
        slot = list.getAdapter().getView(0, null, list);
        assertEquals("证件编号：JY11101010000001", ((TextView) slot.findViewById(R.id.tv_img_code)).getText().toString());
        // A newly sent licence shows its code and waits for review.
        assertEquals("待审核", ((TextView) slot.findViewById(R.id.iv_item_registration_date)).getText().toString());
    }

    @Test
    public void creditCodeInUseRefusedByTheServer() throws Exception {
        // An existing shop already holds this credit code on its row.
        shop(signIn("13800000028"), "老吴鱼店").put("creditCode", "91110101MA01ABCD78");
        CreatShopActivity form = open(CreatShopActivity.class);
        fillShopForm(form, "91110101MA01ABCD78", "吴记鱼店");
        // Clears the picker intents started while filling the form, so the check below sees only
        // what the next step starts.
        shadowOf(form).clearNextStartedActivities();
        click(form, R.id.btn_next);
        assertEquals("该统一社会信用代码已注册", toast());
        // After the server refuses, the form must not move on.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
