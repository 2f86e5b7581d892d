/*
 * Resolves batches of queued beacon URL entries into device ids and records the results in a
 * shared DeviceCache. Producers offer EddystoneUrlEntry items to the bounded queue. Each run waits
 * until the cache is ready, drains up to 120 entries and keys them by instance id and URL. It then
 * asks the cache resolver and then the remote resolver for matches. The merged lookup goes first
 * to notifyCached, then to resolveDevices, which stores frames and notifies listeners. The cache
 * is saved only after both passes finish.
 */
package app.resolver;

import beacon.model.BeaconDevice;
import beacon.model.BeaconType;

import callbacks.ProfileCallbacks;

import kontakt.cloud.CloudServices;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import logging.LogUtils;

import app.model.geometry.BeaconFrame;
import model.ResolvedDevice;
import app.model.geometry.StringPair;

import app.profile2.SecureProfile;

import util.Preconditions;

public class SecureProfileResolver implements Runnable {

    public final DeviceCache cache;
    /**
     * Bounded to 200 entries with fair ordering, so threads blocked on the queue are served first
     * in, first out. offer on a full queue returns false instead of blocking, which is why the
     * retry path can drop entries.
     */
    public final ArrayBlockingQueue<EddystoneUrlEntry> queue;
    /**
     * The order matters: the cache resolver runs before the remote one. Because run builds its
     * lookup with put, a remote result for the same key replaces a cached one.
     */
    public final Collection<UrlResolver> resolvers;

    public SecureProfileResolver(DeviceCache cache, CloudServices cloudService) {
        this.cache = cache;

        queue = new ArrayBlockingQueue<>(200, true);

        UrlResolver cacheUrlResolver = new EddystoneUrlCacheResolver(cache);
        UrlResolver remoteUrlResolver = new EddystoneUrlRemoteResolver(cloudService);

        List<UrlResolver> resolverList = new LinkedList<>();
        resolverList.add(cacheUrlResolver);
        resolverList.add(remoteUrlResolver);

        this.resolvers = Collections.unmodifiableCollection(resolverList);
    }

    /**
     * Collects the ids of devices that were resolved but whose queued entry did not come from the
     * cache. It passes them to cache.removeBySource together with the secure beacon type. Keys
     * with no resolved device are skipped, and an empty list is still passed.
     */
    public final void notifyCached(Map<StringPair, EddystoneUrlEntry> entries, Map<StringPair, ResolvedDevice> deviceLookup) {
        List<String> removal = new ArrayList<>();
        for (Map.Entry<StringPair, EddystoneUrlEntry> item : entries.entrySet()) {
            StringPair key = item.getKey();
            EddystoneUrlEntry entry = item.getValue();

            ResolvedDevice resolved = deviceLookup.get(key);
            if (resolved == null || ResolveSource.CACHE == entry.source) {
                continue;
            }
            removal.add(resolved.id);
        }

        cache.removeBySource(removal, BeaconType.KONTAKT_SECURE);
    }

    /**
     * For each queued key, stores either a PHANTOM marker, when no resolver matched, or a
     * BeaconFrame built from the resolved source key and id. Listeners are then notified where the
     * status allows. Entries whose source is CACHE are not written back.
     */
    public final void resolveDevices(Map<StringPair, EddystoneUrlEntry> entries, Map<StringPair, ResolvedDevice> deviceLookup) {

        for (Map.Entry<StringPair, EddystoneUrlEntry> dev : entries.entrySet()) {
            StringPair key = dev.getKey();
            ResolvedDevice resolved = deviceLookup.get(key);
            if (resolved == null) {
                // not resolved
                cache.put(key.toString(), DeviceCache.PHANTOM);
                // do not notify anything in this case
                continue;
            }

            StringPair sourceKey = resolved.sourceKey;
            EddystoneUrlEntry original = dev.getValue();
            String id = resolved.id;

            BeaconFrame finalBeacon = new BeaconFrame(sourceKey.toString(), id, BeaconType.KONTAKT_SECURE);

            // update cache
            if (ResolveSource.CACHE != original.source) {
                // The same frame object is stored under every alias and under its own cache key,
                // so a lookup by any of these keys finds it.
                for (StringPair alias : resolved.aliases) {
                    cache.put(alias.toString(), finalBeacon);
                }

                cache.put(finalBeacon.cacheKey().toString(), finalBeacon);
            }

            // notify we have result
            if (2 == original.status) {
                final BeaconDevice device = original.device;
                SecureProfile.Builder builder = new SecureProfile.Builder(device);
                builder.fromBeacon(finalBeacon);

                SecureProfile result = new SecureProfile(builder);

                // The listeners come from the cache, so every resolver sharing this cache reports
                // to the same set.
                for (ProfileCallbacks.ConnectionListener listener : cache.resultListeners) {
                    listener.onSecureProfile(result);
                }
            }
        }

    }

    @Override
    public void run() {

        // Returns without draining, so entries stay queued for a later run.
        if (!cache.isReady()) {
            LogUtils.debug("SecureProfileResolver Cache not initialized yet");
            return;
        }

        final List<EddystoneUrlEntry> devices = new ArrayList<>();

        // Takes at most 120 entries per run and leaves the rest queued. For example, with 150
        // queued, this run takes 120 and the next takes 30.
        queue.drainTo(devices, 120);

        if (devices.isEmpty()) {
            LogUtils.debug("SecureProfileResolver Nothing to resolve");
            return;
        }

        try {
            LogUtils.debug("SecureProfileResolver Start resolving");

            Map<StringPair, EddystoneUrlEntry> entries = new HashMap<>();

            for (EddystoneUrlEntry entry : devices) {
                final BeaconDevice device = entry.device;
                Preconditions.checkNotNull(device, "device cannot be null");

                // Entries with the same instance id and URL collapse to one key, and the later
                // entry in the batch replaces the earlier one.
                StringPair key = new StringPair(device.getInstanceId(), device.getUrl());

                entries.put(key, entry);
            }

            List<ResolvedDevice> resolvedDevices = new ArrayList<>();

            // Each resolver gets the whole entries map, including keys that an earlier resolver
            // already matched.
            for (UrlResolver resolver : resolvers) {
                List<ResolvedDevice> items = resolver.resolve(entries);
                resolvedDevices.addAll(items);
            }

            // change list to lookup
            Map<StringPair, ResolvedDevice> deviceLookup = new HashMap<>();

            for (ResolvedDevice resolved : resolvedDevices) {
                deviceLookup.put(resolved.key, resolved);
            }

            // notifyCached reads the same lookup and runs before resolveDevices writes the new
            // cache entries.
            notifyCached(entries, deviceLookup);
            resolveDevices(entries, deviceLookup);

            // Reached only when both passes succeed. An exception skips the save.
            cache.save();

        } catch (Exception ex) {

            // Only an unknown host or a timeout as the cause puts the batch back for retry. Entries
            // that do not fit in the queue are dropped. Any other failure drops the
            // batch after logging.
            if (UnknownHostException.class.isInstance(ex.getCause()) ||
                    SocketTimeoutException.class.isInstance(ex.getCause())
            ) {
                for (EddystoneUrlEntry device : devices) {
                    queue.offer(device);
                }
            } else {
                LogUtils.error("SecureProfileResolver Error occurs when try to resolve shuffled device ", ex);
            }
        }
    }

}
