package app.ble;

/**
 * Adapts a no-argument callback so it can run as an action.
 */
public final class ActionRunner implements io.reactivex.functions.Action {
    public final j.j.a.a action;

    public ActionRunner(j.j.a.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.a();
    }
}
