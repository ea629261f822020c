/*
 * Part of the server stand-in (see AppServer): points, levels, gifts and their exchange, the address
 * book and the areas it picks from. A user's points are the sum of the scores of their point records;
 * their experience is the sum of the points they earned (positive scores).
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.page;
import static com.talrivel.server.AppServer.pick;
import static com.talrivel.server.AppServer.text;

class StoreRoutes {

    static final int PAGE_SIZE = 10;

    private final AppServer server;

    StoreRoutes(AppServer server) {
        this.server = server;
        server.route("getGold", this::getGold);
        server.route("getGoldRecordList", this::getGoldRecordList);
        server.route("getUserLevel", this::getUserLevel);
        server.route("getLevelRuleList", this::getLevelRuleList);
        server.route("getGiftList", this::getGiftList);
        server.route("getExchangeGift", this::getExchangeGift);
        server.route("exchangeGift", this::exchangeGift);
        server.route("getGiftRecordList", this::getGiftRecordList);
        server.route("getAddressList", this::getAddressList);
        server.route("setDefaultAddress", this::setDefaultAddress);
        server.route("deleteAddress", this::deleteAddress);
        server.route("addAddress", this::addAddress);
        server.route("updateAddress", this::updateAddress);
        server.route("getProvinceList", p -> ok(areas("0")));
        server.route("getCityList", p -> ok(areas(p.get("provinceId"))));
        server.route("getCountyList", p -> ok(areas(p.get("cityId"))));
        server.route("USERAREALIST", this::userAreaList);
    }

    // ---- points and levels

    private JsonObject getGold(Map<String, String> params) {
        if (server.find("users", params.get("userId")) == null) {
            return fail("请先登录");
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("currentScore", score(params.get("userId"), false));
        entity.addProperty("windupScore", score(params.get("userId"), true));
        return ok(entity);
    }

    private JsonObject getGoldRecordList(Map<String, String> params) {
        if (server.find("users", params.get("userId")) == null) {
            return fail("请先登录");
        }
        List<JsonObject> records = owned("integralRecords", params.get("userId"));
        records.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsString())
                .thenComparing(r -> r.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : page(records, params, PAGE_SIZE)) {
            list.add(pick(r, "id", "templateName", "description", "createTime", "score"));
        }
        JsonObject entity = new JsonObject();
        entity.add("userIntegralRecordList", list);
        return ok(entity);
    }

    private JsonObject getUserLevel(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        int exp = score(params.get("userId"), true);
        int level = 0;
        int next = -1;
        for (JsonElement e : server.db().getAsJsonArray("levels")) {
            int needed = e.getAsJsonObject().get("exp").getAsInt();
            if (needed <= exp) {
                level = Math.max(level, e.getAsJsonObject().get("level").getAsInt());
            } else if (next < 0 || needed < next) {
                next = needed;
            }
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("avatar", text(user, "avatar"));
        entity.addProperty("level", level);
        entity.addProperty("currentExp", exp);
        entity.addProperty("nextExp", next < 0 ? 0 : next - exp);
        return ok(entity);
    }

    private JsonObject getLevelRuleList(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonObject t : page(server.all("integralTemplates"), params, PAGE_SIZE)) {
            list.add(pick(t, "id", "name", "score"));
        }
        JsonObject entity = new JsonObject();
        entity.add("userIntegralTemplateList", list);
        return ok(entity);
    }

    /** Sum of the user's point records; only the earned ones when asked for experience. */
    private int score(String userId, boolean earnedOnly) {
        int sum = 0;
        for (JsonObject r : owned("integralRecords", userId)) {
            int s = r.get("score").getAsInt();
            if (!earnedOnly || s > 0) {
                sum += s;
            }
        }
        return sum;
    }

    // ---- gifts

    private JsonObject getGiftList(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonObject g : page(server.all("gifts"), params, PAGE_SIZE)) {
            list.add(g.deepCopy());
        }
        JsonObject entity = new JsonObject();
        entity.add("userIntegralGiftList", list);
        return ok(entity);
    }

    private JsonObject getExchangeGift(Map<String, String> params) {
        JsonObject gift = server.find("gifts", params.get("giftId"));
        if (gift == null) {
            return fail("礼品不存在");
        }
        JsonObject entity = gift.deepCopy();
        JsonElement address = JsonNull.INSTANCE;
        for (JsonObject a : owned("addresses", params.get("userId"))) {
            if (a.get("isFirst").getAsInt() == 1) {
                address = withAreaNames(a);
            }
        }
        entity.add("userAddress", address);
        return ok(entity);
    }

    private JsonObject exchangeGift(Map<String, String> params) {
        String userId = params.get("userId");
        if (server.find("users", userId) == null) {
            return fail("请先登录");
        }
        JsonObject gift = server.find("gifts", params.get("giftId"));
        if (gift == null) {
            return fail("礼品不存在");
        }
        JsonObject address = server.find("addresses", params.get("addressId"));
        if (address == null || !address.get("userId").getAsString().equals(userId)) {
            return fail("请选择收货地址");
        }
        int price = gift.get("score").getAsInt();
        if (score(userId, false) < price) {
            return fail("积分不足，兑换需要" + price + "积分");
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject spent = new JsonObject();
        spent.addProperty("id", server.nextId("integralRecords"));
        spent.addProperty("userId", Integer.parseInt(userId));
        spent.addProperty("templateName", "");
        spent.addProperty("description", "兑换 " + gift.get("name").getAsString());
        spent.addProperty("createTime", now);
        spent.addProperty("score", -price);
        server.db().getAsJsonArray("integralRecords").add(spent);
        JsonObject record = new JsonObject();
        record.addProperty("id", server.nextId("giftRecords"));
        record.addProperty("userId", Integer.parseInt(userId));
        record.addProperty("giftId", gift.get("id").getAsInt());
        record.addProperty("addressId", address.get("id").getAsInt());
        record.addProperty("exchangeGiftTime", now);
        record.addProperty("deliveryStatus", 0);
        record.addProperty("courierName", "");
        record.addProperty("courierNumber", "");
        server.db().getAsJsonArray("giftRecords").add(record);
        return ok(new JsonObject());
    }

    private JsonObject getGiftRecordList(Map<String, String> params) {
        if (server.find("users", params.get("userId")) == null) {
            return fail("请先登录");
        }
        List<JsonObject> records = owned("giftRecords", params.get("userId"));
        records.sort(Comparator.comparing((JsonObject r) -> r.get("exchangeGiftTime").getAsString())
                .thenComparing(r -> r.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : page(records, params, PAGE_SIZE)) {
            JsonObject gift = server.find("gifts", r.get("giftId").getAsString());
            JsonObject row = gift == null ? new JsonObject() : gift.deepCopy();
            for (String name : new String[]{"id", "exchangeGiftTime", "deliveryStatus", "courierName", "courierNumber"}) {
                row.add(name, r.get(name));
            }
            list.add(row);
        }
        JsonObject entity = new JsonObject();
        entity.add("userIntegralGiftList", list);
        return ok(entity);
    }

    // ---- address book

    private JsonObject getAddressList(Map<String, String> params) {
        if (server.find("users", params.get("userId")) == null) {
            return fail("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : page(owned("addresses", params.get("userId")), params, PAGE_SIZE)) {
            list.add(withAreaNames(a));
        }
        JsonObject entity = new JsonObject();
        entity.add("userAddressList", list);
        return ok(entity);
    }

    private JsonObject setDefaultAddress(Map<String, String> params) {
        JsonObject address = server.find("addresses", params.get("addressId"));
        if (address == null || !address.get("userId").getAsString().equals(params.get("userId"))) {
            return fail("地址不存在");
        }
        for (JsonObject a : owned("addresses", params.get("userId"))) {
            a.addProperty("isFirst", a == address ? 1 : 0);
        }
        return ok(new JsonObject());
    }

    private JsonObject deleteAddress(Map<String, String> params) {
        JsonObject address = server.find("addresses", params.get("addressId"));
        if (address == null) {
            return fail("地址不存在");
        }
        server.db().getAsJsonArray("addresses").remove(address);
        return ok(new JsonObject());
    }

    private JsonObject addAddress(Map<String, String> params) {
        String userId = params.get("userId");
        if (server.find("users", userId) == null) {
            return fail("请先登录");
        }
        String wrong = check(params);
        if (wrong != null) {
            return fail(wrong);
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", server.nextId("addresses"));
        address.addProperty("userId", Integer.parseInt(userId));
        // a user's first address is their default one
        address.addProperty("isFirst", owned("addresses", userId).isEmpty() ? 1 : 0);
        fill(address, params);
        server.db().getAsJsonArray("addresses").add(address);
        return ok(new JsonObject());
    }

    private JsonObject updateAddress(Map<String, String> params) {
        JsonObject address = server.find("addresses", params.get("addressId"));
        if (address == null) {
            return fail("地址不存在");
        }
        String wrong = check(params);
        if (wrong != null) {
            return fail(wrong);
        }
        fill(address, params);
        return ok(new JsonObject());
    }

    /** What is wrong with the form of an address, or null. */
    private String check(Map<String, String> params) {
        for (String name : new String[]{"name", "mobile", "address"}) {
            if (params.get(name) == null || params.get(name).trim().isEmpty()) {
                return "请填写完整的收货信息";
            }
        }
        JsonObject province = server.find("areas", params.get("provinceId"));
        JsonObject city = server.find("areas", params.get("cityId"));
        JsonObject town = server.find("areas", params.get("townId"));
        if (province == null || city == null || town == null
                || !province.get("parentId").getAsString().equals("0")
                || !city.get("parentId").getAsString().equals(params.get("provinceId"))
                || !town.get("parentId").getAsString().equals(params.get("cityId"))) {
            return "请选择所在地区";
        }
        return null;
    }

    private static void fill(JsonObject address, Map<String, String> params) {
        address.addProperty("receiver", params.get("name"));
        address.addProperty("mobile", params.get("mobile"));
        address.addProperty("address", params.get("address"));
        address.addProperty("provinceId", Integer.parseInt(params.get("provinceId")));
        address.addProperty("cityId", Integer.parseInt(params.get("cityId")));
        address.addProperty("townId", Integer.parseInt(params.get("townId")));
    }

    private JsonObject withAreaNames(JsonObject address) {
        JsonObject row = pick(address, "id", "receiver", "mobile", "address", "provinceId", "cityId", "townId", "isFirst");
        row.addProperty("provinceStr", areaName(address.get("provinceId")));
        row.addProperty("cityStr", areaName(address.get("cityId")));
        row.addProperty("townStr", areaName(address.get("townId")));
        return row;
    }

    // ---- areas

    private String areaName(JsonElement id) {
        JsonObject area = id == null ? null : server.find("areas", id.getAsString());
        return area == null ? "" : area.get("areaName").getAsString();
    }

    /** The areas directly under the given one ("0": the provinces), as {id, areaName}. */
    private JsonArray areas(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : server.all("areas")) {
            if (a.get("parentId").getAsString().equals(parentId)) {
                list.add(pick(a, "id", "areaName"));
            }
        }
        return list;
    }

    private JsonObject userAreaList(Map<String, String> params) {
        JsonObject entity = new JsonObject();
        entity.add("userAreaList", areas("0"));
        return ok(entity);
    }

    // ---- helpers

    private List<JsonObject> owned(String array, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : server.all(array)) {
            if (r.get("userId").getAsString().equals(userId)) {
                list.add(r);
            }
        }
        return list;
    }
}
