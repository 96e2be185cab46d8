/*
 * Wraps a map from keys to value collections so that each Map call runs while holding this
 * object's monitor. putValue adds single values, building a key's collection on first use through
 * the subclass's createCollection. The lock covers only the call itself. The views from keySet,
 * values and entrySet, and the collections returned by get, are the backing map's own, so later
 * reads or changes through them run without this lock unless the caller synchronizes on this
 * instance.
 */
package app.collect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Each key maps to one collection of values. Every method locks on this instance.
 */
public abstract class SyncMultiMap<K, V, C extends Collection<V>> implements Map<K, C> {
    /**
     * Public and non-final, and access through this field does not take the instance lock.
     */
    public Map<K, C> backingMap;

    public SyncMultiMap(Map<K, C> backingMap) {
        this.backingMap = backingMap;
    }

    // Adds the value to the key's collection, creating the collection on first use; returns the new size.
    public synchronized int putValue(K key, V value) {
        // The lookup and the insert run under one lock, so two threads adding to a new key share
        // one collection instead of each storing its own.
        C collection = this.backingMap.get(key);
        if (collection == null) {
            collection = this.createCollection();
            this.backingMap.put(key, collection);
        }

        collection.add(value);
        // Example: two calls with the same key and different values return 1 and then 2. With a
        // set collection, repeating a value leaves the size unchanged.
        return collection.size();
    }

    public abstract C createCollection();

    @Override
    public synchronized C put(K key, C collection) {
        return (C)this.backingMap.put(key, collection);
    }

    @Override
    public synchronized void clear() {
        this.backingMap.clear();
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return this.backingMap.containsKey(key);
    }

    @Override
    public synchronized boolean containsValue(Object value) {
        return this.backingMap.containsValue(value);
    }

    @Override
    public synchronized Set<Map.Entry<K, C>> entrySet() {
        return this.backingMap.entrySet();
    }

    @Override
    public synchronized boolean equals(Object other) {
        // Equality and hashCode are the backing map's, so this wrapper compares equal to a plain
        // map with the same entries.
        return this.backingMap.equals(other);
    }

    @Override
    public synchronized C get(Object key) {
        return (C)this.backingMap.get(key);
    }

    @Override
    public synchronized int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public synchronized boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public synchronized Set<K> keySet() {
        return this.backingMap.keySet();
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends C> map) {
        this.backingMap.putAll(map);
    }

    @Override
    public synchronized C remove(Object key) {
        return (C)this.backingMap.remove(key);
    }

    @Override
    public synchronized int size() {
        return this.backingMap.size();
    }

    @Override
    public synchronized Collection<C> values() {
        return this.backingMap.values();
    }
}
