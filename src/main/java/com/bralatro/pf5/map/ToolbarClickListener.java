/*
 * Handles the map toolbar buttons of a MapActivity, with the action chosen by an index fixed at
 * construction: back, rename, map type toggle or device connect.
 */
package com.bralatro.pf5.map;

import android.view.View;

import app.ble.map.BaseMapFragment;
import app.presenter.DevicePresenter;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 地图界面标题栏按钮的点击监听。
 */
public final class ToolbarClickListener implements View.OnClickListener {

  public final int index;
  /**
   * Typed as Object, but every click casts it to MapActivity.
   */
  public final Object host;

  public ToolbarClickListener(final int index, final Object host) {
    this.index = index;
    this.host = host;
  }

  @Override
  public final void onClick(final View view) {
    switch (index) {
      case 0:
        ((MapActivity) host).onBackPressed();
        return;
      case 1:
        MapActivity.showNameDialog((MapActivity) host);
        return;
      case 2: {
        final BaseMapFragment currentMapFragment = ((MapActivity) host).currentMapFragment;
        final BaiduMap baiduMap = currentMapFragment.getBaiduMap();
        // A normal map becomes satellite, and any other type, satellite included, becomes normal,
        // on whichever map is currently shown.
        baiduMap.setMapType(baiduMap.getMapType() == BaiduMap.MAP_TYPE_NORMAL
            ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
        return;
      }
      case 3:
        ((DevicePresenter) ((MapActivity) host).getPresenter()).connect();
        return;
      default:
        // An index outside 0 to 3 throws a NullPointerException on click.
        throw null;
    }
  }
}
