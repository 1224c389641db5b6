package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's state: tables of JSON records loaded from backend/seed/NAME.json on first use
 * (an object or an array), the SMS codes sent and the login sessions. All access is synchronized on the store.
 */
public final class Store {

    private final Map<String, Object> tables = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(100000);

    /** A seed table, as an array of records: backend/seed/NAME.json. */
    public synchronized JSONArray table(String name) {
        return (JSONArray) load(name);
    }

    /** A seed document, as one object: backend/seed/NAME.json. */
    public synchronized JSONObject doc(String name) {
        return (JSONObject) load(name);
    }

    private Object load(String name) {
        Object t = tables.get(name);
        if (t == null) {
            String res = "backend/seed/" + name + ".json";
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream(res)) {
                if (in == null) {
                    throw new IllegalStateException("no seed file " + res);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                t = JSON.parse(out.toString(StandardCharsets.UTF_8.name()), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(res, e);
            }
            tables.put(name, t);
        }
        return t;
    }

    /** The first record of a table whose field equals the value (compared as text), or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    /** A new numeric id, unique in this server's life. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Six random digits, as an SMS gateway would send. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last sent to the phone; a code works once. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    /** A new session token for the user. */
    public synchronized String newSession(String userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        sessions.put(sb.toString(), userId);
        return sb.toString();
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    public synchronized JSONObject userOfToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "userId", id);
    }
}
