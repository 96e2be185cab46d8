// Stand-in for RxAndroidBle's Bluetooth interaction executor provider: one thread.
package app.component;

import javax.inject.Provider;

public enum BluetoothExecutorFactory implements Provider<java.util.concurrent.ExecutorService> {
    INSTANCE;

    @Override
    public java.util.concurrent.ExecutorService get() {
        return java.util.concurrent.Executors.newSingleThreadExecutor();
    }
}
