/*
 * Part of the server stand-in (see AppServer): exams. Subjects and their questions; a user's finished
 * practices (records holding the answers given), a record's questions with those answers, the wrong
 * questions (those whose latest answer was wrong), one question's analysis with the user's answer and
 * note, and saving that note.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.page;
import static com.talrivel.server.AppServer.pick;
import static com.talrivel.server.AppServer.text;

class ExamRoutes {

    static final int PAGE_SIZE = 10;

    private final AppServer server;

    ExamRoutes(AppServer server) {
        this.server = server;
        server.route("EXAM_SUBJECT_LIST", this::subjects);
        server.route("EXAM_STUDY_RECORD", this::records);
        server.route("EXAM_REPORT", this::report);
        server.route("EXAM_WRONG_LIST", this::wrong);
        server.route("EXAM_QUESTION_PARSER", this::parser);
        server.route("EXAM_SAVE_NOTE", this::saveNote);
    }

    private JsonObject subjects(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonObject s : server.all("examSubjects")) {
            list.add(pick(s, "id", "name"));
        }
        JsonObject entity = new JsonObject();
        entity.add("subjectList", list);
        return ok(entity);
    }

    /** The user's records of the subject ("subjectId", all when absent or 0), newest first. */
    private JsonObject records(Map<String, String> params) {
        if (server.find("users", params.get("userId")) == null) {
            return fail("请先登录");
        }
        List<JsonObject> records = userRecords(params);
        JsonArray list = new JsonArray();
        for (JsonObject r : page(records, params, PAGE_SIZE)) {
            JsonObject row = pick(r, "id", "subjectId", "paperName", "submitTime");
            row.addProperty("qstCount", r.getAsJsonArray("answers").size());
            list.add(row);
        }
        JsonObject entity = new JsonObject();
        entity.add("recordList", list);
        entity.addProperty("totalPageSize", (records.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return ok(entity);
    }

    /** A record with each question it asked, its right answer and the answer given. */
    private JsonObject report(Map<String, String> params) {
        JsonObject record = server.find("examRecords", params.get("recordId"));
        if (record == null || !record.get("userId").getAsString().equals(params.get("userId"))) {
            return fail("练习记录不存在");
        }
        JsonObject entity = pick(record, "id", "subjectId", "paperName", "submitTime", "answerTime");
        JsonArray answers = new JsonArray();
        for (JsonElement e : record.getAsJsonArray("answers")) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject question = server.find("questions", answer.get("questionId").getAsString());
            if (question != null) {
                JsonObject row = pick(question, "qstType", "content", "isAsr");
                row.add("questionId", question.get("id"));
                row.add("userAnswer", answer.get("userAnswer"));
                answers.add(row);
            }
        }
        entity.add("answerList", answers);
        return ok(entity);
    }

    /** The questions whose latest answer by the user was wrong, latest first. */
    private JsonObject wrong(Map<String, String> params) {
        if (server.find("users", params.get("userId")) == null) {
            return fail("请先登录");
        }
        List<JsonObject> records = userRecords(params);
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject r : records) {
            for (JsonElement e : r.getAsJsonArray("answers")) {
                JsonObject answer = e.getAsJsonObject();
                String questionId = answer.get("questionId").getAsString();
                if (!latest.containsKey(questionId)) {
                    JsonObject row = new JsonObject();
                    row.add("recordId", r.get("id"));
                    row.add("userAnswer", answer.get("userAnswer"));
                    latest.put(questionId, row);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : latest.entrySet()) {
            JsonObject question = server.find("questions", entry.getKey());
            JsonObject row = entry.getValue();
            if (question != null && !text(question, "isAsr").equals(text(row, "userAnswer"))) {
                row.add("questionId", question.get("id"));
                row.add("qstType", question.get("qstType"));
                row.add("content", question.get("content"));
                row.add("isAsr", question.get("isAsr"));
                list.add(row);
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("wrongList", list);
        return ok(entity);
    }

    /** One question with its options and analysis, the answer given in the record and the user's note. */
    private JsonObject parser(Map<String, String> params) {
        JsonObject question = server.find("questions", params.get("questionId"));
        if (question == null) {
            return fail("试题不存在");
        }
        JsonObject entity = question.deepCopy();
        String given = "";
        JsonObject record = server.find("examRecords", params.get("recordId"));
        if (record != null && record.get("userId").getAsString().equals(params.get("userId"))) {
            for (JsonElement e : record.getAsJsonArray("answers")) {
                if (e.getAsJsonObject().get("questionId").equals(question.get("id"))) {
                    given = text(e.getAsJsonObject(), "userAnswer");
                }
            }
        }
        JsonObject note = note(params.get("userId"), question);
        entity.addProperty("userAnswer", given);
        entity.addProperty("note", note == null ? "" : text(note, "content"));
        return ok(entity);
    }

    private JsonObject saveNote(Map<String, String> params) {
        String userId = params.get("userId");
        if (server.find("users", userId) == null) {
            return fail("请先登录");
        }
        JsonObject question = server.find("questions", params.get("questionId"));
        if (question == null) {
            return fail("试题不存在");
        }
        String content = params.get("content") == null ? "" : params.get("content").trim();
        if (content.isEmpty()) {
            return fail("请输入笔记内容");
        }
        JsonObject note = note(userId, question);
        if (note == null) {
            note = new JsonObject();
            int max = 0;
            for (JsonObject n : server.all("examNotes")) {
                max = Math.max(max, n.get("id").getAsInt());
            }
            note.addProperty("id", max + 1);
            note.addProperty("userId", Integer.parseInt(userId));
            note.add("questionId", question.get("id"));
            server.db().getAsJsonArray("examNotes").add(note);
        }
        note.addProperty("content", content);
        return ok(new JsonObject());
    }

    // ---- helpers

    private JsonObject note(String userId, JsonObject question) {
        for (JsonObject n : server.all("examNotes")) {
            if (n.get("userId").getAsString().equals(userId) && n.get("questionId").equals(question.get("id"))) {
                return n;
            }
        }
        return null;
    }

    private List<JsonObject> userRecords(Map<String, String> params) {
        String subjectId = params.get("subjectId");
        boolean any = subjectId == null || subjectId.isEmpty() || subjectId.equals("0");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.all("examRecords")) {
            if (r.get("userId").getAsString().equals(params.get("userId"))
                    && (any || r.get("subjectId").getAsString().equals(subjectId))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> r.get("submitTime").getAsString())
                .thenComparing(r -> r.get("id").getAsInt()).reversed());
        return list;
    }
}
