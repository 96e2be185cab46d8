/*
 * Holds one process-wide BLE manager, built lazily by the Companion factory using double-checked
 * locking over the volatile instance field. create builds a fresh manager around an RxBleClient
 * but does not cache it; only getInstance stores the result in instance. emitUpdate pushes a Unit
 * signal to updateSubject when one has been assigned.
 */
package app.ble;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BleClientManager {
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {}

        public final BleClientManager getInstance(Context context) {
            BleClientManager manager = BleClientManager.instance;
            if (manager == null) {
                synchronized (this) {
                    // Re-read under the lock because another thread may have created the manager
                    // between the first check and entering the block; without this, a second
                    // manager could replace the first.
                    manager = BleClientManager.instance;
                    if (manager == null) {
                        manager = BleClientManager.Companion.create(context);
                        BleClientManager.instance = manager;
                    }
                }
            }
            return manager;
        }

        public final BleClientManager create(Context context) {
            BleClientManager manager = new BleClientManager(null);
            // The client keeps the application context, so it does not hold on to the caller's
            // activity or service.
            manager.client = RxBleClient.create(context);
            return manager;
        }
    }

    public static final Factory Companion = new Factory(null);

    public static BleClientManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * volatile makes a manager written by one thread visible to the unlocked first read in
     * getInstance on other threads.
     */
    public static volatile BleClientManager instance;

    public RxBleClient client;
    public io.reactivex.Observable<RxBleConnection> connectionStates;
    public RxBleDevice rxBleDevice;
    public io.reactivex.subjects.Subject<Unit> updateSubject;

    public BleClientManager(DefaultConstructorMarker marker) {}

    /**
     * Returns null and emits nothing when updateSubject has not been assigned; otherwise it sends
     * one onNext and returns Unit.
     */
    public final Unit emitUpdate() {
        io.reactivex.Observer subject = updateSubject;
        if (subject != null) {
            subject.onNext(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        return null;
    }
}
