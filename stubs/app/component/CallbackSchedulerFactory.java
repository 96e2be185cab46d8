// Stand-in for RxAndroidBle's callbacks scheduler provider: a scheduler over its executor.
package app.component;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class CallbackSchedulerFactory extends BluetoothSchedulerFactory {
    public CallbackSchedulerFactory(Provider<ExecutorService> executor) {
        super(executor);
    }
}
