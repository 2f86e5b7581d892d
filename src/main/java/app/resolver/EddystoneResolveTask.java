package app.resolver;

import checks.NullChecks;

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

import beacon.model.BeaconType;
import beacon.model.EddystoneDevice;
import kontakt.cloud.CloudServices;
import log.SdkLogger;
import model.CacheRecord;
import app.model.geometry.EddystoneId;
import model.EddystoneResult;
import resolved.ResolvedEddystone;

/**
 * This class is responsible for periodically resolving Eddystone devices using
 * the list of previously defined resolvers.
 *
 */
public class EddystoneResolveTask implements Runnable
{
    public final DeviceCache cache;
    /**
     * Bounded to 200 entries, with FIFO ordering for threads blocked on it.
     */
    public final ArrayBlockingQueue<EddystoneEntry> pending;
    public final Collection<Resolver> resolvers;
    
    public EddystoneResolveTask(final DeviceCache cache, final CloudServices client)
    {
        this.cache      = cache;
        this.pending    = new ArrayBlockingQueue<EddystoneEntry>(200, true);
        
        // Initialize list of available resolvers. The cache is asked first.
        final List<Resolver> resolvers = new LinkedList<Resolver>();    
        resolvers.add(new EddystoneCacheResolver(cache));
        resolvers.add(new EddystoneRemoteResolver(client));        
        
        // Order matters: the cache resolver marks its hits with status 2, so the remote resolver
        // sends only the remainder. The view is unmodifiable, so the order cannot change after
        // construction.
        this.resolvers = Collections.unmodifiableCollection(resolvers);
    }
    
    
    /**
     * Remove cache entries which share the identifier of remotely resolved
     * entries.
     * 
     * @param entries List of previously resolved entries
     * @param results List of values to remove from the cache
     */
    public final void removeResolved(final Map<EddystoneId, EddystoneEntry> entries, 
        final Map<EddystoneId, EddystoneResult> results)
    {
        // Only results whose entry was not resolved from the cache contribute. Every Eddystone
        // record sharing their unique identifier is then dropped, so old aliases of a device
        // disappear before updateCache writes the fresh ones.
        final List<String> identifiers = new ArrayList<String>();
        for(final Map.Entry<EddystoneId, EddystoneEntry> entry: entries.entrySet()) 
        {
            final EddystoneId key = entry.getKey();
            final EddystoneEntry value = entry.getValue();
            
            final EddystoneResult device = results.get(key);
            
            // Mark for removal only those results which were retrieved remotely.
            // If the entity was retrieved from the cache, just leave it as it is.
            if(null == device || ResolveSource.CACHE == value.source)
                continue;
            
            identifiers.add(device.identifier);
        }
        // Remove cached entities with the same identifiers
        this.cache.removeBySource(identifiers, BeaconType.EDDYSTONE);        
    }            
    
    /**
     * Update the cache with newly resolved/unknown entries.
     * 
     * @param entries List of previously resolved entries
     * @param results List of values to be updated in the cache
     */
    public final void updateCache(
        final Map<EddystoneId, EddystoneEntry> entries, 
            final Map<EddystoneId, EddystoneResult> results)
    {
        // Every entry of the batch leaves a trace in the cache. No result stores a negative key. A
        // non-cache result stores one record under each secondary instance identifier and under
        // its resolved identifier.
        for(final Map.Entry<EddystoneId, EddystoneEntry> entry: entries.entrySet()) 
        {
            final EddystoneId key = entry.getKey();
            final EddystoneResult device = results.get(key);

            // If entry is negative, just place it in cache to ensure that
            // we won't ask about it again
            if(null == device)
            {
                // PHANTOM is routed to the negative key set, which save does not write. Negative
                // answers therefore last only until the process restarts.
                this.cache.put(key.toString(), DeviceCache.PHANTOM);
                continue;
            }
            
            final EddystoneId id = device.resolvedId;            
            final EddystoneEntry value = entry.getValue();

            // Create cached value for the given Eddystone namespace and instance 
            // identifiers.
            final CacheRecord record = new CacheRecord(
                id.toString(), device.identifier, BeaconType.EDDYSTONE);
            
            // Cache hits are already stored under their keys, so they are not written again.
            if(ResolveSource.CACHE != value.source)
            {  
                // Add all previous instance identifiers to the cache.
                for(final EddystoneId instanceId: device.instanceIds)
                    this.cache.put(instanceId.toString(), record);
                
                // Put that device in the cache also under its resolved
                // identifier.
                this.cache.put(record.toEddystoneId().toString(), record);
            }
            
            final EddystoneDevice awaiting = value.device;            
            // Only status 2 entries are announced. Entries left in status 3 by the cache resolver
            // are still cached but listeners are not called.
            if(2 == value.status)
            {
                final ResolvedEddystone.Builder builder =
                    new ResolvedEddystone.Builder(awaiting);

                final EddystoneId eddystoneId = record.toEddystoneId();
                        
                builder.namespace = eddystoneId.namespace;
                builder.instance = eddystoneId.instance;
                builder.url = record.uniqueId;
            
                final ResolvedEddystone resolved =
                    new ResolvedEddystone(builder);

                this.cache.notifyListeners(resolved);
            }
        }
    }    
    
    /**
     * Resolve the pending entries and store the results in the cache.
     */
    @Override
    public void run() 
    {
        // Running before deserialization ends would resolve against a partial cache, and save
        // would then overwrite the file with it.
        if(!this.cache.isReady())
        {
            SdkLogger.debug("EddystoneUIDResolver Cache not initialized yet");
            return;
        }
        
        // Take at most 120 pending entries when resolving devices.
        final List<EddystoneEntry> shuffled = new ArrayList<EddystoneEntry>();        
        // drainTo takes up to 120 entries without blocking. The remainder waits one refresh period
        // for the next run.
        final int size = this.pending.drainTo(shuffled, 120);
        
        if(0 == size)
        {
            SdkLogger.debug("EddystoneUIDResolver Nothing to resolve");
            return;
        }
        
        // We got some devices to resolve.
        SdkLogger.debug("EddystoneUIDResolver Start resolving");

        try
        {
            // Change the devices list to the list, which ids will be resolved
            final Map<EddystoneId, EddystoneEntry> devices = 
                new HashMap<EddystoneId, EddystoneEntry>();
        
            for(final EddystoneEntry entry: shuffled)
            {
                final EddystoneDevice device = entry.device;
                NullChecks.checkNotNull(
                    device, "device cannot be null");
            
                // Namespace and instance come from the UID frame, in the same order
                // DeviceCache.lookupDevice uses. Both must stay in step for cached keys to match.
                final String namespace = device.getNamespace();
                final String instance  = device.getInstanceId();

                final EddystoneId eid =
                    new EddystoneId(namespace, instance);

                // Two queued entries with the same identifier collapse into one here. The later
                // entry wins, and the earlier one is neither resolved nor requeued.
                devices.put(eid, entry);
            }
            
            // Resolve devices sequentially against the list of resolvers
            final List<EddystoneResult> results = new ArrayList<EddystoneResult>();
            // All resolvers share this map, so each sees the status and source changes made by the
            // ones before it.
            for(final Resolver resolver: this.resolvers)
                results.addAll(resolver.resolve(devices));
            
            // Convert list to the map for ease of access            
            final Map<EddystoneId, EddystoneResult> resolved = 
                new HashMap<EddystoneId, EddystoneResult>();
                        
            // If two results carry the same instanceId, the later one replaces the earlier.
            for(final EddystoneResult device: results)
                resolved.put(device.instanceId, device);
            
            // Remove stale cache entries before updating the cache
            removeResolved(devices, resolved);
            // Runs after removeResolved, otherwise the records just written could be deleted by
            // identifier match.
            updateCache(devices, resolved);
            // Saved only after a batch completes. When any step throws, nothing from this batch is
            // persisted.
            this.cache.save();
        }     
        catch(Exception fault)
        {
            // Only the direct cause is inspected. A network error wrapped one level deeper is
            // logged instead of retried.
            final Class cls = UnknownHostException.class;
            final Throwable cause = fault.getCause();            
            
            // The entries are requeued with the status and source this attempt gave them. Entries
            // that do not fit in the 200 slots are dropped.
            if(cls.isInstance(cause) || 
                SocketTimeoutException.class.isInstance(cause))
            {
                // Put pending devices back in the queue.
                for(final EddystoneEntry entry: shuffled)
                    if(!this.pending.offer(entry))
                        break;
            }
            else
            {
                // Something unknown happened. Let them know about that.
                SdkLogger.error(
                    "EddystoneUIDResolver Error occurs when try to resolve " +
                        "shuffled device ", fault);
            }
        }
    }
}
