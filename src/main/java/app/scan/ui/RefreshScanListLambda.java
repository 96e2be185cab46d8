/*
 * Zero-argument Kotlin function whose only action is calling dismissProgress on the stored
 * ScanListActivity and returning Unit; every invocation repeats that call.
 */
package app.scan.ui;

import com.bralatro.pf5.main.ScanListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshScanListLambda extends Lambda implements Function0 {

    public final ScanListActivity activity;

    public RefreshScanListLambda(ScanListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.dismissProgress();
        return Unit.INSTANCE;
    }

}
