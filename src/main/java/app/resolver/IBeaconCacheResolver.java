package app.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.CacheRecord;
import app.model.geometry.IBeaconId;
import model.IBeaconResult;

/**
 * Resolve a list of iBeacon identifiers against the provided device cache
 *
 */
public class IBeaconCacheResolver implements IBeaconResolver
{
    public final DeviceCache cache;
    
    /**
     * Create the new resolver for the provided cache
     * 
     * @param cache Cache used to resolve identifiers
     */
    public IBeaconCacheResolver(final DeviceCache cache)
    {
        this.cache = cache;
    }
    
    @Override
    public List<IBeaconResult> resolve(final Map<IBeaconId, IBeaconEntry> devices) 
        throws Exception
    {
        // Skipping status 2 entries makes a repeated run over the same map return the empty list.
        final List<IBeaconId> unresolved = new ArrayList<IBeaconId>();
        
        // Iterate through a map of all requested devices and find those which 
        // haven't been resolved previously
        for(final Map.Entry<IBeaconId, IBeaconEntry> entry: devices.entrySet())
        {
            final IBeaconEntry value = entry.getValue();
            if(2 == value.status)
                continue;
            
            // Process only elements which are not resolved yet
            unresolved.add(entry.getKey());
        }
        
        // Check whether there are entries to resolve
        if(unresolved.isEmpty())
            return Collections.emptyList();
        
        final List<IBeaconResult> result = new ArrayList<IBeaconResult>();
        
        for(final IBeaconId key : unresolved)
        {
            // Lookup uses the identifier's string form, the form updateCache stores under.
            // Negative keys return PHANTOM and are treated as misses, so the remote resolver still
            // gets them.
            final CacheRecord cached = this.cache.get(key.toString());
            
            // Check whether key is known to the cache. If not go to other 
            // resolvers
            if(null == cached || DeviceCache.PHANTOM.equals(cached))
                continue;
            
            // Create the new resolved device for the iBeacon
            final IBeaconResult.Builder builder = 
                new IBeaconResult.Builder();
            
            // We don't have secondary device identifiers        
            final List<IBeaconId> deviceIds = new ArrayList<IBeaconId>();
            // Cache hits carry no secondary identifiers. updateCache stores those only for
            // non-cache sources.
            builder.deviceIds.clear();
            builder.deviceIds.addAll(deviceIds);
            builder.identifier = cached.uniqueId;
            builder.deviceId = key;
            builder.resolvedId = cached.toIBeaconId();
            
            result.add(new IBeaconResult(builder));
        }
        // Update state and source for all entries, so it won't be processed by
        // following resolvers.
        for(final IBeaconResult device: result)
        {
            // deviceId was set to the map key above, so the entry is always found.
            final IBeaconEntry entry = devices.get(device.deviceId);
            // Source CACHE keeps removeResolved and updateCache from rewriting the stored record.
            entry.source = ResolveSource.CACHE;
            
            // Entries in state 3 keep their state, all others become resolved
            if(3 == entry.status)
                continue;
            
            // Status 2 hides the entry from the remote resolver and makes updateCache notify
            // listeners.
            entry.status = 2;
        }
        return result;
    }    
}
