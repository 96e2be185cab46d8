// Stand-in for RxAndroidBle's computation scheduler provider: RxJava's computation scheduler.
package app.component;

import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;

public enum ComputationSchedulerFactory implements Provider<h.b.q> {
    INSTANCE;

    @Override
    public h.b.q get() {
        return computationScheduler();
    }

    public static h.b.q computationScheduler() {
        return h.b.q.from(Schedulers.computation());
    }
}
