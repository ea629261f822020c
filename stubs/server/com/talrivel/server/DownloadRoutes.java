/*
 * Part of the server stand-in (see AppServer): downloads and offline play. Lists a course's lessons
 * for the download screen and serves each lesson's file under /files/download/<name>: the bytes are
 * made here, a text-like stand-in for the media of the lesson's "fileSize" length, sent in pieces
 * as a network would.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class DownloadRoutes {

    static final String FILES = "/files/download/";
    private static final int PIECE = 32 * 1024;
    private static final long PIECE_DELAY_MS = 25;

    private final AppServer server;

    DownloadRoutes(AppServer server) {
        this.server = server;
        server.route("DOWNLOAD_KPOINT_LIST", this::kpointList);
        server.context(FILES, this::file);
    }

    /** The lessons of the listed course (listId, else courseId), with addresses on this server. */
    private JsonObject kpointList(Map<String, String> params) {
        JsonObject course = server.find("courses", params.get("listId"));
        if (course == null || !course.has("kpoints")) {
            course = server.find("courses", params.get("courseId"));
        }
        if (course == null) {
            return AppServer.fail("课程不存在");
        }
        if (course.has("isPay") && course.get("isPay").getAsInt() == 1 && !bought(params.get("userId"), course)) {
            return AppServer.fail("您还没有下载权限");
        }
        JsonObject group = AppServer.pick(course, "id", "name", "mobileLogo");
        JsonArray kpoints = new JsonArray();
        if (course.has("kpoints")) {
            for (JsonElement e : course.getAsJsonArray("kpoints")) {
                JsonObject kpoint = AppServer.pick(e.getAsJsonObject(), "id", "name", "fileType");
                String url = e.getAsJsonObject().has("videoUrl") ? e.getAsJsonObject().get("videoUrl").getAsString() : "";
                kpoint.addProperty("videoUrl", url.startsWith("/") ? AppServer.address("HOST") + url : url);
                kpoints.add(kpoint);
            }
        }
        group.add("kpoints", kpoints);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return AppServer.ok(groups);
    }

    private boolean bought(String userId, JsonObject course) {
        if (userId == null || !server.db().has("orders")) {
            return false;
        }
        for (JsonElement e : server.db().getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.has("userId") && order.get("userId").getAsString().equals(userId)
                    && order.has("courseId") && order.get("courseId").getAsString().equals(course.get("id").getAsString())
                    && order.has("status") && "SUCCESS".equals(order.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The lesson whose videoUrl is this path, or null. */
    private JsonObject kpoint(String path) {
        synchronized (server) {
            if (!server.db().has("courses")) {
                return null;
            }
            for (JsonElement c : server.db().getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject();
                if (!course.has("kpoints")) {
                    continue;
                }
                for (JsonElement k : course.getAsJsonArray("kpoints")) {
                    JsonObject kpoint = k.getAsJsonObject();
                    if (kpoint.has("videoUrl") && path.equals(kpoint.get("videoUrl").getAsString())) {
                        return kpoint;
                    }
                }
            }
            return null;
        }
    }

    /** Sent from a thread of its own, so that the server answers other requests meanwhile. */
    private void file(HttpExchange exchange) {
        new Thread(() -> {
            try {
                send(exchange);
            } catch (IOException e) {
                exchange.close();
            }
        }, "lesson file").start();
    }

    private void send(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject kpoint = kpoint(path);
        if (kpoint == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int size = kpoint.has("fileSize") ? kpoint.get("fileSize").getAsInt() : 256 * 1024;
        byte[] line = (kpoint.get("fileType").getAsString() + " " + kpoint.get("id").getAsString() + " "
                + kpoint.get("name").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = line[i % line.length];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, size);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int off = 0; off < size; off += PIECE) {
                out.write(body, off, Math.min(PIECE, size - off));
                out.flush();
                Thread.sleep(PIECE_DELAY_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
