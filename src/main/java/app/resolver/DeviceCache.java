package app.resolver;

import android.content.Context;
import android.util.TimingLogger;

import checks.NullChecks;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import beacon.model.BaseBeacon;
import beacon.model.BeaconDevice;
import beacon.model.BeaconIdentity;
import beacon.model.BeaconType;
import beacon.model.EddystoneDevice;
import kontakt.cloud.CloudServices;
import config.CloudEvents;
import listener.ProfileListener;
import listener.ResultListener;
import log.LogListener;
import log.SdkLogger;
import model.CacheRecord;
import app.sync.SyncArrayList;

/**
 * This class is a representation of cache by which resolving tasks are going on. 
 * 
 * Internally, it uses simple objects serialization
 *
 */
public class DeviceCache 
{
    // Phantom entry for entity without known namespace or instance identifiers    
    public static final CacheRecord PHANTOM = new CacheRecord("-PHANTOM-", "-PHANTOM-", null);    
    
    // Current application context
    public final Context context;
    
    // Configuration values for the current cache.
    public final CloudEvents config;
    
    // Resolvers used to search for the device
    public final IBeaconResolveTask ibeaconTask;    
    /**
     * The tasks keep a reference to this cache and run on the executor threads. The cache
     * therefore sees concurrent get, put and save calls, which is why the buckets use concurrent
     * collections.
     */
    public final EddystoneResolveTask eddystoneTask;    
    public final SecureProfileResolver urlTask;
    
    // Executor service for registered resolvers
    public ScheduledExecutorService executor;    
    
    // Cache buckets. Keys are Eddystone and iBeacon strings
    public final Map<String, CacheRecord> entries =
        new ConcurrentHashMap<String, CacheRecord>();
    
    // List of negative keys, kept apart from the cache buckets
    public final Set<String> negativeKeys =
        new ConcurrentSkipListSet<String>();    
    
    // Current state of the device cache: 1 until data are deserialized, 2 afterwards.
    public volatile int state = 1;
    
    // List of listeners registered for the device cache
    public final List<ProfileListener.Callback> listeners =
        new SyncArrayList<ProfileListener.Callback>();
    
    public final List<ResultListener.Callback> resultListeners =
        new SyncArrayList<ResultListener.Callback>();
 
    /**
     * Reads the serialized objects from the previous session
     */
    public class FileLoader extends Thread
    {
        /**
         * Create the new deserialization task for the provided name
         * 
         * @param name Name of the thread
         */
        public FileLoader(final String name)
        {                    
            super(name);
        }
        
        @Override
        public void run() 
        {
            // A missing file, an IOException or an unknown class leaves the entries as they are.
            // Execution still reaches the state change below, so resolving starts with an empty
            // cache.
            try 
            {  
                // Start time probe in order to measure how long it takes to 
                // perform file operations.
                final TimingLogger probe = new TimingLogger(
                    "FSCache", "Deserialization");
                
                // Start the deserializer by accessing file properties
                final FileInputStream fis = context.openFileInput(config.cacheFileName);
                final Map<String, CacheRecord> temp;
                try
                {
                final BufferedInputStream bis = new BufferedInputStream(fis);
                // The file must hold the map save wrote; the cast assumes a ConcurrentHashMap of
                // CacheRecord values.
                final ObjectInputStream ois = new ObjectInputStream(bis);
                
                // Read the hashmap from the inputstream
                temp =
                    (ConcurrentHashMap<String, CacheRecord>) ois.readObject();
                
                // Closing the object stream also closes the streams it wraps. The two later closes
                // have no further effect.
                ois.close();
                bis.close();
                }
                finally
                {
                    fis.close();
                }
                
                // Copy deserialized map to the local map.
                temp.size();
                final Set<LogListener> logListeners = SdkLogger.listeners;
                // The loaded records are merged, not swapped in. Keys put before loading finished
                // keep their value unless the file holds the same key.
                DeviceCache.this.entries.putAll(temp);
                
                probe.addSplit("Read file");
                probe.dumpToLog();
            }
            catch(FileNotFoundException fault)
            {
                // If the given file wasn't found, start with an empty cache
                fault.getMessage();
                final Set<LogListener> logListeners = SdkLogger.listeners;
            }
            catch(IOException | ClassNotFoundException fault)
            {
                // Something went wrong during deserialization
                final Set<LogListener> logListeners = SdkLogger.listeners;
            }

            // Set the state to ready, so it indicates that this operation was 
            // finished and cache is ready to use
            DeviceCache.this.state = 2;
        }        
    }

    /**
     * Create the new cache for the provided configuration values. The task 
     * responsible for deserializing objects is started at that point
     * 
     * @param active Context of the current application
     * @param client Cloud services used by the remote resolvers
     * @param config Configuration object for the given cache
     */
    public DeviceCache(
        final Context active, final CloudServices client, final CloudEvents config)
    {
        // Context and config are required because the loader thread and save use both. The client
        // is passed on unchecked.
        Objects.requireNonNull(active);
        this.context = active;
        Objects.requireNonNull(config);
        this.config  = config;
        
        // Create resolving tasks responsible for converting frames into 
        // meaningful Eddystone and iBeacon identifiers.
        this.ibeaconTask        = new IBeaconResolveTask(this, client);
        // Only the constructors run here. Nothing is scheduled until start is called.
        this.eddystoneTask      = new EddystoneResolveTask(this, client);
        this.urlTask            = new SecureProfileResolver(this, client);
        
        //Resume cache deserialization in its dedicated thread
        new FileLoader("cache-deserializer-thread").start();
    }        
    
    /**
     * Starts all resolving tasks of the cache, unless they are already
     * started.
     */
    public void start()
    {
        // Schedule the tasks only if there is no executor yet
        if(null != this.executor)
            return;
        
        // Two threads serve three tasks, so one task may wait for a free thread.
        this.executor = Executors.newScheduledThreadPool(2);

        // Initial delays of 1, 2 and 3 seconds stagger the tasks. Each next run starts
        // refreshPeriod seconds after the previous one ends, so a slow network call pushes its
        // task back.
        this.executor.scheduleWithFixedDelay(
            this.ibeaconTask, 1, config.refreshPeriod, TimeUnit.SECONDS);
        
        this.executor.scheduleWithFixedDelay(
            this.eddystoneTask, 2, config.refreshPeriod, TimeUnit.SECONDS);
        
        this.executor.scheduleWithFixedDelay(
            this.urlTask, 3, config.refreshPeriod, TimeUnit.SECONDS);
    }
    
    /**
     * Remove previously inserted keys from the cache. This method iterates 
     * through the cache and removes the values whose identifier is in the
     * provided list and whose type matches.
     * 
     * @param identifiers List of incoming device identifiers to be verified 
     *                    against the cache
     * @param type        Type of the device
     */
    public void removeBySource(final List<String> identifiers, final BeaconType type)
    {
        // Iterators of ConcurrentHashMap support remove and do not fail on concurrent puts.
        // contains on the list costs one scan per record, i.e. records × identifiers. PHANTOM has
        // a null type and negative keys live elsewhere, so negatives are never removed here.
        for (final Iterator<Map.Entry<String, CacheRecord>> it = entries.entrySet().iterator();
            it.hasNext();) 
        {
            final Map.Entry<String, CacheRecord> entry = it.next();
            final CacheRecord value = entry.getValue();
            
            // Compare the identifier and the beacon type.
            if(!identifiers.contains(value.uniqueId) || type != value.type)
                continue;
            
            // Delete keys with the same origin as the currently processed key
            it.remove();
        }
    }
    
    /**
     * Find a device profile for the given device.
     * 
     * @param device {@link BeaconDevice} instance representing incoming device
     * @return {@link CacheRecord} for the given device or null if not found
     */
    public CacheRecord lookup(BeaconDevice device)
    {            
        NullChecks.checkNotNull(device, "device cannot be null");

        // The key is built as namespace ":" instance; instance id "ab" and URL "cd" give "ab:cd".
        // A record is found only when this equals the string it was stored under.
        final String namespace = device.getInstanceId();
        final String instance  = device.getUrl();

        return get(namespace + ":" + instance);
    }   
    
    /**
     * Return the device profile for the given device.
     * 
     * @param device Device to return profile for
     * @return device profile for the provided device
     */
    public CacheRecord lookupDevice(final BaseBeacon device)
    {
        CacheRecord result = null;
        
        // The cases rely on ordinals: 0 is read as iBeacon and 1 as Eddystone. Reordering the
        // BeaconType constants changes which branch runs.
        switch(device.getType().ordinal())
        {
            case 0:
                final BeaconIdentity ibeacon = (BeaconIdentity) device;
                // UUID, major and minor are joined with ":"; major 1 and minor 2 give
                // "<uuid>:1:2".
                result = get(
                    ibeacon.getUuid().toString() + ":" + ibeacon.getMajor() +
                        ":" + ibeacon.getMinor());
                break;
                          
            case 1:
                final EddystoneDevice eddystone = (EddystoneDevice) device;
                result = get(eddystone.getNamespace() + ":" + 
                    eddystone.getInstanceId());
                break;
                
            default:
                throw new IllegalArgumentException(
                    android.support.v4.media.c_2.a("Unsupported device profile: ")
                        .append(device.getType()).toString());
        }        
        return result;
    }
    
    /**
     * Returns device profile for the provided identifier.
     * 
     * @param identifier Instance identifier to return profile for
     * @return device corresponding to the instance identifier
     */
    public CacheRecord get(final String identifier)
    {
        // A positive record wins over a negative key with the same name. Null means the key is
        // unknown to both.
        if(this.entries.containsKey(identifier))
            return this.entries.get(identifier);
        
        // Check whether the key already exists as negative value. Return phantom
        // profile if yes.
        return (this.negativeKeys.contains(identifier)) ? PHANTOM : null;
    }
    
    /**
     * Check whether the deserialization of the cache has finished.
     * 
     * @return true if the cache is ready to use, otherwise false
     */
    public boolean isReady()
    {
        // State goes from 1 to 2 once the loader thread finishes, whether or not a file was read.
        // The resolve tasks check this before every run.
        return 2 == this.state;
    }
    
    /**
     * Notify all registered listeners about the devices which was resolved or
     * became positive this time.
     * 
     * @param device Device profile to be sent to the registered listeners
     */
    public void notifyListeners(final BaseBeacon device)
    {
        // Listeners are called one after another on the thread that resolved the device, usually
        // an executor thread.
        for(final ProfileListener.Callback listener: this.listeners)
            listener.onResolved(device);
    }
    
    /**
     * Insert the key-value pair into corresponding bucket. If value is 
     * PHANTOM, then it is added to the nonexisting list.
     * 
     * @param key   Global unique string identifier
     * @param value Value to be inserted into the cache bucket
     */
    public void put(final String key, final CacheRecord value)
    {
        // Anything equal to PHANTOM goes to the negative set, so entries never holds the marker.
        // Putting a positive record later does not clear the negative key, but get prefers the
        // record.
        if(PHANTOM.equals(value))
            this.negativeKeys.add(key);
        else
            this.entries.put(key, value);
    }
    
    /**
     * Serialize positive entries cache to the file system.
     */
    public synchronized void save()
    {        
        // Synchronized so saves from the executor threads cannot write the file at the same time.
        // MODE_PRIVATE replaces the previous file, and only positive entries are written.
        try 
        {            
            final TimingLogger probe = new TimingLogger(
                "FSCache", "Serialization");
            
            // Open new fileoutputstream
            FileOutputStream fos = context.openFileOutput(
                config.cacheFileName, Context.MODE_PRIVATE);
            
            try
            {
            final BufferedOutputStream bos = new BufferedOutputStream(fos);
            final ObjectOutputStream ois = new ObjectOutputStream(fos);
                
            // Serialize object to the file
            ois.writeObject(this.entries);            
                
            ois.close();
            bos.close();
            }
            finally
            {
                fos.close();
            }
            
            // Log serialized objects and return back
            SdkLogger.debug("FSCache Cached size: " + this.entries.size());
                
            probe.addSplit("Save file");
            probe.dumpToLog();
                        
            // IO errors are logged and swallowed. The caller continues with the in-memory cache,
            // and the file keeps whatever was written.
            return;
        }
        catch(IOException fault)
        {
            // Exception happen during serialization process        
            SdkLogger.error("FSCache Error when try to serialize cache: ", fault);
        }        
    }
}
