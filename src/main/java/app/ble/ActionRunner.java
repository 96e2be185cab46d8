package app.ble;

/**
 * Adapts a no-argument callback so it can run as an action.
 */
public final class ActionRunner implements h.b.a0.a {
    public final j.j.a.a action;

    public ActionRunner(j.j.a.a action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.a();
    }
}
