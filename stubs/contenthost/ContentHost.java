// Stands in for the content hosts the app names, which can't be reached here: the in-house ads feed
// (http://ads-host.example/base/ads.txt, with its icons) and the frame, sticker and wallpaper images
// (frames.example, collage-frames.example, hosting.photobucket.com). A small local HTTP server: /base/ads.txt
// answers a plain ads feed, every other path a generated placeholder PNG. start() points the app at it by the
// system property "contenthost.url" (read by app.settings.StoragePaths.hostUrl); stop() points it back.
package contenthost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ContentHost {
    public static final String URL_PROPERTY = "contenthost.url";

    /** The feed: the fields AdsLoader.parseAds reads, for a few sample apps (one disabled, one the focus ad). */
    public static final String FEED = "{\"appsads\":["
            + ad(1, true, 2, "Sample Collage", "com.example.samplecollage")
            + "," + ad(2, true, 1, "Sample Stickers", "com.example.samplestickers")
            + "," + ad(3, true, 1, "Sample Editor", "com.example.sampleeditorfocus")
            + "," + ad(4, true, 3, "Sample Local", "com.example.samplelocal")
            + "," + ad(5, false, 1, "Sample Unlisted", "com.example.sampleunlisted")
            + "]}";

    private static HttpServer server;

    private ContentHost() {
    }

    /** Starts the server on a free local port (once) and points the app at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ContentHost::answer);
            server.start();
        }
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        System.clearProperty(URL_PROPERTY);
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized int port() {
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals("/base/ads.txt")) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            body = FEED.getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            body = placeholderPng(256, 0xff000000 | path.hashCode() & 0x7f7f7f | 0x404040, path.endsWith(".jpg"));
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String ad(int id, boolean enable, int priority, String name, String packageName) {
        return "{\"id\":" + id + ",\"isShortcut\":false,\"isIconInApp\":false,\"enable\":" + enable
                + ",\"priority\":" + priority + ",\"icon\":\"icons/" + packageName + ".png\",\"packageName\":\""
                + packageName + "\",\"packageId\":\"" + packageName + "\",\"youpopup\":\"\",\"youresuilt\":\"\""
                + ",\"name1\":\"" + name + "\",\"mes1\":\"" + name + " from the local feed\",\"banner1\":\"\",\"banner2\":\"\"}";
    }

    /**
     * A square PNG: an opaque border of the colour around a see-through tint of it, so a frame shows the photo;
     * for a JPEG's path (a wallpaper, a thumbnail) opaque throughout, as a JPEG is.
     */
    static byte[] placeholderPng(int size, int argb, boolean opaque) throws IOException {
        int border = size / 8;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                boolean edge = x < border || y < border || x >= size - border || y >= size - border;
                raw.write(argb >> 16 & 0xff);
                raw.write(argb >> 8 & 0xff);
                raw.write(argb & 0xff);
                raw.write(edge || opaque ? 0xff : 0x40);
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream zip = new DeflaterOutputStream(deflated)) {
            raw.writeTo(zip);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // IHDR: width, height, 8 bits per channel, colour type 6 (RGBA), default compression, filter, no interlace
        chunk(png, "IHDR", new byte[]{0, 0, (byte) (size >> 8), (byte) size, 0, 0, (byte) (size >> 8), (byte) size,
                8, 6, 0, 0, 0});
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xff);
        out.write(value >>> 8 & 0xff);
        out.write(value & 0xff);
    }
}
