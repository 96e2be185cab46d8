// Stand-in for ObjectBox's BoxStore (the native library does not load here): one Box per entity of the
// builder's model, each kept in memory and written to <directory>/<entity>.json with Gson, read back
// when a store opens on the same directory
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    public final File directory;
    public final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    public BoxStore(BoxStoreBuilder builder) {
        // Only builder.directory is read; baseDirectory, name and the model bytes are ignored.
        // ObjectBox derives the directory from baseDirectory and name when none is set.
        directory = builder.directory;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new RuntimeException("Could not create directory: " + directory.getAbsolutePath());
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            boxes.put(info.getEntityClass(), new Box<>(this, info));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }
}
