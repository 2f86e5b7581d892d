package app.resolver;

import beacon.model.BeaconIdentity;
import util.AddressHasher;
import util.EqualityChain;

/**
 * This class represents a single iBeacon entry in the cache.
 *
 */
public class IBeaconEntry 
{
    // Source which resolved the device.
    public ResolveSource source = ResolveSource.NONE;        
    
    // Current resolving status of the entry
    public int status;
    
    // Device that requires resolving
    public final BeaconIdentity device;
    
    /**
     * Create new cache entry for the provided device
     * 
     * @param device Device that requires resolving
     */
    public IBeaconEntry(final BeaconIdentity device)
    {
        this.device = device;
    }
    
    /**
     * Check equality of entries
     *
     * @param object Object to check for equality
     * @return true if objects are equal
     */
    @Override
    public boolean equals(final Object object)
    {
        // instanceof is already false for null; the null test only makes that explicit.
        if(null == object || !(object instanceof IBeaconEntry))
            return false; // Shortcut: different classes
        
        if(object == this)
            return true; // Shortcut: referential equality
        
        // Status is left out of equality and the hash, but source is included. An entry's hash
        // changes once a resolver sets its source.
        final IBeaconEntry rhs = (IBeaconEntry) object;
        
        // Exclude status from equality check
        return EqualityChain.START
            .compare(this.device, rhs.device)
            .compare(this.source, rhs.source)
            .result();
    }

    /**
     * Return a hash code value for the object.
     *
     * @return hash code of the object
     */
    @Override
    public int hashCode()
    {
        // The hash uses the same fields as equals, keeping equal entries at equal hashes.
        final AddressHasher hasher = new AddressHasher();
        //Exclude status from equality check
        hasher.append(this.device);
        hasher.append(this.source);
        return hasher.hash();
    }    
}
