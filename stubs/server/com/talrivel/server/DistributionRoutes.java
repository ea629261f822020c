/*
 * Part of the server stand-in (see AppServer): promoters (distributors), the people they shared to,
 * their profits and withdrawals, and the user's account records. A user becomes a promoter only by
 * applying (TO_APPLY puts the user under review) and a review made in the data: approved is
 * isAuditing 2, auditingStatus 0, isDistributor 1; refused is isAuditing 2, auditingStatus 1 with a
 * refuseReason. What can be settled is the profits less every withdrawal applied for.
 */
package com.talrivel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.talrivel.server.AppServer.fail;
import static com.talrivel.server.AppServer.message;
import static com.talrivel.server.AppServer.now;
import static com.talrivel.server.AppServer.number;
import static com.talrivel.server.AppServer.ok;
import static com.talrivel.server.AppServer.text;

class DistributionRoutes {

    private final AppServer server;

    DistributionRoutes(AppServer server) {
        this.server = server;
        server.route("TO_APPLY", this::toApply);
        server.route("BALANCEAPPLY", this::balance);
        server.route("CHECK_ISOK", this::checkIsOk);
        server.route("CASH_WITHDRAWAL_APPLY", this::withdrawalApply);
        server.route("SHAREPELPLE", this::sharePeople);
        server.route("PRIFITDETAILED", this::profits);
        server.route("ACCOUNT_DETAIL_LIST", this::accountDetails);
    }

    /** The promoter application: the user goes under review and the application is kept. */
    private JsonObject toApply(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("user.id"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (isDistributor(user)) {
            return fail("您已是推广员");
        }
        if (number(user, "isAuditing") == 1) {
            return fail("您的申请正在审核中");
        }
        String realName = params.getOrDefault("user.realName", "").trim();
        String mobile = params.getOrDefault("user.mobile", "").trim();
        String accountNum = params.getOrDefault("user.cashWithdrawalAccountNum", "").trim();
        int type = toInt(params.get("user.cashWithdrawalType"));
        int areaId = toInt(params.get("user.userAreaId"));
        if (realName.isEmpty() || mobile.isEmpty() || accountNum.isEmpty() || type < 1 || type > 3 || areaId <= 0) {
            return fail("申请信息不完整");
        }
        // without a mobile on file, the number is proved by the code sent to it (kept by the account area)
        if (text(user, "mobile").isEmpty() && !codeMatches(mobile, params.get("code"))) {
            return fail("验证码错误");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", server.nextId("distributorApplies"));
        apply.addProperty("userId", user.get("id").getAsInt());
        apply.addProperty("realName", realName);
        apply.addProperty("mobile", mobile);
        apply.addProperty("gender", toInt(params.get("user.gender")));
        apply.addProperty("cashWithdrawalType", type);
        apply.addProperty("cashWithdrawalAccountNum", accountNum);
        apply.addProperty("userAreaId", areaId);
        apply.addProperty("addTime", now());
        server.array("distributorApplies").add(apply);
        if (text(user, "realname").isEmpty()) {
            user.addProperty("realname", realName);
        }
        if (text(user, "mobile").isEmpty()) {
            user.addProperty("mobile", mobile);
        }
        user.addProperty("gender", toInt(params.get("user.gender")));
        user.addProperty("isAuditing", 1);
        user.addProperty("auditingStatus", 0);
        user.addProperty("refuseReason", "");
        return message(ok(JsonNull.INSTANCE), "申请已提交，请等待审核");
    }

    /** The settlement figures and the user's withdrawals, newest first. */
    private JsonObject balance(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        int userId = user.get("id").getAsInt();
        List<JsonObject> withdrawals = of("withdrawals", userId);
        JsonObject figures = new JsonObject();
        figures.addProperty("cashWithdrawalCount", withdrawals.size());
        figures.addProperty("totalRevenue", revenue(userId));
        figures.addProperty("notOkRevenue", settleable(userId).toPlainString());
        JsonObject entity = new JsonObject();
        entity.add("user", figures);
        entity.add("cashWithdrawalListPage", toArray(withdrawals));
        return ok(entity);
    }

    /** Whether the user may apply for a withdrawal now. */
    private JsonObject checkIsOk(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (!isDistributor(user)) {
            return fail("您还不是推广员");
        }
        if (settleable(user.get("id").getAsInt()).signum() <= 0) {
            return fail("暂无可结算金额");
        }
        return ok(JsonNull.INSTANCE);
    }

    /** A withdrawal of up to what can be settled, to the account given in the user's application. */
    private JsonObject withdrawalApply(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (!isDistributor(user)) {
            return fail("您还不是推广员");
        }
        int userId = user.get("id").getAsInt();
        BigDecimal money;
        try {
            money = new BigDecimal(params.getOrDefault("money", "").trim());
        } catch (NumberFormatException e) {
            return fail("请输入正确的结算金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            return fail("请输入正确的结算金额");
        }
        if (money.compareTo(settleable(userId)) > 0) {
            return fail("结算金额超出可结算金额");
        }
        List<JsonObject> applies = of("distributorApplies", userId);
        if (applies.isEmpty()) {
            return fail("未找到结算账号");
        }
        JsonObject account = applies.get(0);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", server.nextId("withdrawals"));
        withdrawal.addProperty("userId", userId);
        withdrawal.addProperty("balanceMoney", money);
        withdrawal.addProperty("status", 1);
        withdrawal.add("cashWithdrawalType", account.get("cashWithdrawalType"));
        withdrawal.add("cashWithdrawalAccountNum", account.get("cashWithdrawalAccountNum"));
        withdrawal.addProperty("addTime", now());
        server.array("withdrawals").add(withdrawal);
        return message(ok(JsonNull.INSTANCE), "结算申请已提交");
    }

    /** The people the user shared to, newest first. */
    private JsonObject sharePeople(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonArray people = new JsonArray();
        for (JsonObject share : of("shares", user.get("id").getAsInt())) {
            JsonObject person = server.find("users", text(share, "sharedUserId"));
            if (person != null) {
                people.add(person(person));
            }
        }
        JsonObject levels = new JsonObject();
        levels.add("oneTwoLevels", people);
        JsonObject entity = new JsonObject();
        entity.add("user1", levels);
        return ok(entity);
    }

    /** The user's profits, newest first, each with the person whose order brought it. */
    private JsonObject profits(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("id"));
        if (user == null) {
            return fail("用户不存在");
        }
        int userId = user.get("id").getAsInt();
        JsonArray rows = new JsonArray();
        List<JsonObject> profits = of("profits", userId);
        for (JsonObject profit : profits) {
            JsonObject from = server.find("users", text(profit, "fromUserId"));
            JsonObject row = from == null ? new JsonObject() : person(from);
            row.add("profit", AppServer.pick(profit, "dataName", "addTime", "profitMoney"));
            rows.add(row);
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("orderCount", profits.size());
        figures.addProperty("totalRevenue", revenue(userId));
        figures.add("oneTwoLevels", rows);
        JsonObject entity = new JsonObject();
        entity.add("user", figures);
        return ok(entity);
    }

    /** The user's balance and account records, newest first. */
    private JsonObject accountDetails(Map<String, String> params) {
        JsonObject user = server.find("users", params.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("balance", text(user, "balance"));
        entity.add("detailList", toArray(of("accountDetails", user.get("id").getAsInt())));
        return ok(entity);
    }

    private boolean isDistributor(JsonObject user) {
        return number(user, "isDistributor") == 1 && number(user, "distributorStatus") == 0;
    }

    private boolean codeMatches(String mobile, String code) {
        if (code == null || code.isEmpty() || !server.db().has("codes")) {
            return false;
        }
        // the codes GET_PHONE_CODE sent (AccountRoutes)
        for (JsonElement e : server.db().getAsJsonArray("codes")) {
            JsonObject sent = e.getAsJsonObject();
            if (mobile.equals(text(sent, "to")) && code.equals(text(sent, "code"))) {
                return true;
            }
        }
        return false;
    }

    private BigDecimal revenue(int userId) {
        return sum(of("profits", userId), "profitMoney");
    }

    private BigDecimal settleable(int userId) {
        return revenue(userId).subtract(sum(of("withdrawals", userId), "balanceMoney")).setScale(2);
    }

    private static BigDecimal sum(List<JsonObject> records, String field) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject record : records) {
            total = total.add(record.get(field).getAsBigDecimal());
        }
        return total;
    }

    private JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        person.add("id", user.get("id"));
        person.addProperty("realName", text(user, "realname"));
        person.addProperty("mobile", text(user, "mobile"));
        return person;
    }

    /** The records of an array that belong to the user, newest first. */
    private List<JsonObject> of(String name, int userId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : server.array(name)) {
            if (number(e.getAsJsonObject(), "userId") == userId) {
                records.add(e.getAsJsonObject());
            }
        }
        records.sort(Comparator.comparing((JsonObject r) -> text(r, "addTime"))
                .thenComparing(r -> number(r, "id")).reversed());
        return records;
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
