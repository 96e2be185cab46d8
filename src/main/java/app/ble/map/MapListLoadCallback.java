/*
 * ObjectBox data observer that replaces the map list activity's items with each list it delivers,
 * then redraws the adapter.
 */
package app.ble.map;

import com.bralatro.pf5.map.MapListActivity;

import java.util.List;

public final class MapListLoadCallback<T> implements io.objectbox.reactive.DataObserver {

    @Override
    public void onData(final Object o) {
        final List list = (List) o;
        // Clearing before addAll makes each delivery a full replacement rather than an append.
        MapListActivity.getData(activity).clear();
        MapListActivity.getData(activity).addAll(list);
        MapListActivity.getAdapter(activity).notifyDataSetChanged();
    }

    public MapListLoadCallback(final MapListActivity activity) {
        this.activity = activity;
    }

    public final MapListActivity activity;
}
