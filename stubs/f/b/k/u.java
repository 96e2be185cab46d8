// Stand-in for AndroidX's androidx.appcompat.app.AppCompatDialog under its shrunk name f.b.k.u.
package f.b.k;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;

public class u extends AppCompatDialog {
    public u(Context context) {
        super(context);
    }

    public u(Context context, int theme) {
        super(context, theme);
    }
}
