package app.resolver;

import java.util.List;
import java.util.Map;

import app.model.geometry.StringPair;
import model.UrlResult;

/**
 * Generic interface for an Eddystone-URL resolver.
 *
 */
public interface UrlResolver 
{
    /**
     * Resolve a list of devices to a list of resolved entities
     * 
     * @param entries Devices to be resolved
     * @return list of resolved identifiers
     * @throws Exception when resolving fails
     */
    List<UrlResult> resolve(Map<StringPair, EddystoneUrlEntry> entries) 
        throws Exception;    
}
