/*
 * Part of the server stand-in (see AppServer): live courses. A live course is a "courses" record with
 * sellType LIVE and its "sessions", each in a state (livePlayStatu 1 live, 2 not started, 3 ended with
 * a replay when isLookBack is 1). The course's status follows its sessions: 2 while one is live, else
 * 1 while one is still to come, else 3 (past). A user has a course when it is free or an "orders"
 * record of theirs for it is SUCCESS.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.text;

class LiveRoutes {

    private static final int PAGE_SIZE = 10;
    private static final String REPLAY_PATH = "/app/live/replay";

    private final AppServer server;

    LiveRoutes(AppServer server) {
        this.server = server;
        server.route("LIVE_LIST", this::liveList);
        server.route("LIVE_INFO", this::liveInfo);
        server.route("LIVE_USER", this::liveUser);
        server.context(REPLAY_PATH, exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            byte[] body;
            synchronized (server) {
                body = replayPage(query.get("courseId")).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The live courses of one status, a page at a time. */
    private JsonObject liveList(Map<String, String> params) {
        int status = number(params.get("status"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : liveCourses()) {
            if (status(course) == status) {
                found.add(course);
            }
        }
        JsonArray rows = new JsonArray();
        int page = Math.max(1, number(params.getOrDefault("page.currentPage", "1")));
        for (JsonObject course : page(found, page)) {
            JsonArray sessions = sessions(course);
            JsonObject row = new JsonObject();
            row.add("id", course.get("id"));
            row.add("name", course.get("name"));
            row.addProperty("courseImg", text(course, "mobileLogo"));
            row.addProperty("price", price(course));
            row.addProperty("studyNum", buyers(course));
            row.addProperty("endCount", count(sessions, 3));
            row.addProperty("totalCount", sessions.size());
            row.addProperty("startTime", sessions.size() == 0 ? "" : text(sessions.get(0).getAsJsonObject(), "towLiveBeginTime"));
            row.addProperty("endTime", sessions.size() == 0 ? "" : text(sessions.get(sessions.size() - 1).getAsJsonObject(), "towLiveEndTime"));
            rows.add(row);
        }
        JsonObject entity = new JsonObject();
        entity.add("liveList", rows);
        entity.add("page", pageOf(found.size(), page));
        return ok(entity);
    }

    /** One live course with its sessions; isOk when the user may watch it (free or bought). */
    private JsonObject liveInfo(Map<String, String> params) {
        JsonObject course = liveCourse(params.get("courseId"));
        if (course == null) {
            return fail("直播课程不存在");
        }
        JsonArray sessions = sessions(course);
        JsonArray living = new JsonArray();
        boolean replay = false;
        for (JsonElement e : sessions) {
            JsonObject session = e.getAsJsonObject();
            if (number(session, "livePlayStatu") == 1) {
                living.add(session);
            }
            replay |= number(session, "livePlayStatu") == 3 && number(session, "isLookBack") == 1;
        }
        JsonObject entity = new JsonObject();
        entity.add("id", course.get("id"));
        entity.add("name", course.get("name"));
        entity.addProperty("logo", text(course, "mobileLogo"));
        entity.addProperty("currentPrice", price(course));
        entity.addProperty("isOk", owns(number(params.get("userId")), course));
        entity.addProperty("context", text(course, "context"));
        entity.add("towList", sessions);
        entity.add("livingList", living);
        entity.addProperty("endCount", count(sessions, 3));
        entity.addProperty("lessionnum", sessions.size());
        if (sessions.size() > 0) {
            entity.add("courseBeginTime", sessions.get(0).getAsJsonObject().get("towLiveBeginTime"));
            entity.add("courseEndTime", sessions.get(sessions.size() - 1).getAsJsonObject().get("towLiveEndTime"));
        }
        if (replay) {
            entity.addProperty("live_url", System.getProperty("handa.server") + REPLAY_PATH + "?courseId=" + text(course, "id"));
        }
        if (course.has("kpoints")) {
            for (JsonElement e : course.getAsJsonArray("kpoints")) {
                JsonObject kpoint = e.getAsJsonObject();
                if (kpoint.has("free") && kpoint.get("free").getAsBoolean()) {
                    JsonObject free = new JsonObject();
                    free.add("name", kpoint.get("name"));
                    free.addProperty("live_url", text(kpoint, "videoUrl"));
                    entity.add("freeCourse", free);
                    break;
                }
            }
        }
        JsonArray teachers = new JsonArray();
        JsonObject teacher = server.find("teachers", text(course, "teacherId"));
        if (teacher != null) {
            JsonObject row = new JsonObject();
            row.add("id", teacher.get("id"));
            row.addProperty("name", text(teacher, "name"));
            row.addProperty("logo", teacher.has("picPath") ? text(teacher, "picPath") : text(teacher, "avatar"));
            row.addProperty("teacherType", teacher.has("teacherType") ? text(teacher, "teacherType") : "1");
            teachers.add(row);
        }
        entity.add("teacherList", teachers);
        return ok(entity);
    }

    /** The user's own live courses (bought or booked) of one status, with the session it is at. */
    private JsonObject liveUser(Map<String, String> params) {
        int userId = number(params.get("userId"));
        if (server.find("users", String.valueOf(userId)) == null) {
            return fail("请先登录");
        }
        int status = number(params.get("status"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : liveCourses()) {
            if (bought(userId, course) && status(course) == status) {
                found.add(course);
            }
        }
        int page = Math.max(1, number(params.getOrDefault("page.currentPage", "1")));
        JsonArray rows = new JsonArray();
        for (JsonObject course : page(found, page)) {
            JsonArray sessions = sessions(course);
            int at = sessions.size() - 1;
            for (int i = 0; i < sessions.size() && status != 3; i++) {
                if (number(sessions.get(i).getAsJsonObject(), "livePlayStatu") == (status == 2 ? 1 : 2)) {
                    at = i;
                    break;
                }
            }
            JsonObject session = at < 0 ? new JsonObject() : sessions.get(at).getAsJsonObject();
            JsonObject teacher = server.find("teachers", text(course, "teacherId"));
            JsonObject row = new JsonObject();
            row.add("id", course.get("id"));
            row.add("name", course.get("name"));
            row.addProperty("mobileLogo", text(course, "mobileLogo"));
            row.addProperty("startTime", text(session, "towLiveBeginTime"));
            row.addProperty("oneLiveName", at < 0 ? "" : "第" + (at + 1) + "节");
            row.addProperty("liveName", text(session, "towLiveName"));
            row.addProperty("teacherName", teacher == null ? "" : text(teacher, "name"));
            rows.add(row);
        }
        JsonObject entity = new JsonObject();
        entity.add("myLive", rows);
        entity.add("page", pageOf(found.size(), page));
        return ok(entity);
    }

    /** The replay page of a course: its ended sessions that have a replay. */
    private String replayPage(String courseId) {
        JsonObject course = liveCourse(courseId);
        if (course == null) {
            return "<html><body><p>没有这门直播课</p></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(escape(text(course, "name"))).append(" 回放</h3><ul>");
        for (JsonElement e : sessions(course)) {
            JsonObject session = e.getAsJsonObject();
            if (number(session, "livePlayStatu") == 3 && number(session, "isLookBack") == 1) {
                html.append("<li>").append(escape(text(session, "towLiveName"))).append("（")
                        .append(number(session, "minute")).append("分钟）</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private List<JsonObject> liveCourses() {
        List<JsonObject> live = new ArrayList<>();
        if (server.db().has("courses")) {
            for (JsonElement e : server.db().getAsJsonArray("courses")) {
                if ("LIVE".equals(text(e.getAsJsonObject(), "sellType"))) {
                    live.add(e.getAsJsonObject());
                }
            }
        }
        return live;
    }

    private JsonObject liveCourse(String id) {
        JsonObject course = server.find("courses", id);
        return course != null && "LIVE".equals(text(course, "sellType")) ? course : null;
    }

    private static int status(JsonObject course) {
        JsonArray sessions = sessions(course);
        boolean toCome = sessions.size() == 0;
        for (JsonElement e : sessions) {
            int state = number(e.getAsJsonObject(), "livePlayStatu");
            if (state == 1) {
                return 2;
            }
            toCome |= state == 2;
        }
        return toCome ? 1 : 3;
    }

    private boolean owns(int userId, JsonObject course) {
        return number(course, "isPay") == 0 || price(course) == 0 || bought(userId, course);
    }

    private boolean bought(int userId, JsonObject course) {
        for (JsonObject order : orders(course)) {
            if (number(order, "userId") == userId) {
                return true;
            }
        }
        return false;
    }

    private int buyers(JsonObject course) {
        return orders(course).size();
    }

    /** The SUCCESS orders of a course. */
    private List<JsonObject> orders(JsonObject course) {
        List<JsonObject> paid = new ArrayList<>();
        if (server.db().has("orders")) {
            for (JsonElement e : server.db().getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (text(order, "courseId").equals(text(course, "id")) && "SUCCESS".equals(text(order, "status"))) {
                    paid.add(order);
                }
            }
        }
        return paid;
    }

    private static JsonArray sessions(JsonObject course) {
        return course.has("sessions") ? course.getAsJsonArray("sessions") : new JsonArray();
    }

    private static int count(JsonArray sessions, int state) {
        int n = 0;
        for (JsonElement e : sessions) {
            if (number(e.getAsJsonObject(), "livePlayStatu") == state) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonObject pageOf(int total, int page) {
        JsonObject entity = new JsonObject();
        entity.addProperty("currentPage", page);
        entity.addProperty("pageSize", PAGE_SIZE);
        entity.addProperty("totalResultSize", total);
        entity.addProperty("totalPageSize", (total + PAGE_SIZE - 1) / PAGE_SIZE);
        return entity;
    }

    private static double price(JsonObject course) {
        try {
            return Double.parseDouble(text(course, "currentprice"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(JsonObject record, String name) {
        return number(text(record, name));
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
