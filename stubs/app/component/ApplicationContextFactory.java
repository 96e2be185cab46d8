// Stand-in for RxAndroidBle's application context provider.
package app.component;

import android.content.Context;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider<Context> {
    private final Provider<Context> context;

    public ApplicationContextFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context.get().getApplicationContext();
    }
}
