/*
 * Part of the backend stand-in (see Backend): the endpoints of shops: the person's shop list, creating a shop, the shop's home and its data.
 *
 * Table "shops": one row per shop, keyed "id", with the owner's "userId" and the name under both
 * "shopName" (the key other areas use) and "orgName" (the key the shop screens read); the rest are
 * the fields the create and modify screens send (creditCode, orgLevel, parentId, legalPerson,
 * legalCard, businessUrl, idcard...Url, logoUrl, province/city/area and their codes, address,
 * linkMan, linkTel, businessScopeName), "qrcodeUrl" once made, and the review: "checkState" (10 under
 * review, 20 passed, 30 refused) with "checkDesc". A row added with only id, shopName and userId reads
 * as a passed shop. A person's shops are those they own and those whose staff they are (table
 * "staff": rows with "shopId" and the person's "userId" or "loginName").
 * Table "orgImages": the shop's licences (organizationId, imgType, imgTypeName, imgUrl, imgCode,
 * validityTime, checkState, checkDesc), saved by saveOrgImg / updateOrgImg / changeOrgImg and shown as
 * one slot per licence type in getUserOrganizationInfo (id null while none is on file).
 * appGoods/goodsStock/count counts the shop's rows of table "stock" ("organizationId", see Stock) with any basic units left ("surplusStockBasic" > 0).
 * org/manage/createQrCode makes the shop's QR code once: a PNG among the uploaded files, encoding
 * QR_PREFIX + the shop's id, its fileName kept as the shop's "qrcodeUrl".
 * Reviews are made by an outside party: review(backend, shopId, checkState, checkDesc), which also
 * gives a passed shop its street.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Shops {

    /** What the create and modify screens may set on a shop. */
    private static final List<String> FIELDS = Arrays.asList("orgName", "orgLevel", "parentId", "creditCode",
            "businessScopeName", "legalPerson", "legalCard", "businessUrl", "idcardFirstUrl", "idcardSecondUrl",
            "idcardUrl", "logoUrl", "province", "provinceCode", "city", "cityCode", "area", "areaCode", "streetCode",
            "address", "linkMan", "linkTel");

    /** The licence types a shop keeps (imgType, imgTypeName). */
    private static final String[][] LICENCES = {{"1", "食品经营许可证"}, {"2", "食品生产许可证"}};

    /** The content of a shop's QR code: the shop's address on the backend, with its id. */
    static final String QR_PREFIX = "http://api.trace-backend.example/qrcode/queryShop?id=";

    private Shops() {
    }

    static void register(final Backend backend) {
        backend.signedIn("myshopList", call -> Backend.ok(Backend.page(shopsOf(backend, call.user), call)));
        backend.signedIn("user/isClerk", call -> Backend.ok(isClerk(backend, call.user)));
        backend.signedIn("appExitCreditCode", call -> {
            if (creditCodeTaken(backend, call.param("creditCode").trim(), null)) {
                return Backend.fail(1, "该统一社会信用代码已注册");
            }
            return Backend.ok(null);
        });
        backend.signedIn("createShop", call -> {
            String creditCode = call.param("creditCode").trim();
            if (creditCode.isEmpty() || call.param("orgName").trim().isEmpty()) {
                return Backend.fail(1, "统一社会信用代码和店铺名不能为空");
            }
            if (creditCodeTaken(backend, creditCode, null)) {
                return Backend.fail(1, "该统一社会信用代码已注册");
            }
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("id", backend.newId());
            shop.put("userId", call.user.get("id"));
            set(shop, call);
            shop.put("qrcodeUrl", "");
            shop.put("checkState", 10);
            shop.put("checkDesc", "");
            backend.table("shops").add(shop);
            return Backend.ok(null);
        });
        backend.signedIn("getUserOrganizationInfo", call -> {
            Map<String, Object> shop = shopOf(backend, call.user, call.param("id"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            Map<String, Object> data = view(backend, shop);
            data.put("organizationImages", licences(backend, String.valueOf(shop.get("id"))));
            return Backend.ok(data);
        });
        // a refused shop sent again: its data changes and it goes back under review (the last verdict's reason stays)
        backend.signedIn("updateShopInfo", call -> {
            Map<String, Object> shop = ownShop(backend, call.user, call.param("id"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            if (creditCodeTaken(backend, call.param("creditCode").trim(), shop)) {
                return Backend.fail(1, "该统一社会信用代码已注册");
            }
            set(shop, call);
            shop.put("checkState", 10);
            return Backend.ok(null);
        });
        backend.signedIn("myShop/updShop", call -> {
            Map<String, Object> shop = ownShop(backend, call.user, call.param("orgId"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            if (creditCodeTaken(backend, call.param("creditCode").trim(), shop)) {
                return Backend.fail(1, "该统一社会信用代码已注册");
            }
            set(shop, call);
            return Backend.ok(null);
        });
        // 1: the person can no longer stay in this shop
        backend.signedIn("web/shop/getShopState", call -> {
            Map<String, Object> shop = shopOf(backend, call.user, call.param("shopId"));
            return Backend.ok(shop == null || checkState(shop) != 20 ? 1 : 0);
        });
        backend.signedIn("appGoods/goodsStock/count", call -> {
            int count = 0;
            for (Map<String, Object> stock : backend.table("stock")) {
                if (call.param("shopId").equals(String.valueOf(stock.get("organizationId"))) && number(stock.get("surplusStockBasic")) > 0) {
                    count++;
                }
            }
            return Backend.ok(count);
        });
        backend.signedIn("org/manage/createQrCode", call -> {
            Map<String, Object> shop = shopOf(backend, call.user, call.param("id"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            if (shop.get("qrcodeUrl") == null || String.valueOf(shop.get("qrcodeUrl")).isEmpty()) {
                String fileName = "upload/qrcode/" + shop.get("id") + ".png";
                backend.files.put(fileName, qrCode(QR_PREFIX + shop.get("id")));
                shop.put("qrcodeUrl", fileName);
            }
            Map<String, Object> answer = Backend.ok(null);
            answer.put("QrcodeUrl", shop.get("qrcodeUrl"));
            return answer;
        });
        backend.signedIn("saveOrgImg", call -> saveLicence(backend, call, null));
        // a licence changed, or replaced when it has run out
        for (String path : new String[] {"updateOrgImg", "changeOrgImg"}) {
            backend.signedIn(path, call -> {
                Map<String, Object> licence = backend.find("orgImages", call.param("id"));
                if (licence == null || !call.param("organizationId").equals(String.valueOf(licence.get("organizationId")))) {
                    return Backend.fail(1, "证件不存在");
                }
                return saveLicence(backend, call, licence);
            });
        }
    }

    /**
     * An outside reviewer's verdict on a shop: 20 passed, 30 refused with its reason. No screen sends
     * a street: a passed shop without one gets the street of the first place (see Relations) of its area.
     */
    public static void review(Backend backend, String shopId, int checkState, String checkDesc) {
        Map<String, Object> shop = backend.find("shops", shopId);
        shop.put("checkState", checkState);
        shop.put("checkDesc", checkDesc);
        if (checkState == 20 && Stock.text(shop.get("streetCode")).isEmpty()) {
            for (Map<String, Object> org : backend.table("orgs")) {
                if (!"brand".equals(org.get("kind")) && org.get("areaCode").equals(shop.get("areaCode"))) {
                    shop.put("streetCode", org.get("streetCode"));
                    break;
                }
            }
        }
    }

    private static Map<String, Object> saveLicence(Backend backend, Backend.Call call, Map<String, Object> licence) {
        Map<String, Object> shop = ownShop(backend, call.user, call.param("organizationId"));
        if (shop == null) {
            return Backend.fail(1, "店铺不存在");
        }
        if (call.param("imgUrl").isEmpty()) {
            return Backend.fail(1, "请选择证件图片");
        }
        if (licence == null) {
            licence = new LinkedHashMap<>();
            licence.put("id", backend.newId());
            licence.put("organizationId", shop.get("id"));
            backend.table("orgImages").add(licence);
        }
        for (String key : new String[] {"imgType", "imgTypeName", "imgUrl", "imgCode", "validityTime"}) {
            licence.put(key, call.param(key));
        }
        licence.put("checkState", 10);
        licence.put("checkDesc", "");
        return Backend.ok(null);
    }

    /** One slot per licence type: the stored licence, or one with a null id when none is stored. */
    private static List<Map<String, Object>> licences(Backend backend, String shopId) {
        List<Map<String, Object>> slots = new ArrayList<>();
        for (String[] type : LICENCES) {
            Map<String, Object> slot = null;
            for (Map<String, Object> licence : backend.table("orgImages")) {
                if (shopId.equals(String.valueOf(licence.get("organizationId"))) && type[0].equals(licence.get("imgType"))) {
                    slot = new LinkedHashMap<>(licence);
                }
            }
            if (slot == null) {
                slot = new LinkedHashMap<>();
                slot.put("id", null);
                slot.put("imgType", type[0]);
                slot.put("imgTypeName", type[1]);
                slot.put("imgUrl", null);
                slot.put("imgCode", null);
                slot.put("validityTime", null);
                slot.put("checkDesc", null);
                slot.put("checkState", 0);
            }
            slots.add(slot);
        }
        return slots;
    }

    private static void set(Map<String, Object> shop, Backend.Call call) {
        for (String key : FIELDS) {
            if (call.params.containsKey(key)) {
                shop.put(key, call.param(key).trim());
            }
        }
        if (call.params.containsKey("orgLevel")) {
            shop.put("orgLevel", (int) number(shop.get("orgLevel")));
        }
        if (call.params.containsKey("orgName")) {
            shop.put("shopName", shop.get("orgName"));
        }
    }

    /** A shop as the screens read it: every field present, the name as orgName. */
    private static Map<String, Object> view(Backend backend, Map<String, Object> shop) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", shop.get("id"));
        for (String key : FIELDS) {
            data.put(key, shop.containsKey(key) ? shop.get(key) : "");
        }
        data.put("orgLevel", (int) number(shop.get("orgLevel")));
        data.put("orgName", shop.containsKey("orgName") ? shop.get("orgName") : shop.get("shopName"));
        data.put("shopName", data.get("orgName"));
        data.put("parentOrgName", marketName(backend, String.valueOf(data.get("parentId"))));
        data.put("qrcodeUrl", shop.containsKey("qrcodeUrl") ? shop.get("qrcodeUrl") : "");
        data.put("checkState", checkState(shop));
        data.put("checkDesc", shop.containsKey("checkDesc") ? shop.get("checkDesc") : "");
        data.put("userId", shop.get("userId"));
        return data;
    }

    /** The name of the market a shop belongs to (an org row of "markets" or "shops"), or "". */
    private static String marketName(Backend backend, String id) {
        for (String table : new String[] {"markets", "shops"}) {
            Map<String, Object> market = backend.find(table, id);
            if (market != null) {
                Object name = market.containsKey("orgName") ? market.get("orgName") : market.get("shopName");
                return String.valueOf(name);
            }
        }
        return "";
    }

    private static int checkState(Map<String, Object> shop) {
        Object state = shop.get("checkState");
        return state == null ? 20 : (int) number(state);
    }

    /** The shops the person owns or works in, oldest first. */
    private static List<Map<String, Object>> shopsOf(Backend backend, Map<String, Object> user) {
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> shop : backend.table("shops")) {
            if (belongs(backend, user, shop)) {
                shops.add(view(backend, shop));
            }
        }
        return shops;
    }

    private static Map<String, Object> shopOf(Backend backend, Map<String, Object> user, String id) {
        Map<String, Object> shop = backend.find("shops", id);
        return shop != null && belongs(backend, user, shop) ? shop : null;
    }

    static Map<String, Object> ownShop(Backend backend, Map<String, Object> user, String id) {
        Map<String, Object> shop = backend.find("shops", id);
        return shop != null && String.valueOf(user.get("id")).equals(String.valueOf(shop.get("userId"))) ? shop : null;
    }

    private static boolean belongs(Backend backend, Map<String, Object> user, Map<String, Object> shop) {
        if (String.valueOf(user.get("id")).equals(String.valueOf(shop.get("userId")))) {
            return true;
        }
        for (Map<String, Object> staff : backend.table("staff")) {
            if (String.valueOf(shop.get("id")).equals(String.valueOf(staff.get("shopId"))) && isPerson(staff, user)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isClerk(Backend backend, Map<String, Object> user) {
        for (Map<String, Object> staff : backend.table("staff")) {
            if (isPerson(staff, user)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPerson(Map<String, Object> staff, Map<String, Object> user) {
        return String.valueOf(user.get("id")).equals(String.valueOf(staff.get("userId")))
                || String.valueOf(user.get("loginName")).equals(String.valueOf(staff.get("loginName")));
    }

    private static boolean creditCodeTaken(Backend backend, String creditCode, Map<String, Object> except) {
        for (Map<String, Object> shop : backend.table("shops")) {
            if (shop != except && !creditCode.isEmpty() && creditCode.equals(shop.get("creditCode"))) {
                return true;
            }
        }
        return false;
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A PNG of the QR code of text, black modules on white. */
    static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
