/*
 * Part of the backend stand-in (see Backend): the endpoints of system messages.
 * Messages are sent by the platform, which is not part of this app: addMessage makes one, to a
 * person (orgId null: listed from the person's home) or to one of their shops (orgId the shop's
 * id: listed from that shop's home). They are the rows of the table "messages":
 * id, userId, orgId, title, content, sendTime ("yyyy-MM-dd HH:mm:ss"), isRead (0 or 1).
 * getList answers its rows, total and noRead (unread count) beside code and msg, where the
 * message screens read them.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Messages {

    private Messages() {
    }

    /** A system message sent now to a person (userId), for one of their shops when orgId is not null. */
    public static Map<String, Object> addMessage(Backend backend, Object userId, Object orgId, String title, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", backend.newId());
        row.put("userId", String.valueOf(userId));
        row.put("orgId", orgId == null ? null : String.valueOf(orgId));
        row.put("title", title);
        row.put("content", content);
        row.put("sendTime", Stock.now());
        row.put("isRead", 0);
        backend.table("messages").add(0, row);
        return row;
    }

    static void register(final Backend backend) {
        backend.signedIn("message/sysMessage/getList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int noRead = 0;
            for (Map<String, Object> row : backend.table("messages")) {
                if (!mine(row, call.user) || !call.param("orgId").equals(row.get("orgId") == null ? "" : row.get("orgId"))) {
                    continue;
                }
                if (Integer.valueOf(0).equals(row.get("isRead"))) {
                    noRead++;
                }
                if (call.param("isRead").isEmpty() || call.param("isRead").equals(String.valueOf(row.get("isRead")))) {
                    rows.add(row);
                }
            }
            Map<String, Object> page = Backend.page(rows, call);
            Map<String, Object> answer = Backend.ok(page);
            answer.putAll(page);
            answer.put("noRead", noRead);
            return answer;
        });
        // NewsDetailsActivity sends the message's id and its a_token
        backend.open("message/sysMessage/isread", call -> {
            Map<String, Object> row = backend.find("messages", call.param("id"));
            if (row == null) {
                return Backend.fail(1, "消息不存在");
            }
            row.put("isRead", 1);
            return Backend.ok(null);
        });
        backend.signedIn("message/sysMessage/remove", call -> {
            Map<String, Object> row = backend.find("messages", call.param("id"));
            if (row == null || !mine(row, call.user)) {
                return Backend.fail(1, "消息不存在");
            }
            backend.table("messages").remove(row);
            return Backend.ok(null);
        });
        backend.signedIn("message/sysMessage/batchRemove", call -> {
            int removed = 0;
            for (String id : call.param("ids").split(",")) {
                Map<String, Object> row = backend.find("messages", id.trim());
                if (row != null && mine(row, call.user)) {
                    backend.table("messages").remove(row);
                    removed++;
                }
            }
            if (removed == 0) {
                return Backend.fail(1, "请选择要删除的消息");
            }
            return Backend.ok(null);
        });
    }

    private static boolean mine(Map<String, Object> row, Map<String, Object> user) {
        return String.valueOf(user.get("id")).equals(row.get("userId"));
    }
}
