// Stand-in for the monitoring server that receives the plug-in's events: an HTTP endpoint on this
// machine, at the address the app's monitoring_endpoint setting names, that keeps each body it is
// sent and answers 200.
package beacon;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BeaconEndpoint {
    public static final List<String> received = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /** Listens at the host, port and path of url, once per process. */
    public static synchronized void start(String url) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start(args[0]);
    }
}
