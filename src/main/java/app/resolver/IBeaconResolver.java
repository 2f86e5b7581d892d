package app.resolver;

import java.util.List;
import java.util.Map;

import app.model.geometry.IBeaconId;
import model.IBeaconResult;

/**
 * Generic interface for an iBeacon resolver
 *
 */
public interface IBeaconResolver 
{
    /**
     * Resolve a list of devices to a list of resolved entities
     * 
     * @param devices Devices to be resolved
     * @return list of resolved identifiers
     * @throws Exception when resolving fails
     */
    List<IBeaconResult> resolve(Map<IBeaconId, IBeaconEntry> devices) throws Exception;
}
