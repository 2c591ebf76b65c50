/*
 * Part of the backend stand-in (see Backend): the endpoints of brand, place, market and location relations of a shop.
 *
 * The brands a shop can belong to are the dictionary "dict:orgbrand", the brands of places (malls)
 * "dict:placebrand" (served by Files as setting/code/applist). The organisations are the table
 * "orgs": a brand's institutions (kind "brand", under an orgbrand code), a place brand's places
 * (kind "place", under a placebrand code) and the markets and malls of a street (kind "market",
 * orgLevel 7, and "mall"); each has the province/city/area/street codes of where it lies. A shop's
 * ties are the rows of table "relations" (id, shopId, relationType 2 = brand institution or
 * 1 = managing place, orgId, orgName, codeName and codeNumber of the brand, checkState 10 not yet
 * reviewed / 20 reviewed / 30 refused); a shop has at most one tie of each type, a new one
 * replaces the old. The place tie is also the shop's parent org: "parentId" and "parentOrgName"
 * on its row of "shops". A place reviews the tie (an outside party): reviewPlace(...).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Relations {

    static final int PLACE = 1;
    static final int BRAND = 2;

    private Relations() {
    }

    static void register(final Backend backend) {
        seed(backend);

        // A brand's institutions (brand: the orgbrand codeNumber).
        backend.signedIn("org/getListByBrand", call -> Backend.ok(orgs(backend, "brand", call.param("brand"))));
        // The places (malls) of a place brand (brand: the placebrand codeNumber).
        backend.signedIn("org/getOrgListByBrand", call -> Backend.ok(orgs(backend, "place", call.param("brand"))));
        // The places (markets, malls) that lie in a street, area or city (streetCode: any of those
        // codes); orgName, if sent, narrows to the names that hold it. With no streetCode, the
        // organisations whose name holds orgName (the search screens).
        backend.signedIn("org/getListByStreetCode", call -> {
            String code = call.param("streetCode").trim();
            String name = call.param("orgName").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            if (code.isEmpty() && name.isEmpty()) {
                return Backend.ok(found);
            }
            for (Map<String, Object> org : backend.table("orgs")) {
                boolean there = code.isEmpty() || !"brand".equals(org.get("kind")) && (code.equals(org.get("streetCode"))
                        || code.equals(org.get("areaCode")) || code.equals(org.get("cityCode")));
                if (there && String.valueOf(org.get("orgName")).contains(name)) {
                    found.add(org);
                }
            }
            return Backend.ok(found);
        });
        // The markets of an area, as a plain array of {id, orgName, orgLevel}.
        backend.signedIn("org/markets/applist", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> org : backend.table("orgs")) {
                if ("market".equals(org.get("kind"))
                        && (call.param("areaCode").isEmpty() || call.param("areaCode").equals(org.get("areaCode")))
                        && (call.param("org_level").isEmpty() || call.param("org_level").equals(String.valueOf(org.get("orgLevel"))))) {
                    found.add(org);
                }
            }
            return Backend.ok(Backend.page(found, call).get("rows"));
        });

        // Ties the shop to an institution of a brand.
        backend.signedIn("web/saveParent", call -> {
            Map<String, Object> shop = Shops.ownShop(backend, call.user, call.param("shopId"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            Map<String, Object> brand = backend.code("orgbrand", call.param("brand"));
            Map<String, Object> org = backend.find("orgs", call.param("orgId"));
            if (brand == null || org == null || !"brand".equals(org.get("kind")) || !brand.get("codeNumber").equals(org.get("brand"))) {
                return Backend.fail(1, "请选择品牌机构");
            }
            tie(backend, shop, BRAND, org, brand);
            return Backend.ok(null);
        });
        // Ties the shop to a managing place (a market, a mall or a place of a place brand): the
        // shop's parent org, to be reviewed by the place. A reviewed tie can't be replaced.
        backend.signedIn("web/saveParentOrg", call -> {
            Map<String, Object> shop = Shops.ownShop(backend, call.user, call.param("shopId"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            Map<String, Object> org = backend.find("orgs", call.param("orgId"));
            if (org == null || "brand".equals(org.get("kind"))) {
                return Backend.fail(2, "请先选择经营场所");
            }
            Map<String, Object> old = relation(backend, shop.get("id"), PLACE);
            if (old != null && Integer.valueOf(20).equals(old.get("checkState"))) {
                return Backend.fail(2, "经营场所已审核，不能更换");
            }
            Map<String, Object> brand = backend.code("placebrand", org.get("brand"));
            tie(backend, shop, PLACE, org, brand);
            shop.put("parentId", org.get("id"));
            shop.put("parentOrgName", org.get("orgName"));
            return Backend.ok(null);
        });
        backend.signedIn("web/getShopOrgRelation", call -> {
            Map<String, Object> shop = Shops.ownShop(backend, call.user, call.param("shopId"));
            if (shop == null) {
                return Backend.fail(1, "店铺不存在");
            }
            List<Map<String, Object>> ties = new ArrayList<>();
            for (Map<String, Object> row : backend.table("relations")) {
                if (row.get("shopId").equals(shop.get("id"))) {
                    ties.add(row);
                }
            }
            return Backend.ok(ties);
        });
        backend.signedIn("web/shopOrgRelation/remove", call -> {
            Map<String, Object> row = backend.find("relations", call.param("id"));
            Map<String, Object> shop = row == null ? null : backend.find("shops", String.valueOf(row.get("shopId")));
            if (shop == null || !String.valueOf(shop.get("userId")).equals(String.valueOf(call.user.get("id")))) {
                return Backend.fail(1, "关联关系不存在");
            }
            backend.table("relations").remove(row);
            if (Integer.valueOf(PLACE).equals(row.get("relationType"))) {
                shop.remove("parentId");
                shop.remove("parentOrgName");
            }
            Map<String, Object> answer = Backend.ok(null);
            answer.put("msg", "已解除关联");
            return answer;
        });
    }

    /** The managing place's review of a shop's place tie: 20 reviewed, 30 refused. */
    public static void reviewPlace(Backend backend, Object shopId, int checkState) {
        relation(backend, shopId, PLACE).put("checkState", checkState);
    }

    private static Map<String, Object> relation(Backend backend, Object shopId, int type) {
        for (Map<String, Object> row : backend.table("relations")) {
            if (row.get("shopId").equals(shopId) && Integer.valueOf(type).equals(row.get("relationType"))) {
                return row;
            }
        }
        return null;
    }

    private static void tie(Backend backend, Map<String, Object> shop, int type, Map<String, Object> org, Map<String, Object> brand) {
        Map<String, Object> old = relation(backend, shop.get("id"), type);
        if (old != null) {
            backend.table("relations").remove(old);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", backend.newId());
        row.put("shopId", shop.get("id"));
        row.put("relationType", type);
        row.put("orgId", org.get("id"));
        row.put("orgName", org.get("orgName"));
        row.put("codeName", brand == null ? "" : brand.get("codeName"));
        row.put("codeNumber", brand == null ? "" : brand.get("codeNumber"));
        row.put("checkState", 10);
        backend.table("relations").add(row);
    }

    private static List<Map<String, Object>> orgs(Backend backend, String kind, String brand) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> org : backend.table("orgs")) {
            if (kind.equals(org.get("kind")) && brand.equals(org.get("brand"))) {
                found.add(org);
            }
        }
        return found;
    }

    private static void seed(Backend backend) {
        String[][] brands = {{"永辉超市", "YH01"}, {"华润万家", "HR01"}, {"联华超市", "LH01"}, {"7-11便利店", "QS01"}};
        for (String[] brand : brands) {
            backend.addCode("orgbrand", brand[1], brand[0], "").put("iconUrl", "");
        }
        String[][] placeBrands = {{"万达广场", "WD01"}, {"银泰城", "YT01"}};
        for (String[] brand : placeBrands) {
            backend.addCode("placebrand", brand[1], brand[0], "").put("iconUrl", "");
        }
        // name, kind, brand, orgLevel, street code (its first 6 digits: the area, 4: the city, 2: the province)
        String[][] orgs = {
                {"永辉超市杭州分公司", "brand", "YH01", "3", "330106001"},
                {"福建永辉总部", "brand", "YH01", "2", "350102001"},
                {"华润万家浙江区域", "brand", "HR01", "3", "330102001"},
                {"杭州西湖万达广场", "place", "WD01", "6", "330106002"},
                {"宁波鄞州万达广场", "place", "WD01", "6", "330212001"},
                {"银泰城上城店", "place", "YT01", "6", "330102001"},
                {"湖滨农贸市场", "market", "", "7", "330102001"},
                {"城站综合市场", "market", "", "7", "330102002"},
                {"西溪农贸市场", "market", "", "7", "330106001"},
        };
        for (String[] o : orgs) {
            Map<String, Object> org = new LinkedHashMap<>();
            org.put("id", backend.newId());
            org.put("orgName", o[0]);
            org.put("iconUrl", "");
            org.put("organizationId", org.get("id"));
            org.put("kind", o[1]);
            org.put("brand", o[2]);
            org.put("orgLevel", Integer.parseInt(o[3]));
            org.put("provinceCode", o[4].substring(0, 2) + "0000");
            org.put("cityCode", o[4].substring(0, 4) + "00");
            org.put("areaCode", o[4].substring(0, 6));
            org.put("streetCode", o[4]);
            backend.table("orgs").add(org);
        }
    }
}
