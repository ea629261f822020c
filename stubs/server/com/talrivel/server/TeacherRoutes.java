/*
 * Part of the server stand-in (see AppServer): teachers, their released time slots, appointments
 * (orders of dataType RELEASETIME in the shared "orders") and evaluations.
 *
 * Seed slots ("teacherReleasetimes") give their time relative to the day the data is loaded:
 * "day" (days from today) with "from"/"to" ("HH:mm"), or "minutes" from now with "length"; the
 * server turns them into sectionStartTime/sectionStopTime when it first reads them. A slot with a
 * "userId" is booked by that user; "liveId" is its room, "replay" its recording.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.message;
import static com.talrivel.server.AppServer.ok;

class TeacherRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** How long before its start a booked slot's room may be entered. */
    private static final int ENTER_EARLY_MINUTES = 10;
    private static final int PAGE_SIZE = 10;

    private final AppServer server;

    TeacherRoutes(AppServer server) {
        this.server = server;
        server.route("TEACHER_DETAILS", this::details);
        server.route("TEACHER_RELEASE", this::release);
        server.route("TEACHER_CONFIRMAPP", this::confirmApp);
        server.route("EVALUATE_BY_TEACHERID", this::evaluateList);
        server.route("ADDTEACHER_EVALUATE", this::addEvaluate);
        server.route("TEACHER_ORDER", this::order);
        server.route("ORDER_NO_PAYMENT", this::orderNoPayment);
        server.route("TEACHER_BESPOKE_RECORD", this::bespokeRecord);
        server.route("CHECK_JUMP_TIME", this::checkJumpTime);
        server.route("TEACHER_PLAY_BACK", this::playBack);
        server.route("TEACHER_CANCEL_BESPOKE", this::cancelBespoke);
    }

    // ---- teachers

    private JsonObject details(Map<String, String> params) {
        JsonObject teacher = server.find("teachers", params.get("teacherId"));
        if (teacher == null) {
            return fail("讲师不存在");
        }
        JsonObject entity = new JsonObject();
        entity.add("teacher", teacherView(teacher));
        return ok(entity);
    }

    /** The teacher as the app reads it; records of other areas may lack some fields. */
    private static JsonObject teacherView(JsonObject teacher) {
        JsonObject view = new JsonObject();
        view.addProperty("id", teacher.get("id").getAsInt());
        view.addProperty("userId", teacherUserId(teacher));
        view.addProperty("name", text(teacher, "name", text(teacher, "teacherName", "")));
        view.addProperty("picPath", text(teacher, "picPath", text(teacher, "logo", "")));
        view.addProperty("isStar", number(teacher, "isStar", 0));
        view.addProperty("consultationPrice", price(teacher));
        view.addProperty("consultationTime", number(teacher, "consultationTime", 0));
        view.addProperty("education", text(teacher, "education", ""));
        view.addProperty("career", text(teacher, "career", ""));
        return view;
    }

    /** The teacher's own user account; a record without one is its own account. */
    private static int teacherUserId(JsonObject teacher) {
        return number(teacher, "userId", teacher.get("id").getAsInt());
    }

    private JsonObject teacherByUserId(String userId) {
        for (JsonElement e : server.array("teachers")) {
            if (String.valueOf(teacherUserId(e.getAsJsonObject())).equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- slots

    /** The slots of the teacher (by its user account) on the chosen day, booked ones included. */
    private JsonObject release(Map<String, String> params) {
        JsonObject teacher = teacherByUserId(params.get("teacherId"));
        if (teacher == null) {
            return fail("讲师不存在");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(params.get("choiceDate")), DAY);
        } catch (DateTimeParseException e) {
            return fail("日期格式不对");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject slot : slots()) {
            if (number(slot, "teacherId", 0) == teacher.get("id").getAsInt() && start(slot).toLocalDate().equals(day)) {
                found.add(slot);
            }
        }
        found.sort(Comparator.comparing(TeacherRoutes::start));
        JsonArray list = new JsonArray();
        for (JsonObject slot : found) {
            JsonObject view = new JsonObject();
            view.addProperty("id", slot.get("id").getAsInt());
            view.addProperty("sectionStartTime", slot.get("sectionStartTime").getAsString());
            view.addProperty("sectionStopTime", slot.get("sectionStopTime").getAsString());
            view.addProperty("userId", number(slot, "userId", 0));
            view.addProperty("teacherReleasetimeType", number(slot, "teacherReleasetimeType", 0));
            list.add(view);
        }
        JsonObject entity = new JsonObject();
        entity.add("teacherClassificationList", list);
        return ok(entity);
    }

    /** Books a free, open, future slot of the teacher for the user. */
    private JsonObject confirmApp(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject teacher = teacherByUserId(params.get("teacherId"));
        JsonObject slot = slot(params.get("releasetimeId"));
        if (teacher == null || slot == null || number(slot, "teacherId", 0) != teacher.get("id").getAsInt()) {
            return fail("该时间段不存在");
        }
        if (number(slot, "teacherReleasetimeType", 0) != 0) {
            return fail("该时间段不可预约");
        }
        if (number(slot, "userId", 0) != 0) {
            return fail("该时间段已被预约");
        }
        if (!start(slot).isAfter(LocalDateTime.now())) {
            return fail("选择时间不能小于当前时间");
        }
        slot.addProperty("userId", user.get("id").getAsInt());
        JsonObject entity = new JsonObject();
        entity.addProperty("id", slot.get("id").getAsInt());
        entity.addProperty("sectionStartTime", slot.get("sectionStartTime").getAsString());
        entity.addProperty("sectionStopTime", slot.get("sectionStopTime").getAsString());
        return message(ok(entity), "预约成功");
    }

    /** All slots, with their times made absolute on first reading. */
    private List<JsonObject> slots() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.array("teacherReleasetimes")) {
            JsonObject slot = e.getAsJsonObject();
            if (!slot.has("sectionStartTime")) {
                LocalDateTime from;
                LocalDateTime to;
                if (slot.has("minutes")) {
                    from = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusMinutes(slot.get("minutes").getAsInt());
                    to = from.plusMinutes(number(slot, "length", 30));
                } else {
                    LocalDate day = LocalDate.now().plusDays(number(slot, "day", 0));
                    from = day.atTime(LocalTime.parse(slot.get("from").getAsString()));
                    to = day.atTime(LocalTime.parse(slot.get("to").getAsString()));
                }
                slot.addProperty("sectionStartTime", from.format(TIME));
                slot.addProperty("sectionStopTime", to.format(TIME));
            }
            list.add(slot);
        }
        return list;
    }

    private JsonObject slot(String id) {
        slots();
        return server.find("teacherReleasetimes", id);
    }

    private static LocalDateTime start(JsonObject slot) {
        return LocalDateTime.parse(slot.get("sectionStartTime").getAsString(), TIME);
    }

    private static LocalDateTime stop(JsonObject slot) {
        return LocalDateTime.parse(slot.get("sectionStopTime").getAsString(), TIME);
    }

    // ---- orders

    /** Makes the unpaid order for a slot the user booked; asking again gives the same order. */
    private JsonObject order(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        if (!"RELEASETIME".equals(params.get("dataType"))) {
            return fail("订单类型不对");
        }
        JsonObject slot = slot(params.get("teacherReleasetimeId"));
        if (slot == null || number(slot, "userId", 0) != user.get("id").getAsInt()) {
            return fail("请先预约该时间段");
        }
        JsonObject order = liveOrder(slot);
        if (order != null && !"INIT".equals(text(order, "status", ""))) {
            return fail("该时间段已下单");
        }
        if (order == null) {
            JsonObject teacher = server.find("teachers", slot.get("teacherId").getAsString());
            order = new JsonObject();
            int id = nextOrderId();
            order.addProperty("id", id);
            order.addProperty("userId", user.get("id").getAsInt());
            order.addProperty("courseId", 0);
            order.addProperty("dataType", "RELEASETIME");
            order.addProperty("releasetimeId", slot.get("id").getAsInt());
            order.addProperty("status", "INIT");
            order.addProperty("orderNo", "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
            order.addProperty("realPrice", price(teacher));
            order.addProperty("orderForm", text(params, "orderForm"));
            order.addProperty("createTime", LocalDateTime.now().format(TIME));
            server.db().getAsJsonArray("orders").add(order);
        }
        order.addProperty("payType", text(params, "payType"));
        JsonObject entity = new JsonObject();
        entity.addProperty("orderId", order.get("id").getAsInt());
        entity.addProperty("orderNo", order.get("orderNo").getAsString());
        entity.add("trxorder", trxorder(order));
        entity.addProperty("balance", text(user, "balance", "0.00"));
        return ok(entity);
    }

    /** An unpaid order with its teacher, for paying it again. */
    private JsonObject orderNoPayment(Map<String, String> params) {
        JsonObject order = appointment(params.get("orderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"INIT".equals(text(order, "status", ""))) {
            return fail("该订单已支付或已取消");
        }
        JsonObject slot = slot(order.get("releasetimeId").getAsString());
        JsonObject detail = new JsonObject();
        detail.add("teacher", teacherView(server.find("teachers", slot.get("teacherId").getAsString())));
        detail.addProperty("sectionStartTime", slot.get("sectionStartTime").getAsString());
        detail.addProperty("sectionStopTime", slot.get("sectionStopTime").getAsString());
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject entity = new JsonObject();
        entity.add("detailList", details);
        entity.add("trxorder", trxorder(order));
        return ok(entity);
    }

    private static JsonObject trxorder(JsonObject order) {
        JsonObject view = new JsonObject();
        view.addProperty("id", order.get("id").getAsInt());
        view.addProperty("orderNo", order.get("orderNo").getAsString());
        view.addProperty("realPrice", order.get("realPrice").getAsDouble());
        view.addProperty("orderState", order.get("status").getAsString());
        view.addProperty("payType", text(order, "payType", ""));
        return view;
    }

    /** The slot's order that is not cancelled, or null. */
    private JsonObject liveOrder(JsonObject slot) {
        for (JsonObject order : appointments()) {
            if (order.get("releasetimeId").getAsInt() == slot.get("id").getAsInt() && !"CANCEL".equals(text(order, "status", ""))) {
                return order;
            }
        }
        return null;
    }

    private List<JsonObject> appointments() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.array("orders")) {
            if ("RELEASETIME".equals(text(e.getAsJsonObject(), "dataType", ""))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject appointment(String orderId) {
        JsonObject order = server.find("orders", orderId);
        return order != null && "RELEASETIME".equals(text(order, "dataType", "")) ? order : null;
    }

    private int nextOrderId() {
        int max = 0;
        for (JsonElement e : server.array("orders")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    // ---- appointment history

    /**
     * One page of the user's appointments: userType 1 those the user booked, any other those
     * booked with the user as teacher (paid or cancelled ones only). type: 1 all, 2 paid and not
     * yet over, 3 paid and over, 4 cancelled, 5 unpaid.
     */
    private JsonObject bespokeRecord(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        boolean asStudent = "1".equals(params.get("userType"));
        int userId = user.get("id").getAsInt();
        String type = text(params, "type");
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : appointments()) {
            JsonObject slot = slot(order.get("releasetimeId").getAsString());
            if (slot == null) {
                continue;
            }
            JsonObject teacher = server.find("teachers", slot.get("teacherId").getAsString());
            String status = text(order, "status", "");
            if (asStudent ? order.get("userId").getAsInt() != userId
                    : teacher == null || teacherUserId(teacher) != userId || "INIT".equals(status)) {
                continue;
            }
            boolean over = stop(slot).isBefore(now);
            boolean wanted;
            switch (type) {
                case "2":
                    wanted = "SUCCESS".equals(status) && !over;
                    break;
                case "3":
                    wanted = "SUCCESS".equals(status) && over;
                    break;
                case "4":
                    wanted = "CANCEL".equals(status);
                    break;
                case "5":
                    wanted = "INIT".equals(status);
                    break;
                default:
                    wanted = true;
            }
            if (wanted) {
                found.add(record(order, slot, teacher, over));
            }
        }
        // the coming ones first, the soonest on top; then the past ones, the latest on top
        found.sort(Comparator.comparing((JsonObject r) -> r.get("type").getAsInt())
                .thenComparing((a, b) -> a.get("sectionStartTime").getAsString().compareTo(b.get("sectionStartTime").getAsString())
                        * (a.get("type").getAsInt() == 0 ? 1 : -1)));
        int total = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int current = Math.max(1, number(params, "page.currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(found.size(), current * PAGE_SIZE); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", PAGE_SIZE);
        page.addProperty("totalPageSize", total);
        page.addProperty("currentPage", current);
        JsonObject entity = new JsonObject();
        entity.add("page", page);
        entity.add("teacherReleasetimeDtoList", list);
        return ok(entity);
    }

    private JsonObject record(JsonObject order, JsonObject slot, JsonObject teacher, boolean over) {
        JsonObject view = new JsonObject();
        view.addProperty("id", slot.get("id").getAsInt());
        view.addProperty("orderId", order.get("id").getAsInt());
        view.addProperty("sectionStartTime", slot.get("sectionStartTime").getAsString());
        view.addProperty("sectionStopTime", slot.get("sectionStopTime").getAsString());
        view.addProperty("bespokeContent", text(order, "bespokeContent", ""));
        view.addProperty("orderState", text(order, "status", ""));
        view.addProperty("type", over ? 1 : 0);
        view.addProperty("isEvaluate", number(order, "isEvaluate", 0));
        view.addProperty("isCancel", number(order, "isCancel", 0));
        view.addProperty("cancelContent", text(order, "cancelContent", ""));
        if (teacher != null) {
            view.add("teacher", teacherView(teacher));
        }
        if (slot.has("liveId")) {
            JsonObject live = new JsonObject();
            live.addProperty("liveId", slot.get("liveId").getAsString());
            view.add("teacherLive", live);
        }
        JsonObject booker = server.find("users", order.get("userId").getAsString());
        JsonObject expand = new JsonObject();
        expand.addProperty("realname", booker == null ? "" : text(booker, "realname", ""));
        expand.addProperty("avatar", booker == null ? "" : text(booker, "avatar", ""));
        view.add("userExpandDto", expand);
        return view;
    }

    // ---- the room

    /** A paid appointment's room may be entered from shortly before its start until its end. */
    private JsonObject checkJumpTime(Map<String, String> params) {
        JsonObject slot = slot(params.get("releasetimeId"));
        JsonObject order = slot == null ? null : liveOrder(slot);
        if (order == null || !"SUCCESS".equals(text(order, "status", ""))) {
            return fail("该预约不存在或未支付");
        }
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(start(slot).minusMinutes(ENTER_EARLY_MINUTES))) {
            return fail("还未到预约时间，开始前" + ENTER_EARLY_MINUTES + "分钟可进入");
        }
        if (now.isAfter(stop(slot))) {
            return fail("本次预约已结束");
        }
        return ok(new JsonObject());
    }

    /** The recording of an ended appointment, in jumpLive (empty when there is none). */
    private JsonObject playBack(Map<String, String> params) {
        JsonObject slot = slot(params.get("releasetimeId"));
        if (slot == null || !text(slot, "liveId", "").equals(params.get("roomId"))) {
            return fail("直播间不存在");
        }
        if (!stop(slot).isBefore(LocalDateTime.now())) {
            return fail("本次预约还未结束");
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("jumpLive", text(slot, "replay", ""));
        return ok(entity);
    }

    // ---- cancel and evaluate

    /**
     * Cancels a paid appointment that has not started, by its student (userType 1) or its teacher,
     * with a reason: the slot is free again and the price goes back to the student's balance.
     */
    private JsonObject cancelBespoke(Map<String, String> params) {
        JsonObject order = appointment(params.get("orderId"));
        if (order == null) {
            return fail("预约不存在");
        }
        JsonObject slot = slot(order.get("releasetimeId").getAsString());
        JsonObject teacher = server.find("teachers", slot.get("teacherId").getAsString());
        boolean byStudent = "1".equals(params.get("userType"));
        String userId = params.get("userId");
        if (byStudent ? !order.get("userId").getAsString().equals(userId)
                : teacher == null || !String.valueOf(teacherUserId(teacher)).equals(userId)) {
            return fail("无权取消该预约");
        }
        String reason = text(params, "cancelContent").trim();
        if (reason.isEmpty()) {
            return fail("需选择或填写取消预约理由");
        }
        if (!"SUCCESS".equals(text(order, "status", ""))) {
            return fail("该预约不能取消");
        }
        if (!start(slot).isAfter(LocalDateTime.now())) {
            return fail("预约已开始，不能取消");
        }
        order.addProperty("status", "CANCEL");
        order.addProperty("cancelContent", reason);
        order.addProperty("isCancel", byStudent ? 1 : 2);
        slot.addProperty("userId", 0);
        JsonObject student = server.find("users", order.get("userId").getAsString());
        if (student != null) {
            BigDecimal balance = new BigDecimal(text(student, "balance", "").isEmpty() ? "0" : text(student, "balance", ""));
            student.addProperty("balance", balance.add(BigDecimal.valueOf(order.get("realPrice").getAsDouble()))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        return message(ok(new JsonObject()), "取消成功");
    }

    /** One evaluation per appointment, by its student, once the appointment is over. */
    private JsonObject addEvaluate(Map<String, String> params) {
        String userId = params.get("teacherEvaluate.userId");
        String content = text(params, "teacherEvaluate.content").trim();
        JsonObject slot = slot(params.get("teacherEvaluate.releasetimeId"));
        JsonObject order = slot == null ? null : liveOrder(slot);
        if (order == null || !order.get("userId").getAsString().equals(userId)
                || !slot.get("teacherId").getAsString().equals(params.get("teacherEvaluate.teacherId"))) {
            return fail("预约不存在");
        }
        if (!"SUCCESS".equals(text(order, "status", "")) || !stop(slot).isBefore(LocalDateTime.now())) {
            return fail("课程结束后才能评价");
        }
        if (number(order, "isEvaluate", 0) != 0) {
            return fail("您已评价过本次预约");
        }
        if (content.isEmpty()) {
            return fail("需选择或填写您的评价");
        }
        JsonObject evaluate = new JsonObject();
        int id = 0;
        for (JsonElement e : server.array("teacherEvaluates")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        evaluate.addProperty("id", id + 1);
        evaluate.addProperty("teacherId", slot.get("teacherId").getAsInt());
        evaluate.addProperty("releasetimeId", slot.get("id").getAsInt());
        evaluate.addProperty("userId", order.get("userId").getAsInt());
        evaluate.addProperty("content", content);
        evaluate.addProperty("addTime", LocalDateTime.now().format(TIME));
        server.array("teacherEvaluates").add(evaluate);
        order.addProperty("isEvaluate", 1);
        return message(ok(new JsonObject()), "评价成功");
    }

    /** The teacher's evaluations, newest first, each with its writer's name and avatar. */
    private JsonObject evaluateList(Map<String, String> params) {
        if (server.find("teachers", params.get("teacherId")) == null) {
            return fail("讲师不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.array("teacherEvaluates")) {
            JsonObject evaluate = e.getAsJsonObject();
            if (evaluate.get("teacherId").getAsString().equals(params.get("teacherId"))) {
                found.add(evaluate);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> r.get("addTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject evaluate : found) {
            JsonObject view = new JsonObject();
            view.addProperty("id", evaluate.get("id").getAsInt());
            view.addProperty("content", evaluate.get("content").getAsString());
            view.addProperty("addTime", evaluate.get("addTime").getAsString());
            JsonObject writer = server.find("users", evaluate.get("userId").getAsString());
            JsonObject expand = new JsonObject();
            expand.addProperty("nickname", writer == null ? "" : text(writer, "showname", ""));
            expand.addProperty("mobile", writer == null ? "" : text(writer, "mobile", ""));
            expand.addProperty("avatar", writer == null ? "" : text(writer, "avatar", ""));
            view.add("userExpandDto", expand);
            list.add(view);
        }
        JsonObject entity = new JsonObject();
        entity.add("teacherEvaluateList", list);
        return ok(entity);
    }

    // ---- reading records

    private static double price(JsonObject teacher) {
        return teacher != null && teacher.has("consultationPrice") ? teacher.get("consultationPrice").getAsDouble() : 0;
    }

    private static String text(JsonObject record, String name, String otherwise) {
        return record.has(name) && !record.get(name).isJsonNull() ? record.get(name).getAsString() : otherwise;
    }

    private static String text(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    private static int number(JsonObject record, String name, int otherwise) {
        return record.has(name) && !record.get(name).isJsonNull() ? record.get(name).getAsInt() : otherwise;
    }

    private static int number(Map<String, String> params, String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
