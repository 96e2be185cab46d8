/*
 * Handles the close of a calibration popup on a MapFragment, using the two markers and the zoom
 * captured when the listener was built. Both outcomes end the same way. The map touch listener is
 * cleared, the calibration button is re-enabled and the fragment's calibrating flag is reset
 * before the popup is dismissed, so a new calibration can be started.
 */
package app.ble.map;

import android.widget.PopupWindow;

import app.calibration.CalibrationPopup;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import app.util.AppHelpers;

// Calibration popup dismiss handler — on confirm calibrates from the two markers, otherwise drops the target marker and moves the camera back.
public final class CalibrationDismissListener implements CalibrationPopup.Listener {

    public void onDismiss(final PopupWindow popupWindow, final boolean confirmed) {
        if (confirmed) {
            MapFragment.calibrateFromMarkers(fragment, sourceMarker, targetMarker);
        } else {
            targetMarker.remove();
            sourceMarker.setScale(1.0f);
            final BaiduMap baiduMap = fragment.getBaiduMap();
            final LatLng position = sourceMarker.getPosition();
            // On cancel, the camera is centred back on the source marker at the zoom saved in the
            // constructor.
            AppHelpers.moveCamera(baiduMap, position, zoom, 18.0f);
        }
        // This runs for both outcomes and removes whatever touch listener the map holds.
        fragment.getBaiduMap().setOnMapTouchListener(null);
        fragment.calibrationIv.setEnabled(true);
        fragment.calibrating = false;
        popupWindow.dismiss();
    }

    public CalibrationDismissListener(final MapFragment fragment, final Marker sourceMarker, final Marker targetMarker, final float zoom) {
        this.fragment = fragment;
        this.sourceMarker = sourceMarker;
        this.targetMarker = targetMarker;
        this.zoom = zoom;
    }

    public final MapFragment fragment;
    public final Marker sourceMarker;
    public final Marker targetMarker;
    public final float zoom;
}
