/*
 * Serves web QR login, orders and calendar images; the orders are copied from the seed once at
 * registration, each given a detail_url on this server. QR login has two steps: step 1 binds the
 * scanning user to the session, and step 2 by the same user removes the session and sets
 * tips_saas_login to 1, which clear-saas resets to 0. Order lists give pages of 15, filtered by
 * owner and by status, where status 0 means all. /oto/order-page answers 404 for an unknown id,
 * and every /calendar/ path gets the same PNG, drawn once.
 */
package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The stand-in server's other endpoints: web (SaaS) login by QR code and leaving it, orders and their pages, and
 * the calendar images that the app loads from its image hosts (the landlord.images.url setting
 * points them here). The web page that shows the QR code is played by StandInServer.webLoginCode
 * and by GET /web-login, which answer the code's text. Web login sets the user's tips_saas_login,
 * which every answer to the user carries.
 */
final class Others {

    private Others() {
    }

    static void register(StandInServer s) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : s.seed.getAsJsonArray("orders")) {
            JsonObject copy = order.getAsJsonObject().deepCopy();
            copy.addProperty("detail_url", s.url() + "/oto/order-page?order_id=" + copy.get("id").getAsString());
            orders.add(copy);
        }

        s.on("/user/300/AppScanQRcodeCallback", r -> {
            JsonObject user = s.user(r);
            String step = r.need("step");
            JsonObject session = s.webLogins.get(r.need("QRcode_token"));
            if (session == null || !session.get("session").getAsString().equals(r.need("Client_Session"))) {
                throw new StandInServer.Failure(2001, "二维码已失效，请刷新网页后重新扫描");
            }
            if ("1".equals(step)) {
                session.add("user", user.get("id"));
                return said("扫描成功，请确认登录");
            }
            if (!"2".equals(step) || !user.get("id").equals(session.get("user"))) {
                throw new StandInServer.Failure(2002, "请先扫描二维码");
            }
            s.webLogins.remove(r.get("QRcode_token"));
            user.getAsJsonObject("tips").addProperty("tips_saas_login", 1);
            return said("网页版登录成功");
        });
        s.on("/user/300/renter/clear-saas", r -> {
            JsonObject user = s.user(r);
            r.need("app_type");
            r.need("client_type");
            user.getAsJsonObject("tips").addProperty("tips_saas_login", 0);
            return said("已退出SaaS管理平台");
        });
        s.http.createContext("/web-login", exchange -> StandInServer.send(exchange, 200, "text/plain; charset=utf-8", s.webLoginCode().getBytes(StandardCharsets.UTF_8)));

        s.on("/oto/oto-service/order-list", r -> {
            String owner = s.user(r).get("id").getAsString();
            int status = Integer.parseInt(r.need("status"));
            int page = Integer.parseInt(r.need("page"));
            JsonArray mine = new JsonArray();
            for (JsonObject order : orders) {
                if (order.get("owner").getAsString().equals(owner) && (status == 0 || order.get("status").getAsInt() == status)) {
                    mine.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 15; i >= 0 && i < Math.min(mine.size(), page * 15); i++) {
                list.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("page", page);
            data.addProperty("pages", Math.max(1, (mine.size() + 14) / 15));
            data.addProperty("total", mine.size());
            data.addProperty("page_size", 15);
            return StandInServer.ok(data);
        });
        s.on("/oto/oto-service/delete-orders", r -> {
            String owner = s.user(r).get("id").getAsString();
            String id = r.need("order_id");
            if (!orders.removeIf(order -> order.get("id").getAsString().equals(id) && order.get("owner").getAsString().equals(owner))) {
                throw new StandInServer.Failure(3001, "订单不存在");
            }
            return said("删除成功");
        });
        // the order's page that detail_url opens: its name, state, price and time as plain text
        s.http.createContext("/oto/order-page", exchange -> {
            String id = StandInServer.query(exchange, "order_id");
            List<String> lines = Collections.singletonList("订单不存在");
            synchronized (s) {
                for (JsonObject order : orders) {
                    if (order.get("id").getAsString().equals(id)) {
                        LocalDateTime time = Instant.ofEpochSecond(order.get("update_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDateTime();
                        lines = Arrays.asList(order.get("order_title").getAsString(), "状态：" + order.get("display_status").getAsString(),
                                "价格：" + order.get("price").getAsString() + "元", "时间：" + time.toString().replace('T', ' '));
                    }
                }
            }
            StandInServer.page(exchange, lines.size() > 1 ? 200 : 404, "订单详情", lines);
        });

        byte[] image = calendarImage();
        s.http.createContext("/calendar/", exchange -> {
            System.out.println("[img] " + exchange.getRequestURI().getPath());
            StandInServer.send(exchange, 200, "image/png", image);
        });
    }

    /** A success whose message the app shows. */
    private static JsonObject said(String message) {
        JsonObject answer = StandInServer.ok();
        answer.addProperty("message", message);
        return answer;
    }

    /** A small calendar page (664 by 958, scaled down by ten) for any calendar path. */
    private static byte[] calendarImage() {
        BufferedImage image = new BufferedImage(66, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 66, 96);
        g.setColor(new Color(0xE5, 0x39, 0x35));
        g.fillRect(0, 0, 66, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
