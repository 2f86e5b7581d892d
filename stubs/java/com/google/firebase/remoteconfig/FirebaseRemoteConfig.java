// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), a cloud key/value
// settings service. The "server side" is a Java properties file on this machine, named by the
// system property firebase.remoteconfig.file (read by fetch(); no file means no remote values).
// fetch() copies it into memory, activate() makes the fetched values current, and getString()
// returns the current value, else "". No server is contacted.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    /** System property naming the properties file that plays the Remote Config server. */
    public static final String VALUES_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchMillis = -1;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(final FirebaseRemoteConfigSettings newSettings) {
        return runOn(executor, new Callable<Void>() {
            @Override
            public Void call() {
                synchronized (FirebaseRemoteConfig.this) {
                    settings = newSettings;
                }
                return null;
            }
        });
    }

    /** Fetches unless the last fetch is more recent than the given minimum interval. */
    public Task<Void> fetch(final long minimumFetchIntervalInSeconds) {
        return runOn(executor, new Callable<Void>() {
            @Override
            public Void call() throws IOException {
                fetchNow(minimumFetchIntervalInSeconds);
                return null;
            }
        });
    }

    /** Makes the last fetched values current; the result says whether anything changed. */
    public Task<Boolean> activate() {
        return runOn(executor, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activateNow();
            }
        });
    }

    public Task<Boolean> fetchAndActivate() {
        final long interval = minimumFetchInterval();
        return runOn(executor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws IOException {
                fetchNow(interval);
                return activateNow();
            }
        });
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /** Runs the work on the executor; the task gets its result or its exception. */
    static <T> Task<T> runOn(Executor executor, final Callable<T> work) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(work.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    private synchronized long minimumFetchInterval() {
        return settings.getMinimumFetchIntervalInSeconds();
    }

    private void fetchNow(long minimumFetchIntervalInSeconds) throws IOException {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (fetched != null && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000L) {
                return;
            }
        }
        Map<String, String> values = readServerValues();
        synchronized (this) {
            fetched = values;
            lastFetchMillis = now;
        }
    }

    private synchronized boolean activateNow() {
        if (fetched == null || fetched.equals(active)) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }

    private static Map<String, String> readServerValues() throws IOException {
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(VALUES_FILE_PROPERTY);
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return values;
        }
        Properties properties = new Properties();
        InputStream in = new FileInputStream(path);
        try {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            properties.load(reader);
        } finally {
            in.close();
        }
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        return values;
    }
}
