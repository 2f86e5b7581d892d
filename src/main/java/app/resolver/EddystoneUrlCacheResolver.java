package app.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.CacheRecord;
import app.model.geometry.StringPair;
import model.UrlResult;

/**
 * Resolve incoming identifiers provided by specific devices using the values
 * cached in the Device Cache.
 *
 */
public class EddystoneUrlCacheResolver implements UrlResolver
{
    public final DeviceCache cache;
    
    /**
     * Create the new resolver for the given cache
     * 
     * @param cache Cache to inject into the resolver 
     */
    public EddystoneUrlCacheResolver(final DeviceCache cache)
    {
        this.cache = cache;        
    }
    
    @Override
    public List<UrlResult> resolve(final Map<StringPair, EddystoneUrlEntry> urls) 
        throws Exception
    {
        // Skipping status 2 entries makes a repeated run over the same map return the empty list.
        final List<StringPair> unresolved = new ArrayList<StringPair>();
        
        // Iterate through a map of all requested devices and find those which 
        // haven't been resolved previously
        for(final Map.Entry<StringPair, EddystoneUrlEntry> entry: urls.entrySet())
        {
            final EddystoneUrlEntry value = entry.getValue();
            if(2 == value.status)
                continue;
            
            // Process only elements which are not resolved yet
            unresolved.add(entry.getKey());
        }
        
        // Check whether there are entries to resolve
        if(unresolved.isEmpty())
            return Collections.emptyList();
        
        final List<UrlResult> result = new ArrayList<UrlResult>();
        
        for(final StringPair key : unresolved)
        {
            // Lookup uses the pair's string form, so cached keys must have been stored in that
            // same form. Negative keys return PHANTOM and count as misses, leaving them for the
            // remote resolver.
            final CacheRecord cached = this.cache.get(key.toString());
            
            // Check whether key is known to the cache. If not go to other 
            // resolvers
            if(null == cached || DeviceCache.PHANTOM.equals(cached))
                continue;
            
            // Create the new resolved device
            final UrlResult.Builder builder = 
                new UrlResult.Builder();
            
            // We don't have secondary identifiers        
            final List<StringPair> urlIds = new ArrayList<StringPair>();
            // Cache hits carry no secondary identifiers.
            builder.urlIds.clear();
            builder.urlIds.addAll(urlIds);
            builder.identifier = cached.uniqueId;
            builder.deviceId = key;
            builder.resolvedId = cached.toStringPair();
            
            result.add(new UrlResult(builder));
        }
        // Update state and source for all entries, so it won't be processed by
        // following resolvers.
        for(final UrlResult device: result)
        {
            // deviceId was set to the map key above, so the entry is always found.
            final EddystoneUrlEntry entry = urls.get(device.deviceId);
            entry.source = ResolveSource.CACHE;
            
            // Entries in state 3 keep their state, all others become resolved
            if(3 == entry.status)
                continue;
            
            // Status 2 hides the entry from the remote resolver, which only takes entries in other
            // states.
            entry.status = 2;
        }
        return result;
    }    
}
