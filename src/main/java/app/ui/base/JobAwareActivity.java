/*
 * Adds JobScheduler reminders and logout to the base screen. onCreate builds the ComponentName of
 * ReminderService, which updateJobSchedule uses for each job it schedules, so scheduling depends
 * on onCreate having run; onStart starts that service when reminders are enabled.
 * updateJobSchedule adds, cancels or clears pending jobs according to a schedule's state, and
 * logout, on status "1", cancels all jobs, sends two broadcasts, stops the beacon service and
 * opens the login screen in a new task.
 */
package app.ui.base;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Window;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.schedules.JobSchedule;
import com.braratro.ondemandonduty.service.BeaconManagerService;
import com.braratro.ondemandonduty.service.ReminderService;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.utilities.views.MessageDialog;

import app.common.DateUtils;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public abstract class JobAwareActivity extends BaseActivity {

    public ComponentName reminderComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reminderComponent = new ComponentName(this, ReminderService.class);
    }

    /**
     * Cancels every pending job this app holds in JobScheduler, not only reminder jobs.
     */
    public void cancelAllJobs() {
        ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (DateUtils.isReminderEnabled(this)) {
            startService(new Intent(this, ReminderService.class));
        }
    }

    public void logout(String statusCode) {
        Log.i("logout", "logout" + statusCode);

        try {
            // A null statusCode throws here and ends in the catch below, as does a failure in any
            // later step, after which the remaining steps are skipped.
            if (statusCode.equalsIgnoreCase("1")) {
                cancelAllJobs();
                Intent intentSockData = new Intent();
                // Both broadcasts share this action; "LO" is sent before "ask_stop_service".
                intentSockData.setAction("com.service.socket.data");
                intentSockData.putExtra("driver_action", "LO");
                sendBroadcast(intentSockData);

                Intent intent = new Intent();
                intent.setAction("com.service.socket.data");
                intent.putExtra("driver_action", "ask_stop_service");
                sendBroadcast(intent);
                stopService(new Intent(JobAwareActivity.this, BeaconManagerService.class));

                Intent intentLogin = new Intent(getApplicationContext(), AuthActivity.class);
                intentLogin.putExtra("login_again", false);
                // NEW_TASK with CLEAR_TASK removes the existing activities of the task, so back
                // cannot return to logged-out screens; NEW_TASK is also needed because the
                // application context starts it.
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getApplicationContext().startActivity(intentLogin);
                finish();
            } else {
                showMessageDialog(this.getString(R.string.error_when_logout));
            }
        } catch (Exception ex) {
            Timber.e("Exception " + ex, new Object[0]);
        }
    }

    public void updateJobSchedule(JobSchedule jobSchedule) {
        if (jobSchedule != null) {
            // State 5 schedules a reminder only when no pending job already has its id, since
            // scheduling the same id again would replace the job and restart its delay.
            if (jobSchedule.getState() == 5) {
                int reminderId = jobSchedule.getJobId();
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
                boolean isJobAlreadyScheduled = false;
                for (JobInfo pendingJob : allPendingJobs) {
                    if (reminderId == pendingJob.getId()) {
                        isJobAlreadyScheduled = true;
                    }
                }

                if (!isJobAlreadyScheduled) {
                    JobInfo.Builder builder = new JobInfo.Builder(jobSchedule.getJobId(), reminderComponent);
                    // getAlarmAt is taken as seconds of delay from now: an alarmAt of 90 gives a
                    // minimum latency of 90000 ms.
                    builder.setMinimumLatency(jobSchedule.getAlarmAt() * 1000L);
                    // Persisted jobs survive a device reboot.
                    builder.setPersisted(true);
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setRequiresDeviceIdle(false);
                    builder.setRequiresCharging(false);

                    PersistableBundle bundle = new PersistableBundle();
                    // The order id extra is the job id as text, e.g. job 42 gives "42".
                    bundle.putString("order_id", String.valueOf(jobSchedule.getJobId()));
                    bundle.putString("message", jobSchedule.getMessage());
                    bundle.putString("title", jobSchedule.getTitle());
                    bundle.putString("type", jobSchedule.getType());
                    builder.setExtras(bundle);

                    jobScheduler.schedule(builder.build());
                }
            } else if (jobSchedule.getState() == 4) {
                int reminderId = jobSchedule.getJobId();
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
                for (JobInfo pendingJob : allPendingJobs) {
                    if (reminderId == pendingJob.getId()) {
                        jobScheduler.cancel(reminderId);
                        return;
                    }
                }
            } else {
                // Any other state, like a null schedule, clears all of the app's pending jobs.
                cancelAllJobs();
            }
        } else {
            cancelAllJobs();
        }
    }

    public void showBottomMessageDialog(String message) {
        Dialog dialog = new MessageDialog(this, message);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationBottom;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the dialog's own layout drawn, sliding in
        // with the bottom animation style.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
