package app.scan.ui;

import com.polidea.rxandroidble2.RxBleConnection;

import com.bralatro.pf5.main.ScanListActivity;

import f.b.k.v;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityLambda extends Lambda implements j.j.a.b {

    public final ScanListActivity activity;

    public FinishActivityLambda(ScanListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object a(Object obj) {
        RxBleConnection it = (RxBleConnection) obj;
        if (it != null) {
            // Calls v.a on the activity before finishing it; a null argument throws and skips
            // both.
            v.a(activity);
            activity.finish();
            return Unit.INSTANCE;
        }
        collection.util.i_2.a("it");
        throw null;
    }
}
