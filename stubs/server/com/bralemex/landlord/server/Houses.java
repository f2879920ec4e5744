package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's house endpoints: image upload (each image then served at the path that it answers),
 * publishing a house (kept in s.houses with its floor and room), the landlord's house lists (list-for-single by
 * room, list-for-batch, with the search chips' tag_type and each room's bill state and red dots), a house's
 * floors and rooms to pick from (list-house-floor-room) and the tenant-side list of published houses by city,
 * district, street, rent, lease type and sex limit (list-for-tenant).
 */
final class Houses {

    private Houses() {
    }

    static void register(StandInServer s) {
        for (JsonObject house : s.houses) {
            for (JsonObject room : HouseAdmin.rooms(house)) {
                if (room.has("rent_end_days")) {
                    room.addProperty("rent_end_date", System.currentTimeMillis() / 1000 + 86400 * room.remove("rent_end_days").getAsLong());
                }
            }
        }
        Map<String, byte[]> images = new HashMap<>();
        s.on("/main/300/file/uploadImages", r -> {
            s.user(r);
            if (r.files.isEmpty()) {
                throw new StandInServer.Failure(1001, "请选择图片");
            }
            StringBuilder paths = new StringBuilder();
            for (byte[] image : r.files.values()) {
                String path = "/upload/" + s.newId() + ".jpg";
                images.put(path, image);
                paths.append(paths.length() == 0 ? "" : ",").append(path);
            }
            JsonObject data = new JsonObject();
            data.addProperty("path", paths.toString().split(",")[0]);
            data.addProperty("thumbPath", paths.toString().split(",")[0]);
            data.addProperty("images", paths.toString());
            return StandInServer.ok(data);
        });
        s.http.createContext("/upload", exchange -> {
            byte[] image;
            synchronized (s) {
                image = images.get(exchange.getRequestURI().getPath());
            }
            System.out.println("[api] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + (image == null ? 404 : 200));
            if (image == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            StandInServer.send(exchange, 200, "image/jpeg", image);
        });
        s.on("/main/300/house/publish", r -> {
            JsonObject user = s.user(r);
            JsonObject house = new JsonObject();
            house.addProperty("id", s.newId());
            house.addProperty("owner", user.get("id").getAsString());
            for (String key : new String[]{"village", "city_code", "district_code", "address", "min_area", "model_room_num",
                    "model_hall_num", "model_toilet_num", "min_rent", "pics"}) {
                house.addProperty(key, r.need(key));
            }
            for (String key : new String[]{"street_code", "lat", "lng", "total_floor", "floor", "rent_pay_type", "deposit_month",
                    "deposit_money", "has_lift", "sex_limit", "lease_type", "fees", "devices", "reward_money", "conact_phone",
                    "remark", "is_publish"}) {
                house.addProperty(key, r.get(key));
            }
            number(r, "min_rent");
            number(r, "min_area");
            if (number(r, "floor") > number(r, "total_floor")) {
                throw new StandInServer.Failure(1006, "所在楼层不能比总楼层高");
            }
            JsonObject room = new JsonObject();
            room.addProperty("id", s.newId());
            room.addProperty("rent", r.get("min_rent"));
            room.addProperty("is_online", "1".equals(r.get("is_publish")) ? 1 : 0);
            room.addProperty("contract_state", 0);
            JsonObject floor = new JsonObject();
            floor.addProperty("id", s.newId());
            floor.addProperty("floor", r.get("floor"));
            floor.add("rooms", new JsonArray());
            floor.getAsJsonArray("rooms").add(room);
            house.add("floors", new JsonArray());
            house.getAsJsonArray("floors").add(floor);
            s.houses.add(house);
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "发布成功");
            return answer;
        });
        s.on("/main/300/house/list-for-single", r -> page(r, rooms(s, s.user(r), r, false)));
        s.on("/main/300/house/list-for-batch", r -> page(r, rooms(s, s.user(r), r, true)));
        s.on("/main/300/house/list-for-tenant", r -> {
            s.user(r);
            JsonArray rows = new JsonArray();
            for (JsonObject house : s.houses) {
                long online = HouseAdmin.rooms(house).stream().filter(room -> room.get("is_online").getAsInt() == 1).count();
                double rent = Double.parseDouble(house.get("min_rent").getAsString());
                if (online == 0 || !matches(r, "city_code", house) || !matches(r, "district_code", house) || !matches(r, "street_code", house)
                        || !matches(r, "lease_type", house) || !matches(r, "sex_limit", house)
                        || r.get("min_rent") != null && !r.get("min_rent").isEmpty() && rent < Double.parseDouble(r.get("min_rent"))
                        || r.get("max_rent") != null && !r.get("max_rent").isEmpty() && rent >= Double.parseDouble(r.get("max_rent"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"village", "city_code", "district_code", "street_code"}) {
                    row.add(key, house.get(key));
                }
                row.addProperty("pic", house.get("pics").getAsString().split(",")[0]);
                row.add("house_id", house.get("id"));
                row.add("rent", house.get("min_rent"));
                row.addProperty("model", model(house));
                row.addProperty("lease_type", Integer.parseInt(value(house, "lease_type")));
                row.addProperty("sex_limit", Integer.parseInt(value(house, "sex_limit").isEmpty() ? "-1" : value(house, "sex_limit")));
                row.addProperty("stock_quantity", online);
                row.addProperty("remainder_days", 30);
                rows.add(row);
            }
            return page(r, rows);
        });
        s.on("/main/300/house/list-house-floor-room", r -> {
            JsonObject house = HouseAdmin.house(s, s.user(r), r.need("house_id"));
            JsonArray floors = new JsonArray();
            for (JsonElement f : house.getAsJsonArray("floors")) {
                JsonObject floor = new JsonObject();
                floor.add("floor_id", f.getAsJsonObject().get("id"));
                floor.add("floor_number", f.getAsJsonObject().get("floor"));
                floor.add("rooms", new JsonArray());
                for (JsonElement o : f.getAsJsonObject().getAsJsonArray("rooms")) {
                    int state = o.getAsJsonObject().get("contract_state").getAsInt();
                    if (!"2".equals(r.get("contract_state")) || state == 0) {
                        JsonObject room = new JsonObject();
                        room.add("room_id", o.getAsJsonObject().get("id"));
                        room.add("room_number", o.getAsJsonObject().has("number") ? o.getAsJsonObject().get("number") : o.getAsJsonObject().get("id"));
                        room.addProperty("signing_status", state == 1 ? 1 : 0);
                        floor.getAsJsonArray("rooms").add(room);
                    }
                }
                floors.add(floor);
            }
            JsonObject item = new JsonObject();
            item.add("house_id", house.get("id"));
            item.add("village", house.get("village"));
            item.add("floors", floors);
            JsonArray items = new JsonArray();
            items.add(item);
            return StandInServer.list(items);
        });
    }

    /** A filter the tenant-side list sends: empty or -1 (lease type, sex) takes any, else the house's value. */
    private static boolean matches(StandInServer.Request r, String key, JsonObject house) {
        String wanted = r.get(key);
        return wanted == null || wanted.isEmpty() || "-1".equals(wanted) || wanted.equals(value(house, key));
    }

    /** The house's value as published (none: "", a lease type of none: 0, whole). */
    private static String value(JsonObject house, String key) {
        return house.has(key) && !house.get(key).isJsonNull() && !house.get(key).getAsString().isEmpty() ? house.get(key).getAsString()
                : "lease_type".equals(key) ? "0" : "";
    }

    /** The house's layout: 2室1厅1卫. */
    static String model(JsonObject house) {
        return house.get("model_room_num").getAsString() + "室" + house.get("model_hall_num").getAsString() + "厅"
                + house.get("model_toilet_num").getAsString() + "卫";
    }

    /**
     * The search chips' tags that a room carries (see rooms): 1 to 3 from a let room's lease end; 4 a bill of its contract
     * overdue, 5 one to make whose period starts within 30 days (as the rent to collect lists them), from the bills that
     * Bills keeps, or a seeded bill_state (4 or 1).
     */
    private static Set<Integer> tags(StandInServer s, JsonObject room) {
        long now = System.currentTimeMillis() / 1000, left = endDate(room) - now;
        Set<Integer> tags = new HashSet<>();
        if (room.get("contract_state").getAsInt() == 2) {
            if (left >= 0 && left <= 30 * 86400) {
                tags.add(1);
            }
            if (left >= 0 && left <= 7 * 86400) {
                tags.add(2);
            }
            if (left < 0) {
                tags.add(3);
            }
        }
        int seeded = room.has("bill_state") ? room.get("bill_state").getAsInt() : 0;
        boolean overdue = seeded == 4, toMake = seeded == 1;
        String contract = room.has("contract_id") && !room.get("contract_id").isJsonNull() ? room.get("contract_id").getAsString() : "";
        for (JsonObject bill : s.bills) {
            if (contract.equals(bill.get("contract_id").getAsString())) {
                int state = bill.get("bill_state").getAsInt();
                overdue |= state == 4;
                toMake |= state == 1 && bill.get("bill_start_time").getAsLong() <= now + 30 * 86400;
            }
        }
        if (overdue) {
            tags.add(4);
        }
        if (toMake) {
            tags.add(5);
        }
        return tags;
    }

    /**
     * A room's bill_state (1 a bill to make, 4 one overdue) and red dots (rent to collect: tag 5, renewal: 1, lease
     * ended: 3) as the house lists and room management read them, from its tags; a red dot seeded or cleared keeps
     * its value. Callers bring the bills up to date first (Bills.sync).
     */
    static JsonObject tips(StandInServer s, JsonObject room) {
        Set<Integer> tags = tags(s, room);
        JsonObject tips = new JsonObject();
        tips.addProperty("bill_state", tags.contains(5) ? 1 : tags.contains(4) ? 4 : 0);
        String[] keys = {"tips_collect_rents", "tips_contract_renewal", "tips_contract_end"};
        int[] of = {5, 1, 3};
        for (int i = 0; i < keys.length; i++) {
            tips.addProperty(keys[i], room.has(keys[i]) ? room.get(keys[i]).getAsInt() : tags.contains(of[i]) ? 1 : 0);
        }
        return tips;
    }

    /** A let room's lease end (seconds): its own, else 265 days on, as the room's state answers it. */
    static long endDate(JsonObject room) {
        return room.has("rent_end_date") ? room.get("rent_end_date").getAsLong() : System.currentTimeMillis() / 1000 + 86400 * 265;
    }

    private static double number(StandInServer.Request r, String key) throws StandInServer.Failure {
        try {
            return Double.parseDouble(r.need(key));
        } catch (NumberFormatException e) {
            throw new StandInServer.Failure(1001, "参数格式错误" + key);
        }
    }

    /** The user's rooms on the tab (0 all, 1 unsigned state 0, 2 signed state 2, 3 signing state 1), a keyword
     * matching the village, room number, tenant name or phone, or a search chip's tag (1 lease ends within 30
     * days, 2 within 7, 3 ended, 4 a bill overdue, 5 a bill to make: see tags), as the list rows read them, with
     * their bill state and red dots (tips). */
    private static JsonArray rooms(StandInServer s, JsonObject user, StandInServer.Request r, boolean batch) {
        int tab = r.get("tab_type") == null ? 0 : Integer.parseInt(r.get("tab_type"));
        String keyword = r.get("keyword");
        int tag = r.get("tag_type") == null ? 0 : Integer.parseInt(r.get("tag_type"));
        Bills.of(s).sync();
        JsonArray rows = new JsonArray();
        for (JsonObject house : s.houses) {
            if (!house.get("owner").getAsString().equals(user.get("id").getAsString())
                    || batch && r.get("house_id") != null && !r.get("house_id").isEmpty() && !r.get("house_id").equals(house.get("id").getAsString())) {
                continue;
            }
            for (JsonElement f : house.getAsJsonArray("floors")) {
                JsonObject floor = f.getAsJsonObject();
                for (JsonElement o : floor.getAsJsonArray("rooms")) {
                    JsonObject room = o.getAsJsonObject();
                    int state = room.get("contract_state").getAsInt();
                    if (tab == 1 && state != 0 || tab == 2 && state != 2 || tab == 3 && state != 1
                            || keyword != null && !keyword.isEmpty() && !(house.get("village").getAsString() + " " + room.get("number") + " "
                            + room.get("tenant_name") + " " + room.get("tenant_phone")).contains(keyword)
                            || tag > 0 && !tags(s, room).contains(tag)) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("house_id", house.get("id").getAsString());
                    row.addProperty("floor_id", floor.get("id").getAsString());
                    row.addProperty("room_id", room.get("id").getAsString());
                    row.addProperty("title", house.get("village").getAsString());
                    row.addProperty("room_number", room.has("number") ? room.get("number").getAsString() : room.get("id").getAsString());
                    row.addProperty("rent", room.get("rent").getAsString());
                    row.addProperty("is_online", room.get("is_online").getAsInt());
                    row.addProperty("remaining_show_days", room.get("is_online").getAsInt() == 1 ? 30 : 0);
                    row.addProperty("contract_state", state);
                    row.add("tenant_name", room.get("tenant_name"));
                    row.add("contract_id", room.get("contract_id"));
                    row.add("allow_continue_contract", room.get("allow_continue_contract"));
                    row.add("renew_contract_id", room.get("renew_contract_id"));
                    row.add("contract_type", room.get("input_type"));
                    for (Map.Entry<String, JsonElement> tip : tips(s, room).entrySet()) {
                        row.add(tip.getKey(), tip.getValue());
                    }
                    if (batch) {
                        row.addProperty("floor_number", floor.get("floor").getAsString());
                    } else {
                        row.addProperty("subtitle", model(house) + " " + house.get("min_area").getAsString() + "㎡");
                        row.addProperty("pic", house.get("pics").getAsString().split(",")[0]);
                        row.add("sex_limit", house.get("sex_limit"));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** One page of rows in the paged list envelope: data.list, page, pages, total. */
    static JsonObject page(StandInServer.Request r, JsonArray rows) {
        int size = r.get("page_size") == null ? 15 : Integer.parseInt(r.get("page_size"));
        int page = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page);
        data.addProperty("pages", Math.max(1, (rows.size() + size - 1) / size));
        data.addProperty("total", rows.size());
        data.addProperty("page_size", size);
        return StandInServer.ok(data);
    }
}
