package com.bralemex.landlord.server;

import com.google.gson.JsonObject;

/**
 * The stand-in server's account and common endpoints: SMS codes, register, log in, refresh, reset
 * the password, log out; regions, fee and device types, protocols and the latest app version.
 */
final class Accounts {

    private Accounts() {
    }

    static void register(StandInServer s) {
        s.on("/message/300/sms/register-sms", r -> {
            String phone = r.need("phone");
            if (s.usersByPhone.containsKey(phone)) {
                throw new StandInServer.Failure(1003, "该手机号已注册");
            }
            s.sendSms("register", phone);
            return sent();
        });
        s.on("/user/300/renter/register", r -> {
            String phone = r.need("phone");
            if (s.usersByPhone.containsKey(phone)) {
                throw new StandInServer.Failure(1003, "该手机号已注册");
            }
            s.checkSms("register", phone, r.get("sms_verify"));
            JsonObject user = new JsonObject();
            user.addProperty("id", s.newId());
            user.addProperty("phone", phone);
            user.addProperty("password", r.need("password"));
            user.addProperty("state", 0);
            user.addProperty("auth_status", 0);
            user.addProperty("renter_type", 10);
            JsonObject config = new JsonObject();
            config.addProperty("house_mode", 2);
            config.addProperty("bill_mode", 1);
            config.addProperty("fee_mode", 1);
            config.addProperty("meet_mode", 0);
            user.add("renter_config", config);
            user.add("tips", new JsonObject());
            s.usersByPhone.put(phone, user);
            return StandInServer.ok(session(user));
        });
        s.on("/user/300/renter/login", r -> {
            JsonObject user = s.usersByPhone.get(r.need("phone"));
            if (user == null || !user.get("password").getAsString().equals(r.need("password"))) {
                throw new StandInServer.Failure(1004, "手机号或密码错误");
            }
            return StandInServer.ok(session(user));
        });
        s.on("/user/300/renter/refresh", r -> StandInServer.ok(view(s.user(r))));
        s.on("/message/300/sms/reset-pw-sms", r -> {
            String phone = r.need("phone");
            if (!s.usersByPhone.containsKey(phone)) {
                throw new StandInServer.Failure(1005, "该手机号未注册");
            }
            s.sendSms("reset", phone);
            return sent();
        });
        s.on("/user/300/resetPassword", r -> {
            String phone = r.need("phone");
            JsonObject user = s.usersByPhone.get(phone);
            if (user == null) {
                throw new StandInServer.Failure(1005, "该手机号未注册");
            }
            s.checkSms("reset", phone, r.get("sms_verify"));
            user.addProperty("password", r.need("password"));
            user.remove("token");
            return StandInServer.ok(view(user));
        });
        s.on("/user/300/logout", r -> {
            s.user(r).remove("token");
            return StandInServer.ok();
        });

        s.on("/main/300/common/all-region", r -> StandInServer.list(s.seed.getAsJsonArray("regions")));
        s.on("/main/300/common/all-fee", r -> StandInServer.list(s.seed.getAsJsonArray("fees")));
        s.on("/main/300/common/all-device", r -> StandInServer.list(s.seed.getAsJsonArray("devices")));
        s.on("/main/300/common/getProtocol", r -> {
            String type = r.need("type");
            if (!s.seed.getAsJsonObject("protocols").has(type)) {
                throw new StandInServer.Failure(1006, "协议不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("link", s.url() + "/protocol?type=" + type);
            return StandInServer.ok(data);
        });
        s.on("/main/300/AppVersion/latestVersion", r -> {
            JsonObject latest = s.seed.getAsJsonObject("latest_version").deepCopy();
            latest.addProperty("has_update", newer(latest.get("version_code").getAsString(), r.need("version_code")) ? 1 : 0);
            latest.addProperty("download_url", s.url() + latest.get("download_url").getAsString());
            return StandInServer.ok(latest);
        });
    }

    /** The answer to an SMS request, whose message the app shows. */
    private static JsonObject sent() {
        JsonObject answer = StandInServer.ok();
        answer.addProperty("message", "验证码已发送");
        return answer;
    }

    /** A new token for the user, who is handed back with it. */
    private static JsonObject session(JsonObject user) {
        user.addProperty("token", StandInServer.newToken());
        return view(user);
    }

    /** The user as the app sees it: everything but the stored password. */
    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** Whether version a (dotted numbers) is newer than b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
