package app.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.Analytics;
import app.api.DeviceService;
import kontakt.cloud.CloudServices;
import app.model.geometry.IBeaconId;
import model.IBeaconResult;
import app.request.IbeaconRequest;

/**
 * Resolver able to detect entries which weren't previously resolved by the
 * {@link IBeaconCacheResolver} and look them up remotely through the
 * device service.
 */
public class IBeaconRemoteResolver implements IBeaconResolver
{
    public final CloudServices client;
    
    /**
     * Create the new resolver for the provided cloud services
     * 
     * @param client Reference to the cloud services (including analytics)
     */
    public IBeaconRemoteResolver(final CloudServices client)
    {
        this.client = client;
    }  
    
    @Override
    public List<IBeaconResult> resolve(final Map<IBeaconId, IBeaconEntry> devices) 
        throws Exception
    {
        // Status 2 entries, normally cache hits from this batch, are not sent. An empty or fully
        // resolved map returns the empty list without a request.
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
        
        // The device field of the analytics object is cast to DeviceService. Any other type throws
        // ClassCastException out of resolve.
        final Analytics analytics = this.client.getAnalytics();
        final IbeaconRequest request =
            new IbeaconRequest((DeviceService) analytics.device);

        // Prepare identifiers which needs to be checked against the remote 
        // management system.
        final int count = unresolved.size();        
        final String[] identifiers = new String[count];        
        // The array is attached before the loop fills it. Position i holds the string form of the
        // i-th unresolved identifier.
        request.ids = identifiers;
        
        for(int i = 0; i < count; ++ i)
        {        
            final IBeaconId eid = unresolved.get(i);    
            identifiers[i] = eid.toString();
        }
        
        // Exceptions from execute reach IBeaconResolveTask. There a direct UnknownHostException or
        // SocketTimeoutException cause requeues the batch.
        Objects.requireNonNull(request.execute());
        new ArrayList<IBeaconResult>();
        
        // The response is not turned into results; resolving ends with a
        // NullPointerException here
        throw null;
    }    
}
