// Stand-in for the promo / apps-hub server: serves on localhost the two JSON files it is given,
// at the paths the app's service interface (vq1.promo.api.AdApi) names. It holds no data of its own.
//
//   java stubs/server/PromoServer.java PORT PROMO_JSON APPS_HUB_JSON
//
// GET /promo?package=…  answers PROMO_JSON;  GET /apps-hub  answers APPS_HUB_JSON.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class PromoServer {
    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java stubs/server/PromoServer.java PORT PROMO_JSON APPS_HUB_JSON");
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/promo", exchange -> send(exchange, Path.of(args[1])));
        server.createContext("/apps-hub", exchange -> send(exchange, Path.of(args[2])));
        server.start();
        System.out.println("promo stand-in server on http://localhost:" + args[0] + "/");
    }

    private static void send(HttpExchange exchange, Path file) throws IOException {
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
