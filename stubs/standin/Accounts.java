// Part of the stand-in for the maker's cloud (not the original service): accounts, sign-in and
// tokens, SMS codes (printed to stdout, since no SMS can be sent), third-party links, the person
// page, sex, phone, password and avatar.
package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class Accounts {

    /** Avatars are served under the image path (DicookUrl.imagePathUrl) + their address. */
    private static final String IMAGES = "/kitchen";
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    /** platformType + "/" + uid → the link to a phone. */
    private static final Map<String, Link> LINKS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    /** New phone → "old phone code" of the change made. */
    private static final Map<String, String> CHANGED = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int uploads;
    /** Person page (PersonBean) fields that other groups compute for a phone, e.g. "caibaoNum". */
    public static final Map<String, Function<String, Object>> PERSON = new LinkedHashMap<>();

    static class Account {
        String phone;
        String password;
        String name;
        String sex;
        String avatar;
    }

    static class Link {
        String platformType;
        String phone;
        String nickname;
        String icon;
    }

    /** The fields of com.bean.UsersInfo read here (appData of the third-party calls). */
    static class Third {
        String platformType;
        String uid;
        String nickname;
        String icon;
    }

    static {
        Cloud.onReset(() -> {
            ACCOUNTS.clear();
            LINKS.clear();
            CODES.clear();
            CHANGED.clear();
            uploads = 0;
        });
        Cloud.register("LOGIN_INFO/info001", Accounts::login);
        Cloud.register("LOGIN_INFO/info002", Accounts::sendCode);
        Cloud.register("LOGIN_INFO/info003", Accounts::thirdPartyLogin);
        Cloud.register("LOGIN_INFO/info004", Accounts::bind);
        Cloud.register("LOGIN_INFO/info005", Accounts::register);
        Cloud.register("LOGIN_INFO/info006", Accounts::resetPassword);
        Cloud.register("USER_INFO/getInfo001", r -> {
            sms(r.phone());
            return Cloud.ok("loginInfo", "true");
        });
        Cloud.register("USER_INFO/getInfo004", Accounts::changePassword);
        Cloud.register("USER_INFO/getInfo007", Accounts::person);
        Cloud.register("USER_INFO/getInfo008", r -> {
            ACCOUNTS.get(r.phone()).sex = r.data("sex");
            return Cloud.ok("loginInfo", "true");
        });
        Cloud.register("USER_INFO/getInfo009", r -> Cloud.ok("loginInfo", changePhone(r.phone(), r.data("newPhone"), r.data("messageCode"))));
        Cloud.register("app/modifyPhone", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("loginInfo", changePhone(r.raw("phone"), r.raw("newPhone"), r.raw("messageCode")));
            return reply;
        });
        Cloud.register("USER_INFO/getInfo010", Accounts::avatar);
        Cloud.register("USER_INFO/getInfo016", r -> {
            Cloud.TOKENS.remove(r.phone());
            return Cloud.ok("loginInfo", "true");
        });
        // Code to the new number (UpdatephoneTwoActivity); the reply is read at the top level.
        Cloud.register("app/pushCheckCodeToPhone", r -> {
            sms(r.raw("phone"));
            JsonObject reply = new JsonObject();
            reply.addProperty("loginInfo", "true");
            return reply;
        });
    }

    /** The last code sent to this phone and not used yet, or null. */
    public static String lastCode(String phone) {
        synchronized (Cloud.class) {
            return CODES.get(phone);
        }
    }

    private static void sms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("[cloud] SMS " + phone + " code " + code);
    }

    private static boolean codeOk(String phone, String code) {
        return code != null && code.equals(CODES.get(phone));
    }

    private static Account newAccount(String phone, String name) {
        Account a = new Account();
        a.phone = phone;
        a.name = name;
        ACCOUNTS.put(phone, a);
        return a;
    }

    private static Object login(Cloud.Req r) {
        Account a = ACCOUNTS.get(r.data("phone"));
        if (a == null) {
            return Cloud.ok("loginInfo", "该手机号未注册");
        }
        if (!a.password.equals(r.data("password"))) {
            return Cloud.ok("loginInfo", "密码错误");
        }
        return Cloud.ok("loginInfo", "true", "token", Cloud.newToken(a.phone));
    }

    /** type "0" register (a new number), "1" forgotten password (a known one), "2" binding (any). */
    private static Object sendCode(Cloud.Req r) {
        String phone = r.data("phone");
        String type = r.data("type");
        if ("0".equals(type) && ACCOUNTS.containsKey(phone)) {
            return Cloud.ok("loginInfo", "该手机号已注册");
        }
        if ("1".equals(type) && !ACCOUNTS.containsKey(phone)) {
            return Cloud.ok("loginInfo", "该手机号未注册");
        }
        sms(phone);
        return Cloud.ok("loginInfo", "true");
    }

    /** type "false": the platform account is bound to a phone, signed in; "true": not bound yet. */
    private static Object thirdPartyLogin(Cloud.Req r) {
        Third t = Cloud.GSON.fromJson(r.raw("data"), Third.class);
        Link link = LINKS.get(t.platformType + "/" + t.uid);
        if (link == null) {
            return Cloud.ok("type", "true");
        }
        link.nickname = t.nickname;
        link.icon = t.icon;
        return Cloud.ok("type", "false", "phone", link.phone, "token", Cloud.newToken(link.phone));
    }

    /** value 0 wrong code, -2 platform account bound already, -1 phone bound to that platform. */
    private static Object bind(Cloud.Req r) {
        String phone = r.data("phone");
        if (!codeOk(phone, r.data("code"))) {
            return Cloud.ok("type", "error", "value", "0");
        }
        Third t = Cloud.GSON.fromJson(r.data("appData"), Third.class);
        if (LINKS.containsKey(t.platformType + "/" + t.uid)) {
            return Cloud.ok("type", "error", "value", "-2");
        }
        for (Link link : LINKS.values()) {
            if (link.phone.equals(phone) && link.platformType.equals(t.platformType)) {
                return Cloud.ok("type", "error", "value", "-1");
            }
        }
        CODES.remove(phone);
        Account a = ACCOUNTS.containsKey(phone) ? ACCOUNTS.get(phone) : newAccount(phone, t.nickname);
        a.password = r.data("password");
        Link link = new Link();
        link.platformType = t.platformType;
        link.phone = phone;
        link.nickname = t.nickname;
        link.icon = t.icon;
        LINKS.put(t.platformType + "/" + t.uid, link);
        return Cloud.ok("type", "true", "value", "1", "phone", phone, "token", Cloud.newToken(phone));
    }

    private static Object register(Cloud.Req r) {
        String phone = r.data("phone");
        if (ACCOUNTS.containsKey(phone)) {
            return Cloud.ok("loginInfo", "该手机号已注册");
        }
        if (!codeOk(phone, r.data("code"))) {
            return Cloud.ok("loginInfo", "验证码错误");
        }
        CODES.remove(phone);
        newAccount(phone, phone).password = r.data("password");
        return Cloud.ok("loginInfo", "true", "token", Cloud.newToken(phone));
    }

    private static Object resetPassword(Cloud.Req r) {
        String phone = r.data("phone");
        if (!ACCOUNTS.containsKey(phone)) {
            return Cloud.ok("loginInfo", "该手机号未注册");
        }
        if (!codeOk(phone, r.data("messageCode"))) {
            return Cloud.ok("loginInfo", "验证码错误");
        }
        CODES.remove(phone);
        ACCOUNTS.get(phone).password = r.data("password");
        return Cloud.ok("loginInfo", "true", "token", Cloud.newToken(phone));
    }

    private static Object changePassword(Cloud.Req r) {
        if (!codeOk(r.phone(), r.data("messageCode"))) {
            return Cloud.ok("loginInfo", "验证码错误");
        }
        CODES.remove(r.phone());
        ACCOUNTS.get(r.phone()).password = r.data("password");
        return Cloud.ok("loginInfo", "true");
    }

    /**
     * PersonBean: the avatar is an address under the image path when asked by phone (tag "100"),
     * a whole URL when asked by platform account.
     */
    private static Object person(Cloud.Req r) {
        Account a = ACCOUNTS.get(r.phone());
        Link link = LINKS.get(r.data("platformType") + "/" + r.data("uid"));
        JsonObject data = new JsonObject();
        data.addProperty("name", a.name);
        if (r.data("phone") != null || link == null) {
            data.addProperty("manageAddress", a.avatar);
        } else {
            data.addProperty("manageAddress", a.avatar != null ? r.base() + IMAGES + a.avatar : link.icon);
        }
        for (Map.Entry<String, Function<String, Object>> field : PERSON.entrySet()) {
            data.add(field.getKey(), Cloud.GSON.toJsonTree(field.getValue().apply(a.phone)));
        }
        return Cloud.ok(data);
    }

    /**
     * The app sends a phone change twice (getInfo009 and the older app/modifyPhone): the one that
     * comes second finds the change made with that code and is answered "true" too. The old
     * number's token keeps working for it.
     */
    private static String changePhone(String phone, String newPhone, String code) {
        if ((phone + " " + code).equals(CHANGED.get(newPhone))) {
            return "true";
        }
        Account a = ACCOUNTS.get(phone);
        if (ACCOUNTS.containsKey(newPhone)) {
            return "该手机号已注册";
        }
        if (a == null || !codeOk(newPhone, code)) {
            return "验证码错误";
        }
        CODES.remove(newPhone);
        CHANGED.put(newPhone, phone + " " + code);
        ACCOUNTS.remove(a.phone);
        Cloud.TOKENS.put(newPhone, Cloud.TOKENS.get(a.phone));
        for (Link link : LINKS.values()) {
            if (link.phone.equals(a.phone)) {
                link.phone = newPhone;
            }
        }
        a.phone = newPhone;
        ACCOUNTS.put(newPhone, a);
        return "true";
    }

    /** util.UploadUtil posts the file as "picture"; it is served back under the image path. */
    private static Object avatar(Cloud.Req r) {
        byte[] picture = r.file("picture");
        if (picture == null) {
            return Cloud.ok("loginInfo", "false");
        }
        String type = r.data("fileContentType") != null ? r.data("fileContentType") : "image/jpeg";
        String address = "/upload/head" + (++uploads) + (type.endsWith("png") ? ".png" : ".jpg");
        Cloud.putFile(IMAGES + address, picture, type);
        ACCOUNTS.get(r.phone()).avatar = address;
        return Cloud.ok("loginInfo", "true", "result", address);
    }
}
