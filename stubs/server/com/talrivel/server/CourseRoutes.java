/*
 * Part of the server stand-in (see AppServer): course details and playing, collects, comments,
 * orders and their payment, coupons, the user's courses and play records.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.message;
import static com.talrivel.server.AppServer.now;
import static com.talrivel.server.AppServer.number;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.pick;
import static com.talrivel.server.AppServer.text;

class CourseRoutes {

    private static final int PAGE_SIZE = 10;

    private final AppServer server;

    CourseRoutes(AppServer server) {
        this.server = server;
        server.route("WEBSITE_VERIFY_LIST", this::websiteVerifyList);
        server.route("COURSE_DETAILS", this::courseDetails);
        server.route("VERIFICATION_PLAY", this::verificationPlay);
        server.route("ADD_COURSE_COLLECT", this::addCollect);
        server.route("CANCEL_COLLECT", this::cancelCollect);
        server.route("COURSE_COMMENT_LIST", this::commentList);
        server.route("ADD_COURSE_COMMENT", this::addComment);
        server.route("CREATE_ORDER", this::createOrder);
        server.route("AGAINPAYVERIFICATIONORDER", this::againPay);
        server.route("ORDER_PAY_SUCCESS", this::paySuccess);
        server.route("MY_ORDER_LIST", this::orderList);
        server.route("MY_COUPON_LIST", this::couponList);
        server.route("MY_COURSE_LIST", this::myCourses);
        server.route("PLAY_RECORD_LIST", this::playRecords);
    }

    /** True when the user has a paid ("SUCCESS") order of the course. */
    static boolean bought(AppServer server, String userId, String courseId) {
        for (JsonObject order : server.all("orders")) {
            if (text(order, "userId").equals(userId) && text(order, "courseId").equals(courseId)
                    && "SUCCESS".equals(text(order, "status"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject websiteVerifyList(Map<String, String> params) {
        JsonObject verify = server.db().getAsJsonObject("websiteVerify");
        return ok(verify == null ? new JsonObject() : verify);
    }

    private JsonObject courseDetails(Map<String, String> params) {
        JsonObject course = server.find("courses", params.get("courseId"));
        if (course == null) {
            return fail("课程不存在");
        }
        String userId = String.valueOf(params.get("userId"));
        String courseId = text(course, "id");
        JsonArray kpoints = kpoints(course);
        JsonArray kpointList = new JsonArray();
        for (JsonElement e : kpoints) {
            kpointList.add(pick(e.getAsJsonObject(), "id", "name", "fileType", "free"));
        }
        JsonObject coursePackage = new JsonObject();
        coursePackage.add("id", course.get("id"));
        coursePackage.add("name", course.get("name"));
        coursePackage.add("kpointList", kpointList);
        JsonArray packages = new JsonArray();
        packages.add(coursePackage);

        JsonObject entity = new JsonObject();
        entity.add("course", courseOf(course));
        entity.addProperty("fav", find("collects", userId, courseId) == null);
        entity.addProperty("ok", number(course, "isPay") == 0 || bought(server, userId, courseId));
        entity.addProperty("defaultKpointId", kpoints.size() == 0 ? 0 : number(kpoints.get(0).getAsJsonObject(), "id"));
        entity.add("coursePackageList", packages);
        return ok(entity);
    }

    /** A free course's lessons and free lessons play for anyone; the others only for a buyer. */
    private JsonObject verificationPlay(Map<String, String> params) {
        String kpointId = params.get("kpointId");
        for (JsonObject course : server.all("courses")) {
            for (JsonElement e : kpoints(course)) {
                JsonObject kpoint = e.getAsJsonObject();
                if (!text(kpoint, "id").equals(kpointId)) {
                    continue;
                }
                String userId = String.valueOf(params.get("userId"));
                boolean free = kpoint.has("free") && kpoint.get("free").getAsBoolean();
                if (number(course, "isPay") != 0 && !free && !bought(server, userId, text(course, "id"))) {
                    return fail("请先购买该课程");
                }
                if (server.find("users", userId) != null) {
                    JsonObject record = new JsonObject();
                    record.addProperty("id", server.nextId("playRecords"));
                    record.addProperty("userId", Integer.parseInt(userId));
                    record.add("courseId", course.get("id"));
                    record.add("kpointId", kpoint.get("id"));
                    record.addProperty("addTime", now());
                    server.array("playRecords").add(record);
                }
                return ok(pick(kpoint, "id", "name", "fileType", "videoUrl"));
            }
        }
        return fail("课时不存在");
    }

    private JsonObject addCollect(Map<String, String> params) {
        String userId = params.get("userId");
        JsonObject course = server.find("courses", params.get("courseId"));
        if (server.find("users", userId) == null) {
            return fail("请先登陆");
        }
        if (course == null) {
            return fail("课程不存在");
        }
        if (find("collects", userId, text(course, "id")) != null) {
            return fail("已经收藏过了");
        }
        JsonObject collect = new JsonObject();
        collect.addProperty("id", server.nextId("collects"));
        collect.addProperty("userId", Integer.parseInt(userId));
        collect.add("courseId", course.get("id"));
        server.array("collects").add(collect);
        return message(ok(new JsonObject()), "收藏成功");
    }

    private JsonObject cancelCollect(Map<String, String> params) {
        JsonObject collect = find("collects", String.valueOf(params.get("userId")), String.valueOf(params.get("courseId")));
        if (collect == null) {
            return fail("还没有收藏该课程");
        }
        server.array("collects").remove(collect);
        return message(ok(new JsonObject()), "取消收藏成功");
    }

    /** The course's comments, newest first, a page at a time. */
    private JsonObject commentList(Map<String, String> params) {
        String courseId = String.valueOf(params.get("courseId"));
        JsonArray all = new JsonArray();
        for (JsonObject comment : server.all("comments")) {
            if (text(comment, "courseId").equals(courseId)) {
                JsonObject user = server.find("users", text(comment, "userId"));
                JsonObject dto = new JsonObject();
                if (user != null) {
                    dto.add("nickname", user.get("showname"));
                    dto.add("mobile", user.get("mobile"));
                    dto.add("avatar", user.get("avatar"));
                }
                JsonObject row = pick(comment, "id", "content", "addTime", "star");
                row.add("userExpandDto", dto);
                all.add(row);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            newestFirst.add(all.get(i));
        }
        JsonObject entity = page(newestFirst, params.get("page.currentPage"));
        entity.add("assessList", entity.remove("list"));
        return ok(entity);
    }

    private JsonObject addComment(Map<String, String> params) {
        String userId = params.get("userId");
        String content = params.get("courseAssess.content") == null ? "" : params.get("courseAssess.content").trim();
        JsonObject course = server.find("courses", params.get("courseAssess.courseId"));
        if (server.find("users", userId) == null) {
            return fail("请先登陆");
        }
        if (content.isEmpty()) {
            return fail("请输入内容");
        }
        if (course == null) {
            return fail("课程不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", server.nextId("comments"));
        comment.add("courseId", course.get("id"));
        comment.addProperty("kpointId", parse(params.get("courseAssess.kpointId")));
        comment.addProperty("userId", Integer.parseInt(userId));
        comment.addProperty("content", content);
        comment.addProperty("star", parse(params.get("staring")));
        comment.addProperty("addTime", now());
        server.array("comments").add(comment);
        return message(ok(new JsonObject()), "评论成功");
    }

    /** An unpaid order of a paid course, at its price less the coupon's. */
    private JsonObject createOrder(Map<String, String> params) {
        String userId = params.get("userId");
        JsonObject user = server.find("users", userId);
        JsonObject course = server.find("courses", params.get("courseId"));
        if (user == null) {
            return fail("请先登陆");
        }
        if (course == null) {
            return fail("课程不存在");
        }
        if (number(course, "isPay") == 0) {
            return fail("免费课程无需购买");
        }
        if (bought(server, userId, text(course, "id"))) {
            return fail("您已购买该课程");
        }
        double price = Double.parseDouble(text(course, "currentprice"));
        String couponCode = params.get("couponCode") == null ? "" : params.get("couponCode");
        if (!couponCode.isEmpty()) {
            JsonObject coupon = coupon(userId, couponCode);
            if (coupon == null || number(coupon, "status") != 1) {
                return fail("优惠券不可用");
            }
            if (coupon.has("limitPrice") && price < coupon.get("limitPrice").getAsDouble()) {
                return fail("未达到优惠券的使用金额");
            }
            price = Math.max(0, price - coupon.get("price").getAsDouble());
        }
        JsonObject order = new JsonObject();
        int id = server.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("userId", Integer.parseInt(userId));
        order.add("courseId", course.get("id"));
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + String.format(Locale.US, "%04d", id));
        order.addProperty("status", "INIT");
        order.addProperty("price", String.format(Locale.US, "%.2f", price));
        order.addProperty("payType", params.get("payType") == null ? "ALIPAY" : params.get("payType"));
        order.addProperty("couponCode", couponCode);
        order.addProperty("addTime", now());
        server.array("orders").add(order);
        return ok(orderReply(order));
    }

    /** An unpaid order is paid again, with the pay type given now. */
    private JsonObject againPay(Map<String, String> params) {
        JsonObject order = server.find("orders", params.get("orderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"INIT".equals(text(order, "status"))) {
            return fail("SUCCESS".equals(text(order, "status")) ? "订单已支付" : "订单已取消");
        }
        if (params.get("payType") != null && !params.get("payType").isEmpty()) {
            order.addProperty("payType", params.get("payType"));
        }
        return ok(orderReply(order));
    }

    /** The payment service's word that an order is paid: the order succeeds and its coupon is used. */
    private JsonObject paySuccess(Map<String, String> params) {
        JsonObject order = server.find("orders", params.get("orderId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (params.get("tradeNo") == null || params.get("tradeNo").isEmpty()) {
            return fail("没有支付流水号");
        }
        if (!"INIT".equals(text(order, "status"))) {
            return fail("订单状态不对");
        }
        order.addProperty("status", "SUCCESS");
        order.addProperty("tradeNo", params.get("tradeNo"));
        JsonObject coupon = coupon(text(order, "userId"), text(order, "couponCode"));
        if (coupon != null) {
            coupon.addProperty("status", 2);
        }
        return message(ok(orderReply(order)), "支付成功");
    }

    /** The user's orders, newest first, of one status ("INIT", "SUCCESS", "CANCEL") or all. */
    private JsonObject orderList(Map<String, String> params) {
        String userId = String.valueOf(params.get("userId"));
        String states = params.get("states") == null ? "" : params.get("states");
        JsonArray list = new JsonArray();
        JsonArray orders = server.array("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (text(order, "userId").equals(userId) && (states.isEmpty() || states.equals(text(order, "status")))) {
                list.add(orderRow(order));
            }
        }
        JsonObject entity = page(list, params.get("page.currentPage"));
        entity.add("orderList", entity.remove("list"));
        return ok(entity);
    }

    /** The user's coupons (type 1) or vouchers (type 2; empty = both) of one status: 1 usable, 2 used, 3 expired. */
    private JsonObject couponList(Map<String, String> params) {
        String userId = String.valueOf(params.get("userId"));
        String type = params.get("type") == null ? "" : params.get("type");
        String status = params.get("status") == null ? "1" : params.get("status");
        JsonArray list = new JsonArray();
        for (JsonObject coupon : server.all("coupons")) {
            if (text(coupon, "userId").equals(userId) && (type.isEmpty() || type.equals(text(coupon, "type")))
                    && status.equals(text(coupon, "status"))) {
                list.add(pick(coupon, "id", "type", "name", "couponCode", "price", "endTime", "status"));
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("couponList", list);
        return ok(entity);
    }

    /** The courses (not lives) the user bought. */
    private JsonObject myCourses(Map<String, String> params) {
        String userId = String.valueOf(params.get("userId"));
        JsonArray list = new JsonArray();
        for (JsonObject course : server.all("courses")) {
            if (!"LIVE".equals(text(course, "sellType")) && number(course, "isPay") != 0 && bought(server, userId, text(course, "id"))) {
                list.add(courseOf(course));
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("courseDtoList", list);
        return ok(entity);
    }

    /** The lessons the user played, the latest play of each first. */
    private JsonObject playRecords(Map<String, String> params) {
        String userId = String.valueOf(params.get("userId"));
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        JsonArray records = server.array("playRecords");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            JsonObject course = server.find("courses", text(record, "courseId"));
            if (!text(record, "userId").equals(userId) || course == null || !seen.add(text(record, "kpointId"))) {
                continue;
            }
            for (JsonElement e : kpoints(course)) {
                if (text(e.getAsJsonObject(), "id").equals(text(record, "kpointId"))) {
                    JsonObject row = pick(e.getAsJsonObject(), "id", "name", "fileType");
                    row.add("addTime", record.get("addTime"));
                    row.add("course", courseOf(course));
                    list.add(row);
                }
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("studyList", list);
        return ok(entity);
    }

    private JsonObject orderReply(JsonObject order) {
        JsonObject trxorder = orderRow(order);
        JsonObject entity = new JsonObject();
        entity.add("trxorder", trxorder);
        JsonObject user = server.find("users", text(order, "userId"));
        if (user != null && user.has("balance")) {
            entity.add("balance", user.get("balance"));
        }
        if (trxorder.has("course")) {
            entity.add("course", trxorder.get("course"));
        }
        return entity;
    }

    private JsonObject orderRow(JsonObject order) {
        JsonObject row = pick(order, "id", "orderNo", "payType", "addTime", "couponCode");
        row.add("orderId", order.get("id"));
        row.add("orderState", order.get("status"));
        String price = text(order, "price").isEmpty() ? text(order, "realPrice") : text(order, "price");
        row.addProperty("realPrice", Double.parseDouble(price.isEmpty() ? "0" : price));
        JsonObject course = server.find("courses", text(order, "courseId"));
        if (course != null) {
            row.add("course", courseOf(course));
        }
        return row;
    }

    private JsonObject courseOf(JsonObject course) {
        JsonObject out = pick(course, "id", "name", "sellType", "isPay", "currentprice", "mobileLogo", "pageViewcount");
        out.addProperty("kpointNum", kpoints(course).size());
        return out;
    }

    private JsonObject coupon(String userId, String couponCode) {
        for (JsonObject coupon : server.all("coupons")) {
            if (text(coupon, "userId").equals(userId) && text(coupon, "couponCode").equals(couponCode) && !couponCode.isEmpty()) {
                return coupon;
            }
        }
        return null;
    }

    /** The record of the array that ties that user to that course, or null. */
    private JsonObject find(String name, String userId, String courseId) {
        for (JsonObject record : server.all(name)) {
            if (text(record, "userId").equals(userId) && text(record, "courseId").equals(courseId)) {
                return record;
            }
        }
        return null;
    }

    /** One page (10 rows, "page.currentPage" from 1) of a list, under "list", with its "page". */
    private static JsonObject page(JsonArray all, String currentPage) {
        int current = Math.max(1, parse(currentPage));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(all.size(), current * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", PAGE_SIZE);
        page.addProperty("totalPageSize", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject entity = new JsonObject();
        entity.add("list", list);
        entity.add("page", page);
        return entity;
    }

    private static JsonArray kpoints(JsonObject course) {
        return course.has("kpoints") ? course.getAsJsonArray("kpoints") : new JsonArray();
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
