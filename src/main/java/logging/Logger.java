package logging;

import android.util.Log;

/** Writes tagged log lines; level 1 is debug, higher levels are warnings. */
public final class Logger {
    private Logger() {
    }

    public static void log(int level, String tag, String message) {
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, message);
    }
}
