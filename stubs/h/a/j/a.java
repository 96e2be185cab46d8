// Stand-in for ObjectBox's model table io.objectbox.model.Model under its shrunk name h.a.j.a
package h.a.j;

public final class a {
    /** startModel: the Model table has 8 fields */
    public static void a(c.e.b.a builder) {
        builder.startTable(8);
    }
}
