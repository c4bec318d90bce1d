/*
 * STAND-IN for the club's web service (the real one can't be had here). Not part of the app.
 *
 * A small HTTP server on 127.0.0.1 that answers the app's requests (ClubServiceClient) from a data
 * file given at its start; every path is served, the action is the request value "action".
 * Every answer is {"status": bool, "message": str, "data": ...} (application/json; charset=utf-8),
 * and every message in it comes from the data file.
 *
 *  - Token: a request whose action is config.tokenAction gets a new token, data [{"TokenID": "..."}],
 *    when every config.credentials key/value is among its values; else status false, messages.badCredentials.
 *    Every other request must carry a TokenID this server issued; else status false, messages.badToken.
 *  - Member actions (config.memberActions, POST): the form field "data" is decrypted with
 *    SCManager.decrypt. A JSON object picks the member whose fields equal all its key/values (sign-in);
 *    any other text picks the member one of whose field values equals it (an id). The answer data is
 *    SCManager.encrypt(JSON of the member record); no member: status false, messages.noMember.
 *  - Payment validations (config.paymentActions, GET or POST): always status false, messages.unpaid.
 *  - Any other POST: the form fields except action and TokenID are stored as a record of the action;
 *    answer status true, messages.saved, data = that record.
 *  - Any other GET: if actions.<action> is a list, or something was posted to the action, the seed
 *    records followed by the posted ones, keeping, for each request value (except action and TokenID)
 *    that is not empty and names a field of a record, only the records whose field contains the value,
 *    ignoring case (records without that field stay). An object, string or number entry is answered
 *    as it is. No entry and nothing posted: status false, messages.unknownAction followed by the action.
 *
 * Data file (JSON, UTF-8):
 *   {
 *     "config": {
 *       "credentials": {"Usuario": "appclub", "Clave": "clave-appclub"},
 *       "tokenAction": "getToken",
 *       "memberActions": ["login", "infoMember"],
 *       "paymentActions": ["validatePayReservation", "validatePayEvent", "validatePayDelivery"],
 *       "messages": {"saved": "...", "unpaid": "...", "badToken": "...",
 *                    "badCredentials": "...", "noMember": "...", "unknownAction": "..."}
 *     },
 *     "members": [{"IDSocio": "1001", "Nombre": "...", "IDClub": "1", "Usuario": "...", "Clave": "..."}],
 *     "actions": {"<action>": [records...] | {object} | "string" | number}
 *   }
 * Record field names are the request value names (IDSeccion, Fecha, ...), so that requests filter them.
 * The app's runs use stubs/data/club-data.json.
 *
 * Start:
 *   from a test:  ClubServerStub server = ClubServerStub.start(0, new File("stubs/data/club-data.json"));
 *                 System.setProperty("club.server.url", server.url());  ...  server.stop();
 *   from a shell: mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *                 java -cp target/classes:$(cat target/cp.txt) stubs.clubserver.ClubServerStub 8080 stubs/data/club-data.json
 *                 (prints the URL; runs until killed)
 */
package stubs.clubserver;

import clubs.zerotwo.com.miclubapp.managers.SCManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the club web service, serving the records of a data file (see the top comment).
 */
public class ClubServerStub {

    private static final String ACTION = "action";
    private static final String TOKEN = "TokenID";
    private static final String DATA = "data";

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;

    private final Map<String, Object> credentials;
    private final String tokenAction;
    private final List<Object> memberActions;
    private final List<Object> paymentActions;
    private final Map<String, Object> messages;
    private final List<Map<String, Object>> members;
    private final Map<String, Object> actions;

    private final Set<String> tokens = new HashSet<>();
    private final Map<String, List<Map<String, Object>>> posted = new HashMap<>();

    @SuppressWarnings("unchecked")
    private ClubServerStub(int port, File dataFile) throws IOException {
        Map<String, Object> root = mapper.readValue(dataFile, Map.class);
        Map<String, Object> config = map(root.get("config"));
        credentials = map(config.get("credentials"));
        tokenAction = String.valueOf(config.get("tokenAction"));
        memberActions = list(config.get("memberActions"));
        paymentActions = list(config.get("paymentActions"));
        messages = map(config.get("messages"));
        members = new ArrayList<>();
        for (Object member : list(root.get("members"))) {
            members.add((Map<String, Object>) member);
        }
        actions = map(root.get("actions"));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = any free port) serving dataFile.
     */
    public static ClubServerStub start(int port, File dataFile) throws IOException {
        ClubServerStub stub = new ClubServerStub(port, dataFile);
        stub.server.start();
        return stub;
    }

    /**
     * The service URL to give the app (any path is served).
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/services/club.php";
    }

    /**
     * Stops the server.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * What a GET of the action lists without a filter: the seed records, then the posted ones.
     */
    public synchronized List<Map<String, Object>> records(String action) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object record : allRecords(action)) {
            if (record instanceof Map) {
                result.add(new LinkedHashMap<>(map(record)));
            }
        }
        return result;
    }

    /**
     * ClubServerStub &lt;port&gt; &lt;data-file&gt;: prints the URL and runs until killed.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: ClubServerStub <port> <data-file>");
            System.exit(2);
        }
        ClubServerStub stub = start(Integer.parseInt(args[0]), new File(args[1]));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> values = parse(exchange.getRequestURI().getRawQuery());
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            if (post) {
                values.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            send(exchange, answer(post, values));
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private synchronized Map<String, Object> answer(boolean post, Map<String, String> values) {
        String action = values.getOrDefault(ACTION, "");
        if (action.equals(tokenAction)) {
            for (Map.Entry<String, Object> credential : credentials.entrySet()) {
                if (!String.valueOf(credential.getValue()).equals(values.get(credential.getKey()))) {
                    return reply(false, message("badCredentials"), null);
                }
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return reply(true, "", Collections.singletonList(Collections.singletonMap(TOKEN, token)));
        }
        if (!tokens.contains(values.get(TOKEN))) {
            return reply(false, message("badToken"), null);
        }
        if (paymentActions.contains(action)) {
            return reply(false, message("unpaid"), null);
        }
        if (post && memberActions.contains(action)) {
            Map<String, Object> member = findMember(values.get(DATA));
            if (member == null) {
                return reply(false, message("noMember"), null);
            }
            return reply(true, "", SCManager.getInstance().encrypt(json(member)));
        }
        if (post) {
            Map<String, Object> record = new LinkedHashMap<>(values);
            record.remove(ACTION);
            record.remove(TOKEN);
            posted.computeIfAbsent(action, key -> new ArrayList<>()).add(record);
            return reply(true, message("saved"), record);
        }
        if (actions.get(action) instanceof List || posted.containsKey(action)) {
            List<Object> result = new ArrayList<>();
            for (Object record : allRecords(action)) {
                if (matches(record, values)) {
                    result.add(record);
                }
            }
            return reply(true, "", result);
        }
        if (actions.containsKey(action)) {
            return reply(true, "", actions.get(action));
        }
        return reply(false, message("unknownAction") + action, null);
    }

    /** Seed records of the action (when its entry is a list) followed by the posted ones. */
    private List<Object> allRecords(String action) {
        List<Object> result = new ArrayList<>();
        if (actions.get(action) instanceof List) {
            result.addAll(list(actions.get(action)));
        }
        result.addAll(posted.getOrDefault(action, Collections.emptyList()));
        return result;
    }

    /** Whether the record's fields named by the request values contain those values, ignoring case. */
    private boolean matches(Object record, Map<String, String> values) {
        if (!(record instanceof Map)) {
            return true;
        }
        Map<String, Object> fields = map(record);
        for (Map.Entry<String, String> value : values.entrySet()) {
            String name = value.getKey();
            if (name.equals(ACTION) || name.equals(TOKEN) || value.getValue().isEmpty() || !fields.containsKey(name)) {
                continue;
            }
            Object field = fields.get(name);
            String text = field == null ? "" : String.valueOf(field);
            if (!text.toLowerCase(Locale.ROOT).contains(value.getValue().toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    /** The member picked by the encrypted data: a JSON object of fields, or a value of one field. */
    private Map<String, Object> findMember(String encrypted) {
        String plain;
        try {
            plain = SCManager.getInstance().decrypt(encrypted);
        } catch (RuntimeException e) {
            return null;
        }
        Map<String, Object> wanted = null;
        try {
            Object parsed = mapper.readValue(plain, Object.class);
            if (parsed instanceof Map) {
                wanted = map(parsed);
            }
        } catch (IOException e) {
            wanted = null;
        }
        for (Map<String, Object> member : members) {
            if (wanted != null) {
                boolean all = !wanted.isEmpty();
                for (Map.Entry<String, Object> field : wanted.entrySet()) {
                    if (!member.containsKey(field.getKey())
                            || !String.valueOf(member.get(field.getKey())).equals(String.valueOf(field.getValue()))) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return member;
                }
            } else {
                for (Object field : member.values()) {
                    if (plain.equals(String.valueOf(field))) {
                        return member;
                    }
                }
            }
        }
        return null;
    }

    private String message(String name) {
        return String.valueOf(messages.getOrDefault(name, ""));
    }

    private static Map<String, Object> reply(boolean status, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        return body;
    }

    private void send(HttpExchange exchange, Map<String, Object> body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String json(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes a query string or form body (UTF-8); the first of repeated names wins. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            values.putIfAbsent(name, value);
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }
}
