// Stand-in for the two servers the app reads and that can't be reached here: the store's app
// page, which gives a package's "Current Version", and the more-apps list server. It serves both
// from the data files beside it, on 127.0.0.1:
//   GET /store/apps/details?id=PACKAGE  a page with the version that versions.properties gives
//                                       for PACKAGE (404 when it lists none)
//   GET /more_apps.json                 more_apps.json, its "{base}" replaced by this server's address
//   GET /icons/NAME                     an image from icons/
// The app is pointed here by the system properties that propertiesFor() returns.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class StandInServer {
    private final File dir;
    private final HttpServer server;

    public StandInServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/store/apps/details", this::storePage);
        server.createContext("/more_apps.json", this::moreApps);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The system properties that point the app at this server. */
    public Properties propertiesFor() {
        Properties properties = new Properties();
        properties.setProperty("store.details.url", base() + "/store/apps/details?id=");
        properties.setProperty("exit.apps.url", base() + "/more_apps.json");
        return properties;
    }

    private void storePage(HttpExchange exchange) throws IOException {
        String id = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) {
                id = pair.substring(3);
            }
        }
        Properties versions = new Properties();
        try (FileReader reader = new FileReader(new File(dir, "versions.properties"))) {
            versions.load(reader);
        }
        String version = id == null ? null : versions.getProperty(id);
        if (version == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<html><body><div><div>Current Version</div><span>" + version
                + "</span></div></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private void moreApps(HttpExchange exchange) throws IOException {
        String json = new String(Files.readAllBytes(new File(dir, "more_apps.json").toPath()), StandardCharsets.UTF_8);
        send(exchange, 200, "application/json", json.replace("{base}", base()).getBytes(StandardCharsets.UTF_8));
    }

    private void icon(HttpExchange exchange) throws IOException {
        File file = new File(new File(dir, "icons"), new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
