// Stand-in for the news API, which has no server here. It answers GetDynamicNews with the news of a
// data file that holds one JSON news item a line, paged by OffSet (counting from 1) and Limit.
// Start it with: java stubs/server/newsapi/NewsServer.java stubs/server/news.jsonl 8097
package newsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsServer {
    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(final Path dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/GetDynamicNews", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, dataFile);
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path dataFile) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
            // A missing parameter is null, which parseInt refuses as well.
            int offset = Integer.parseInt(params.get("OffSet"));
            int limit = Integer.parseInt(params.get("Limit"));
            if (offset < 1 || limit < 0) {
                throw new NumberFormatException("OffSet counts from 1 and Limit is not negative");
            }
            List<String> items = new ArrayList<>();
            for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    items.add(line);
                }
            }
            int from = Math.min(offset - 1, items.size());
            body = "{\"data\":[" + String.join(",", items.subList(from, Math.min(from + limit, items.size()))) + "]}";
        } catch (NumberFormatException e) {
            status = 400;
            body = "{\"error\":\"OffSet and Limit must be numbers\"}";
        } catch (IOException e) {
            status = 500;
            body = "{\"error\":\"the news can't be read\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
