package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in's user accounts (seed: users.json): SMS code and login, the session's user info, profile,
 * privacy and real-name updates, token checks and wallets.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("POST", "/nft-web/nft/user/sendSMSCode", call -> {
            String phone = call.required("phoneNumber");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "手机号格式不正确");
            }
            String code = store.newSmsCode(phone);
            // the SMS gateway's delivery: the code is shown on the stand-in's console
            s.console().println("[stub-server] SMS to " + phone + ": 验证码 " + code);
            return "发送成功";
        });
        s.route("POST", "/nft-web/v1.1/nft/user/login", call -> {
            String phone = call.required("phoneNumber");
            String code = call.required("code");
            if (!store.useSmsCode(phone, code)) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "验证码错误或已失效");
            }
            JSONObject user = store.find("users", "mobile", phone);
            if (user == null) {
                user = newUser(store, phone);
                store.table("users").add(user);
            }
            JSONObject login = new JSONObject(true);
            login.put("token", store.newSession(user.getString("userId")));
            login.put("hasMobile", true);
            login.put("hasWallet", !store.find("users", "userId", user.getString("userId")).getJSONArray("wallets").isEmpty());
            login.put("userInfo", publicInfo(user));
            return login;
        });
        s.route("POST", "/nft-web/v1.1/nft/user/getUserInfo", call -> publicInfo(call.requireUser()));
        s.route("GET", "/nft-web/v1.2/nft/user/getPersonalInfo", call -> {
            JSONObject me = call.user();
            String id = call.param("userId");
            JSONObject u = id == null ? me : store.find("users", "userId", id);
            if (u == null) {
                throw new StubServer.ApiFailure(id == null ? StubServer.CODE_AUTH_FAILED : StubServer.CODE_NOT_FOUND, "用户不存在");
            }
            return publicInfo(u);
        });
        s.route("POST", "/nft-web/nft/user/updatePersonalInfo", call -> {
            JSONObject u = call.requireUser();
            for (String k : new String[] {"headImage", "userName", "introduction", "socialPlatform"}) {
                String v = call.param(k);
                if (v != null) {
                    if ("userName".equals(k) && (v.trim().isEmpty() || v.length() > 16)) {
                        throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "昵称需为1-16个字符");
                    }
                    u.put(k, v);
                }
            }
            return publicInfo(u);
        });
        s.route("POST", "/nft-web/nft/product/updatePersonalAuthority", call -> {
            JSONObject u = call.requireUser();
            for (String k : new String[] {"ownAuthority", "selloutAuthority", "yoyoAuthority"}) {
                if (call.param(k) != null) {
                    u.put(k, call.intParam(k, 0));
                }
            }
            return null;
        });
        s.route("POST", "/nft-web/nft/user/authentication", call -> {
            JSONObject u = call.requireUser();
            String name = call.required("realName");
            String id = call.required("realId");
            if (!id.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "身份证号码格式不正确");
            }
            if (u.getIntValue("realNameStatus") == 1) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "已完成实名认证");
            }
            u.put("realName", name);
            u.put("realId", id.substring(0, 3) + "***********" + id.substring(14));
            u.put("realNameStatus", 1);
            JSONObject r = new JSONObject(true);
            r.put("res", 1);
            r.put("requestNo", String.valueOf(store.nextId()));
            return r;
        });
        s.route("POST", "/nft-web/nft/user/checkToken", call -> {
            JSONObject r = new JSONObject(true);
            r.put("res", call.user() == null ? 0 : 1);
            return r;
        });
        s.route("GET", "/nft-web/nft/sand/getWalletsList", call -> call.requireUser().getJSONArray("wallets"));
    }

    private static JSONObject newUser(Store store, String phone) {
        JSONObject u = new JSONObject(true);
        String id = String.valueOf(store.nextId());
        u.put("userId", id);
        u.put("userName", "用户" + phone.substring(7));
        u.put("mobile", phone);
        u.put("headImage", "");
        u.put("introduction", "");
        u.put("walletAddress", "0x" + Long.toHexString(Long.parseLong(phone) * 7919L));
        u.put("points", "0");
        u.put("realNameStatus", 0);
        u.put("isConsiginPass", "");
        u.put("protocolFlag", 1);
        u.put("userStatus", 1);
        u.put("wallets", new JSONArray());
        return u;
    }

    /** What the app's UserInfoBean reads; the wallets stay on the server. */
    static JSONObject publicInfo(JSONObject u) {
        JSONObject info = new JSONObject(true);
        for (String k : u.keySet()) {
            if (!"wallets".equals(k) && !"consignPass".equals(k)) {
                info.put(k, u.get(k));
            }
        }
        return info;
    }
}
