package app.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.CacheRecord;
import app.model.geometry.EddystoneId;
import model.EddystoneResult;

/**
 * Resolve a list of instance identifiers against the provided device cache
 */
public class EddystoneCacheResolver implements Resolver
{
    public final DeviceCache cache;
    
    /**
     * Create the new resolver for the provided cache
     * 
     * @param cache Cache used to resolve identifiers
     */
    public EddystoneCacheResolver(final DeviceCache cache)
    {
        this.cache = cache;
    }
    
    /**
     * Resolve EddystoneDevices to corresponding Eddystone identifiers using cache
     * 
     * @param devices List of EddystoneDevices that needs to be resolved.
     * @return list of resolved device
     * @throws Exception when resolving fails
     */
    @Override
    public List<EddystoneResult> resolve(final Map<EddystoneId, EddystoneEntry> devices) 
        throws Exception
    {
        // Status 2 entries are skipped here too. Running this resolver a second time over the same
        // map finds nothing new and returns the empty list.
        final List<EddystoneId> unresolved = new ArrayList<EddystoneId>();
        
        // Iterate through a map of all requested devices and find those which 
        // haven't been resolved previously
        for(final Map.Entry<EddystoneId, EddystoneEntry> entry: devices.entrySet())
        {
            final EddystoneEntry value = entry.getValue();
            if(2 == value.status)
                continue;
            
            // Process only elements which are not resolved yet
            unresolved.add(entry.getKey());
        }
        
        // Check whether there are entries to resolve
        if(unresolved.isEmpty())
            return Collections.emptyList();
        
        final List<EddystoneResult> result = new ArrayList<EddystoneResult>();
        
        for(final EddystoneId key : unresolved)
        {
            // Records are looked up by the identifier's string form, the same form updateCache
            // stores them under. Changing toString breaks every hit. A negative key comes back as
            // PHANTOM and is skipped like a miss, so the remote resolver still sees it.
            final CacheRecord cached = this.cache.get(key.toString());
            
            // Check whether key is known to the cache. If not go to other 
            // resolvers
            if(null == cached || DeviceCache.PHANTOM.equals(cached))
                continue;
            
            // Create the new resolved device for the eddystone
            final EddystoneResult.Builder builder = new EddystoneResult.Builder();
            
            // We don't have secondary instance identifiers        
            final List<EddystoneId> instanceIds = new ArrayList<EddystoneId>();
            // Results from the cache carry no secondary identifiers. updateCache only stores those
            // for non-cache sources anyway.
            builder.instanceIds.clear();
            builder.instanceIds.addAll(instanceIds);
            builder.identifier = cached.uniqueId;
            builder.instanceId = key;
            builder.resolvedId = cached.toEddystoneId();
            
            result.add(new EddystoneResult(builder));
        }
        // Update state and source for all entries, so it won't be processed by
        // following resolvers.
        for(final EddystoneResult device: result)
        {
            // instanceId was set to the map key above, so this lookup always finds the entry.
            final EddystoneEntry entry = devices.get(device.instanceId);
            // Source CACHE makes removeResolved and updateCache leave the stored record untouched.
            entry.source = ResolveSource.CACHE;
            
            // Entries in state 3 keep their state, all others become resolved
            if(3 == entry.status)
                continue;
            
            // Status 2 makes the remote resolver skip the entry and makes updateCache notify
            // listeners about it.
            entry.status = 2;
        }
        return result;
    }    
}
