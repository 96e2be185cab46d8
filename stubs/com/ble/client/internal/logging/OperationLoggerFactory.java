// Stand-in for RxAndroidBle's operation logging: each GATT operation to the debug log.
package com.ble.client.internal.logging;

import android.util.Log;
import io.reactivex.functions.Consumer;
import javax.inject.Provider;

public final class OperationLoggerFactory implements Provider<Consumer<String>> {
    public OperationLoggerFactory(Provider<?> propertiesParser) {
    }

    @Override
    public Consumer<String> get() {
        return operation -> Log.d("BleClient", operation);
    }
}
