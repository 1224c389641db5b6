/*
 * Registers the address routes on the StubServer; each handler reads or changes rows of the
 * Store's "addresses" document while holding the Store's lock. Each per-user lookup goes through
 * addressesOf, which keeps the user's rows in reverse table order and then stable-sorts default
 * rows to the front. The own method uses that list, so an id held by another user fails as not
 * found. The setDefault method sets isDefault to 1 on the chosen row and 0 on the user's other
 * rows. Add and edit run fill's checks, which throw before any field is written.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's ship addresses (seed: addresses.json): each user's addresses, listed default first, added,
 * edited, deleted and made the default, with the fields checked as a shop's address service checks them;
 * and the province-city-district file the address picker downloads.
 */
final class AddressEndpoints {

    static final int MAX_ADDRESSES = 20;

    private AddressEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/nft/address/list", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                return new JSONArray(new ArrayList<>(addressesOf(store, u)));
            }
        });
        s.route("GET", "/nft-web/nft/address/getDefault", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                for (JSONObject a : addressesOf(store, u)) {
                    if (a.getIntValue("isDefault") == 1) {
                        return a;
                    }
                }
                return null;
            }
        });
        s.route("POST", "/nft-web/nft/address/add", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                List<JSONObject> mine = addressesOf(store, u);
                if (mine.size() >= MAX_ADDRESSES) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "最多可保存" + MAX_ADDRESSES + "个收货地址");
                }
                JSONObject a = new JSONObject(true);
                a.put("id", String.valueOf(store.nextId()));
                a.put("userId", u.getString("userId"));
                fill(a, call);
                // a user's first address is the default one
                boolean makeDefault = mine.isEmpty() || "1".equals(call.param("isDefault"));
                a.put("isDefault", 0);
                table(store).add(a);
                if (makeDefault) {
                    setDefault(store, u, a);
                }
                return a.getString("id");
            }
        });
        s.route("POST", "/nft-web/nft/address/edit", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject a = own(store, u, call.required("id"));
                fill(a, call);
                if ("1".equals(call.param("isDefault"))) {
                    setDefault(store, u, a);
                } else if ("0".equals(call.param("isDefault"))) {
                    a.put("isDefault", 0);
                }
                return a.getString("id");
            }
        });
        s.route("POST", "/nft-web/nft/address/delete", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                table(store).remove(own(store, u, call.required("id")));
                return null;
            }
        });
        s.route("POST", "/nft-web/nft/address/setDefault", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                setDefault(store, u, own(store, u, call.required("id")));
                return null;
            }
        });
        // the region file named by the app config's addressUrl
        s.route("GET", "/address/regions.json", call -> new StubServer.Raw("application/json; charset=UTF-8",
                JSON.toJSONString(store.doc("addresses").getJSONArray("regions")).getBytes(StandardCharsets.UTF_8)));
    }

    private static JSONArray table(Store store) {
        return store.doc("addresses").getJSONArray("addresses");
    }

    /** The user's addresses, the default first, then the newest first. */
    static List<JSONObject> addressesOf(Store store, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(store)) {
            JSONObject a = (JSONObject) o;
            if (u.getString("userId").equals(a.getString("userId"))) {
                out.add(0, a);
            }
        }
        out.sort((x, y) -> y.getIntValue("isDefault") - x.getIntValue("isDefault"));
        return out;
    }

    private static JSONObject own(Store store, JSONObject u, String id) {
        for (JSONObject a : addressesOf(store, u)) {
            if (id.equals(a.getString("id"))) {
                return a;
            }
        }
        throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "收货地址不存在");
    }

    private static void setDefault(Store store, JSONObject u, JSONObject chosen) {
        for (JSONObject a : addressesOf(store, u)) {
            a.put("isDefault", a == chosen ? 1 : 0);
        }
    }

    /** Checks and sets the address fields the call sends. */
    private static void fill(JSONObject a, StubServer.Call call) {
        String name = call.required("receiveName").trim();
        String mobile = call.required("receiveMobile").trim();
        String city = call.required("receiveCity").trim();
        String detail = call.required("receiveAddress").trim();
        if (name.isEmpty() || name.length() > 15) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "收货人姓名需为1-15个字符");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请输入正确的手机号码");
        }
        if (city.isEmpty()) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请选择所在地区");
        }
        if (detail.length() < 2 || detail.length() > 100) {
            throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "详细地址需为2-100个字符");
        }
        a.put("receiveName", name);
        a.put("receiveMobile", mobile);
        a.put("receiveCity", city);
        a.put("receiveAddress", detail);
    }
}
