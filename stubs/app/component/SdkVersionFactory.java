// Stand-in for RxAndroidBle's SDK version provider: the Android version the client runs on.
package app.component;

import javax.inject.Provider;

public enum SdkVersionFactory implements Provider<Integer> {
    INSTANCE;

    @Override
    public Integer get() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
