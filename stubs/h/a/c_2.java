// Stand-in for ObjectBox's EntityInfo under its shrunk name h.a.c_2
package h.a;

import io.objectbox.EntityInfo;

public interface c_2<T> extends EntityInfo<T> {
}
