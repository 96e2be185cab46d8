/*
 * Base for map screens that passes the fragment's pause, resume and view teardown on to the
 * TextureMapView each subclass supplies, alongside the subclass's BaiduMap and its loadData.
 */
package app.ble.map;

import app.base.BaseFragment;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;

public abstract class BaseMapFragment extends BaseFragment {

    public abstract BaiduMap getBaiduMap();

    public abstract TextureMapView getMapView();

    @Override
    public abstract void loadData();

    @Override
    public void onPause() {
        super.onPause();
        this.getMapView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getMapView().onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getMapView().onDestroy();
        // Runs after the map view's onDestroy, each time the fragment's view is torn down.
        this.loadData();
    }
}
