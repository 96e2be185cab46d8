package app.ble.map;

import app.presenter.Stoppable;

// Presenter interface of the map screen.
public interface MapViewCallback extends Stoppable {
}
