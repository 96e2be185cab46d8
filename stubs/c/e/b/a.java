// Stand-in for FlatBuffers' FlatBufferBuilder under its shrunk name c.e.b.a: hands on to the served
// com.google.flatbuffers.FlatBufferBuilder. Its fields mirror the builder's own after each shrunk call:
// a = the buffer (the newest its factory made), b = space (head offset), c = minalign; g = finished and
// l = force_defaults are kept for the code that finishes the buffer by hand
package c.e.b;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class a extends FlatBufferBuilder {
    public ByteBuffer a;
    public int b;
    public int c = 1;
    public boolean g;
    public boolean l;

    private final Buffers buffers;

    /** Makes the builder's buffers, so the newest one it made is the one the builder writes. */
    private static final class Buffers extends ByteBufferFactory {
        ByteBuffer newest;

        @Override
        public ByteBuffer newByteBuffer(int capacity) {
            return newest = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    public a(int initialSize) {
        this(initialSize, new Buffers());
    }

    private a(int initialSize, Buffers buffers) {
        super(initialSize, buffers);
        this.buffers = buffers;
        sync();
    }

    private <R> R sync(R result) {
        a = buffers.newest;
        b = a.capacity() - offset();
        return result;
    }

    private void sync() {
        sync(null);
    }

    @Override
    public void prep(int size, int additionalBytes) {
        c = Math.max(c, size);
        super.prep(size, additionalBytes);
    }

    /** createString */
    public int a(String s) {
        return sync(createString(s));
    }

    /** addOffset(slot, offset, default) */
    public void b(int slot, int offset, int defaultValue) {
        addOffset(slot, offset, defaultValue);
        sync();
    }

    /** addInt(slot, value, default) */
    public void a(int slot, int value, int defaultValue) {
        addInt(slot, value, defaultValue);
        sync();
    }

    /** addStruct(slot, offset, default) */
    public void c(int slot, int offset, int defaultValue) {
        addStruct(slot, offset, defaultValue);
        sync();
    }

    /** endTable */
    public int a() {
        return sync(endTable());
    }

    /** prep */
    public void a(int size, int additionalBytes) {
        prep(size, additionalBytes);
        sync();
    }

    /** putLong */
    public void a(long value) {
        putLong(value);
        sync();
    }

    /** addOffset */
    public void b(int offset) {
        addOffset(offset);
        sync();
    }
}
