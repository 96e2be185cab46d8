/*
 * Draws recorded traces on a Baidu map from two JSON strings passed in the fragment's arguments.
 * Under KEY_DATA, nested lists of lat/lng points each become one polyline in a palette color, with
 * start and end markers, and the camera then moves to the final point. Under KEY_DATA2, nested
 * lists of GPS mode objects are rebuilt as concrete GpsMode types chosen by each object's mode
 * hex, and each one goes to addMode through startCalibration. The map view and BaiduMap live in
 * fields whose getters throw until the setters run. findCachedView caches views by id, and that
 * cache is cleared when the view is destroyed.
 */
package app.ble.map;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.DataParse;
import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeFive;
import com.bralatro.pf5.ble.bledata.general.ModeFour;
import com.bralatro.pf5.ble.bledata.general.ModeOne;
import com.bralatro.pf5.ble.bledata.general.ModeSix;
import com.bralatro.pf5.ble.bledata.general.ModeThree;
import com.bralatro.pf5.ble.bledata.general.ModeTwo;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;
import com.bralatro.pf5.model.SimpleLatLng;

import app.gson.types.GpsAreaModeType;
import app.gson.types.GpsModeFiveType;
import app.gson.types.GpsModeFourType;
import app.gson.types.GpsModeOneType;
import app.gson.types.GpsModeSixType;
import app.gson.types.GpsModeThreeType;
import app.gson.types.GpsModeTwoType;
import app.gson.types.NestedModelListType;
import app.gson.types.NestedSimpleLatLngListType;
import app.util.AppHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 轨迹片段
 */
public final class TraceMapFragment extends MapFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // For a null view the Kotlin intrinsic throws, so the throw null after it is never
        // reached.
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        Bundle bundle = getArguments();
        // Either key may be absent, and each block below runs only when its string is present, so
        // one fragment can draw points, modes, both or neither.
        String data = bundle != null ? bundle.getString("KEY_DATA") : null;
        Bundle bundle2 = getArguments();
        String data2 = bundle2 != null ? bundle2.getString("KEY_DATA2") : null;

        // 绘制轨迹区域隔断
        if (data != null) {
            Gson gson = new Gson();
            Type listType = new NestedSimpleLatLngListType().getType();
            Intrinsics.checkExpressionValueIsNotNull(listType, "object : TypeToken<T>() {} .type");
            Type rawListType;
            // A parameterized token that isWildcard accepts is reduced to its raw type, and any
            // other token has its wildcards stripped by the helper before Gson sees it.
            if (listType instanceof ParameterizedType && AppHelpers.isWildcard((ParameterizedType) listType)) {
                rawListType = ((ParameterizedType) listType).getRawType();
                Intrinsics.checkExpressionValueIsNotNull(rawListType, "type.rawType");
            } else {
                rawListType = AppHelpers.removeTypeWildcards(listType);
            }
            // Gson returns null for an empty string or a JSON null, and the next line's check
            // turns that into an exception.
            Object parsedJson = gson.fromJson(data, rawListType);
            Intrinsics.checkExpressionValueIsNotNull(parsedJson, "fromJson(json, typeToken<T>())");
            ArrayList<ArrayList<SimpleLatLng>> parsed = (ArrayList<ArrayList<SimpleLatLng>>) parsedJson;
            ArrayList<ArrayList<LatLng>> entities = new ArrayList();
            // Keeps the grouping while converting each point, so [[a,b],[c]] becomes two LatLng
            // lists holding two points and one point.
            for (ArrayList<SimpleLatLng> group : parsed) {
                ArrayList<LatLng> latlngs = new ArrayList();
                for (SimpleLatLng latLng : group) {
                    latlngs.add(new LatLng(latLng.getLat(), latLng.getLng()));
                }
                entities.add(latlngs);
            }

            for (ArrayList<LatLng> points : entities) {
                Context context = getMapView().getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "mapView.context");
                // The color is chosen again for each group, so neighbouring groups can share a
                // color, and nextInt(length) throws if the palette array is empty.
                int[] colorArray = context.getResources().getIntArray(R.array.map_colors);
                int randomColor = colorArray[Random.Default.nextInt(colorArray.length)];
                // first() throws on an empty group, and a group of one point gets its start and
                // end markers on the same spot.
                AppHelpers.addMarker(getBaiduMap(), kotlin.collections.CollectionsKt.first(points), R.drawable.map_ic_marker_trace_start);

                BaiduMap baiduMap = getBaiduMap();
                Resources resources = getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                AppHelpers.addPolyline(baiduMap, resources, randomColor, points);

                // The end marker is added after the polyline, so it is drawn last for each group.
                AppHelpers.addMarker(getBaiduMap(), kotlin.collections.CollectionsKt.last(points), R.drawable.map_ic_marker_trace_end);
            }
            // The camera targets the last point of the last group, and last() throws if the outer
            // list is empty.
            AppHelpers.moveCamera(getBaiduMap(), (LatLng) kotlin.collections.CollectionsKt.last((List) kotlin.collections.CollectionsKt.last(entities)), 0.0F, 2);
        }
        if (data2 != null) {
            Gson gson = new Gson();
            // Same token handling as the point list above, but the inner elements are kept as raw
            // JsonObjects so that each can be typed on its own.
            Type listType = new NestedModelListType().getType();
            Intrinsics.checkExpressionValueIsNotNull(listType, "object : TypeToken<T>() {} .type");
            Type rawListType;
            if (listType instanceof ParameterizedType && AppHelpers.isWildcard((ParameterizedType) listType)) {
                rawListType = ((ParameterizedType) listType).getRawType();
                Intrinsics.checkExpressionValueIsNotNull(rawListType, "type.rawType");
            } else {
                rawListType = AppHelpers.removeTypeWildcards(listType);
            }
            Object parsedJson = gson.fromJson(data2, rawListType);
            Intrinsics.checkExpressionValueIsNotNull(parsedJson, "fromJson(json, typeToken<T>())");
            ArrayList<ArrayList<JsonObject>> parsed = (ArrayList<ArrayList<JsonObject>>) parsedJson;
            ArrayList<ArrayList<GpsMode>> entities = new ArrayList();
            for (ArrayList<JsonObject> group : parsed) {
                ArrayList modes = new ArrayList();
                for (JsonObject jsonObject : group) {
                    // The hex text of "mode" picks the type. An object without "mode" makes this
                    // line throw.
                    String modeStr = jsonObject.getAsJsonObject("mode").get("hex").getAsString();
                    Intrinsics.checkExpressionValueIsNotNull(modeStr, "jsonObject.get(\"mode\").toString()");
                    // The whole object is serialized again so that Gson can rebuild it below as
                    // the type that its mode selects.
                    String json = jsonObject.toString();
                    Intrinsics.checkExpressionValueIsNotNull(json, "jsonObject.toString()");
                    // DataParse turns the hex text into a BleMode, and only that value's class is
                    // used to choose the Gson target type.
                    BleMode mode = DataParse.INSTANCE.parse(modeStr);
                    Type modeType;
                    if (mode instanceof ModeOne) {
                        modeType = new GpsModeOneType().getType();
                    } else if (mode instanceof ModeTwo) {
                        modeType = new GpsModeTwoType().getType();
                    } else if (mode instanceof ModeThree) {
                        modeType = new GpsModeThreeType().getType();
                    } else if (mode instanceof ModeFour) {
                        modeType = new GpsModeFourType().getType();
                    } else if (mode instanceof ModeFive) {
                        modeType = new GpsModeFiveType().getType();
                    } else if (mode instanceof ModeSix) {
                        modeType = new GpsModeSixType().getType();
                    } else {
                        modeType = new GpsAreaModeType().getType();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(modeType, "object : TypeToken<T>() {} .type");
                    Type rawModeType;
                    if (modeType instanceof ParameterizedType && AppHelpers.isWildcard((ParameterizedType) modeType)) {
                        rawModeType = ((ParameterizedType) modeType).getRawType();
                        Intrinsics.checkExpressionValueIsNotNull(rawModeType, "type.rawType");
                    } else {
                        rawModeType = AppHelpers.removeTypeWildcards(modeType);
                    }
                    // A new Gson parses each element, and the cast on the next line needs every
                    // type chosen above to produce a GpsMode.
                    Object parsedMode = new Gson().fromJson(json, rawModeType);
                    Intrinsics.checkExpressionValueIsNotNull(parsedMode, "fromJson(json, typeToken<T>())");
                    GpsMode bleMode = (GpsMode) parsedMode;
                    modes.add(bleMode);
                }
                entities.add(modes);
            }

            // groupStarted is false when a group's first mode is passed on and true for every
            // later mode in that group, which marks where each group begins.
            for (ArrayList<GpsMode> modes : entities) {
                groupStarted = false;
                for (GpsMode gpsMode : modes) {
                    startCalibration(gpsMode);
                    groupStarted = true;
                }
            }
            // Runs once after all groups have been added, including when there were none.
            drawPendingGroup();
        }
    }

    @Override
    public void startCalibration(GpsMode mode) {
        if (mode == null) {
            Intrinsics.checkParameterIsNotNull(mode, "gpsMode");
            throw null;
        }
        // Each mode is passed straight to addMode with the same two flags.
        addMode(mode, false, true);
    }

    @Override
    public boolean isCalibrationHidden() { return true; }

    public static final Companion Companion = new Companion(null);

    /**
     * Backing fields for the overridden accessors below; they start out null.
     */
    public TextureMapView mapView2;
    public BaiduMap baiduMap2;
    public HashMap viewCache2;

    public static final class Companion {
        /**
         * Null strings are stored as they are, so getString later returns null and onViewCreated
         * skips that block.
         */
        public final TraceMapFragment newInstance(int mapType, String data, String data2) {
            TraceMapFragment traceMapFragment = new TraceMapFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MAP_TYPE", mapType);
            bundle.putString("KEY_DATA", data);
            bundle.putString("KEY_DATA2", data2);
            traceMapFragment.setArguments(bundle);
            return traceMapFragment;
        }

        public Companion(DefaultConstructorMarker marker) {

        }
    }

    @Override
    public View findCachedView(int id) {
        // The map is created on first lookup, keyed by the boxed view id.
        if (viewCache2 == null) viewCache2 = new HashMap<>();
        View view = (View) viewCache2.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before the view exists nothing is cached, so a later call will look the id up
                // again.
                return null; // 防空指针数据, view 没加载
            }
            view = rootView.findViewById(id);
            // A null result from findViewById is stored too, but because a null entry reads back
            // as a miss, the id is looked up again on the next call.
            viewCache2.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views after the view is torn down, so that no stale views are returned
        // if the view is created again.
        loadData();
    }

    @Override
    public void loadData() {
        // Only empties the view cache, and it does nothing when no lookup has happened yet.
        if (viewCache2 != null) viewCache2.clear();
    }

    @Override
    public BaiduMap getBaiduMap() {
        BaiduMap baiduMap = baiduMap2;
        // Throws an uninitialized property exception if setBaiduMap has not been called.
        if (baiduMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baiduMap");
            throw null;
        }
        return baiduMap;
    }

    @Override
    public TextureMapView getMapView() {
        TextureMapView textureMapView = mapView2;
        // Throws the same way if setMapView has not been called.
        if (textureMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        return textureMapView;
    }

    @Override
    public void setMapView(TextureMapView textureMapView) {
        // A null argument throws, so the field can only be replaced by a non-null view.
        if (textureMapView == null) {
            Intrinsics.checkParameterIsNotNull(textureMapView, "<set-?>");
            throw null;
        } else {
            mapView2 = textureMapView;
        }
    }

    @Override
    public void setBaiduMap(BaiduMap baiduMap) {
        // A null argument throws, which keeps baiduMap2 non-null once it has been set.
        if (baiduMap == null) {
            Intrinsics.checkParameterIsNotNull(baiduMap, "<set-?>");
            throw null;
        } else {
            baiduMap2 = baiduMap;
        }
    }
}
