package f.b.k;

public final class v {

    // store: the model's IdUid struct (MyObjectBox)
    public static int a(c.e.b.a fbb, int id, long uid) {
        return h.a.d.idUid(fbb, id, uid);
    }
}
