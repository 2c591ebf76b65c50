/*
 * Part of the backend stand-in (see Backend): the endpoints of suppliers and certificate requests.
 *
 * A shop's suppliers are the rows of table "suppliers" (goods/app/shopSupplier/...): type 1 a
 * business (AddingBusinessActivity), type 2 a person (AddIndividualMerchantActivity). Each row keeps
 * the keys the screens read: id, shopId, shopName (the shop that added it), orgName, legalPerson,
 * papersNumber, linkMan, linkTel1, linkTel2, province/provinceCode, city/cityCode, area/areaCode,
 * address, imgUrl (the licence pictures, comma separated), addTime, addUserId, type, checkState
 * (10 waiting, 20 accepted, 30 refused), checkDesc, isDel, and for the requests: organizationId (the
 * platform shop that the supplier is), isJoin, isRequest, isAccept (null waiting, 0 agreed, 1
 * refused) and, for commodity certificates, isGoodsRequest and goodsAccept.
 *
 * A certificate request (索证) goes from a shop to a supplier that is itself a shop here: when a
 * supplier is saved whose papersNumber is a shop's creditCode, or whose orgName is a shop's name,
 * the row is linked to that shop and the request is made (reqSup makes it again). The asked shop
 * sees it in reqSupList?reqSup=its id and answers with saveReqState (checkState 20 agrees, 30
 * refuses); the asking shop sees its requests in reqSupList?shopIds=its id and, once agreed, the
 * supplier's certificates in imgList. Commodity certificate requests are alike (reqGoodsImg,
 * reqSupList?reqSupGoods= / ?shopIdGoods=, reqGoodsImgCheck); no screen of the app sends
 * reqGoodsImg, so requestGoodsCertificates makes one for tests.
 *
 * The certificates of a supplier (imgList, changed with reqUpdate) are the rows of table
 * "supplierImages", made when first listed: the licence picture given on saving and a food licence
 * still to be added.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Stock.text;

public final class Suppliers {

    private static final String[] FIELDS = {"orgName", "legalPerson", "papersNumber", "linkMan", "linkTel1",
            "linkTel2", "province", "provinceCode", "city", "cityCode", "area", "areaCode", "address", "imgUrl"};

    private Suppliers() {
    }

    static void register(final Backend backend) {
        backend.signedIn("goods/app/shopSupplier/save", call -> save(backend, call));
        backend.signedIn("goods/app/shopSupplier/listinfo", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String search = call.param("searchName");
            for (Map<String, Object> row : backend.table("suppliers")) {
                if (call.param("shopId").equals(row.get("shopId"))
                        && (call.param("type").isEmpty() || call.param("type").equals(String.valueOf(row.get("type"))))
                        && (search.isEmpty() || text(row.get("orgName")).contains(search) || text(row.get("linkMan")).contains(search))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("shopSupplier", row);
                    rows.add(item);
                }
            }
            return Backend.ok(slice(rows, call));
        });
        backend.signedIn("goods/app/shopSupplier/getShopSupplierByKey", call -> {
            Map<String, Object> row = backend.find("suppliers", call.param("id"));
            if (row == null) {
                return Backend.fail(1, "供应商不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopSupplier", row);
            return Backend.ok(data);
        });
        backend.signedIn("goods/app/shopSupplier/update", call -> {
            Map<String, Object> row = backend.find("suppliers", call.param("id"));
            if (row == null) {
                return Backend.fail(1, "供应商不存在");
            }
            for (String field : FIELDS) {
                if (call.params.containsKey(field)) {
                    row.put(field, field.equals("imgUrl") ? pictures(call.param(field)) : call.param(field));
                }
            }
            if (Integer.valueOf(30).equals(row.get("checkState")) && !text(row.get("organizationId")).isEmpty()) {
                ask(row);
            }
            return Backend.ok(null);
        });
        // The lists send the token as "token", the search screen as "a_token": not a signed-in path.
        backend.open("goods/app/shopSupplier/remove", call -> {
            Map<String, Object> row = backend.find("suppliers", call.param("id"));
            if (row == null) {
                return Backend.fail(1, "供应商不存在");
            }
            backend.table("suppliers").remove(row);
            for (Map<String, Object> image : backend.table("supplierImages")) {
                if (call.param("id").equals(image.get("supplierId"))) {
                    backend.table("supplierImages").remove(image);
                }
            }
            return Backend.ok(null);
        });
        backend.signedIn("goods/app/shopSupplier/imgList", call -> {
            Map<String, Object> supplier = backend.find("suppliers", call.param("supplierId"));
            if (supplier == null) {
                return Backend.fail(1, "供应商不存在");
            }
            return Backend.ok(images(backend, supplier));
        });
        backend.signedIn("goods/app/shopSupplier/reqUpdate", call -> {
            Map<String, Object> image = backend.find("supplierImages", call.param("id"));
            if (image == null) {
                return Backend.fail(1, "证件不存在");
            }
            image.put("imgCode", call.param("imgCode"));
            String day = call.param("validityTime");
            image.put("validityTime", day.isEmpty() ? null : day.length() == 10 ? day + " 00:00:00" : day);
            if (call.params.containsKey("certificateUrl")) {
                image.put("certificateUrl", call.param("certificateUrl"));
            }
            image.put("checkState", 10);
            return Backend.ok(null);
        });
        backend.signedIn("goods/app/shopSupplier/reqSup", call -> {
            Map<String, Object> row = backend.find("suppliers", first(call, "supplierId", "id"));
            if (row == null || text(row.get("organizationId")).isEmpty()) {
                return Backend.fail(1, "该供应商未入驻平台，不能索证");
            }
            ask(row);
            return Backend.ok(null);
        });
        backend.signedIn("goods/app/goodsInfo/reqGoodsImg", call -> {
            Map<String, Object> row = requestGoodsCertificates(backend, first(call, "supplierId", "id"));
            return row == null ? Backend.fail(1, "该供应商未入驻平台，不能索证") : Backend.ok(null);
        });
        backend.signedIn("goods/app/shopSupplier/reqSupList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : backend.table("suppliers")) {
                boolean shopRequest = Integer.valueOf(1).equals(row.get("isRequest"));
                boolean goodsRequest = Integer.valueOf(1).equals(row.get("isGoodsRequest"));
                if (shopRequest && matches(call, "reqSup", row.get("organizationId"))) {
                    rows.add(request(row, "shopName", "isAccept"));
                } else if (shopRequest && matches(call, "shopIds", row.get("shopId"))) {
                    rows.add(request(row, "orgName", "isAccept"));
                } else if (goodsRequest && matches(call, "reqSupGoods", row.get("organizationId"))) {
                    rows.add(request(row, "shopName", "goodsAccept"));
                } else if (goodsRequest && matches(call, "shopIdGoods", row.get("shopId"))) {
                    rows.add(request(row, "orgName", "goodsAccept"));
                }
            }
            return Backend.ok(slice(rows, call));
        });
        backend.signedIn("goods/app/shopSupplier/saveReqState", call -> answer(backend, call, "isAccept", true));
        backend.signedIn("goods/app/goodsInfo/reqGoodsImgCheck", call -> answer(backend, call, "goodsAccept", false));
    }

    /** A commodity certificate request of a supplier's shop by the shop that added it, or null when not linked. */
    public static Map<String, Object> requestGoodsCertificates(Backend backend, String supplierId) {
        Map<String, Object> row = backend.find("suppliers", supplierId);
        if (row == null || text(row.get("organizationId")).isEmpty()) {
            return null;
        }
        row.put("isGoodsRequest", 1);
        row.put("goodsAccept", null);
        return row;
    }

    private static Map<String, Object> save(Backend backend, Backend.Call call) {
        if (call.param("orgName").isEmpty()) {
            return Backend.fail(1, "供应商名称不能为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", backend.newId());
        row.put("shopId", call.param("shopId"));
        row.put("shopName", call.param("shopName"));
        row.put("type", call.intParam("type", 1));
        for (String field : FIELDS) {
            row.put(field, call.param(field));
        }
        // The add screens send the picked region as hidden_* (names) and input_* (codes).
        row.put("province", call.param("hidden_province"));
        row.put("city", call.param("hidden_city"));
        row.put("area", call.param("hidden_area"));
        row.put("provinceCode", call.param("input_province"));
        row.put("cityCode", call.param("input_city"));
        row.put("areaCode", call.param("input_area"));
        row.put("imgUrl", pictures(call.param("imgUrl")));
        row.put("remark", "");
        row.put("addTime", Stock.now());
        row.put("addUserId", call.user.get("id"));
        row.put("checkState", 10);
        row.put("checkDesc", "");
        row.put("isDel", 0);
        row.put("organizationId", "");
        row.put("isJoin", 0);
        row.put("isRequest", 0);
        row.put("isAccept", null);
        for (Map<String, Object> shop : backend.table("shops")) {
            if (!call.param("shopId").equals(String.valueOf(shop.get("id")))
                    && (!text(row.get("papersNumber")).isEmpty() && text(row.get("papersNumber")).equals(text(shop.get("creditCode")))
                    || text(row.get("orgName")).equals(text(shop.get("shopName"))) || text(row.get("orgName")).equals(text(shop.get("orgName"))))) {
                row.put("organizationId", String.valueOf(shop.get("id")));
                row.put("isJoin", 1);
                ask(row);
                break;
            }
        }
        backend.table("suppliers").add(row);
        return Backend.ok(null);
    }

    /**
     * The certificates of a supplier, made on first asking: the licence picture given on saving (a
     * business's business licence, a person's identity card) and a food licence not added yet.
     */
    private static List<Map<String, Object>> images(Backend backend, Map<String, Object> supplier) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> image : backend.table("supplierImages")) {
            if (String.valueOf(supplier.get("id")).equals(image.get("supplierId"))) {
                images.add(image);
            }
        }
        if (images.isEmpty()) {
            String licence = text(supplier.get("imgUrl")).split(",")[0];
            boolean business = Integer.valueOf(1).equals(supplier.get("type"));
            images.add(image(backend, supplier, business ? "营业执照" : "身份证", licence.isEmpty() ? null : licence));
            images.add(image(backend, supplier, "食品经营许可证", null));
        }
        return images;
    }

    /** A certificate of the supplier: waiting for review (10) when given, else not added yet (0). */
    private static Map<String, Object> image(Backend backend, Map<String, Object> supplier, String typeName, String url) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", backend.newId());
        image.put("supplierId", String.valueOf(supplier.get("id")));
        image.put("certificateTypeName", typeName);
        image.put("certificateUrl", url);
        image.put("imgCode", url == null ? null : supplier.get("papersNumber"));
        image.put("validityTime", null);
        image.put("checkState", url == null ? 0 : 10);
        backend.table("supplierImages").add(image);
        return image;
    }

    /** The request is (again) waiting for the supplier's shop. */
    private static void ask(Map<String, Object> row) {
        row.put("isRequest", 1);
        row.put("isAccept", null);
        row.put("checkState", 10);
        row.put("checkDesc", "");
    }

    /** One line of reqSupList: the other side's name, the supplier row and its answer. */
    private static Map<String, Object> request(Map<String, Object> row, String nameKey, String acceptKey) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("shopName", row.get(nameKey));
        item.put("supplierId", row.get("id"));
        item.put("isAccept", row.get(acceptKey));
        return item;
    }

    /** The asked shop's answer (checkState 20 agrees, 30 refuses); only its owner may give it. */
    private static Map<String, Object> answer(Backend backend, Backend.Call call, String acceptKey, boolean shop) {
        Map<String, Object> row = backend.find("suppliers", call.param("supplierId"));
        Map<String, Object> asked = row == null ? null : backend.find("shops", text(row.get("organizationId")));
        if (asked == null || !String.valueOf(call.user.get("id")).equals(String.valueOf(asked.get("userId")))) {
            return Backend.fail(1, "没有找到该索证申请");
        }
        int checkState = call.intParam("checkState", 0);
        if (checkState != 20 && checkState != 30) {
            return Backend.fail(1, "请选择同意或拒绝");
        }
        row.put(acceptKey, checkState == 20 ? 0 : 1);
        if (shop) {
            row.put("checkState", checkState);
            row.put("checkDesc", call.param("checkDesc"));
        }
        return Backend.ok(null);
    }

    private static boolean matches(Backend.Call call, String param, Object value) {
        return !call.param(param).isEmpty() && call.param(param).equals(String.valueOf(value));
    }

    /** The list screens page with offset and limit and read "data" as the array of one page. */
    private static List<Map<String, Object>> slice(List<Map<String, Object>> rows, Backend.Call call) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> page = (List<Map<String, Object>>) Backend.page(rows, call).get("rows");
        return page;
    }

    /** The pictures as sent ("a.jpg,b.jpg,"), without empty items. */
    private static String pictures(String list) {
        StringBuilder out = new StringBuilder();
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                out.append(out.length() == 0 ? "" : ",").append(item.trim());
            }
        }
        return out.toString();
    }

    private static String first(Backend.Call call, String name, String other) {
        return call.param(name).isEmpty() ? call.param(other) : call.param(name);
    }
}
