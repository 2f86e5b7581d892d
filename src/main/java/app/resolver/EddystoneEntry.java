package app.resolver;

import beacon.model.EddystoneDevice;
import util.AddressHasher;
import util.EqualityChain;

/**
 * This class represents a single entry in the cache.
 *
 */
public class EddystoneEntry 
{
    // Source which resolved the device.
    public ResolveSource source = ResolveSource.NONE;        
    
    // Current resolving status of the entry
    public int status;
    
    // Device that requires resolving
    public final EddystoneDevice device;
    
    /**
     * Create new cache entry for the provided device
     * 
     * @param device Device that requires resolving
     */
    public EddystoneEntry(final EddystoneDevice device)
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
        // instanceof is already false for null, so the first test only makes that case explicit.
        if(null == object || !(object instanceof EddystoneEntry))
            return false; // Shortcut: different classes
        
        if(object == this)
            return true; // Shortcut: referential equality
        
        // Source takes part in equality and in the hash. An entry's hash changes once a resolver
        // sets its source, so entries should not sit in hash-based sets while being resolved.
        final EddystoneEntry rhs = (EddystoneEntry) object;
        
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
        // The hash uses exactly the fields compared in equals, which keeps equal entries at equal
        // hashes.
        final AddressHasher hasher = new AddressHasher();
        //Exclude status from equality check
        hasher.append(this.device);
        hasher.append(this.source);
        return hasher.hash();
    }
}
