package app.component;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.ble.client.internal.connection.BleConnectionImpl;
import com.ble.client.internal.connection.BleConnectionImplFactory;
import com.ble.client.internal.connection.ConnectionSetupFactory;
import com.ble.client.internal.connection.GattCallback;
import com.ble.client.internal.connection.GattCallbackFactory;
import com.ble.client.internal.connection.NativeCallbackConfigFactory;
import com.ble.client.internal.connection.NotificationManagerFactory;
import com.ble.client.internal.connection.PropertyThrowCheckFactory;
import com.ble.client.internal.connection.ServiceDiscoveryFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Root dependency graph. Each field is built only from fields assigned above it, so moving a line
 * above one of its inputs passes null into that factory. Providers wrapped in DoubleCheck yield
 * one instance per AppComponent.
 */
public final class AppComponent implements ClientComponent {
    public Context context;
    public Provider<Context> contextProvider;
    public LocationManagerFactory locationManagerFactory;
    public ContentResolverFactory contentResolverFactory;
    public com.ble.client.internal.util.LocationEnabledCheckFactory locationEnabledCheckFactory;
    public com.ble.client.internal.util.ManifestPermissionCheckFactory manifestPermissionCheckFactory;
    public TargetSdkFactory targetSdkFactory;
    public RuntimePermissionCheckFactory runtimePermissionCheckFactory;
    public com.ble.client.internal.util.LocationStatusCheckerFactory locationStatusCheckerFactory;
    public com.ble.client.internal.util.BluetoothAdapterWrapperFactory adapterWrapperFactory;
    public Provider<ExecutorService> bluetoothExecutorProvider;
    public Provider<io.reactivex.Scheduler> bluetoothSchedulerProvider;
    public com.ble.client.internal.queue.ClientQueueFactory clientQueueFactory;
    public Provider<com.ble.client.internal.queue.ClientQueue> clientQueueProvider;
    public PreferencesStoreFactory preferencesStore;
    public LocationStatusFactory locationStatusFactory;
    public com.ble.client.internal.util.StateChangeReceiverFactory stateChangeReceiverFactory;
    public ScanReadinessFactory scanReadinessFactory;
    public com.ble.client.internal.util.ClientStateFactory clientStateFactory;
    public Provider<com.ble.client.internal.cache.WeakDeviceMap> weakDeviceMapProvider;
    public Provider<com.ble.client.internal.DeviceComponent.Builder> deviceComponentBuilderProvider;
    public Provider<com.ble.client.internal.DeviceRepository> deviceRepositoryProvider;
    public Provider<com.ble.client.internal.scan.ScanEmulator> scanEmulatorProvider;
    public com.ble.client.internal.scan.ScanResultMapperFactory scanResultMapperFactory;
    public com.ble.client.internal.scan.LegacyScanSetupFactory legacyScanSetupFactory;
    public com.ble.client.internal.scan.ScanCallbackTypeFactory scanCallbackTypeFactory;
    public com.ble.client.internal.scan.CompatScanSetupFactory compatScanSetupFactory;
    public com.ble.client.internal.scan.NativeScanSetupFactory nativeScanSetupFactory;
    public Provider<com.ble.client.internal.scan.ScanSetupBuilder> scanSetupBuilderProvider;
    public com.ble.client.internal.scan.ScanPreconditionCheckFactory scanPreconditionCheckFactory;
    public com.ble.client.internal.scan.ScanFrequencyCheckFactory scanFrequencyCheckFactory;
    public ScanPreconditionVerifierFactory scanPreconditionVerifierFactory;
    public com.ble.client.internal.scan.ScanDeviceMapperFactory scanDeviceMapperFactory;
    public Provider<ExecutorService> callbackExecutorProvider;
    public Provider<ExecutorService> connectionQueueExecutorProvider;
    public ExecutorCleanupFactory executorCleanupFactory;
    public com.ble.client.internal.scan.ScanResultPipelineFactory scanResultPipelineFactory;
    public BleClientFactory bleClientFactory;
    public Provider<BleClient> bleClientProvider;
    public Provider<io.reactivex.Scheduler> callbackSchedulerProvider;
    public ApplicationContextFactory applicationContextFactory;

    public AppComponent(ContextBuilder builder, DeviceComponentBuilderProvider marker) {
        this.context = ContextBuilder.getContext(builder);
        this.contextProvider = InstanceFactory.create(ContextBuilder.getContext(builder));
        this.locationManagerFactory = new LocationManagerFactory(contextProvider);
        this.contentResolverFactory = new ContentResolverFactory(contextProvider);
        this.locationEnabledCheckFactory = new com.ble.client.internal.util.LocationEnabledCheckFactory(locationManagerFactory, contentResolverFactory);
        this.manifestPermissionCheckFactory = new com.ble.client.internal.util.ManifestPermissionCheckFactory(contextProvider);
        this.targetSdkFactory = new TargetSdkFactory(contextProvider);
        this.runtimePermissionCheckFactory = new RuntimePermissionCheckFactory(contextProvider, SdkVersionFactory.INSTANCE);
        this.locationStatusCheckerFactory = new com.ble.client.internal.util.LocationStatusCheckerFactory(locationEnabledCheckFactory, manifestPermissionCheckFactory, targetSdkFactory, runtimePermissionCheckFactory);
        this.adapterWrapperFactory = new com.ble.client.internal.util.BluetoothAdapterWrapperFactory(BluetoothAdapterFactory.INSTANCE);
        // Memoized for the life of this component. The Bluetooth scheduler, the client queue,
        // every connection queue and the executor cleanup all receive this one executor.
        this.bluetoothExecutorProvider = DoubleCheck.provider(BluetoothExecutorFactory.INSTANCE);
        this.bluetoothSchedulerProvider = DoubleCheck.provider(new BluetoothSchedulerFactory(bluetoothExecutorProvider));
        this.clientQueueFactory = new com.ble.client.internal.queue.ClientQueueFactory(bluetoothSchedulerProvider);
        this.clientQueueProvider = DoubleCheck.provider(clientQueueFactory);
        this.preferencesStore = new PreferencesStoreFactory(contextProvider);
        this.locationStatusFactory = new LocationStatusFactory(SdkVersionFactory.INSTANCE, com.ble.client.internal.util.LocationCheckPolicyFactory.INSTANCE, locationStatusCheckerFactory);
        this.stateChangeReceiverFactory = new com.ble.client.internal.util.StateChangeReceiverFactory(contextProvider, locationStatusFactory);
        this.scanReadinessFactory = new ScanReadinessFactory(SdkVersionFactory.INSTANCE, stateChangeReceiverFactory);
        this.clientStateFactory = new com.ble.client.internal.util.ClientStateFactory(adapterWrapperFactory, (Provider) preferencesStore, scanReadinessFactory, locationStatusFactory, ComputationSchedulerFactory.INSTANCE);
        this.weakDeviceMapProvider = DoubleCheck.provider(com.ble.client.internal.cache.WeakDeviceMapFactory.INSTANCE);
        // The builder provider receives this component, so sessions it creates are tied to this
        // instance's singletons.
        this.deviceComponentBuilderProvider = new DeviceComponentBuilderProvider(this);
        this.deviceRepositoryProvider = DoubleCheck.provider(new com.ble.client.internal.DeviceRepositoryFactory(weakDeviceMapProvider, deviceComponentBuilderProvider));
        // The scan emulator is shared by the legacy, compat and native scan setups and the result
        // pipeline, so all four use one instance.
        this.scanEmulatorProvider = DoubleCheck.provider(new com.ble.client.internal.scan.ScanEmulatorFactory(com.ble.client.internal.util.SystemClockFactory.getInstance()));
        this.scanResultMapperFactory = new com.ble.client.internal.scan.ScanResultMapperFactory(ComputationSchedulerFactory.INSTANCE);
        this.legacyScanSetupFactory = new com.ble.client.internal.scan.LegacyScanSetupFactory(adapterWrapperFactory, scanEmulatorProvider, scanResultMapperFactory);
        this.scanCallbackTypeFactory = new com.ble.client.internal.scan.ScanCallbackTypeFactory(SdkVersionFactory.INSTANCE);
        this.compatScanSetupFactory = new com.ble.client.internal.scan.CompatScanSetupFactory(adapterWrapperFactory, scanEmulatorProvider, scanResultMapperFactory, scanCallbackTypeFactory);
        this.nativeScanSetupFactory = new com.ble.client.internal.scan.NativeScanSetupFactory(adapterWrapperFactory, scanEmulatorProvider, scanCallbackTypeFactory);
        // The memoized builder receives the SDK version along with all three scan setup factories.
        this.scanSetupBuilderProvider = DoubleCheck.provider(new ScanSetupBuilderFactory(SdkVersionFactory.INSTANCE, legacyScanSetupFactory, compatScanSetupFactory, nativeScanSetupFactory));
        this.scanPreconditionCheckFactory = new com.ble.client.internal.scan.ScanPreconditionCheckFactory(adapterWrapperFactory, locationStatusFactory);
        this.scanFrequencyCheckFactory = new com.ble.client.internal.scan.ScanFrequencyCheckFactory(scanPreconditionCheckFactory, ComputationSchedulerFactory.INSTANCE);
        this.scanPreconditionVerifierFactory = new ScanPreconditionVerifierFactory(SdkVersionFactory.INSTANCE, scanPreconditionCheckFactory, scanFrequencyCheckFactory);
        this.scanDeviceMapperFactory = new com.ble.client.internal.scan.ScanDeviceMapperFactory(deviceRepositoryProvider);
        this.callbackExecutorProvider = DoubleCheck.provider(CallbackExecutorFactory.INSTANCE);
        this.connectionQueueExecutorProvider = DoubleCheck.provider(ConnectionQueueExecutorFactory.INSTANCE);
        // The cleanup receives the same three memoized executors used everywhere else. Whatever it
        // does to them affects every session and connection built from this component.
        this.executorCleanupFactory = new ExecutorCleanupFactory(bluetoothExecutorProvider, callbackExecutorProvider, connectionQueueExecutorProvider);
        this.scanResultPipelineFactory = new com.ble.client.internal.scan.ScanResultPipelineFactory(adapterWrapperFactory, scanCallbackTypeFactory, scanEmulatorProvider, scanDeviceMapperFactory);
        this.bleClientFactory = new BleClientFactory(adapterWrapperFactory, clientQueueProvider, (Provider) preferencesStore, com.ble.client.internal.util.SystemClockFactory.getInstance(), locationStatusFactory, clientStateFactory, deviceRepositoryProvider, scanSetupBuilderProvider, scanPreconditionVerifierFactory, (Provider) scanDeviceMapperFactory, bluetoothSchedulerProvider, executorCleanupFactory, (Provider) scanResultPipelineFactory);
        // One BleClient per AppComponent. Every get() returns the same client.
        this.bleClientProvider = DoubleCheck.provider(bleClientFactory);
        this.callbackSchedulerProvider = DoubleCheck.provider(new CallbackSchedulerFactory(callbackExecutorProvider));
        this.applicationContextFactory = new ApplicationContextFactory(contextProvider);
    }

    /**
     * Builds a fresh wrapper on every call, separate from adapterWrapperFactory. On Android,
     * getDefaultAdapter returns null on hardware without Bluetooth, and that null is passed into
     * the wrapper as is.
     */
    public final com.ble.client.internal.util.BluetoothAdapterWrapper createBluetoothHelper() {
        return new com.ble.client.internal.util.BluetoothAdapterWrapper(BluetoothAdapter.getDefaultAdapter());
    }

    /**
     * Static accessors used by the inner session and connection components to reach app-wide
     * providers.
     */
    public static Provider getCallbackSchedulerProvider(AppComponent component) {
        return component.callbackSchedulerProvider;
    }

    public static com.ble.client.internal.util.BluetoothAdapterWrapperFactory getAdapterWrapperFactory(AppComponent component) {
        return component.adapterWrapperFactory;
    }

    public static Provider getClientQueueProvider(AppComponent component) {
        return component.clientQueueProvider;
    }

    /**
     * Per-session component, built with a session name. As an inner class it reads the app-wide
     * singletons of its enclosing AppComponent directly.
     */
    public final class SessionComponent implements com.ble.client.internal.DeviceComponent {
        public Provider<String> sessionNameProvider;
        public com.ble.client.internal.BluetoothDeviceFactory bluetoothDeviceFactory;
        public Provider<com.ble.client.internal.connection.ConnectionComponent.Builder> connectionComponentBuilderProvider;
        public com.ble.client.internal.connection.ConnectorFactory connectorFactory;
        public Provider<com.jakewharton.rxrelay2.BehaviorRelay<BleConnection.State>> connectionStateRelayProvider;
        public Provider bleDeviceProvider;
        public String sessionName;
        public Provider<com.ble.client.internal.connection.ConnectionStateListener> connectionStateListenerProvider;
        public com.ble.client.internal.OperationTimeoutFactory operationTimeoutFactory;

        public SessionComponent(SessionBuilder builder, DeviceComponentBuilderProvider marker) {
            this.sessionNameProvider = InstanceFactory.create(SessionBuilder.getSessionName(builder));
            this.bluetoothDeviceFactory = new com.ble.client.internal.BluetoothDeviceFactory(sessionNameProvider, AppComponent.getAdapterWrapperFactory(AppComponent.this));
            this.connectionComponentBuilderProvider = new ConnectionComponentBuilderProvider(this);
            this.connectorFactory = new com.ble.client.internal.connection.ConnectorFactory(AppComponent.getClientQueueProvider(AppComponent.this), connectionComponentBuilderProvider, AppComponent.getCallbackSchedulerProvider(AppComponent.this));
            this.connectionStateRelayProvider = DoubleCheck.provider(com.ble.client.internal.ConnectionStateRelayFactory.INSTANCE);
            this.bleDeviceProvider = DoubleCheck.provider(new com.ble.client.internal.BleDeviceFactory(bluetoothDeviceFactory, (Provider) connectorFactory, connectionStateRelayProvider));
            // This holds the same value that sessionNameProvider wraps. SessionBuilder.build has
            // already rejected a null name.
            this.sessionName = SessionBuilder.getSessionName(builder);
            this.connectionStateListenerProvider = DoubleCheck.provider(new com.ble.client.internal.ConnectionStateListenerFactory(connectionStateRelayProvider));
            this.operationTimeoutFactory = new com.ble.client.internal.OperationTimeoutFactory(ComputationSchedulerFactory.INSTANCE);
        }

        /**
         * A new configuration is built on each call: 35 seconds on the computation scheduler, so
         * 35L with TimeUnit.SECONDS means a 35 000 ms limit.
         */
        public final com.ble.client.internal.operations.TimeoutConfiguration timeoutConfiguration() {
            io.reactivex.Scheduler scheduler = ComputationSchedulerFactory.computationScheduler();
            com.ble.client.internal.operations.TimeoutConfiguration configuration = new com.ble.client.internal.operations.TimeoutConfiguration(35L, TimeUnit.SECONDS, scheduler);
            app.util.AppHelpers.checkNotNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
            return configuration;
        }

        public static Provider getConnectionStateListenerProvider(SessionComponent component) {
            return component.connectionStateListenerProvider;
        }

        public BleDevice device() {
            // The device is memoized per session, so repeated calls return the same object. The
            // raw provider makes the cast necessary.
            return (BleDevice) bleDeviceProvider.get();
        }

        /**
         * Per-connection component nested inside a session. It can reach both the session's
         * providers and the app's providers.
         */
        public final class TaskComponent implements com.ble.client.internal.connection.ConnectionComponent {
            public Provider<com.ble.client.internal.connection.CallbackDispatcher> callbackDispatcherProvider = DoubleCheck.provider(com.ble.client.internal.connection.CallbackDispatcherFactory.INSTANCE);
            public Provider bluetoothGattProvider;
            public Provider<GattCallback> gattCallbackProvider;
            public Boolean flag;
            public Provider<com.ble.client.internal.queue.ConnectionQueue> connectionQueueProvider;
            public com.ble.client.internal.connection.BluetoothGattHolderFactory bluetoothGattHolderFactory;
            public com.ble.client.internal.logging.OperationLoggerFactory operationLoggerFactory;
            public Provider<ConnectionTimeout> connectionTimeoutProvider;
            public com.ble.client.internal.connection.ConnectionTimeoutConfigFactory connectionTimeoutConfigFactory;
            public com.ble.client.internal.operations.RequestOperationFactory requestOperationFactory;
            public com.ble.client.internal.operations.OperationsProviderFactory operationsProviderFactory;
            public Provider serviceDiscoveryProvider;
            public Provider mtuManagerProvider;
            public Provider connectionSetupProvider;
            public Provider notificationManagerProvider;
            public Provider<BleConnectionImpl> bleConnectionProvider;
            public Provider writeBuilderProvider;
            public com.ble.client.internal.connection.OperationQueueBridgeFactory operationQueueBridgeFactory;
            public Provider<Boolean> propertyCheckFlagProvider;
            public com.ble.client.internal.connection.PropertyMessageFactory propertyMessageFactory;
            public com.ble.client.internal.connection.PropertyLogCheckFactory propertyLogCheckFactory;
            public PropertyThrowCheckFactory propertyThrowCheckFactory;
            public com.ble.client.internal.connection.PropertyCheckSelectorFactory propertyCheckSelectorFactory;
            public com.ble.client.internal.connection.OperationValidatorFactory operationValidatorFactory;
            public com.ble.client.internal.operations.DisconnectOperationFactory disconnectOperationFactory;
            public Provider disconnectActionProvider;

            public TaskComponent(TaskBuilder builder, DeviceComponentBuilderProvider marker) {
                // Every provider wrapped in DoubleCheck inside TaskComponent is memoized per
                // TaskComponent instance. Two connection components for the same session therefore
                // get separate GATT, GATT callback and queue instances. They still share the
                // app-wide schedulers and executors.
                this.bluetoothGattProvider = DoubleCheck.provider(new com.ble.client.internal.connection.BluetoothGattProviderFactory(SessionComponent.this.sessionNameProvider, AppComponent.getAdapterWrapperFactory(SessionComponent.this.outerComponent()), (Provider) AppComponent.this.preferencesStore));
                this.gattCallbackProvider = DoubleCheck.provider(new GattCallbackFactory(AppComponent.getCallbackSchedulerProvider(AppComponent.this), callbackDispatcherProvider, bluetoothGattProvider, NativeCallbackConfigFactory.INSTANCE));
                this.flag = builder.flag;
                AppComponent app = SessionComponent.this.outerComponent();
                // The queue belongs to this connection, but its work runs on the executor and
                // scheduler memoized in AppComponent. Those are shared by every session and
                // connection.
                this.connectionQueueProvider = DoubleCheck.provider(new com.ble.client.internal.queue.ConnectionQueueFactory(SessionComponent.this.sessionNameProvider, bluetoothGattProvider, app.connectionQueueExecutorProvider, app.bluetoothSchedulerProvider));
                this.bluetoothGattHolderFactory = new com.ble.client.internal.connection.BluetoothGattHolderFactory(callbackDispatcherProvider);
                this.operationLoggerFactory = new com.ble.client.internal.logging.OperationLoggerFactory(com.ble.client.internal.connection.PropertiesParserFactory.getInstance());
                // Dagger's InstanceFactory rejects null. The builder's connectionTimeout must
                // therefore be set before this component is constructed, or construction fails
                // here.
                this.connectionTimeoutProvider = InstanceFactory.create(builder.connectionTimeout);
                this.connectionTimeoutConfigFactory = new com.ble.client.internal.connection.ConnectionTimeoutConfigFactory(ComputationSchedulerFactory.INSTANCE, connectionTimeoutProvider);
                this.requestOperationFactory = new com.ble.client.internal.operations.RequestOperationFactory(gattCallbackProvider, bluetoothGattHolderFactory, connectionTimeoutConfigFactory);
                this.operationsProviderFactory = new com.ble.client.internal.operations.OperationsProviderFactory(gattCallbackProvider, bluetoothGattHolderFactory, operationLoggerFactory, connectionTimeoutConfigFactory, AppComponent.this.bluetoothSchedulerProvider, ComputationSchedulerFactory.INSTANCE, requestOperationFactory);
                this.serviceDiscoveryProvider = DoubleCheck.provider(new ServiceDiscoveryFactory(connectionQueueProvider, bluetoothGattHolderFactory, (Provider) operationsProviderFactory));
                this.mtuManagerProvider = DoubleCheck.provider(new com.ble.client.internal.connection.MtuManagerFactory(connectionQueueProvider, (Provider) operationsProviderFactory));
                this.connectionSetupProvider = DoubleCheck.provider(new ConnectionSetupFactory(ConnectTimeoutFactory.INSTANCE, DiscoveryTimeoutFactory.INSTANCE, DisconnectTimeoutFactory.INSTANCE, bluetoothGattHolderFactory, gattCallbackProvider, mtuManagerProvider));
                this.notificationManagerProvider = DoubleCheck.provider(new NotificationManagerFactory(gattCallbackProvider, com.ble.client.internal.connection.NotificationModeFactory.INSTANCE));
                // The connection and its write builder depend on each other, so the connection is wired through a delegate first.
                this.bleConnectionProvider = new DelegateFactory<>();
                this.writeBuilderProvider = DoubleCheck.provider(new com.ble.client.internal.connection.WriteBuilderFactory(bleConnectionProvider, com.ble.client.internal.connection.WriteConfigFactory.INSTANCE));
                this.operationQueueBridgeFactory = new com.ble.client.internal.connection.OperationQueueBridgeFactory(connectionQueueProvider, writeBuilderProvider, bleConnectionProvider, (Provider) operationsProviderFactory);
                // The same null rule applies: propertyCheckFlag must be set on the builder, or the
                // constructor throws at this line.
                this.propertyCheckFlagProvider = InstanceFactory.create(builder.propertyCheckFlag);
                this.propertyMessageFactory = new com.ble.client.internal.connection.PropertyMessageFactory(com.ble.client.internal.connection.PropertiesParserFactory.getInstance());
                this.propertyLogCheckFactory = new com.ble.client.internal.connection.PropertyLogCheckFactory(propertyMessageFactory);
                this.propertyThrowCheckFactory = new PropertyThrowCheckFactory(propertyMessageFactory);
                // The selector receives the flag together with both the logging and the throwing
                // check.
                this.propertyCheckSelectorFactory = new com.ble.client.internal.connection.PropertyCheckSelectorFactory(propertyCheckFlagProvider, propertyLogCheckFactory, propertyThrowCheckFactory);
                this.operationValidatorFactory = new com.ble.client.internal.connection.OperationValidatorFactory(propertyCheckSelectorFactory);
                DelegateFactory<BleConnectionImpl> delegate = (DelegateFactory) bleConnectionProvider;
                this.bleConnectionProvider = DoubleCheck.provider(new BleConnectionImplFactory(connectionQueueProvider, gattCallbackProvider, bluetoothGattHolderFactory, serviceDiscoveryProvider, connectionSetupProvider, notificationManagerProvider, mtuManagerProvider, (Provider) operationsProviderFactory, (Provider) operationQueueBridgeFactory, AppComponent.this.bluetoothSchedulerProvider, operationValidatorFactory));
                // Dagger's DelegateFactory throws if get() is called before this line, and it
                // accepts this call only once. After it runs, the providers held by the write
                // builder and the queue bridge resolve to the same memoized connection as the
                // field.
                delegate.setDelegatedProvider(bleConnectionProvider);
                SessionComponent session = SessionComponent.this;
                AppComponent outer = session.outerComponent();
                this.disconnectOperationFactory = new com.ble.client.internal.operations.DisconnectOperationFactory(gattCallbackProvider, callbackDispatcherProvider, session.sessionNameProvider, outer.applicationContextFactory, outer.bluetoothSchedulerProvider, session.operationTimeoutFactory, SessionComponent.getConnectionStateListenerProvider(session));
                this.disconnectActionProvider = DoubleCheck.provider(new com.ble.client.internal.connection.DisconnectActionFactory(AppComponent.getClientQueueProvider(AppComponent.this), disconnectOperationFactory));
            }
        }

        /**
         * Collects the values TaskComponent copies in its constructor.
         */
        public final class TaskBuilder implements com.ble.client.internal.connection.ConnectionComponent.Builder {
            public Boolean flag;
            public Boolean propertyCheckFlag;
            public ConnectionTimeout connectionTimeout;

            public TaskBuilder(DeviceComponentBuilderProvider marker) {
            }

            @Override
            public com.ble.client.internal.connection.ConnectionComponent.Builder enabled(boolean flag) {
                // Boxing a primitive boolean never yields null, so the value stored is always TRUE
                // or FALSE.
                Boolean value = flag;
                app.util.AppHelpers.checkNotNull(value);
                this.flag = value;
                return this;
            }
        }

        /**
         * Gives nested components an explicit handle on the enclosing AppComponent.
         */
        final AppComponent outerComponent() {
            return AppComponent.this;
        }
    }

    /**
     * Collects the session name that SessionComponent requires.
     */
    public final class SessionBuilder implements com.ble.client.internal.DeviceComponent.Builder {
        public String sessionName;

        public SessionBuilder(DeviceComponentBuilderProvider marker) {
        }

        public static String getSessionName(SessionBuilder builder) {
            return builder.sessionName;
        }

        @Override
        public com.ble.client.internal.DeviceComponent build() {
            // The session name is the only required value. For a null name the message reads
            // "java.lang.String must be set".
            if (sessionName == null) {
                throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
            }
            // The marker argument is not read by the constructors shown, so passing null has no
            // effect.
            return new SessionComponent(this, null);
        }
    }

    public static final class ContextBuilder implements ClientComponent.Builder {
        public Context context;

        public ContextBuilder(DeviceComponentBuilderProvider marker) {
        }

        public static Context getContext(ContextBuilder builder) {
            return builder.context;
        }
    }
}
