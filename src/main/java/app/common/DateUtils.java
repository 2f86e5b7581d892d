/*
 * Static helpers the app shares: date and time text in one fixed server pattern and parsing it
 * back with fallbacks, duration text, network state, dp conversion, status bar, keyboard,
 * snackbar, sound, device id, battery, running services and a reminder preference. Many methods
 * only forward to another; for example, each current-time getter returns getCurrentTime(). Every
 * SimpleDateFormat is created fresh for each call with Locale.US, so the digits do not depend on
 * the device locale, and times are read and written in the device's default time zone. The date
 * parse helpers catch format errors and return a fallback value.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braratro.ondemandonduty.db.entity.order.Point;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers the whole app shares: date and time text in the server format, network state,
 * dp to px, keyboard, snackbar, sound, device and battery facts, service checks.
 */
@SuppressWarnings("deprecation")
public final class DateUtils {

  /**
   * 24-hour clock with no time zone field, so the text is read and written in the device's default
   * zone.
   */
  public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

  private DateUtils() {}

  // ---- formats

  public static SimpleDateFormat getServerDateFormat() {
    // A new instance on each call, because SimpleDateFormat keeps parsing state and is not meant
    // to be shared between threads.
    return new SimpleDateFormat(SERVER_FORMAT, Locale.US);
  }

  /**
   * These four getters all return the full server pattern, not a date-only or time-only one.
   */
  public static SimpleDateFormat getDateFormat() {
    return getServerDateFormat();
  }

  public static SimpleDateFormat getDateTimeFormat() {
    return getServerDateFormat();
  }

  public static SimpleDateFormat getFormatter() {
    return getServerDateFormat();
  }

  public static SimpleDateFormat getTimestampFormat() {
    return getServerDateFormat();
  }

  public static SimpleDateFormat getDayFormat() {
    // Date-only pattern, used wherever whole days are compared.
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  }

  /** "TODAY" or "YESTERDAY" when the date falls on today or the day before, otherwise the given text. */
  public static String dayLabel(Date date, String otherwise) {
    // Days are compared as yyyy-MM-dd text in the default zone. Yesterday is now minus one
    // calendar day, so a time at 23:59 of the day before today gives YESTERDAY, while one minute
    // after midnight gives TODAY.
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DATE, -1);
    String day = getDayFormat().format(date);
    if (day.equals(getDayFormat().format(new Date()))) return "TODAY";
    return day.equals(getDayFormat().format(yesterday.getTime())) ? "YESTERDAY" : otherwise;
  }

  private static SimpleDateFormat displayFormat() {
    // Day-first pattern shown to the driver, unlike the year-first server pattern.
    return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
  }

  // ---- current time as text

  public static String getCurrentTime() {
    return getServerDateFormat().format(new Date());
  }

  /**
   * Each of these forwards to getCurrentTime and gives the same server-format text.
   */
  public static String currentTime() {
    return getCurrentTime();
  }

  public static String currentDateTime() {
    return getCurrentTime();
  }

  public static String getCurrentDateTime() {
    return getCurrentTime();
  }

  public static String getDateTimeStamp() {
    return getCurrentTime();
  }

  public static String currentTimestamp() {
    return getCurrentTime();
  }

  public static String getTimestamp() {
    return getCurrentTime();
  }

  public static String currentCollectedTime() {
    return getCurrentTime();
  }

  /** Epoch milliseconds as text. */
  public static String getCurrentTimestamp() {
    // Raw epoch milliseconds, not the server pattern; this is the form that elapsedSince and
    // getTimeDifference read back.
    return String.valueOf(System.currentTimeMillis());
  }

  public static String timestamp() {
    return getCurrentTimestamp();
  }

  public static String getCurrentDate() {
    return getDayFormat().format(new Date());
  }

  public static String today() {
    return getCurrentDate();
  }

  public static String getDate() {
    return getCurrentDate();
  }

  public static String getDate(Date date) {
    return getDayFormat().format(date);
  }

  public static String getDisplayTime() {
    return displayFormat().format(new Date());
  }

  public static String currentDisplayTime() {
    return getDisplayTime();
  }

  /** Battery rows of other days are removed: the threshold is today's date. */
  public static String getCleanupThreshold() {
    return getCurrentDate();
  }

  // ---- parsing

  public static Date parseDate(String text) {
    // Null gives the current time instead of null, so callers always receive a Date.
    if (text == null) {
      return new Date();
    }
    try {
      // Full server text is tried first. Text with only a date falls back to the day pattern and
      // gives midnight; anything else gives the current time.
      return getServerDateFormat().parse(text);
    } catch (ParseException e) {
      try {
        return getDayFormat().parse(text);
      } catch (ParseException e2) {
        return new Date();
      }
    }
  }

  /** Server time text to epoch milliseconds, 0 when it does not parse. */
  public static long parseMillis(String text) {
    // Null or empty text gives 0, which formats as the epoch start, not as now.
    if (text == null || text.isEmpty()) {
      return 0L;
    }
    try {
      // DateFormat.parse(String) reads from the start and ignores trailing text, so extra
      // characters after the seconds do not make the parse fail.
      return getServerDateFormat().parse(text).getTime();
    } catch (ParseException e) {
      return 0L;
    }
  }

  public static long parseTime(String text) {
    return parseMillis(text);
  }

  public static long toMillis(String text) {
    return parseMillis(text);
  }

  public static String datePart(String text) {
    // The day of a server time; text that does not parse gives the epoch day, because parseMillis
    // returns 0.
    return getDayFormat().format(new Date(parseMillis(text)));
  }

  public static String timePart(String text) {
    return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(parseMillis(text)));
  }

  // ---- formatting

  public static String formatTimestamp(long millis) {
    return getServerDateFormat().format(new Date(millis));
  }

  public static String formatTime(long millis) {
    return formatTimestamp(millis);
  }

  /** Server time text to the clock time shown to the driver. */
  public static String formatTime(String text) {
    // Only the hours and minutes of the parsed time, in the 24-hour clock.
    return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(parseMillis(text)));
  }

  public static String formatSyncTime(String text) {
    return formatTime(text);
  }

  public static String formatDate(String text) {
    return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(parseDate(text));
  }

  public static String formatDisplayTime(String text) {
    // Passes the text through unchanged; null becomes an empty string.
    return text == null ? "" : text;
  }

  public static String formatDeliveryDate(Point point) {
    // Uses the done time when it is set and not empty, otherwise the updated time. Deliveries from
    // today get an empty label; others get a day-first date.
    String time = point.getDoneTime() != null && !point.getDoneTime().isEmpty() ? point.getDoneTime() : point.getUpdatedTime();
    return today().equals(datePart(time)) ? "" : new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(parseMillis(time)));
  }

  /** Milliseconds as HH:mm:ss. */
  public static String formatDuration(long millis) {
    // The sign is dropped, so a negative span prints the same as a positive one. Hours do not wrap
    // at 24: 90061000 ms gives 25:01:01.
    long value = Math.abs(millis);
    long hours = TimeUnit.MILLISECONDS.toHours(value);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(value) % 60;
    long seconds = TimeUnit.MILLISECONDS.toSeconds(value) % 60;
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
  }

  /** Milliseconds as mm:ss, or HH:mm:ss from one hour on. */
  public static String formatElapsed(long millis) {
    long value = Math.abs(millis);
    long hours = TimeUnit.MILLISECONDS.toHours(value);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(value) % 60;
    long seconds = TimeUnit.MILLISECONDS.toSeconds(value) % 60;
    // Example: 65000 ms gives 01:05, and 3725000 ms gives 01:02:05.
    if (hours > 0) {
      return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }
    return String.format(Locale.US, "%02d:%02d", minutes, seconds);
  }

  /** Seconds since an epoch-milliseconds text. */
  public static long elapsedSince(String millisText) {
    try {
      // Whole seconds, truncated toward zero. Text that is not a number, null included, gives 0.
      return (System.currentTimeMillis() - Long.parseLong(millisText)) / 1000L;
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  /** Minutes between a server time text (or epoch milliseconds text) and now. */
  public static int getTimeDifference(String text) {
    // Epoch-milliseconds text is tried first; anything else goes through parseMillis. Text that
    // parses neither way counts from 0, so the result is the minutes since the epoch.
    long time;
    try {
      time = Long.parseLong(text);
    } catch (NumberFormatException e) {
      time = parseMillis(text);
    }
    return (int) TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - time);
  }

  /** True once an hour has passed since the process start time (epoch milliseconds). */
  public static boolean isOverdue(long processStartTime) {
    // One hour is 3600000 ms. The comparison is strict, so exactly one hour does not count.
    return System.currentTimeMillis() - processStartTime > TimeUnit.HOURS.toMillis(1);
  }

  // ---- other helpers

  public static Map<String, String> toMap(String json) {
    // Gson returns null for null or empty text; that case becomes an empty map.
    Map<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
    return map != null ? map : new HashMap<>();
  }

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Without a connectivity service the device is reported offline.
    if (manager == null) {
      return false;
    }
    NetworkInfo info = manager.getActiveNetworkInfo();
    // True only for a network that is connected; it is not checked whether that network reaches
    // the internet.
    return info != null && info.isConnected();
  }

  public static boolean isConnected(Context context) {
    return isNetworkAvailable(context);
  }

  public static boolean isOnline(Context context) {
    return isNetworkAvailable(context);
  }

  public static int dpToPx(float dp, Context context) {
    // applyDimension gives dp times density, and the cast truncates: 10 dp at density 2.625 gives
    // 26.25, so 26.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  public static void setStatusBarColor(Activity activity, Window window, int color) {
    // Translucent status must be off and the system-bar-background flag on for setStatusBarColor
    // to take effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(color);
  }

  public static void restoreWindow(Activity activity, Window window, int color) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    window.setStatusBarColor(color);
  }

  public static void showSnackbar(String message, View view) {
    // A null view shows nothing.
    if (view != null) {
      Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
  }

  public static void hideKeyboard(Activity activity) {
    if (activity == null) {
      return;
    }
    View view = activity.getCurrentFocus();
    if (view == null) {
      // With nothing focused, a new view that is not attached to any window is used, so its window
      // token is null.
      view = new View(activity);
    }
    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void onDialogDismissed(Activity activity) {
    hideKeyboard(activity);
  }

  public static void playSound(Context context, int rawId) {
    // create returns null when the resource cannot be prepared. The player releases itself on
    // completion, so nothing else has to hold it.
    MediaPlayer player = MediaPlayer.create(context, rawId);
    if (player != null) {
      player.setOnCompletionListener(MediaPlayer::release);
      player.start();
    }
  }

  /** The device's Android id; IMEI is not readable by apps on current Android. */
  public static String getImei(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** [0] charging (1 or 0), [1] battery percent. */
  public static int[] getBatteryStatus(Context context) {
    // A null receiver reads the sticky battery broadcast without registering anything.
    Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (battery == null) {
      return new int[] {0, 0};
    }
    int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    // A full battery is reported as charging too.
    int charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 0;
    int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    // Percent from level and scale with integer division: level 150 of scale 200 gives 75. A scale
    // of 0 or less gives 0 instead of a division.
    return new int[] {charging, scale > 0 ? level * 100 / scale : 0};
  }

  public static int[] getBatteryInfo(Context context) {
    return getBatteryStatus(context);
  }

  @SuppressWarnings("deprecation")
  public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Matches on the full class name. On newer Android, getRunningServices lists only the app's
    // own services.
    for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(info.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  public static boolean isReminderEnabled(Context context) {
    // Reads the default preference file, the package name plus _preferences. The reminder is off
    // when the key is missing.
    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    return prefs.getBoolean("reminder_enabled", false);
  }
}
