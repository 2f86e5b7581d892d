/*
 * Manages the app's HTML log files under the files/logs directory, using the NotificationHandler
 * methods for that purpose. getChannelName picks the current eight-hour log file from getTodayDate
 * and the hour, reports that slot to fileRotator, sets the Timber flag in settings from what
 * HtmlFileFilter matches, and returns the file's path. createNotificationChannel prunes old files
 * from three directories. showNotification uploads a log named by a socket message through
 * uploader.
 */
package app.driver;

import android.content.Context;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.model.SocketNotification;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.firebase.NotificationActions;
import app.order.DeviceLogRepository;
import app.order.DriverRepository;

@Instrumented
public class LogFileManager implements NotificationHandler {

    public final PreferenceStore settings;

    public DeviceLogRepository fileRotator;

    public final NotificationActions uploader;

    public LogFileManager(DeviceLogRepository fileRotator, DriverRepository driverRepository, PreferenceStore settings, NotificationActions uploader) {
        this.fileRotator = fileRotator;
        this.settings = settings;
        this.uploader = uploader;
    }

    @Override
    public String getChannelName(Context context) {

        // The directory is created here so the returned path has a parent to write into and
        // listFiles below has something to read.
        File logsDir = new File(context.getFilesDir(), "logs");
        if (!logsDir.exists()) {
            logsDir.mkdir();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
        String currentTime = sdf.format(new Date());
        // The 24-hour "HH" field parses to 0-23; at 14:30, for example, it yields 14, which
        // selects the _8-16 slot.
        int timeStamp = Integer.parseInt(currentTime);
        Log.i("matchingFiles", "timeStamp" + timeStamp);

        String currentDate = getTodayDate();

        String logFileName;

        // Each day is split into three eight-hour log files
        if (timeStamp >= 0 && timeStamp < 8) {
            logFileName = currentDate + "_0-8";
            fileRotator.recordDeviceLog(8, 24, logFileName);
        } else if (8 <= timeStamp && timeStamp < 16) {
            logFileName = currentDate + "_8-16";
            fileRotator.recordDeviceLog(16, 8, logFileName);
        } else {
            logFileName = currentDate + "_16-24";
            fileRotator.recordDeviceLog(24, 16, logFileName);
        }


        File[] matchingFiles = logsDir.listFiles(new HtmlFileFilter(logFileName));

        // listFiles returns null if the directory cannot be read, and then the Timber flag keeps
        // its previous value; otherwise the flag is true when at least one file matches.
        if (matchingFiles != null) {
            Log.i("matchingFiles", "matchingFiles" + matchingFiles.length);
            settings.setTimberState(matchingFiles.length != 0);
        }

        // The .html extension is added only here, so logFileName and the name given to fileRotator
        // carry none.
        return logsDir.getAbsolutePath() + File.separator + logFileName + ".html";
    }

    // Deletes stored images and logs older than the configured number of days
    @Override
    public void createNotificationChannel(Context context) {
        // Pruning runs only when settings and its features are present and a driver is logged in;
        // otherwise nothing is deleted.
        if (this.settings != null) {
            if (this.settings.getFeatures() != null) {
                if (this.settings.isDriverLogged()) {

                    ArrayList<String> dirs = new ArrayList<>();
                    dirs.add("SIGN_IMAGE");
                    dirs.add("PHOTO_IMAGE");
                    dirs.add("logs");

                    for (String dir : dirs) {
                        File logsDir = new File(context.getFilesDir(), dir);

                        if (logsDir.exists()) {
                            for (File file : logsDir.listFiles()) {
                                long lastModified = file.lastModified();

                                int maxAge = this.settings.getFeatures().getAgedFile();
                                Date timeStamp = new Timestamp(lastModified);
                                Date calDate = new Date(timeStamp.getTime());

                                long difference = Math.abs(new Date().getTime() - calDate.getTime());
                                // Age is counted in whole days, truncated: a file 3.9 days old
                                // counts as 3, so with getAgedFile of 3 it is kept until it
                                // reaches 4 days. Math.abs makes a file dated in the future age by
                                // its distance from now as well.
                                long differenceDates = difference / (24 * 60 * 60 * 1000);
                                Log.i("file", "file differenceDates" + differenceDates);

                                boolean aged = differenceDates > maxAge;
                                if (aged) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showNotification(Context context, SocketNotification remoteMessage) {
        Log.i("uploadRequestedLogFile", "uploadRequestedLogFile" + remoteMessage.getText());
        String logFileName = remoteMessage.getText();

        // An empty name could match no file, so the directory scan is skipped.
        if (logFileName.isEmpty()) {
            return;
        }

        File logsDir = new File(context.getFilesDir(), "logs");

        if (logsDir.exists()) {
            for (File file : logsDir.listFiles()) {
                // Matching ignores case, and the first match is uploaded under the requested name
                // rather than the file's own spelling.
                if (file.getName().equalsIgnoreCase(logFileName)) {
                    Log.i("uploadRequestedLogFile", "uploadRequestedLogFile path" + file.getAbsolutePath());
                    this.uploader.shareLog(logFileName, file.getAbsolutePath());
                    break;
                }
            }
        }
    }

    /**
     * Gives the dd-MM-yyyy prefix shared by every log file name built in getChannelName.
     */
    public String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(new Date());
    }
}
