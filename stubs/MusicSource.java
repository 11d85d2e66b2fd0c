package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the online music source that SearchMusic asks (https://music.example/, backup
 * https://mirror.example/other/musicss/), which can't be had here. It searches a catalogue folder
 * of "title - author.mp3" files, each with an optional same-named .lrc, page by page, and serves
 * every file under that folder at /files/, the store downloads included. It listens on port 443
 * over HTTPS with a certificate made at each start; the app's host names reach it through the
 * hosts file given to the JVM, and its certificate through the trust store it writes.
 *
 * Run: java stubs/MusicSource.java CATALOGUE TRUSTSTORE ADDRESS...
 */
public class MusicSource {
    /** Songs per page of an answer. */
    static final int PAGE_SIZE = 2;
    private static final String PASSWORD = "handtools";

    private final File catalogue;
    private final List<HttpsServer> servers = new ArrayList<>();

    private MusicSource(File catalogue) {
        this.catalogue = catalogue;
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), new File(args[1]), Arrays.copyOfRange(args, 2, args.length));
        System.out.println("music source on port 443 of " + String.join(", ", Arrays.copyOfRange(args, 2, args.length)));
    }

    /** Makes a certificate, writes the trust store that holds it and listens on each address. */
    public static MusicSource start(File catalogue, File trustStore, String... addresses) throws Exception {
        MusicSource source = new MusicSource(catalogue);
        SSLContext ssl = certificate(trustStore);
        for (String address : addresses) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", source::handle);
            server.start();
            source.servers.add(server);
        }
        return source;
    }

    public void stop() {
        for (HttpsServer server : servers) {
            server.stop(0);
        }
    }

    private static SSLContext certificate(File trustStore) throws Exception {
        File dir = Files.createTempDirectory("music-source").toFile();
        File keys = new File(dir, "server.p12");
        File cert = new File(dir, "server.pem");
        keytool("-genkeypair", "-alias", "music", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                "-dname", "CN=music.example", "-ext", "SAN=dns:music.example,dns:mirror.example",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "music", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-file", cert.getPath());
        trustStore.getParentFile().mkdirs();
        trustStore.delete();
        keytool("-importcert", "-noprompt", "-alias", "music", "-file", cert.getPath(),
                "-keystore", trustStore.getPath(), "-storetype", "JKS", "-storepass", PASSWORD);
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(Files.newInputStream(keys.toPath()), PASSWORD.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        return ssl;
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/keytool");
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        if ("POST".equals(exchange.getRequestMethod()) && (path.equals("/") || path.equals("/other/musicss/"))) {
            Map<String, String> form = form(exchange);
            String host = exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, "application/json", search(form.get("input"), Integer.parseInt(form.get("page")), host));
        } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
            File file = new File(catalogue, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
            if (file.isFile() && file.getCanonicalPath().startsWith(catalogue.getCanonicalPath() + File.separator)) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One page of the songs whose title holds input, as the app reads it. */
    byte[] search(String input, int page, String host) throws IOException {
        List<File> found = new ArrayList<>();
        File[] songs = catalogue.listFiles((dir, name) -> name.endsWith(".mp3"));
        Arrays.sort(songs);
        for (File song : songs) {
            String title = song.getName().substring(0, song.getName().length() - 4).split(" - ")[0];
            if (title.toLowerCase(Locale.ROOT).contains(input.trim().toLowerCase(Locale.ROOT))) {
                found.add(song);
            }
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= found.size()) {
            return "{\"code\":\"404\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
        }
        StringBuilder json = new StringBuilder("{\"code\":\"200\",\"data\":[");
        for (File song : found.subList(from, Math.min(from + PAGE_SIZE, found.size()))) {
            String[] parts = song.getName().substring(0, song.getName().length() - 4).split(" - ", 2);
            File lrc = new File(catalogue, song.getName().replaceAll("\\.mp3$", ".lrc"));
            String lyrics = lrc.isFile() ? new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8) : "";
            String url = "https://" + host + "/files/" + URLEncoder.encode(song.getName(), StandardCharsets.UTF_8).replace("+", "%20");
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"title\":").append(quote(parts[0]))
                    .append(",\"author\":").append(quote(parts.length > 1 ? parts[1] : ""))
                    .append(",\"url\":").append(quote(url))
                    .append(",\"lrc\":").append(quote(lyrics)).append('}');
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c == '\n') {
                quoted.append("\\n");
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    /** The fields of a multipart form. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String part : body.split(boundary)) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value >= 0) {
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                fields.put(key, part.substring(value + 4).replaceAll("\r\n$", ""));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
