// Stand-in for the app's config server: serves data.json at / and the mods' files from files/ beside it.
// Run: java stubs/server/ConfigServer.java 8081 [folder, default stubs/server]
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/server").toAbsolutePath().normalize();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = path.equals("/") ? folder.resolve("data.json") : folder.resolve(path.substring(1)).normalize();
            boolean served = (path.equals("/") || file.startsWith(folder.resolve("files"))) && Files.isRegularFile(file);
            byte[] body = served ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Config server on 127.0.0.1:" + port + ", serving " + folder);
    }

}
