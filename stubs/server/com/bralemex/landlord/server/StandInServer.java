package com.bralemex.landlord.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the landlord back end (the API that api/REST.java calls), for runs and tests on this
 * machine: an HTTP server on a loopback port that keeps its state in memory for one run, seeded from
 * seed.json beside it (regions, fee and device types). It answers in the envelope that
 * RequestResult / RequestListResult read: code 0 and data on success, else a code and a message
 * (-1 for a token it doesn't know, which makes the app log out). It prints each SMS code it sends.
 */
public final class StandInServer {

    /** An answer other than success: the code and message that the client shows. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path and its parameters (query, form or multipart text parts), and its uploaded files. */
    static final class Request {
        final String path;
        final Map<String, String> params;
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        String get(String name) {
            return params.get(name);
        }

        String need(String name) throws Failure {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(1001, "缺少参数" + name);
            }
            return value;
        }
    }

    interface Endpoint {
        /** Returns the whole envelope to send. */
        JsonObject handle(Request request) throws Failure;
    }

    private static final Gson GSON = new Gson();
    final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    final JsonObject seed;
    final Map<String, JsonObject> usersByPhone = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<String>> feedback = new HashMap<>();
    /** Houses: id, owner (user id), village, codes, address, point, floors with their rooms, pics, ... (seeded from seed.json). */
    final List<JsonObject> houses = new ArrayList<>();
    /** Contracts: id, house/floor/room ids, renter_id (landlord), tenant, contract_state and its update_time, dates, rent, input_type, origin_contract_id, bills (periods). */
    final List<JsonObject> contracts = new ArrayList<>();
    /** Bills of the contracts' periods: id, contract_id, owner, room_id, dates, bill_state, lines, remark (see Bills). */
    final List<JsonObject> bills = new ArrayList<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** Web-login sessions by QR code token: session (the web page's), user (who scanned it). */
    final Map<String, JsonObject> webLogins = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private StandInServer(HttpServer http) {
        this.http = http;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            usersByPhone.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement house : seed.getAsJsonArray("houses")) {
            houses.add(house.getAsJsonObject().deepCopy());
        }
        Accounts.register(this);
        Messages.register(this);
        AppSupport.register(this);
        Others.register(this);
        Houses.register(this);
        HouseAdmin.register(this);
        Identity.register(this);
        Finance.register(this);
        Contracts.register(this);
        Bills.register(this);
        http.createContext("/", this::serve);
        http.createContext("/protocol", this::protocol);
        http.createContext("/download", AppSupport::download);
        http.start();
    }

    public static StandInServer startOnFreePort() {
        try {
            return new StandInServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Issues a six-digit code for the phone and purpose, printing it as the phone would show it. */
    String sendSms(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        lastSms.put(phone, code);
        System.out.println("[sms] to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, as its owner would read it off the phone. */
    public synchronized String lastSmsTo(String phone) {
        return lastSms.get(phone);
    }

    /** Makes the latest version the given one (force 1: a forced update), as publishing a release would. */
    public synchronized void publishVersion(String versionCode, int force) {
        seed.getAsJsonObject("latest_version").addProperty("version_code", versionCode);
        seed.getAsJsonObject("latest_version").addProperty("force_update", force);
    }

    /** The feedback texts that the user of this phone has sent. */
    public synchronized List<String> feedbackFrom(String phone) {
        return feedback.getOrDefault(phone, new ArrayList<>());
    }

    /** A new web-login session, as the web page shows it in its QR code: the text that the app scans. */
    public synchronized String webLoginCode() {
        JsonObject session = new JsonObject();
        session.addProperty("session", newToken());
        String token = newToken();
        webLogins.put(token, session);
        return "zwj_code," + token + "," + session.get("session").getAsString();
    }

    void checkSms(String purpose, String phone, String code) throws Failure {
        if (code == null || !code.equals(smsCodes.get(purpose + ":" + phone))) {
            throw new Failure(1002, "验证码错误");
        }
        smsCodes.remove(purpose + ":" + phone);
    }

    /** The user that the request's token belongs to; an unknown token logs the app out. */
    /** The name of the district of that code in the seed's regions, or "". */
    String district(String code) {
        for (JsonElement city : seed.getAsJsonArray("regions")) {
            for (JsonElement d : city.getAsJsonObject().getAsJsonArray("child")) {
                if (code.equals(d.getAsJsonObject().get("code").getAsString())) {
                    return d.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    JsonObject user(Request request) throws Failure {
        String token = request.get("token");
        for (JsonObject user : usersByPhone.values()) {
            if (token != null && user.has("token") && token.equals(user.get("token").getAsString())) {
                return user;
            }
        }
        throw new Failure(-1, "登录已失效，请重新登录");
    }

    /** A success for a user carries the user's tips (tips_config 1: the landlord still has to configure). */
    private void addTips(String token, JsonObject answer) {
        // a log in carries the tips of the user that it hands a token to
        JsonElement data = answer.get("data");
        token = token == null && data != null && data.isJsonObject() && data.getAsJsonObject().has("token") ? data.getAsJsonObject().get("token").getAsString() : token;
        for (JsonObject user : usersByPhone.values()) {
            if (token != null && user.has("tips") && user.has("token") && token.equals(user.get("token").getAsString())) {
                answer.add("tips", user.get("tips").deepCopy());
            }
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("message", "");
        envelope.add("data", data);
        envelope.addProperty("server_time", System.currentTimeMillis() / 1000);
        return envelope;
    }

    static JsonObject ok() {
        return ok(new JsonObject());
    }

    /** A bare list envelope: the items sit straight in data. */
    static JsonObject list(JsonArray items) {
        JsonObject envelope = ok(items);
        envelope.addProperty("total", items.size());
        return envelope;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer;
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            try {
                Map<String, String> params = new HashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), params);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                byte[] body = readAll(exchange.getRequestBody());
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parse(new String(body, StandardCharsets.UTF_8), params);
                }
                Endpoint endpoint = endpoints.get(path);
                if (endpoint == null) {
                    System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " -> 404");
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                Request request = new Request(path, params);
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(type.substring(type.indexOf("boundary=") + 9), body, request);
                }
                answer = endpoint.handle(request);
                addTips(params.get("token"), answer);
            } catch (Failure f) {
                answer = new JsonObject();
                answer.addProperty("code", f.code);
                answer.addProperty("message", f.getMessage());
                answer.addProperty("server_time", System.currentTimeMillis() / 1000);
            }
        }
        System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " -> " + answer.get("code"));
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The page that getProtocol links to: the protocol's title as a plain page. */
    private void protocol(HttpExchange exchange) throws IOException {
        JsonElement title = seed.getAsJsonObject("protocols").get(String.valueOf(query(exchange, "type")));
        byte[] bytes = ("<html><body><h1>" + (title == null ? "" : title.getAsString()) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        send(exchange, title == null ? 404 : 200, "text/html; charset=utf-8", bytes);
    }

    /** A parameter of a page's address (null if it has none). */
    static String query(HttpExchange exchange, String key) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        return params.get(key);
    }

    /** A plain page of a title and lines of text, as the contract's and an order's pages are. */
    static void page(HttpExchange exchange, int status, String title, List<String> lines) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><h1>" + title + "</h1>");
        for (String line : lines) {
            html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
        }
        send(exchange, status, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A whole answer that isn't the API's envelope (a page, an image, a file). */
    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to the parameters, parts with a file name to the files. */
    private static void parseMultipart(String boundary, byte[] body, Request into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                into.files.put(name.group(1), value);
            } else {
                into.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
