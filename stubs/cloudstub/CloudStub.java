/*
 * A stand-in of the device cloud's server, for tests and tries on this machine: not the cloud.
 * It serves /v1/{alarm|labelApi|operationApi|userApi}/{action} from records held in memory,
 * loaded at start from stubs/seed.json. Start: CloudStub HTTP_PORT
 */
package cloudstub;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudStub {

    private static final ObjectMapper objectMapper = new ObjectMapper();

    /** The records of each api, by the api's name in the path. */
    private final Map<String, List<Map<String, Object>>> records;
    private final HttpServer httpServer;

    public CloudStub(int httpPort) throws IOException {
        records = objectMapper.readValue(new File("stubs/seed.json"),
                new TypeReference<Map<String, List<Map<String, Object>>>>() {});
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        httpServer.createContext("/v1/", this::handle);
        httpServer.start();
    }

    public static void main(String[] args) throws IOException {
        new CloudStub(Integer.parseInt(args[0]));
        System.out.println("cloud stand-in: http://127.0.0.1:" + args[0]);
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
