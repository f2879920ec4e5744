package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's finance endpoints: binding the rent-collection bank card, and the
 * professional landlord's dashboard, worked out of what the server keeps: the month's and year's
 * takings from the landlord's paid bills (Bills: their lines' total, paid_time, pay_model 0 online),
 * the occupancy counts from the rooms of the landlord's houses and the contracts on them (being
 * signed, or in force till rent_end_date), and the credit line from the rent still due.
 */
final class Finance {

    private Finance() {
    }

    static void register(StandInServer s) {
        s.on("/user/300/submitBindBank", r -> {
            JsonObject user = s.user(r);
            String id = r.need("id_number"), card = r.need("account");
            if (!id.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new StandInServer.Failure(1201, "身份证号码有误");
            }
            if (!r.need("phone").matches("1\\d{10}")) {
                throw new StandInServer.Failure(1202, "请输入正确的手机号");
            }
            JsonObject bank = bank(s, card);
            if (bank == null || !bank.get("bank_code").getAsString().equals(r.need("bank_code"))) {
                throw new StandInServer.Failure(1203, "银行卡信息有误");
            }
            JsonObject account = new JsonObject();
            account.addProperty("id", user.get("id").getAsString());
            account.addProperty("user_id", user.get("id").getAsString());
            account.addProperty("name", r.need("name"));
            account.addProperty("real_name", r.get("name"));
            account.addProperty("id_number", id);
            account.addProperty("phone", r.get("phone"));
            account.addProperty("account", card);
            account.addProperty("bank_code", r.get("bank_code"));
            account.addProperty("type", 0);
            user.add("account", account);
            JsonObject answer = StandInServer.ok(Accounts.view(user));
            answer.addProperty("message", "绑定成功");
            return answer;
        });

        s.on("/main/300/stat/billTradeMonth", r -> {
            Bills.of(s).sync();
            String owner = s.user(r).get("id").getAsString();
            BigDecimal total = BigDecimal.ZERO, month = BigDecimal.ZERO, online = BigDecimal.ZERO, offline = BigDecimal.ZERO;
            for (JsonObject bill : paid(s, owner)) {
                BigDecimal amount = Bills.amount(bill);
                total = total.add(amount);
                if (YearMonth.from(paidOn(bill)).equals(YearMonth.now())) {
                    month = month.add(amount);
                    if (bill.get("pay_model").getAsInt() == 0) {
                        online = online.add(amount);
                    } else {
                        offline = offline.add(amount);
                    }
                }
            }
            int rented = count(s, owner)[1];
            JsonObject data = new JsonObject();
            data.addProperty("total", total.toPlainString());
            data.addProperty("month_total", month.toPlainString());
            data.addProperty("average", rented == 0 ? "0" : month.divide(BigDecimal.valueOf(rented), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            data.addProperty("online", online.toPlainString());
            data.addProperty("offline", offline.toPlainString());
            return StandInServer.ok(data);
        });

        // the last twelve months, this one last
        s.on("/main/300/stat/billTradeYear", r -> {
            Bills.of(s).sync();
            String owner = s.user(r).get("id").getAsString();
            JsonArray months = new JsonArray();
            for (int back = 11; back >= 0; back--) {
                YearMonth when = YearMonth.now().minusMonths(back);
                BigDecimal online = BigDecimal.ZERO, offline = BigDecimal.ZERO;
                for (JsonObject bill : paid(s, owner)) {
                    if (YearMonth.from(paidOn(bill)).equals(when)) {
                        if (bill.get("pay_model").getAsInt() == 0) {
                            online = online.add(Bills.amount(bill));
                        } else {
                            offline = offline.add(Bills.amount(bill));
                        }
                    }
                }
                JsonObject month = new JsonObject();
                month.addProperty("year", String.valueOf(when.getYear()));
                month.addProperty("month", String.valueOf(when.getMonthValue()));
                month.addProperty("online", online.toPlainString());
                month.addProperty("offline", offline.toPlainString());
                months.add(month);
            }
            return StandInServer.list(months);
        });

        s.on("/main/300/stat/houseContractStat", r -> {
            Bills.of(s).sync();
            int[] counts = count(s, s.user(r).get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("total_house_amount", counts[0]);
            data.addProperty("on_contract", counts[1]);
            data.addProperty("in_contract", counts[2]);
            data.addProperty("off_contract", counts[3]);
            data.addProperty("current_week_amount", counts[4]);
            data.addProperty("next_month_amount", counts[5]);
            return StandInServer.ok(data);
        });
    }

    /**
     * The owner's rooms: all, under a contract in force, being signed, open to a contract (empty,
     * or their contract ends within 90 days), and those whose contract ends this week / next month.
     */
    private static int[] count(StandInServer s, String owner) {
        int[] counts = new int[6];
        LocalDate today = LocalDate.now();
        for (JsonObject house : s.houses) {
            if (!owner.equals(house.get("owner").getAsString()) || !house.has("floors")) {
                continue;
            }
            for (JsonElement floor : house.getAsJsonArray("floors")) {
                for (JsonElement room : floor.getAsJsonObject().getAsJsonArray("rooms")) {
                    counts[0]++;
                    JsonObject contract = null;
                    for (JsonObject c : s.contracts) {
                        if (c.get("room_id").getAsString().equals(room.getAsJsonObject().get("id").getAsString()) && c.get("contract_state").getAsInt() <= 3
                                && (contract == null || !Bills.inForce(contract))) {
                            contract = c;
                        }
                    }
                    int state = contract == null ? 0 : Bills.inForce(contract) ? 2 : 1;
                    LocalDate end = state == 2 ? Instant.ofEpochSecond(contract.get("rent_end_date").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate() : null;
                    counts[1] += state == 2 ? 1 : 0;
                    counts[2] += state == 1 ? 1 : 0;
                    counts[3] += state == 0 || end != null && end.isBefore(today.plusDays(90)) ? 1 : 0;
                    counts[4] += end != null && end.isBefore(today.plusDays(8 - today.getDayOfWeek().getValue())) ? 1 : 0;
                    counts[5] += end != null && YearMonth.from(end).equals(YearMonth.now().plusMonths(1)) ? 1 : 0;
                }
            }
        }
        return counts;
    }

    /** The landlords' credit lines: the rent still to be paid on their contracts in force (their bills not yet paid). */
    static void credit(StandInServer s) {
        for (JsonObject user : s.usersByPhone.values()) {
            BigDecimal due = BigDecimal.ZERO;
            for (JsonObject bill : s.bills) {
                int state = bill.get("bill_state").getAsInt();
                if (user.get("id").getAsString().equals(bill.get("owner").getAsString()) && state != 3 && state != 5 && bill.get("data_state").getAsInt() == 0
                        && Bills.inForce(Bills.contract(s, bill))) {
                    due = due.add(Bills.amount(bill));
                }
            }
            user.addProperty("credit_line", due);
        }
    }

    /** The owner's paid bills. */
    private static List<JsonObject> paid(StandInServer s, String owner) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject bill : s.bills) {
            if (owner.equals(bill.get("owner").getAsString()) && bill.get("bill_state").getAsInt() == 3) {
                paid.add(bill);
            }
        }
        return paid;
    }

    private static LocalDate paidOn(JsonObject bill) {
        return Instant.ofEpochSecond(bill.get("paid_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The bank of a card number (16 digits or more) by its first digits, as the seed's table gives them. */
    private static JsonObject bank(StandInServer s, String card) {
        for (JsonElement bank : s.seed.getAsJsonArray("banks")) {
            if (card.length() >= 16 && card.startsWith(bank.getAsJsonObject().get("bin").getAsString())) {
                return bank.getAsJsonObject();
            }
        }
        return null;
    }
}
