// Stand-in for ObjectBox's BoxStoreBuilder under its shrunk name h.a.b: b = directory, e = baseDirectory,
// f = name, m = the entities' EntityInfo list; a(Object) = androidContext, static a(String) = dbName
package h.a;

import android.content.Context;

import io.objectbox.EntityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class b {
    public static final String DEFAULT_NAME = "objectbox";

    public final byte[] model;
    public final List<EntityInfo> m = new ArrayList<>();
    public File b;
    public File e;
    public String f;

    public b(byte[] model) {
        this.model = model;
    }

    /** androidContext: the store's base directory is <files dir>/objectbox */
    public b a(Object context) {
        e = new File(((Context) context).getFilesDir(), DEFAULT_NAME);
        return this;
    }

    /** dbName */
    public static String a(String name) {
        return name != null ? name : DEFAULT_NAME;
    }
}
