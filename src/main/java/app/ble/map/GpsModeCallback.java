/*
 * View contract for the map screen, tied to MapViewCallback, that receives a selected GpsMode.
 */
package app.ble.map;

import app.presenter.ViewContract;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;

public interface GpsModeCallback extends ViewContract<MapViewCallback> {

    void onGpsModeSelected(final GpsMode gpsMode);
}
