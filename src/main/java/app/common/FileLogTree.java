/*
 * A Timber tree that appends INFO and ERROR messages as styled HTML paragraphs to a log file fixed
 * at construction. The constructor creates the file when absent and records in PreferenceStore
 * whether that worked. Each log call then opens the file in append mode, writes one paragraph and
 * closes it. Every message is also printed to standard output, whatever its priority.
 */
package app.common;

import timber.log.Timber;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.driver.LogFileManager;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.firebase.NotificationActions;
import app.order.DeviceLogRepository;
import app.order.DriverRepository;

public class FileLogTree extends Timber.Tree {

    public final NotificationHandler handler;
    public final PreferenceStore settings;
    public Context context;
    /**
     * Set from the constructor path; log only falls back to a path from the handler's
     * getChannelName when this is null.
     */
    public File logFile;

    public FileLogTree(String path, DeviceLogRepository deviceLogRepository, DriverRepository driverRepository, PreferenceStore preferenceStore, Context context, NotificationActions appActions) {
        super();
        this.handler=new LogFileManager(deviceLogRepository, driverRepository, preferenceStore, appActions);
        this.settings=preferenceStore;
        this.context=context;
        logFile = new File(path);
        // setTimberState(true) runs before the file is created. If createNewFile fails or
        // returns false, it is set back to false. An existing file leaves the setting untouched.
        try {

            if (!logFile.exists()) {
                this.settings.setTimberState(true);
                if (!logFile.createNewFile()) throw new FileNotFoundException();
            }
        } catch (IOException e) {
            Timber.e("Exception " + e, new Object[0]);
            this.settings.setTimberState(false);
        }
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        OutputStream fos = null;
        try {
            if(logFile == null) logFile = new File(handler.getChannelName(context));
            System.out.println(message);
            // "HH" is a 24-hour clock, so 14:05:09 is written as 14:05:09 and differs from
            // 2 AM.
            String currentDateandTime = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
            if(tag != null) currentDateandTime += " " + tag;
            // Logging never creates the file: if it was deleted or never made, the message reaches
            // only standard output.
            if (!logFile.exists()) return;
            // Append mode keeps earlier entries; each call opens and closes its own stream, so no
            // handle stays open between calls.
            fos = new FileOutputStream(logFile, true);
            // Only ERROR and INFO produce output; other priorities such as DEBUG or WARN open the
            // file and write nothing. The message is inserted as is, without HTML escaping.
            switch (priority) {
                case android.util.Log.ERROR:
                    fos.write(("<p style=\"background:red;\"><strong style=\"background:lightblue;\">&nbsp&nbsp" + currentDateandTime + " :&nbsp&nbsp</strong>&nbsp&nbsp" + message + "</p>").getBytes());
                    break;
                case android.util.Log.INFO:
                    fos.write(("<p style=\"background:lightgray;\"><strong style=\"background:lightblue;\">&nbsp&nbsp" + currentDateandTime + " :&nbsp&nbsp</strong>&nbsp&nbsp" + message + "</p>").getBytes());
                    break;
            }
            fos.close();
        } catch (Exception e) {
            Timber.e("Exception " + e, new Object[0]);
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                Timber.e("Exception " + e, new Object[0]);
            }
        }
    }
}
