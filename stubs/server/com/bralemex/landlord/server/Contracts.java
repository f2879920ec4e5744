package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in server's contract endpoints: a room's sign info, the tenant's signing SMS, signing
 * (a contract in state 0 "signing" with its temporary bill periods until the e-sign page returns or
 * the landlord confirms), renewing, cancelling, ending a tenancy, a contract's details and the
 * landlord's contract list, and the contract's page. Contracts sit in StandInServer.contracts, each with its
 * update_time (seconds), the time of its last change of state; the room's contract_state in the house store
 * follows them.
 */
final class Contracts {

    private static final long DAY = 86400, TEN_YEARS = 3660 * DAY;

    private Contracts() {
    }

    static void register(StandInServer s) {
        for (JsonElement c : s.seed.getAsJsonArray("contracts")) {
            s.contracts.add(c.getAsJsonObject().deepCopy());
            room(s, c.getAsJsonObject(), null);
        }
        s.on("/main/300/room/info", r -> {
            JsonObject user = s.user(r);
            JsonObject data = new JsonObject();
            JsonObject renter = new JsonObject();
            renter.addProperty("user_id", user.get("id").getAsString());
            renter.addProperty("real_name", str(user, "real_name"));
            renter.addProperty("phone", str(user, "phone"));
            data.add("renter", renter);
            data.add("info", house(s, user, r.need("house_id"), r.get("floor_id"), r.get("room_id")));
            data.add("fees", new JsonArray());
            data.add("devices", new JsonArray());
            return StandInServer.ok(data);
        });
        s.on("/message/300/sms/sign-to-tenant-sms", r -> {
            s.user(r);
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new StandInServer.Failure(1201, "手机号格式不正确");
            }
            JsonObject state = new JsonObject();
            state.addProperty("state", tenant(s, phone) == null ? 3 : 1);
            JsonObject answer = StandInServer.ok(state);
            if (tenant(s, phone) != null) {
                s.sendSms("sign", phone);
                answer.addProperty("message", "验证码已发送");
            }
            return answer;
        });
        s.on("/message/300/sms/sign-verify-sms", r -> {
            s.user(r);
            String phone = r.need("phone");
            if (!r.need("sms_verify").equals(s.smsCodes.get("sign:" + phone))) {
                throw new StandInServer.Failure(1002, "验证码错误");
            }
            return StandInServer.ok(tenant(s, phone).deepCopy());
        });
        s.on("/contract/300/sign", r -> {
            JsonObject user = s.user(r);
            String phone = r.need("tenant_phone");
            JsonObject tenant = tenant(s, phone);
            if (tenant != null) {
                s.checkSms("sign", phone, r.get("sms_verify"));
            } else {
                tenant = new JsonObject();
                tenant.addProperty("id", s.newId());
                tenant.addProperty("phone", phone);
                tenant.addProperty("real_name", r.need("tenant_name"));
                tenant.addProperty("id_number", r.need("tenant_id_number"));
            }
            JsonObject house = house(s, user, r.need("house_id"), r.need("floor_id"), r.need("room_id"));
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId());
            for (String k : Arrays.asList("house_id", "floor_id", "room_id", "rent", "deposit", "payday", "rider")) {
                c.addProperty(k, r.get(k));
            }
            c.addProperty("renter_id", user.get("id").getAsString());
            c.addProperty("tenant_id", tenant.get("id").getAsString());
            c.add("tenant", tenant.deepCopy());
            c.addProperty("rent_pay_type", Integer.parseInt(r.need("rent_pay_type")));
            c.addProperty("input_type", 0);
            c.addProperty("origin_contract_id", "0");
            c.addProperty("village", house.get("village").getAsString());
            return start(s, c, r);
        });
        s.on("/contract/300/renew", r -> {
            JsonObject old = own(s, r, r.need("current_contract_id"));
            JsonObject c = old.deepCopy();
            c.addProperty("id", s.newId());
            c.addProperty("rent", r.need("rent"));
            c.addProperty("rider", r.get("rider"));
            c.addProperty("origin_contract_id", old.get("id").getAsString());
            if (Long.parseLong(r.need("rent_start_date")) <= old.get("rent_end_date").getAsLong()) {
                throw new StandInServer.Failure(1204, "续租开始日期须晚于原合同结束日期");
            }
            return start(s, c, r);
        });
        s.on("/main/300/bill/list-for-temp", r -> {
            JsonObject c = own(s, r, r.need("contract_id"));
            JsonObject data = new JsonObject();
            data.add("list", c.getAsJsonArray("bills"));
            data.addProperty("page", 1);
            data.addProperty("pages", 1);
            data.addProperty("total", c.getAsJsonArray("bills").size());
            return StandInServer.ok(data);
        });
        s.on("/main/300/bill/operate-temp-bills", r -> {
            s.user(r);
            String ids = r.get("bill_ids");
            for (JsonObject c : s.contracts) {
                JsonArray bills = c.getAsJsonArray("bills");
                for (int i = bills.size() - 1; ids != null && i >= 0; i--) {
                    if (Arrays.asList(ids.split(",")).contains(bills.get(i).getAsJsonObject().get("id").getAsString())) {
                        bills.remove(i);
                    }
                }
            }
            return StandInServer.ok();
        });
        s.on("/contract/300/esign-page", r -> StandInServer.ok());
        s.on("/contract/300/esign-return", r -> done(s, r.need("contract_id")));
        s.on("/contract/300/input/confirm", r -> {
            own(s, r, r.need("contract_id"));
            return done(s, r.need("contract_id"));
        });
        s.on("/contract/300/cancel", r -> {
            JsonObject c = own(s, r, r.need("contract_id"));
            if (c.get("contract_state").getAsInt() != 0) {
                throw new StandInServer.Failure(1205, "合同已生效，不能取消");
            }
            state(c, 5);
            room(s, c, "1".equals(r.get("reset_online")) ? 1 : 0);
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "取消成功");
            return answer;
        });
        s.on("/contract/300/stop", r -> {
            JsonObject c = own(s, r, r.need("id"));
            JsonObject data = new JsonObject();
            JsonObject info = house(s, s.user(r), c.get("house_id").getAsString(), c.get("floor_id").getAsString(), c.get("room_id").getAsString());
            for (String k : Arrays.asList("rent", "deposit", "contract_state", "rent_start_date", "rent_end_date")) {
                info.add(k, c.get(k));
            }
            info.addProperty("tenant_name", str(c.getAsJsonObject("tenant"), "real_name"));
            info.addProperty("tenant_phone", str(c.getAsJsonObject("tenant"), "phone"));
            data.add("contract_info", info);
            data.addProperty("stopID", c.get("id").getAsString());
            if ("2".equals(r.need("step"))) {
                if (c.get("contract_state").getAsInt() == 0 || c.get("contract_state").getAsInt() > 3) {
                    throw new StandInServer.Failure(1208, "合同未生效，不能退租");
                }
                for (JsonObject renewal : s.contracts) {
                    if (renewal == c || c.get("id").getAsString().equals(str(renewal, "origin_contract_id"))) {
                        state(renewal, 4);
                    }
                }
                room(s, c, "1".equals(r.get("reset_online")) ? 1 : 0);
                JsonObject answer = StandInServer.ok(data);
                answer.addProperty("message", "退租成功");
                return answer;
            }
            return StandInServer.ok(data);
        });
        s.on("/contract/300/info-for-renter", r -> {
            JsonObject c = own(s, r, r.need("id")).deepCopy();
            c.add("house", house(s, s.user(r), c.get("house_id").getAsString(), c.get("floor_id").getAsString(), c.get("room_id").getAsString()));
            JsonObject renter = new JsonObject(), user = s.user(r);
            renter.addProperty("user_id", c.get("renter_id").getAsString());
            for (String k : Arrays.asList("real_name", "phone", "id_number")) {
                renter.addProperty(k, str(user, k));
            }
            renter.addProperty("account", user.has("account") ? str(user.getAsJsonObject("account"), "account") : "");
            c.add("renter", renter);
            c.addProperty("view_url", s.url() + "/contract/300/view-page?contract_id=" + c.get("id").getAsString());
            // a lease already begun counts its days left from now, one still to come its whole term
            c.addProperty("current_contract", c.get("rent_start_date").getAsLong() <= System.currentTimeMillis() / 1000 ? 1 : 0);
            c.remove("bills");
            return StandInServer.ok(c);
        });
        s.http.createContext("/contract/300/view-page", exchange -> page(s, exchange));
        s.on("/contract/300/list-for-renter", r -> {
            JsonObject user = s.user(r);
            String room = r.get("room_id"), only = r.get("current_contract_id"), key = r.get("keyword");
            int tab = r.get("tab_type") == null ? -1 : Integer.parseInt(r.get("tab_type"));
            JsonArray rows = new JsonArray();
            for (int i = s.contracts.size() - 1; i >= 0; i--) {
                JsonObject c = s.contracts.get(i);
                if (!user.get("id").getAsString().equals(c.get("renter_id").getAsString())) {
                    continue;
                }
                JsonObject h = house(s, user, c.get("house_id").getAsString(), c.get("floor_id").getAsString(), c.get("room_id").getAsString());
                if (room != null && !room.equals(c.get("room_id").getAsString())
                        || tab > 0 && tab != c.get("contract_state").getAsInt()
                        || key != null && !key.isEmpty() && !(h.get("village").getAsString() + c.getAsJsonObject("tenant")).contains(key)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                JsonObject contract = c.deepCopy();
                contract.remove("bills");
                contract.addProperty("current_contract", c.get("id").getAsString().equals(only) ? 1 : 0);
                row.add("contract", contract);
                row.add("tenant", c.get("tenant").deepCopy());
                row.add("house", h);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", rows);
            data.addProperty("page", 1);
            data.addProperty("pages", 1);
            data.addProperty("total", rows.size());
            return StandInServer.ok(data);
        });
    }

    /** Checks dates and rent, keeps the contract in state 0 with its pay cycle's bill periods, answers its e-sign addresses. */
    private static JsonObject start(StandInServer s, JsonObject c, StandInServer.Request r) throws StandInServer.Failure {
        long from = Long.parseLong(r.need("rent_start_date")), to = Long.parseLong(r.need("rent_end_date"));
        if (to <= from) {
            throw new StandInServer.Failure(1202, "结束日期须晚于开始日期");
        }
        if (to - from > TEN_YEARS) {
            throw new StandInServer.Failure(1203, "租期不能超过10年");
        }
        c.addProperty("rent_start_date", from);
        c.addProperty("rent_end_date", to);
        state(c, 0);
        c.add("create_time", c.get("update_time"));
        c.add("bills", periods(c));
        s.contracts.add(c);
        room(s, c, null);
        JsonObject data = new JsonObject();
        data.addProperty("contract_id", c.get("id").getAsString());
        data.addProperty("sign_url", s.url() + "/contract/300/esign-page?contract_id=" + c.get("id").getAsString());
        data.addProperty("return_url", s.url() + "/contract/300/esign-return?contract_id=" + c.get("id").getAsString());
        data.addProperty("input_type", 0);
        return StandInServer.ok(data);
    }

    /**
     * The contract's bill periods from its dates: one a pay cycle (rent_pay_type 0 to 3: 1, 3, 6 or 12 months), the
     * cycle's rent each, the last ending with the lease.
     */
    static JsonArray periods(JsonObject c) {
        int months = new int[]{1, 3, 6, 12}[c.get("rent_pay_type").getAsInt()];
        ZonedDateTime from = Instant.ofEpochSecond(c.get("rent_start_date").getAsLong()).atZone(ZoneId.systemDefault());
        long to = c.get("rent_end_date").getAsLong();
        JsonArray bills = new JsonArray();
        for (long t = from.toEpochSecond(); t < to; t = from.plusMonths((long) months * bills.size()).toEpochSecond()) {
            long end = Math.min(to, from.plusMonths((long) months * (bills.size() + 1)).toEpochSecond());
            JsonObject b = new JsonObject();
            b.addProperty("id", c.get("id").getAsString() + "-" + (bills.size() + 1));
            b.addProperty("rent_start_time", t);
            b.addProperty("rent_end_time", end);
            b.addProperty("money", c.get("rent").getAsBigDecimal().multiply(BigDecimal.valueOf(months)).toPlainString());
            // as the bill preview reads a period
            b.addProperty("bill_start_time", t);
            b.addProperty("bill_end_time", end);
            b.addProperty("pay_rent_time", t);
            b.addProperty("push_tenant_time", t - 3 * DAY);
            b.addProperty("year", Instant.ofEpochSecond(t).atZone(ZoneOffset.ofHours(8)).getYear());
            b.addProperty("month", Instant.ofEpochSecond(t).atZone(ZoneOffset.ofHours(8)).getMonthValue());
            bills.add(b);
        }
        return bills;
    }

    /** The contract's page that view_url opens: its parties, room and terms as plain text. */
    private static void page(StandInServer s, HttpExchange exchange) throws IOException {
        List<String> lines;
        synchronized (s) {
            try {
                JsonObject c = find(s, StandInServer.query(exchange, "contract_id"));
                JsonObject tenant = c.getAsJsonObject("tenant"), landlord = null;
                for (JsonObject user : s.usersByPhone.values()) {
                    landlord = user.get("id").getAsString().equals(c.get("renter_id").getAsString()) ? user : landlord;
                }
                JsonObject h = house(s, landlord, c.get("house_id").getAsString(), c.get("floor_id").getAsString(), c.get("room_id").getAsString());
                lines = Arrays.asList("出租方：" + str(landlord, "real_name") + " " + str(landlord, "phone"),
                        "承租方：" + str(tenant, "real_name") + " " + str(tenant, "phone"),
                        "房屋：" + str(h, "district") + str(h, "village") + " " + str(h, "room_number"),
                        "租期：" + day(c, "rent_start_date") + " 至 " + day(c, "rent_end_date"),
                        "租金：" + str(c, "rent") + "元/月，" + new String[]{"月付", "季付", "半年付", "年付"}[c.get("rent_pay_type").getAsInt()] + "，押金：" + str(c, "deposit") + "元",
                        "其他约定：" + str(c, "rider"));
            } catch (StandInServer.Failure e) {
                StandInServer.page(exchange, 404, "租赁合同", Collections.singletonList("合同不存在"));
                return;
            }
        }
        StandInServer.page(exchange, 200, "租赁合同", lines);
    }

    /** The contract's new state from now: update_time is the time of its last change of state. */
    private static void state(JsonObject c, int state) {
        c.addProperty("contract_state", state);
        c.addProperty("update_time", System.currentTimeMillis() / 1000);
    }

    private static String day(JsonObject c, String key) {
        return Instant.ofEpochSecond(c.get(key).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The contract is signed: state 1 from now, the room under contract. */
    private static JsonObject done(StandInServer s, String id) throws StandInServer.Failure {
        JsonObject c = find(s, id);
        state(c, 1);
        room(s, c, null);
        JsonObject data = new JsonObject();
        data.addProperty("contract_id", id);
        return StandInServer.ok(data);
    }

    private static JsonObject find(StandInServer s, String id) throws StandInServer.Failure {
        for (JsonObject c : s.contracts) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new StandInServer.Failure(1206, "合同不存在");
    }

    private static JsonObject own(StandInServer s, StandInServer.Request r, String id) throws StandInServer.Failure {
        JsonObject c = find(s, id);
        if (!c.get("renter_id").getAsString().equals(s.user(r).get("id").getAsString())) {
            throw new StandInServer.Failure(1206, "合同不存在");
        }
        return c;
    }

    /**
     * Sets the contract's room from its contracts as the house lists and room management read it: contract_state
     * 1 signing / 2 let (its oldest live contract 0 / 1) / 0 vacant, that contract's id, tenant, dates and
     * input_type, the count of contracts, a renewal that follows it (else renewing is allowed), and is_online when a
     * cancel or end of tenancy puts the room back on the shelf (1) or takes it off (0).
     */
    private static void room(StandInServer s, JsonObject c, Integer online) {
        JsonObject current = null, renewal = null;
        int count = 0;
        for (JsonObject o : s.contracts) {
            if (o.get("room_id").getAsString().equals(c.get("room_id").getAsString())) {
                count++;
                renewal = current != null && o.get("contract_state").getAsInt() < 2 ? o : renewal;
                current = current == null && o.get("contract_state").getAsInt() < 2 ? o : current;
            }
        }
        for (JsonObject h : s.houses) {
            for (JsonElement f : h.getAsJsonArray("floors")) {
                for (JsonElement e : f.getAsJsonObject().getAsJsonArray("rooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (room.get("id").getAsString().equals(c.get("room_id").getAsString())) {
                        room.addProperty("contract_state", current == null ? 0 : current.get("contract_state").getAsInt() + 1);
                        room.addProperty("contracts", count);
                        room.addProperty("contract_id", current == null ? null : current.get("id").getAsString());
                        for (String k : Arrays.asList("input_type", "rent_start_date", "rent_end_date")) {
                            room.remove(k);
                            if (current != null) {
                                room.add(k, current.get(k));
                            }
                        }
                        room.add("tenant_name", current == null ? null : current.getAsJsonObject("tenant").get("real_name"));
                        room.add("tenant_phone", current == null ? null : current.getAsJsonObject("tenant").get("phone"));
                        room.addProperty("allow_continue_contract", current != null && renewal == null && room.get("contract_state").getAsInt() == 2 ? 1 : 0);
                        room.addProperty("renew_contract_id", renewal == null ? null : renewal.get("id").getAsString());
                        room.add("renew_contract_state", renewal == null ? null : renewal.get("contract_state"));
                        if (online != null) {
                            room.addProperty("is_online", online);
                        }
                    }
                }
            }
        }
    }

    /** The landlord's house with the floor and room asked for, in the shape the signing screens read. */
    private static JsonObject house(StandInServer s, JsonObject user, String houseId, String floorId, String roomId) throws StandInServer.Failure {
        for (JsonObject h : s.houses) {
            if (h.get("id").getAsString().equals(houseId) && h.get("owner").getAsString().equals(user.get("id").getAsString())) {
                JsonObject info = new JsonObject();
                info.addProperty("id", houseId);
                info.addProperty("village", h.get("village").getAsString());
                info.addProperty("detail_place", str(h, "address"));
                info.addProperty("district", s.district(h.get("district_code").getAsString()));
                for (String k : new String[]{"model_room_num", "model_hall_num", "model_toilet_num"}) {
                    info.add(k, h.get(k));
                }
                info.add("area", h.get("min_area"));
                for (JsonElement f : h.getAsJsonArray("floors")) {
                    for (JsonElement room : f.getAsJsonObject().getAsJsonArray("rooms")) {
                        if (room.getAsJsonObject().get("id").getAsString().equals(roomId)) {
                            info.addProperty("floor_number", f.getAsJsonObject().get("floor").getAsString());
                            info.addProperty("room_number", room.getAsJsonObject().has("number") ? room.getAsJsonObject().get("number").getAsString() : roomId.substring(roomId.length() - 1));
                            info.addProperty("rent", room.getAsJsonObject().get("rent").getAsString());
                        }
                    }
                }
                return info;
            }
        }
        throw new StandInServer.Failure(1207, "房源不存在");
    }

    /** A tenant registered on the platform (seeded), or null. */
    private static JsonObject tenant(StandInServer s, String phone) {
        for (JsonElement t : s.seed.getAsJsonArray("tenants")) {
            if (t.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
