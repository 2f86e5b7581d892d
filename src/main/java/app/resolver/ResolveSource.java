package app.resolver;

/**
 * Enumerates the sources of the resolving procedure
 *
 */
public enum ResolveSource 
{
    // Stage for entity which was not yet processed
    NONE,

    // Stage for entity which was resolved through the API
    API,
        
    // Stage for entity which was resolved from the cache
    CACHE
}
