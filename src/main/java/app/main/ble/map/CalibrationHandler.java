/*
 * One callback for the popup closing, telling whether the user confirmed.
 */
package app.main.ble.map;

import android.widget.PopupWindow;

/**
 * Receives the calibration popup's answer: confirmed by its confirm button, not by cancel.
 */
public interface CalibrationHandler {
    void onDismiss(PopupWindow popupWindow, boolean confirmed);
}
