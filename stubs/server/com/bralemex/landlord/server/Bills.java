package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's rent bills. Each bill period of a signed contract (StandInServer.contracts;
 * a seeded contract without periods gets its pay cycle's from its dates, as signing makes them) becomes
 * a bill in StandInServer.bills with its fee lines (the rent first), remark and bill_state: 1 to make,
 * 2 sent and waiting for the tenant, 3 paid (pay_model 1 offline), 4 overdue (sent, its period over
 * unpaid), 5 invalid (unpaid when its contract ended or was cancelled); data_state 2 is a bill
 * recycled to the SaaS platform. To collect: the bills to make whose period starts within 30 days;
 * history: the sent ones, newest first. The bill's total is the sum of its lines. Fee types are the
 * seed's "fees" and those the landlord adds. Seed: "bill_houses" join the houses, "bill_contracts"
 * the contracts (starting starts_days_ago days ago, signed that day, lasting days; "sent" gives the first bills' states).
 * Tests have the tenants pay (pay), as the tenant's app would.
 */
public final class Bills {

    private static final Map<StandInServer, Bills> ALL = new HashMap<>();
    private static final long DAY = 86400;
    private final StandInServer s;
    /** The fee types that each landlord (by id) added. */
    private final Map<String, JsonArray> types = new HashMap<>();

    private Bills(StandInServer s) {
        this.s = s;
    }

    public static synchronized Bills of(StandInServer s) {
        return ALL.get(s);
    }

    /** The tenants pay each bill of the landlord's that waits for payment or is overdue, online or offline. */
    public void pay(String phone, boolean online) {
        synchronized (s) {
            String owner = s.usersByPhone.get(phone).get("id").getAsString();
            for (JsonObject bill : s.bills) {
                int state = bill.get("bill_state").getAsInt();
                if (owner.equals(bill.get("owner").getAsString()) && (state == 2 || state == 4)) {
                    bill.addProperty("bill_state", 3);
                    bill.addProperty("pay_model", online ? 0 : 1);
                    bill.addProperty("paid_time", System.currentTimeMillis() / 1000);
                }
            }
            sync();
        }
    }

    static void register(StandInServer s) {
        Bills b = new Bills(s);
        synchronized (Bills.class) {
            ALL.put(s, b);
        }
        for (JsonElement house : s.seed.getAsJsonArray("bill_houses")) {
            s.houses.add(house.getAsJsonObject().deepCopy());
        }
        long today = ZonedDateTime.now().toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement seeded : s.seed.getAsJsonArray("bill_contracts")) {
            JsonObject c = seeded.getAsJsonObject().deepCopy();
            JsonArray sent = c.remove("sent").getAsJsonArray();
            long start = today - c.remove("starts_days_ago").getAsLong() * DAY;
            c.addProperty("rent_start_date", start);
            c.addProperty("rent_end_date", start + c.remove("days").getAsLong() * DAY);
            c.addProperty("update_time", start);
            s.contracts.add(c);
            b.sync();
            for (int i = 0; i < sent.size(); i++) {
                JsonObject bill = b.bills(c.get("id").getAsString()).get(i);
                for (Map.Entry<String, JsonElement> e : sent.get(i).getAsJsonObject().entrySet()) {
                    bill.add(e.getKey(), e.getValue());
                }
                bill.addProperty("push_renter_time", bill.get("bill_start_time").getAsLong());
                bill.addProperty("update_time", bill.get("bill_start_time").getAsLong());
                bill.addProperty("paid_time", bill.get("bill_start_time").getAsLong());
            }
        }
        b.sync();

        s.on("/main/300/bill/list-for-renter", r -> {
            String owner = s.user(r).get("id").getAsString(), contract = r.get("contract_id");
            boolean collect = "1".equals(r.need("tab_type"));
            long soon = System.currentTimeMillis() / 1000 + 30 * DAY;
            b.sync();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bill : s.bills) {
                int state = bill.get("bill_state").getAsInt();
                if (owner.equals(bill.get("owner").getAsString()) && (contract == null || contract.equals(bill.get("contract_id").getAsString()))
                        && (collect ? state == 1 && inForce(b.contract(bill)) && bill.get("bill_start_time").getAsLong() <= soon : state > 1)) {
                    rows.add(b.row(bill));
                }
            }
            if (!collect) {
                rows.sort((x, y) -> Long.compare(y.get("update_time").getAsLong(), x.get("update_time").getAsLong()));
            }
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return Houses.page(r, all);
        });
        s.on("/main/300/bill/info-for-renter", r -> {
            b.sync();
            JsonObject bill = b.own(r, r.need("id")), c = b.contract(bill), info = b.row(bill);
            for (JsonObject house : s.houses) {
                if (house.get("id").getAsString().equals(c.get("house_id").getAsString())) {
                    for (String k : new String[]{"village", "model_room_num", "model_hall_num", "model_toilet_num"}) {
                        info.add(k, house.get(k));
                    }
                    info.add("area", house.get("min_area"));
                    info.addProperty("cover_img", house.get("pics").getAsString().split(",")[0]);
                    info.addProperty("district", s.district(house.get("district_code").getAsString()));
                }
            }
            info.addProperty("bill_id", bill.get("id").getAsString());
            info.add("rent", c.get("rent"));
            info.add("tenant_phone", c.getAsJsonObject("tenant").get("phone"));
            info.add("details_json", bill.get("lines").deepCopy());
            info.add("remark", bill.get("remark"));
            return StandInServer.ok(info);
        });
        s.on("/main/300/bill/operate-bills", r -> {
            s.user(r);
            if (!"3".equals(r.need("tab_type"))) {
                throw new StandInServer.Failure(1301, "操作类型错误");
            }
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : JsonParser.parseString(r.need("bill_json")).getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject(), bill = b.own(r, sent.get("id").getAsString());
                JsonArray lines = sent.getAsJsonArray("rentExtra");
                if (bill.get("bill_state").getAsInt() != 1 || bill.get("data_state").getAsInt() != 0) {
                    throw new StandInServer.Failure(1303, "账单已发送");
                }
                if (lines == null || lines.size() == 0) {
                    throw new StandInServer.Failure(1304, "请添加费用");
                }
                for (JsonElement line : lines) {
                    line.getAsJsonObject().addProperty("id", s.newId());
                    if (!line.getAsJsonObject().get("money").getAsString().matches("\\d+(\\.\\d{1,2})?")) {
                        throw new StandInServer.Failure(1305, "金额有误");
                    }
                }
                bill.add("lines", lines);
                bill.add("remark", sent.get("remark"));
                bill.addProperty("bill_state", 2);
                bill.addProperty("push_renter_time", now);
                bill.addProperty("update_time", now);
            }
            b.sync();
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "账单已发送给租客");
            return answer;
        });
        s.on("/main/300/bill/fee-list", r -> {
            JsonArray all = s.seed.getAsJsonArray("fees").deepCopy();
            all.addAll(b.types(s.user(r)));
            return StandInServer.list(all);
        });
        s.on("/main/300/bill/add-rent-type", r -> {
            JsonArray own = b.types(s.user(r)), all = s.seed.getAsJsonArray("fees").deepCopy();
            String name = r.need("name").trim();
            all.addAll(own);
            for (JsonElement type : all) {
                if (name.equals(type.getAsJsonObject().get("name").getAsString())) {
                    throw new StandInServer.Failure(1302, "该费用类型已存在");
                }
            }
            JsonObject type = new JsonObject();
            type.addProperty("id", s.newId());
            type.addProperty("name", name);
            own.add(type);
            return StandInServer.ok(type);
        });
    }

    /**
     * Brings the bills up to the contracts: a bill to make for each new period of a contract in
     * force, sent ones overdue once their period is over, unpaid ones invalid once their contract
     * ended; each let room's bill_id is its first bill to make; the landlords' credit follows.
     */
    void sync() {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject c : s.contracts) {
            if (!inForce(c)) {
                for (JsonObject bill : bills(c.get("id").getAsString())) {
                    int state = bill.get("bill_state").getAsInt();
                    bill.addProperty("bill_state", state == 2 || state == 4 ? 5 : state);
                }
                continue;
            }
            if (!c.has("bills") || c.getAsJsonArray("bills").size() == 0) {
                c.add("bills", Contracts.periods(c));
            }
            List<JsonObject> made = bills(c.get("id").getAsString());
            for (int i = made.size(); i < c.getAsJsonArray("bills").size(); i++) {
                s.bills.add(bill(c, c.getAsJsonArray("bills").get(i).getAsJsonObject()));
            }
            String first = null;
            for (JsonObject bill : bills(c.get("id").getAsString())) {
                if (bill.get("bill_state").getAsInt() == 2 && now > bill.get("bill_end_time").getAsLong()) {
                    bill.addProperty("bill_state", 4);
                }
                first = first == null && bill.get("bill_state").getAsInt() == 1 ? bill.get("id").getAsString() : first;
            }
            for (JsonObject house : s.houses) {
                for (JsonElement f : house.getAsJsonArray("floors")) {
                    for (JsonElement room : f.getAsJsonObject().getAsJsonArray("rooms")) {
                        if (room.getAsJsonObject().get("id").getAsString().equals(c.get("room_id").getAsString())) {
                            room.getAsJsonObject().addProperty("bill_id", first);
                        }
                    }
                }
            }
        }
        Finance.credit(s);
    }

    /** A new bill to make for the contract's period: the rent its only line. */
    private JsonObject bill(JsonObject c, JsonObject period) {
        long start = period.get("rent_start_time").getAsLong();
        JsonObject bill = new JsonObject();
        bill.addProperty("id", s.newId());
        bill.addProperty("period", period.get("id").getAsString());
        bill.addProperty("contract_id", c.get("id").getAsString());
        bill.addProperty("owner", c.get("renter_id").getAsString());
        bill.addProperty("room_id", c.get("room_id").getAsString());
        bill.addProperty("bill_start_time", start);
        bill.addProperty("bill_end_time", period.get("rent_end_time").getAsLong());
        bill.addProperty("pay_rent_time", start);
        bill.addProperty("push_renter_time", start);
        bill.addProperty("create_time", System.currentTimeMillis() / 1000);
        bill.addProperty("update_time", start);
        bill.addProperty("bill_state", 1);
        bill.addProperty("data_state", 0);
        bill.addProperty("pay_model", 0);
        bill.addProperty("remark", "");
        JsonObject rent = new JsonObject();
        rent.addProperty("id", s.newId());
        rent.addProperty("type_id", "0");
        rent.addProperty("name", "租金");
        rent.add("money", period.get("money"));
        rent.addProperty("rent_start_time", start);
        rent.add("rent_end_time", period.get("rent_end_time"));
        JsonArray lines = new JsonArray();
        lines.add(rent);
        bill.add("lines", lines);
        return bill;
    }

    /** The bill as the lists read it, its total the sum of its lines. */
    private JsonObject row(JsonObject bill) {
        JsonObject row = bill.deepCopy();
        row.remove("lines");
        row.addProperty("bill_amount", amount(bill).stripTrailingZeros().toPlainString());
        ZonedDateTime at = Instant.ofEpochSecond(bill.get("update_time").getAsLong()).atZone(ZoneId.systemDefault());
        row.addProperty("year", at.getYear());
        row.addProperty("month", at.getMonthValue());
        JsonObject c = contract(bill);
        row.add("rent_pay_type", c.get("rent_pay_type"));
        row.add("tenant_id", c.get("tenant_id"));
        row.add("tenant_name", c.getAsJsonObject("tenant").get("real_name"));
        row.add("renter_id", c.get("renter_id"));
        return row;
    }

    /** The bill's total: the sum of its lines. */
    static BigDecimal amount(JsonObject bill) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : bill.getAsJsonArray("lines")) {
            total = total.add(line.getAsJsonObject().get("money").getAsBigDecimal());
        }
        return total;
    }

    /** The contract's bills, in period order. */
    private List<JsonObject> bills(String contractId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bill : s.bills) {
            if (contractId.equals(bill.get("contract_id").getAsString())) {
                list.add(bill);
            }
        }
        return list;
    }

    JsonObject contract(JsonObject bill) {
        return contract(s, bill);
    }

    static JsonObject contract(StandInServer s, JsonObject bill) {
        for (JsonObject c : s.contracts) {
            if (c.get("id").getAsString().equals(bill.get("contract_id").getAsString())) {
                return c;
            }
        }
        throw new IllegalStateException("bill without contract");
    }

    private JsonObject own(StandInServer.Request r, String id) throws StandInServer.Failure {
        String owner = s.user(r).get("id").getAsString();
        for (JsonObject bill : s.bills) {
            if (bill.get("id").getAsString().equals(id) && bill.get("owner").getAsString().equals(owner)) {
                return bill;
            }
        }
        throw new StandInServer.Failure(1300, "账单不存在");
    }

    private JsonArray types(JsonObject user) {
        return types.computeIfAbsent(user.get("id").getAsString(), k -> new JsonArray());
    }

    /** Signed and not ended: states 1 to 3. */
    static boolean inForce(JsonObject c) {
        int state = c.get("contract_state").getAsInt();
        return state >= 1 && state <= 3;
    }
}
