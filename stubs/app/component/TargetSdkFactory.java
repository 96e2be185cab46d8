// Stand-in for RxAndroidBle's target SDK provider: the app's target SDK version.
package app.component;

import android.content.Context;
import javax.inject.Provider;

public final class TargetSdkFactory implements Provider<Integer> {
    private final Provider<Context> context;

    public TargetSdkFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Integer get() {
        return context.get().getApplicationInfo().targetSdkVersion;
    }
}
