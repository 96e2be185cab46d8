/*
 * A popup window that shows the calibration layout on a transparent background; its two nested
 * listener interfaces only extend CalibrationHandler in a chain and add no methods of their own.
 */
package app.calibration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import app.main.ble.map.CalibrationHandler;
import com.bralatro.HMAI.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalibrationPopup extends PopupWindow {

    public CalibrationPopup(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // A transparent background drawable means only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflating with a null parent means the root layout parameters of the layout are not
        // applied.
        setContentView(LayoutInflater.from(context).inflate(R.layout.popup_window_calibration, null));
    }

    public interface Listener extends CalibrationDismissListener {
    }

    public interface CalibrationDismissListener extends CalibrationHandler {
    }

}
