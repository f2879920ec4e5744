package com.bralemex.landlord.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The stand-in server's app support: feedback that a user sends (kept per phone) and the APK that
 * the latest version's download_url points to (a tiny file, since nothing installs it here).
 */
final class AppSupport {

    private AppSupport() {
    }

    static void register(StandInServer s) {
        s.on("/main/300/common/feedback", r -> {
            String phone = s.user(r).get("phone").getAsString();
            s.feedback.computeIfAbsent(phone, p -> new ArrayList<>()).add(r.need("content"));
            return StandInServer.ok();
        });
    }

    /** Serves the download: a few bytes standing for the app's package. */
    static void download(HttpExchange exchange) throws IOException {
        byte[] bytes = "stand-in apk".getBytes(StandardCharsets.UTF_8);
        StandInServer.send(exchange, 200, "application/vnd.android.package-archive", bytes);
        System.out.println("[api] GET " + exchange.getRequestURI().getPath() + " -> apk");
    }
}
