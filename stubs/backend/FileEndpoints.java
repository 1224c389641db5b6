package backend;

import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stand-in's file host: a multipart upload keeps each file in memory and answers the paths it is
 * served back under; the images the seed data names (avatars, icons, art, ...) are plain placeholder PNGs,
 * one solid colour each, drawn here from the path.
 */
final class FileEndpoints {

    /** Each server's uploads, by path. */
    private static final Map<Store, Map<String, StubServer.Raw>> UPLOADS = new WeakHashMap<>();

    private FileEndpoints() {
    }

    public static void register(StubServer s) {
        Store store = s.store();
        s.route("POST", "/file/upload", call -> {
            call.requireUser();
            String type = call.headers.getOrDefault("CONTENT-TYPE", "");
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!type.startsWith("multipart/form-data") || !b.find()) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "请以 multipart/form-data 上传文件");
            }
            JSONArray urls = new JSONArray();
            for (Part p : parts(call.rawBody, b.group(1))) {
                if (p.fileName == null) {
                    continue;
                }
                if (p.bytes.length == 0) {
                    throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "文件为空");
                }
                String path = "/upload/" + store.nextId() + "/" + p.fileName.replaceAll("[^\\w.-]", "_");
                synchronized (UPLOADS) {
                    UPLOADS.computeIfAbsent(store, k -> new HashMap<>()).put(path, new StubServer.Raw(p.contentType, p.bytes));
                }
                urls.add(path);
            }
            if (urls.isEmpty()) {
                throw new StubServer.ApiFailure(StubServer.CODE_BAD_REQUEST, "没有上传文件");
            }
            return urls;
        });
        s.route("GET", "/upload/{id}/{name}", call -> {
            synchronized (UPLOADS) {
                StubServer.Raw f = UPLOADS.getOrDefault(store, new HashMap<>()).get(call.path);
                if (f == null) {
                    throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "文件不存在");
                }
                return f;
            }
        });
        // an image the data names on the image host, when no other route serves the path
        StubServer.Handler image = call -> {
            if (!call.path.matches(".*\\.(png|jpe?g|gif|webp)")) {
                throw new StubServer.ApiFailure(StubServer.CODE_NOT_FOUND, "no such path: GET " + call.path);
            }
            return new StubServer.Raw("image/png", placeholderPng(call.path));
        };
        s.route("GET", "/{dir}/{name}", image);
        // a rarity's star badge: star/TYPE/STARS.png
        s.route("GET", "/star/{type}/{name}", image);
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType = "application/octet-stream";
        byte[] bytes;
    }

    static java.util.List<Part> parts(byte[] body, String boundary) {
        java.util.List<Part> out = new java.util.ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            p.name = n.find() ? n.group(1) : null;
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            p.fileName = f.find() ? f.group(1) : null;
            Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (t.find()) {
                p.contentType = t.group(1);
            }
            int from = headEnd + 4;
            int to = next - 2; // the CRLF before the delimiter
            p.bytes = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
            out.add(p);
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A 64x64 PNG in one solid colour picked from the path, so different images look different. */
    static byte[] placeholderPng(String path) {
        int size = 64;
        int h = path.hashCode();
        byte r = (byte) (80 + (h & 0x7f));
        byte g = (byte) (80 + ((h >> 8) & 0x7f));
        byte bl = (byte) (80 + ((h >> 16) & 0x7f));
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = r;
                raw[row + 2 + x * 3] = g;
                raw[row + 3 + x * 3] = bl;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
