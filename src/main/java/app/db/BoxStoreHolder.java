/*
 * Holds a single static BoxStore reference, shared process-wide and null until assigned.
 */
package app.db;

import io.objectbox.BoxStore;

public final class BoxStoreHolder {

    public static final BoxStoreHolder instance = new BoxStoreHolder();

    public static BoxStore boxStore;

}
