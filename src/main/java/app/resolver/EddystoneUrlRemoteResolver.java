package app.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.Analytics;
import app.api.DeviceService;
import kontakt.cloud.CloudServices;
import app.model.geometry.StringPair;
import model.UrlResult;
import app.request.EddystoneRequest;

/**
 * Resolver able to detect entries which weren't previously resolved by the
 * {@link EddystoneUrlCacheResolver} and look them up remotely through the
 * device service.
 */
public class EddystoneUrlRemoteResolver implements UrlResolver
{
    // Reference to the cloud services object. We use it to get reference to 
    // analytics service        
    public final CloudServices client;
    
    /**
     * Create the new resolver for the provided cloud services
     * 
     * @param client Reference to the cloud services (including analytics)
     */
    public EddystoneUrlRemoteResolver(final CloudServices client)
    {        
        this.client = client;
    }    
    
    @Override
    public List<UrlResult> resolve(final Map<StringPair, EddystoneUrlEntry> devices) 
        throws Exception
    {
        final List<StringPair> unresolved = new ArrayList<StringPair>();
        
        // Iterate through a map of all requested devices and find those which 
        // haven't been resolved previously
        for(final Map.Entry<StringPair, EddystoneUrlEntry> entry: devices.entrySet())
        {
            final EddystoneUrlEntry value = entry.getValue();
            // Entries in status 2, typically cache hits from this batch, are not sent. An empty or
            // fully resolved map returns the empty list without a request.
            if(2 == value.status)
                continue;
            
            // Process only elements which are not resolved yet
            unresolved.add(entry.getKey());
        }
        
        // Check whether there are entries to resolve
        if(unresolved.isEmpty())
            return Collections.emptyList();
        
        // The device field of the analytics object is cast to DeviceService. Any other type throws
        // ClassCastException out of resolve.
        final Analytics analytics = this.client.getAnalytics();
        final EddystoneRequest request =
            new EddystoneRequest((DeviceService) analytics.device);

        // Prepare identifiers which needs to be checked against the remote 
        // management system.
        final int count = unresolved.size();        
        final String[] identifiers = new String[count];        
        // The array is attached before the loop fills it. Position i holds the string form of the
        // i-th unresolved pair.
        request.ids = identifiers;
        
        for(int i = 0; i < count; ++ i)
        {
            final StringPair eid = unresolved.get(i);    
            identifiers[i] = eid.toString();
        }
        
        // Exceptions from execute propagate to the caller of resolve unchanged.
        Objects.requireNonNull(request.execute());
        new ArrayList<UrlResult>();
        
        // The response is not turned into results; resolving ends with a
        // NullPointerException here
        throw null;
    }    
}
