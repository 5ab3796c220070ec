// Stand-in for the promo / apps-hub server: serves on localhost the two JSON files it is given,
// at the paths the app's service interface (vq1.promo.api.AdApi) names, and the promo images of a
// folder. It holds no data of its own.
//
//   java stubs/server/PromoServer.java PORT PROMO_JSON APPS_HUB_JSON IMAGE_DIR
//
// GET /promo?package=…  answers PROMO_JSON;  GET /apps-hub  answers APPS_HUB_JSON;
// GET /images/NAME  answers IMAGE_DIR/NAME, or 404 where there is no such file.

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
        if (args.length != 4) {
            System.err.println("usage: java stubs/server/PromoServer.java PORT PROMO_JSON APPS_HUB_JSON IMAGE_DIR");
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/promo", exchange -> send(exchange, Path.of(args[1])));
        server.createContext("/apps-hub", exchange -> send(exchange, Path.of(args[2])));
        server.createContext("/images/", exchange -> {
            Path image = Path.of(args[3], exchange.getRequestURI().getPath().substring("/images/".length()));
            if (Files.isRegularFile(image)) {
                send(exchange, image);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        System.out.println("promo stand-in server on http://localhost:" + args[0] + "/");
    }

    private static void send(HttpExchange exchange, Path file) throws IOException {
        byte[] body = Files.readAllBytes(file);
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/json; charset=utf-8" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
