/*
 * A stand-in for the app's data server. It answers
 * /data/getOssUrlByDataId?dataId=<id> with {"code":10000,"data":"<base>/files/<id>.json"} when
 * <dataDir>/<id>.json exists (another code and a msg otherwise), serves those files with the token
 * {base} replaced by its base URL, and draws /img/<name>.png on request as a small solid-colour PNG.
 * It binds 127.0.0.1 only. The data directory is stubs/server/data under the working directory, or
 * the system property dataserver.dir. Run alone: java stubs/server/dataserver/DataServer.java [port]
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class DataServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String SAFE_NAME = "[A-Za-z0-9_.-]+";
    private static final Pattern DATA_ID = Pattern.compile("(?:^|&)dataId=([^&]*)");

    private final Path dataDir = Paths.get(System.getProperty("dataserver.dir", "stubs/server/data"));
    private HttpServer server;
    private ExecutorService executor;

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static DataServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        DataServer ds = new DataServer();
        ds.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ds.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "data-server");
            t.setDaemon(true);
            return t;
        });
        ds.server.createContext("/", ds::handle);
        ds.server.setExecutor(ds.executor);
        ds.server.start();
        return ds;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/data/getOssUrlByDataId")) {
                Matcher m = DATA_ID.matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
                String id = m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : "";
                String answer = id.matches(SAFE_NAME) && Files.isRegularFile(dataDir.resolve(id + ".json"))
                        ? "{\"code\":10000,\"data\":\"" + baseUrl() + "/files/" + id + ".json\"}"
                        : "{\"code\":10001,\"msg\":\"\u6570\u636e\u4e0d\u5b58\u5728\"}"; // "no such data"
                send(ex, 200, JSON, answer.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && path.substring(7).matches(SAFE_NAME)
                    && Files.isRegularFile(dataDir.resolve(path.substring(7)))) {
                String text = Files.readString(dataDir.resolve(path.substring(7)));
                send(ex, 200, JSON, text.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png") && path.length() > 9) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** A 96x96 PNG in one soft colour taken from the name's hash. */
    private static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        Color color = Color.getHSBColor((h & 0xFFFF) / 65536f, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        DataServer ds = start(args.length > 0 ? Integer.parseInt(args[0]) : 18723);
        System.out.println("Data server at " + ds.baseUrl() + ", data from "
                + ds.dataDir.toAbsolutePath().normalize());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            ds.stop();
        }
    }
}
