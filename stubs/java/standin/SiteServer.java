/*
 * Stand-in for the websites the app reads (www.keeprun.cn's pages and the config service): a small
 * HTTP server on 127.0.0.1 that answers GET with the file <root>/<host>/<path> (index.html for a
 * path ending in "/"), or 404. The app's addresses stay as written; it is reached through the
 * JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=<port>).
 *
 * Run: java -cp target/classes standin.SiteServer <port> <document root>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SiteServer {

    public static HttpServer start(int port, final Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
                String path = exchange.getRequestURI().getPath();
                Path file = root.resolve(host + (path.endsWith("/") ? path + "index.html" : path));
                if (Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    exchange.getResponseHeaders().set("Content-Type",
                            path.endsWith(".apk") ? "application/octet-stream" : "text/html; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("stand-in site on 127.0.0.1:" + server.getAddress().getPort() + ", root " + args[1]);
    }
}
