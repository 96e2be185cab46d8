/*
 * State lives in three linked structures: modeGroups holds each mode in its group, markers and
 * markerModes tie each map marker to its mode, and groupLines ties a drawn group to its polyline.
 * addMode appends to the open group and places a marker, and drawPendingGroup draws the open group
 * and closes it. calibrate moves a mode to a new position and redraws its group's line if one
 * exists. Positions always come from positionOf, so a calibrated mode is drawn at its calibrated
 * point from then on. groupStarted decides whether the next mode joins the last group or opens a
 * new one.
 */
package app.ble.map;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.general.ModeEight;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;

import app.calibration.CalibrationPopup;
import app.util.AppHelpers;
import app.calibration.ActionClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

/**
 * 蓝牙数据地图: each GPS mode the device sends becomes a marker at the device's position. Modes
 * are kept in groups; the draw-line button joins the markers of the open group into a line and
 * closes it. A new marker can be calibrated: a second marker follows the finger, and confirming
 * moves the mode to it (calibrationLatLng).
 */
public class MapFragment extends BaseMapFragment {

    public static final Companion companion = new Companion();

    public static final class Companion {
        public final MapFragment newInstance(int mapType) {
            MapFragment fragment = new MapFragment();
            Bundle bundle = new Bundle();
            // Read back in onCreateView and handed to setMapType; without arguments the map keeps
            // its default type.
            bundle.putInt("KEY_MAP_TYPE", mapType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /** The groups of modes in the order received; saved as the note's bleData. */
    public final ArrayList<ArrayList<GpsMode>> modeGroups = new ArrayList<>();

    /** One marker per mode, in the order added; undo takes the last. */
    public final ArrayList<Marker> markers = new ArrayList<>();

    /** False until a mode opens a group; the next mode after that joins the same group. */
    public boolean groupStarted;

    /** True while the calibration popup is up. */
    public boolean calibrating;

    public ImageView calibrationIv;
    public ImageView drawLineIv;

    private final HashMap<Marker, GpsMode> markerModes = new HashMap<>();
    /**
     * Keyed by identity because ArrayList equality compares contents. Two groups with the same
     * modes, or two empty ones, would share one entry in a HashMap, and a group's hash changes as
     * modes are added.
     */
    private final IdentityHashMap<ArrayList<GpsMode>, Polyline> groupLines = new IdentityHashMap<>();

    public TextureMapView mapView;
    public BaiduMap baiduMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_map, container, false);
        setMapView((TextureMapView) contentView.findViewById(R.id.mapView));
        setBaiduMap(getMapView().getMap());
        Bundle bundle = getArguments();
        if (bundle != null) {
            getBaiduMap().setMapType(bundle.getInt("KEY_MAP_TYPE"));
        }
        getMapView().showZoomControls(false);

        calibrationIv = contentView.findViewById(R.id.calibrationIv);
        drawLineIv = contentView.findViewById(R.id.drawLineIv);
        // isCalibrationHidden returns false in this class, so both buttons show unless a subclass
        // overrides it.
        if (isCalibrationHidden()) {
            calibrationIv.setVisibility(View.GONE);
            drawLineIv.setVisibility(View.GONE);
        }
        // 校准最后一个点
        calibrationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when there are no markers. A second calibration can't start from
                // here, because beginCalibration disables this button.
                if (!markers.isEmpty()) {
                    beginCalibration(markers.get(markers.size() - 1));
                }
            }
        });
        // 连线并结束当前分组
        drawLineIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawPendingGroup();
            }
        });
        // Called here as well because calls made before drawLineIv existed returned early.
        updateDrawLineButton();
        return contentView;
    }

    /** A mode just received: placed, shown and calibrated. */
    public void startCalibration(GpsMode mode) {
        addMode(mode, true, true);
    }

    /**
     * Adds the mode to the open group (a new group when none is open, after the previous one is
     * drawn) and puts its marker on the map, at its calibrated position if it has one.
     */
    public void addMode(GpsMode mode, boolean calibrate, boolean moveCamera) {
        // Worked trace: mode A opens group [A], and B joins it, giving [A, B] and enabling the
        // button. Pressing the button draws A–B and closes the group. C then draws [A, B] again
        // and opens [C].
        if (!groupStarted || modeGroups.isEmpty()) {
            drawPendingGroup();
            modeGroups.add(new ArrayList<GpsMode>());
            groupStarted = true;
        }
        modeGroups.get(modeGroups.size() - 1).add(mode);

        LatLng position = positionOf(mode);
        Marker marker = AppHelpers.addMarker(getBaiduMap(), position, R.drawable.map_ic_marker_ble);
        markers.add(marker);
        markerModes.put(marker, mode);
        if (moveCamera) {
            AppHelpers.moveCamera(getBaiduMap(), position, 0.0f, 2);
        }
        updateDrawLineButton();
        // A mode that arrives while a popup is up gets its marker but no second popup.
        if (calibrate && !calibrating && !isCalibrationHidden()) {
            beginCalibration(marker);
        }
    }

    /** The calibrated position, else the device's GPS fix (WGS-84) on the map. */
    private LatLng positionOf(GpsMode mode) {
        // A calibrated position came from the map projection and is used as it is; only the raw
        // fix is converted.
        if (mode.getCalibrationLatLng() != null) {
            return mode.getCalibrationLatLng();
        }
        ModeEight base = mode.getBaseMode();
        // The fix comes as strings; a value Double.parseDouble can't read throws
        // NumberFormatException.
        LatLng fix = new LatLng(Double.parseDouble(base.getLatitude()), Double.parseDouble(base.getLongitude()));
        return new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(fix).convert();
    }

    /** Joins the open group's markers into a line (when it has two or more) and closes it. */
    public void drawPendingGroup() {
        if (!modeGroups.isEmpty()) {
            ArrayList<GpsMode> group = modeGroups.get(modeGroups.size() - 1);
            drawGroup(group);
        }
        groupStarted = false;
        updateDrawLineButton();
    }

    private void drawGroup(ArrayList<GpsMode> group) {
        // The old line is removed first, so redrawing never leaves two lines for one group.
        Polyline old = groupLines.remove(group);
        if (old != null) {
            old.remove();
        }
        ArrayList<LatLng> points = new ArrayList<>();
        for (GpsMode mode : group) {
            points.add(positionOf(mode));
        }
        Polyline line = AppHelpers.addPolyline(getBaiduMap(), getResources(), getResources().getColor(R.color.map_ble_line), points);
        // Only a line that was actually made is recorded; otherwise getDependentOf stays null.
        if (line != null) {
            groupLines.put(group, line);
        }
    }

    /**
     * The source marker grows, a target marker appears on it and follows the finger; the popup's
     * confirm moves the mode there, cancel puts the camera back.
     */
    private void beginCalibration(Marker source) {
        calibrating = true;
        calibrationIv.setEnabled(false);
        // Read before the camera moves, and given to the dismiss listener along with both markers.
        float zoom = getBaiduMap().getMapStatus().zoom;
        source.setScale(1.5f);
        final Marker target = AppHelpers.addMarker(getBaiduMap(), source.getPosition(), R.drawable.map_ic_marker_calibration);
        AppHelpers.moveCamera(getBaiduMap(), source.getPosition(), 0.0f, 2);
        getBaiduMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Each touch point in screen pixels becomes a map coordinate through the
                // projection, so the target marker tracks the finger.
                Point point = new Point((int) event.getX(), (int) event.getY());
                target.setPosition(getBaiduMap().getProjection().fromScreenLocation(point));
            }
        });
        CalibrationPopup popup = new CalibrationPopup(getContext());
        CalibrationDismissListener listener = new CalibrationDismissListener(this, source, target, zoom);
        popup.getContentView().findViewById(R.id.confirmTv).setOnClickListener(new ActionClickListener(0, popup, listener));
        popup.getContentView().findViewById(R.id.cancelTv).setOnClickListener(new ActionClickListener(1, popup, listener));
        popup.showAtLocation(getMapView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A static bridge to the private calibrate, taking the fragment explicitly.
     */
    public static final void calibrateFromMarkers(MapFragment fragment, Marker source, Marker target) {
        fragment.calibrate(source, target);
    }

    private void calibrate(Marker source, Marker target) {
        GpsMode mode = markerModes.get(source);
        LatLng position = target.getPosition();
        // The temporary marker and the enlarged source are reset before the mode lookup, so they
        // are cleaned up even when the source has no mode.
        target.remove();
        source.setScale(1.0f);
        if (mode == null) {
            return;
        }
        mode.setCalibrationLatLng(position);
        source.setPosition(position);
        ArrayList<GpsMode> group = getMeasurementOf(mode);
        // A group without a line is left undrawn; its line will take the new position when it is
        // drawn.
        if (getDependentOf(group) != null) {
            drawGroup(group);
        }
    }

    public GpsMode getGpsModeOf(Marker marker) {
        return markerModes.get(marker);
    }

    /** The group the mode was measured in. */
    public ArrayList<GpsMode> getMeasurementOf(GpsMode mode) {
        // A linear scan using GpsMode equality; it returns null when no group holds the mode, for
        // example after deleteMarker.
        for (ArrayList<GpsMode> group : modeGroups) {
            if (group.contains(mode)) {
                return group;
            }
        }
        return null;
    }

    /** The line drawn through the group, which keeps its markers from being undone; or null. */
    public Polyline getDependentOf(ArrayList<GpsMode> group) {
        return group == null ? null : groupLines.get(group);
    }

    public void deleteMarker(Marker marker) {
        GpsMode mode = markerModes.remove(marker);
        markers.remove(marker);
        marker.remove();
        ArrayList<GpsMode> group = getMeasurementOf(mode);
        if (group != null) {
            group.remove(mode);
            // An emptied group is dropped and groupStarted cleared, so the next mode opens a fresh
            // group.
            if (group.isEmpty()) {
                modeGroups.remove(group);
                groupStarted = false;
            }
        }
    }

    /** The draw-line button is usable while the open group has two modes or more. */
    public void updateDrawLineButton() {
        if (drawLineIv == null) {
            return;
        }
        // Example: an open group of one mode leaves the button disabled at 30% opacity, and a
        // second mode enables it.
        boolean usable = groupStarted && !modeGroups.isEmpty() && modeGroups.get(modeGroups.size() - 1).size() >= 2;
        drawLineIv.setEnabled(usable);
        drawLineIv.setAlpha(usable ? 1.0f : 0.3f);
    }

    public boolean isCalibrationHidden() {
        return false;
    }

    public View findCachedView(int id) {
        View rootView = getView();
        // Searches the root view on every call; it returns null before the view exists or after it
        // is destroyed.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void loadData() {
    }

    @Override
    public BaiduMap getBaiduMap() {
        // Null until onCreateView has run.
        return baiduMap;
    }

    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    public void setMapView(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public void setBaiduMap(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }
}
