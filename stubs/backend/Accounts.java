/*
 * Part of the backend stand-in (see Backend): the account endpoints — SMS codes, registration,
 * sign-in, password reset and the signed-in person's data. SMS codes are not sent anywhere: the
 * latest code of each phone can be read through smsCode(phone), as a phone's owner would read it.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one map of pending SMS codes per backend in CODES, made by register, so smsCode needs
 * register to have run for that backend. newCode gives a six-digit code (100000 to 999999) that is
 * stored and never sent. Registration and reset each accept a code once and then remove it, and a
 * reset also drops every token of that phone, which signs it out.
 */
final class Accounts {

    private static final Map<Backend, Map<String, String>> CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(final Backend backend) {
        final Map<String, String> codes = new ConcurrentHashMap<>();
        CODES.put(backend, codes);
        backend.open("sms/regist", call -> {
            String phone = call.param("phone");
            if (backend.users.containsKey(phone)) {
                return Backend.fail(1, "该手机号已注册");
            }
            codes.put(phone, newCode());
            return Backend.ok(null);
        });
        backend.open("UserRegist", call -> {
            String phone = call.param("loginName");
            if (backend.users.containsKey(phone)) {
                return Backend.fail(1, "该手机号已注册");
            }
            if (call.param("code").isEmpty() || !call.param("code").equals(codes.get(phone))) {
                return Backend.fail(1, "验证码错误");
            }
            codes.remove(phone);
            backend.addUser(phone, call.param("pwd"));
            return Backend.ok(null);
        });
        backend.open("sms/rePassWord", call -> {
            String phone = call.param("phone");
            if (!backend.users.containsKey(phone)) {
                return Backend.fail(1, "该手机号未注册");
            }
            String code = newCode();
            codes.put(phone, code);
            Map<String, Object> answer = Backend.ok(null);
            answer.put("randomCode", code);
            return answer;
        });
        backend.open("webResetPwd", call -> {
            String phone = call.param("loginName");
            Map<String, Object> user = backend.users.get(phone);
            if (user == null || call.param("code").isEmpty() || !call.param("code").equals(codes.get(phone))) {
                return Backend.fail(1, "验证码错误");
            }
            codes.remove(phone);
            user.put("pwd", call.param("pwd"));
            backend.tokens.values().removeIf(phone::equals);
            return Backend.ok(null);
        });
        backend.open("webLogin", call -> {
            Map<String, Object> user = backend.users.get(call.param("username"));
            if (user == null || !user.get("pwd").equals(call.param("password"))) {
                return Backend.fail(1, "用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            backend.tokens.put(token, (String) user.get("loginName"));
            Map<String, Object> data = profile(user);
            data.put("token", token);
            return Backend.ok(data);
        });
        backend.signedIn("getUserIfoByToken", call -> Backend.ok(profile(call.user)));
    }

    /** What the app reads of a person: everything but the password. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("pwd");
        return data;
    }

    static String smsCode(Backend backend, String phone) {
        return CODES.get(backend).get(phone);
    }

    private static String newCode() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }
}
