/*
 * Part of the backend stand-in (see Backend): the endpoints of inspection records.
 *
 * Records are the rows of table "inspections" (orgId = the inspected shop). An inspector, who is not
 * part of this app, makes them and audits them: a test does that through addRecord and audit. A
 * record's changeStatus moves 10 (to rectify) -> 20 (rectified, awaiting audit, by the app's
 * inspect/update) -> 30 (done) or 40 (rejected, to rectify again, then 20 again). A record without
 * failed items needs no rectification (isChange 0, changeStatus 30).
 * inspect/webList's changeStatus names a tab of the app: 1 to rectify (10 and 40), 2 awaiting audit
 * (20), 3 done (30), 4 any; isChange, when sent, must match too. Its page is under "date".
 * Image lists are comma-separated paths, each starting with "/" (the screens drop the first
 * character and put the path after the host), and are null when there are none.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Inspections {

    private static final String[] LIST_KEYS = {"id", "codeName", "checkTime", "inspectOrgName", "addUserName",
            "changeRemark", "changeTime", "changedUserName", "confirmTime", "changeStatus"};
    private static final String[] DETAIL_KEYS = {"nCodeName", "checkImages", "changedImages", "confirmImages",
            "addUserName", "inspectOrgName", "checkTime", "changeRemark", "changeTime", "changedUserName",
            "changedTime", "changedNote", "changeDesc", "confirmUserName", "confirmTime", "inspectedChangeStatus"};

    private Inspections() {
    }

    static void register(final Backend backend) {
        backend.signedIn("inspect/webList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> all = backend.table("inspections");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> record = all.get(i);
                if (call.param("orgId").equals(record.get("orgId")) && inTab(record, call) && inTime(record, call)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : LIST_KEYS) {
                        row.put(key, record.get(key));
                    }
                    rows.add(row);
                }
            }
            Map<String, Object> answer = Backend.ok(null);
            answer.remove("data");
            answer.put("date", Backend.page(rows, call));
            return answer;
        });
        backend.signedIn("inspect/webSee", call -> {
            Map<String, Object> record = backend.find("inspections", call.param("id"));
            if (record == null) {
                return Backend.fail(1, "记录不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : DETAIL_KEYS) {
                data.put(key, record.get(key));
            }
            return Backend.ok(data);
        });
        backend.signedIn("inspect/update", call -> {
            Map<String, Object> record = backend.find("inspections", call.param("id"));
            if (record == null) {
                return Backend.fail(1, "记录不存在");
            }
            int status = (Integer) record.get("changeStatus");
            if (status != 10 && status != 40) {
                return Backend.fail(1, "该记录不在待整改状态");
            }
            StringBuilder images = new StringBuilder();
            for (String image : call.param("changedImages").split(",")) {
                if (!image.trim().isEmpty()) {
                    images.append(images.length() == 0 ? "" : ",").append(image.trim().startsWith("/") ? "" : "/").append(image.trim());
                }
            }
            if (images.length() == 0) {
                return Backend.fail(1, "请上传整改后的照片");
            }
            String person = call.param("changedUserName").trim();
            if (person.isEmpty()) {
                person = firstNonEmpty(call.user.get("trueName"), call.user.get("nickName"), call.user.get("loginName"));
            }
            record.put("changedImages", images.toString());
            record.put("changedNote", call.param("changedNote"));
            record.put("changedUserName", person);
            record.put("changedTime", Stock.now());
            record.put("changeStatus", 20);
            Map<String, Object> answer = Backend.ok(null);
            answer.put("msg", "提交成功");
            return answer;
        });
    }

    /**
     * The inspector's check of a shop: a record with the checked items (comma-separated) and those
     * of them that failed (comma-separated; empty when all passed, then nothing is to be rectified),
     * what to rectify and by when. Returns the stored record.
     */
    public static Map<String, Object> addRecord(Backend backend, String shopId, String items, String failedItems,
                                                String changeRemark, String changeTime) {
        boolean change = failedItems != null && !failedItems.isEmpty();
        String id = backend.newId();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", id);
        record.put("orgId", shopId);
        record.put("codeName", items);
        record.put("nCodeName", change ? failedItems : null);
        record.put("checkImages", "/inspect/check-" + id + ".jpg");
        record.put("changedImages", null);
        record.put("confirmImages", null);
        record.put("addUserName", "王检查");
        record.put("inspectOrgName", "市场监督管理所");
        record.put("checkTime", Stock.now());
        record.put("changeRemark", change ? changeRemark : "");
        record.put("changeTime", change ? changeTime : "");
        record.put("changedUserName", "");
        record.put("changedTime", "");
        record.put("changedNote", "");
        record.put("changeDesc", "");
        record.put("confirmUserName", "");
        record.put("confirmTime", "");
        record.put("isChange", change ? 1 : 0);
        record.put("inspectedChangeStatus", change ? 1 : 0);
        record.put("changeStatus", change ? 10 : 30);
        backend.table("inspections").add(record);
        return record;
    }

    /** The inspector's audit of a rectified record (changeStatus 20): passed (30) or rejected (40). */
    public static void audit(Backend backend, String id, boolean passed, String changeDesc) {
        Map<String, Object> record = backend.find("inspections", id);
        if (record == null || !Integer.valueOf(20).equals(record.get("changeStatus"))) {
            throw new IllegalStateException("record " + id + " is not awaiting an audit");
        }
        record.put("changeDesc", changeDesc);
        record.put("confirmUserName", record.get("addUserName"));
        record.put("confirmTime", Stock.now());
        record.put("confirmImages", "/inspect/confirm-" + backend.newId() + ".jpg");
        record.put("changeStatus", passed ? 30 : 40);
    }

    private static boolean inTab(Map<String, Object> record, Backend.Call call) {
        int status = (Integer) record.get("changeStatus");
        boolean tab;
        switch (call.intParam("changeStatus", 4)) {
            case 1:
                tab = status == 10 || status == 40;
                break;
            case 2:
                tab = status == 20;
                break;
            case 3:
                tab = status == 30;
                break;
            default:
                tab = true;
                break;
        }
        return tab && (call.param("isChange").isEmpty() || call.param("isChange").equals(String.valueOf(record.get("isChange"))));
    }

    /** Within startTime..endTime (by day; either may be a day or a day and time, or empty). */
    private static boolean inTime(Map<String, Object> record, Backend.Call call) {
        String day = day(String.valueOf(record.get("checkTime")));
        String start = day(call.param("startTime"));
        String end = day(call.param("endTime"));
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static String day(String time) {
        String t = time.trim();
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

    private static String firstNonEmpty(Object... values) {
        for (Object value : values) {
            if (value != null && !String.valueOf(value).isEmpty()) {
                return String.valueOf(value);
            }
        }
        return "";
    }
}
