// Stand-in for ObjectBox's Cursor: the generated entity cursors (XCursor.put) hand their values to the
// collect... calls by property id; the stand-in gathers them under the cursor handle and, on the
// completing call, stores them as one row of the entity's Box and returns the row's id
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    /** put flags: the first call of a put, and the call that completes it */
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private final Map<Integer, Property<T>> properties = new HashMap<>();
    private Map<String, Object> values;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        for (Property<T> property : entityInfo.getAllProperties()) {
            properties.put(property.id, property);
        }
        OPEN.put(cursor, this);
    }

    /** A new handle for a cursor to be made by a CursorFactory. */
    public static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    public void deleteEntity(long key) {
        box().removeRow(key);
    }

    public void close() {
        OPEN.remove(cursor);
    }

    private Box<T> box() {
        return boxStore.boxFor(entityInfo.getEntityClass());
    }

    private static long collect(long cursor, long keyIfComplete, int flags, Object... idsAndValues) {
        Cursor<?> c = OPEN.get(cursor);
        if (c == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        return c.collect(keyIfComplete, flags, idsAndValues);
    }

    private long collect(long keyIfComplete, int flags, Object[] idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            values = new HashMap<>();
        }
        // a property id of 0 marks an unused slot
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) {
                Property<T> property = properties.get(id);
                values.put(property.name, property.stored(idsAndValues[i + 1]));
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<String, Object> row = values;
        values = null;
        // The row goes straight into the Box's map, outside tx, so nothing is discarded when the
        // transaction is not committed. In ObjectBox an uncommitted put is dropped.
        return box().putRow(keyIfComplete, row);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idLong4, valueLong4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1,
                idDouble1, valueDouble1);
    }
}
