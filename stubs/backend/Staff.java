/*
 * Part of the backend stand-in (see Backend): the endpoints of vehicles and staff.
 *
 * Vehicles are the rows of table "cars" (orgId = the shop's id); their brand and kind are codes of
 * the dictionaries "carbrand" and "carkinds" (a kind's codePid is its brand's codeNumber), seeded
 * here. Staff are the rows of table "staff" (shopId, userId, isLeader, imgUrl and validityTime of
 * the health certificate); the person who owns a shop (shops.userId) is its leader and gets a staff
 * row the first time the shop's staff are asked for. Only the leader adds and removes clerks; the
 * leader, or the person themself, adds or changes a health certificate.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Staff {

    private Staff() {
    }

    static void register(final Backend backend) {
        seedCarCodes(backend);

        backend.signedIn("car/getlist", call -> {
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : backend.table("cars")) {
                if (call.param("orgId").equals(car.get("orgId"))) {
                    cars.add(car);
                }
            }
            return Backend.ok(Backend.page(cars, call));
        });
        backend.signedIn("car/addCars", call -> {
            String carNumber = call.param("carNumber").trim();
            if (carNumber.isEmpty()) {
                return Backend.fail(1, "请输入车牌");
            }
            Map<String, Object> brand = backend.code("carbrand", call.param("carBrand"));
            if (brand == null) {
                return Backend.fail(1, "请选择车辆品牌");
            }
            Map<String, Object> kind = backend.code("carkinds", call.param("carKinds"));
            if (kind == null) {
                return Backend.fail(1, "请选择车型");
            }
            for (Map<String, Object> car : backend.table("cars")) {
                if (call.param("orgId").equals(car.get("orgId")) && carNumber.equals(car.get("carNumber"))) {
                    return Backend.fail(1, "该车牌已存在");
                }
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("id", backend.newId());
            car.put("orgId", call.param("orgId"));
            car.put("carNumber", carNumber);
            car.put("carBrand", brand.get("codeNumber"));
            car.put("carBrandName", brand.get("codeName"));
            car.put("carKinds", kind.get("codeNumber"));
            car.put("carKindsName", kind.get("codeName"));
            for (String key : new String[]{"carCode", "carType", "owerName", "owerTel", "driverName", "driverTel", "carCapacity"}) {
                car.put(key, call.param(key));
            }
            backend.table("cars").add(car);
            return ok("添加成功");
        });
        backend.signedIn("car/remove", call -> {
            Map<String, Object> car = backend.find("cars", call.param("id"));
            if (car == null) {
                return Backend.fail(1, "车辆不存在");
            }
            backend.table("cars").remove(car);
            return ok("删除成功");
        });

        backend.signedIn("getIsLeader", call -> {
            Map<String, Object> me = member(backend, call.param("orgId"), call.user.get("id"));
            if (me == null) {
                return Backend.fail(1, "您不是该店铺的员工");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isLeader", me.get("isLeader"));
            return Backend.ok(data);
        });
        backend.signedIn("shop/user/webList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : members(backend, call.param("orgId"))) {
                Map<String, Object> user = userById(backend, member.get("userId"));
                if (user != null) {
                    Map<String, Object> row = Accounts.profile(user);
                    row.put("isLeader", member.get("isLeader"));
                    row.put("imgUrl", member.get("imgUrl"));
                    row.put("validityTime", member.get("validityTime"));
                    rows.add(row);
                }
            }
            return Backend.ok(Backend.page(rows, call));
        });
        backend.signedIn("shop/user/webGetUser", call -> {
            Map<String, Object> user = backend.users.get(call.param("loginName"));
            if (user == null) {
                return Backend.fail(2, "该手机号未注册，可邀请注册");
            }
            return Backend.ok(Accounts.profile(user));
        });
        backend.signedIn("shop/user/webAddClerk", call -> {
            String shopId = call.param("shopId");
            if (!isLeader(backend, shopId, call.user)) {
                return Backend.fail(1, "只有店长可以添加员工");
            }
            Map<String, Object> user = backend.users.get(call.param("loginName"));
            if (user == null) {
                return Backend.fail(2, "该手机号未注册，可邀请注册");
            }
            if (member(backend, shopId, user.get("id")) != null) {
                return Backend.fail(1, "该用户已是本店员工");
            }
            backend.table("staff").add(staffRow(backend, shopId, user.get("id"), 0));
            return ok("添加成功");
        });
        backend.signedIn("shop/user/remove", call -> {
            String shopId = call.param("shopId");
            Map<String, Object> member = member(backend, shopId, call.param("userId"));
            if (member == null) {
                return Backend.fail(1, "该用户不是本店员工");
            }
            if (Integer.valueOf(1).equals(member.get("isLeader"))) {
                return Backend.fail(1, "不能删除店长");
            }
            if (!isLeader(backend, shopId, call.user) && !String.valueOf(call.user.get("id")).equals(call.param("userId"))) {
                return Backend.fail(1, "只有店长可以删除员工");
            }
            backend.table("staff").remove(member);
            return ok("删除成功");
        });
        backend.signedIn("shop/user/imgSave", call -> saveCertificate(backend, call));
        backend.signedIn("shop/user/imgEdit", call -> saveCertificate(backend, call));
    }

    /** imgSave and imgEdit: the health certificate's picture(s) and the day it is valid until. */
    private static Map<String, Object> saveCertificate(Backend backend, Backend.Call call) {
        String shopId = call.param("organizationId");
        Map<String, Object> member = member(backend, shopId, call.param("userId"));
        if (member == null) {
            return Backend.fail(1, "该用户不是本店员工");
        }
        if (!isLeader(backend, shopId, call.user) && !String.valueOf(call.user.get("id")).equals(call.param("userId"))) {
            return Backend.fail(1, "只有店长或本人可以修改健康证");
        }
        if (call.param("imgUrl").replace(",", "").trim().isEmpty()) {
            return Backend.fail(1, "请选择健康证");
        }
        if (call.param("validityTime").trim().isEmpty()) {
            return Backend.fail(1, "请选择有效日期");
        }
        member.put("imgUrl", call.param("imgUrl"));
        member.put("validityTime", call.param("validityTime").trim());
        return ok("保存成功");
    }

    private static Map<String, Object> ok(String msg) {
        Map<String, Object> answer = Backend.ok(null);
        answer.put("msg", msg);
        return answer;
    }

    /** The staff rows of a shop, its owner (the leader) first. */
    private static List<Map<String, Object>> members(Backend backend, String shopId) {
        Map<String, Object> shop = backend.find("shops", shopId);
        if (shop != null && shop.get("userId") != null && findMember(backend, shopId, shop.get("userId")) == null) {
            backend.table("staff").add(0, staffRow(backend, shopId, shop.get("userId"), 1));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : backend.table("staff")) {
            if (shopId.equals(row.get("shopId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> member(Backend backend, String shopId, Object userId) {
        members(backend, shopId);
        return findMember(backend, shopId, userId);
    }

    private static Map<String, Object> findMember(Backend backend, String shopId, Object userId) {
        for (Map<String, Object> row : backend.table("staff")) {
            if (shopId.equals(row.get("shopId")) && String.valueOf(userId).equals(String.valueOf(row.get("userId")))) {
                return row;
            }
        }
        return null;
    }

    private static boolean isLeader(Backend backend, String shopId, Map<String, Object> user) {
        Map<String, Object> me = member(backend, shopId, user.get("id"));
        return me != null && Integer.valueOf(1).equals(me.get("isLeader"));
    }

    private static Map<String, Object> staffRow(Backend backend, String shopId, Object userId, int isLeader) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", backend.newId());
        row.put("shopId", shopId);
        row.put("userId", String.valueOf(userId));
        row.put("isLeader", isLeader);
        row.put("imgUrl", null);
        row.put("validityTime", null);
        return row;
    }

    private static Map<String, Object> userById(Backend backend, Object id) {
        for (Map<String, Object> user : backend.users.values()) {
            if (String.valueOf(user.get("id")).equals(String.valueOf(id))) {
                return user;
            }
        }
        return null;
    }

    private static void seedCarCodes(Backend backend) {
        String[][] brands = {{"11", "解放"}, {"12", "东风"}, {"13", "福田"}};
        String[][] kinds = {{"11", "1101", "重型货车"}, {"11", "1102", "冷藏车"},
                {"12", "1201", "轻型货车"}, {"12", "1202", "厢式货车"}, {"13", "1301", "微型货车"}};
        for (String[] brand : brands) {
            backend.addCode("carbrand", brand[0], brand[1], "");
        }
        for (String[] kind : kinds) {
            backend.addCode("carkinds", kind[1], kind[2], kind[0]);
        }
    }
}
