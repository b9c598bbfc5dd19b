/*
 * Stand-in for the app's API server, for runs and tests on this machine (loopback only).
 * It serves POST {url()}users/register with the form field deviceID, as ApiEndpoint sends it:
 * a request without a Basic Authorization header gets HTTP 401; one without a deviceID gets
 * status 0 and a message; a new deviceID gets a new user (id, a fresh WireGuard key pair, the next
 * free tunnel address, lastModified) and a seen one the same user, with the countries and their
 * servers of servers.json beside this file (class path resource apiserver/servers.json, or
 * stubs/apiserver/servers.json under the working directory).
 * Run alone: java apiserver.ApiServer [port]
 */
package apiserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wireguard.crypto.KeyPair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiServer {
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<?, ?> data;
    private final HttpServer server;

    /** Binds 127.0.0.1 on the given port, or on a free one when port is 0. */
    public ApiServer(int port) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("servers.json");
        byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/apiserver/servers.json"));
        data = (Map<?, ?>) json.fromJson(new String(bytes, StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/users/register", this::register);
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that ApiEndpoint's paths are relative to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private void register(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            send(exchange, 401, "{\"status\":0,\"message\":\"Unauthorized\"}");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"status\":0,\"message\":\"Method not allowed\"}");
            return;
        }
        String deviceId = null;
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("deviceID")) {
                deviceId = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> user = deviceId == null || deviceId.isEmpty() ? null : user(deviceId);
        answer.put("status", user == null ? 0 : 1);
        answer.put("message", deviceId == null || deviceId.isEmpty() ? "deviceID is required"
                : user == null ? "No free tunnel address" : "OK");
        if (user != null) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("user", user);
            result.put("countries", data.get("countries"));
            answer.put("result", result);
        }
        send(exchange, 200, json.toJson(answer));
    }

    /** The device's user, made on first sight; null when the tunnel network has no free address. */
    private synchronized Map<String, Object> user(String deviceId) {
        Map<String, Object> user = users.get(deviceId);
        if (user != null) return user;
        String[] network = ((String) data.get("tunnelNetwork")).split("/");
        int host = users.size() + 2; // .0 is the network, .1 the server's end
        if (host >= (1 << 32 - Integer.parseInt(network[1])) - 1) return null;
        int address = 0;
        for (String octet : network[0].split("\\.")) address = address << 8 | Integer.parseInt(octet);
        address += host;
        KeyPair keys = new KeyPair();
        user = new LinkedHashMap<>();
        user.put("id", String.valueOf(users.size() + 1));
        user.put("deviceID", deviceId);
        user.put("privateKey", keys.getPrivateKey().toBase64());
        user.put("publicKey", keys.getPublicKey().toBase64());
        user.put("ip", (address >>> 24) + "." + (address >> 16 & 255) + "." + (address >> 8 & 255) + "." + (address & 255) + "/32");
        user.put("lastModified", Instant.now().toString());
        users.put(deviceId, user);
        return user;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("API server stand-in at " + server.url());
    }
}
