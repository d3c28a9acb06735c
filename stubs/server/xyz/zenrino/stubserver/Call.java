/*
 * Stand-in for the app's backend: one request as a handler sees it (JSON body or multipart parts,
 * the caller's account) with helpers to read fields and to page lists.
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Call {
    final StubServer server;
    final String path;
    final Headers headers;
    final JsonObject body;
    final Map<String, Part> parts;
    /** The caller's account; never null on routes that need a login. */
    Store.User user;

    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    Call(StubServer server, String path, Headers headers, String contentType, byte[] raw) {
        this.server = server;
        this.path = path;
        this.headers = headers;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            this.parts = Multipart.parse(contentType, raw);
            this.body = new JsonObject();
        } else {
            this.parts = Collections.emptyMap();
            this.body = StubServer.parseJson(raw);
        }
    }

    String token() {
        String t = headers.getFirst(StubServer.TOKEN_HEADER);
        return t == null || t.isEmpty() ? null : t;
    }

    Store store() {
        return server.store;
    }

    // ---- reading fields: the first of the given keys that is present and not null ----

    JsonElement el(String... keys) {
        for (String k : keys) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    boolean has(String... keys) {
        return el(keys) != null;
    }

    String str(String... keys) {
        JsonElement e = el(keys);
        if (e == null) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    /** Text of a field, trimmed; null when absent or blank. */
    String text(String... keys) {
        String s = str(keys);
        if (s == null) return null;
        s = s.trim();
        return s.isEmpty() ? null : s;
    }

    Integer integer(String... keys) {
        String s = text(keys);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int integer(int def, String... keys) {
        Integer i = integer(keys);
        return i == null ? def : i;
    }

    Double number(String... keys) {
        String s = text(keys);
        if (s == null) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A required field: refuses the call with "{label}不能为空" when it is missing or blank. */
    String need(String label, String... keys) throws ApiException {
        String s = text(keys);
        if (s == null) throw ApiException.fail(label + "不能为空");
        return s;
    }

    int needInt(String label, String... keys) throws ApiException {
        Integer i = integer(keys);
        if (i == null) throw ApiException.fail(label + "不能为空");
        return i;
    }

    /** A list field as strings (a JSON array, or one value); empty when absent. */
    List<String> strings(String... keys) {
        List<String> out = new ArrayList<>();
        JsonElement e = el(keys);
        if (e == null) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x != null && !x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
        } else if (e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }

    JsonArray array(String... keys) {
        JsonElement e = el(keys);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject object(String... keys) {
        JsonElement e = el(keys);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    int pageNo() {
        return Math.max(1, integer(1, "pageNo"));
    }

    int pageSize() {
        int s = integer(10, "pageSize");
        return s <= 0 ? 10 : s;
    }

    /** One page of the list as ListBean {total, records}; total counts the whole list. */
    <T> JsonObject page(List<T> all, Function<T, JsonElement> view) {
        return page(all, pageNo(), pageSize(), view);
    }

    static <T> JsonObject page(List<T> all, int pageNo, int pageSize, Function<T, JsonElement> view) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        JsonArray records = new JsonArray();
        long from = (long) (pageNo - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            records.add(view.apply(all.get((int) i)));
        }
        o.add("records", records);
        return o;
    }

    /** Fields of a multipart request, by name. */
    Map<String, Part> parts() {
        return parts == null ? new HashMap<>() : parts;
    }
}
