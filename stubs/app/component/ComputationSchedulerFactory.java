// Stand-in for RxAndroidBle's computation scheduler provider: RxJava's computation scheduler.
package app.component;

import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;

public enum ComputationSchedulerFactory implements Provider<io.reactivex.Scheduler> {
    INSTANCE;

    @Override
    public io.reactivex.Scheduler get() {
        return computationScheduler();
    }

    public static io.reactivex.Scheduler computationScheduler() {
        return Schedulers.computation();
    }
}
