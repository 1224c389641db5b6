package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in's content service (seed: content.json): the find page's content list, the start-screen
 * advert, the notice shown once the app opens, the video-play signature (a token signed with this server's
 * playback key for a video an album shows; no video-on-demand service stands behind it to serve the file),
 * and the collection holders' chat groups (a user's group-chat standing, group broadcasts).
 */
final class ContentEndpoints {

    static final int CODE_NOT_GROUP_OWNER = 403;

    private ContentEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "/nft-web/nft/contentList", call -> {
            JSONObject r = new JSONObject(true);
            JSONArray content = new JSONArray();
            synchronized (store) {
                for (Object o : doc(store).getJSONArray("content")) {
                    JSONObject c = (JSONObject) ((JSONObject) o).clone();
                    // the pages live on the H5 host, which is this server
                    if (c.getString("url").startsWith("/")) {
                        c.put("url", s.baseUrl() + c.getString("url"));
                    }
                    content.add(c);
                }
                r.put("content", content);
                r.put("notices", doc(store).getJSONArray("notices"));
            }
            return r;
        });
        // the start-screen advert running now, or null
        s.route("POST", "/nft-web/nft/openScreen/getAdvertise", call -> {
            synchronized (store) {
                return running(doc(store).getJSONArray("adverts"));
            }
        });
        // the notice shown over the main page: the one running now, or null (the app remembers what it showed)
        s.route("GET", "/nft-web/nft/app/getAppOpenNotice", call -> {
            synchronized (store) {
                JSONObject n = running(doc(store).getJSONArray("openNotices"));
                if (n == null) {
                    return null;
                }
                JSONObject r = (JSONObject) n.clone();
                r.remove("startTime");
                r.remove("endTime");
                r.put("noticeUrl", s.baseUrl() + n.getString("noticeUrl"));
                return r;
            }
        });
        // a play signature (a JWT, HMAC-SHA256 with a key made when the server starts) for a video the album
        // shows, good for an hour
        byte[] playKey = new byte[32];
        new SecureRandom().nextBytes(playKey);
        s.route("POST", "/nft-web/nft/demand/signatureV2", call -> {
            String videoId = call.required("videoId");
            boolean shown = false;
            synchronized (store) {
                for (Object m : Catalog.requireAlbum(store, call.required("albumId")).getJSONArray("gUrls")) {
                    shown |= videoId.equals(((JSONObject) m).getString("id")) && "video/mp4".equals(((JSONObject) m).getString("type"));
                }
            }
            if (!shown) {
                throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "视频不存在");
            }
            long now = System.currentTimeMillis() / 1000;
            JSONObject claims = new JSONObject(true);
            claims.put("appId", call.intParam("appId", 0));
            claims.put("fileId", videoId);
            claims.put("currentTimeStamp", now);
            claims.put("expireTimeStamp", now + 3600);
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + b64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(playKey, "HmacSHA256"));
            JSONObject r = new JSONObject(true);
            r.put("sign", signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))));
            r.put("trialMode", false);
            return r;
        });
        // the session user's standing in holders' groups: chat-room mode, real name, muted
        s.route("POST", "/nft-web/nft/im/group/getUserGroupChatInfo", call -> {
            JSONObject u = call.requireUser();
            synchronized (store) {
                JSONObject im = doc(store).getJSONObject("im");
                JSONObject r = new JSONObject(true);
                r.put("isChatRoomType", im.getBooleanValue("chatRoomType"));
                r.put("isReal", u.getIntValue("realNameStatus") == UserEndpoints.REAL_NAME_CERTIFIED);
                r.put("isBan", im.getJSONArray("bannedUserIds").contains(u.getString("userId")));
                return r;
            }
        });
        // a broadcast to a group, by its owner: kept as the group's current broadcast
        s.route("POST", "/nft-web/nft/im/group/sendBroadcast", call -> {
            JSONObject u = call.requireUser();
            String groupId = call.required("groupId");
            String content = call.required("content").trim();
            if (content.isEmpty() || content.length() > 500) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "广播内容需为1-500个字符");
            }
            synchronized (store) {
                JSONObject g = group(store, groupId);
                if (g == null) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "群聊不存在");
                }
                if (!u.getString("userId").equals(g.getString("ownerId"))) {
                    throw new StubServer.ApiFailure(CODE_NOT_GROUP_OWNER, "只有群主可以发送广播");
                }
                g.put("broadcast", content);
                g.put("broadcastTime", System.currentTimeMillis());
                return null;
            }
        });
    }

    static JSONObject doc(Store store) {
        return store.doc("content");
    }

    /** The holders' chat group of the album, or null. */
    static JSONObject groupOfAlbum(Store store, Object albumId) {
        for (Object o : doc(store).getJSONObject("im").getJSONArray("groups")) {
            if (String.valueOf(albumId).equals(((JSONObject) o).getString("albumId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject group(Store store, String groupId) {
        for (Object o : doc(store).getJSONObject("im").getJSONArray("groups")) {
            if (groupId.equals(((JSONObject) o).getString("groupId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The first record whose [startTime, endTime] holds now, or null. */
    private static JSONObject running(JSONArray records) {
        long now = System.currentTimeMillis();
        for (Object o : records) {
            JSONObject r = (JSONObject) o;
            if (r.getLongValue("startTime") <= now && now <= r.getLongValue("endTime")) {
                return r;
            }
        }
        return null;
    }
}
