// Stand-in for ObjectBox's model struct io.objectbox.model.IdUid (FlatBuffers generated)
package io.objectbox.model;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Has no id() or uid() readers, unlike the generated ObjectBox struct.
 */
public final class IdUid {
    /** The IdUid struct (id, then uid), written inline. */
    public static int createIdUid(FlatBufferBuilder builder, long id, long uid) {
        builder.prep(8, 16);
        builder.putLong(uid);
        builder.pad(4);
        builder.putInt((int) id);
        return builder.offset();
    }
}
