/*
 * Specializes the synchronized multimap so each key's values live in a set, either a HashSet or a
 * CopyOnWriteArraySet, picked once by the set type given at construction.
 */
package app.collect;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SetMultiMap<K, V> extends SyncMultiMap<K, V, Set<V>> {
    public final SetMultiMap.SetType setType;

    public SetMultiMap(Map<K, Set<V>> map, SetMultiMap.SetType setType) {
        super(map);
        this.setType = setType;
    }

    @Override
    public Set<V> createCollection() {
        // Switches on declaration order: REGULAR (0) gives a HashSet and THREAD_SAFE (1) a
        // CopyOnWriteArraySet. A null set type throws a NullPointerException here.
        switch(this.setType.ordinal()) {
            case 0:
                return new HashSet();
            case 1:
                return new CopyOnWriteArraySet();
            default:
                throw new IllegalStateException(new StringBuilder("Unknown set type: ").append(this.setType).toString());
        }
    }

    public static enum SetType {
        REGULAR,
        THREAD_SAFE;

        private SetType() {
        }
    }
}
