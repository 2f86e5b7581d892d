package app.resolver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

import beacon.model.BeaconIdentity;
import beacon.model.BeaconType;
import kontakt.cloud.CloudServices;
import log.SdkLogger;
import model.CacheRecord;
import app.model.geometry.IBeaconId;
import model.IBeaconResult;
import resolved.ResolvedIBeacon;

/**
 * This class is responsible for periodically resolving iBeacon devices using
 * the list of previously defined resolvers.
 *
 */
public class IBeaconResolveTask implements Runnable
{
    public final DeviceCache cache;
    public final ArrayBlockingQueue<IBeaconEntry> pending;
    public final Collection<IBeaconResolver> resolvers;
    
    public IBeaconResolveTask(final DeviceCache cache, final CloudServices client)
    {
        this.cache      = cache;
        // Bounded to 200 entries, with FIFO ordering for threads blocked on it.
        this.pending    = new ArrayBlockingQueue<IBeaconEntry>(200, true);
        
        // Initialize list of available resolvers. The cache is asked first.
        final List<IBeaconResolver> resolvers = new LinkedList<IBeaconResolver>();            
        resolvers.add(new IBeaconCacheResolver(cache));
        resolvers.add(new IBeaconRemoteResolver(client));
        
        // The cache resolver must come first. Its status 2 marks limit the remote request to cache
        // misses.
        this.resolvers = Collections.unmodifiableCollection(resolvers);
    }
    
    /**
     * Remove cache entries which share the identifier of remotely resolved
     * entries.
     * 
     * @param entries List of previously resolved entries
     * @param results List of values to remove from the cache
     */
    public final void removeResolved(
        final Map<IBeaconId, IBeaconEntry> entries, 
            final Map<IBeaconId, IBeaconResult> results)
    {
        // Only non-cache results contribute. All iBeacon records sharing their unique identifier
        // are removed before updateCache writes the new ones.
        final List<String> identifiers = new ArrayList<String>();
        for(final Map.Entry<IBeaconId, IBeaconEntry> entry: entries.entrySet()) 
        {
            final IBeaconId key = entry.getKey();
            final IBeaconEntry value = entry.getValue();
            
            final IBeaconResult device = results.get(key);
            
            // Mark for removal only those results which were retrieved remotely.
            // If the entity was retrieved from the cache, just leave it as it is.
            if(null == device || ResolveSource.CACHE == value.source)
                continue;
            
            identifiers.add(device.identifier);
        }
        // Remove cached entities with the same identifiers
        this.cache.removeBySource(identifiers, BeaconType.IBEACON);        
    }        
    
    /**
     * Update the cache with newly resolved/unknown entries.
     * 
     * @param entries List of previously resolved entries
     * @param results List of values to be updated in the cache
     */
    public final void updateCache(
        final Map<IBeaconId, IBeaconEntry> entries, 
            final Map<IBeaconId, IBeaconResult> results)
    {
        // Each entry ends as either a negative key or records under its secondary identifiers and
        // its resolved identifier. Cache hits stay as stored.
        for(final Map.Entry<IBeaconId, IBeaconEntry> entry: entries.entrySet()) 
        {
            final IBeaconId key = entry.getKey();
            final IBeaconResult device = results.get(key);

            // If entry is negative, just place it in cache to ensure that
            // we won't ask about it again
            if(null == device)
            {
                // Negative keys are not serialized by save, so they are asked about again after a
                // restart.
                this.cache.put(key.toString(), DeviceCache.PHANTOM);
                continue;
            }
            
            final IBeaconEntry value = entry.getValue();
            final IBeaconId id = device.resolvedId;            

            // Create cached value for the given iBeacon identifiers.
            final CacheRecord record = new CacheRecord(
                id.toString(), device.identifier, BeaconType.IBEACON);
            
            if(ResolveSource.CACHE != value.source)
            {
                // Add all previous device identifiers to the cache.
                for(final IBeaconId instanceId: device.deviceIds)
                    this.cache.put(instanceId.toString(), record);
                
                this.cache.put(record.toIBeaconId().toString(), record);    
            }
            
            final BeaconIdentity awaiting = value.device;            
            // Listeners hear only about status 2 entries. Status 3 entries are cached silently.
            if(2 == value.status)
            {
                final ResolvedIBeacon resolved =
                    new ResolvedIBeacon(awaiting, record);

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
        // Skipped until deserialization finishes, so a partial cache is neither used nor saved
        // over the file.
        if(!this.cache.isReady())
        {
            SdkLogger.debug("IBeaconIdResolver Cache not initialized yet");
            return;
        }
        
        // Take at most 70 pending entries when resolving devices.
        final List<IBeaconEntry> shuffled = new ArrayList<IBeaconEntry>();        
        // At most 70 entries per run; the remainder waits one refresh period.
        final int size = this.pending.drainTo(shuffled, 70);
        
        if(0 == size)
        {
            SdkLogger.debug("IBeaconIdResolver Nothing to resolve");
            return;
        }
        
        // We got some devices to resolve.
        SdkLogger.debug("IBeaconIdResolver Start resolving");

        try
        {
            // Change the devices list to the list, which ids will be resolved
            final Map<IBeaconId, IBeaconEntry> devices = 
                new HashMap<IBeaconId, IBeaconEntry>();
        
            for(final IBeaconEntry entry: shuffled)
            {
                final BeaconIdentity device = entry.device;
            
                final UUID uuid = device.getUuid();
                final int major = device.getMajor();
                final int minor = device.getMinor();

                // Identical UUID, major and minor collapse into one map entry. The later entry
                // wins, and the earlier one is dropped without requeueing.
                final IBeaconId eid = 
                    new IBeaconId(uuid, major, minor);

                devices.put(eid, entry);
            }
            
            // Resolve devices sequentially against the list of resolvers
            final List<IBeaconResult> results = new ArrayList<IBeaconResult>();
            // Resolvers share the map and see the status and source changes of earlier resolvers.
            for(final IBeaconResolver resolver: this.resolvers)
                results.addAll(resolver.resolve(devices));
            
            // Convert list to the map for ease of access            
            final Map<IBeaconId, IBeaconResult> resolved = 
                new HashMap<IBeaconId, IBeaconResult>();
                        
            for(final IBeaconResult device: results)
                resolved.put(device.deviceId, device);
            
            // Remove stale cache entries before updating the cache
            removeResolved(devices, resolved);
            // Must follow removeResolved, otherwise the freshly written records could be removed
            // by identifier.
            updateCache(devices, resolved);
            // Persisted only after the whole batch succeeds.
            this.cache.save();
        }     
        catch(Exception fault)
        {
            final Class cls = UnknownHostException.class;
            final Throwable cause = fault.getCause();            
            
            // Only the direct cause is inspected. Requeued entries keep their current status and
            // source, and entries that do not fit in the 200 slots are dropped.
            if(cls.isInstance(cause) || 
                SocketTimeoutException.class.isInstance(cause))
            {
                // Put pending devices back in the queue.
                for(final IBeaconEntry entry: shuffled)
                    if(!this.pending.offer(entry))
                        break;
            }
            else
            {
                // Something unknown happened. Let them know about that.
                SdkLogger.error(
                    "IBeaconIdResolver Error occurs when try to resolve " +
                        "shuffled device ", fault);
            }
        }
    }
}
