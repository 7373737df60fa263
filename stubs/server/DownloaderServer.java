/*
 * Stand-in for the maker's download servers (loops, lessons, kits), which can't be had here. It
 * serves HTTPS on 127.0.0.1 what its data folder holds, under the paths the app's API interfaces
 * call (DownloadLoopAPI, LoopsApi, FileDownloadApi, LessonApi, DownloadKitAPI):
 *   GET  /kolb_downloader_ms/loops?app_id&category   {"status","loops":[data/loops/<category>/*.json]}
 *   GET  /kolb_downloader_ms/lessons?app_id          {"status","lessons":[data/lessons/*.json]}
 *   GET  /kolb_downloader_ms?app_id                  {"status","kits":[data/kits/*.json]}
 *   GET  /kolb_downloader_ms/secure[/loop|/integrity]?...&url  {"url": this server + url}
 *   POST /kolb_downloader_ms/secure[/loop|/lesson]   counts a click on the body's kit_id, loop_id
 *        or lesson_id; the count is added to the item's count field in later lists
 *   GET  /<path>                                     the file data/files/<path>, no headers needed
 * LoopsApi's /downloader_ms paths are the same calls. The API calls need an Authorization header
 * (any value) and their query parameters. Clicks are kept in memory.
 *
 * Start: java stubs/server/DownloaderServer.java <dataDir> <port, 0 for a free one> <PKCS12 key
 * store> <password>; it prints its address (https://127.0.0.1:<port>/) once it listens, and runs
 * until its standard input closes.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DownloaderServer {
    /** A kind of item: its folder, list key, the click body's id key and the count field it shows. */
    record Kind(String folder, String listKey, String idKey, String countField) {}

    static final String API = "/kolb_downloader_ms";
    static final Kind KITS = new Kind("kits", "kits", "kit_id", null);
    static final Kind LOOPS = new Kind("loops", "loops", "loop_id", "count_click");
    static final Kind LESSONS = new Kind("lessons", "lessons", "lesson_id", "downloads");
    /** Each kind by the path of its list, and by the path (after /secure) of its click count. */
    static final Map<String, Kind> LISTS = Map.of("", KITS, "/loops", LOOPS, "/lessons", LESSONS);
    static final Map<String, Kind> COUNTS = Map.of("", KITS, "/loop", LOOPS, "/lesson", LESSONS);

    static Path data;
    static final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        data = Path.of(args[0]).toAbsolutePath();
        char[] password = args[3].toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[2])) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", DownloaderServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("https://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.out.flush();
        // It runs until its standard input closes (its starter ends).
        while (System.in.read() != -1) {
        }
        System.exit(0);
    }

    static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/downloader_ms(?=/|$)", API);
            if (!path.equals(API) && !path.startsWith(API + "/")) {
                Path file = file(path.substring(1));
                if (exchange.getRequestMethod().equals("GET") && file != null) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "{\"message\":\"not found\"}");
                }
                return;
            }
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                send(exchange, 401, "{\"message\":\"no token\"}");
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String rest = path.substring(API.length());
            boolean get = exchange.getRequestMethod().equals("GET");
            if (get && LISTS.containsKey(rest)) {
                Kind kind = LISTS.get(rest);
                if (require(exchange, query, kind == LOOPS ? List.of("app_id", "category") : List.of("app_id"))) {
                    send(exchange, 200, list(kind, query.get("category")));
                }
            } else if (get && rest.matches("/secure(/loop|/integrity)?")) {
                List<String> needed = rest.startsWith("/secure/loop") ? List.of("app_id", "loop_id", "url")
                        : rest.endsWith("/integrity") ? List.of("app_id", "kit_id", "url", "cdn", "platform", "package_name", "integrity_token")
                        : List.of("app_id", "kit_id", "url", "cdn", "platform");
                if (require(exchange, query, needed)) {
                    String url = query.get("url").replaceFirst("^/", "");
                    if (file(url) != null) {
                        String origin = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                        send(exchange, 200, "{\"url\":\"" + origin + url.replace("\"", "%22") + "\"}");
                    } else {
                        send(exchange, 404, "{\"message\":\"no such file\"}");
                    }
                }
            } else if (exchange.getRequestMethod().equals("POST") && rest.startsWith("/secure") && COUNTS.containsKey(rest.substring(7))) {
                Kind kind = COUNTS.get(rest.substring(7));
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Matcher id = Pattern.compile("\"" + kind.idKey() + "\"\\s*:\\s*(\\d+)").matcher(body);
                if (id.find() && body.contains("\"app_id\"")) {
                    clicks.merge(kind.folder() + "/" + id.group(1), 1, Integer::sum);
                    send(exchange, 200, "{\"status\":\"200\"}");
                } else {
                    send(exchange, 400, "{\"message\":\"app_id and " + kind.idKey() + " are needed\"}");
                }
            } else {
                send(exchange, 404, "{\"message\":\"not found\"}");
            }
        }
    }

    /** The items of a kind (of one category for loops), each with the clicks counted here added. */
    static String list(Kind kind, String category) throws IOException {
        Path root = data.resolve(kind.folder());
        Path folder = kind == LOOPS ? root.resolve(category).normalize() : root;
        StringBuilder items = new StringBuilder();
        if (folder.startsWith(root) && Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.list(folder)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                    String item = Files.readString(file).trim();
                    String id = file.getFileName().toString().replace(".json", "");
                    int counted = clicks.getOrDefault(kind.folder() + "/" + id, 0);
                    if (kind.countField() != null && counted > 0) {
                        Matcher count = Pattern.compile("(\"" + kind.countField() + "\"\\s*:\\s*)(\\d+)").matcher(item);
                        if (count.find()) {
                            item = item.substring(0, count.start(2)) + (Integer.parseInt(count.group(2)) + counted) + item.substring(count.end(2));
                        }
                    }
                    items.append(items.length() == 0 ? "" : ",").append(item);
                }
            }
        }
        return "{\"status\":\"200\",\"" + kind.listKey() + "\":[" + items + "]}";
    }

    /** The file data/files/<path>, or null when there is none. */
    static Path file(String path) {
        Path files = data.resolve("files");
        Path file = files.resolve(path).normalize();
        return file.startsWith(files) && Files.isRegularFile(file) ? file : null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    static boolean require(HttpExchange exchange, Map<String, String> query, List<String> names) throws IOException {
        for (String name : names) {
            if (query.get(name) == null || query.get(name).isEmpty()) {
                send(exchange, 400, "{\"message\":\"" + name + " is needed\"}");
                return false;
            }
        }
        return true;
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
