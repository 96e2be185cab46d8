package app.ble.map;

/**
 * Wraps an action so it can be passed where a run() callback is expected, as saveSnapshot does
 * with onFinally.
 */
public final class InvokeAction implements io.reactivex.functions.Action {
    public final j.j.a.a action;

    public InvokeAction(j.j.a.a action2) {
        action = action2;
    }

    @Override
    public final void run() {
        action.a();
    }
}
