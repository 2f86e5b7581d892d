/*
 * Runs a scheduled reminder job. It reports the job finished, acknowledges alert reminders, posts
 * a notification that opens the order's detail screen, and broadcasts a socket-data intent
 * carrying the job's type and order id. All content comes from the job's extras, and the job id
 * keys the acknowledgement, the pending intent and the notification.
 */
package app.location;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.service.ReminderService;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public final class ReminderJobRunnable implements Runnable{
    public final ReminderService reminderService;
    public final JobParameters jobParameters;

    public ReminderJobRunnable(ReminderService reminderService, JobParameters jobParameters){
        this.reminderService = reminderService;
        this.jobParameters = jobParameters;
    }

    @Override
    public final void run() {
    ReminderService service = this.reminderService;
    JobParameters parameters = this.jobParameters;
    // The job is reported finished before any work, and false asks the scheduler not to reschedule
    // it.
    service.jobFinished(parameters, false);
    int jobId = parameters.getJobId();
    PersistableBundle bundle = parameters.getExtras();
    String message = bundle.getString("message");
    String heading = bundle.getString("title");
    // The title is matched without regard to case, and a missing title skips the acknowledgement,
    // which is sent with the job id as a string.
    if (heading != null && heading.equalsIgnoreCase("Alerts")) {
      service.reminderRepository.sendAcknowledgeStatus(String.valueOf(jobId));
    }

    Intent orderDetailIntent = new Intent(service, OrderDetailActivity.class);
    orderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    orderDetailIntent.putExtra("order_id", bundle.getString("order_id"));
    PendingIntent pendingIntent=null;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
       // Using the job id as request code keeps reminders for different jobs apart.
       // FLAG_UPDATE_CURRENT replaces the order id in an existing intent with the same id, and
       // FLAG_IMMUTABLE is added from API 23.
       pendingIntent = PendingIntent.getActivity(service, jobId, orderDetailIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }else {
       pendingIntent = PendingIntent.getActivity(service, jobId, orderDetailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(service, "channelId");
    notificationCompatBuilder.setSmallIcon(R.drawable.ic_notification_logo);
    notificationCompatBuilder.setContentTitle(heading);
    notificationCompatBuilder.setContentText(message);
     
    // 0 is NotificationCompat.PRIORITY_DEFAULT.
    notificationCompatBuilder.setPriority(0);
    notificationCompatBuilder.setContentIntent(pendingIntent);
    notificationCompatBuilder.setAutoCancel(true);
    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(service);
    Notification notification = notificationCompatBuilder.build();
    // Reusing the job id as notification id means a later reminder with the same id replaces this
    // one.
    notificationManagerCompat.notify(jobId, notification);
    PersistableBundle bundle1 = parameters.getExtras();
    SocketNotification socketNotification = new SocketNotification();
    socketNotification.setType(bundle1.getString("type"));
    socketNotification.setText(bundle1.getString("order_id"));
    Intent intent = new Intent();
    intent.setAction("com.service.socket.data");
    intent.putExtra("socket_data", socketNotification);
    service.sendBroadcast(intent);
    }
}
