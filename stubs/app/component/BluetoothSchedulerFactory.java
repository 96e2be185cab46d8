// Stand-in for RxAndroidBle's Bluetooth interaction scheduler provider: a scheduler over its executor.
package app.component;

import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public class BluetoothSchedulerFactory implements Provider<io.reactivex.Scheduler> {
    private final Provider<ExecutorService> executor;

    public BluetoothSchedulerFactory(Provider<ExecutorService> executor) {
        this.executor = executor;
    }

    @Override
    public io.reactivex.Scheduler get() {
        return Schedulers.from(executor.get());
    }
}
