/*
 * Adapts a Kotlin no-argument function into an RxJava Action, invoking it each time run is called.
 */
package app.ble;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements io.reactivex.functions.Action {
    public final Function0 action;

    public ActionRunner(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
