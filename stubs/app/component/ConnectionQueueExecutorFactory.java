// Stand-in for RxAndroidBle's connection queue executor provider: a cached thread pool.
package app.component;

import javax.inject.Provider;

public enum ConnectionQueueExecutorFactory implements Provider<java.util.concurrent.ExecutorService> {
    INSTANCE;

    @Override
    public java.util.concurrent.ExecutorService get() {
        return java.util.concurrent.Executors.newCachedThreadPool();
    }
}
