package app.settings;

/**
 * Shared stateless instance used as the success callback of the rename write.
 */
public final class EmptyBytesConsumer<T> implements io.reactivex.functions.Consumer<byte[]> {
    public static final EmptyBytesConsumer INSTANCE = new EmptyBytesConsumer<>();

    // The written bytes are not used.
    @Override
    public final void accept(byte[] bytes) {
    }
}
