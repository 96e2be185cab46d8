// Stand-in for RxAndroidBle's exceptions.BleScanException under its shrunk name c.g.a.q0.n: a is the reason
// code, b the suggested retry date (or null).
package c.g.a.q0;

import java.util.Date;

public class n extends RuntimeException {
    public final int a;
    public final Date b;

    protected n(int reason, Date retryDateSuggestion) {
        super("Scan failed, reason " + reason + (retryDateSuggestion == null ? "" : ", retry after " + retryDateSuggestion));
        this.a = reason;
        this.b = retryDateSuggestion;
    }
}
