/*
 * Each run first drains the service starts and stops that Robolectric recorded, then settles
 * finished jobs and starts the ones now due. Three pieces of state carry over between calls: the
 * services map of live instances keyed by class name, the running job list, and the pendingSince
 * clock readings. live builds a service on first use. release destroys it only once it is neither
 * started nor counted as serving a job, so start and the job loop must keep the jobs counter
 * paired. The job side reaches the service only through its binder and the Job callback, and
 * learns that a job ended from that callback or from the JobService shadow.
 */
package host;

import android.app.Application;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the device's system does in the background, for the start command's host: it runs the
 * services the app starts (created once, onStartCommand for each start; stopService or stopSelf
 * destroys them) and the JobScheduler jobs whose time has come on the device's clock and whose
 * constraints the device meets (charging, network; the device is never idle). A job runs as the
 * system runs it: the job's service is bound and the job started through the service's job
 * interface; the job takes the work enqueued for it (DeviceJobScheduler) and reports back through
 * the job callback. That covers JobIntentService work (UploadIntentService, DownloadIntentService),
 * the app's reminder jobs (ReminderService) and WorkManager's jobs (SystemJobService runs the work,
 * e.g. AppStartWorker). A service lives while it is started or runs a job.
 */
final class Background {

    /** A service instance and what keeps it alive. */
    private static final class Live {
        final ServiceController<? extends Service> controller;
        /**
         * Set by each start, cleared by stopService or stopSelf.
         */
        boolean started;
        /**
         * Number of Jobs in the running list bound to this instance; release keeps the service
         * while this is above 0.
         */
        int jobs;

        Live(ServiceController<? extends Service> controller) {
            this.controller = controller;
        }
    }

    /** One running job: the callback through which the job reports to the system. */
    private static final class Job extends IJobCallback.Stub {
        final JobInfo info;
        final Live live;
        final Intent binding;
        /**
         * Volatile because a job may report through this callback from a worker thread while run
         * reads the flags on the test thread.
         */
        volatile boolean finished;
        volatile boolean reschedule;

        Job(JobInfo info, Live live, Intent binding) {
            this.info = info;
            this.live = live;
            this.binding = binding;
        }

        /**
         * ShadowJobService records jobFinished on the service itself, so for a JobService its flag
         * is checked first and its reschedule choice wins; otherwise only the callback's flag
         * counts.
         */
        boolean done() {
            Service service = live.controller.get();
            if (service instanceof JobService) {
                ShadowJobService shadow = Shadow.extract(service);
                if (shadow.getIsJobFinished()) {
                    reschedule = shadow.getIsRescheduleNeeded();
                    return true;
                }
            }
            return finished;
        }

        @Override
        public void acknowledgeStartMessage(int jobId, boolean ongoing) {
            // ongoing is false when onStartJob returned false, meaning the job ended on return.
            if (!ongoing) finished = true;
        }

        @Override
        public void acknowledgeStopMessage(int jobId, boolean reschedule) {
            this.reschedule = reschedule;
            finished = true;
        }

        /** As the system does, a job that finds no more work is finished. */
        @Override
        public JobWorkItem dequeueWork(int jobId) {
            // Null both when the queue is empty and when the job never had one.
            JobWorkItem work = DeviceJobScheduler.dequeue(jobId);
            if (work == null) finished = true;
            return work;
        }

        @Override
        public boolean completeWork(int jobId, int workId) {
            // Completed work is not tracked; taking it off the queue is enough.
            return true;
        }

        @Override
        public void jobFinished(int jobId, boolean reschedule) {
            this.reschedule = reschedule;
            finished = true;
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void setNotification(int jobId, int notificationId, android.app.Notification notification, int policy) {
        }
    }

    private final Application application;
    /**
     * Keyed by the service's class name, so a name has at most one live instance.
     */
    private final Map<String, Live> services = new LinkedHashMap<>();
    /**
     * Keyed by instance, so a JobInfo scheduled anew under the same id is a different key and
     * waits afresh.
     */
    private final Map<JobInfo, Long> pendingSince = new IdentityHashMap<>();
    private final List<Job> running = new ArrayList<>();
    /**
     * Shared by all services: the first start gets 1, the next 2, and so on.
     */
    private int startId;

    Background(Application application) {
        this.application = application;
    }

    /** Runs what is due; returns whether anything started, stopped or finished. */
    boolean run() throws RemoteException {
        boolean changed = services();
        // |= rather than || so the jobs are handled even when services changed.
        changed |= jobs();
        return changed;
    }

    private boolean services() {
        boolean changed = false;
        ShadowApplication shadow = shadowOf(application);
        // The update clause also runs on continue, so an intent no service resolves still counts
        // as a change.
        for (Intent intent; (intent = shadow.getNextStartedService()) != null; changed = true) {
            String name = serviceName(intent);
            if (name == null) continue;
            Live live = live(name, intent);
            live.started = true;
            live.controller.withIntent(intent).startCommand(0, ++startId);
            System.out.println("   (service " + simple(name) + " started)");
        }
        for (Intent intent; (intent = shadow.getNextStoppedService()) != null; changed = true) {
            // A stop for an unknown or not started service is dropped, though it still counts as a
            // change.
            Live live = services.get(serviceName(intent));
            if (live != null && live.started) {
                live.started = false;
                release(live);
            }
        }
        // A copy, because release removes entries from services during the loop.
        for (Live live : new ArrayList<>(services.values())) {
            if (live.started && shadowOf(live.controller.get()).isStoppedBySelf()) {
                live.started = false;
                release(live);
                changed = true;
            }
        }
        return changed;
    }

    private boolean jobs() throws RemoteException {
        boolean changed = false;
        JobScheduler scheduler = application.getSystemService(JobScheduler.class);
        // An explicit iterator so finished jobs can be removed while walking the list.
        for (Iterator<Job> it = running.iterator(); it.hasNext(); ) {
            Job job = it.next();
            if (!job.done()) continue;
            it.remove();
            changed = true;
            System.out.println("   (job " + job.info.getId() + " of " + simple(job.info.getService().getClassName()) + " finished)");
            // A rescheduled job starts its wait again from now and stays pending.
            if (job.reschedule) {
                pendingSince.put(job.info, SystemClock.elapsedRealtime());
            } else if (!job.info.isPeriodic() && scheduler.getPendingJob(job.info.getId()) == job.info) {
                scheduler.cancel(job.info.getId());
            }
            // Unbound and uncounted before release, which destroys the service if nothing else
            // keeps it.
            job.live.controller.get().onUnbind(job.binding);
            job.live.jobs--;
            release(job.live);
        }
        long now = SystemClock.elapsedRealtime();
        for (JobInfo info : scheduler.getAllPendingJobs()) {
            Long since = pendingSince.get(info);
            // The first pass that sees a job starts its wait. For example, with a 5000 ms minimum
            // latency first seen at 1000, it starts on the first pass at 6000 or later.
            if (since == null) pendingSince.put(info, since = now);
            long wait = info.isPeriodic() ? info.getIntervalMillis() : info.getMinLatencyMillis();
            // isRunning keeps a second run of the same id from starting while one is active.
            if (now - since < wait || !constraintsMet(info) || isRunning(info.getId())) continue;
            // The job came with a work queue that is now empty.
            if (DeviceJobScheduler.hasWorkQueue(info.getId()) && !DeviceJobScheduler.hasWork(info.getId())) {
                scheduler.cancel(info.getId()); // its work was taken by an earlier run
                continue;
            }
            // A periodic job's next interval counts from this start; a one-shot job keeps its
            // reading.
            if (info.isPeriodic()) pendingSince.put(info, now);
            start(info);
            changed = true;
        }
        return changed;
    }

    private boolean constraintsMet(JobInfo info) {
        if (info.isRequireDeviceIdle()) return false; // the device is in use
        if (info.isRequireCharging() && !application.getSystemService(BatteryManager.class).isCharging()) return false;
        NetworkInfo network = application.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Any network type other than NONE needs only a connected active network; the requested
        // type itself is not compared.
        return info.getNetworkType() == JobInfo.NETWORK_TYPE_NONE || (network != null && network.isConnected());
    }

    private boolean isRunning(int jobId) {
        for (Job job : running) {
            if (job.info.getId() == jobId) return true;
        }
        return false;
    }

    /** Binds the job's service and starts the job through its job interface, as the system does. */
    private void start(JobInfo info) throws RemoteException {
        String name = info.getService().getClassName();
        Intent binding = new Intent().setComponent(info.getService());
        Live live = live(name, binding);
        Service service = live.controller.get();
        // The instance may be reused from an earlier job, whose finished flag would otherwise make
        // done true at once.
        if (service instanceof JobService) ReflectionHelpers.setField(Shadow.extract(service), "isJobFinished", false);
        // The binder the service returns is its job interface.
        IBinder engine = service.onBind(binding);
        Job job = new Job(info, live, binding);
        // The Job is passed as the callback, so dequeueWork and jobFinished on these parameters
        // reach it.
        JobParameters parameters = new JobParameters(job, null, info.getId(), info.getExtras(), info.getTransientExtras(),
                info.getClipData(), info.getClipGrantFlags(), false, info.isExpedited(), false, null, null,
                application.getSystemService(ConnectivityManager.class).getActiveNetwork());
        live.jobs++;
        running.add(job);
        System.out.println("   (job " + info.getId() + " of " + simple(name) + " runs)");
        IJobService.Stub.asInterface(engine).startJob(parameters);
    }

    private Live live(String name, Intent intent) {
        Live live = services.get(name);
        if (live == null) {
            try {
                // asSubclass throws ClassCastException if the named class is not a Service.
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                // create runs onCreate once for this instance.
                live = new Live(Robolectric.buildService(type, intent).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no service class " + name, e);
            }
            services.put(name, live);
            System.out.println("   (service " + simple(name) + " created)");
        }
        return live;
    }

    private void release(Live live) {
        // No-op while the service is started or any job still holds it.
        if (live.started || live.jobs > 0) return;
        // The key is rebuilt from the instance's class, which matches the key used in live when
        // that name is the concrete class.
        String name = live.controller.get().getClass().getName();
        services.remove(name);
        live.controller.destroy();
        System.out.println("   (service " + simple(name) + " destroyed)");
    }

    private String serviceName(Intent intent) {
        // An explicit component wins; an implicit intent is resolved through the package manager
        // and yields null if nothing matches.
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        ResolveInfo resolved = application.getPackageManager().resolveService(intent, 0);
        if (resolved == null) {
            System.out.println("   (no service for " + intent.getAction() + ")");
            return null;
        }
        return resolved.serviceInfo.name;
    }

    private static String simple(String name) {
        // lastIndexOf gives -1 when there is no dot, so the whole name is kept;
        // "a.b.UploadIntentService" gives "UploadIntentService".
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
