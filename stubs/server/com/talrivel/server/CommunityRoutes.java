/*
 * Part of the server stand-in (see AppServer): the community. Groups, their members and topics; the
 * square (newest topics), the hot page (groups by members, topics by views), a user's circle (the
 * groups joined and their topics), joining a group once, posting a topic in a joined group, and the
 * search of courses and articles by words.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.now;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.page;
import static com.talrivel.server.AppServer.pick;
import static com.talrivel.server.AppServer.text;

class CommunityRoutes {

    static final int PAGE_SIZE = 10;
    /** Members shown in a group's header. */
    static final int HEAD_MEMBERS = 5;

    private final AppServer server;

    CommunityRoutes(AppServer server) {
        this.server = server;
        server.route("COMMUNITY_SQUARE", this::square);
        server.route("COMMUNITY_HOT", this::hot);
        server.route("COMMUNITY_MY_CIRCLE", this::myCircle);
        server.route("COMMUNITY_GROUP_INFO", this::groupInfo);
        server.route("COMMUNITY_GROUP_JOIN", this::join);
        server.route("COMMUNITY_GROUP_MEMBERS", this::members);
        server.route("COMMUNITY_ADD_TOPIC", this::addTopic);
        server.route("COMMUNITY_MY_TOPICS", this::myTopics);
        server.route("COMMUNITY_SEARCH", this::search);
    }

    private JsonObject square(Map<String, String> params) {
        return ok(topicPage(server.all("topics"), params));
    }

    private JsonObject hot(Map<String, String> params) {
        List<JsonObject> groups = server.all("groups");
        groups.sort(Comparator.comparing((JsonObject g) -> memberCount(g)).reversed()
                .thenComparing(g -> g.get("id").getAsInt()));
        List<JsonObject> topics = server.all("topics");
        topics.sort(Comparator.comparing((JsonObject t) -> t.get("browseNum").getAsInt()).reversed());
        JsonObject entity = new JsonObject();
        entity.add("groupList", groupRows(groups, null));
        entity.add("topicList", topicRows(page(topics, params, PAGE_SIZE)));
        entity.addProperty("totalPageSize", pages(topics));
        return ok(entity);
    }

    private JsonObject myCircle(Map<String, String> params) {
        String userId = params.get("userId");
        JsonObject user = server.find("users", userId);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject m : server.all("groupMembers")) {
            if (m.get("userId").getAsString().equals(userId)) {
                JsonObject group = server.find("groups", m.get("groupId").getAsString());
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        List<JsonObject> topics = new ArrayList<>();
        int mine = 0;
        for (JsonObject t : server.all("topics")) {
            for (JsonObject g : groups) {
                if (g.get("id").equals(t.get("groupId"))) {
                    topics.add(t);
                }
            }
            mine += t.get("userId").getAsString().equals(userId) ? 1 : 0;
        }
        JsonObject entity = topicPage(topics, params);
        entity.add("groupList", groupRows(groups, userId));
        entity.addProperty("avatar", text(user, "avatar"));
        entity.addProperty("groupNum", groups.size());
        entity.addProperty("topicNum", mine);
        return ok(entity);
    }

    private JsonObject groupInfo(Map<String, String> params) {
        JsonObject group = server.find("groups", params.get("groupId"));
        if (group == null) {
            return fail("小组不存在");
        }
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : server.all("topics")) {
            if (t.get("groupId").equals(group.get("id"))) {
                topics.add(t);
            }
        }
        List<JsonObject> members = memberRecords(group);
        members.sort(Comparator.comparing((JsonObject m) -> m.get("joinTime").getAsString()).reversed());
        JsonObject entity = topicPage(topics, params);
        entity.add("group", groupRow(group, params.get("userId")));
        entity.add("memberList", memberRows(members.subList(0, Math.min(HEAD_MEMBERS, members.size()))));
        return ok(entity);
    }

    private JsonObject join(Map<String, String> params) {
        String userId = params.get("userId");
        if (server.find("users", userId) == null) {
            return fail("请先登录");
        }
        JsonObject group = server.find("groups", params.get("groupId"));
        if (group == null) {
            return fail("小组不存在");
        }
        if (isMember(group, userId)) {
            return fail("你已加入该小组");
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", server.nextId("groupMembers"));
        member.addProperty("groupId", group.get("id").getAsInt());
        member.addProperty("userId", Integer.parseInt(userId));
        member.addProperty("joinTime", now());
        server.db().getAsJsonArray("groupMembers").add(member);
        return ok(groupRow(group, userId));
    }

    private JsonObject members(Map<String, String> params) {
        JsonObject group = server.find("groups", params.get("groupId"));
        if (group == null) {
            return fail("小组不存在");
        }
        List<JsonObject> members = memberRecords(group);
        members.sort(Comparator.comparing((JsonObject m) -> m.get("joinTime").getAsString()));
        JsonObject entity = new JsonObject();
        entity.add("memberList", memberRows(members));
        return ok(entity);
    }

    private JsonObject addTopic(Map<String, String> params) {
        String userId = params.get("userId");
        if (server.find("users", userId) == null) {
            return fail("请先登录");
        }
        JsonObject group = server.find("groups", params.get("groupId"));
        if (group == null) {
            return fail("小组不存在");
        }
        String title = params.get("title") == null ? "" : params.get("title").trim();
        String content = params.get("content") == null ? "" : params.get("content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return fail("请填写话题标题和内容");
        }
        if (!isMember(group, userId)) {
            return fail("请先加入小组");
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("id", server.nextId("topics"));
        topic.addProperty("groupId", group.get("id").getAsInt());
        topic.addProperty("userId", Integer.parseInt(userId));
        topic.addProperty("title", title);
        topic.addProperty("content", content);
        topic.addProperty("createTime", now());
        topic.addProperty("browseNum", 0);
        server.db().getAsJsonArray("topics").add(topic);
        return ok(topicRow(topic));
    }

    private JsonObject myTopics(Map<String, String> params) {
        String userId = params.get("userId");
        if (server.find("users", userId) == null) {
            return fail("请先登录");
        }
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : server.all("topics")) {
            if (t.get("userId").getAsString().equals(userId)) {
                topics.add(t);
            }
        }
        return ok(topicPage(topics, params));
    }

    /** Courses whose name, and articles whose title or summary, hold every word of the keyword. */
    private JsonObject search(Map<String, String> params) {
        String keyword = params.get("keyword") == null ? "" : params.get("keyword").trim();
        if (keyword.isEmpty()) {
            return fail("请输入搜索内容");
        }
        String[] words = keyword.toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray courses = new JsonArray();
        for (JsonObject c : server.all("courses")) {
            if (matches(words, text(c, "name"))) {
                courses.add(pick(c, "id", "name", "sellType", "mobileLogo", "currentprice"));
            }
        }
        JsonArray articles = new JsonArray();
        for (JsonObject a : server.all("articles")) {
            if (matches(words, text(a, "title") + " " + text(a, "summary"))) {
                JsonObject article = pick(a, "id", "title");
                // another area's article may have no summary
                article.addProperty("summary", text(a, "summary"));
                articles.add(article);
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("courseList", courses);
        entity.add("articleList", articles);
        return ok(entity);
    }

    private static boolean matches(String[] words, String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String w : words) {
            if (!lower.contains(w)) {
                return false;
            }
        }
        return true;
    }

    // ---- rows

    /** The page of the topics, newest first, with the page count. */
    private JsonObject topicPage(List<JsonObject> topics, Map<String, String> params) {
        topics.sort(Comparator.comparing((JsonObject t) -> t.get("createTime").getAsString())
                .thenComparing(t -> t.get("id").getAsInt()).reversed());
        JsonObject entity = new JsonObject();
        entity.add("topicList", topicRows(page(topics, params, PAGE_SIZE)));
        entity.addProperty("totalPageSize", pages(topics));
        return entity;
    }

    private JsonArray topicRows(List<JsonObject> topics) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : topics) {
            rows.add(topicRow(t));
        }
        return rows;
    }

    private JsonObject topicRow(JsonObject topic) {
        JsonObject row = pick(topic, "id", "groupId", "userId", "title", "content", "createTime", "browseNum");
        JsonObject group = server.find("groups", topic.get("groupId").getAsString());
        row.addProperty("groupName", group == null ? "" : text(group, "name"));
        row.addProperty("userName", userName(topic.get("userId").getAsString()));
        return row;
    }

    private JsonArray groupRows(List<JsonObject> groups, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonObject g : groups) {
            rows.add(groupRow(g, userId));
        }
        return rows;
    }

    private JsonObject groupRow(JsonObject group, String userId) {
        JsonObject row = pick(group, "id", "name", "avatar", "introduction");
        int topics = 0;
        for (JsonObject t : server.all("topics")) {
            topics += t.get("groupId").equals(group.get("id")) ? 1 : 0;
        }
        row.addProperty("memberNum", memberCount(group));
        row.addProperty("topicNum", topics);
        row.addProperty("joined", isMember(group, userId));
        return row;
    }

    private JsonArray memberRows(List<JsonObject> members) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : members) {
            JsonObject user = server.find("users", m.get("userId").getAsString());
            JsonObject row = pick(m, "userId", "joinTime");
            row.addProperty("userName", userName(m.get("userId").getAsString()));
            row.addProperty("avatar", user == null ? "" : text(user, "avatar"));
            rows.add(row);
        }
        return rows;
    }

    // ---- helpers

    private List<JsonObject> memberRecords(JsonObject group) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : server.all("groupMembers")) {
            if (m.get("groupId").equals(group.get("id"))) {
                list.add(m);
            }
        }
        return list;
    }

    private int memberCount(JsonObject group) {
        return memberRecords(group).size();
    }

    private boolean isMember(JsonObject group, String userId) {
        for (JsonObject m : memberRecords(group)) {
            if (m.get("userId").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private String userName(String userId) {
        JsonObject user = server.find("users", userId);
        return user == null ? "" : text(user, "showname");
    }

    private static int pages(List<JsonObject> list) {
        return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
