/*
 * Each HTTP exchange is read into a Request whose fields merge the query string with a form,
 * multipart or JSON body. The request is then served inside a lock on the server instance, so
 * calls see and change the in-memory state one at a time. route picks a handler by path prefix. An
 * HttpError thrown inside becomes its own status code and any other RuntimeException becomes 400;
 * both are answered with a {status: 0, message} body. Stored /files/ entries are sent raw as
 * image/jpeg. Other answers go out as application/json when they begin with { or [, and as
 * text/plain otherwise.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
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
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * STAND-IN, NOT PART OF THE APP: a small local replacement for the delivery backend the app talks to
 * and for the two card-payment partners' clouds (none of them can be had). Plain Java
 * (com.sun.net.httpserver) plus Gson. It keeps drivers, orders with points, packages and proofs,
 * statuses, shift and break state, alerts, beacons, chats, notes, uploaded files, positions, card
 * devices and card payments in memory, seeded from stubs/server/backend-seed.json, and answers every
 * call from that state; calls change the state (a point's status, an order leaving the driver's list,
 * a stored note or proof, a payment moving on).
 *
 * Answers are in the form the app's reader takes (see api.ApiService and the Retrofit factory behind
 * each api.ApiServices member): calls read as a String get a bare value ("1", a comma list, the
 * server time in milliseconds) that the scalars, Gson and Jackson converters all accept; model
 * answers use the model's JSON names, and where the Gson-read model names its keys for Jackson only
 * (ChatResponse, AcknowledgeData, LocationEventResponse, BillHistoryModel, CancelReasonResponse) also the
 * field names Gson binds.
 *
 * Paths (the app takes its URLs from the Remote Config key app_config_v1, see {@link #appConfig}):
 *   POST /proxy           form posts with action=X (login, getDriverOrders, getjob, changePoiStatus, ...)
 *   POST /geo             imsi + positions (JSON array text)
 *   POST /file            multipart proof files (?imsi&route&poi&type&time)
 *   GET  /files/KIND/NAME a stored file (bill images are linked from bill-history)
 *   GET|POST /profile/X   profile-details, revenue, distance-covered, bill-history, file-upload, getCashCenters
 *                         (answered in the {code, message, data} envelope that api.WrappedResponseConverter reads)
 *   GET  /eta/GetAll      start_lat, start_lon, stop_lat, stop_lon
 *   POST /kafka           call-event records (Kafka REST shape)
 *   POST /ezetap/X        the ezetap P2P cloud: p2p/start, p2p/status, p2p/cancel, txn/details (JSON)
 *   POST /mpos/X          the mPOS cloud: PushOrderDetails, CheckOrderStatus, CancelOrder, CloseOrder (JSON)
 *   GET  /state           the whole state as JSON, for tests
 *   GET  /dispatch        type + order_id: the server side of the dispatcher's DE or FIN (the start's event: step)
 * Start: java -cp target/classes:gson.jar standin.backend.BackendServer [port] [seed file]
 * (env BACKEND_PUBLIC_URL sets the base URL printed into app_config_v1, default http://127.0.0.1:port).
 */
public class BackendServer {
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();   // by imsi
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();    // by id
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();   // card terminals by id
    private final Map<String, JsonObject> ezetap = new LinkedHashMap<>();    // P2P requests by p2pRequestId
    private final Map<String, JsonObject> mpos = new LinkedHashMap<>();      // mPOS payments by OrderId
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final String statusesUpdated = now();
    private HttpServer server;

    /** An answer with an HTTP status other than 200. */
    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its path, form/query/JSON fields, file parts, JSON body and headers. */
    private static final class Request {
        String path;
        String base;
        Headers headers;
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        JsonObject json;

        /** The first of the names present, matched exactly, then ignoring case (JSON bodies vary in case). */
        String get(String... names) {
            for (String n : names) if (fields.get(n) != null) return fields.get(n);
            for (String n : names) {
                for (Map.Entry<String, String> e : fields.entrySet()) if (e.getKey().equalsIgnoreCase(n) && e.getValue() != null) return e.getValue();
            }
            return null;
        }
    }

    public BackendServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : array(seed, "card_devices")) {
            JsonObject dev = e.getAsJsonObject().deepCopy();
            devices.put(str(dev, "id"), dev);
        }
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("logged_in", false);
            d.addProperty("shift_on", false);
            d.addProperty("on_break", false);
            d.addProperty("at_store", false);
            d.addProperty("cash_in_hand", 0);
            d.add("positions", new JsonArray());
            d.add("bills", new JsonArray());
            d.add("beacon_events", new JsonArray());
            d.add("device_reports", new JsonArray());
            d.add("declined_offers", new JsonArray());
            if (!d.has("alerts")) d.add("alerts", new JsonArray());
            if (!d.has("beacons")) d.add("beacons", new JsonArray());
            for (JsonElement a : d.getAsJsonArray("alerts")) a.getAsJsonObject().addProperty("state", 0);
            int minutes = d.has("last_cash_out_minutes_ago") ? d.get("last_cash_out_minutes_ago").getAsInt() : 0;
            d.addProperty("last_cash_out_time", utc(new Date(System.currentTimeMillis() - minutes * 60000L)));
            drivers.put(d.get("imsi").getAsString(), d);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.has("status")) o.addProperty("status", "Assigned");
            if (!o.has("flags")) o.add("flags", new JsonObject());
            o.addProperty("is_seen", false);
            o.addProperty("is_received", false);
            o.addProperty("finished", false);
            for (String list : new String[]{"chat", "notes", "proofs", "extra_statuses", "arrivals", "payments"}) o.add(list, new JsonArray());
            String assigned = now();
            for (JsonElement p : o.getAsJsonArray("points")) {
                JsonObject point = p.getAsJsonObject();
                point.addProperty("status", 0);
                point.add("status_times", new JsonObject());
                if (!point.has("status_names")) {
                    point.addProperty("status_names", "pickup".equals(str(point, "type")) ? "On the way,At poi,Pickup" : "On the way,At poi,Delivered");
                    point.addProperty("status_order", "22,23,3");
                }
            }
            if (o.has("finished_days_ago")) {
                String done = stamp(new Date(System.currentTimeMillis() - o.get("finished_days_ago").getAsLong() * 86400000L));
                assigned = done;
                for (JsonElement p : o.getAsJsonArray("points")) {
                    p.getAsJsonObject().addProperty("status", 3);
                    p.getAsJsonObject().addProperty("done_time", done);
                    p.getAsJsonObject().getAsJsonObject("status_times").addProperty("3", done);
                }
                o.addProperty("status", "Delivered");
                o.addProperty("finished", true);
                o.addProperty("finished_time", done);
                if (o.get("is_cod").getAsBoolean()) o.addProperty("collected_amount", String.valueOf(o.get("price").getAsDouble()));
            }
            o.addProperty("assigned_time", assigned);
            // the time promised to the customer, in UTC as the app reads it (the promise reminder)
            o.addProperty("promise_time", o.has("promise_minutes")
                    ? utc(new Date(System.currentTimeMillis() + o.get("promise_minutes").getAsLong() * 60000L)) : assigned);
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
        c.addProperty("ezetapUrl", base + "/ezetap/");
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
        Request r = new Request();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        r.fields.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            r.fields.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, r.fields, r.parts);
        } else if (body.length > 0 && body[0] == '{') {
            // JSON bodies: the card partners' requests and the @Body maps (order priorities, card device)
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                JsonElement v = e.getValue();
                r.fields.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        String path = r.path;
        int code = 200;
        byte[] out;
        String contentType;
        synchronized (this) {
            String reply;
            try {
                if (path.startsWith("/files/")) {
                    byte[] file = files.get(path.substring("/files/".length()));
                    if (file == null) throw new HttpError(404, "No such file");
                    reply = null;
                    out = file;
                } else {
                    out = null;
                    reply = route(r, path, body);
                }
            } catch (HttpError e) {
                code = e.code;
                out = null;
                reply = error(e.getMessage());
            } catch (RuntimeException e) {
                code = 400;
                out = null;
                reply = error(String.valueOf(e.getMessage()));
            }
            if (out != null) {
                contentType = "image/jpeg";
            } else {
                out = reply.getBytes(StandardCharsets.UTF_8);
                contentType = reply.startsWith("{") || reply.startsWith("[") ? "application/json" : "text/plain";
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String route(Request r, String path, byte[] body) {
        if (path.startsWith("/proxy")) return proxy(r);
        if (path.startsWith("/geo")) return geo(r.fields);
        if (path.startsWith("/file")) return proofUpload(r);
        if (path.startsWith("/profile/")) return envelope(profile(path.substring("/profile/".length()), r));
        if (path.startsWith("/eta")) return gson.toJson(eta(r.fields));
        if (path.startsWith("/kafka")) return kafka(new String(body, StandardCharsets.UTF_8));
        if (path.startsWith("/ezetap/")) return gson.toJson(ezetap(path.substring("/ezetap/".length()), r));
        if (path.startsWith("/mpos/")) return gson.toJson(mpos(path.substring("/mpos/".length()), r));
        if (path.startsWith("/state")) return state();
        if (path.startsWith("/dispatch")) return dispatched(r.fields.get("type"), r.fields.get("order_id"));
        throw new HttpError(404, "No such path " + path);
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
        o.addProperty("code", !failed ? 200 : data.getAsJsonObject().has("code") ? data.getAsJsonObject().get("code").getAsInt() : 400);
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

    /** The answer of a call the app reads as a String: a bare value every converter accepts. */
    private static String bare(int value) {
        return String.valueOf(value);
    }

    private static String now() {
        return stamp(new Date());
    }

    private static String stamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** A time in UTC, as the app parses the last cash-out time (DriverStatusViewModel). */
    private static String utc(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** The yyyy-MM-dd day of a stored time, or "" for none. */
    private static String day(String stamp) {
        return stamp == null || stamp.length() < 10 ? "" : stamp.substring(0, 10);
    }

    /** Whether a stored time's day is within [from, to] (yyyy-MM-dd, either may be empty). */
    private static boolean within(String stamp, String from, String to) {
        String d = day(stamp);
        if (d.isEmpty()) return false;
        return (from == null || from.isEmpty() || d.compareTo(from) >= 0) && (to == null || to.isEmpty() || d.compareTo(to) <= 0);
    }

    private static double num(String s) {
        if (s == null) return 0;
        String t = s.replaceAll("[^0-9.\\-]", "");
        try {
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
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

    /** A record with the current time, added to an order's or driver's list. */
    private JsonObject record(JsonArray list, String... pairs) {
        JsonObject e = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) e.addProperty(pairs[i], pairs[i + 1]);
        e.addProperty("time", now());
        list.add(e);
        return e;
    }

    // ---- proxy actions -------------------------------------------------------------------------

    /** The calling driver: by the imsi field, the Imsi or Token header (AuthLoggingInterceptor), or the car id. */
    private JsonObject driverFor(Request r) {
        String imsi = r.fields.get("imsi") != null ? r.fields.get("imsi") : r.headers.getFirst("Imsi");
        JsonObject d = imsi != null ? drivers.get(imsi) : null;
        String token = r.headers.getFirst("Token");
        if (d == null && token != null) {
            for (JsonObject x : drivers.values()) if (token.equals(str(x, "token"))) d = x;
        }
        String carId = r.fields.get("car_id") != null ? r.fields.get("car_id") : r.fields.get("driver_identification");
        if (d == null && carId != null) {
            for (JsonObject x : drivers.values()) if (carId.equals(str(x, "driver_id"))) d = x;
        }
        return d;
    }

    /** The order named by the first present key; the value may be an id, an order number or a JSON list of ids. */
    private JsonObject order(Map<String, String> f, String... keys) {
        for (String k : keys) {
            String v = f.get(k);
            if (v == null) continue;
            if (v.startsWith("[")) {
                JsonArray ids = JsonParser.parseString(v).getAsJsonArray();
                if (ids.size() > 0) v = ids.get(0).getAsString();
            }
            JsonObject o = orders.get(v);
            if (o != null) return o;
            for (JsonObject x : orders.values()) if (v.equals(str(x, "order_number"))) return x;
        }
        throw new IllegalArgumentException("Order not found");
    }

    /** All orders named by a key holding one id or a JSON list of ids (the arrival calls send lists). */
    private List<JsonObject> ordersIn(String value) {
        List<JsonObject> list = new ArrayList<>();
        if (value == null) return list;
        List<String> ids = new ArrayList<>();
        if (value.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) ids.add(e.getAsString());
        } else {
            ids.add(value);
        }
        for (String id : ids) if (orders.get(id) != null) list.add(orders.get(id));
        return list;
    }

    private JsonObject point(JsonObject o, String poiId) {
        for (JsonElement e : o.getAsJsonArray("points")) if (poiId != null && poiId.equals(str(e.getAsJsonObject(), "poi_id"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject lastPoint(JsonObject o) {
        JsonArray pts = o.getAsJsonArray("points");
        return pts.get(pts.size() - 1).getAsJsonObject();
    }

    private String proxy(Request r) {
        Map<String, String> f = r.fields;
        String action = f.get("action");
        if (action == null) throw new IllegalArgumentException("Missing action");
        if (action.equals("login")) return login(f);
        if (action.equals("serverTime")) return String.valueOf(System.currentTimeMillis()); // milliseconds, read by Long.parseLong
        JsonObject d = driverFor(r);
        // the app keeps the first sign-in's Token header for its process (AuthLoggingInterceptor), so the token is not checked
        if (d == null || !d.get("logged_in").getAsBoolean()) throw new HttpError(401, "Not logged in");
        event(d, f);
        double lat = num(f.get("lat")), lng = num(f.get("lng") != null ? f.get("lng") : f.get("lon"));
        if (lat != 0 || lng != 0) d.add("last_position", position(lat, lng));
        switch (action) {
            case "logout":
                d.addProperty("logged_in", false);
                d.remove("token");
                d.remove("imei");
                return ok();
            case "getStatuses": // only what changed since last_update: nothing when the app has the current list
                return statusesUpdated.equals(f.get("last_update")) ? "[]" : gson.toJson(seed.getAsJsonArray("statuses"));
            case "getCancelReasons":
                return gson.toJson(cancelReasons());
            case "getDriverOrders":
                return String.join(",", driverOrders(d, false, null, null));
            case "getMyOrders":
                return gson.toJson(driverOrders(d, true, f.get("start_date"), f.get("stop_date")));
            case "getjob":
                return gson.toJson(orderJson(order(f, "jobid", "id", "order_id")));
            case "setAsSeen":
                order(f, "jobid", "id", "order_id").addProperty("is_seen", true);
                return bare(1);
            case "setAsRecieved":
                JsonObject received = order(f, "id", "jobid");
                received.addProperty("is_received", true);
                if ("Assigned".equals(str(received, "status"))) received.addProperty("status", "Received");
                return bare(1);
            case "changePoiStatus":
                return changePoiStatus(order(f, "jobid"), f);
            case "changeRouteStatus":
                JsonObject routed = order(f, "jobid", "order", "order_id");
                if ("3".equals(f.get("status_id"))) finish(routed, routed.has("return") ? "Delivered with returns" : "Delivered");
                else routed.addProperty("status", statusName(f.get("status_id")));
                return bare(1);
            case "setExtraStatus":
                return extraStatus(d, order(f, "order", "jobid", "order_id"), f);
            case "createReturnRoute":
                return returnRoute(order(f, "order_id", "jobid", "order"), f);
            case "setPaid":
                return paid(d, order(f, "order", "jobid", "order_id"), f);
            case "collectAsCod":
                JsonObject cod = order(f, "order", "jobid", "order_id");
                cod.addProperty("pament_type", "cash"); // the card order is now collected in cash
                record(cod.getAsJsonArray("payments"), "kind", "changed to cash");
                return bare(1);
            case "savePod":
                JsonObject pod = order(f, "order_id", "jobid", "order");
                if (f.get("pod_number") == null || f.get("pod_number").trim().isEmpty()) return error("Document number missing");
                record(pod.getAsJsonArray("proofs"), "type", "DOCUMENT", "pod_type", f.get("pod_type"), "pod_number", f.get("pod_number"));
                return ok();
            case "eventLog":
                return eventLog(ordersIn(f.get("order_id")), f);
            case "qrScanForArrival":
                return arrival(ordersIn(f.get("route_id")), f, "QR", storeQrMatches(ordersIn(f.get("route_id")), f.get("store_id"), f.get("scaned")));
            case "arrivalGeoFence":
                List<JsonObject> fenced = ordersIn(f.get("route_id"));
                return arrival(fenced, f, "GEOFENCE", "1".equals(f.get("is_geofence_ok")) || insidePoint(fenced, f.get("store_id"), lat, lng));
            case "scanStoreQrCode":
                List<JsonObject> reached = ordersIn(f.get("route_id"));
                return reach(reached, f, storeQrMatches(reached, f.get("store_id"), f.get("scaned")));
            case "sendReach":
                List<JsonObject> near = ordersIn(f.get("route_id"));
                return reach(near, f, insidePoint(near, f.get("store_id"), lat, lng));
            case "reservScan":
                return reservScan(d, f.get("number"), f.get("reason"));
            case "assignDriverCardDevice":
                return assignDevice(d, f.get("device_id"));
            case "gpsEvent":
                record(d.has("gps_events") ? d.getAsJsonArray("gps_events") : addArray(d, "gps_events"), "event", f.get("event"),
                        "lat", f.get("lat"), "lon", f.get("lon"));
                JsonObject ge = new JsonObject();
                ge.addProperty("status", 1);
                ge.addProperty("response", "stored"); // LocationEventResponse: "response" for Jackson, "message" for Gson
                ge.addProperty("message", "stored");
                return gson.toJson(ge);
            case "gpsState":
                d.addProperty("gps_state", f.get("state"));
                return ok();
            case "shift":
                return shift(d, "1".equals(f.get("operation")) || "true".equals(f.get("operation")));
            case "break":
                return breakStatus(d, "1".equals(f.get("operation")) || "true".equals(f.get("operation")));
            case "changeDriverStatus": // the driver is at the store (DEDICATED), waiting for orders
                d.addProperty("at_store", true);
                d.addProperty("driver_status", "AT PICKUP");
                return bare(1);
            case "heartBit":
                d.addProperty("last_heartbeat", now());
                d.addProperty("heartbeat_orders", f.getOrDefault("orders", "[]"));
                if (f.get("driver_status") != null) d.addProperty("driver_status", f.get("driver_status"));
                if (lat != 0 || lng != 0) addPosition(d, lat, lng, now());
                return ok();
            case "remotePosition":
                if (lat != 0 || lng != 0) addPosition(d, lat, lng, now());
                d.addProperty("remote_position_time", now());
                return bare(1);
            case "poipos": // the point moved on the map
                JsonObject moved = point(order(f, "route"), f.get("poi"));
                if (moved == null) return error("Point not found");
                moved.addProperty("latitude", f.get("lat"));
                moved.addProperty("longitude", f.get("lon"));
                return ok();
            case "sendChat":
                return chat(d, order(f, "orderId", "jobid", "order_id"), f.get("m"));
            case "sendNote":
                JsonObject noted = order(f, "order_id", "orderId", "jobid");
                record(noted.getAsJsonArray("notes"), "note", f.get("note") != null ? f.get("note") : f.get("m"), "type", f.get("type"));
                return bare(1);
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
            case "mobileMessage": // the device report (GET_INFO)
                JsonObject report = new JsonObject();
                report.add("message", f.get("message") != null && f.get("message").startsWith("{") ? JsonParser.parseString(f.get("message")) : null);
                report.addProperty("time", now());
                d.getAsJsonArray("device_reports").add(report);
                return bare(1);
            case "sendTimeBasedMessage":
                for (JsonElement a : d.getAsJsonArray("alerts")) {
                    if (a.getAsJsonObject().get("id").getAsString().equals(f.get("alert_id"))) {
                        a.getAsJsonObject().addProperty("state", 2);
                        a.getAsJsonObject().addProperty("acknowledged", now());
                        return ok();
                    }
                }
                return error("Unknown alert");
            case "becons":
                String beaconId = f.get("becon_id");
                boolean known = false;
                for (JsonElement b : d.getAsJsonArray("beacons")) known |= beaconId != null && beaconId.equals(str(b.getAsJsonObject(), "beacon_id"));
                if (!known) return bare(0);
                record(d.getAsJsonArray("beacon_events"), "beacon_id", beaconId, "operation", f.get("operation"));
                return bare(1);
            default:
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    private JsonArray addArray(JsonObject o, String key) {
        JsonArray a = new JsonArray();
        o.add(key, a);
        return a;
    }

    private JsonObject position(double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("time", now());
        return p;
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
        d.addProperty("signed_in_at", System.currentTimeMillis());
        d.addProperty("token", UUID.randomUUID().toString());
        d.addProperty("imei", f.get("imei"));
        if (lat != 0 || lng != 0) addPosition(d, lat, lng, now());
        event(d, f);
        // a promise counts from the sign-in that brings the order to the device (the promise reminder)
        for (JsonElement id : d.getAsJsonArray("orders")) {
            JsonObject o = orders.get(id.getAsString());
            if (o != null && o.has("promise_minutes")) {
                o.addProperty("promise_time", utc(new Date(System.currentTimeMillis() + o.get("promise_minutes").getAsLong() * 60000L)));
            }
        }

        JsonObject settings = new JsonObject();
        settings.addProperty("driver_id", str(d, "driver_id"));
        settings.addProperty("driver_employee_id", str(d, "employee_id"));
        settings.addProperty("username", str(d, "login"));
        settings.addProperty("driver_name", str(d, "name"));
        settings.addProperty("imsi", str(d, "imsi"));
        settings.addProperty("driver_client_id", str(d, "client_id"));
        settings.addProperty("driver_timezone", "Asia/Dubai");
        settings.addProperty("work_type", str(d, "licence_type"));
        settings.addProperty("scan", true);
        settings.addProperty("breaks", true);
        settings.add("becons", d.getAsJsonArray("beacons").deepCopy()); // id, beacon_id, uuid, major, minor
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("access_token", str(d, "token"));
        r.addProperty("imsi", str(d, "imsi"));
        r.addProperty("username", str(d, "login"));
        r.addProperty("licence_type", str(d, "licence_type"));
        r.addProperty("client_name", str(d, "client_name"));
        r.addProperty("user_role", str(d, "user_role"));
        r.addProperty("is_free", !d.get("shift_on").getAsBoolean());
        r.addProperty("is_shift_message", !d.get("shift_on").getAsBoolean()); // the app then tells the driver to start the shift
        r.addProperty("first_shift_start_time", str(d, "first_shift_start_time"));
        r.addProperty("last_cash_out_time", str(d, "last_cash_out_time"));
        r.add("settings", settings);
        JsonArray statusList = new JsonArray(); // OrderStatusList: name, value, color, active
        String[][] names = {{"On the way", "22", "#F5A623"}, {"At poi", "23", "#4A90E2"}, {"Done", "3", "#7ED321"}};
        for (String[] n : names) {
            JsonObject s = new JsonObject();
            s.addProperty("name", n[0]);
            s.addProperty("value", Integer.parseInt(n[1]));
            s.addProperty("color", n[2]);
            s.addProperty("active", true);
            statusList.add(s);
        }
        r.add("order_status_list", statusList);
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

    /**
     * The reasons of the check statuses (CancelReasonResponse: data, CancelReason: name, type, client_id) for
     * every client that has orders here; JSON names and the field names Gson binds.
     */
    private JsonObject cancelReasons() {
        JsonArray data = new JsonArray();
        List<String> clients = new ArrayList<>();
        for (JsonObject o : orders.values()) if (!clients.contains(str(o, "client_id"))) clients.add(str(o, "client_id"));
        int id = 1;
        for (String client : clients) {
            for (JsonElement e : array(seed, "cancel_reasons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("id", id++);
                both(c, "client_id", "clientId", client);
                both(c, "updated_at", "updatedAt", statusesUpdated);
                data.add(c);
            }
        }
        JsonObject r = new JsonObject();
        r.add("data", data);
        r.add("cancelReasonList", data.deepCopy()); // the field name, for a Gson reader
        return r;
    }

    /** Open orders by priority, or finished ones whose finishing day is within [from, to]. */
    private List<String> driverOrders(JsonObject d, boolean finished, String from, String to) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            boolean isFinished = o.get("finished").getAsBoolean();
            if (!str(d, "imsi").equals(str(o, "driver_imsi")) || isFinished != finished) continue;
            if (finished && !within(str(o, "finished_time"), from, to)) continue;
            ids.add(str(o, "id"));
        }
        ids.sort(java.util.Comparator.comparingInt(id -> orders.get(id).has("order_priority") ? orders.get(id).get("order_priority").getAsInt() : Integer.MAX_VALUE));
        return ids;
    }

    /** The getjob answer, in the keys of OrderDetailResponse / Point / BasicSetup / PointPackage. */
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
        r.addProperty("date_add", str(o, "assigned_time"));
        r.addProperty("country", "AE"); // the seeded orders are all in Dubai
        // the order's flags, in the app's names: is_sign, is_photo, is_return_items, is_photo_on_pickup,
        // is_emirates_id (document proof), compliance_pickup_on / compliance_delivery_on, arrived_for_pickup_check
        // (AFP_PIN, QR, GEOFENCE) and arrived_for_pickup_radius, enable_ready_to_pickup, custom_status (check-status
        // ids), ccod_partners (ezetap, mpos), not_allow_change_payment_method_app, whatsApp_template_message, ...
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("flags").entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        JsonArray points = o.getAsJsonArray("points");
        JsonObject first = points.get(0).getAsJsonObject(), last = lastPoint(o);
        r.addProperty("source_name", str(first, "customer"));
        r.addProperty("latitude_source", str(first, "latitude"));
        r.addProperty("longitude_source", str(first, "longitude"));
        r.addProperty("destination_name", str(last, "customer"));
        r.addProperty("latitude_destination", str(last, "latitude"));
        r.addProperty("longitude_destination", str(last, "longitude"));
        double m = metres(num(str(first, "latitude")), num(str(first, "longitude")), num(str(last, "latitude")), num(str(last, "longitude")));
        r.addProperty("distance", String.format(Locale.US, "%.1f", m / 1000));
        r.addProperty("plannedKMS", String.format(Locale.US, "%.1f", m / 1000));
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
            // the app's payment codes (OrderDetailAdapter): "1" cash on delivery, "2" card, anything else prepaid
            boolean collect = "delivery".equals(str(p, "type")) && o.get("is_cod").getAsBoolean();
            boolean card = "CREDIT CARD".equalsIgnoreCase(str(o, "pament_type"));
            q.addProperty("cash_type", !collect ? "0" : card ? "2" : "1");
            q.addProperty("price", collect ? str(o, "price") : "0");
            q.addProperty("radius", p.has("radius") ? p.get("radius").getAsInt() : 200);
            q.addProperty("no_of_bags", o.getAsJsonArray("packages").size());
            q.addProperty("delivery_date", str(o, "promise_time"));
            q.addProperty("update_date", now());
            if (!p.has("done_time")) q.addProperty("done_time", "");
            JsonObject setup = new JsonObject();
            setup.addProperty("status_names", str(p, "status_names"));
            setup.addProperty("status_order", str(p, "status_order"));
            setup.addProperty("is_seen", o.get("is_seen").getAsBoolean());
            JsonObject times = p.getAsJsonObject("status_times"); // "0" for a status not reached yet
            List<String> stamps = new ArrayList<>();
            for (String id : str(p, "status_order").split(",")) stamps.add(times.has(id) ? str(times, id) : "0");
            setup.addProperty("statuses_timestamps", String.join(",", stamps));
            q.add("basic_setup", setup);
            pts.add(q);
        }
        r.add("points", pts);
        JsonArray pkgs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("reserve_check");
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

    /** OrderStatusResponse; a repeated status of a point is accepted again, a done point takes no other. */
    private String changePoiStatus(JsonObject o, Map<String, String> f) {
        JsonObject p = point(o, f.get("poi_id"));
        if (p == null) return error("Point not found");
        int s = (int) num(f.get("status_id"));
        if (p.get("status").getAsInt() == s) return ok();
        if (p.get("status").getAsInt() == 3) return error("Point already done");
        p.addProperty("status", s);
        p.getAsJsonObject("status_times").addProperty(String.valueOf(s), now());
        if (f.get("compliance_type") != null) p.addProperty("compliance_type", f.get("compliance_type"));
        o.addProperty("status", statusName(f.get("status_id")));
        if (s == 3) {
            p.addProperty("done_time", now());
            boolean allDone = true;
            for (JsonElement e : o.getAsJsonArray("points")) allDone &= e.getAsJsonObject().get("status").getAsInt() == 3;
            if (allDone) finish(o, "Delivered");
            else o.addProperty("status", "Active");
        }
        return ok();
    }

    /** The order is closed: it leaves the driver's list and counts in the history and revenue. */
    private void finish(JsonObject o, String status) {
        o.addProperty("status", status);
        if (!o.get("finished").getAsBoolean()) o.addProperty("finished_time", now());
        o.addProperty("finished", true);
    }

    /**
     * The server side of a dispatcher's document (the start's event: step): it writes DE after taking the
     * order off its driver and FIN after finishing it; other types change nothing here.
     */
    private String dispatched(String type, String orderId) {
        JsonObject o = orderId == null ? null : orders.get(orderId);
        if (o != null && "DE".equals(type)) o.remove("driver_imsi");
        if (o != null && "FIN".equals(type)) finish(o, "Delivered");
        return ok();
    }

    private static String statusName(String statusId) {
        switch (statusId == null ? "" : statusId) {
            case "22": return "On the way";
            case "23": return "At poi";
            case "3": return "Done";
            default: return "Status " + statusId;
        }
    }

    /** A check status (setExtraStatus): its actions say what becomes of the order (7 cancel, 20 back to the store). */
    private String extraStatus(JsonObject d, JsonObject o, Map<String, String> f) {
        JsonObject status = null;
        for (JsonElement e : seed.getAsJsonArray("statuses")) if (str(e.getAsJsonObject(), "id").equals(f.get("status"))) status = e.getAsJsonObject();
        if (status == null) return bare(0);
        record(o.getAsJsonArray("extra_statuses"), "status", f.get("status"), "name", str(status, "full_name"), "poi", f.get("poi"), "info", f.get("info"));
        List<String> actions = new ArrayList<>();
        for (JsonElement a : array(status, "actions")) actions.add(a.getAsString());
        if (actions.contains("7")) finish(o, "Cancelled");
        else if (actions.contains("20")) o.addProperty("status", "Returning");
        else o.addProperty("status", "DELIVERY ATTEMPT");
        return bare(1);
    }

    /** The rejected packages go back to the store: the delivery point is done, the return is kept with its reason. */
    private String returnRoute(JsonObject o, Map<String, String> f) {
        JsonObject ret = new JsonObject();
        ret.addProperty("items", f.get("items"));
        ret.add("return_orders", f.get("return_orders") != null && f.get("return_orders").startsWith("[") ? JsonParser.parseString(f.get("return_orders")) : new JsonArray());
        ret.addProperty("reason", f.get("reason"));
        ret.addProperty("time", now());
        o.add("return", ret);
        JsonObject last = lastPoint(o);
        last.addProperty("status", 3);
        last.addProperty("done_time", now());
        last.getAsJsonObject("status_times").addProperty("3", now());
        o.addProperty("status", "Returning to Owner");
        return ok();
    }

    private String paid(JsonObject d, JsonObject o, Map<String, String> f) {
        if (o.has("paid")) return bare(1); // already recorded
        o.addProperty("paid", true);
        o.addProperty("payment_type", f.get("payment_type"));
        o.addProperty("collected_amount", f.get("cash"));
        record(o.getAsJsonArray("payments"), "kind", "paid", "payment_type", f.get("payment_type"), "cash", f.get("cash"));
        if (!"CREDIT CARD".equalsIgnoreCase(f.get("payment_type"))) {
            d.addProperty("cash_in_hand", d.get("cash_in_hand").getAsDouble() + num(f.get("cash")));
        }
        return bare(1);
    }

    // ---- arrival, reach and scans ---------------------------------------------------------------

    private JsonObject store(String id) {
        for (JsonElement e : seed.getAsJsonArray("stores")) if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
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

    /** Whether the scanned text is the QR code of the store at the orders' point (store_id carries the point's id). */
    private boolean storeQrMatches(List<JsonObject> list, String poiId, String scanned) {
        for (JsonObject o : list) {
            JsonObject p = point(o, poiId);
            JsonObject s = store(p != null ? str(p, "store_id") : poiId);
            if (s != null && str(s, "qr_code").equals(scanned)) return true;
        }
        return false;
    }

    /** Whether the position is within the point's radius (the order's arrived_for_pickup_radius, else the point's). */
    private boolean insidePoint(List<JsonObject> list, String poiId, double lat, double lng) {
        if (lat == 0 && lng == 0) return false;
        for (JsonObject o : list) {
            JsonObject p = point(o, poiId);
            if (p == null) continue;
            JsonElement r = o.getAsJsonObject("flags").get("arrived_for_pickup_radius");
            double radius = r != null ? r.getAsDouble() : p.has("radius") ? p.get("radius").getAsDouble() : 200;
            if (metres(lat, lng, num(str(p, "latitude")), num(str(p, "longitude"))) <= radius) return true;
        }
        return false;
    }

    /** ReachedResponse of the arrived-for-pickup checks: the orders' pickup point is at the store (23). */
    private String arrival(List<JsonObject> list, Map<String, String> f, String how, boolean accepted) {
        if (list.isEmpty()) return error("Order not found");
        if (!accepted) return error(how + " check failed");
        for (JsonObject o : list) {
            JsonObject p = point(o, f.get("store_id"));
            if (p == null) p = o.getAsJsonArray("points").get(0).getAsJsonObject();
            if (p.get("status").getAsInt() != 3) p.addProperty("status", 23);
            p.getAsJsonObject("status_times").addProperty("arrived", now());
            record(o.getAsJsonArray("arrivals"), "how", how, "poi", str(p, "poi_id"));
        }
        return ok();
    }

    /** eventLog: a named event of the orders; "Arrived For Pickup ..." (by PIN) marks the arrival. */
    private String eventLog(List<JsonObject> list, Map<String, String> f) {
        if (list.isEmpty()) return error("Order not found");
        if (f.get("name") != null && f.get("name").toLowerCase(Locale.US).startsWith("arrived for pickup")) { // e.g. "Arrived For Pickup (PIN)"
            String poi = str(list.get(0).getAsJsonArray("points").get(0).getAsJsonObject(), "poi_id");
            Map<String, String> g = new LinkedHashMap<>(f);
            g.put("store_id", poi);
            return arrival(list, g, "PIN", true);
        }
        for (JsonObject o : list) record(o.getAsJsonArray("arrivals"), "event", f.get("name"));
        return ok();
    }

    /** ReachedResponse of the Reached step (sendReach by position, scanStoreQrCode by the store's QR). */
    private String reach(List<JsonObject> list, Map<String, String> f, boolean accepted) {
        if (list.isEmpty()) return error("Order not found");
        if (!accepted) return error("Not at the store");
        for (JsonObject o : list) {
            JsonObject p = point(o, f.get("store_id"));
            if (p != null) p.getAsJsonObject("status_times").addProperty("reached", now());
            record(o.getAsJsonArray("arrivals"), "how", "REACHED", "poi", f.get("store_id"));
        }
        return ok();
    }

    /**
     * ScanBarcodeResponse of a reserve scan (status "0" unknown, "1" reserved for the driver, "2" another
     * driver's, "3" a photo first, "4" the order is closed, "5" a reason first, with the reasons).
     */
    private String reservScan(JsonObject d, String code, String reason) {
        JsonObject r = new JsonObject();
        r.add("reasons", new JsonArray());
        for (JsonObject o : orders.values()) {
            for (JsonElement e : o.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (code == null || !(code.equalsIgnoreCase(str(p, "number")) || code.equalsIgnoreCase(str(p, "id")))) continue;
                JsonObject last = lastPoint(o);
                r.addProperty("destination_name", str(last, "customer"));
                r.addProperty("destination_id", str(last, "poi_id"));
                r.addProperty("route_id", str(o, "id"));
                String owner = str(o, "driver_imsi");
                String check = str(p, "reserve_check");
                if (o.get("finished").getAsBoolean()) {
                    r.addProperty("status", "4");
                    r.addProperty("message", "Order " + str(o, "order_number") + " is already " + str(o, "status").toLowerCase(Locale.US) + ".");
                } else if (owner != null && !owner.equals(str(d, "imsi"))) {
                    r.addProperty("status", "2");
                    r.addProperty("message", "Package " + str(p, "number") + " belongs to another driver's order.");
                } else if (owner == null && "photo".equals(check) && !hasFile(o)) {
                    r.addProperty("status", "3");
                    r.addProperty("message", "Take a photo of package " + str(p, "number") + " first.");
                } else if (owner == null && "reason".equals(check) && (reason == null || reason.isEmpty())) {
                    r.addProperty("status", "5");
                    r.addProperty("message", "Choose why you take package " + str(p, "number") + ".");
                    JsonArray reasons = new JsonArray();
                    for (JsonElement x : array(seed, "reserve_reasons")) {
                        JsonObject c = x.getAsJsonObject().deepCopy();
                        c.addProperty("client_id", str(o, "client_id"));
                        c.addProperty("updated_at", statusesUpdated);
                        reasons.add(c);
                    }
                    r.add("reasons", reasons);
                } else {
                    if (owner == null) {
                        o.addProperty("driver_imsi", str(d, "imsi"));
                        o.addProperty("assigned_time", now());
                        o.remove("offer");
                        if (reason != null) o.addProperty("reserve_reason", reason);
                    }
                    p.addProperty("scanned", true);
                    r.addProperty("status", "1");
                    r.addProperty("message", "Package " + str(p, "number") + " of order " + str(o, "order_number"));
                }
                return gson.toJson(r);
            }
        }
        r.addProperty("status", "0");
        r.addProperty("message", "Package " + code + " does not exist.");
        return gson.toJson(r);
    }

    /** Whether a picture or signature file of the order has come in (/file). */
    private boolean hasFile(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("proofs")) if (e.getAsJsonObject().has("file")) return true;
        return false;
    }

    /** AssignDeviceResponse: status_code 200 with the device for a known card terminal, 404 otherwise. */
    private String assignDevice(JsonObject d, String deviceId) {
        JsonObject dev = deviceId != null ? devices.get(deviceId.toUpperCase(Locale.US)) : null;
        JsonObject r = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("id", dev != null ? str(dev, "id") : "");
        info.addProperty("uid", dev != null ? str(dev, "uid") : "");
        info.addProperty("provider", dev != null ? str(dev, "provider") : "");
        r.addProperty("status_code", dev != null ? 200 : 404);
        r.addProperty("error", dev != null ? "" : "Card device " + deviceId + " is not known");
        r.add("device", info);
        if (dev != null) {
            dev.addProperty("driver_imsi", str(d, "imsi"));
            d.addProperty("card_device", str(dev, "id"));
        }
        return gson.toJson(r);
    }

    private String shift(JsonObject d, boolean start) {
        if (!start && d.get("on_break").getAsBoolean()) return error("End the break first");
        d.addProperty("shift_on", start);
        if (start && !d.has("first_shift_start_time")) d.addProperty("first_shift_start_time", now());
        if (!start) d.addProperty("at_store", false);
        JsonObject shift = new JsonObject();
        shift.addProperty("status", 1);
        shift.addProperty("first_shift_start_time", str(d, "first_shift_start_time"));
        shift.addProperty("last_cash_out_time", str(d, "last_cash_out_time")); // UTC; the alerts' hours count from it
        JsonArray alerts = new JsonArray();
        if (start) {
            for (JsonElement a : d.getAsJsonArray("alerts")) {
                JsonObject alert = new JsonObject();
                for (String k : new String[]{"id", "type", "hour"}) alert.addProperty(k, str(a.getAsJsonObject(), k));
                alert.addProperty("state", a.getAsJsonObject().get("state").getAsInt());
                alerts.add(alert);
            }
        }
        shift.add("alert", alerts);
        return gson.toJson(shift);
    }

    private String breakStatus(JsonObject d, boolean start) {
        if (start && !d.get("shift_on").getAsBoolean()) return error("Shift not started");
        d.addProperty("on_break", start);
        if (start) d.addProperty("at_store", false);
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("first_shift_start_time", str(d, "first_shift_start_time"));
        r.addProperty("last_cash_out_time", str(d, "last_cash_out_time"));
        r.add("alert", new JsonArray());
        return gson.toJson(r);
    }

    private void addPosition(JsonObject d, double lat, double lng, String time) {
        if (time != null && time.matches("\\d{10,}")) time = stamp(new Date(Long.parseLong(time))); // epoch millis from the device
        JsonObject p = new JsonObject();
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("time", time);
        d.getAsJsonArray("positions").add(p);
        d.add("last_position", p.deepCopy());
    }

    /** ChatResponse: id, iu, and the sender under "s" (Jackson) and "sender" (Gson, the service's converter). */
    private String chat(JsonObject d, JsonObject o, String message) {
        JsonArray chat = o.getAsJsonArray("chat");
        JsonObject m = new JsonObject();
        m.addProperty("id", chat.size() + 1);
        m.addProperty("s", str(d, "name"));
        m.addProperty("sender", str(d, "name"));
        m.addProperty("iu", 1);
        m.addProperty("m", message);
        m.addProperty("d", now());
        chat.add(m);
        return gson.toJson(m);
    }

    /** Offers an order that no driver holds yet, in the keys of AcknowledgeData (JSON names and Gson's field names). */
    private String askJob(JsonObject d, String orderId) {
        for (JsonObject o : orders.values()) {
            if (!flag(o, "offer") || o.has("driver_imsi") || o.get("finished").getAsBoolean()) continue;
            if (orderId != null && !orderId.isEmpty() && !orderId.equals(str(o, "id"))) continue;
            boolean declined = false;
            for (JsonElement x : d.getAsJsonArray("declined_offers")) declined |= x.getAsString().equals(str(o, "id"));
            if (declined) continue;
            JsonObject a = o.getAsJsonArray("points").get(0).getAsJsonObject(), b = lastPoint(o);
            JsonObject r = new JsonObject();
            r.addProperty("status", "1");
            both(r, "order_id", "orderId", str(o, "id"));
            both(r, "start_name", "startName", str(a, "customer"));
            both(r, "start_address", "startAddress", str(a, "address"));
            both(r, "start_lat", "startLat", str(a, "latitude"));
            both(r, "start_lng", "startLng", str(a, "longitude"));
            both(r, "stop_name", "stopName", str(b, "customer"));
            both(r, "stop_address", "stopAddress", str(b, "address"));
            both(r, "stop_lat", "stopLat", str(b, "latitude"));
            both(r, "stop_ln", "stopLng", str(b, "longitude"));
            r.addProperty("showETA", true);
            r.addProperty("show_time", 30);
            r.addProperty("counter", 30);
            r.addProperty("country", "AE");
            return gson.toJson(r);
        }
        JsonObject none = new JsonObject();
        none.addProperty("status", "0");
        none.addProperty("reason", "No order to offer");
        return gson.toJson(none);
    }

    private static void both(JsonObject o, String jsonName, String fieldName, String value) {
        o.addProperty(jsonName, value);
        o.addProperty(fieldName, value);
    }

    /** AcknowledgeConfirmationData: accepting ("1") assigns the offered order; "0" (close) and "2" (timeout) decline it. */
    private String respondAskJob(JsonObject d, String orderId, String response) {
        JsonObject o = orders.get(orderId);
        JsonObject r = new JsonObject();
        if (o == null) {
            r.addProperty("status", 0);
            r.addProperty("reason", "Order not found");
        } else if (o.has("driver_imsi") && !str(d, "imsi").equals(str(o, "driver_imsi"))) {
            r.addProperty("status", 0);
            r.addProperty("reason", "Order already assigned");
        } else {
            if ("1".equals(response)) {
                o.addProperty("driver_imsi", str(d, "imsi"));
                o.addProperty("assigned_time", now());
                o.remove("offer");
            } else {
                d.getAsJsonArray("declined_offers").add(orderId);
            }
            r.addProperty("status", 1);
        }
        return gson.toJson(r);
    }

    // ---- card partners ---------------------------------------------------------------------------

    private JsonObject partner(String name) {
        return seed.has("card_partners") ? seed.getAsJsonObject("card_partners").getAsJsonObject(name) : new JsonObject();
    }

    private JsonObject device(String id, String provider) {
        JsonObject dev = id != null ? devices.get(id.toUpperCase(Locale.US)) : null;
        return dev != null && provider.equalsIgnoreCase(str(dev, "provider")) ? dev : null;
    }

    /** The ezetap P2P cloud: PaymentResponse (start, cancel) and PaymentStatusResponse (status, details). */
    private JsonObject ezetap(String call, Request r) {
        JsonObject cfg = partner("ezetap");
        JsonObject out = new JsonObject();
        String appKey = r.get("appKey"), username = r.get("username");
        boolean auth = "p2p/cancel".equals(call)
                ? str(cfg, "username").equals(username) && str(cfg, "password").equals(r.get("password"))
                : str(cfg, "appKey").equals(appKey) && str(cfg, "username").equals(username);
        if (!auth) return ezFail(out, "AUTH_FAILED", "Invalid app key or user");
        switch (call) {
            case "p2p/start": {
                String deviceId = r.json != null && r.json.has("pushTo") ? str(r.json.getAsJsonObject("pushTo"), "deviceId") : null;
                JsonObject dev = device(deviceId, "ezetap");
                if (dev == null) return ezFail(out, "P2P_DEVICE_NOT_FOUND", "Card device " + deviceId + " is not known");
                double amount = num(r.get("amount"));
                if (amount <= 0) return ezFail(out, "INVALID_AMOUNT", "Invalid amount");
                for (JsonObject q : ezetap.values()) {
                    if (deviceId.equalsIgnoreCase(str(q, "device")) && "PENDING".equals(str(q, "state"))) {
                        return ezFail(out, "P2P_DEVICE_BUSY", "The device has a pending payment");
                    }
                }
                String id = "P2P" + (100000 + ezetap.size() + 1);
                JsonObject q = new JsonObject();
                q.addProperty("p2pRequestId", id);
                q.addProperty("device", deviceId);
                q.addProperty("externalRefNumber", r.get("externalRefNumber"));
                q.addProperty("order_id", r.get("externalRefNumber2"));
                q.addProperty("amount", amount);
                q.addProperty("state", "PENDING");
                q.addProperty("polls", 0);
                q.addProperty("created", System.currentTimeMillis());
                ezetap.put(id, q);
                out.addProperty("success", true);
                out.addProperty("message", "Payment request sent to the card device");
                out.addProperty("p2pRequestId", id);
                return out;
            }
            case "p2p/status": {
                JsonObject q = ezetap.get(r.get("origP2pRequestId"));
                if (q == null) return ezFail(out, "P2P_REQUEST_NOT_FOUND", "Unknown payment request");
                out.addProperty("success", true);
                if ("PENDING".equals(str(q, "state"))) {
                    int polls = q.get("polls").getAsInt() + 1;
                    q.addProperty("polls", polls);
                    int toPay = cfg.has("polls_to_pay") ? cfg.get("polls_to_pay").getAsInt() : 3;
                    if (polls >= toPay) { // the customer has tapped the card
                        q.addProperty("state", "AUTHORIZED");
                        q.addProperty("txnId", "TXN" + str(q, "p2pRequestId").substring(3));
                        q.addProperty("authorized", System.currentTimeMillis());
                    }
                }
                switch (str(q, "state")) {
                    case "PENDING":
                        out.addProperty("messageCode", q.get("polls").getAsInt() == 1 ? "P2P_DEVICE_SENT" : "P2P_DEVICE_RECEIVED");
                        out.addProperty("message", "Waiting for the customer's card");
                        break;
                    case "AUTHORIZED":
                        out.addProperty("messageCode", "P2P_DEVICE_TXN_DONE");
                        out.addProperty("message", "Payment done on the device");
                        break;
                    default:
                        out.addProperty("messageCode", "P2P_DEVICE_CANCELED");
                        out.addProperty("message", "Payment cancelled");
                }
                out.addProperty("status", str(q, "state"));
                return out;
            }
            case "txn/details": {
                JsonObject q = null;
                for (JsonObject x : ezetap.values()) if (str(x, "externalRefNumber") != null && str(x, "externalRefNumber").equals(r.get("externalRefNumber"))) q = x;
                if (q == null || "CANCELLED".equals(str(q, "state"))) {
                    return ezFail(out, "TXN_NO_RESULTS", "No transaction for " + r.get("externalRefNumber"));
                }
                out.addProperty("success", true);
                out.addProperty("status", str(q, "state"));
                out.addProperty("amount", q.get("amount").getAsDouble());
                out.addProperty("amountOriginal", q.get("amount").getAsDouble());
                out.addProperty("totalAmount", q.get("amount").getAsDouble());
                out.addProperty("currencyCode", "AED");
                out.addProperty("externalRefNumber", str(q, "externalRefNumber"));
                out.addProperty("deviceSerial", str(q, "device"));
                out.addProperty("paymentMode", "CARD");
                out.addProperty("username", username);
                if (q.has("txnId")) {
                    out.addProperty("txnId", str(q, "txnId"));
                    out.addProperty("authCode", "A" + str(q, "txnId").substring(3));
                    // Every authorized payment here reports the same card digits, brand and
                    // currency, and its codes are built from the request id: P2P100001 gives txnId
                    // TXN100001 and authCode A100001. A real card cloud returns the card actually
                    // used and the code the issuer gave.
                    out.addProperty("cardLastFourDigit", "4242");
                    out.addProperty("formattedPan", "**** **** **** 4242");
                    out.addProperty("paymentCardBrand", "VISA");
                    out.addProperty("postingDate", q.get("authorized").getAsLong());
                    out.addProperty("createdTime", q.get("created").getAsLong());
                }
                return out;
            }
            case "p2p/cancel": {
                JsonObject q = ezetap.get(r.get("origP2pRequestId"));
                if (q == null) return ezFail(out, "P2P_REQUEST_NOT_FOUND", "Unknown payment request");
                if ("AUTHORIZED".equals(str(q, "state"))) return ezFail(out, "P2P_ALREADY_COMPLETED", "The payment is already done");
                if ("CANCELLED".equals(str(q, "state"))) return ezFail(out, "P2P_DUPLICATE_CANCEL_REQUEST", "The payment is already cancelled");
                q.addProperty("state", "CANCELLED");
                out.addProperty("success", true);
                out.addProperty("message", "Payment request cancelled");
                out.addProperty("p2pRequestId", str(q, "p2pRequestId"));
                return out;
            }
            default:
                throw new HttpError(404, "No such ezetap call " + call);
        }
    }

    private static JsonObject ezFail(JsonObject out, String code, String message) {
        out.addProperty("success", false);
        out.addProperty("realCode", code);
        out.addProperty("errorCode", code);
        out.addProperty("errorMessage", message);
        return out;
    }

    /**
     * The mPOS cloud: MposPaymentResponse with its ReturnCode (0 accepted, 2 device busy, 3 bad amount, 4 unknown
     * device, 5 bad access code, 7 already paid, 8 pending, 9 completed, 10 cancelled, 12 not found).
     */
    private JsonObject mpos(String call, Request r) {
        String orderRef = r.get("OrderId");
        String sn = r.get("SN");
        JsonObject q = orderRef != null ? mpos.get(orderRef) : null;
        if (!str(partner("mpos"), "accessCode").equals(r.get("Access_Code", "accessCode"))) return mposReply(5, orderRef, null);
        switch (call) {
            case "PushOrderDetails": {
                if (device(sn, "mpos") == null) return mposReply(4, orderRef, null);
                double amount = num(r.get("Amount"));
                if (amount <= 0) return mposReply(3, orderRef, null);
                if (q != null && ("PAID".equals(str(q, "state")) || "CLOSED".equals(str(q, "state")))) return mposReply(7, orderRef, q);
                for (JsonObject x : mpos.values()) {
                    if (sn.equalsIgnoreCase(str(x, "SN")) && "PENDING".equals(str(x, "state")) && !str(x, "OrderId").equals(orderRef)) {
                        return mposReply(2, orderRef, null);
                    }
                }
                q = new JsonObject();
                q.addProperty("OrderId", orderRef);
                q.addProperty("SN", sn);
                q.addProperty("TID", "T" + sn);
                q.addProperty("Amount", String.format(Locale.US, "%.2f", amount));
                q.addProperty("state", "PENDING");
                q.addProperty("polls", 0);
                mpos.put(orderRef, q);
                return mposReply(0, orderRef, q);
            }
            case "CheckOrderStatus": {
                if (q == null) return mposReply(12, orderRef, null);
                if ("PENDING".equals(str(q, "state"))) {
                    int polls = q.get("polls").getAsInt() + 1;
                    q.addProperty("polls", polls);
                    JsonObject cfg = partner("mpos");
                    // As in the ezetap branch, the payment turns PAID on the polls_to_pay-th
                    // CheckOrderStatus call (the third by default). On a real mPOS terminal a
                    // payment moves on when a card is presented.
                    if (polls >= (cfg.has("polls_to_pay") ? cfg.get("polls_to_pay").getAsInt() : 3)) paidMpos(q);
                }
                return mposReply(mposCode(q), orderRef, q);
            }
            case "CancelOrder": {
                if (q == null) return mposReply(12, orderRef, null);
                if ("PENDING".equals(str(q, "state"))) {
                    q.addProperty("state", "CANCELLED");
                    return mposReply(0, orderRef, q);
                }
                return mposReply("CANCELLED".equals(str(q, "state")) ? 10 : 7, orderRef, q);
            }
            case "CloseOrder": { // after the receipt's QR is scanned: a completed payment is closed
                if (q == null) return mposReply(12, orderRef, null);
                if ("PAID".equals(str(q, "state"))) {
                    q.addProperty("state", "CLOSED");
                    q.addProperty("closed", now());
                }
                return mposReply(mposCode(q), orderRef, q);
            }
            default:
                throw new HttpError(404, "No such mPOS call " + call);
        }
    }

    private void paidMpos(JsonObject q) {
        q.addProperty("state", "PAID");
        int n = mpos.size();
        // RRN, AuthCode and STAN are made from the number of stored mPOS payments; with two
        // payments stored they read 400000000002, 123402 and 000002. In real card processing these
        // values come from the acquirer and the issuer for each transaction.
        q.addProperty("RRN", String.format(Locale.US, "%012d", 400000000000L + n));
        q.addProperty("AuthCode", String.format(Locale.US, "%06d", 123400 + n));
        q.addProperty("STAN", String.format(Locale.US, "%06d", n));
        q.addProperty("DateTime", now());
    }

    private static int mposCode(JsonObject q) {
        switch (str(q, "state")) {
            case "PENDING": return 8;
            case "PAID":
            case "CLOSED": return 9;
            default: return 10;
        }
    }

    private JsonObject mposReply(int code, String orderRef, JsonObject q) {
        JsonObject out = new JsonObject();
        out.addProperty("ReturnCode", code);
        out.addProperty("OrderId", orderRef);
        if (q != null) {
            for (String k : new String[]{"TID", "SN", "Amount", "RRN", "AuthCode", "STAN", "DateTime"}) {
                if (q.has(k)) out.addProperty(k, str(q, k));
            }
            if (q.has("RRN")) {
                out.addProperty("StatusCode", "00");
                out.addProperty("ActionCode", "000");
                // The card scheme, card type, masked number and merchant id are fixed for every
                // paid order. A real mPOS cloud reports the card that was presented and the
                // merchant's own identifiers.
                out.addProperty("CardScheme", "VISA");
                out.addProperty("CardType", "CREDIT");
                out.addProperty("CardNum", "************4242");
                out.addProperty("MerchantID", "LOCAL-MERCHANT");
            }
        }
        return out;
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
        if (f.get("driver_status") != null) d.addProperty("driver_status", f.get("driver_status"));
        return bare(1);
    }

    /** A proof file (picture, signature) of a point: kept under the order with its type and time. */
    private String proofUpload(Request r) {
        Map<String, String> f = r.fields;
        if (r.parts.isEmpty()) return error("No file");
        JsonObject o = orders.get(f.get("route") != null ? f.get("route") : f.get("route_id"));
        for (Map.Entry<String, byte[]> e : r.parts.entrySet()) {
            String name = "proof/" + f.getOrDefault("route", "none") + "/" + e.getKey();
            files.put(name, e.getValue());
            if (o != null) {
                record(o.getAsJsonArray("proofs"), "type", f.get("type"), "poi", f.getOrDefault("poi", f.get("poi_id")), "file", name,
                        "collected", f.get("time"));
            }
        }
        event(drivers.get(f.get("imsi")), f);
        return status(1, "File uploaded");
    }

    private JsonObject fail(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        e.addProperty("code", code);
        return e;
    }

    private JsonElement profile(String name, Request req) {
        Map<String, String> f = req.fields;
        JsonObject d = drivers.get(f.get("imsi"));
        if (d == null) return fail(400, "Unknown imsi");
        String from = f.get("startDate"), to = f.get("endDate");
        JsonObject r = new JsonObject();
        switch (name) {
            case "profile-details":
                r.addProperty("name", str(d, "name"));
                r.addProperty("surname", str(d, "surname"));
                r.addProperty("identifier", str(d, "driver_id"));
                r.addProperty("phoneNumber", str(d, "phone"));
                r.addProperty("currency", str(d, "currency"));
                r.addProperty("cashInHand", d.get("cash_in_hand").getAsDouble());
                r.addProperty("cashoutPin", str(d, "cashout_pin"));
                JsonArray zones = new JsonArray(); // the driver's zones: the stores' areas
                for (JsonElement e : seed.getAsJsonArray("stores")) zones.add(str(e.getAsJsonObject(), "name"));
                r.add("pois", zones);
                r.addProperty("cash_senters", array(seed, "cash_centers").size());
                return r;
            case "revenue": {
                // TOTAL: the delivered orders' value; COD: the cash collected on delivery; in the dates asked
                boolean cod = "COD".equalsIgnoreCase(f.get("revenueType"));
                double total = 0;
                int delivered = 0, open = 0, food = 0, groceries = 0, postal = 0, ecommerce = 0;
                for (JsonObject o : orders.values()) {
                    if (!str(d, "imsi").equals(str(o, "driver_imsi"))) continue;
                    if (cod && !o.get("is_cod").getAsBoolean()) continue;
                    boolean done = o.get("finished").getAsBoolean() && !"Cancelled".equals(str(o, "status"));
                    if (done && !within(str(o, "finished_time"), from, to)) continue;
                    if (!done && o.get("finished").getAsBoolean()) continue;
                    if (done) {
                        delivered++;
                        total += cod ? num(str(o, "collected_amount")) : o.get("price").getAsDouble();
                    } else {
                        open++;
                    }
                    String t = String.valueOf(str(o, "order_type"));
                    food += t.equals("food") ? 1 : 0;
                    groceries += t.equals("groceries") ? 1 : 0;
                    postal += t.equals("postal") ? 1 : 0;
                    ecommerce += t.equals("ecommerce") ? 1 : 0;
                }
                double rate = seed.has("payout_per_order") ? seed.get("payout_per_order").getAsDouble() : 0;
                r.addProperty("type", cod ? "COD" : "TOTAL");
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
                r.addProperty("payout", delivered * rate); // the driver's fee per delivered order
                r.addProperty("orderCount", delivered);
                return r;
            }
            case "distance-covered":
                double m = 0;
                JsonObject prev = null;
                for (JsonElement e : d.getAsJsonArray("positions")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!within(str(p, "time"), from, to) && (from != null || to != null)) continue;
                    if (prev != null) m += metres(prev.get("lat").getAsDouble(), prev.get("lng").getAsDouble(), p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                    prev = p;
                }
                r.addProperty("type", f.getOrDefault("type", "day"));
                r.addProperty("total", Math.round(m / 10) / 100.0);
                return r;
            case "bill-history": {
                JsonArray bills = new JsonArray();
                double sum = 0;
                for (JsonElement e : d.getAsJsonArray("bills")) {
                    JsonObject b = e.getAsJsonObject();
                    if (!within(str(b, "created_at"), from, to)) continue;
                    JsonObject item = b.deepCopy();
                    item.addProperty("bill_image", req.base + "/files/" + str(b, "file"));
                    bills.add(item);
                    sum += b.get("amount").getAsDouble();
                }
                if (bills.size() == 0) return fail(404, "No Bills found");
                both(r, "driver_id", "id", str(d, "driver_id")); // BillHistoryModel: "driver_id" for Jackson, "id" for Gson
                r.addProperty("value", String.valueOf(sum));
                r.addProperty("currency", str(d, "currency"));
                r.addProperty("count", String.valueOf(bills.size()));
                r.add("bills", bills);
                return r;
            }
            case "file-upload": {
                if (req.parts.isEmpty()) return fail(400, "No file");
                if (num(f.get("amount")) <= 0) return fail(400, "Amount missing");
                JsonArray messages = new JsonArray();
                for (Map.Entry<String, byte[]> e : req.parts.entrySet()) {
                    String file = "bill/" + str(d, "driver_id") + "-" + (d.getAsJsonArray("bills").size() + 1) + "-" + e.getKey();
                    files.put(file, e.getValue());
                    JsonObject bill = new JsonObject(); // BillHistoryListModel
                    bill.addProperty("id", String.valueOf(d.getAsJsonArray("bills").size() + 1));
                    bill.addProperty("bill_type", f.get("category"));
                    bill.addProperty("amount", num(f.get("amount")));
                    bill.addProperty("currency", str(d, "currency"));
                    bill.addProperty("created_at", now());
                    bill.addProperty("fileName", e.getKey());
                    bill.addProperty("file", file);
                    bill.addProperty("status", "SUBMITTED");
                    bill.add("files", new JsonArray());
                    d.getAsJsonArray("bills").add(bill);
                    messages.add("Bill " + e.getKey() + " uploaded");
                }
                r.addProperty("status", "1"); // UploadResponse: status, message[]
                r.add("message", messages);
                return r;
            }
            case "getCashCenters": {
                List<JsonObject> centers = new ArrayList<>();
                double lat = num(f.get("lat")), lng = num(f.get("lng"));
                for (JsonElement e : array(seed, "cash_centers")) {
                    JsonObject s = e.getAsJsonObject().deepCopy(); // TalbeRenModel
                    s.addProperty("distance", Math.round(metres(lat, lng, num(str(s, "latitude")), num(str(s, "longitude")))) / 1000.0);
                    centers.add(s);
                }
                centers.sort(java.util.Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
                JsonArray list = new JsonArray();
                for (JsonObject c : centers) list.add(c);
                return list;
            }
            default:
                return fail(404, "Unknown profile call " + name);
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
            // Every record is given partition 0, and its offset is its index in events. Proxy and
            // upload calls append to that same list, so offsets here can skip numbers between two
            // posts. A Kafka REST Proxy reports the partition and offset the broker actually
            // assigned.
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
        s.add("card_devices", gson.toJsonTree(devices.values()));
        s.add("ezetap_requests", gson.toJsonTree(ezetap.values()));
        s.add("mpos_payments", gson.toJsonTree(mpos.values()));
        s.add("events", gson.toJsonTree(events));
        JsonObject f = new JsonObject();
        for (Map.Entry<String, byte[]> e : files.entrySet()) f.addProperty(e.getKey(), e.getValue().length);
        s.add("files", f);
        return gson.toJson(s);
    }
}
