package com.bralemex.landlord.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The stand-in server's identity and configuration endpoints: real-name authentication (with an
 * optional bank card, whose bank it finds from the card's first digits), the Zhima credit
 * authorisation, professional-landlord certification (its review approves an application two
 * seconds after it is made; the landlord is then asked to configure), the CA certificate, the
 * landlord's modes and the contact phones of the landlord's houses.
 */
final class Identity {

    /** How long the stand-in's review of a certification application takes. */
    static final long REVIEW_MILLIS = 2000;

    private Identity() {
    }

    static void register(StandInServer s) {
        Map<String, JsonObject> certificates = new HashMap<>();
        Map<String, String> zhimaParams = new HashMap<>();
        Timer reviewer = new Timer("certification review", true);

        s.on("/main/300/common/getBankInfoByCardId", r -> {
            s.user(r);
            return StandInServer.ok(bank(s, r.need("card_id")));
        });
        s.on("/user/300/profile", r -> {
            JsonObject user = s.user(r);
            String name = r.get("name"), id = r.get("id_number");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.Failure(1101, "请输入真实姓名");
            }
            if (id == null || id.length() != 18) {
                throw new StandInServer.Failure(1102, "请输入18位身份证号");
            }
            String card = r.get("card_number");
            JsonObject account = null;
            if (card != null && !card.isEmpty()) {
                for (String field : Arrays.asList("accout_name", "account_id_number", "phone", "bank_code")) {
                    r.need(field);
                }
                JsonObject bank = bank(s, card);
                if (!bank.get("bank_code").getAsString().equals(r.get("bank_code"))) {
                    throw new StandInServer.Failure(1103, "银行卡信息有误");
                }
                account = new JsonObject();
                account.addProperty("id", user.get("id").getAsString());
                account.addProperty("user_id", user.get("id").getAsString());
                account.addProperty("name", r.get("accout_name"));
                account.addProperty("real_name", r.get("accout_name"));
                account.addProperty("id_number", r.get("account_id_number"));
                account.addProperty("phone", r.get("phone"));
                account.addProperty("account", card);
                account.addProperty("bank_code", r.get("bank_code"));
                account.addProperty("type", 0);
            }
            user.addProperty("real_name", name.trim());
            user.addProperty("id_number", id);
            user.addProperty("sex", Integer.parseInt(r.need("sex")));
            user.addProperty("state", 2);
            if (account != null) {
                user.add("account", account);
            }
            if ("1".equals(r.get("apply_ca"))) {
                issueCertificate(user, certificates);
            }
            return StandInServer.ok();
        });

        s.on("/user/300/ZhimaSign", r -> {
            JsonObject user = authenticated(s, r);
            if (!r.need("real_name").equals(user.get("real_name").getAsString())
                    || !r.need("id_number").equals(user.get("id_number").getAsString())) {
                throw new StandInServer.Failure(1111, "身份信息与实名认证不符");
            }
            String params = Base64.getEncoder().encodeToString(("identity=" + user.get("id_number").getAsString()).getBytes());
            String sign = StandInServer.newToken();
            zhimaParams.put(user.get("id").getAsString(), params + "|" + sign);
            JsonObject data = new JsonObject();
            data.addProperty("params", params);
            data.addProperty("sign", sign);
            return StandInServer.ok(data);
        });
        s.on("/user/300/ZhimaNotify", r -> {
            JsonObject user = s.user(r);
            String issued = zhimaParams.remove(user.get("id").getAsString());
            if (issued == null || !issued.equals(r.need("ZhiMaParams") + "|" + r.need("ZhiMaSign"))) {
                throw new StandInServer.Failure(1112, "芝麻信用授权失败");
            }
            user.addProperty("sesame_credit", 650 + Math.floorMod(user.get("id_number").getAsString().hashCode(), 200));
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "芝麻信用授权成功");
            return answer;
        });
        s.on("/user/300/CreditRate", r -> {
            JsonObject user = s.user(r);
            if (!user.has("sesame_credit") || user.get("sesame_credit").getAsInt() <= 0) {
                throw new StandInServer.Failure(1113, "尚未授权芝麻信用");
            }
            JsonObject data = new JsonObject();
            data.addProperty("sesame_credit", user.get("sesame_credit").getAsInt());
            data.addProperty("credit_rating", user.get("sesame_credit").getAsInt() >= 700 ? 1 : 2);
            return StandInServer.ok(data);
        });

        s.on("/user/300/authSpecialRenter", r -> {
            JsonObject user = authenticated(s, r);
            if (user.get("renter_type").getAsInt() == 20) {
                throw new StandInServer.Failure(1121, "您已是职业房东");
            }
            if (user.get("auth_status").getAsInt() == 3) {
                throw new StandInServer.Failure(1122, "认证审核中，请耐心等待");
            }
            user.addProperty("auth_status", 3);
            reviewer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (s) {
                        approve(user);
                    }
                }
            }, REVIEW_MILLIS);
            return StandInServer.ok();
        });

        s.on("/user/300/ca/apply", r -> {
            issueCertificate(authenticated(s, r), certificates);
            return StandInServer.ok();
        });
        s.on("/user/300/ca/info", r -> {
            JsonObject certificate = certificates.get(s.user(r).get("id").getAsString());
            if (certificate == null) {
                throw new StandInServer.Failure(1131, "尚未申请CA数字证书");
            }
            return StandInServer.ok(certificate);
        });

        s.on("/user/300/updateRenterInfo", r -> {
            JsonObject user = s.user(r);
            JsonObject config = user.getAsJsonObject("renter_config");
            mode(r, config, "meet_mode", 0, 1);
            mode(r, config, "house_mode", 1, 2);
            mode(r, config, "bill_mode", 1, 3);
            mode(r, config, "fee_mode", 1, 2);
            if (r.get("renter_meet_phone") != null) {
                config.addProperty("meet_phone", r.get("renter_meet_phone"));
            }
            if (config.get("house_mode").getAsInt() > 0 && config.get("bill_mode").getAsInt() > 0 && config.get("fee_mode").getAsInt() > 0) {
                user.getAsJsonObject("tips").addProperty("tips_config", 0);
            }
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "保存成功");
            return answer;
        });

        s.on("/main/300/house/contact-list-for-renter", r -> {
            JsonObject user = s.user(r);
            String owner = user.get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject house : s.houses) {
                if (owner.equals(house.get("owner").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("house_id", house.get("id").getAsString());
                    item.addProperty("village", house.get("village").getAsString());
                    item.add("subtitle", house.get("subtitle"));
                    // a house published without a contact phone is reached at its owner's
                    JsonElement phone = house.get("conact_phone");
                    item.add("contact_phone", phone == null || phone.isJsonNull() || phone.getAsString().isEmpty() ? user.get("phone") : phone);
                    item.addProperty("contract_state", HouseAdmin.contractState(house));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            data.addProperty("page", 1);
            data.addProperty("pages", 1);
            return StandInServer.ok(data);
        });
        s.on("/main/300/house/edit-house-contact", r -> {
            String owner = s.user(r).get("id").getAsString(), phone = r.need("phone");
            if (!phone.matches("1\\d{10}|0\\d{2,3}-\\d{7,8}")) {
                throw new StandInServer.Failure(1141, "请输入正确的电话号码");
            }
            List<String> ids = Arrays.asList(r.need("house_ids").split(","));
            for (JsonObject house : s.houses) {
                if (ids.contains(house.get("id").getAsString()) && owner.equals(house.get("owner").getAsString())) {
                    house.addProperty("conact_phone", phone);
                }
            }
            JsonObject answer = StandInServer.ok();
            answer.addProperty("message", "修改成功");
            return answer;
        });
    }

    /** The token's user, who must have passed real-name authentication. */
    private static JsonObject authenticated(StandInServer s, StandInServer.Request r) throws StandInServer.Failure {
        JsonObject user = s.user(r);
        if (user.get("state").getAsInt() != 2) {
            throw new StandInServer.Failure(1100, "请先完成实名认证");
        }
        return user;
    }

    /** The bank of a card number, found from the card's first digits in the seed's table. */
    private static JsonObject bank(StandInServer s, String card) throws StandInServer.Failure {
        if (card.length() >= 16) {
            for (JsonElement bank : s.seed.getAsJsonArray("banks")) {
                if (card.startsWith(bank.getAsJsonObject().get("bin").getAsString())) {
                    JsonObject found = bank.getAsJsonObject().deepCopy();
                    found.remove("bin");
                    return found;
                }
            }
        }
        throw new StandInServer.Failure(1104, "暂不支持该银行卡");
    }

    /** Sets a mode of the landlord's configuration from the request, if it was sent, within min..max. */
    private static void mode(StandInServer.Request r, JsonObject config, String name, int min, int max) throws StandInServer.Failure {
        String value = r.get(name);
        if (value != null) {
            int mode = value.matches("\\d") ? Integer.parseInt(value) : -1;
            if (mode < min || mode > max) {
                throw new StandInServer.Failure(1151, "配置参数有误");
            }
            config.addProperty(name, mode);
        }
    }

    /** Issues the user's CA certificate (once), valid for a year, and records the user as its customer. */
    private static void issueCertificate(JsonObject user, Map<String, JsonObject> certificates) {
        String id = user.get("id").getAsString();
        if (!certificates.containsKey(id)) {
            JsonObject certificate = new JsonObject();
            certificate.addProperty("ca_from", LocalDate.now().toString());
            certificate.addProperty("ca_to", LocalDate.now().plusYears(1).toString());
            certificate.addProperty("ca_id_number", user.get("id_number").getAsString());
            certificate.addProperty("ca_serial_no", StandInServer.newToken().substring(0, 16).toUpperCase());
            certificates.put(id, certificate);
        }
        user.addProperty("customer_id", "CA" + id);
    }

    /** The review's outcome: a professional landlord, who still has to choose the modes. */
    private static void approve(JsonObject user) {
        user.addProperty("auth_status", 1);
        user.addProperty("renter_type", 20);
        JsonObject config = user.getAsJsonObject("renter_config");
        config.addProperty("house_mode", 0);
        config.addProperty("bill_mode", 0);
        config.addProperty("fee_mode", 0);
        user.getAsJsonObject("tips").addProperty("tips_config", 1);
    }
}
