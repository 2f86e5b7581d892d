/*
 * Guards an ArrayList with one ReentrantReadWriteLock. Lookups take the shared read lock and
 * mutations take the exclusive write lock, so readers can run together while a writer runs alone.
 * Only the overridden methods take a lock; iterator(), addAll and other inherited members do not,
 * so callers who iterate or combine calls can hold the public locks themselves. A thread holding
 * the write lock may also take the read lock, but a thread holding only the read lock that asks
 * for the write lock blocks forever.
 */
package app.sync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SyncArrayList<T> extends ArrayList<T>  {

    /**
     * Both locks are views of the one ReentrantReadWriteLock made in the constructor.
     */
    public final Lock writeLock;
    public final Lock readLock;

    public SyncArrayList() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
    }

    @Override
    public boolean add(T t) {
        try {
            writeLock.lock();
            return super.add(t);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public T get(int index) {
        // If super.get throws IndexOutOfBoundsException, finally still releases the read lock. The
        // empty catch around each unlock swallows any error from releasing.
        try {
            readLock.lock();
            return super.get(index);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int size() {
        try {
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
    public boolean remove(Object o) {
        try {
            writeLock.lock();
            return super.remove(o);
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
    public boolean contains(Object o) {
        try {
            readLock.lock();
            return super.contains(o);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        try {
            readLock.lock();
            // Calls super.contains so the whole check runs under the single read lock taken here.
            // An empty c gives true.
            for (Object o : c) {
                if (!super.contains(o)) {
                    return false;
                }
            }
            return true;
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Matches by equals. An equal element is replaced in place and false is returned; otherwise t
     * is appended and true is returned. For example, [a, b] with b2 equal to b becomes [a, b2] and
     * returns false. Lookup and write share one write lock, so no other writer can add a duplicate
     * in between.
     */
    public boolean addOrUpdate(T t) {
        try {
            writeLock.lock();
            int indexObjIn = super.indexOf(t);
            if (indexObjIn == -1) {
                return super.add(t);
            } else {
                super.set(indexObjIn,t);
                return false;
            }
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int indexOf(Object o) {
        try {
            readLock.lock();
            return super.indexOf(o);
        } finally {
            try {
                readLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public T remove(int index) {
        try {
            writeLock.lock();
            return super.remove(index);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean modified = false;
        try {
            writeLock.lock();
            // Removes every element that c.contains matches, so removing [b] from [a, b, b] leaves
            // [a]. Returns true if anything was removed.
            Iterator<T> it = iterator();
            while (it.hasNext()) {
                if (c.contains(it.next())) {
                    it.remove();
                    modified = true;
                }
            }
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        try {
            writeLock.lock();
            return super.retainAll(c);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public T set(int index, T element) {
        try {
            writeLock.lock();
            return super.set(index, element);
        } finally {
            try {
                writeLock.unlock();
            } catch (Throwable ignored) {
            }
        }
    }

}
