// Stand-in for Matisse's SelectionSpec under its shrunk name c.k.a.l.a.e: the picker's settings,
// one instance shared by the caller and the picker activity.
package c.k.a.l.a;

import java.util.List;
import java.util.Set;

public final class e {
    private static final e INSTANCE = new e();

    /** mimeTypeSet */
    public Set<c.k.a.a> a_4;
    /** mediaTypeExclusive, showSingleMediaType */
    public boolean b, c_4;
    /** themeId, orientation */
    public int d, e = -1;
    /** countable */
    public boolean f;
    /** maxSelectable, maxImageSelectable, maxVideoSelectable */
    public int g = 1, h, i;
    /** filters */
    public List<?> j;
    /** capture */
    public boolean k;
    /** spanCount, gridExpectedSize */
    public int m = 3, n;
    /** thumbnailScale */
    public float o = 0.5f;
    /** imageEngine */
    public c.k.a.j.a p;
    /** hasInited, originalable, autoHideToolbar */
    public boolean q, s, t;
    /** originalMaxSize */
    public int u = Integer.MAX_VALUE;

    /** getInstance */
    public static e a() {
        return INSTANCE;
    }
}
