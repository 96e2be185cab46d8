package app.base.image;

public final class ErrorPrinter<T> implements h.b.a0.d {
    /**
     * Stateless, so one shared instance serves every chain. Errors are only printed.
     */
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override
    public void b(Object error) {
        ((Throwable) error).printStackTrace();
    }

    public ErrorPrinter() {}
}
