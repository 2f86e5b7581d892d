package host;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's job scheduler for the start command's host: Robolectric's, which keeps the pending
 * jobs, and in addition keeps the work enqueued for a job (JobIntentService's enqueueWork) until the
 * job takes it (Background hands it out through JobParameters.dequeueWork). As on a device, work
 * enqueued under a job id for another service replaces the pending work of that id.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class DeviceJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final Map<Integer, Deque<JobWorkItem>> work = new HashMap<>();
    private static final Map<Integer, JobInfo> workJobs = new HashMap<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        synchronized (work) {
            JobInfo before = workJobs.put(job.getId(), job);
            if (before == null || !before.getService().equals(job.getService())) work.put(job.getId(), new ArrayDeque<>());
            work.get(job.getId()).add(item);
        }
        return schedule(job);
    }

    /** Whether the job was enqueued with work (rather than scheduled on its own). */
    static boolean hasWorkQueue(int jobId) {
        synchronized (work) {
            return work.containsKey(jobId);
        }
    }

    static boolean hasWork(int jobId) {
        synchronized (work) {
            Deque<JobWorkItem> queue = work.get(jobId);
            return queue != null && !queue.isEmpty();
        }
    }

    /** The next work of the job, or null when there is none. */
    static JobWorkItem dequeue(int jobId) {
        synchronized (work) {
            Deque<JobWorkItem> queue = work.get(jobId);
            return queue == null ? null : queue.poll();
        }
    }
}
