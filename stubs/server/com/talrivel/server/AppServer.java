/*
 * Stand-in for the app's server: a small HTTP server on this machine that answers the addresses of
 * com.talrivel.utils.Address from the data in stubs/server/seed/*.json (arrays of the same name in
 * several files are joined), kept in memory so that a change is seen by later calls. Replies have the
 * app's shape: {success, message, entity}. Each area's answers are in its own *Routes class.
 */
package com.talrivel.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talrivel.utils.Address;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class AppServer {

    private static AppServer running;

    private final HttpServer server;
    private JsonObject db;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final Map<String, Map<String, String>> faults = new ConcurrentHashMap<>();

    /**
     * Starts the one server of this process on a free port of this machine and points the app's
     * setting "handa.server" at it, unless the setting already names the address to listen on.
     */
    public static synchronized AppServer start() throws IOException {
        if (running == null) {
            String setting = System.getProperty("handa.server");
            int port = setting == null ? 0 : URI.create(setting).getPort();
            running = new AppServer(port);
        }
        return running;
    }

    private AppServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // set before Address is first read, so that its addresses name this server
        System.setProperty("handa.server", "http://127.0.0.1:" + server.getAddress().getPort());
        new AccountRoutes(this);
        new StoreRoutes(this);
        new DistributionRoutes(this);
        new CatalogRoutes(this);
        new CourseRoutes(this);
        new TeacherRoutes(this);
        new LiveRoutes(this);
        new DownloadRoutes(this);
        new CommunityRoutes(this);
        new ExamRoutes(this);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the seed data again, dropping every change made since. */
    public synchronized void reset() throws IOException {
        JsonObject data = new JsonObject();
        File[] files = new File(System.getProperty("handa.seed", "stubs/server/seed")).listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                if (data.has(entry.getKey()) && entry.getValue().isJsonArray()) {
                    data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                } else if (data.has(entry.getKey())) {
                    throw new IllegalStateException("seed key " + entry.getKey() + " given twice");
                } else {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        db = data;
        faults.clear();
    }

    /**
     * Answers the address of that name with a server error until the next reset, as a server that is down; given a
     * parameter's name and value, only the requests that carry them fail, such as one page of a list.
     */
    public void fault(String addressName, String... parameter) {
        faults.put(URI.create(address(addressName)).getPath(),
                parameter.length == 0 ? Collections.emptyMap() : Collections.singletonMap(parameter[0], parameter[1]));
    }

    /** The data; handlers run one at a time, so they may read and change it freely. */
    public JsonObject db() {
        return db;
    }

    /** Ties a handler to the path of the Address constant of that name. */
    public void route(String addressName, Function<Map<String, String>, JsonObject> handler) {
        routes.put(URI.create(address(addressName)).getPath(), handler);
    }

    /** Serves other requests (files, uploads) under the path of an address. */
    public void context(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public static String address(String addressName) {
        try {
            return (String) Address.class.getField(addressName).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Function<Map<String, String>, JsonObject> handler = routes.get(exchange.getRequestURI().getPath());
        byte[] body;
        int status = 200;
        Map<String, String> fault = faults.get(exchange.getRequestURI().getPath());
        if (handler == null || fault != null && params.entrySet().containsAll(fault.entrySet())) {
            status = handler == null ? 404 : 500;
            body = new byte[0];
        } else {
            JsonObject reply;
            synchronized (this) {
                reply = handler.apply(params);
            }
            body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static JsonObject ok(JsonElement entity) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "");
        reply.add("entity", entity);
        return reply;
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    /** The record of the array with that id, or null. */
    public JsonObject find(String array, String id) {
        if (id == null || !db.has(array)) {
            return null;
        }
        for (JsonElement e : db.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the named fields of a record. */
    public static JsonObject pick(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) {
            to.add(name, from.get(name));
        }
        return to;
    }

    /** The records of the array (none when it is absent). */
    public List<JsonObject> all(String array) {
        List<JsonObject> list = new ArrayList<>();
        if (db.has(array)) {
            for (JsonElement e : db.getAsJsonArray(array)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The array of that name, made empty when absent. */
    public JsonArray array(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** One more than the highest id in the array. */
    public int nextId(String array) {
        int max = 0;
        for (JsonObject r : all(array)) {
            max = Math.max(max, number(r, "id"));
        }
        return max + 1;
    }

    /** The page "currentPage" (from 1) of pageSize items; past the end it is empty. */
    public static List<JsonObject> page(List<JsonObject> list, Map<String, String> params, int pageSize) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(params.get("currentPage")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(list.size(), (page - 1) * pageSize);
        return list.subList(from, Math.min(list.size(), from + pageSize));
    }

    public static JsonObject message(JsonObject reply, String message) {
        reply.addProperty("message", message);
        return reply;
    }

    /** The field as text, "" when absent or null. */
    public static String text(JsonObject record, String name) {
        return text(record, name, "");
    }

    public static String text(JsonObject record, String name, String otherwise) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    /** The field as a number, 0 when absent or null. */
    public static int number(JsonObject record, String name) {
        JsonElement value = record.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
