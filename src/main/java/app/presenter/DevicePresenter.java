/*
 * Drives a BLE device screen. It takes the device and its connection observable from the
 * BleClientManager singleton, connects while showing progress, and sends each notification payload
 * to the view as hex text. Connection-state changes go through DeviceSubscriber. start()
 * subscribes to state changes and tries a read. connect() refreshes the manager when already
 * connected; otherwise it subscribes to the connection and reads once a connection arrives.
 * Connect and read subscriptions share disposables, and the state subscription is kept in
 * connection, so stop() ends both.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.base.BaseActivity;
import app.ble.BleClientManager;
import app.ble.NameValidator;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import app.util.AppHelpers;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;


public class DevicePresenter implements Stoppable {
    public final BaseActivity activity;
    public final ViewContract<? extends Stoppable> view;
    /**
     * Holds only the state-change subscription from start(); stop() disposes it, and
     * clearSubscriptions() leaves it alone.
     */
    public io.reactivex.disposables.Disposable connection;
    public RxBleDevice device;
    public Observable<RxBleConnection> deviceObservable;
    /**
     * Holds the read subscriptions and connect()'s. The state subscription lives in connection.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Stateless shared instance that maps each connection to its notification observable for
     * NameValidator.SERVICE_UUID; a null connection throws.
     */
    public static final class ReadRequestMapper<T, R> implements io.reactivex.functions.Function {
        public static final ReadRequestMapper INSTANCE = new ReadRequestMapper<>();

        @Override
        public Object apply(Object value) {
            RxBleConnection deviceConnection = (RxBleConnection) value;
            if (deviceConnection != null) {
                return deviceConnection.setupNotification(NameValidator.SERVICE_UUID);
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    /**
     * Returns each inner notification observable unchanged, so flatMap merges its byte arrays into
     * the outer stream; a null value throws.
     */
    public static final class NonNullIdentityMapper<T, R> implements io.reactivex.functions.Function {
        public static final NonNullIdentityMapper INSTANCE = new NonNullIdentityMapper<>();

        @Override
        public Object apply(Object value) {
            Observable observable = (Observable) value;
            if (observable != null) {
                return observable;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public DevicePresenter(BaseActivity activity, ViewContract<? extends Stoppable> view) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (view != null) {
            this.activity = activity;
            this.view = view;
            // The manager must already have rxBleDevice and connectionStates set, otherwise
            // construction throws a NullPointerException.
            RxBleDevice rxBleDevice = BleClientManager.Companion.getInstance(activity).rxBleDevice;
            if (rxBleDevice != null) {
                this.device = rxBleDevice;
                Observable<RxBleConnection> connectionStates = BleClientManager.Companion.getInstance(activity).connectionStates;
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

    public void clearSubscriptions() {
        this.disposables.clear();
    }

    public boolean isConnected() {
        return AppHelpers.isConnected(this.device);
    }

    @SuppressLint({"CheckResult"})
    public void connect() {
        // When already connected, the current connect and read subscriptions are dropped and the
        // manager is asked to emit an update; no new read starts on this path.
        if (AppHelpers.isConnected(this.device)) {
            clearSubscriptions();
            BleClientManager.Companion.getInstance(this.activity).emitUpdate();
        } else {
            // This subscription is added to disposables, so stop() and clearSubscriptions()
            // cancel it.
            this.disposables.add(this.deviceObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) value;
                    DevicePresenter presenter = DevicePresenter.this;
                    // Runs at subscription time, so the progress appears before any connection is
                    // emitted; the device name goes through NameValidator.displayName first.
                    AppHelpers.showConnectingProgress(presenter.activity, NameValidator.displayName(presenter.device.getName()));
                }
            }).doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    // doFinally runs on completion, error or disposal, so clearing disposables
                    // also hides the progress.
                    DevicePresenter.this.activity.dismissProgress();
                }
            }).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    RxBleConnection deviceConnection = (RxBleConnection) value;
                    // Once a connection is emitted, the progress is dismissed and readContent
                    // runs; that call reads only if isConnected reports the device as connected by
                    // then.
                    AppHelpers.dismissConnectingProgress(DevicePresenter.this.activity);
                    DevicePresenter.this.readContent();
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    Throwable error = (Throwable) value;
                    BaseActivity baseActivity = DevicePresenter.this.activity;
                    Intrinsics.checkExpressionValueIsNotNull(error, "it");
                    AppHelpers.showBleError(baseActivity, error);
                }
            }));
        }
    }

    public void readContent() {
        // Data is only read while the device is connected
        if (AppHelpers.isConnected(this.device)) {
            // The chain turns each connection into a notification observable, logs the set-up,
            // then flattens it into byte arrays. With maxConcurrency at Integer.MAX_VALUE, each
            // emitted connection keeps its own notification stream.
            io.reactivex.disposables.Disposable subscription = this.deviceObservable.flatMap(ReadRequestMapper.INSTANCE, false, Integer.MAX_VALUE).doOnNext(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    Observable observable = (Observable) value;
                    AppHelpers.logNotificationSetUp(DevicePresenter.this.activity);
                }
            }).flatMap(NonNullIdentityMapper.INSTANCE, false, Integer.MAX_VALUE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    byte[] bytes = (byte[]) value;
                    Intrinsics.checkExpressionValueIsNotNull(bytes, "it");
                    // Each payload is shown as hex text without any parsing here.
                    String text = AppHelpers.toHexString(bytes);
                    DevicePresenter.this.view.showText(text);
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object value) {
                    Throwable error = (Throwable) value;
                    BaseActivity baseActivity = DevicePresenter.this.activity;
                    Intrinsics.checkExpressionValueIsNotNull(error, "it");
                    AppHelpers.showBleError(baseActivity, error);
                }
            });
            // Added to disposables so that clearSubscriptions() and stop() end the notification
            // stream; each call to readContent adds one more subscription.
            this.disposables.add(subscription);
        }
    }

    public void start() {
        // The state subscription stays out of disposables, so clearSubscriptions() leaves it
        // running; the readContent call after it subscribes only if the device is already
        // connected.
        this.connection = this.device.observeConnectionStateChanges().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeviceSubscriber<>(this));
        readContent();
    }

    @Override
    public void stop() {
        // clear() disposes the current subscriptions but keeps the composite usable, so a later
        // start() or connect() can add to it again.
        this.disposables.clear();
        io.reactivex.disposables.Disposable subscription = this.connection;
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
