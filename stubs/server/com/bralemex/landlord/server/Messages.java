package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's messages, per user (by phone): house, bill and finance messages, system
 * articles and the tenants' viewing requests (appointments), seeded from seed.json ("messages",
 * "articles", "meets"), with the unread counts. A page that a list hands out counts as read, as the
 * app counts it. Tests post more as another party would (post), and can have the next answer of
 * these endpoints to a user fail (failNext) or give the user tips that answers carry (tips). The
 * seed's "push" gives users their push alias and tags.
 */
public final class Messages {

    private static final Map<StandInServer, Messages> ALL = new HashMap<>();
    private static final int PAGE_SIZE = 15;
    private final StandInServer s;
    private final Map<String, JsonArray> messages = new HashMap<>();
    private final Map<String, JsonArray> articles = new HashMap<>();
    private final Map<String, JsonArray> meets = new HashMap<>();
    private final Map<String, StandInServer.Failure> nextFailure = new HashMap<>();

    private Messages(StandInServer s) {
        this.s = s;
        for (String kind : Arrays.asList("messages", "articles", "meets")) {
            for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject(kind).entrySet()) {
                kind(kind).put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : s.seed.getAsJsonObject("push").entrySet()) {
            for (Map.Entry<String, JsonElement> field : e.getValue().getAsJsonObject().entrySet()) {
                s.usersByPhone.get(e.getKey()).add(field.getKey(), field.getValue().deepCopy());
            }
        }
    }

    /** The messages of the server, for tests. */
    public static synchronized Messages of(StandInServer s) {
        return ALL.get(s);
    }

    /**
     * Posts to the user what another party would: kind "messages" (message_type 1 house, 2 bill,
     * 3 finance; content), "articles" (title, subtitle, content as HTML) or "meets" (village, name,
     * sex, phone, meet_time, message); unread or pending. Returns its id.
     */
    public long post(String phone, String kind, String json) {
        synchronized (s) {
            JsonObject item = JsonParser.parseString(json).getAsJsonObject();
            long id = Long.parseLong(s.newId());
            long now = System.currentTimeMillis() / 1000;
            item.addProperty("id", id);
            if ("meets".equals(kind)) {
                item.addProperty("state", 1);
            } else {
                item.addProperty("is_view", 0);
                item.addProperty("create_time", now);
                item.addProperty("send_time", now);
            }
            of(kind, phone).add(item);
            return id;
        }
    }

    /** The next answer of these endpoints to the user is this code and message (-1, 503, ...). */
    public void failNext(String phone, int code, String message) {
        synchronized (s) {
            nextFailure.put(phone, new StandInServer.Failure(code, message));
        }
    }

    /** The user's tips, which the server's answers to the user carry, as JSON. */
    public void tips(String phone, String json) {
        synchronized (s) {
            s.usersByPhone.get(phone).add("tips", JsonParser.parseString(json));
        }
    }

    static void register(StandInServer s) {
        Messages m = new Messages(s);
        synchronized (Messages.class) {
            ALL.put(s, m);
        }
        s.on("/message/300/message-count-renter-app", r -> {
            String phone = m.user(r);
            JsonObject counts = new JsonObject();
            counts.addProperty("sys_count", m.count(m.of("articles", phone), "is_view", 0, null));
            counts.addProperty("meet_count", m.count(m.of("meets", phone), "state", 0, null) + m.count(m.of("meets", phone), "state", 1, null));
            counts.addProperty("house_count", m.count(m.of("messages", phone), "is_view", 0, 1));
            counts.addProperty("bill_count", m.count(m.of("messages", phone), "is_view", 0, 2));
            return StandInServer.ok(counts);
        });
        s.on("/message/300/getMessageListByUser", r -> {
            String type = r.need("message_type");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : m.of("messages", m.user(r))) {
                if (type.equals(e.getAsJsonObject().get("message_type").getAsString())) {
                    items.add(e.getAsJsonObject());
                }
            }
            return page(items, r.get("page"), String.valueOf(PAGE_SIZE));
        });
        s.on("/message/300/changeMessageStatus", r -> {
            JsonArray own = m.of("messages", m.user(r));
            String type = r.need("type");
            if ("2".equals(type)) {
                List<String> ids = Arrays.asList(r.need("message_id").split(","));
                for (int i = own.size() - 1; i >= 0; i--) {
                    if (ids.contains(own.get(i).getAsJsonObject().get("id").getAsString())) {
                        own.remove(i);
                    }
                }
            } else if ("3".equals(type)) {
                for (JsonElement e : own) {
                    e.getAsJsonObject().addProperty("is_view", 1);
                }
            } else {
                throw new StandInServer.Failure(1101, "操作类型错误");
            }
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "2".equals(type) ? "删除成功" : "已全部标记为已读");
            return answer;
        });
        s.on("/message/300/getArticleList", r -> {
            JsonObject answer = page(list(m.of("articles", m.user(r))), r.get("page"), r.get("page_size"));
            for (JsonElement e : answer.getAsJsonObject("data").getAsJsonArray("list")) {
                e.getAsJsonObject().remove("content");
            }
            return answer;
        });
        s.on("/message/300/getArticleInfo", r -> {
            JsonObject article = m.find(m.of("articles", m.user(r)), r.need("id"));
            if (article == null) {
                throw new StandInServer.Failure(1102, "消息不存在");
            }
            article.addProperty("is_view", 1);
            return StandInServer.ok(article.get("content"));
        });
        s.on("/main/300/meet/meet-list-for-renter", r -> {
            return page(list(m.of("meets", m.user(r))), r.get("page"), r.get("page_size"));
        });
        s.on("/main/300/meet/handleMeetByRenter", r -> {
            JsonObject meet = m.find(m.of("meets", m.user(r)), r.need("meet_id"));
            if (meet == null) {
                throw new StandInServer.Failure(1103, "约见不存在");
            }
            int state = meet.get("state").getAsInt();
            if (state != 0 && state != 1) {
                throw new StandInServer.Failure(1104, "该约见已处理");
            }
            String type = r.need("type");
            if (!"2".equals(type) && !"3".equals(type)) {
                throw new StandInServer.Failure(1101, "操作类型错误");
            }
            meet.addProperty("state", Integer.parseInt(type));
            return StandInServer.ok();
        });
    }

    /** The phone of the request's user; a failure set for the user is the answer instead. */
    private String user(StandInServer.Request r) throws StandInServer.Failure {
        String phone = s.user(r).get("phone").getAsString();
        StandInServer.Failure failure = nextFailure.remove(phone);
        if (failure != null) {
            throw failure;
        }
        return phone;
    }

    private Map<String, JsonArray> kind(String kind) {
        return "messages".equals(kind) ? messages : "articles".equals(kind) ? articles : meets;
    }

    private JsonArray of(String kind, String phone) {
        return kind(kind).computeIfAbsent(phone, p -> new JsonArray());
    }

    private JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items whose field has the value (and whose message_type is the type, when given). */
    private int count(JsonArray items, String field, int value, Integer type) {
        int n = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (item.get(field).getAsInt() == value && (type == null || item.get("message_type").getAsInt() == type)) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> list(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /**
     * One page of the items, newest first, as a paged list (list, page, pages, total); the
     * messages and articles handed out count as read from now on.
     */
    private static JsonObject page(List<JsonObject> items, String page, String pageSize) {
        items.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int size = pageSize == null ? PAGE_SIZE : Math.max(1, Integer.parseInt(pageSize));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(items.size(), p * size); i++) {
            list.add(items.get(i).deepCopy());
            if (items.get(i).has("is_view")) {
                items.get(i).addProperty("is_view", 1);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", p);
        data.addProperty("pages", Math.max(1, (items.size() + size - 1) / size));
        data.addProperty("total", items.size());
        data.addProperty("page_size", size);
        return StandInServer.ok(data);
    }
}
