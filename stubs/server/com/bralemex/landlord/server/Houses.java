package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's house endpoints: image upload, publishing a house (kept in s.houses with its
 * floor and room), and the landlord's house lists (list-for-single by room, list-for-batch).
 */
final class Houses {

    private Houses() {
    }

    static void register(StandInServer s) {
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
    }

    private static double number(StandInServer.Request r, String key) throws StandInServer.Failure {
        try {
            return Double.parseDouble(r.need(key));
        } catch (NumberFormatException e) {
            throw new StandInServer.Failure(1001, "参数格式错误" + key);
        }
    }

    /** The user's rooms on the tab (0 all, 1 unsigned state 0, 2 signed state 2, 3 signing state 1), a keyword
     * matching the village, room number, tenant name or phone, as the list rows read them. */
    private static JsonArray rooms(StandInServer s, JsonObject user, StandInServer.Request r, boolean batch) {
        int tab = r.get("tab_type") == null ? 0 : Integer.parseInt(r.get("tab_type"));
        String keyword = r.get("keyword");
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
                            + room.get("tenant_name") + " " + room.get("tenant_phone")).contains(keyword)) {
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
                    if (batch) {
                        row.addProperty("floor_number", floor.get("floor").getAsString());
                    } else {
                        row.addProperty("subtitle", house.get("model_room_num").getAsString() + "室" + house.get("model_hall_num").getAsString()
                                + "厅" + house.get("model_toilet_num").getAsString() + "卫 " + house.get("min_area").getAsString() + "㎡");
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
    private static JsonObject page(StandInServer.Request r, JsonArray rows) {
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
