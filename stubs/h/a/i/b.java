// Stand-in for ObjectBox's io.objectbox.internal.IdGetter under its shrunk name h.a.i.b
package h.a.i;

import io.objectbox.internal.IdGetter;

public interface b<T> extends IdGetter<T> {
}
