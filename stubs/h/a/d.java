// Stand-in for ObjectBox's ModelBuilder under its shrunk name h.a.d (inner a = EntityBuilder, b =
// PropertyBuilder): writes the entity and property tables of the model into the FlatBuffers builder
// a; b_3 = the entity tables; c/d, e/f_3, g/h_3 = last entity, index and relation id/uid
package h.a;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final c.e.b.a a = new c.e.b.a(1024);
    public final List<Integer> b_3 = new ArrayList<>();
    public Integer c;
    public Long d;
    public Integer e;
    public Long f_3;
    public Integer g;
    public Long h_3;

    /** The IdUid struct (id, then uid), written inline. */
    public static int idUid(c.e.b.a fbb, int id, long uid) {
        fbb.prep(8, 16);
        fbb.putLong(uid);
        fbb.pad(4);
        fbb.putInt(id);
        return fbb.offset();
    }

    /** A vector of table offsets. */
    public int a(List<Integer> offsets) {
        a.startVector(4, offsets.size(), 4);
        for (int i = offsets.size() - 1; i >= 0; i--) {
            a.addOffset(offsets.get(i));
        }
        return a.endVector();
    }

    public class a {
        private final int nameOffset;
        private final List<Integer> properties = new ArrayList<>();
        private Integer id;
        private long uid;
        private Integer lastPropertyId;
        private long lastPropertyUid;
        private d.b property;

        public a(String name) {
            nameOffset = d.this.a.createString(name);
        }

        /** id */
        public a a(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        /** lastPropertyId */
        public a b(int id, long uid) {
            lastPropertyId = id;
            lastPropertyUid = uid;
            return this;
        }

        /** property */
        public d.b a(String name, int type) {
            finishProperty();
            property = new d.b(name, type);
            return property;
        }

        private void finishProperty() {
            if (property != null) {
                properties.add(property.finish());
                property = null;
            }
        }

        /** entityDone */
        public d c() {
            finishProperty();
            c.e.b.a fbb = d.this.a;
            int propertiesOffset = d.this.a(properties);
            fbb.startTable(7);
            fbb.addOffset(1, nameOffset, 0);
            fbb.addOffset(2, propertiesOffset, 0);
            if (id != null) {
                fbb.addStruct(0, idUid(fbb, id, uid), 0);
            }
            if (lastPropertyId != null) {
                fbb.addStruct(3, idUid(fbb, lastPropertyId, lastPropertyUid), 0);
            }
            b_3.add(fbb.endTable());
            return d.this;
        }
    }

    public class b {
        private final int nameOffset;
        private final int type;
        private Integer id;
        private long uid;
        private boolean finished;
        /** flags */
        public int g;

        b(String name, int type) {
            nameOffset = d.this.a.createString(name);
            this.type = type;
        }

        /** id */
        public b a(int id, long uid) {
            a();
            this.id = id;
            this.uid = uid;
            return this;
        }

        /** checkNotFinished */
        public void a() {
            if (finished) {
                throw new IllegalStateException("Already finished");
            }
        }

        int finish() {
            a();
            finished = true;
            c.e.b.a fbb = d.this.a;
            fbb.startTable(9);
            fbb.addOffset(1, nameOffset, 0);
            fbb.addShort(2, (short) type, 0);
            if (g != 0) {
                fbb.addInt(3, g, 0);
            }
            if (id != null) {
                fbb.addStruct(0, idUid(fbb, id, uid), 0);
            }
            return fbb.endTable();
        }
    }
}
