/*
 * Stand-ins for the two outside servers this app calls, which cannot be reached here. JDK only; run
 * from the project folder as `java stubs/server/StandInServer.java` (it binds 127.0.0.1:443, so it
 * needs root). The app's URLs stay as they are: the JVM that runs the app is given
 * -Djdk.net.hosts.file=stubs/server/hosts and the trust store stubs/server/trust.p12, which holds
 * the certificate of server.p12 (for both names).
 *
 * - Translation (https://api.fanyi.baidu.com/api/trans/vip/translate): checks the request's
 *   parameters and its signature, md5(appid + q + salt + key) with the key held for that appid,
 *   and translates each line of q with glossary.tsv (longest match first, unknown text kept).
 * - Config (https://cdn.example/tool/config/Config.json): serves Config.json.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    /** The app's own placeholder appid and its key. */
    static final Map<String, String> KEYS = Map.of("YOUR_APP_ID", "YOUR_SECRET_KEY");
    static final char[] PASSWORD = "standin".toCharArray();

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args.length > 0 ? args[0] : "stubs/server");
        List<String[]> glossary = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve("glossary.tsv"), StandardCharsets.UTF_8)) {
            String[] pair = line.split("\t");
            if (pair.length == 2) {
                glossary.add(pair);
            }
        }
        byte[] config = Files.readAllBytes(dir.resolve("Config.json"));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            System.out.println("stand-in servers: port 443 taken, already running");
            return;
        }
        https.createContext("/api/trans/vip/translate", exchange ->
                reply(exchange, translate(query(exchange), glossary).getBytes(StandardCharsets.US_ASCII)));
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/tool/config/Config.json", exchange -> reply(exchange, config));
        https.start();
        System.out.println("stand-in servers ready on 127.0.0.1:443");
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String translate(Map<String, String> params, List<String[]> glossary) {
        for (String name : new String[]{"q", "from", "to", "appid", "salt", "sign"}) {
            if (params.getOrDefault(name, "").isEmpty()) {
                return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
            }
        }
        String appid = params.get("appid");
        String q = params.get("q");
        String key = KEYS.get(appid);
        if (key == null) {
            return error("52003", "UNAUTHORIZED USER");
        }
        if (!md5(appid + q + params.get("salt") + key).equals(params.get("sign"))) {
            return error("54001", "Invalid Sign");
        }
        String from = params.get("from");
        String to = params.get("to");
        StringBuilder results = new StringBuilder();
        for (String line : q.split("\n")) {
            results.append(results.length() == 0 ? "" : ",")
                    .append("{\"src\":").append(json(line))
                    .append(",\"dst\":").append(json(translateLine(line, from, to, glossary))).append('}');
        }
        return "{\"from\":" + json(from) + ",\"to\":" + json(to) + ",\"trans_result\":[" + results + "]}";
    }

    /** Replaces glossary entries, longest first at each place; other text is kept as it is. */
    static String translateLine(String line, String from, String to, List<String[]> glossary) {
        int source;
        // Only zh to en and en to zh go through the glossary here, and any other pair comes back
        // unchanged, whereas the real service translates between many languages.
        if (from.equals("zh") && to.equals("en")) {
            source = 0;
        } else if (from.equals("en") && to.equals("zh")) {
            source = 1;
        } else {
            return line;
        }
        List<String[]> entries = new ArrayList<>(glossary);
        entries.sort(Comparator.comparingInt((String[] e) -> e[source].length()).reversed());
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < line.length()) {
            String[] match = null;
            for (String[] entry : entries) {
                if (line.regionMatches(true, i, entry[source], 0, entry[source].length())) {
                    match = entry;
                    break;
                }
            }
            if (match == null) {
                out.append(line.charAt(i++));
                continue;
            }
            String target = match[1 - source];
            // English words that follow one another are kept apart by a space.
            if (out.length() > 0 && Character.isLetterOrDigit(out.charAt(out.length() - 1))
                    && Character.isLetter(target.charAt(0)) && target.charAt(0) < 128) {
                out.append(' ');
            }
            out.append(target);
            i += match[source].length();
        }
        return out.toString();
    }

    static String error(String code, String message) {
        return "{\"error_code\":" + json(code) + ",\"error_msg\":" + json(message) + "}";
    }

    /** A JSON string in ASCII, as the real service sends it. */
    static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 32 || c > 126) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
