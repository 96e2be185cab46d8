// Stand-in for RxAndroidBle's scan setup builder provider: the native setup from Android 6, the compat one
// on Android 5, the legacy one before.
package app.component;

import com.ble.client.internal.scan.ScanSetupBuilder;
import javax.inject.Provider;

public final class ScanSetupBuilderFactory implements Provider<ScanSetupBuilder> {
    private final Provider<Integer> sdkVersion;
    private final Provider<ScanSetupBuilder> legacy;
    private final Provider<ScanSetupBuilder> compat;
    private final Provider<ScanSetupBuilder> nativeSetup;

    public ScanSetupBuilderFactory(Provider<Integer> sdkVersion, Provider<ScanSetupBuilder> legacy, Provider<ScanSetupBuilder> compat, Provider<ScanSetupBuilder> nativeSetup) {
        this.sdkVersion = sdkVersion;
        this.legacy = legacy;
        this.compat = compat;
        this.nativeSetup = nativeSetup;
    }

    @Override
    public ScanSetupBuilder get() {
        int sdk = sdkVersion.get();
        return (sdk >= 23 ? nativeSetup : sdk >= 21 ? compat : legacy).get();
    }
}
