// Part of the stand-in for the app's REST backend (which can't be had here): reads the fields of
// one POST body, application/x-www-form-urlencoded or multipart/form-data. A file part is stored
// under the server's upload folder and its field holds the URL that serves it back.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the whole body into memory, then splits a multipart body on its boundary bytes or decodes
 * a form body as UTF-8. A multipart body without a boundary gives no fields. A later field with
 * the same name overwrites an earlier one, and file parts with empty content or an empty file name
 * are dropped.
 */
final class PostFields {

    /** Stores an uploaded file and answers the URL that serves it. */
    interface FileSink {
        String store(String fieldName, String fileName, byte[] content) throws IOException;
    }

    private PostFields() {
    }

    static Map<String, String> parse(String contentType, InputStream in, FileSink sink) throws IOException {
        byte[] body = readAll(in);
        Map<String, String> fields = new LinkedHashMap<>();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            String boundary = param(contentType, "boundary");
            if (boundary != null) parseMultipart(body, boundary, fields, sink);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    static void parseForm(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, FileSink sink)
            throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineEnd(body, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int next = indexOf(body, delimiter, contentStart);
            if (next < 0) break;
            int contentEnd = next;
            // the CRLF before the next delimiter belongs to the delimiter
            if (contentEnd >= 2 && body[contentEnd - 2] == '\r' && body[contentEnd - 1] == '\n') contentEnd -= 2;
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            addPart(headers, content, fields, sink);
            pos = next;
        }
    }

    private static void addPart(String headers, byte[] content, Map<String, String> fields, FileSink sink)
            throws IOException {
        String disposition = null;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) disposition = line.substring(20).trim();
        }
        if (disposition == null) return;
        String name = param(disposition, "name");
        if (name == null) return;
        String fileName = param(disposition, "filename");
        if (fileName == null) {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        } else if (content.length > 0 && !fileName.isEmpty()) {
            fields.put(name, sink.store(name, fileName, content));
        }
    }

    /** The value of `key=value` or `key="value"` in a header such as Content-Type. */
    static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String value = p.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            return value;
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int at) {
        if (at < body.length && body[at] == '\r') at++;
        if (at < body.length && body[at] == '\n') at++;
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
