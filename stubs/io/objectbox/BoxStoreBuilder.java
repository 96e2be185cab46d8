// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder: the model, the entities' EntityInfo list and
// where the store's files go (directory, or baseDirectory and name)
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no build(), name() or directory() here. BoxStore reads these public fields itself.
 */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    public final byte[] model;
    public final List<EntityInfo> entityInfoList = new ArrayList<>();
    public File directory;
    public File baseDirectory;
    public String name;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    /** The store's base directory is <files dir>/objectbox */
    public BoxStoreBuilder androidContext(Object context) {
        baseDirectory = new File(((Context) context).getFilesDir(), DEFAULT_NAME);
        return this;
    }

    public static String dbName(String name) {
        return name != null ? name : DEFAULT_NAME;
    }
}
