package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's home tab (seed: home.json, with the albums of albums.json): the header (banners, notices,
 * grid, tab flags), the first-release and blind-box lists, the issue plan, the selected activities, the
 * new-user gift and the find tab's content categories.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/nft/home/getHomeTopInfo", call -> {
            JSONObject home = store.doc("home");
            JSONObject top = new JSONObject(true);
            for (String k : new String[] {"banner", "notice", "tblRecommendBannerList", "homePelnoVelTabFlag",
                    "homeArtAdvanceTabFlag", "homeActivitiesTabFlag"}) {
                top.put(k, home.get(k));
            }
            top.put("classifice", new JSONArray());
            // the notices' and grid cells' pages live on the H5 host, this server; app links stay as they are
            top.put("notice", withBase(s, home.getJSONArray("notice"), "noticeUrl"));
            top.put("tblRecommendBannerList", withBase(s, home.getJSONArray("tblRecommendBannerList"), "url"));
            return top;
        });
        // first releases, newest sale first, paged by page number
        s.route("POST", "/nft-web/nft/home/getHomeArtList", call -> {
            synchronized (store) {
                return StubServer.page(cards(store, "first"), call);
            }
        });
        // blind boxes, paged by cursor: the rows after (onSaleTime, id) of the last row shown
        s.route("POST", "/nft-web/nft/home/getBlindArtList", call -> {
            synchronized (store) {
                List<JSONObject> all = cards(store, "blind");
                long fromId = Long.parseLong(call.param("fromId") == null ? "0" : call.param("fromId"));
                int from = 0;
                if (fromId != 0) {
                    from = all.size();
                    for (int i = 0; i < all.size(); i++) {
                        if (all.get(i).getLongValue("id") == fromId) {
                            from = i + 1;
                        }
                    }
                }
                int size = Math.max(1, call.intParam("size", 20));
                return new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            }
        });
        // albums whose sale has not begun, soonest first
        s.route("POST", "/nft-web/nft/home/getHomeIssuePlan", call -> {
            synchronized (store) {
                List<JSONObject> plan = new ArrayList<>();
                for (JSONObject a : Catalog.rows(store, "albums")) {
                    if (!Catalog.onSaleStarted(a)) {
                        plan.add(card(store, a));
                    }
                }
                plan.sort(Comparator.comparingLong(c -> c.getLongValue("onSaleTime")));
                return StubServer.page(plan, call);
            }
        });
        // each activity's page lives on the H5 host, this server, as the new-user entry's does
        s.route("POST", "/nft-web/nft/home/getHomeActivitiesList", call -> {
            List<JSONObject> rows = new ArrayList<>();
            synchronized (store) {
                for (Object o : store.doc("home").getJSONArray("activities")) {
                    JSONObject a = (JSONObject) ((JSONObject) o).clone();
                    a.put("jumpUrl", s.baseUrl() + a.getString("jumpUrl"));
                    rows.add(a);
                }
            }
            return StubServer.page(rows, call);
        });
        // the gift is offered until the user owns a first piece
        s.route("POST", "/nft-web/nft/home/getNewPeople", call -> {
            JSONObject user = call.user();
            boolean owns = false;
            synchronized (store) {
                for (JSONObject g : Catalog.rows(store, "goods")) {
                    owns |= user != null && user.getString("userId").equals(g.getString("ownerId"));
                }
            }
            JSONObject r = new JSONObject(true);
            r.putAll(store.doc("home").getJSONObject("newPeople"));
            // the app opens both as they come: the image on the image host, the page on the H5 host
            r.put("iconUrl", s.baseUrl() + r.getString("iconUrl"));
            r.put("jumpUrl", s.baseUrl() + r.getString("jumpUrl"));
            r.put("show", !owns);
            return r;
        });
    }

    /** Copies of the rows with this server's address before each relative link in the field. */
    private static JSONArray withBase(StubServer s, JSONArray rows, String field) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject r = (JSONObject) ((JSONObject) o).clone();
            if (r.getString(field).startsWith("/")) {
                r.put(field, s.baseUrl() + r.getString(field));
            }
            out.add(r);
        }
        return out;
    }

    /** The albums put on the home list, as cards, newest sale first. */
    private static List<JSONObject> cards(Store store, String list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : Catalog.rows(store, "albums")) {
            if (list.equals(a.getString("homeList"))) {
                out.add(card(store, a));
            }
        }
        out.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("onSaleTime")).reversed()
                .thenComparing(Comparator.comparingLong((JSONObject c) -> c.getLongValue("id")).reversed()));
        return out;
    }

    /** An album as the home list's ArtGoodsDetailData: onSale 1 sold out, 2 selling, 3 before the sale. */
    private static JSONObject card(Store store, JSONObject a) {
        String id = a.getString("albumId");
        JSONObject c = Catalog.creator(store, a);
        int stock = Catalog.stock(store, id);
        int sold = a.getIntValue("issueNum") - stock;
        JSONObject r = new JSONObject(true);
        r.put("id", Long.parseLong(id));
        r.put("albumId", Long.parseLong(id));
        r.put("albumType", a.getIntValue("albumType"));
        r.put("albumName", a.getString("albumName"));
        r.put("name", a.getString("albumName"));
        r.put("authorName", c.getString("authorName"));
        r.put("authorHeadImage", c.getString("authorHeadImage"));
        r.put("price", a.getString("price"));
        r.put("priceCny", a.getString("price"));
        r.put("onSale", !Catalog.onSaleStarted(a) ? 3 : stock == 0 ? 1 : 2);
        r.put("onSaleTime", a.getLongValue("onSaleTime"));
        r.put("time", a.getLongValue("onSaleTime"));
        r.put("thumbPic", a.getString("thumbPic"));
        r.put("coverPic", a.getString("coverPic"));
        r.put("sellLimit", a.getIntValue("sellLimit"));
        r.put("issueNum", a.getIntValue("issueNum"));
        r.put("sellNum", a.getIntValue("issueNum"));
        r.put("soldOutNum", sold);
        return r;
    }
}
