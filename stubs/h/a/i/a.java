// Stand-in for ObjectBox's io.objectbox.internal.CursorFactory under its shrunk name h.a.i.a
package h.a.i;

import io.objectbox.internal.CursorFactory;

public interface a<T> extends CursorFactory<T> {
}
