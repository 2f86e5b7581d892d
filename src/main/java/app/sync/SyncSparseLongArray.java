/*
 * Wraps Android's SparseLongArray, an int-to-long map kept sorted by key, in one
 * ReentrantReadWriteLock. Lookups, size and clone take the read lock, while append, put, delete,
 * removeAt and clear take the write lock. Each call is atomic on its own, but an index from size()
 * or indexOfKey can be stale by the next keyAt or valueAt if a writer runs between them. Callers
 * can hold the public locks across such a sequence.
 */
package app.sync;

import android.util.SparseLongArray;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SyncSparseLongArray extends SparseLongArray {

    public final Lock writeLock;
    public final Lock readLock;

    /**
     * Both constructors build their own lock. This one passes the initial capacity on, and the
     * other uses SparseLongArray's default.
     */
    public SyncSparseLongArray(int initialCapacity) {
        super(initialCapacity);
        ReadWriteLock lock = new ReentrantReadWriteLock();
        writeLock = lock.writeLock();
        readLock = lock.readLock();
    }

    public SyncSparseLongArray() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        writeLock = lock.writeLock();
        readLock = lock.readLock();
    }

    @Override
    public void append(int key, long value) {
       // When key is not above every present key, super.append falls back to put. The overridden
       // put then takes the write lock again, which the reentrant lock allows.
       try {
           writeLock.lock();
           super.append(key, value);
       } finally {
           try {
               writeLock.unlock();
           } catch (Throwable ignored) {
           }
       }
    }

    @Override
    public void clear() {
        try {
            writeLock.lock();
            super.clear();
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void delete(int key) {
        try {
           writeLock.lock();
           super.delete(key);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns valueIfKeyNotFound for a missing key, so get(7, -1L) on an empty array gives -1.
     */
    @Override
    public long get(int key, long valueIfKeyNotFound) {
        try {
           readLock.lock();
           return super.get(key, valueIfKeyNotFound);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int indexOfKey(int key) {
        // Binary search over the sorted keys; a missing key gives a negative result.
        try {
           readLock.lock();
           return super.indexOfKey(key);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int indexOfValue(long value) {
        // Linear scan returning the first index that holds value, or -1 if none does.
        try {
           readLock.lock();
           return super.indexOfValue(value);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int keyAt(int index) {
        try {
           readLock.lock();
           return super.keyAt(index);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void put(int key, long value) {
        try {
           writeLock.lock();
           super.put(key, value);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void removeAt(int index) {
        try {
           writeLock.lock();
           super.removeAt(index);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int size() {
        try{
           readLock.lock();
           return super.size();
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public long valueAt(int index) {
        try {
           readLock.lock();
           return super.valueAt(index);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public SparseLongArray clone() {
        // Object.clone copies fields shallowly, so the copy is a SyncSparseLongArray that shares
        // this instance's lock objects. The read lock keeps writers out while the arrays are
        // copied.
        try {
            readLock.lock();
            return super.clone();
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

}
