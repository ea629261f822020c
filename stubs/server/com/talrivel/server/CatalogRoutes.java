/*
 * Part of the server stand-in (see AppServer): the home data, the course list and search, the
 * teacher list, schools, subjects with their materials, and the news pages.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.number;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.text;

class CatalogRoutes {

    /** Rows in one page of a list. */
    static final int PAGE_SIZE = 6;

    private final AppServer server;

    CatalogRoutes(AppServer server) {
        this.server = server;
        server.route("HOME_DATA", this::home);
        server.route("COURSE_LIST", this::courseList);
        server.route("COURSE_SEARCH", this::search);
        server.route("TEACHER_LIST", this::teacherList);
        server.route("BRANDSCHOOLLIST", this::schoolList);
        server.route("BRANDSCHOOLDETAIL", this::schoolDetail);
        server.route("BRANDSCHOOLCOURSE", this::schoolCourse);
        server.route("getMaterialBySubjectId", this::materials);
        server.route("secondCourse", this::subjectCourses);
        server.context(path("NEWS_LIST"), exchange -> page(exchange, this::newsList));
        server.context(path("NEWS_INFO"), exchange -> page(exchange, () -> newsInfo(query(exchange.getRequestURI().getRawQuery()))));
    }

    private JsonObject home(Map<String, String> params) {
        JsonObject entity = new JsonObject();
        entity.add("bannerList", all("banners"));
        entity.add("noticeList", all("notices"));
        JsonArray live = new JsonArray();
        for (JsonObject course : records("courses", c -> "LIVE".equals(text(c, "sellType", "")))) {
            if (live.size() < 4) {
                live.add(course(course));
            }
        }
        entity.add("recommendList", live);
        List<JsonObject> hot = records("courses", c -> true);
        hot.sort(Comparator.comparingInt((JsonObject c) -> number(c, "pageViewcount")).reversed());
        entity.add("courseDtoList", courses(hot.subList(0, Math.min(4, hot.size()))));
        JsonArray teachers = new JsonArray();
        for (JsonObject teacher : records("teachers", t -> true)) {
            if (teachers.size() < 6) {
                teachers.add(teacher(teacher));
            }
        }
        entity.add("teacherList", teachers);
        List<JsonObject> articles = records("articles", a -> true);
        articles.sort(Comparator.comparing((JsonObject a) -> text(a, "createTime", "")).reversed());
        JsonArray news = new JsonArray();
        for (JsonObject article : articles.subList(0, Math.min(3, articles.size()))) {
            news.add(AppServer.pick(article, "id", "title", "picture", "createTime"));
        }
        entity.add("articleList", news);
        List<JsonObject> schools = records("schools", s -> true);
        entity.add("queryMechanismList", schools(schools.subList(0, Math.min(6, schools.size()))));
        entity.add("subjectList", all("subjects"));
        return ok(entity);
    }

    /** Courses narrowed by subject, teacher and material, sorted, one page; with the filters' choices. */
    private JsonObject courseList(Map<String, String> params) {
        List<JsonObject> list = records("courses", c -> matches(c, "subjectId", params.get("queryCourse.subjectId"))
                && matches(c, "teacherId", params.get("queryCourse.teacherId"))
                && matches(c, "teachingMaterialId", params.get("queryCourse.teachingMaterialId")));
        String order = params.get("queryCourse.order");
        if ("FOLLOW".equals(order)) {
            list.sort(Comparator.comparingInt((JsonObject c) -> number(c, "pageViewcount")).reversed());
        } else if ("ASCENDING".equals(order)) {
            list.sort(Comparator.comparingDouble(c -> Double.parseDouble(text(c, "currentprice", "0"))));
        } else if ("NEW".equals(order)) {
            list.sort(Comparator.comparingInt((JsonObject c) -> number(c, "id")).reversed());
        }
        JsonObject entity = paged(list, params, "courseDtoList", this::course);
        entity.add("subjectList", all("subjects"));
        JsonArray teachers = new JsonArray();
        for (JsonObject teacher : records("teachers", t -> true)) {
            teachers.add(teacher(teacher));
        }
        entity.add("teacherList", teachers);
        return ok(entity);
    }

    /** Courses whose name holds every word of the query. */
    private JsonObject search(Map<String, String> params) {
        String words = params.getOrDefault("queryCourse.courseName", "").trim();
        if (words.isEmpty()) {
            return fail("请输入搜索内容");
        }
        List<JsonObject> list = records("courses", c -> {
            String name = text(c, "name", "").toLowerCase();
            for (String word : words.toLowerCase().split("\\s+")) {
                if (!name.contains(word)) {
                    return false;
                }
            }
            return true;
        });
        JsonObject entity = new JsonObject();
        entity.add("courseDtoList", courses(list));
        return ok(entity);
    }

    /** Teachers narrowed by level (isStar) and subject, sorted, one page; with the subjects to choose from. */
    private JsonObject teacherList(Map<String, String> params) {
        List<JsonObject> list = records("teachers", t -> matches(t, "isStar", params.get("isStar"))
                && matches(t, "subjectId", params.get("subjectId")));
        String order = params.get("order");
        if ("NEW".equals(order)) {
            list.sort(Comparator.comparingInt((JsonObject t) -> number(t, "id")).reversed());
        } else if ("COURSE".equals(order)) {
            list.sort(Comparator.comparingInt((JsonObject t) -> courseCount("teacherId", t)).reversed());
        }
        JsonObject entity = paged(list, params, "teacherList", this::teacher);
        entity.add("subjectList", all("subjects"));
        return ok(entity);
    }

    private JsonObject schoolList(Map<String, String> params) {
        return ok(paged(records("schools", s -> true), params, "queryMechanismList", this::school));
    }

    private JsonObject schoolDetail(Map<String, String> params) {
        JsonObject school = server.find("schools", params.get("id"));
        if (school == null) {
            return fail("机构不存在");
        }
        JsonObject entity = new JsonObject();
        entity.add("mechanism", school(school));
        entity.addProperty("courseNum", courseCount("schoolId", school));
        return ok(entity);
    }

    private JsonObject schoolCourse(Map<String, String> params) {
        String id = params.get("id");
        if (server.find("schools", id) == null) {
            return fail("机构不存在");
        }
        return ok(paged(records("courses", c -> matches(c, "schoolId", id)), params, "courseDtoList", this::course));
    }

    private JsonObject materials(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonObject material : records("materials", m -> matches(m, "subjectId", params.get("subjectId")))) {
            list.add(AppServer.pick(material, "id", "name"));
        }
        return ok(list);
    }

    /** The live courses of a subject, of one material when one is given. */
    private JsonObject subjectCourses(Map<String, String> params) {
        String subjectId = params.get("queryCourse.subjectId");
        if (server.find("subjects", subjectId) == null) {
            return fail("学科不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject course : records("courses", c -> "LIVE".equals(text(c, "sellType", ""))
                && matches(c, "subjectId", subjectId)
                && matches(c, "teachingMaterialId", params.get("queryCourse.teachingMaterialId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("courseId", number(course, "id"));
            row.addProperty("name", text(course, "name", ""));
            row.addProperty("mobileLogo", text(course, "mobileLogo", ""));
            row.addProperty("liveBeginTime", text(course, "liveBeginTime", ""));
            row.addProperty("liveEndTime", text(course, "liveEndTime", ""));
            row.addProperty("pageViewcount", number(course, "pageViewcount"));
            row.addProperty("count", kpoints(course));
            row.addProperty("currentprice", Double.parseDouble(text(course, "currentprice", "0")));
            list.add(row);
        }
        return ok(list);
    }

    private String newsList() {
        StringBuilder html = new StringBuilder("<h3>资讯</h3>");
        List<JsonObject> articles = records("articles", a -> true);
        articles.sort(Comparator.comparing((JsonObject a) -> text(a, "createTime", "")).reversed());
        for (JsonObject article : articles) {
            html.append("<p><a href=\"").append(AppServer.address("NEWS_INFO")).append("?id=").append(number(article, "id"))
                    .append("\">").append(text(article, "title", "")).append("</a> ").append(text(article, "createTime", "")).append("</p>");
        }
        return html.toString();
    }

    private String newsInfo(Map<String, String> params) {
        JsonObject article = server.find("articles", params.get("id"));
        if (article == null) {
            return null;
        }
        return "<h3>" + text(article, "title", "") + "</h3><p>" + text(article, "createTime", "") + "</p>" + text(article, "content", "");
    }

    // ---- shapes sent to the app

    private JsonObject course(JsonObject c) {
        JsonObject row = AppServer.pick(c, "id", "name", "sellType", "mobileLogo", "liveBeginTime");
        row.addProperty("isPay", number(c, "isPay"));
        row.addProperty("currentprice", text(c, "currentprice", "0.00"));
        row.addProperty("pageViewcount", number(c, "pageViewcount"));
        row.addProperty("kpointNum", kpoints(c));
        return row;
    }

    private JsonObject teacher(JsonObject t) {
        JsonObject row = new JsonObject();
        row.addProperty("id", number(t, "id"));
        row.addProperty("teacherName", text(t, "name", ""));
        row.addProperty("logo", text(t, "logo", text(t, "picPath", "")));
        row.addProperty("isStar", number(t, "isStar"));
        return row;
    }

    private JsonObject school(JsonObject s) {
        JsonObject row = AppServer.pick(s, "id", "mechanismName", "mechanismLogo", "address", "context");
        row.addProperty("courseCount", courseCount("schoolId", s));
        return row;
    }

    private JsonArray courses(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        list.forEach(c -> rows.add(course(c)));
        return rows;
    }

    private JsonArray schools(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        list.forEach(s -> rows.add(school(s)));
        return rows;
    }

    /** The page asked by "page.currentPage" (1 when absent) under the given name, with "page". */
    private static JsonObject paged(List<JsonObject> list, Map<String, String> params, String name,
                                    Function<JsonObject, JsonObject> shape) {
        int totalPages = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int current = 1;
        try {
            current = Math.max(1, Integer.parseInt(params.getOrDefault("page.currentPage", "1")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray rows = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(list.size(), current * PAGE_SIZE); i++) {
            rows.add(shape.apply(list.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", PAGE_SIZE);
        page.addProperty("totalPageSize", totalPages);
        page.addProperty("totalResultSize", list.size());
        JsonObject entity = new JsonObject();
        entity.add(name, rows);
        entity.add("page", page);
        return entity;
    }

    // ---- reading records (a record may lack a field: defaults)

    private List<JsonObject> records(String array, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        if (server.db().has(array)) {
            for (JsonElement e : server.db().getAsJsonArray(array)) {
                if (keep.test(e.getAsJsonObject())) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private JsonArray all(String array) {
        return server.db().has(array) ? server.db().getAsJsonArray(array).deepCopy() : new JsonArray();
    }

    private int courseCount(String field, JsonObject owner) {
        String id = String.valueOf(number(owner, "id"));
        return records("courses", c -> matches(c, field, id)).size();
    }

    /** True when no value is asked (absent, empty or 0) or the record's field has that value. */
    private static boolean matches(JsonObject record, String field, String wanted) {
        if (wanted == null || wanted.isEmpty() || wanted.equals("0")) {
            return true;
        }
        return record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(wanted);
    }

    private static int kpoints(JsonObject course) {
        JsonElement e = course.get("kpoints");
        return e != null && e.isJsonArray() ? e.getAsJsonArray().size() : 0;
    }

    // ---- the news web pages

    private static String path(String addressName) {
        return URI.create(AppServer.address(addressName)).getPath();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    private void page(HttpExchange exchange, Supplier<String> content) throws IOException {
        String body;
        synchronized (server) {
            body = content.get();
        }
        byte[] bytes = body == null ? new byte[0] : ("<html><head><meta charset=\"utf-8\"></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
