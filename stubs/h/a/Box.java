// Stand-in for ObjectBox's Box under the name h.a.Box (the same box as h.a.a, which holds its members)
package h.a;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;

public class Box<T> extends a<T> {
    public Box(BoxStore store, EntityInfo<T> info) {
        super(store, info);
    }
}
