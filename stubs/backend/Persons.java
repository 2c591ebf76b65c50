/*
 * Part of the backend stand-in (see Backend): the endpoints of personal data, settings, account cancellation and real-name authentication.
 * The person's data is the user's own map (Backend.users), which getUserIfoByToken (Accounts) answers.
 * An identity card that is handed in complete leaves the person under review (authenStatus 40) and
 * its name becomes the person's trueName; an outside reviewer passes it (20) or refuses it (30):
 * reviewRealName(backend, phone, passed).
 */
package backend;

import java.util.Map;

public final class Persons {

    /** What appUserInfoUpdate may change, as PersonalDataActivity sends it. */
    private static final String[] PROFILE = {"userLogo", "nickName", "province", "provinceCode", "city",
            "cityCode", "area", "areaCode", "address"};

    private Persons() {
    }

    static void register(final Backend backend) {
        backend.signedIn("appUserInfoUpdate", call -> {
            Map<String, Object> user = call.user;
            for (String key : PROFILE) {
                if (call.params.containsKey(key)) {
                    user.put(key, call.param(key));
                }
            }
            if (call.params.containsKey("userSex")) {
                user.put("userSex", call.intParam("userSex", 0));
            }
            // the real name is the one of the identity card once it is authenticated
            if (call.params.containsKey("trueName") && !authenticated(user)) {
                user.put("trueName", call.param("trueName"));
            }
            return Backend.ok(Accounts.profile(user));
        });
        backend.signedIn("user/cancel", call -> {
            if (!call.user.get("pwd").equals(call.param("password"))) {
                return Backend.fail(1, "密码错误");
            }
            String phone = (String) call.user.get("loginName");
            backend.users.remove(phone);
            backend.tokens.values().removeIf(phone::equals);
            return Backend.ok(null);
        });
        backend.signedIn("user/exitIdcard", call -> {
            if (takenByOther(backend, call.user, call.param("userIdcard"))) {
                return Backend.fail(1, "该身份证号已被认证");
            }
            return Backend.ok(null);
        });
        backend.signedIn("identityCardUploading", call -> {
            String number = call.param("userIdcard").trim();
            String name = call.param("trueName").trim();
            if (number.isEmpty() || name.isEmpty()) {
                return Backend.fail(1, "请填写姓名和身份证号");
            }
            for (String picture : new String[]{"idcardFirstUrl", "idcardSecondUrl", "userIdcardUrl"}) {
                if (!backend.files.containsKey(call.param(picture))) {
                    return Backend.fail(1, "请上传完整的证件照片");
                }
            }
            if (takenByOther(backend, call.user, number)) {
                return Backend.fail(1, "该身份证号已被认证");
            }
            Map<String, Object> user = call.user;
            user.put("trueName", name);
            user.put("userIdcard", number);
            user.put("idcardFirstUrl", call.param("idcardFirstUrl"));
            user.put("idcardSecondUrl", call.param("idcardSecondUrl"));
            user.put("userIdcardUrl", call.param("userIdcardUrl"));
            user.put("authenStatus", 40);
            return Backend.ok(Accounts.profile(user));
        });
    }

    /** An outside reviewer's verdict on the identity card that a person handed in. */
    public static void reviewRealName(Backend backend, String phone, boolean passed) {
        backend.users.get(phone).put("authenStatus", passed ? 20 : 30);
    }

    private static boolean authenticated(Map<String, Object> user) {
        return Integer.valueOf(20).equals(user.get("authenStatus"));
    }

    /** Whether another person has already been authenticated with this identity card number. */
    private static boolean takenByOther(Backend backend, Map<String, Object> user, String number) {
        for (Map<String, Object> other : backend.users.values()) {
            if (other != user && authenticated(other) && number.trim().equalsIgnoreCase(String.valueOf(other.get("userIdcard")))) {
                return true;
            }
        }
        return false;
    }
}
