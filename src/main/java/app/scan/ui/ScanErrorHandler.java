/*
 * RxJava consumer that passes each emitted Throwable, with the stored activity, to
 * ScanListActivity.forwardError.
 */
package app.scan.ui;

import com.bralatro.pf5.main.ScanListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final ScanListActivity activity;

    public ScanErrorHandler(ScanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        ScanListActivity scanListActivity = activity;
        // A null throwable throws a NullPointerException here, so forwardError never receives
        // null.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ScanListActivity.forwardError(scanListActivity, error);
    }
}
