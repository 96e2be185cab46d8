/*
 * Adapts a no-argument Kotlin function to an RxJava Action; run() invokes it and drops the result.
 */
package app.ble.map;

import kotlin.jvm.functions.Function0;

public final class InvokeAction implements io.reactivex.functions.Action {
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
