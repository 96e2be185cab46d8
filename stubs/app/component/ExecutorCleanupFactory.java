// Stand-in for RxAndroidBle's client finalizer provider: a task that shuts the client's executors down.
package app.component;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class ExecutorCleanupFactory implements Provider<Runnable> {
    private final Provider<ExecutorService>[] executors;

    @SafeVarargs
    public ExecutorCleanupFactory(Provider<ExecutorService>... executors) {
        this.executors = executors;
    }

    @Override
    public Runnable get() {
        return () -> {
            for (Provider<ExecutorService> executor : executors) {
                executor.get().shutdown();
            }
        };
    }
}
