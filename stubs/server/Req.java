// Backend stand-in (see BackendServer): one request, its parameters gathered from the query string and a form, JSON or
// multipart body.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Req {
    final BackendServer server;
    final String method;
    final String path;
    /** Query, form, multipart text and top-level JSON fields (JSON values other than strings as their JSON text). */
    final Map<String, String> params = new HashMap<>();
    /** The JSON body's object, or an empty one. */
    JsonObject json = new JsonObject();
    /** Uploaded files: part name to their URL on this server. */
    final Map<String, String> files = new java.util.LinkedHashMap<>();
    Store.User user;
    /** A message for the envelope's alertMsg (error-message in BaseBean answers). */
    String message;

    Req(BackendServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/", "");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text);
        } else if (text.startsWith("{")) {
            json = BackendServer.parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) params.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    private void form(String encoded) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = BackendServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            params.putIfAbsent(k, eq < 0 ? "" : BackendServer.decode(pair.substring(eq + 1)));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = next - 2; // the CRLF before the next delimiter
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                String key = name;
                for (int n = 2; files.containsKey(key); n++) key = name + "." + n; // several files under one name
                files.put(key, server.store.saveFile(data, server.baseUrl()));
            } else {
                params.putIfAbsent(name, new String(body, dataStart, Math.max(0, dataEnd - dataStart), StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The first non-empty value among the keys, or "". */
    String s(String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        return "";
    }

    int i(String key, int def) {
        return toInt(params.get(key), def);
    }

    double d(String key, double def) {
        try {
            return Double.parseDouble(params.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    long id(String... keys) {
        return toInt(s(keys), 0);
    }

    static int toInt(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The user whose data is asked for: the caller, or a customer of the caller (coach or doctor) named by one of the
     *  keys. */
    Store.User subject(String... keys) {
        int id = toInt(s(keys), 0);
        if (id == 0 || id == user.id) return user;
        Store.User other = server.store.user(id);
        if (other == null) throw new BackendServer.Fail("user-cannot-be-found");
        if (other.coachId != user.id && other.doctorId != user.id) throw new BackendServer.Fail("没有权限");
        return other;
    }
}
