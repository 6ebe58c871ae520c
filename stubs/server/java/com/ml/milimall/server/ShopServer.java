/*
 * A small replacement of the app's shop server, for tests and the start.
 * In memory, on the JDK's com.sun.net.httpserver plus gson, bound to 127.0.0.1. It dispatches on the
 * path after /api/web/index.php/v1/ and ignores the host; it takes POST form-urlencoded or
 * multipart/form-data (and query parameters) and answers {ret_code, msg, data} computed by Shop from
 * what the app sent and from its state, which starts from catalogue.json (classpath /catalogue.json,
 * else the file stubs/server/catalogue.json). It also serves /uploads/N.ext (uploaded files),
 * /img/*.png (generated placeholder images), /page/<id> (info pages as HTML) and the app_url that
 * site/app-version announces (placeholder bytes).
 * Payment is billing: a card payment is declined unless a test called
 * allowNextCardPayment(); a WeChat payment gets a placeholder QR image and the order stays unpaid.
 * No request goes to any payment provider.
 */
package com.ml.milimall.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {

    /** One file part of a multipart request. */
    static class Upload {
        final String filename, type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename; this.type = type; this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    });
    private final Shop shop = new Shop();
    private final Map<String, byte[]> images = new HashMap<>();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks ----

    /** The last verification code "sent" to this mobile number, or null. */
    public String smsCode(String mobile) {
        synchronized (shop) { return shop.lastSms.get(Shop.key(mobile)); }
    }

    /** Lets the next card payment go through if its card is the member's and not expired (or a pay_token was sent); all others are declined. */
    public void allowNextCardPayment() {
        synchronized (shop) { shop.cardPaymentsAllowed++; }
    }

    /** Moves the server's clock forward and runs the timed transitions (paid -> shipped, unpaid -> cancelled, review -> approved). */
    public void advanceClock(long seconds) {
        synchronized (shop) { shop.clockOffset += seconds; shop.tick(); }
    }

    /** Decides every after-sales request under review now: approved, or rejected (the only way to reject one). */
    public void reviewRefunds(boolean approve) {
        synchronized (shop) {
            for (Shop.Refund r : shop.refunds.values()) if ("doing".equals(r.state)) shop.decide(r, approve);
        }
    }

    /** Sets the version site/app-version reports (above the app's own, the update dialog shows). */
    public void setAppVersion(int versionCode, String versionName) {
        synchronized (shop) { shop.cat.app_version.version_code = versionCode; shop.cat.app_version.version_name = versionName; }
    }

    /** Runs the server until the process is killed: port from args[0], default 8080. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("ShopServer listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = Shop.readAll(ex.getRequestBody()), out;
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            if (path.startsWith("/uploads/")) {
                synchronized (shop) { out = shop.uploads.get(path); }
                send(ex, out == null ? 404 : 200, path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg", out);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.equals(shop.cat.app_version.app_url)) {
                send(ex, 200, "application/vnd.android.package-archive", "placeholder APK".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                String html = shop.pageHtml(path.substring(6), "en".equals(params.get("language")));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? null : html.getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/v1/")) {
                List<Upload> files = new ArrayList<>();
                Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (type.toLowerCase().startsWith("multipart/") && bm.find()) multipart(body, bm.group(1), params, files);
                else form(new String(body, StandardCharsets.UTF_8), params);
                String host = ex.getRequestHeaders().getFirst("Host");
                String json = shop.handle(path.substring(path.indexOf("/v1/") + 4).replaceAll("/+$", ""), params, files,
                        ex.getRequestHeaders().getFirst("token"), host == null ? baseUrl() : "http://" + host);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void form(String raw, Map<String, String> params) throws IOException {
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body (read as ISO-8859-1, one char per byte) into text parameters and files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, List<Upload> files) {
        Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\""),
                ctype = Pattern.compile("(?im)^content-type:\\s*(\\S+)");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int gap = part.indexOf("\r\n\r\n");
            if (gap < 0) continue;
            String head = part.substring(0, gap);
            byte[] content = part.substring(gap + 4, Math.max(gap + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher n = name.matcher(head), f = file.matcher(head), c = ctype.matcher(head);
            if (!n.find()) continue;
            if (f.find()) files.add(new Upload(f.group(1), c.find() ? c.group(1) : "", content));
            else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    // ---- placeholder images ----

    /** A PNG for any /img/ path: black and white blocks for names starting with "qr", else a framed colour tile. */
    private byte[] image(String path) throws IOException {
        synchronized (images) {
            if (images.containsKey(path)) return images.get(path);
            boolean qr = path.substring(path.lastIndexOf('/') + 1).startsWith("qr");
            int size = qr ? 232 : 160, h = path.hashCode(), color = 0x808080 | h & 0x7f7f7f;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    int v = qr ? ((x / 8 * 0x9E3779B1 ^ y / 8 * 0x85EBCA6B ^ h) * 0xC2B2AE35 >>> 31) * 0xffffff
                            : x < 8 || y < 8 || x >= size - 8 || y >= size - 8 ? color >> 1 & 0x7f7f7f : color;
                    raw.write(v >> 16); raw.write(v >> 8 & 0xff); raw.write(v & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            images.put(path, png.toByteArray());
            return png.toByteArray();
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
