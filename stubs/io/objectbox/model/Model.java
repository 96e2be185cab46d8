// Stand-in for ObjectBox's model table io.objectbox.model.Model (FlatBuffers generated)
package io.objectbox.model;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Only startModel; ObjectBox's Model also adds fields and ends the table.
 */
public final class Model {
    /** The Model table has 8 fields */
    public static void startModel(FlatBufferBuilder builder) {
        builder.startTable(8);
    }
}
