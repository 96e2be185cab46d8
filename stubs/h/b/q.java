// Stand-in for RxJava 2's io.reactivex.Scheduler under its shrunk name h.b.q: hands every call on to a
// real scheduler.
package h.b;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class q extends Scheduler {
    private final Scheduler scheduler;

    protected q(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static q from(Scheduler scheduler) {
        return scheduler instanceof q ? (q) scheduler : new q(scheduler);
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler.now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }
}
