/*
 * A stand-in of the device cloud's server, for tests and tries on this machine: not the cloud.
 * It serves /v1/{alarm|labelApi|operationApi|userApi}/{action} from records held in memory,
 * loaded at start from stubs/seed.json, and, on a WebSocket, pushes each line read on its standard
 * input (a NowDataSocketResult) to the connections that asked for its equipment.
 * Start: CloudStub HTTP_PORT WS_PORT
 */
package cloudstub;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import modular.cloud.v1NowDataApi.Entity.NowDataSocketResult;
import modular.cloud.v1NowDataApi.Param.NowDataSocketMessage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class CloudStub {

    private static final ObjectMapper objectMapper = new ObjectMapper();

    /** The records of each api, by the api's name in the path. */
    private final Map<String, List<Map<String, Object>>> records;
    private final HttpServer httpServer;
    private final WebSocketServer webSocketServer;
    /** The equipmentIds that each WebSocket connection last asked for. */
    private final Map<WebSocket, List<Long>> subscriptions = new ConcurrentHashMap<>();

    public CloudStub(int httpPort, int wsPort) throws IOException, InterruptedException {
        records = objectMapper.readValue(new File("stubs/seed.json"),
                new TypeReference<Map<String, List<Map<String, Object>>>>() {});
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        httpServer.createContext("/v1/", this::handle);
        httpServer.start();
        CountDownLatch started = new CountDownLatch(1);
        webSocketServer = new WebSocketServer(new InetSocketAddress("127.0.0.1", wsPort)) {
            @Override
            public void onOpen(WebSocket connection, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket connection, int code, String reason, boolean remote) {
                subscriptions.remove(connection);
            }

            @Override
            public void onMessage(WebSocket connection, String message) {
                try {
                    subscriptions.put(connection,
                            objectMapper.readValue(message, NowDataSocketMessage.class).getEquipmentIds());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(WebSocket connection, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        webSocketServer.start();
        started.await();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        CloudStub stub = new CloudStub(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("cloud stand-in: http://127.0.0.1:" + args[0] + ", ws://127.0.0.1:" + args[1]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.println("pushed to " + stub.push(line) + " connection(s)");
            } catch (IOException e) {
                System.out.println("not a NowDataSocketResult: " + e.getMessage());
            }
        }
    }

    /** Sends a NowDataSocketResult in JSON to each connection that asked for its equipment; returns how many. */
    public int push(String line) throws IOException {
        Long equipmentId = objectMapper.readValue(line, NowDataSocketResult.class).getEquipmentId();
        int sent = 0;
        for (Map.Entry<WebSocket, List<Long>> subscription : subscriptions.entrySet()) {
            if (subscription.getValue() != null && subscription.getValue().contains(equipmentId)) {
                subscription.getKey().send(line);
                sent++;
            }
        }
        return sent;
    }

    /** Closes each open WebSocket connection, as a dropped network would; returns how many. */
    public int dropConnections() {
        int dropped = 0;
        for (WebSocket connection : webSocketServer.getConnections()) {
            if (connection.isOpen()) {
                connection.close();
                dropped++;
            }
        }
        return dropped;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        String token = exchange.getRequestHeaders().getFirst("token");
        String[] path = exchange.getRequestURI().getPath().split("/");
        List<Map<String, Object>> list = path.length == 4 ? records.get(path[2]) : null;
        if (token == null || token.isEmpty()) {
            result.put("code", 401);
            result.put("message", "token required");
        } else if (list == null) {
            result.put("code", 404);
            result.put("message", "no such api");
        } else {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Map<String, Object> body = bytes.length == 0 ? new HashMap<>()
                    : objectMapper.readValue(bytes, new TypeReference<Map<String, Object>>() {});
            Object data = answer(path[2], path[3], list, query(exchange.getRequestURI().getRawQuery()), body);
            result.put("code", data == null ? 404 : 200);
            result.put("message", data == null ? "not found" : "success");
            result.put("data", data);
        }
        byte[] response = objectMapper.writeValueAsBytes(result);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }

    /** The data of one action, or null where it names no record. */
    private Object answer(String api, String action, List<Map<String, Object>> list,
                          Map<String, Object> query, Map<String, Object> body) {
        switch (action) {
            case "page":
                List<Map<String, Object>> matches = matches(list, body);
                int pageNo = Integer.parseInt((String) query.getOrDefault("pageNo", "1"));
                int pageSize = Integer.parseInt((String) query.getOrDefault("pageSize", "10"));
                int from = Math.min(matches.size(), (pageNo - 1) * pageSize);
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageNo", pageNo);
                page.put("pageSize", pageSize);
                page.put("totalRows", matches.size());
                page.put("rows", matches.subList(from, Math.min(matches.size(), from + pageSize)));
                return page;
            case "list":
                return matches(list, query);
            case "detail":
                matches = matches(list, query);
                return api.equals("alarm") ? matches : matches.stream().findFirst().orElse(null);
            case "selector":
                return matches(list, body);
            case "add":
                Map<String, Object> added = new LinkedHashMap<>(body);
                added.put("id", list.stream().mapToLong(r -> ((Number) r.get("id")).longValue()).max().orElse(0) + 1);
                list.add(added);
                return added;
            default:
                Map<String, Object> record = list.stream()
                        .filter(r -> body.get("id") != null && String.valueOf(body.get("id")).equals(String.valueOf(r.get("id"))))
                        .findFirst().orElse(null);
                if (record == null) {
                    return null;
                } else if (action.equals("edit")) {
                    body.forEach((key, value) -> {
                        if (value != null) {
                            record.put(key, value);
                        }
                    });
                } else if (action.equals("delete")) {
                    list.remove(record);
                } else if (action.equals("cancel")) {
                    record.put("status", "cancelled");
                } else {
                    return null;
                }
                return record;
        }
    }

    /** The records of which each non-null field of the filter equals the record's field. */
    private static List<Map<String, Object>> matches(List<Map<String, Object>> list, Map<String, Object> filter) {
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> record : list) {
            if (filter.entrySet().stream().allMatch(f -> f.getValue() == null
                    || String.valueOf(f.getValue()).equals(String.valueOf(record.get(f.getKey()))))) {
                matches.add(record);
            }
        }
        return matches;
    }

    private static Map<String, Object> query(String rawQuery) {
        Map<String, Object> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
