// Stand-in for ObjectBox's io.objectbox.ModelBuilder (inner EntityBuilder, PropertyBuilder): writes the
// entity and property tables of the model into the FlatBuffers builder fbb; entityOffsets = the entity
// tables; lastEntityId/Uid, lastIndexId/Uid, lastRelationId/Uid = the model's last ids
package io.objectbox;

import com.google.flatbuffers.FlatBufferBuilder;

import io.objectbox.model.IdUid;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ObjectBox's ModelBuilder, there is no entity(...) factory, no lastEntityId(...) setter
 * and no build() returning the model bytes. EntityBuilder is constructed directly, and the last
 * ids are public fields.
 */
public class ModelBuilder {
    public final FlatBufferBuilder fbb = new FlatBufferBuilder(1024);
    public final List<Integer> entityOffsets = new ArrayList<>();
    public Integer lastEntityId;
    public Long lastEntityUid;
    public Integer lastIndexId;
    public Long lastIndexUid;
    public Integer lastRelationId;
    public Long lastRelationUid;

    /** A vector of table offsets. */
    public int createVector(List<Integer> offsets) {
        fbb.startVector(4, offsets.size(), 4);
        for (int i = offsets.size() - 1; i >= 0; i--) {
            fbb.addOffset(offsets.get(i));
        }
        return fbb.endVector();
    }

    public class EntityBuilder {
        private final int nameOffset;
        private final List<Integer> properties = new ArrayList<>();
        private Integer id;
        private long uid;
        private Integer lastPropertyId;
        private long lastPropertyUid;
        private PropertyBuilder property;

        public EntityBuilder(String name) {
            nameOffset = fbb.createString(name);
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id;
            lastPropertyUid = uid;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            checkFinishProperty();
            property = new PropertyBuilder(name, type);
            return property;
        }

        private void checkFinishProperty() {
            if (property != null) {
                properties.add(property.finish());
                property = null;
            }
        }

        public ModelBuilder entityDone() {
            checkFinishProperty();
            int propertiesOffset = createVector(properties);
            fbb.startTable(7);
            fbb.addOffset(1, nameOffset, 0);
            fbb.addOffset(2, propertiesOffset, 0);
            if (id != null) {
                fbb.addStruct(0, IdUid.createIdUid(fbb, id, uid), 0);
            }
            if (lastPropertyId != null) {
                fbb.addStruct(3, IdUid.createIdUid(fbb, lastPropertyId, lastPropertyUid), 0);
            }
            entityOffsets.add(fbb.endTable());
            return ModelBuilder.this;
        }
    }

    /**
     * This PropertyBuilder takes no index id, relation target or secondary name. flags is a public
     * field, where ObjectBox has a flags(int) setter.
     */
    public class PropertyBuilder {
        private final int nameOffset;
        private final int type;
        private Integer id;
        private long uid;
        private boolean finished;
        public int flags;

        PropertyBuilder(String name, int type) {
            nameOffset = fbb.createString(name);
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            checkNotFinished();
            this.id = id;
            this.uid = uid;
            return this;
        }

        public void checkNotFinished() {
            if (finished) {
                throw new IllegalStateException("Already finished");
            }
        }

        int finish() {
            checkNotFinished();
            finished = true;
            fbb.startTable(9);
            fbb.addOffset(1, nameOffset, 0);
            fbb.addShort(2, (short) type, 0);
            if (flags != 0) {
                fbb.addInt(3, flags, 0);
            }
            if (id != null) {
                fbb.addStruct(0, IdUid.createIdUid(fbb, id, uid), 0);
            }
            return fbb.endTable();
        }
    }
}
