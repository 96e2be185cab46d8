package app.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.base.BaseActivity;
import app.ble.BleClientManager;
import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import app.util.AppHelpers;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

/**
 * Ties an activity and its view to the shared BleClientManager client. Reads and the state
 * subscription are released in stop().
 */
public class DevicePresenter implements Stoppable {
    public final BaseActivity activity;
    public final ViewContract<? extends Stoppable> view;
    public io.reactivex.disposables.Disposable connection;
    public RxBleDevice device;
    public Observable<RxBleConnection> deviceObservable;
    /**
     * Holds the read subscriptions and connect()'s. The state subscription lives in connection.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Turns each connection into a read of NameValidator.SERVICE_UUID.
     */
    public static final class ReadRequestMapper<T, R> implements io.reactivex.functions.Function {
        public static final ReadRequestMapper INSTANCE = new ReadRequestMapper<>();

        @Override
        public Object apply(Object obj) {
            RxBleConnection deviceConnection = (RxBleConnection) obj;
            if (deviceConnection != null) {
                UUID uuid = NameValidator.SERVICE_UUID;
                return deviceConnection.setupNotification(uuid);
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    /**
     * Returns the inner observable unchanged, so the outer stream is flattened.
     */
    public static final class NonNullIdentityMapper<T, R> implements io.reactivex.functions.Function {
        public static final NonNullIdentityMapper INSTANCE = new NonNullIdentityMapper<>();

        @Override
        public Object apply(Object obj) {
            Observable observable = (Observable) obj;
            if (observable != null) {
                return observable;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public DevicePresenter(BaseActivity baseActivity, ViewContract<? extends Stoppable> viewContract) {
        if (baseActivity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (viewContract != null) {
            this.activity = baseActivity;
            this.view = viewContract;
            // The manager must already have clientConfig and connectionStates set, otherwise
            // construction throws a NullPointerException.
            RxBleDevice clientConfig = BleClientManager.Companion.getInstance(baseActivity).clientConfig;
            if (clientConfig != null) {
                this.device = clientConfig;
                Observable<RxBleConnection> connectionStates = BleClientManager.Companion.getInstance(baseActivity).connectionStates;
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
            Intrinsics.checkNotNullParameter(null, "view");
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
        this.disposables.clear();
    }

    /**
     * This is the same check that connect() and readContent() branch on.
     */
    public boolean isConnected() {
        return AppHelpers.isConnected(this.device);
    }

    @SuppressLint({"CheckResult"})
    public void connect() {
        // When already connected, pending reads are dropped and the manager re-emits its current
        // state instead of reconnecting.
        if (AppHelpers.isConnected(this.device)) {
            clearSubscriptions();
            BleClientManager.Companion.getInstance(this.activity).emitUpdate();
        } else {
            // This subscription is added to disposables, so stop() and clearSubscriptions()
            // cancel it.
            this.disposables.add(this.deviceObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) obj;
                    DevicePresenter presenter = DevicePresenter.this;
                    AppHelpers.showConnectingProgress(presenter.activity, NameValidator.displayName(DevicePresenter.access$getDevice$p(presenter).getName()));
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    // Closes the progress shown when the subscription starts.
                    DevicePresenter.this.activity.dismissProgress();
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    RxBleConnection deviceConnection = (RxBleConnection) obj;
                    AppHelpers.dismissConnectingProgress(DevicePresenter.this.activity);
                    // Reading starts only after a connection has been delivered.
                    DevicePresenter.this.readContent();
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    Throwable th = (Throwable) obj;
                    BaseActivity baseActivity = DevicePresenter.this.activity;
                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                    AppHelpers.showBleError(baseActivity, th);
                }
            }));
        }
    }

    public void readContent() {
        // Data is only read while the device is connected
        if (AppHelpers.isConnected(this.device)) {
            // Each connection becomes a read of the service UUID, and the nested result is
            // flattened into raw byte arrays.
            io.reactivex.disposables.Disposable subscription = this.deviceObservable.flatMap(ReadRequestMapper.INSTANCE, false, Integer.MAX_VALUE).doOnNext(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    Observable observable = (Observable) obj;
                    AppHelpers.logNotificationSetUp(DevicePresenter.this.activity);
                }
            }).flatMap(NonNullIdentityMapper.INSTANCE, false, Integer.MAX_VALUE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    byte[] bArr = (byte[]) obj;
                    Intrinsics.checkExpressionValueIsNotNull(bArr, "it");
                    String text = AppHelpers.toHexString(bArr);
                    // Decoded text goes to the view on the thread chosen just above.
                    DevicePresenter.access$getView$p(DevicePresenter.this).showText(text);
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object obj) {
                    Throwable th = (Throwable) obj;
                    BaseActivity baseActivity = DevicePresenter.this.activity;
                    Intrinsics.checkExpressionValueIsNotNull(th, "it");
                    AppHelpers.showBleError((Activity) baseActivity, th);
                }
            });
            // Each call adds another subscription. All of them are cancelled by
            // clearSubscriptions() or stop().
            this.disposables.add(subscription);
        }
    }

    public void start() {
        // The state subscription is kept apart from disposables, so clearSubscriptions() leaves it
        // running.
        this.connection = this.device.observeConnectionStateChanges().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeviceSubscriber<>(this));
        readContent();
    }

    @Override
    public void stop() {
        // Cancels the reads first, then the state subscription. connection is still null if
        // start() never ran.
        this.disposables.clear();
        io.reactivex.disposables.Disposable subscription = this.connection;
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
