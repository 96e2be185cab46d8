// Stand-in for RxAndroidBle's scan preconditions verifier provider: from Android 7, where the system
// throttles frequent scans, the check that also counts scan starts; before, the plain precondition check.
package app.component;

import com.ble.client.internal.scan.ScanCheck;
import javax.inject.Provider;

public final class ScanPreconditionVerifierFactory implements Provider<ScanCheck> {
    private final Provider<Integer> sdkVersion;
    private final Provider<ScanCheck> preconditions;
    private final Provider<ScanCheck> frequency;

    public ScanPreconditionVerifierFactory(Provider<Integer> sdkVersion, Provider<ScanCheck> preconditions, Provider<ScanCheck> frequency) {
        this.sdkVersion = sdkVersion;
        this.preconditions = preconditions;
        this.frequency = frequency;
    }

    @Override
    public ScanCheck get() {
        return sdkVersion.get() >= 24 ? frequency.get() : preconditions.get();
    }
}
