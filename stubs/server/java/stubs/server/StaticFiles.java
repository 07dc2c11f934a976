// Backend stand-in for the app's unavailable server: the files it makes and serves itself.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Makes the images (/img/NAME.png: a plain coloured PNG, NAME ending in "-WxH" sets the size,
 * default 96x96; "_on" names are drawn in the selected red), the update package
 * (/files/xmaili.apk: a zip carrying the version and a payload) and the small web pages
 * (/h5/NAME.html from data.json "pages").
 */
final class StaticFiles {

    private static final Pattern SIZE = Pattern.compile("-(\\d{1,4})x(\\d{1,4})$");
    private static final int[] COLOURS = {
        0xF5A623, 0x7ED321, 0x4A90E2, 0x9013FE, 0x50E3C2, 0xF8E71C, 0xBD10E0, 0x8B572A, 0xFF7F50, 0x2EC4B6,
    };
    private static final int SELECTED = 0xFF4A4A;

    private StaticFiles() {
    }

    static byte[] png(String name) throws IOException {
        int width = 96;
        int height = 96;
        Matcher size = SIZE.matcher(name);
        if (size.find()) {
            width = Math.max(1, Math.min(1024, Integer.parseInt(size.group(1))));
            height = Math.max(1, Math.min(1024, Integer.parseInt(size.group(2))));
        }
        int fill = name.contains("_on") ? SELECTED : COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        int edge = darker(fill);
        int border = Math.max(1, Math.min(width, height) / 16);

        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < width; x++) {
                boolean onEdge = x < border || y < border || x >= width - border || y >= height - border;
                int rgb = onEdge ? edge : fill;
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(Deflater.BEST_COMPRESSION))) {
            raw.writeTo(z);
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static int darker(int rgb) {
        int r = (rgb >> 16 & 0xff) * 3 / 4;
        int g = (rgb >> 8 & 0xff) * 3 / 4;
        int b = (rgb & 0xff) * 3 / 4;
        return r << 16 | g << 8 | b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xff);
        out.write(value >>> 8 & 0xff);
        out.write(value & 0xff);
    }

    /** The update package for data.json "update": the same bytes for the same version. */
    static byte[] apk(JSONObject update) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.properties"));
            zip.write(("versionCode=" + update.getIntValue("versionCode") + "\nversionName="
                    + update.getString("versionName") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] payload = new byte[Math.max(1, update.getIntValue("apkPayloadKb")) * 1024];
            new Random(update.getIntValue("versionCode")).nextBytes(payload);
            zip.putNextEntry(new ZipEntry("assets/payload.bin"));
            zip.write(payload);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** The page for data.json "pages" NAME, or null when there is none. */
    static byte[] page(JSONObject pages, String name) {
        JSONObject page = pages.getJSONObject(name);
        if (page == null) {
            return null;
        }
        String title = escape(page.getString("title"));
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head>\n<body><h1>" + title + "</h1><p>"
                + escape(page.getString("text")) + "</p></body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
