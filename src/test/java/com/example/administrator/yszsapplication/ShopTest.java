package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.ChoiceShopActivity;
import com.example.administrator.yszsapplication.activity.CreatShopActivity;
import com.example.administrator.yszsapplication.activity.CreatShopAgreementActivity;
import com.example.administrator.yszsapplication.activity.CreatShopOneActivity;
import com.example.administrator.yszsapplication.activity.CreatShopTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends BackendTest {

    /** The content of the menu that popped up last. */
    private static View menu() {
        return shadowOf((Application) context()).getLatestPopupWindow().getContentView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a picture of the screen and picks a picture file in the picker that opens. */
    private static void pick(Activity activity, int id) throws Exception {
        click(activity, id);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(context().getCacheDir(), "picture-" + id + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** Clicks the area of the screen and answers as the area picker does. */
    private static void pickArea(Activity activity, int id) throws Exception {
        click(activity, id);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, 2, new Intent()
                .putExtra("rovinceCode", "110000").putExtra("rovinceNames", "北京市")
                .putExtra("cityCode", "110100").putExtra("cityNames", "北京市")
                .putExtra("areaCode", "110101").putExtra("areaNames", "东城区"));
        idle();
    }

    private static void fillShopForm(CreatShopActivity form, String creditCode, String name) throws Exception {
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
    public void createShopThroughItsScreensThenPickItOnceReviewed() throws Exception {
        Map<String, Object> user = signIn("13800000021");
        user.put("authenStatus", 20);
        PersonMainActivity home = open(PersonMainActivity.class);
        click(home, R.id.iv_personal_mune);
        click(menu().findViewById(R.id.personal_creat_shop));
        CreatShopAgreementActivity agreement = next(home, CreatShopAgreementActivity.class);
        click(agreement, R.id.tv_next);
        assertEquals("请先同意服务协议！", toast());
        click(agreement, R.id.checkbox);
        click(agreement, R.id.tv_next);

        CreatShopActivity form = next(agreement, CreatShopActivity.class);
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
        assertEquals(1, list.getAdapter().getCount());
        TextView state = list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_checkstate);
        assertEquals("审核中", state.getText().toString());

        Map<String, Object> shop = backend.table("shops").get(0);
        assertEquals(9, shop.get("orgLevel"));
        assertTrue(backend.files.containsKey(shop.get("businessUrl")));
        Shops.review(backend, (String) shop.get("id"), 20, "");
        MainActivity main = next(open(ChoiceShopActivity.class), MainActivity.class);
        assertEquals("老李粮油店", text(main, R.id.tv_store_name));
    }
}
