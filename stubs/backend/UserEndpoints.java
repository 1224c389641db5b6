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
        // a user's public page (UserInfoData): no phone, no real name
        s.route("GET", "/nft-web/v1.2/nft/user/getPersonalInfo", call -> {
            String id = call.param("uid");
            JSONObject u = id == null || id.isEmpty() ? call.requireUser() : store.find("users", "userId", id);
            if (u == null) {
                throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "用户不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("uid", u.getString("userId"));
            for (String k : new String[] {"userName", "headImage", "introduction", "socialPlatform", "walletAddress"}) {
                info.put(k, u.getString(k));
            }
            info.put("walletType", 1);
            int bought = 0;
            int sold = 0;
            synchronized (store) {
                for (JSONObject t : Catalog.rows(store, "transactions")) {
                    bought += u.getString("userId").equals(t.getString("buyerId")) ? 1 : 0;
                    sold += u.getString("userId").equals(t.getString("sellerId")) ? 1 : 0;
                }
            }
            info.put("buyNum", String.valueOf(bought));
            info.put("sellNum", String.valueOf(sold));
            info.put("creatorlNum", "0");
            return info;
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
            if (u.getIntValue("realNameStatus") == REAL_NAME_CERTIFIED) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "已完成实名认证");
            }
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z ·]{2,40}")) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请输入正确的姓名");
            }
            u.put("realName", name);
            u.put("realId", id.substring(0, 3) + "***********" + id.substring(14));
            // the name and number are taken; certification waits for the face check (status 1, checking),
            // whose outcome the number's check digit decides
            u.put("realNameStatus", REAL_NAME_CHECKING);
            u.put("faceResult", checkDigitHolds(id) ? REAL_NAME_CERTIFIED : REAL_NAME_FAILED);
            return faceCheck(store, call, u);
        });
        // a liveness check asked for by a web page: a new face-capture request for the session's user
        s.route("POST", "/nft-web/nft/user/lrfrAuthentication", call -> faceCheck(store, call, call.requireUser()));
        // the face check's result. No face-recognition service stands behind this server: once the face page
        // was issued, the check passes for the name with a valid ID number (3, certified) and fails for a
        // number whose check digit is wrong (2)
        s.route("POST", "/nft-web/nft/user/getAuthenticationResult", call -> {
            JSONObject u = call.requireUser();
            if (!call.required("certifyId").equals(u.getString("faceRequestNo"))) {
                throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "认证请求不存在");
            }
            if (u.getIntValue("realNameStatus") == REAL_NAME_CHECKING && u.containsKey("faceResult")) {
                u.put("realNameStatus", u.remove("faceResult"));
            }
            return String.valueOf(u.getIntValue("realNameStatus"));
        });
        s.route("POST", "/nft-web/nft/user/configQuickOrderSetting", call -> {
            JSONObject u = call.requireUser();
            int status = call.intParam("quickOrderStatus", -1);
            double proportion = Double.parseDouble(call.required("floatProportion"));
            if (status != 0 && status != 1) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "参数 quickOrderStatus 需为 0 或 1");
            }
            if (proportion < 0 || proportion > 1) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "浮动比例需在0%-100%之间");
            }
            u.put("quickOrderStatus", status);
            u.put("floatProportion", proportion);
            return null;
        });
        s.route("POST", "/nft-web/nft/user/checkToken", call -> {
            JSONObject r = new JSONObject(true);
            r.put("res", call.user() == null ? 0 : 1);
            return r;
        });
        // the user's wallets, then each wallet channel not opened yet, to be opened from the list
        s.route("GET", "/nft-web/nft/sand/getWalletsList", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONArray list = new JSONArray();
                list.addAll(u.getJSONArray("wallets"));
                for (Object x : store.doc("paychannels").getJSONArray("channels")) {
                    JSONObject def = (JSONObject) x;
                    if (def.getBooleanValue("wallet") && TradeEndpoints.wallet(u, def.getIntValue("payChannel")) == null) {
                        JSONObject w = new JSONObject(true);
                        w.put("payChannel", def.getIntValue("payChannel"));
                        w.put("walletName", def.getString("walletName"));
                        w.put("payChannelDesc", def.getString("desc"));
                        w.put("openStatus", 0);
                        list.add(w);
                    }
                }
                // each wallet's card picture on the image host
                for (Object x : list) {
                    ((JSONObject) x).putIfAbsent("backFilePic", "/wallet/" + ((JSONObject) x).getIntValue("payChannel") + ".png");
                }
                return list;
            }
        });
    }

    static final int REAL_NAME_CHECKING = 1;
    static final int REAL_NAME_FAILED = 2;
    static final int REAL_NAME_CERTIFIED = 3;

    /** The national ID's check digit (ISO 7064 MOD 11-2): the 18th character from the weighted sum of the first 17. */
    static boolean checkDigitHolds(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A face-capture request: its number, kept on the user, and the capture page's address on this server. */
    private static JSONObject faceCheck(Store store, StubServer.Call call, JSONObject u) {
        String no = String.valueOf(store.nextId());
        u.put("faceRequestNo", no);
        JSONObject r = new JSONObject(true);
        r.put("requestNo", no);
        r.put("gatherFaceUrl", call.server.baseUrl() + "/face/capture/?requestNo=" + no);
        return r;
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
            if (!"wallets".equals(k) && !"consignPass".equals(k) && !"faceRequestNo".equals(k) && !"faceResult".equals(k)) {
                info.put(k, u.get(k));
            }
        }
        return info;
    }
}
