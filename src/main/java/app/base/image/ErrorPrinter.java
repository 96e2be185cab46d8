/*
 * A single shared error consumer for Rx subscriptions that casts the error to Throwable and prints
 * its stack trace.
 */
package app.base.image;

public final class ErrorPrinter<T> implements io.reactivex.functions.Consumer {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }

    public ErrorPrinter() {}
}
