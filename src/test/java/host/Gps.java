/*
 * Replaces Play services' fused location provider in tests with one in-process client that test
 * code feeds positions by hand. A call to fix builds two Location objects with the same place,
 * accuracy and time. It hands the GPS-provider one to Robolectric's LocationManager shadow and the
 * fused one to the client's deliver. deliver stores it as the last fix, completes every waiting
 * current-location task, then runs each registered callback or listener through its own executor.
 * Registrations and the last fix stay in the static client until removed or replaced.
 */
package host;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's GPS for the start command's host (a device: under Robolectric the real fused client
 * cannot reach Google Play services). As a shadow of LocationServices it hands the app one fused
 * location client that keeps the callbacks and listeners the app registers and the last fix; a fix
 * (the host's fix: step) reaches each of them on its looper or executor, completes the pending
 * current-location requests, and becomes the GPS provider's last known location in LocationManager.
 */
@Implements(LocationServices.class)
public class Gps {

    /**
     * A single shared instance: both overloads return it, so registrations made through an
     * Activity or a Context land in the same map and all receive each fix.
     */
    private static final Client CLIENT = new Client();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return CLIENT;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return CLIENT;
    }

    /** A fix at the given place, now, with the given accuracy in metres; returns how many registrations took it. */
    static int fix(double latitude, double longitude, float accuracy) {
        // The LocationManager shadow is updated before deliver runs, so any fused receiver that
        // reads the GPS provider's last known location already sees this position.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location(LocationManager.GPS_PROVIDER, latitude, longitude, accuracy));
        // The returned count covers registered callbacks and listeners only, not completed
        // current-location requests. For example, two callbacks plus one pending
        // getCurrentLocation gives 2.
        return CLIENT.deliver(location(LocationManager.FUSED_PROVIDER, latitude, longitude, accuracy));
    }

    private static Location location(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** The fused location client: registrations and the last fix. */
    static final class Client implements FusedLocationProviderClient {

        /** Callback or listener -> where it is called (a Looper's Handler or an Executor). */
        private final Map<Object, Executor> registered = new LinkedHashMap<>();
        /**
         * Pending getCurrentLocation tasks; each is completed by the next fix and then dropped.
         */
        private final List<TaskCompletionSource<Location>> current = new ArrayList<>();
        /**
         * Null until the first fix, so getLastLocation before any fix yields a successful task
         * whose result is null.
         */
        private Location last;

        int deliver(final Location fix) {
            List<Map.Entry<Object, Executor>> receivers;
            // The lock covers only the state changes and a snapshot of the receivers. Dispatch
            // iterates the copy, so a receiver that adds or removes a registration while running
            // on a direct executor cannot break the iteration.
            synchronized (this) {
                last = fix;
                // trySetResult is used instead of setResult, which would throw on a task that is
                // already complete.
                for (TaskCompletionSource<Location> request : current) request.trySetResult(fix);
                current.clear();
                receivers = new ArrayList<>(registered.entrySet());
            }
            // One LocationResult holding just this fix is shared by all callbacks; listeners get
            // the Location itself.
            final LocationResult result = LocationResult.create(Collections.singletonList(fix));
            for (Map.Entry<Object, Executor> entry : receivers) {
                final Object receiver = entry.getKey();
                entry.getValue().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Anything that is not a LocationCallback is treated as a
                        // LocationListener. That holds because register is only reached from the
                        // four requestLocationUpdates overloads.
                        if (receiver instanceof LocationCallback) ((LocationCallback) receiver).onLocationResult(result);
                        else ((LocationListener) receiver).onLocationChanged(fix);
                    }
                });
            }
            // The count is of the snapshot, so a receiver that removes itself during dispatch is
            // still counted.
            return receivers.size();
        }

        private synchronized Task<Void> register(Object receiver, Executor executor) {
            // Keyed by the receiver itself: registering the same callback again replaces its
            // executor rather than adding a second entry. It keeps its first-registration place in
            // delivery order.
            registered.put(receiver, executor);
            return Tasks.forResult(null);
        }

        private synchronized Task<Void> unregister(Object receiver) {
            registered.remove(receiver);
            return Tasks.forResult(null);
        }

        private static Executor on(Looper looper) {
            // A null looper falls back to the main looper. Posted work runs only when that looper
            // is advanced, so a test on a paused looper must idle it before the callback fires.
            final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            return new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            };
        }

        @Override
        public synchronized Task<Location> getLastLocation() {
            // Answers at once with whatever fix is stored, possibly null.
            return Tasks.forResult(last);
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            return getLastLocation();
        }

        /** The next fix. */
        @Override
        public synchronized Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            // Priority and cancellation token are ignored; the task stays incomplete until fix is
            // next called.
            TaskCompletionSource<Location> request = new TaskCompletionSource<>();
            current.add(request);
            return request.getTask();
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            return getCurrentLocation(request.getPriority(), token);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            return register(callback, on(looper));
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            return register(listener, on(looper));
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            return register(callback, executor);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            return register(listener, executor);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            return unregister(callback);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationListener listener) {
            return unregister(listener);
        }

        @Override
        public Task<Void> flushLocations() {
            // Nothing is batched, so there is nothing to flush.
            return Tasks.forResult(null);
        }

        // Not used by the app; this device does not offer them.
        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            // Fails through the returned task rather than by throwing, so the caller only sees the
            // error in a failure listener.
            return Tasks.forException(new UnsupportedOperationException("location updates by PendingIntent"));
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            // Removal always succeeds, since no PendingIntent can have been registered.
            return Tasks.forResult(null);
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            return Tasks.forException(new UnsupportedOperationException("location availability"));
        }

        @Override
        public Task<Void> setMockMode(boolean mockMode) {
            return Tasks.forException(new UnsupportedOperationException("mock mode"));
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            return Tasks.forException(new UnsupportedOperationException("mock mode"));
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            // This in-process client has no ApiKey to give.
            return null;
        }
    }
}
