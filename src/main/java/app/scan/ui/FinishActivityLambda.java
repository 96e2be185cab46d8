/*
 * One-argument Kotlin function run with an RxBleConnection: a non-null connection closes the scan
 * list screen after dismissing its connecting progress, then returns Unit.
 */
package app.scan.ui;

import com.polidea.rxandroidble2.RxBleConnection;

import com.bralatro.pf5.main.ScanListActivity;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityLambda extends Lambda implements Function1 {

    public final ScanListActivity activity;

    public FinishActivityLambda(ScanListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // The connection object itself is neither kept nor used; an argument of another type fails
        // this cast.
        RxBleConnection connection = (RxBleConnection) value;
        if (connection != null) {
            // Calls AppHelpers.dismissConnectingProgress on the activity before finishing it; a null argument throws and skips
            // both.
            AppHelpers.dismissConnectingProgress(activity);
            activity.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
