package app.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.base.BaseActivity;
import app.ble.BleClientManager;
import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import f.b.k.v;

import h.b.k_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

/**
 * Ties an activity and its view to the shared BleClientManager client. Reads and the state
 * subscription are released in stop().
 */
public class DevicePresenter implements Stoppable {
    public final BaseActivity activity;
    public final ViewContract<? extends Stoppable> view;
    public h.b.y.c_2 connection;
    public RxBleDevice device;
    public k_2<RxBleConnection> deviceObservable;
    /**
     * Holds the read subscriptions and connect()'s. The state subscription lives in connection.
     */
    public final h.b.y.b disposables = new h.b.y.b();

    /**
     * Turns each connection into a read of NameValidator.SERVICE_UUID.
     */
    public static final class ReadRequestMapper<T, R> implements h.b.a0.e {
        public static final ReadRequestMapper INSTANCE = new ReadRequestMapper<>();

        @Override
        public Object a(Object obj) {
            RxBleConnection deviceConnection = (RxBleConnection) obj;
            if (deviceConnection != null) {
                UUID uuid = NameValidator.SERVICE_UUID;
                return deviceConnection.setupNotification(uuid).map(h.b.k_2::from);
            }
            collection.util.i_2.a("it");
            throw null;
        }
    }

    /**
     * Returns the inner observable unchanged, so the outer stream is flattened.
     */
    public static final class NonNullIdentityMapper<T, R> implements h.b.a0.e {
        public static final NonNullIdentityMapper INSTANCE = new NonNullIdentityMapper<>();

        @Override
        public Object a(Object obj) {
            k_2 observable = (k_2) obj;
            if (observable != null) {
                return observable;
            }
            collection.util.i_2.a("it");
            throw null;
        }
    }

    public DevicePresenter(BaseActivity baseActivity, ViewContract<? extends Stoppable> viewContract) {
        if (baseActivity == null) {
            collection.util.i_2.a("activity");
            throw null;
        } else if (viewContract != null) {
            this.activity = baseActivity;
            this.view = viewContract;
            // The manager must already have clientConfig and connectionStates set, otherwise
            // construction throws a NullPointerException.
            RxBleDevice clientConfig = BleClientManager.Companion.getInstance(baseActivity).clientConfig;
            if (clientConfig != null) {
                this.device = clientConfig;
                k_2<RxBleConnection> connectionStates = BleClientManager.Companion.getInstance(baseActivity).connectionStates;
                if (connectionStates != null) {
                    this.deviceObservable = connectionStates;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            collection.util.i_2.a("view");
            throw null;
        }
    }

    /**
     * Accessors for the inner subscribers and DeviceSubscriber.
     */
    public static final RxBleDevice access$getDevice$p(DevicePresenter devicePresenter) {
        return devicePresenter.device;
    }

    public static final ViewContract access$getView$p(DevicePresenter devicePresenter) {
        return devicePresenter.view;
    }

    public void clearSubscriptions() {
        this.disposables.c();
    }

    /**
     * This is the same check that connect() and readContent() branch on.
     */
    public boolean isConnected() {
        return v.a(this.device);
    }

    @SuppressLint({"CheckResult"})
    public void connect() {
        // When already connected, pending reads are dropped and the manager re-emits its current
        // state instead of reconnecting.
        if (v.a(this.device)) {
            clearSubscriptions();
            BleClientManager.Companion.getInstance(this.activity).emitUpdate();
        } else {
            // This subscription is added to disposables, so stop() and clearSubscriptions()
            // cancel it.
            this.disposables.c(this.deviceObservable.a(h.b.x.a.a.a()).b(new h.b.a0.d() {
                @Override
                public void b(Object obj) {
                    h.b.y.c_2 subscription = (h.b.y.c_2) obj;
                    DevicePresenter presenter = DevicePresenter.this;
                    v.a(presenter.activity, NameValidator.displayName(DevicePresenter.access$getDevice$p(presenter).getName()));
                }
            }).a(new h.b.a0.a() {
                @Override
                public final void run() {
                    // Closes the progress shown when the subscription starts.
                    DevicePresenter.this.activity.dismissProgress();
                }
            }).a(new h.b.a0.d() {
                @Override
                public void b(Object obj) {
                    RxBleConnection deviceConnection = (RxBleConnection) obj;
                    v.a(DevicePresenter.this.activity);
                    // Reading starts only after a connection has been delivered.
                    DevicePresenter.this.readContent();
                }
            }, new h.b.a0.d() {
                @Override
                public void b(Object obj) {
                    Throwable th = (Throwable) obj;
                    BaseActivity baseActivity = DevicePresenter.this.activity;
                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                    v.a(baseActivity, th);
                }
            }));
        }
    }

    public void readContent() {
        // Data is only read while the device is connected
        if (v.a(this.device)) {
            // Each connection becomes a read of the service UUID, and the nested result is
            // flattened into raw byte arrays.
            h.b.y.c_2 subscription = this.deviceObservable.a(ReadRequestMapper.INSTANCE, false, Integer.MAX_VALUE).a(new h.b.a0.d() {
                @Override
                public void b(Object obj) {
                    k_2 observable = (k_2) obj;
                    v.b(DevicePresenter.this.activity);
                }
            }).a(NonNullIdentityMapper.INSTANCE, false, Integer.MAX_VALUE).a(h.b.x.a.a.a()).a(new h.b.a0.d() {
                @Override
                public void b(Object obj) {
                    byte[] bArr = (byte[]) obj;
                    Intrinsics.checkExpressionValueIsNotNull(bArr, "it");
                    String text = v.a(bArr);
                    // Decoded text goes to the view on the thread chosen just above.
                    DevicePresenter.access$getView$p(DevicePresenter.this).showText(text);
                }
            }, new h.b.a0.d() {
                @Override
                public void b(Object obj) {
                    Throwable th = (Throwable) obj;
                    BaseActivity baseActivity = DevicePresenter.this.activity;
                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                    v.a((Activity) baseActivity, th);
                }
            });
            // Each call adds another subscription. All of them are cancelled by
            // clearSubscriptions() or stop().
            this.disposables.c(subscription);
        }
    }

    public void start() {
        // The state subscription is kept apart from disposables, so clearSubscriptions() leaves it
        // running.
        this.connection = h.b.k_2.from(this.device.observeConnectionStateChanges()).a(h.b.x.a.a.a()).c(new DeviceSubscriber<>(this));
        readContent();
    }

    @Override
    public void stop() {
        // Cancels the reads first, then the state subscription. connection is still null if
        // start() never ran.
        this.disposables.c();
        h.b.y.c_2 subscription = this.connection;
        if (subscription != null) {
            subscription.a();
        }
    }
}
