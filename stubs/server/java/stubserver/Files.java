/*
 * Stand-in API server: files. GET /files/<name> answers an uploaded file, or for any other
 * name a plain placeholder PNG (one solid colour picked from the name). UPFILEIMG and
 * UPSHOPIMG take a multipart "file" and answer {src}. Paths "/files/..." in replies, also those
 * quoted inside HTML, are made absolute for the app.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Files {
    static final String PREFIX = "/files/";

    private Files() {
    }

    static void register(StubServer server) {
        server.route("/index/user/upfileimg", Files::upload);
        server.route("/index/user/upshopimg", Files::upload);
    }

    private static Object upload(Call call) {
        call.requireUser();
        Object[] file = call.files.get("file");
        if (file == null) {
            throw Reply.refuse("请选择文件");
        }
        String name = "upload-" + (call.store.uploads.size() + 1) + "-" + ((String) file[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        call.store.uploads.put(name, (byte[]) file[1]);
        call.message = "上传成功";
        JSONObject data = new JSONObject(true);
        data.put("src", PREFIX + name);
        return data;
    }

    static void serve(StubServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
        byte[] upload;
        synchronized (server.store) {
            upload = server.store.uploads.get(name);
        }
        if (upload != null) {
            StubServer.send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", upload);
        } else {
            StubServer.send(exchange, 200, "image/png", placeholder(name, 120, 120));
        }
        exchange.close();
    }

    /** Turns every "/files/..." string inside value into an absolute URL on host. */
    static Object absolute(Object value, String host) {
        if (value instanceof String && ((String) value).startsWith(PREFIX)) {
            return "http://" + host + value;
        }
        if (value instanceof String) {
            return ((String) value).replace("\"" + PREFIX, "\"http://" + host + PREFIX);
        }
        if (value instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
                entry.setValue(absolute(entry.getValue(), host));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), host));
            }
        }
        return value;
    }

    /** A width x height PNG of one colour taken from the name's hash. */
    static byte[] placeholder(String name, int width, int height) throws IOException {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
