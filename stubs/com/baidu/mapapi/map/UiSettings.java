// Stand-in for the Baidu map SDK's UiSettings: keeps the gesture switches.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean overlookingGesturesEnabled = true;

    /**
     * Only stored here; the Baidu SDK turns the overlook gesture on or off.
     */
    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }
}
