// Stand-in for AndroidX's androidx.appcompat.app.AlertDialog under its shrunk name f.b.k.k_2. Field c stands for
// the dialog's AlertController (mAlert), whose a(View) is setView.
package f.b.k;

import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public class k_2 extends AlertDialog {
    public final AlertController c = new AlertController();

    protected k_2(Context context, int theme) {
        super(context, theme);
    }

    public final class AlertController {
        /** setView */
        public void a(View view) {
            setView(view);
        }
    }
}
