package host;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Properties;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in once per JVM on a free port and points the Firebase Remote Config
 * stand-in at it: the values of stubs/server/remote-config.properties, with the key app_config_v1
 * added, go into a properties file named by the system property firebase.remoteconfig.file; the
 * system property backend.url names the server. Called before the Application is created.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server != null) return server;
        try {
            server = BackendServer.fromFile(Paths.get("stubs/server/backend-seed.json"));
            server.start(0);
            String base = "http://127.0.0.1:" + server.port();
            Properties values = new Properties();
            try (FileInputStream in = new FileInputStream("stubs/server/remote-config.properties")) {
                values.load(in);
            }
            for (String key : values.stringPropertyNames()) values.setProperty(key, values.getProperty(key).replace("${backend}", base));
            values.setProperty("app_config_v1", server.appConfig(base));
            File file = new File("target/remote-config.properties");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                values.store(out, "Remote Config values of the backend stand-in");
            }
            System.setProperty("firebase.remoteconfig.file", file.getAbsolutePath());
            System.setProperty("backend.url", base);
            System.out.println("backend stand-in on port " + server.port());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The imsi of the driver signed in on the backend (the last to sign in, if several are), or null: read from its state. */
    public static String signedInImsi() throws IOException {
        URL state = new URL(System.getProperty("backend.url") + "/state");
        String imsi = null;
        long last = -1;
        try (InputStream in = state.openStream()) {
            JsonObject all = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : all.getAsJsonArray("drivers")) {
                JsonObject driver = element.getAsJsonObject();
                if (driver.get("logged_in").getAsBoolean() && driver.get("signed_in_at").getAsLong() > last) {
                    last = driver.get("signed_in_at").getAsLong();
                    imsi = driver.get("imsi").getAsString();
                }
            }
        }
        return imsi;
    }

    /** The server side of the dispatcher's document: the backend takes a DE'd order off its driver and finishes a FIN'd one. */
    public static void dispatched(String type, String orderId) throws IOException {
        String query = "?type=" + java.net.URLEncoder.encode(type, "UTF-8") + "&order_id=" + java.net.URLEncoder.encode(orderId, "UTF-8");
        try (InputStream in = new URL(System.getProperty("backend.url") + "/dispatch" + query).openStream()) {
            in.readAllBytes();
        }
    }

    /** A form or query of the backend: key, value, key, value, ... */
    public static java.util.Map<String, String> fields(String... pairs) {
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) fields.put(pairs[i], pairs[i + 1]);
        return fields;
    }
}
