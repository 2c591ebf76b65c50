/*
 * Part of the backend stand-in (see Backend): the endpoints of commodities, their classification, certificates and test reports.
 *
 * A commodity is a row of table "goods" (the warehousing and sales areas read them through
 * goods/app/goodsInfo/list). It belongs to the shop named by shopId/organizationId and to a
 * supplier: the shop itself for produced goods (supplierId = the shop's id), else a row of table
 * "suppliers". Its certificates and test reports are rows of table "goodsImages" (goodsId,
 * imageType, imageUrl, imgCode, validityTime). Each commodity answers with goodsImagesDTO, one slot
 * per paper it needs: the test report ("checkreport") and the certificate of its food level
 * ("goodsorganic", "goodsgreen", "pollutionfree"); a slot not yet filled has null ids. Review: a
 * new or changed commodity waits for submission (isSubmit 0, checkState 10); submit sends it to
 * review (isSubmit 1, checkState 10), which only an outside authority decides (see review(...)):
 * checkState 20 passed, 30 refused with checkDesc.
 *
 * Dictionaries seeded here (setting/code/applist, see Files): goodscategory (two levels, codePid
 * the parent's codeNumber, remark the names of the path joined by ","), goodsbrand (codePid the
 * class), goodsunit, goodsspec (codePid the unit) and goodsstore.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the commodity endpoints from the shared tables. Both save and update run fill, which
 * copies the sent keys, checks the name, class, unit, storage, shelf life and supplier, and
 * derives their names. update fills a copy, so a refusal leaves the stored row unchanged. Any
 * change to a commodity or its papers sends it back to draft through backToDraft. submit refuses
 * while any needed certificate slot from papers is empty, though the test report may be missing.
 * review is not an endpoint and expects an existing id.
 */
public final class Goods {

    /** The certificate each food level needs, by the flag the commodity carries. */
    private static final String[][] LEVEL_PAPERS = {
            {"isOrganic", "goodsorganic"}, {"isGreen", "goodsgreen"}, {"isPollutionFree", "pollutionfree"}};

    /** Text keys of a commodity that the screens send and read back. */
    private static final String[] TEXT_KEYS = {"goodsName", "goodsBrand", "goodsBrandNum", "goodsLevel",
            "country", "countryCode", "province", "provinceCode", "city", "cityCode", "area", "areaCode", "address",
            "validtimeUnit", "goodsStore", "goodsTag", "goodsImages", "goodsUnit", "goodsSpec", "goodsSpecCode",
            "goodsSpecName", "goodsWeight", "goodsWeightUnit", "producerName", "shopSupplierId", "supplierId"};

    /** Whole-number keys of a commodity. */
    private static final String[] INT_KEYS = {"isProduction", "dataFrom1", "isPrepackaging", "isImport", "lossRate",
            "isGreen", "isPollutionFree", "isOrganic"};

    private Goods() {
    }

    static void register(final Backend backend) {
        seed(backend);
        backend.signedIn("goods/app/goodsInfo/list", call -> list(backend, call));
        backend.signedIn("goods/app/goodsInfo/get", call -> one(backend, call));
        backend.signedIn("goods/app/goodsInfo/getGoodsInfoAndImages", call -> one(backend, call));
        backend.signedIn("goods/app/goodsInfo/save", call -> save(backend, call));
        backend.signedIn("goods/app/goodsInfo/update", call -> update(backend, call));
        backend.signedIn("goods/app/goodsInfo/submit", call -> submit(backend, call));
        backend.signedIn("goods/app/goodsInfo/remove", call -> {
            Map<String, Object> goods = backend.find("goods", call.param("id"));
            if (goods == null) {
                return Backend.fail(1, "商品不存在");
            }
            backend.table("goods").remove(goods);
            backend.table("goodsImages").removeIf(image -> goods.get("id").equals(image.get("goodsId")));
            Map<String, Object> answer = Backend.ok(null);
            answer.put("msg", "删除成功");
            return answer;
        });
        backend.signedIn("goods/app/goodsImages/save", call -> saveImage(backend, call));
        backend.signedIn("goods/app/goodsImages/update", call -> {
            Map<String, Object> image = backend.find("goodsImages", call.param("id"));
            if (image == null) {
                return Backend.fail(1, "证照不存在");
            }
            String refused = checkImage(call);
            if (refused != null) {
                return Backend.fail(1, refused);
            }
            image.put("imageUrl", call.param("imageUrl"));
            image.put("validityTime", call.param("validityTime"));
            if (call.params.containsKey("imgCode") && !"checkreport".equals(image.get("imageType"))) {
                image.put("imgCode", call.param("imgCode"));
            }
            backToDraft(backend.find("goods", String.valueOf(image.get("goodsId"))));
            Map<String, Object> answer = Backend.ok(null);
            answer.put("msg", "修改成功");
            return answer;
        });
    }

    /** The review of a submitted commodity by the authority: passed (checkState 20) or refused (30) with a reason. */
    public static Map<String, Object> review(Backend backend, String goodsId, boolean passed, String checkDesc) {
        Map<String, Object> goods = backend.find("goods", goodsId);
        goods.put("checkState", passed ? 20 : 30);
        goods.put("checkDesc", checkDesc);
        return goods;
    }

    private static Map<String, Object> list(Backend backend, Backend.Call call) {
        boolean system = "sys".equals(call.param("sysqurey"));
        String name = call.param("goodsName").isEmpty() ? call.param("searchName") : call.param("goodsName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> goods : backend.table("goods")) {
            // With sysqurey "sys", only passed commodities (checkState 20) of every shop are
            // listed. Otherwise the shopId and organizationId filters apply, and an empty filter
            // matches all.
            if (system ? !Integer.valueOf(20).equals(goods.get("checkState"))
                    : !matches(goods, "shopId", call.param("shopId")) || !matches(goods, "organizationId", call.param("organizationId"))) {
                continue;
            }
            if (!matches(goods, "supplierId", call.param("supplierId"))
                    || !matches(goods, "goodsBrandNum", call.param("goodsBrandNum"))
                    || !matches(goods, "isSubmit", call.param("isSubmit"))
                    || !matches(goods, "checkState", call.param("checkState"))
                    || !String.valueOf(goods.get("goodsName")).contains(name)) {
                continue;
            }
            // Matches a class or any class above it: categoryId "01" keeps a commodity of class
            // "0101", because classPath("0101") is ["01", "0101"].
            if (!call.param("categoryId").isEmpty()
                    && !classPath(backend, String.valueOf(goods.get("categoryId"))).contains(call.param("categoryId"))) {
                continue;
            }
            found.add(answerRow(backend, goods));
        }
        // Rows are found in the order they were added, so reversing them before paging puts the
        // most recently saved row first at offset 0.
        Collections.reverse(found);
        Map<String, Object> page = Backend.page(found, call);
        Map<String, Object> answer = Backend.ok(page.get("rows"));
        answer.put("total", page.get("total"));
        return answer;
    }

    private static boolean matches(Map<String, Object> row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(String.valueOf(row.get(key)));
    }

    private static Map<String, Object> one(Backend backend, Backend.Call call) {
        Map<String, Object> goods = backend.find("goods", call.param("id"));
        if (goods == null) {
            return Backend.fail(1, "商品不存在");
        }
        Map<String, Object> data = answerRow(backend, goods);
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Map<String, Object> level : classes(backend, String.valueOf(goods.get("categoryId")))) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put(String.valueOf(level.get("codeNumber")), level.get("codeName"));
            levels.add(entry);
        }
        data.put("inputCategoryList", levels);
        return Backend.ok(data);
    }

    private static Map<String, Object> save(Backend backend, Backend.Call call) {
        String shopId = call.param("shopId").isEmpty() ? call.param("organizationId") : call.param("shopId");
        if (backend.find("shops", shopId) == null) {
            return Backend.fail(1, "店铺不存在");
        }
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("id", backend.newId());
        goods.put("shopId", shopId);
        goods.put("organizationId", shopId);
        goods.put("addUserId", call.user.get("id"));
        goods.put("addTime", Stock.now());
        goods.put("shopGoodsInfoId", goods.get("id"));
        String refused = fill(backend, goods, call);
        if (refused != null) {
            return Backend.fail(1, refused);
        }
        goods.put("isSubmit", 0);
        goods.put("checkState", 10);
        goods.put("checkDesc", "");
        backend.table("goods").add(goods);
        Map<String, Object> answer = Backend.ok(goods.get("id"));
        answer.put("msg", "添加成功");
        return answer;
    }

    private static Map<String, Object> update(Backend backend, Backend.Call call) {
        Map<String, Object> goods = backend.find("goods", call.param("id"));
        if (goods == null) {
            return Backend.fail(1, "商品不存在");
        }
        Map<String, Object> changed = new LinkedHashMap<>(goods);
        String refused = fill(backend, changed, call);
        if (refused != null) {
            return Backend.fail(1, refused);
        }
        goods.putAll(changed);
        backToDraft(goods);
        Map<String, Object> answer = Backend.ok(goods.get("id"));
        answer.put("msg", "修改成功");
        return answer;
    }

    /** A changed commodity waits to be submitted again. */
    private static void backToDraft(Map<String, Object> goods) {
        if (goods != null) {
            goods.put("isSubmit", 0);
            goods.put("checkState", 10);
        }
    }

    /** Copies the sent fields onto goods and works out the names they stand for; a refusal message, or null. */
    private static String fill(Backend backend, Map<String, Object> goods, Backend.Call call) {
        for (String key : TEXT_KEYS) {
            if (call.params.containsKey(key)) {
                goods.put(key, call.param(key).trim());
            } else if (!goods.containsKey(key)) {
                goods.put(key, null);
            }
        }
        for (String key : INT_KEYS) {
            if (call.params.containsKey(key) || !goods.containsKey(key)) {
                goods.put(key, call.intParam(key, 0));
            }
        }
        if (call.params.containsKey("categoryId")) {
            goods.put("categoryId", call.param("categoryId"));
        }
        if (isEmpty(goods.get("goodsName"))) {
            return "商品名称不能为空";
        }
        List<Map<String, Object>> path = classes(backend, String.valueOf(goods.get("categoryId")));
        if (path.isEmpty()) {
            return "请选择商品分类";
        }
        Map<String, Object> unit = backend.code("goodsunit", goods.get("goodsUnit"));
        if (unit == null) {
            return "请选择基本单位";
        }
        Map<String, Object> store = backend.code("goodsstore", goods.get("goodsStore"));
        if (store == null) {
            return "请选择存储条件";
        }
        // A sent validtime wins; otherwise the stored Integer is kept. An update that leaves out
        // validtime therefore keeps, for example, 12.
        int validtime = call.params.containsKey("validtime") ? call.intParam("validtime", 0)
                : goods.get("validtime") instanceof Integer ? (Integer) goods.get("validtime") : 0;
        if (validtime <= 0) {
            return "请输入保质期";
        }
        Map<String, Object> leaf = path.get(path.size() - 1);
        goods.put("categoryName", leaf.get("codeName"));
        goods.put("remark", leaf.get("remark"));
        for (int i = 0; i < 2; i++) {
            goods.put("categoryId" + (i + 1), i < path.size() ? path.get(i).get("codeNumber") : null);
            goods.put("categoryId" + (i + 1) + "Name", i < path.size() ? path.get(i).get("codeName") : null);
        }
        goods.put("goodsUnitName", unit.get("codeName"));
        goods.put("basicUnit", unit.get("codeName"));
        goods.put("goodsStoreName", store.get("codeName"));
        goods.put("goodsLevelName", goods.get("goodsLevel"));
        goods.put("validtime", validtime);
        String timeUnit = String.valueOf(goods.get("validtimeUnit"));
        // With validtimeUnit "month" and validtime 6, validMtime is 6 and validDtime and
        // validYtime are 0. Any other unit leaves all three at 0.
        goods.put("validDtime", "day".equals(timeUnit) ? validtime : 0);
        goods.put("validMtime", "month".equals(timeUnit) ? validtime : 0);
        goods.put("validYtime", "year".equals(timeUnit) ? validtime : 0);
        if (isEmpty(goods.get("supplierId"))) {
            return "请选择供应商";
        }
        goods.put("supplierName", supplierName(backend, goods));
        return null;
    }

    /** The name the shop knows a commodity's supplier by: the shop itself for produced goods. */
    private static String supplierName(Backend backend, Map<String, Object> goods) {
        String supplierId = String.valueOf(goods.get("supplierId"));
        // A supplierId equal to the shop's id marks produced goods. A supplier row of type 1 gives
        // its orgName, any other type gives its linkMan, and an unknown id gives "".
        if (supplierId.equals(goods.get("shopId"))) {
            return String.valueOf(backend.find("shops", supplierId).get("shopName"));
        }
        Map<String, Object> supplier = backend.find("suppliers", supplierId);
        if (supplier == null) {
            return "";
        }
        Object type = supplier.get("type");
        return String.valueOf("1".equals(String.valueOf(type)) ? supplier.get("orgName") : supplier.get("linkMan"));
    }

    private static Map<String, Object> submit(Backend backend, Backend.Call call) {
        Map<String, Object> goods = backend.find("goods", call.param("id"));
        if (goods == null) {
            return Backend.fail(1, "商品不存在");
        }
        if (Integer.valueOf(1).equals(goods.get("isSubmit"))) {
            return Backend.fail(1, "商品已提交审核");
        }
        for (Map<String, Object> slot : papers(backend, goods)) {
            if (!"checkreport".equals(slot.get("imageType")) && slot.get("imagesId") == null) {
                return Backend.fail(1, "请上传相关证照");
            }
        }
        goods.put("isSubmit", 1);
        goods.put("checkState", 10);
        Map<String, Object> answer = Backend.ok(null);
        answer.put("msg", "提交成功");
        return answer;
    }

    private static Map<String, Object> saveImage(Backend backend, Backend.Call call) {
        Map<String, Object> goods = backend.find("goods", call.param("goodsId"));
        if (goods == null) {
            return Backend.fail(1, "商品不存在");
        }
        String type = call.param("imageType");
        boolean needed = false;
        for (Map<String, Object> slot : papers(backend, goods)) {
            needed |= type.equals(slot.get("imageType"));
        }
        if (!needed) {
            return Backend.fail(1, "该商品不需要此证照");
        }
        String refused = checkImage(call);
        if (refused != null) {
            return Backend.fail(1, refused);
        }
        if (!"checkreport".equals(type) && call.param("imgCode").trim().isEmpty()) {
            return Backend.fail(1, "请输入证件号");
        }
        // Each commodity holds at most one paper of each type, so saving a paper replaces the
        // earlier one.
        backend.table("goodsImages").removeIf(image -> goods.get("id").equals(image.get("goodsId")) && type.equals(image.get("imageType")));
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", backend.newId());
        image.put("goodsId", goods.get("id"));
        image.put("imageType", type);
        image.put("imageUrl", call.param("imageUrl"));
        image.put("imgCode", "checkreport".equals(type) ? null : call.param("imgCode").trim());
        image.put("validityTime", call.param("validityTime"));
        backend.table("goodsImages").add(image);
        backToDraft(goods);
        Map<String, Object> answer = Backend.ok(image.get("id"));
        answer.put("msg", "添加成功");
        return answer;
    }

    /** The rules every certificate or report keeps: a picture and a validity date still to come. */
    private static String checkImage(Backend.Call call) {
        if (call.param("imageUrl").replace(",", "").trim().isEmpty()) {
            return "请上传证照图片";
        }
        Date validity = date(call.param("validityTime"));
        // The date is parsed to midnight, so a validity date of today is not after now and is
        // refused.
        if (validity == null || !validity.after(new Date())) {
            return "请选择有效日期";
        }
        return null;
    }

    /** A commodity as the screens read it: its fields and the slots of the papers it needs. */
    private static Map<String, Object> answerRow(Backend backend, Map<String, Object> goods) {
        Map<String, Object> row = new LinkedHashMap<>(goods);
        row.put("goodsImagesDTO", papers(backend, goods));
        return row;
    }

    private static List<Map<String, Object>> papers(Backend backend, Map<String, Object> goods) {
        List<String> types = new ArrayList<>();
        types.add("checkreport");
        for (String[] paper : LEVEL_PAPERS) {
            // A flag needs the Integer 1, which is how fill stores it through intParam.
            if (Integer.valueOf(1).equals(goods.get(paper[0]))) {
                types.add(paper[1]);
            }
        }
        List<Map<String, Object>> slots = new ArrayList<>();
        for (String type : types) {
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("imageType", type);
            slot.put("imagesId", null);
            slot.put("goodsId", null);
            slot.put("imageUrl", null);
            slot.put("imgCode", null);
            slot.put("validityTime", null);
            slot.put("isValidity", 0);
            for (Map<String, Object> image : backend.table("goodsImages")) {
                if (goods.get("id").equals(image.get("goodsId")) && type.equals(image.get("imageType"))) {
                    slot.put("imagesId", image.get("id"));
                    slot.put("goodsId", image.get("goodsId"));
                    slot.put("imageUrl", image.get("imageUrl"));
                    slot.put("imgCode", image.get("imgCode"));
                    slot.put("validityTime", image.get("validityTime"));
                    Date validity = date(String.valueOf(image.get("validityTime")));
                    slot.put("isValidity", validity != null && validity.after(new Date()) ? 1 : 0);
                }
            }
            slots.add(slot);
        }
        return slots;
    }

    /** The classes from the top level down to the class with this codeNumber; empty when there is none. */
    private static List<Map<String, Object>> classes(Backend backend, String codeNumber) {
        List<Map<String, Object>> path = new ArrayList<>();
        Map<String, Object> level = backend.code("goodscategory", codeNumber);
        // The walk climbs through codePid until no code matches, such as the seeded top level's
        // "0". The cap of ten levels bounds it.
        while (level != null && path.size() < 10) {
            path.add(0, level);
            level = backend.code("goodscategory", level.get("codePid"));
        }
        return path;
    }

    private static List<String> classPath(Backend backend, String codeNumber) {
        List<String> numbers = new ArrayList<>();
        for (Map<String, Object> level : classes(backend, codeNumber)) {
            numbers.add(String.valueOf(level.get("codeNumber")));
        }
        return numbers;
    }

    private static boolean isEmpty(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static void seed(Backend backend) {
        String[][] classes = {
                {"食品", "01", "0", "食品"}, {"肉制品", "0101", "01", "食品,肉制品"}, {"乳制品", "0102", "01", "食品,乳制品"},
                {"农产品", "02", "0", "农产品"}, {"蔬菜", "0201", "02", "农产品,蔬菜"}, {"水果", "0202", "02", "农产品,水果"}};
        for (String[] c : classes) {
            Map<String, Object> row = backend.addCode("goodscategory", c[1], c[0], c[2]);
            row.put("remark", c[3]);
            row.put("addUserId", "");
            row.put("addUserName", "系统");
            row.put("isDel", 0);
        }
        String[][] brands = {{"双汇", "B01", "0101"}, {"雨润", "B02", "0101"}, {"伊利", "B03", "0102"},
                {"蒙牛", "B04", "0102"}, {"绿源", "B05", "0201"}, {"佳沛", "B06", "0202"}};
        for (String[] b : brands) {
            backend.addCode("goodsbrand", b[1], b[0], b[2]).put("iconUrl", "");
        }
        String[][] units = {{"箱", "box", "0"}, {"袋", "bag", "0"}, {"千克", "kg", "0"}, {"个", "piece", "0"}};
        for (String[] u : units) {
            backend.addCode("goodsunit", u[1], u[0], u[2]);
        }
        String[][] specs = {{"瓶/箱", "bottle_box", "box"}, {"袋/箱", "bag_box", "box"}, {"克/袋", "g_bag", "bag"}};
        for (String[] s : specs) {
            backend.addCode("goodsspec", s[1], s[0], s[2]);
        }
        String[][] stores = {{"常温", "normal", "0"}, {"冷藏", "cold", "0"}, {"冷冻", "frozen", "0"}};
        for (String[] s : stores) {
            backend.addCode("goodsstore", s[1], s[0], s[2]);
        }
    }
}
