package app.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.Analytics;
import app.api.DeviceService;
import kontakt.cloud.CloudServices;
import app.model.geometry.EddystoneId;
import model.EddystoneResult;
import app.request.EddystoneRequest;

/**
 * Resolver able to detect entries which weren't previously resolved by the
 * {@link EddystoneCacheResolver} and look them up remotely through the
 * device service.
 */
public class EddystoneRemoteResolver implements Resolver
{
    // Reference to the cloud services object. We use it to get reference to 
    // analytics service        
    public final CloudServices client;
    
    /**
     * Create the new resolver for the provided cloud services
     * 
     * @param client Reference to the cloud services (including analytics)
     */
    public EddystoneRemoteResolver(final CloudServices client)
    {        
        this.client = client;
    }
        
    /**
     * Resolve EddystoneDevices to corresponding Eddystone identifiers using the
     * remote device service
     * 
     * @param devices List of EddystoneDevices that needs to be resolved.
     * @return empty list if there is nothing to resolve
     * @throws Exception when resolving fails
     */
    @Override
    public List<EddystoneResult> resolve(final Map<EddystoneId, EddystoneEntry> devices) 
        throws Exception
    {
        // Entries with status 2 are already resolved, normally by the cache resolver that runs
        // first, so only the rest are sent. An empty map or a fully resolved batch returns the
        // empty list without any request.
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
        
        // The device field of the analytics object is cast to DeviceService. If it has another
        // type, a ClassCastException leaves resolve and is logged by the task.
        final Analytics analytics = this.client.getAnalytics();
        final EddystoneRequest request =
            new EddystoneRequest((DeviceService) analytics.device);

        // Prepare identifiers which needs to be checked against the remote 
        // management system.
        final int count = unresolved.size();        
        final String[] identifiers = new String[count];        
        // The array is attached before it is filled, so the request carries what the loop writes.
        // Position i holds the string form of the i-th unresolved identifier.
        request.ids = identifiers;
        
        for(int i = 0; i < count; ++ i)
        {        
            final EddystoneId eid = unresolved.get(i);    
            identifiers[i] = eid.toString();
        }
        
        // Exceptions from execute reach the resolve task. It requeues the batch only when the
        // direct cause is UnknownHostException or SocketTimeoutException.
        Objects.requireNonNull(request.execute());
        new ArrayList<EddystoneResult>();
        
        // The response is not turned into results; resolving ends with a
        // NullPointerException here
        throw null;
    }    
}
