/*
 * Posts a notification that opens the order list with the acknowledge data attached, then plays an
 * acknowledge sound. On Android O and later it first registers the app's notification channel. It
 * then builds a back stack from the order list's declared parent activities, wraps that stack in
 * one PendingIntent and posts the notification under a fixed id.
 */
package app.driver;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.ArrayList;

import app.common.DateUtils;

public class NotificationAcknowledger implements AcknowledgeNotifier {

    public final PreferenceStore provider;

    public NotificationAcknowledger(PreferenceStore provider) {
        this.provider = provider;
    }

    @Override
    public void showAcknowledgeNotification(Context context, AcknowledgeData acknowledgeData, String title, String message) {
        String CHANNEL_ID = "com.braratro.ondemandonduty";
        CharSequence name = "ondemand";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        // Creating a channel whose id already exists does not duplicate it, so this can run on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Bundle bundle = new Bundle();
        // OrderListActivity receives the acknowledge data as the serializable extra ack_data.
        bundle.putSerializable("ack_data", acknowledgeData);
        Intent resultIntent = new Intent(context, OrderListActivity.class);
        resultIntent.putExtras(bundle);

        // Back stack: the declared parent activities first, then the order list intent
        ArrayList<Intent> intents = new ArrayList<>();
        ComponentName componentName = new ComponentName(context, OrderListActivity.class);
        // This stays 0 because the list is empty here, so each parent goes in front of the
        // previous one. For example, if the order list's parent is B and B's parent is C, the list
        // becomes [C, B], and the result intent is appended to give [C, B, order list].
        int insertIndex = intents.size();
        try {
            for (Intent parentIntent = NavUtils.getParentActivityIntent(context, componentName); parentIntent != null;
                 parentIntent = NavUtils.getParentActivityIntent(context, parentIntent.getComponent())) {
                intents.add(insertIndex, parentIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // Parent metadata that names an activity the package manager cannot find aborts the
            // notification with IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        intents.add(resultIntent);
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
        // Only the root intent gets these flags, which start a fresh task and clear any existing
        // one, so the whole back stack is rebuilt on tap.
        intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call reuses the same PendingIntent
        // and replaces its extras with the newest acknowledge data.
        PendingIntent resultPendingIntent = PendingIntent.getActivities(context, 0, intentArray, PendingIntent.FLAG_UPDATE_CURRENT, null);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_notification_logo);
        // high priority
        builder.setPriority(1);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSubText("Tap on notification to confirm the order.");
        builder.setCategory("call");
        builder.setContentIntent(resultPendingIntent);
        builder.setSmallIcon(R.drawable.ic_notification_logo);
        builder.setPriority(1);
        builder.setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        int mNotifyId = 1;
        // The fixed id 1 makes each new acknowledge notification replace the one already shown.
        notificationManager.notify(mNotifyId, builder.build());
        DateUtils.playSound(context, R.raw.ack_sound);
    }
}
