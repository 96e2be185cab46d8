package app.scan.ui;

import com.bralatro.pf5.main.ScanListActivity;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorLambda extends Lambda implements Function1 {

    public final ScanListActivity activity;

    public ShowErrorLambda(ScanListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Throwable error = (Throwable) value;
        // Hands the throwable to AppHelpers.showBleError with the activity; a null one fails the Kotlin check and
        // throws.
        if (error != null) {
            AppHelpers.showBleError(activity, error);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

}
