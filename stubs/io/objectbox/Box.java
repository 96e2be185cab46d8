// Stand-in for ObjectBox's io.objectbox.Box: the entity's rows kept in memory by id, written to
// <store directory>/<entity>.json after each change, read back when the store opens. A put goes
// through the entity's generated Cursor; reads build entities with their all-properties constructor
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataSubscription;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class Box<T> {
    protected final BoxStore store;
    protected final EntityInfo<T> info;
    private final File file;
    private final TreeMap<Long, Map<String, Object>> rows = new TreeMap<>();
    private long lastId;
    private final List<DataSubscription> subscriptions = new CopyOnWriteArrayList<>();
    private Constructor<?> constructor;
    private final PropertyConverter[] converters;

    /** What a box file holds: the id sequence and the rows, each a map of property name to value. */
    private static final class Saved {
        long lastId;
        List<Map<String, Object>> rows;

        Saved(long lastId, List<Map<String, Object>> rows) {
            this.lastId = lastId;
            this.rows = rows;
        }
    }

    public Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        Property<T>[] properties = info.getAllProperties();
        converters = new PropertyConverter[properties.length];
        try {
            for (int i = 0; i < properties.length; i++) {
                if (properties[i].converterClass != null) {
                    converters[i] = properties[i].converterClass.getDeclaredConstructor().newInstance();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        file = new File(store.directory, info.getDbName() + ".json");
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Saved saved = store.gson.fromJson(reader, Saved.class);
                lastId = saved.lastId;
                for (Map<String, Object> row : saved.rows) {
                    for (Property<T> property : properties) {
                        row.put(property.name, property.stored(row.get(property.name)));
                    }
                    rows.put((Long) row.get(info.getIdProperty().name), row);
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not read " + file, e);
            }
        }
    }

    public long put(T entity) {
        Cursor<T> cursor = getWriter();
        try {
            long id = cursor.put(entity);
            commitWriter(cursor);
            return id;
        } finally {
            releaseWriter(cursor);
        }
    }

    public void remove(Collection<T> entities) {
        for (T entity : entities) {
            removeRow(info.getIdGetter().getId(entity));
        }
        commit();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The entity's own Cursor, writing into this box */
    public Cursor<T> getWriter() {
        return info.getCursorFactory().createCursor(new Transaction(), Cursor.newHandle(), store);
    }

    /**
     * The cursor is ignored. ObjectBox commits the writer's transaction; here every commit
     * rewrites the box's whole JSON file.
     */
    public void commitWriter(Cursor<T> cursor) {
        commit();
    }

    public void releaseWriter(Cursor<T> cursor) {
        cursor.close();
    }

    /** Stores a row under its id, or under the next id of the sequence when the id is 0. */
    public synchronized long putRow(long key, Map<String, Object> row) {
        long id = key != 0 ? key : lastId + 1;
        lastId = Math.max(lastId, id);
        row.put(info.getIdProperty().name, id);
        rows.put(id, row);
        return id;
    }

    public synchronized boolean removeRow(long key) {
        return rows.remove(key) != null;
    }

    public synchronized long removeRows(Predicate<Map<String, Object>> where) {
        int before = rows.size();
        rows.values().removeIf(where);
        return before - rows.size();
    }

    /** The rows that match, in id order. */
    public synchronized List<Map<String, Object>> rows(Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows.values()) {
            if (where.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Reads a row back into an entity through the entity's all-properties constructor. */
    @SuppressWarnings("unchecked")
    public T entity(Map<String, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        Object[] args = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            Object value = row.get(properties[i].name);
            if (converters[i] != null) {
                value = converters[i].convertToEntityProperty(value);
            } else if (value == null && properties[i].type.isPrimitive()) {
                value = Array.get(Array.newInstance(properties[i].type, 1), 0);
            }
            args[i] = value;
        }
        try {
            return (T) constructor().newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not read " + info.getEntityName(), e);
        }
    }

    private Constructor<?> constructor() {
        if (constructor == null) {
            Property<T>[] properties = info.getAllProperties();
            search:
            for (Constructor<?> c : info.getEntityClass().getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                if (types.length != properties.length) {
                    continue;
                }
                for (int i = 0; i < types.length; i++) {
                    Property<T> p = properties[i];
                    if (!types[i].isAssignableFrom(p.customType != null ? p.customType : p.type)) {
                        continue search;
                    }
                }
                constructor = c;
                return c;
            }
            throw new IllegalStateException(info.getEntityName() + " has no constructor taking all its properties");
        }
        return constructor;
    }

    public void subscribe(DataSubscription subscription) {
        subscriptions.add(subscription);
        subscription.publish();
    }

    public void unsubscribe(DataSubscription subscription) {
        subscriptions.remove(subscription);
    }

    /** Writes the box file, then hands the changed data to every live query of this box. */
    public void commit() {
        // Each change rewrites the whole file, then republishes every subscription of this box.
        // ObjectBox commits through its native store instead.
        synchronized (this) {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                store.gson.toJson(new Saved(lastId, new ArrayList<>(rows.values())), writer);
            } catch (IOException e) {
                throw new RuntimeException("Could not write " + file, e);
            }
        }
        for (DataSubscription subscription : subscriptions) {
            subscription.publish();
        }
    }
}
