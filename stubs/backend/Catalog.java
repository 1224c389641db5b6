package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's catalogue (seed: albums.json): albums, their goods (editions) with owners and resale
 * listings, brands, creators, categories and the users' followed albums. Callers hold the store's lock.
 */
final class Catalog {

    private Catalog() {
    }

    static JSONObject doc(Store store) {
        return store.doc("albums");
    }

    static List<JSONObject> rows(Store store, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : doc(store).getJSONArray(table)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    static JSONObject row(Store store, String table, String field, Object value) {
        for (JSONObject r : rows(store, table)) {
            if (value != null && String.valueOf(value).equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    static JSONObject album(Store store, Object albumId) {
        return row(store, "albums", "albumId", albumId);
    }

    /** The album, or the not-found failure. */
    static JSONObject requireAlbum(Store store, Object albumId) {
        JSONObject a = album(store, albumId);
        if (a == null) {
            throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "藏品不存在");
        }
        return a;
    }

    static JSONObject goods(Store store, Object gId) {
        return row(store, "goods", "gId", gId);
    }

    static List<JSONObject> goodsOf(Store store, Object albumId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : rows(store, "goods")) {
            if (String.valueOf(albumId).equals(g.getString("albumId"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** Goods not yet sold in the primary issue. */
    static int stock(Store store, Object albumId) {
        int n = 0;
        for (JSONObject g : goodsOf(store, albumId)) {
            if (g.get("ownerId") == null) {
                n++;
            }
        }
        return n;
    }

    /** Goods listed for resale by their owners. */
    static List<JSONObject> listed(Store store, Object albumId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goodsOf(store, albumId)) {
            if (g.get("ownerId") != null && g.getIntValue("onSale") == 1) {
                out.add(g);
            }
        }
        return out;
    }

    /** The lowest resale price of the album, or null when nothing is listed. */
    static String minResellPrice(Store store, Object albumId) {
        String min = null;
        for (JSONObject g : listed(store, albumId)) {
            if (min == null || g.getBigDecimal("resellPrice").compareTo(new java.math.BigDecimal(min)) < 0) {
                min = g.getString("resellPrice");
            }
        }
        return min;
    }

    static boolean onSaleStarted(JSONObject album) {
        return album.getLongValue("onSaleTime") <= System.currentTimeMillis();
    }

    static JSONObject creator(Store store, JSONObject album) {
        JSONObject c = row(store, "creators", "authorId", album.getString("authorId"));
        return c == null ? new JSONObject() : c;
    }

    static JSONObject brand(Store store, JSONObject album) {
        JSONObject b = row(store, "brands", "brandId", album.getString("brandId"));
        return b == null ? new JSONObject() : b;
    }

    static boolean isFocused(Store store, JSONObject user, Object albumId) {
        if (user == null) {
            return false;
        }
        for (JSONObject f : rows(store, "focus")) {
            if (user.getString("userId").equals(f.getString("userId")) && String.valueOf(albumId).equals(f.getString("albumId"))) {
                return true;
            }
        }
        return false;
    }

    /** Follows or unfollows the album for the user; returns whether it is now followed. */
    static boolean setFocus(Store store, JSONObject user, Object albumId, boolean focus) {
        JSONArray all = doc(store).getJSONArray("focus");
        all.removeIf(o -> user.getString("userId").equals(((JSONObject) o).getString("userId"))
                && String.valueOf(albumId).equals(((JSONObject) o).getString("albumId")));
        if (focus) {
            JSONObject f = new JSONObject(true);
            f.put("userId", user.getString("userId"));
            f.put("albumId", String.valueOf(albumId));
            all.add(f);
        }
        return focus;
    }

    static String categoryNames(Store store, JSONObject album) {
        return String.join(",", categoryNameList(store, album));
    }

    static List<String> categoryNameList(Store store, JSONObject album) {
        List<String> names = new ArrayList<>();
        for (Object id : album.getJSONArray("classifyIds")) {
            JSONObject c = row(store, "categories", "id", id);
            if (c != null) {
                names.add(c.getString("classifyName"));
            }
        }
        return names;
    }

    /** The album as a market list row (ResellAlbumInfoBean and the search result rows). */
    static JSONObject marketRow(Store store, JSONObject a, JSONObject user) {
        JSONObject r = new JSONObject(true);
        String id = a.getString("albumId");
        JSONObject c = creator(store, a);
        r.put("albumId", Long.parseLong(id));
        r.put("albumName", a.getString("albumName"));
        r.put("albumType", a.getIntValue("albumType"));
        r.put("nftType", a.getIntValue("goodsType"));
        r.put("authorId", c.getIntValue("authorId"));
        r.put("authorName", c.getString("authorName"));
        r.put("authorHeadImage", c.getString("authorHeadImage"));
        r.put("isBurn", a.getIntValue("isBurn"));
        r.put("isFocus", isFocused(store, user, id) ? 1 : 0);
        r.put("issueNum", a.getIntValue("issueNum"));
        r.put("onSellNum", listed(store, id).size());
        r.put("price", minResellPrice(store, id));
        r.put("priceCny", minResellPrice(store, id));
        r.put("sellNum", listed(store, id).size());
        r.put("onSaleTime", a.getLongValue("onSaleTime"));
        r.put("rarity", a.getString("rarity"));
        r.put("soldNum", a.getIntValue("issueNum") - stock(store, id));
        r.put("star", a.getIntValue("star"));
        r.put("thumbPic", a.getString("thumbPic"));
        r.put("empowerIcons", new JSONArray());
        return r;
    }
}
