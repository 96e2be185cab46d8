/*
 * One-argument Kotlin function object: given a non-null Disposable it shows the connecting
 * progress for the stored device name on the stored ScanListActivity and returns Unit.
 */
package app.scan.ui;

import com.bralatro.pf5.main.ScanListActivity;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmClearLambda extends Lambda implements Function1 {

    public final ScanListActivity activity;
    public final String name;

    public ConfirmClearLambda(ScanListActivity activity, String name) {
        super(1);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public Object invoke(Object value) {
        // The disposable is only tested for null and never used otherwise; an argument of another
        // type fails this cast with ClassCastException.
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
        // A null argument goes to the Kotlin parameter check, which throws, so AppHelpers.showConnectingProgress is never called
        // with it.
        if (disposable != null) {
            AppHelpers.showConnectingProgress(activity, name);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

}
