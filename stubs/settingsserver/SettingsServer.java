// Stand-in for the app's settings servers (R.string.serverUrls main, R.string.backUpServer backup): a plain file server.
package settingsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's settings servers (R.string.serverUrls, R.string.backUpServer): serves the
 * files of one folder over HTTP on 127.0.0.1; a file that is not there answers 404.
 * Usage: SettingsServer PORT FOLDER (runs until the process ends).
 */
public final class SettingsServer {
    public final HttpServer server;
    public final File folder;

    public SettingsServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public final void serve(HttpExchange exchange) throws IOException {
        // Only the files at the folder's top level are served, by their name.
        File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public final void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new SettingsServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + args[0] + "/");
    }
}
