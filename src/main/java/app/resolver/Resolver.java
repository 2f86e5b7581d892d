package app.resolver;

import java.util.List;
import java.util.Map;

import app.model.geometry.EddystoneId;
import model.EddystoneResult;

/**
 * Generic interface for an Eddystone resolver
 *
 */
public interface Resolver 
{
    /**
     * Resolve a list of devices to a list of resolved entities
     * 
     * @param entries Devices to be resolved
     * @return list of resolved identifiers
     * @throws Exception when resolving fails
     */
    List<EddystoneResult> resolve(
        Map<EddystoneId, EddystoneEntry> entries) throws Exception;    
}
