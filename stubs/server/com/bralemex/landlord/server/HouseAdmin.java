package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's house management endpoints over s.houses: the house batches (count), a
 * house's detail (with its fees, devices and details) and share link, on/off shelf, delete, report, a let
 * room's state (status-for-renter, its red dots as Houses.tips works them out) and clearing its red dots.
 */
final class HouseAdmin {

    private HouseAdmin() {
    }

    static void register(StandInServer s) {
        s.on("/main/300/house/count", r -> {
            JsonObject user = s.user(r);
            JsonArray batches = new JsonArray();
            for (JsonObject house : s.houses) {
                if (own(house, user)) {
                    JsonObject batch = new JsonObject();
                    batch.add("house_id", house.get("id"));
                    batch.add("house_name", house.get("village"));
                    batch.addProperty("total_rooms", rooms(house).size());
                    batches.add(batch);
                }
            }
            JsonObject data = new JsonObject();
            data.add("batch_list", batches);
            data.addProperty("total", batches.size());
            return StandInServer.ok(data);
        });
        s.on("/main/300/house/detail-for-renter-app", r -> {
            JsonObject user = s.user(r);
            JsonObject house = house(s, user, r.need("house_id"));
            JsonObject room = room(house, r.get("room_id"));
            JsonObject info = new JsonObject();
            info.add("house_id", house.get("id"));
            info.add("room_id", room.get("id"));
            for (String key : new String[]{"village", "address", "lat", "lng", "reward_money", "remark"}) {
                info.add(key, house.get(key));
            }
            info.add("rent", room.get("rent"));
            info.add("is_online", room.get("is_online"));
            info.add("contract_status", room.get("contract_state"));
            info.add("renter_phone", house.get("conact_phone"));
            info.add("renter_name", user.get("real_name"));
            info.addProperty("district_name", s.district(house.get("district_code").getAsString()));
            info.addProperty("street_name", "");
            info.addProperty("limit_sex", -1);
            JsonArray pics = new JsonArray();
            for (String pic : house.get("pics").getAsString().split(",")) {
                if (!pic.isEmpty()) {
                    // the detail loads its photos as given, so an uploaded one's whole address
                    pics.add(pic.startsWith("/") ? s.url() + pic : pic);
                }
            }
            JsonArray details = new JsonArray();
            for (JsonElement f : house.getAsJsonArray("floors")) {
                if (f.getAsJsonObject().getAsJsonArray("rooms").contains(room)) {
                    info.add("floor_id", f.getAsJsonObject().get("id"));
                    detail(details, "楼层", f.getAsJsonObject().get("floor").getAsString()
                            + (house.has("total_floor") && !house.get("total_floor").isJsonNull() ? "/" + house.get("total_floor").getAsString() : "") + "层");
                }
            }
            detail(details, "户型", Houses.model(house));
            detail(details, "面积", house.get("min_area").getAsString() + "㎡");
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("pics", pics);
            data.add("fees", types(s, house, "fees"));
            data.add("devices", types(s, house, "devices"));
            data.add("details", details);
            return StandInServer.ok(data);
        });
        s.on("/main/300/house/house-detail-share", r -> {
            JsonObject house = house(s, s.user(r), r.need("house_id"));
            JsonObject data = new JsonObject();
            data.addProperty("link", "https://share.example/house/" + house.get("id").getAsString());
            return StandInServer.ok(data);
        });
        s.on("/main/300/house/online-offline", r -> {
            JsonObject user = s.user(r);
            List<String> ids = Arrays.asList(r.need("object_ids").split(","));
            boolean byHouse = "0".equals(r.need("object_type"));
            for (JsonObject house : s.houses) {
                if (own(house, user)) {
                    for (JsonObject room : rooms(house)) {
                        if (ids.contains((byHouse ? house : room).get("id").getAsString())) {
                            room.addProperty("is_online", Integer.parseInt(r.need("op_type")));
                        }
                    }
                }
            }
            return message("1".equals(r.need("op_type")) ? "上架成功" : "下架成功");
        });
        s.on("/main/300/house/delete", r -> {
            JsonObject user = s.user(r);
            List<String> ids = Arrays.asList(r.need("object_ids").split(","));
            s.houses.removeIf(house -> own(house, user) && ids.contains(house.get("id").getAsString()));
            return message("删除成功");
        });
        s.on("/main/300/meet/tipoff", r -> {
            s.user(r);
            if (s.houses.stream().noneMatch(house -> house.get("id").getAsString().equals(r.get("target_house_id")))) {
                throw new StandInServer.Failure(1004, "房源不存在");
            }
            if (!r.need("options").matches("[0-3](,[0-3])*")) {
                throw new StandInServer.Failure(1001, "参数格式错误options");
            }
            if (r.get("options").contains("3") && (r.get("reason") == null || r.get("reason").trim().isEmpty())) {
                throw new StandInServer.Failure(1001, "请填写举报原因");
            }
            return message("举报成功");
        });
        s.on("/contract/300/status-for-renter", r -> {
            JsonObject house = house(s, s.user(r), r.need("house_id"));
            JsonObject room = room(house, r.need("room_id"));
            JsonObject data = new JsonObject();
            long now = System.currentTimeMillis() / 1000;
            data.add("village", house.get("village"));
            data.add("room_id", room.get("id"));
            data.add("room_number", room.has("number") ? room.get("number") : room.get("id"));
            data.addProperty("contract_state", room.get("contract_state").getAsInt() == 2 ? 1 : 0);
            data.addProperty("rent_start_date", room.has("rent_start_date") ? room.get("rent_start_date").getAsLong() : now - 86400 * 100);
            data.addProperty("rent_end_date", Houses.endDate(room));
            for (String key : new String[]{"contract_id", "bill_id", "tenant_phone", "input_type", "allow_continue_contract",
                    "contracts", "renew_contract_id", "renew_contract_state"}) {
                data.add(key, room.get(key));
            }
            Bills.of(s).sync();
            for (Map.Entry<String, JsonElement> tip : Houses.tips(s, room).entrySet()) {
                data.add(tip.getKey(), tip.getValue());
            }
            return StandInServer.ok(data);
        });
        s.on("/main/300/room/clear-tips-for-renter", r -> {
            JsonObject user = s.user(r);
            String[] tips = {null, "tips_collect_rents", "tips_contract_renewal", "tips_contract_end"};
            for (JsonObject house : s.houses) {
                for (JsonObject room : own(house, user) ? rooms(house) : new java.util.ArrayList<JsonObject>()) {
                    if (room.get("id").getAsString().equals(r.need("room_id"))) {
                        room.addProperty(tips[Integer.parseInt(r.need("type"))], 0);
                    }
                }
            }
            return StandInServer.ok();
        });
    }

    /** The house's published fee or device ids (comma-separated) as the detail reads them: each type's name, from the seed's types. */
    private static JsonArray types(StandInServer s, JsonObject house, String key) {
        List<String> ids = Arrays.asList(house.has(key) && !house.get(key).isJsonNull() ? house.get(key).getAsString().split(",") : new String[0]);
        JsonArray picked = new JsonArray();
        for (JsonElement type : s.seed.getAsJsonArray(key)) {
            if (ids.contains(type.getAsJsonObject().get("id").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("name", type.getAsJsonObject().get("name"));
                picked.add(item);
            }
        }
        return picked;
    }

    private static void detail(JsonArray details, String name, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name);
        detail.addProperty("value", value);
        details.add(detail);
    }

    private static JsonObject message(String message) {
        JsonObject answer = StandInServer.ok();
        answer.addProperty("message", message);
        return answer;
    }

    static boolean own(JsonObject house, JsonObject user) {
        return house.get("owner").getAsString().equals(user.get("id").getAsString());
    }

    static JsonObject house(StandInServer s, JsonObject user, String id) throws StandInServer.Failure {
        for (JsonObject house : s.houses) {
            if (own(house, user) && house.get("id").getAsString().equals(id)) {
                return house;
            }
        }
        throw new StandInServer.Failure(1004, "房源不存在");
    }

    static java.util.List<JsonObject> rooms(JsonObject house) {
        java.util.List<JsonObject> rooms = new java.util.ArrayList<>();
        for (JsonElement floor : house.getAsJsonArray("floors")) {
            for (JsonElement room : floor.getAsJsonObject().getAsJsonArray("rooms")) {
                rooms.add(room.getAsJsonObject());
            }
        }
        return rooms;
    }

    /** The house's contract state from its rooms' as the house lists read them: 2 a room let, else 1 one signing, else 0. */
    static int contractState(JsonObject house) {
        return rooms(house).stream().mapToInt(room -> room.get("contract_state").getAsInt()).max().orElse(0);
    }

    private static JsonObject room(JsonObject house, String id) {
        for (JsonObject room : rooms(house)) {
            if (room.get("id").getAsString().equals(id)) {
                return room;
            }
        }
        return rooms(house).get(0);
    }
}
