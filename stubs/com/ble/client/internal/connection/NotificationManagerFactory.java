// Stand-in for RxAndroidBle's NotificationAndIndicationManager factory.
package com.ble.client.internal.connection;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Provider<NotificationManager> {
    private final Provider<GattCallback> callback;
    private final Provider<byte[]> enableValue;

    public NotificationManagerFactory(Provider<GattCallback> callback, Provider<byte[]> enableValue) {
        this.callback = callback;
        this.enableValue = enableValue;
    }

    @Override
    public NotificationManager get() {
        return new NotificationManager(callback.get(), enableValue.get());
    }
}
