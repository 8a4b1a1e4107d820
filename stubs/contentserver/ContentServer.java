// Stand-in for the app's remote content (the storage bucket the catalogues and the files they name
// are read from): a small HTTP server on 127.0.0.1 that serves the sample files under stubs/content
// (or the folder in the system property evtenex.content.dir). start() picks a free port and sets
// the system property evtenex.content.url, which the storage stand-in turns paths into URLs with.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {
    private static HttpServer server;

    private ContentServer() {
    }

    /** Starts the server once, points evtenex.content.url at it and returns that URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            Path root = root();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> serve(root, exchange));
            server.start();
            System.setProperty("evtenex.content.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty("evtenex.content.url");
    }

    /** The folder the server serves: the system property evtenex.content.dir, else stubs/content. */
    public static Path root() {
        return Paths.get(System.getProperty("evtenex.content.dir", "stubs/content")).toAbsolutePath().normalize();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("evtenex.content.url");
        }
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            Path file = root.resolve(URI.create(exchange.getRequestURI().getRawPath()).getPath().substring(1)).normalize();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String name = file.getFileName().toString();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                        : name.endsWith(".png") ? "image/png" : "application/octet-stream");
                byte[] body = Files.readAllBytes(file);
                if (method.equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            }
        }
    }
}
