package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN, NOT PART OF THE APP: a small local replacement for the delivery backend the app talks to
 * (it cannot be had). Plain Java (com.sun.net.httpserver) plus Gson. It keeps drivers, orders with
 * points and packages, statuses, shift and break state, chats, notes, uploaded files and positions in
 * memory, seeded from stubs/server/backend-seed.json, and answers every call from that state.
 *
 * Paths (the app takes its URLs from the Remote Config key app_config_v1, see {@link #appConfig}):
 *   POST /proxy           form posts with action=X (login, getDriverOrders, getjob, changePoiStatus, ...)
 *   POST /geo             imsi + positions (JSON array text)
 *   POST /file            multipart proof files
 *   GET|POST /profile/X   profile-details, revenue, distance-covered, bill-history, file-upload, getCashCenters
 *                         (answered in the {code, message, data} envelope that api.WrappedResponseConverter reads)
 *   GET  /eta/GetAll      start_lat, start_lon, stop_lat, stop_lon
 *   POST /kafka           call-event records (Kafka REST shape)
 *   GET  /state           the whole state as JSON, for tests
 * Start: java -cp target/classes:gson.jar standin.backend.BackendServer [port] [seed file]
 * (env BACKEND_PUBLIC_URL sets the base URL printed into app_config_v1, default http://127.0.0.1:port).
 */
public class BackendServer {
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();   // by imsi
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();    // by id
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private HttpServer server;

    public BackendServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("logged_in", false);
            d.addProperty("shift_on", false);
            d.addProperty("on_break", false);
            d.add("positions", new JsonArray());
            d.add("bills", new JsonArray());
            drivers.put(d.get("imsi").getAsString(), d);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("status", "Assigned");
            o.addProperty("is_seen", false);
            o.addProperty("is_received", false);
            o.add("chat", new JsonArray());
            o.add("notes", new JsonArray());
            o.addProperty("assigned_time", now());
            for (JsonElement p : o.getAsJsonArray("points")) {
                p.getAsJsonObject().addProperty("status", 0);
                p.getAsJsonObject().add("status_times", new JsonObject());
            }
            orders.put(o.get("id").getAsString(), o);
        }
        for (JsonObject d : drivers.values()) {
            for (JsonElement id : d.getAsJsonArray("orders")) {
                JsonObject o = orders.get(id.getAsString());
                if (o != null) o.addProperty("driver_imsi", d.get("imsi").getAsString());
            }
        }
    }

    public static BackendServer fromFile(Path seedFile) throws IOException {
        return new BackendServer(JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/backend-seed.json");
        BackendServer backend = fromFile(seedFile);
        backend.start(port);
        String base = System.getenv("BACKEND_PUBLIC_URL") != null ? System.getenv("BACKEND_PUBLIC_URL") : "http://127.0.0.1:" + port;
        System.out.println("backend stand-in on port " + port + "; app_config_v1 = " + backend.appConfig(base));
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The Remote Config value app_config_v1 (model Config) pointing the app at this server. */
    public String appConfig(String base) {
        JsonObject c = new JsonObject();
        c.addProperty("proxyUrl", base + "/proxy");
        c.addProperty("geoUrl", base + "/geo");
        c.addProperty("fileUrl", base + "/file");
        c.addProperty("profileUrl", base + "/profile/");
        c.addProperty("etaUrl", base + "/eta/GetAll");
        c.addProperty("directionUrl", base + "/eta/GetAll");
        c.addProperty("gisUrl", base + "/geo");
        c.addProperty("ezetapUrl", base + "/proxy");
        c.addProperty("logUrl", base + "/proxy");
        c.addProperty("kafkaEventUrl", base + "/kafka");
        c.addProperty("kafkaEventKey", "local-key");
        c.addProperty("app_restart_interval", 15);
        return gson.toJson(c);
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = parseQuery(ex.getRequestURI().getRawQuery());
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, fields, parts);
        } else if (type != null && type.startsWith("application/json") && body.length > 0 && body[0] == '{') {
            // form-like calls sent as a JSON object (@Body Map), e.g. the order priorities
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String reply;
        synchronized (this) {
            try {
                if (path.startsWith("/proxy")) {
                    reply = proxy(fields, ex.getRequestHeaders().getFirst("Token"));
                } else if (path.startsWith("/geo")) {
                    reply = geo(fields);
                } else if (path.startsWith("/file")) {
                    reply = fileUpload(fields, parts, "proof");
                } else if (path.startsWith("/profile/")) {
                    reply = envelope(profile(path.substring("/profile/".length()), fields, parts));
                } else if (path.startsWith("/eta")) {
                    reply = gson.toJson(eta(fields));
                } else if (path.startsWith("/kafka")) {
                    reply = kafka(new String(body, StandardCharsets.UTF_8));
                } else if (path.startsWith("/state")) {
                    reply = state();
                } else {
                    code = 404;
                    reply = error("No such path " + path);
                }
            } catch (RuntimeException e) {
                code = 400;
                reply = error(String.valueOf(e.getMessage()));
            }
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.startsWith("{") || reply.startsWith("[") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    /** Text parts go to fields, file parts (with a filename) to parts, keyed by filename. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> parts) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) parts.put(filename, bytes);
            else if (name != null) fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private String envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        boolean failed = data.isJsonObject() && data.getAsJsonObject().has("error");
        o.addProperty("code", failed ? 400 : 200);
        o.addProperty("message", failed ? data.getAsJsonObject().get("error").getAsString() : "OK");
        o.add("data", failed ? null : data);
        return gson.toJson(o);
    }

    private String status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (message != null) o.addProperty("message", message);
        return gson.toJson(o);
    }

    private String ok() {
        return status(1, null);
    }

    private String error(String message) {
        return status(0, message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double num(String s) {
        if (s == null) return 0;
        String t = s.replaceAll("[^0-9.\\-]", "");
        return t.isEmpty() ? 0 : Double.parseDouble(t);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void event(JsonObject driver, Map<String, String> fields) {
        JsonObject e = gson.toJsonTree(fields).getAsJsonObject();
        e.addProperty("received", now());
        if (driver != null) e.addProperty("driver_imsi", str(driver, "imsi"));
        events.add(e);
    }

    // ---- proxy actions -------------------------------------------------------------------------

    private JsonObject driverFor(Map<String, String> f, String token) {
        JsonObject d = f.get("imsi") != null ? drivers.get(f.get("imsi")) : null;
        if (d == null && token != null) {
            for (JsonObject x : drivers.values()) if (token.equals(str(x, "token"))) d = x;
        }
        return d;
    }

    private JsonObject order(Map<String, String> f, String... keys) {
        for (String k : keys) {
            if (f.get(k) == null) continue;
            JsonObject o = orders.get(f.get(k));
            if (o != null) return o;
            for (JsonObject x : orders.values()) if (f.get(k).equals(str(x, "order_number"))) return x;
        }
        throw new IllegalArgumentException("Order not found");
    }

    private String proxy(Map<String, String> f, String token) {
        String action = f.get("action");
        if (action == null) throw new IllegalArgumentException("Missing action");
        if (action.equals("login")) return login(f);
        JsonObject d = driverFor(f, token);
        if (d == null || !d.get("logged_in").getAsBoolean()) {
            return action.equals("serverTime") ? String.valueOf(System.currentTimeMillis() / 1000) : error("Not logged in");
        }
        if (token != null && d.has("token") && !token.equals(str(d, "token"))) return error("Session expired");
        event(d, f);
        switch (action) {
            case "logout":
                d.addProperty("logged_in", false);
                d.remove("token");
                d.remove("imei");
                return ok();
            case "getStatuses":
                return gson.toJson(seed.getAsJsonArray("statuses"));
            case "getDriverOrders":
                return String.join(",", driverOrders(d, false));
            case "getMyOrders":
                return gson.toJson(driverOrders(d, true));
            case "getjob":
                return gson.toJson(orderJson(order(f, "jobid")));
            case "setAsSeen":
                order(f, "jobid", "id").addProperty("is_seen", true);
                return ok();
            case "setAsRecieved":
                JsonObject received = order(f, "id", "jobid");
                received.addProperty("is_received", true);
                received.addProperty("status", "Received");
                return ok();
            case "changePoiStatus":
                return changePoiStatus(order(f, "jobid"), f.get("poi_id"), f.get("status_id"));
            case "changeRouteStatus":
            case "setExtraStatus":
                JsonObject routed = order(f, "jobid", "order", "order_id");
                routed.addProperty("status", statusName(f.get("status_id")));
                if ("3".equals(f.get("status_id"))) routed.addProperty("finished", true);
                return ok();
            case "createReturnRoute":
                JsonObject back = order(f, "jobid", "order", "order_id");
                JsonArray points = back.getAsJsonArray("points");
                JsonObject ret = points.get(0).getAsJsonObject().deepCopy();
                ret.addProperty("poi_id", str(ret, "poi_id") + "-R");
                ret.addProperty("type", "return");
                ret.addProperty("status", 0);
                points.add(ret);
                back.addProperty("status", "Returning to Owner");
                back.addProperty("finished", false);
                return ok();
            case "setPaid":
            case "collectAsCod":
                JsonObject paid = order(f, "order", "jobid", "order_id");
                paid.addProperty("paid", true);
                paid.addProperty("payment_type", f.get("payment_type"));
                paid.addProperty("collected_amount", f.get("cash"));
                d.addProperty("cash_in_hand", (d.has("cash_in_hand") ? d.get("cash_in_hand").getAsDouble() : 0) + num(f.get("cash")));
                return ok();
            case "sendReach":
            case "qrScanForArrival":
            case "scanStoreQrCode":
            case "arrivalGeoFence":
                String storeId = f.get("store_id");
                if (storeId != null && !storeId.isEmpty() && store(storeId) == null) return error("Unknown store");
                d.addProperty("at_store", storeId);
                return ok();
            case "reservScan":
                return reservScan(f.get("barcode") != null ? f.get("barcode") : f.get("code"));
            case "gpsEvent":
                JsonObject ge = new JsonObject();
                ge.addProperty("status", 1);
                ge.addProperty("response", "stored");
                return gson.toJson(ge);
            case "shift":
                boolean startShift = "1".equals(f.get("operation")) || "true".equals(f.get("operation"));
                if (!startShift && d.get("on_break").getAsBoolean()) return error("End the break first");
                d.addProperty("shift_on", startShift);
                if (startShift && !d.has("first_shift_start_time")) d.addProperty("first_shift_start_time", now());
                JsonObject shift = new JsonObject();
                shift.addProperty("status", 1);
                shift.addProperty("first_shift_start_time", str(d, "first_shift_start_time"));
                shift.addProperty("last_cash_out_time", str(d, "last_cash_out_time"));
                shift.add("alert", d.has("alerts") ? d.getAsJsonArray("alerts") : new JsonArray()); // the driver's time-based alerts
                return gson.toJson(shift);
            case "break":
                boolean startBreak = "1".equals(f.get("operation")) || "true".equals(f.get("operation"));
                if (startBreak && !d.get("shift_on").getAsBoolean()) return error("Shift not started");
                d.addProperty("on_break", startBreak);
                return ok();
            case "heartBit":
            case "poipos":
            case "remotePosition":
                if (f.get("lat") != null) addPosition(d, num(f.get("lat")), num(f.get("lng") != null ? f.get("lng") : f.get("lon")), now());
                return ok();
            case "serverTime":
                return String.valueOf(System.currentTimeMillis() / 1000);
            case "sendChat":
                return chat(d, order(f, "orderId", "jobid", "order_id"), f.get("m"));
            case "sendNote":
                order(f, "orderId", "jobid", "order_id").getAsJsonArray("notes").add(f.get("note") != null ? f.get("note") : f.get("m"));
                return ok();
            case "getAskJob":
                return askJob(d, f.get("order_id"));
            case "responseAskJob":
                return respondAskJob(d, f.get("order_id"), f.get("response"));
            case "sortOrders":
                String[] sorted = f.getOrDefault("orders", "").split(",");
                for (int i = 0; i < sorted.length; i++) {
                    JsonObject o = orders.get(sorted[i].trim());
                    if (o != null && str(d, "imsi").equals(str(o, "driver_imsi"))) o.addProperty("order_priority", i + 1);
                }
                return ok();
            case "savePod":
            case "eventLog":
            case "gpsState":
            case "mobileMessage":
            case "sendTimeBasedMessage":
            case "becons":
                return ok();
            default:
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    private String login(Map<String, String> f) {
        JsonObject d = null;
        for (JsonObject x : drivers.values()) if (x.get("login").getAsString().equals(f.get("login"))) d = x;
        if (d == null || !d.get("password").getAsString().equals(f.get("password"))) {
            return error("Wrong login or password");
        }
        if (d.get("logged_in").getAsBoolean() && f.get("imei") != null && !f.get("imei").equals(str(d, "imei"))) {
            return status(2, "Driver is logged in on another device");
        }
        double radiusKm = d.has("login_radius_km") ? d.get("login_radius_km").getAsDouble() : 0;
        double lat = num(f.get("lat")), lng = num(f.get("lng"));
        if (radiusKm > 0 && (lat != 0 || lng != 0) && nearestStoreMetres(lat, lng) > radiusKm * 1000) {
            return status(3, "Too far from the stores");
        }
        d.addProperty("logged_in", true);
        d.addProperty("token", UUID.randomUUID().toString());
        d.addProperty("imei", f.get("imei"));
        if (lat != 0 || lng != 0) addPosition(d, lat, lng, now());
        event(d, f);

        JsonObject settings = new JsonObject();
        settings.addProperty("driver_id", str(d, "driver_id"));
        settings.addProperty("username", str(d, "login"));
        settings.addProperty("driver_name", str(d, "name"));
        settings.addProperty("imsi", str(d, "imsi"));
        settings.addProperty("driver_client_id", str(d, "client_id"));
        settings.add("becons", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("access_token", str(d, "token"));
        r.addProperty("imsi", str(d, "imsi"));
        r.addProperty("username", str(d, "login"));
        r.addProperty("licence_type", str(d, "licence_type"));
        r.addProperty("client_name", str(d, "client_name"));
        r.addProperty("user_role", str(d, "user_role"));
        r.addProperty("is_shift_message", !d.get("shift_on").getAsBoolean()); // the app then tells the driver to start the shift
        r.add("settings", settings);
        r.add("order_status_list", seed.getAsJsonArray("statuses"));
        JsonArray stores = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject(), m = new JsonObject();
            m.addProperty("store_id", str(store, "id"));
            m.addProperty("latitude", str(store, "latitude"));
            m.addProperty("longitude", str(store, "longitude"));
            m.addProperty("radius", store.has("radius") ? store.get("radius").getAsInt() : 200);
            stores.add(m);
        }
        r.add("store_model_list", stores);
        return gson.toJson(r);
    }

    private List<String> driverOrders(JsonObject d, boolean finished) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            boolean isFinished = o.has("finished") && o.get("finished").getAsBoolean();
            if (str(d, "imsi").equals(str(o, "driver_imsi")) && isFinished == finished) ids.add(str(o, "id"));
        }
        ids.sort(java.util.Comparator.comparingInt(id -> orders.get(id).has("order_priority") ? orders.get(id).get("order_priority").getAsInt() : Integer.MAX_VALUE));
        return ids;
    }

    /** The getjob answer, in the keys of OrderDetailResponse / Point / PointPackage. */
    private JsonObject orderJson(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("external_id", str(o, "id"));
        r.addProperty("order_number", str(o, "order_number"));
        for (String k : new String[]{"client_id", "customer", "description", "pament_type", "order_type", "timezone", "status", "package_id"}) {
            r.addProperty(k, str(o, k));
        }
        r.addProperty("price", o.get("price").getAsFloat());
        r.addProperty("is_cod", o.get("is_cod").getAsBoolean());
        r.addProperty("order_priority", o.has("order_priority") ? o.get("order_priority").getAsInt() : 0); // 0: no priority
        r.addProperty("action", str(o, "status"));
        JsonArray points = o.getAsJsonArray("points");
        JsonObject first = points.get(0).getAsJsonObject(), last = points.get(points.size() - 1).getAsJsonObject();
        r.addProperty("source_name", str(first, "customer"));
        r.addProperty("latitude_source", str(first, "latitude"));
        r.addProperty("longitude_source", str(first, "longitude"));
        r.addProperty("destination_name", str(last, "customer"));
        r.addProperty("latitude_destination", str(last, "latitude"));
        r.addProperty("longitude_destination", str(last, "longitude"));
        double m = metres(num(str(first, "latitude")), num(str(first, "longitude")), num(str(last, "latitude")), num(str(last, "longitude")));
        r.addProperty("distance", String.format(java.util.Locale.US, "%.1f", m / 1000));
        r.addProperty("plannedKMS", String.format(java.util.Locale.US, "%.1f", m / 1000));
        r.addProperty("actualKMS", "0");
        r.addProperty("distanceShow", "Planned"); // which distance the card shows
        JsonArray pts = new JsonArray();
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject(), q = new JsonObject();
            for (String k : new String[]{"poi_id", "customer", "address", "latitude", "longitude", "phone_number", "store_id", "cash", "done_time"}) {
                q.addProperty(k, str(p, k));
            }
            q.addProperty("status", p.get("status").getAsInt());
            q.addProperty("currency", str(o, "currency"));
            q.addProperty("details", str(p, "type"));
            boolean collect = "delivery".equals(str(p, "type")) && o.get("is_cod").getAsBoolean();
            q.addProperty("cash_type", collect ? str(o, "pament_type") : "none");
            q.addProperty("price", collect ? str(o, "price") : "0");
            q.addProperty("radius", p.has("radius") ? p.get("radius").getAsInt() : 200);
            q.addProperty("no_of_bags", o.getAsJsonArray("packages").size());
            q.addProperty("delivery_date", str(o, "assigned_time"));
            q.addProperty("update_date", now());
            if (!p.has("done_time")) q.addProperty("done_time", "");
            JsonObject setup = new JsonObject();
            setup.addProperty("status_names", "pickup".equals(str(p, "type")) ? "On the way,At poi,Pickup" : "On the way,At poi,Delivered");
            setup.addProperty("status_order", "22,23,3");
            setup.addProperty("is_seen", o.get("is_seen").getAsBoolean());
            JsonObject times = p.getAsJsonObject("status_times"); // "0" for a status not reached yet
            setup.addProperty("statuses_timestamps", String.join(",", times.has("22") ? str(times, "22") : "0",
                    times.has("23") ? str(times, "23") : "0", times.has("3") ? str(times, "3") : "0"));
            q.add("basic_setup", setup);
            pts.add(q);
        }
        r.add("points", pts);
        JsonArray pkgs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("destination_id", str(last, "poi_id"));
            p.addProperty("destination_name", str(last, "customer"));
            p.addProperty("route_id", str(o, "id"));
            pkgs.add(p);
        }
        r.add("packages", pkgs);
        JsonObject running = o.has("running_targets") ? o.getAsJsonObject("running_targets").deepCopy() : new JsonObject();
        running.addProperty("order_running_info", o.has("running_targets"));
        running.addProperty("order_assigned_time", str(o, "assigned_time"));
        running.addProperty("sos_start_time", str(o, "assigned_time")); // the SOS target counts from the assignment
        r.add("order_running_info", running);
        return r;
    }

    private String changePoiStatus(JsonObject o, String poiId, String statusId) {
        JsonArray points = o.getAsJsonArray("points");
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            if (!str(p, "poi_id").equals(poiId)) continue;
            if (p.get("status").getAsInt() == 3) return error("Point already done");
            int s = (int) num(statusId);
            p.addProperty("status", s);
            p.getAsJsonObject("status_times").addProperty(String.valueOf(s), now());
            o.addProperty("status", statusName(statusId));
            if (s == 3) {
                p.addProperty("done_time", now());
                boolean allDone = true;
                for (JsonElement e : points) allDone &= e.getAsJsonObject().get("status").getAsInt() == 3;
                if (allDone) {
                    o.addProperty("status", "Delivered");
                    o.addProperty("finished", true);
                }
            }
            return ok();
        }
        return error("Point not found");
    }

    private static String statusName(String statusId) {
        switch (statusId == null ? "" : statusId) {
            case "22": return "On the way";
            case "23": return "At poi";
            case "3": return "Done";
            default: return "Status " + statusId;
        }
    }

    private JsonObject store(String id) {
        for (JsonElement e : seed.getAsJsonArray("stores")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private double nearestStoreMetres(double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            best = Math.min(best, metres(lat, lng, num(str(s, "latitude")), num(str(s, "longitude"))));
        }
        return best;
    }

    private String reservScan(String code) {
        for (JsonObject o : orders.values()) {
            for (JsonElement e : o.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (code != null && (code.equals(str(p, "number")) || code.equals(str(p, "id")))) {
                    p.addProperty("scanned", true);
                    JsonArray pts = o.getAsJsonArray("points");
                    JsonObject last = pts.get(pts.size() - 1).getAsJsonObject();
                    JsonObject r = new JsonObject();
                    r.addProperty("status", 1);
                    r.addProperty("message", "Package " + str(p, "number") + " of order " + str(o, "order_number"));
                    r.addProperty("destination_name", str(last, "customer"));
                    r.addProperty("destination_id", str(last, "poi_id"));
                    r.addProperty("route_id", str(o, "id"));
                    r.add("reasons", new JsonArray());
                    return gson.toJson(r);
                }
            }
        }
        return error("Package not found");
    }

    private void addPosition(JsonObject d, double lat, double lng, String time) {
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("time", time);
        d.getAsJsonArray("positions").add(p);
    }

    private String chat(JsonObject d, JsonObject o, String message) {
        JsonArray chat = o.getAsJsonArray("chat");
        JsonObject m = new JsonObject();
        m.addProperty("id", chat.size() + 1);
        m.addProperty("s", str(d, "name"));
        m.addProperty("iu", 1);
        m.addProperty("m", message);
        m.addProperty("d", now());
        chat.add(m);
        return gson.toJson(m);
    }

    /** Offers an order that no driver holds yet, in the keys of AcknowledgeData. */
    private String askJob(JsonObject d, String orderId) {
        for (JsonObject o : orders.values()) {
            if (o.has("driver_imsi") || (orderId != null && !orderId.isEmpty() && !orderId.equals(str(o, "id")))) continue;
            JsonArray pts = o.getAsJsonArray("points");
            JsonObject a = pts.get(0).getAsJsonObject(), b = pts.get(pts.size() - 1).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("status", "1");
            r.addProperty("order_id", str(o, "id"));
            r.addProperty("start_name", str(a, "customer"));
            r.addProperty("start_address", str(a, "address"));
            r.addProperty("start_lat", str(a, "latitude"));
            r.addProperty("start_lng", str(a, "longitude"));
            r.addProperty("stop_name", str(b, "customer"));
            r.addProperty("stop_address", str(b, "address"));
            r.addProperty("stop_lat", str(b, "latitude"));
            r.addProperty("stop_ln", str(b, "longitude"));
            return gson.toJson(r);
        }
        return error("No order to offer");
    }

    private String respondAskJob(JsonObject d, String orderId, String response) {
        JsonObject o = orders.get(orderId);
        if (o == null) return error("Order not found");
        boolean accepted = "1".equals(response) || "accept".equalsIgnoreCase(response) || "true".equals(response);
        JsonObject r = new JsonObject();
        if (o.has("driver_imsi") && !str(d, "imsi").equals(str(o, "driver_imsi"))) {
            r.addProperty("status", 0);
            r.addProperty("reason", "Order already assigned");
        } else {
            if (accepted) o.addProperty("driver_imsi", str(d, "imsi"));
            r.addProperty("status", 1);
        }
        return gson.toJson(r);
    }

    // ---- other URLs ----------------------------------------------------------------------------

    private String geo(Map<String, String> f) {
        JsonObject d = drivers.get(f.get("imsi"));
        if (d == null) return error("Unknown imsi");
        JsonArray positions = JsonParser.parseString(f.getOrDefault("positions", "[]")).getAsJsonArray();
        for (JsonElement e : positions) {
            JsonObject p = e.getAsJsonObject();
            addPosition(d, p.get("lat").getAsDouble(), p.get("long").getAsDouble(), p.has("time") ? p.get("time").getAsString() : now());
        }
        return "1";
    }

    private String fileUpload(Map<String, String> f, Map<String, byte[]> parts, String kind) {
        if (parts.isEmpty()) return error("No file");
        for (Map.Entry<String, byte[]> e : parts.entrySet()) files.put(kind + "/" + e.getKey(), e.getValue());
        event(drivers.get(f.get("imsi")), f);
        return status(1, "File uploaded");
    }

    private JsonElement profile(String name, Map<String, String> f, Map<String, byte[]> parts) {
        JsonObject d = drivers.get(f.get("imsi"));
        if (d == null) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "Unknown imsi");
            return e;
        }
        JsonObject r = new JsonObject();
        switch (name) {
            case "profile-details":
                r.addProperty("name", str(d, "name"));
                r.addProperty("surname", str(d, "surname"));
                r.addProperty("identifier", str(d, "driver_id"));
                r.addProperty("phoneNumber", str(d, "phone"));
                r.addProperty("currency", str(d, "currency"));
                r.addProperty("cashInHand", String.valueOf(d.has("cash_in_hand") ? d.get("cash_in_hand").getAsDouble() : 0));
                r.addProperty("cashoutPin", str(d, "cashout_pin"));
                JsonArray zones = new JsonArray(); // the driver's zones: the stores' areas
                for (JsonElement e : seed.getAsJsonArray("stores")) zones.add(str(e.getAsJsonObject(), "name"));
                r.add("pois", zones);
                r.addProperty("cash_senters", seed.getAsJsonArray("stores").size());
                return r;
            case "revenue":
                int delivered = driverOrders(d, true).size(), open = driverOrders(d, false).size();
                double total = 0;
                int food = 0, groceries = 0, postal = 0, ecommerce = 0;
                for (JsonObject o : orders.values()) {
                    if (!str(d, "imsi").equals(str(o, "driver_imsi"))) continue;
                    total += o.has("finished") && o.get("finished").getAsBoolean() ? o.get("price").getAsDouble() : 0;
                    String t = String.valueOf(str(o, "order_type"));
                    food += t.equals("food") ? 1 : 0;
                    groceries += t.equals("groceries") ? 1 : 0;
                    postal += t.equals("postal") ? 1 : 0;
                    ecommerce += t.equals("ecommerce") ? 1 : 0;
                }
                r.addProperty("type", f.getOrDefault("revenueType", "TOTAL")); // TOTAL or COD, as asked
                r.addProperty("currency", str(d, "currency"));
                r.addProperty("total", total);
                r.addProperty("ecommerceCount", ecommerce);
                r.addProperty("foodCount", food);
                r.addProperty("groceriesCount", groceries);
                r.addProperty("postalCount", postal);
                r.addProperty("assignedOrders", delivered + open);
                r.addProperty("deliveredOrders", delivered);
                r.addProperty("notDeliveredOrders", open);
                r.addProperty("revenue", total);
                r.addProperty("orderCount", delivered + open);
                return r;
            case "distance-covered":
                double m = 0;
                JsonArray ps = d.getAsJsonArray("positions");
                for (int i = 1; i < ps.size(); i++) {
                    JsonObject a = ps.get(i - 1).getAsJsonObject(), b = ps.get(i).getAsJsonObject();
                    m += metres(a.get("lat").getAsDouble(), a.get("lng").getAsDouble(), b.get("lat").getAsDouble(), b.get("lng").getAsDouble());
                }
                r.addProperty("type", f.getOrDefault("type", "day"));
                r.addProperty("total", Math.round(m / 10) / 100.0);
                return r;
            case "bill-history":
                JsonArray bills = d.getAsJsonArray("bills");
                double sum = 0;
                for (JsonElement e : bills) sum += e.getAsJsonObject().get("amount").getAsDouble();
                r.addProperty("driver_id", str(d, "driver_id"));
                r.addProperty("value", sum);
                r.addProperty("currency", str(d, "currency"));
                r.addProperty("count", bills.size());
                r.add("bills", bills);
                return r;
            case "file-upload":
                if (parts.isEmpty()) return JsonParser.parseString(error("No file"));
                JsonObject bill = new JsonObject();
                bill.addProperty("category", f.get("category"));
                bill.addProperty("amount", num(f.get("amount")));
                bill.addProperty("file", parts.keySet().iterator().next());
                bill.addProperty("date", now());
                d.getAsJsonArray("bills").add(bill);
                return JsonParser.parseString(fileUpload(f, parts, "bill"));
            case "getCashCenters":
                JsonArray centers = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("stores")) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.addProperty("distance", Math.round(metres(num(f.get("lat")), num(f.get("lng")), num(str(s, "latitude")), num(str(s, "longitude")))) / 1000.0);
                    centers.add(s);
                }
                return centers;
            default:
                r.addProperty("error", "Unknown profile call " + name);
                return r;
        }
    }

    /** Route estimate: straight line stretched by 1.3, at 30 km/h; eta in seconds, distance in metres. */
    private JsonObject eta(Map<String, String> f) {
        double aLat = num(f.get("start_lat")), aLon = num(f.get("start_lon")), bLat = num(f.get("stop_lat")), bLon = num(f.get("stop_lon"));
        double m = metres(aLat, aLon, bLat, bLon) * 1.3;
        JsonObject r = new JsonObject();
        r.addProperty("distance", Math.round(m));
        r.addProperty("eta", Math.round(m / (30000.0 / 3600)));
        JsonArray dirs = new JsonArray();
        for (int i = 0; i <= 4; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("lat", aLat + (bLat - aLat) * i / 4);
            p.addProperty("lng", aLon + (bLon - aLon) * i / 4);
            dirs.add(p);
        }
        r.add("directions", dirs);
        return r;
    }

    private String kafka(String body) {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        JsonArray offsets = new JsonArray();
        for (JsonElement rec : in.getAsJsonArray("records")) {
            JsonObject e = rec.getAsJsonObject().getAsJsonObject("value").deepCopy();
            e.addProperty("received", now());
            events.add(e);
            JsonObject off = new JsonObject();
            off.addProperty("partition", 0);
            off.addProperty("offset", events.size() - 1);
            offsets.add(off);
        }
        JsonObject r = new JsonObject();
        r.add("offsets", offsets);
        return gson.toJson(r);
    }

    private String state() {
        JsonObject s = new JsonObject();
        s.add("drivers", gson.toJsonTree(drivers.values()));
        s.add("orders", gson.toJsonTree(orders.values()));
        s.add("events", gson.toJsonTree(events));
        JsonObject f = new JsonObject();
        for (Map.Entry<String, byte[]> e : files.entrySet()) f.addProperty(e.getKey(), e.getValue().length);
        s.add("files", f);
        return gson.toJson(s);
    }
}
