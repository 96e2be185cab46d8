/*
 * Shows a Baidu map that follows the device's location and, while recording, draws a smoothed
 * track of GPS fixes. A LocationClient started in onViewCreated feeds each fix to
 * locationListener. The listener moves the location marker and drops fixes that are not GPS, are
 * too inaccurate, or lie too close to the last kept fix; while recording it appends the rest to
 * rawPoints. After each accepted recording fix it reprocesses all of rawPoints through two
 * distance filters, two coordinate conversions and an iterated gain filter held in the shared
 * TraceSmoother, then redraws the polyline. Thresholds come from four EditText fields read on
 * every fix, each falling back to a default when empty or unparsable.
 */
package app.ble.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bralatro.HMAI.R;

import app.base.ViewIds;
import app.ble.GeoUtils;
import app.ble.TraceSmoother;
import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.random.Random;

/** 轨迹记录里的地图 */
public final class TraceRecordMapFragment extends BaseMapFragment {
    
    public BaiduMap baiduMap;
    /**
     * Cleared by the first fix of any kind so the camera centres on the device only once.
     */
    public boolean firstFix = true;
    
    /**
     * Last fix that passed the GPS, accuracy and distance checks (or the first GPS fix); the
     * distance filter measures from it, so rejected fixes never move it.
     */
    public LatLng lastLocation /* 上一次定位的点 */;
    
    public final ArrayList<ArrayList<LatLng>> segments = new ArrayList<>();
    /**
     * Every accepted fix while recording, in arrival order; it is never trimmed, so each new fix
     * reprocesses the whole track.
     */
    public final ArrayList<LatLng> rawPoints = new ArrayList<>();
    /**
     * Result of the last smoothing pass; cleared and refilled on each accepted recording fix, then
     * handed to drawTrace.
     */
    public final ArrayList<LatLng> smoothedPoints = new ArrayList<>();
    /**
     * Holds both the tuning values read from the fields and the running filter state; the listener
     * overwrites that state at the start of every pass.
     */
    public final TraceSmoother smoother = new TraceSmoother();
    
    public Marker myLocMarker;
    public Marker startMarker;
    public Polyline polyline;
    
    /**
     * Stores an element picked from the map_colors array in onViewCreated and is passed to
     * AppHelpers.addPolyline when drawing.
     */
    public int colorIndex;
    public LocationClient locClient;
    
    /**
     * The listener builds and draws a track only while this is true; otherwise fixes just move the
     * location marker and update lastLocation.
     */
    public boolean isRecording;

    /**
     * True while this map is hidden behind the BLE map; the track button then only brings it back.
     */
    public boolean recordingAllowed;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Copies the hidden flag directly, so it is true exactly while the fragment is hidden.
        recordingAllowed = hidden;
    }
    
    @Override
    public void onDestroy() {
        // Stops location delivery before the map layer is disabled and the fragment torn down, so
        // the listener is not fed fixes during teardown.
        locClient.stop();
        getBaiduMap().setMyLocationEnabled(false);
        super.onDestroy();
    }
    
    /**
     * Draws points as the new polyline and stores it in the polyline field; callers must remove
     * the previous polyline first, as the listener does.
     */
    public final void drawTrace(ArrayList<LatLng> points, boolean drawEnding) {
        boolean ending = drawEnding && !rawPoints.isEmpty();
        if (ending) {
            // Temporarily appends the newest raw fix so the drawn line ends at the latest
            // position, even if the filters dropped that point.
            points.add(rawPoints.get(rawPoints.size() - 1));
        }
        polyline = AppHelpers.addPolyline(getBaiduMap(), getResources(), colorIndex, points);
        if (ending) {
            // Removes the appended point again so the caller's list keeps only the smoothed
            // points.
            points.remove(points.size() - 1);
        }
    }
    
    public final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes with a zero latitude or longitude are ignored entirely, so they neither move
            // the marker nor count as the previous point.
            if (location == null || location.getLatitude() == 0.0 || location.getLongitude() == 0.0) {
                return;
            }
            
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            double distance = 0.0;
            if (lastLocation != null) {
                // Measured against the previous kept point before lastLocation is updated; it
                // stays 0 when there is none.
                distance = DistanceUtil.getDistance(lastLocation, point);
            }
            
            if (myLocMarker != null) {
                // Only one location marker exists at a time: the old one is removed before the new
                // one is added.
                myLocMarker.remove();
            }
            myLocMarker = AppHelpers.addMarker(getBaiduMap(), point, R.drawable.map_ic_marker_my_loc);
            
            // 第一次定位
            if (firstFix) {
                firstFix = false;
                AppHelpers.moveCamera(getBaiduMap(), point, 0.0f, 2); // 地图移动到我的位置
            }
            
            // Non-GPS fixes (network, cached) still move the marker above but never enter the
            // track or the distance baseline.
            if (location.getLocType() != BDLocation.TypeGpsLocation) {
                return;
            }
            
            if (lastLocation == null) {
                // The first GPS fix only sets the baseline; it is not recorded, because distance
                // is still 0 at this point.
                lastLocation = point;
                return;
            }
            
            // 定位精度大于此半径则返回
            double accLimit = 25;
            // An empty field keeps the 25 default; text that fails to parse is logged and the
            // default also stays.
            if (((EditText) findCachedView(ViewIds.editText2)).getText().toString().length() > 0) {
                try {
                    accLimit = Double.parseDouble(((EditText) findCachedView(ViewIds.editText2)).getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // getRadius is the fix's accuracy radius, so with the default a fix reported at 30 is
            // dropped and one at 20 passes.
            if (location.getRadius() > accLimit) {
                return;
            }
            
            // 与上一个点之间大于此距离才处理
            double distanceLimit = 0.1;
            if (((EditText) findCachedView(ViewIds.editText)).getText().toString().length() > 0) {
                try {
                    distanceLimit = Double.parseDouble(((EditText) findCachedView(ViewIds.editText)).getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With the default 0.1, a fix 0.05 from the previous kept point is dropped and
            // lastLocation is left unchanged.
            if (distance < distanceLimit) {
                return;
            }
            
            lastLocation = point;
            
            if (isRecording) {
                if (startMarker == null) {
                    // Placed once at the first recorded fix; drawStartMarker can also set it, and
                    // then none is added here.
                    startMarker = AppHelpers.addMarker(getBaiduMap(), point, R.drawable.map_ic_marker_trace_start);
                }
                rawPoints.add(point);
                
                float offset = 0.4f;
                // 如果是录制状态, 则执行处理并绘制.
                if (((EditText) findCachedView(ViewIds.editText3)).getText().toString().length() > 0) {
                    try {
                        offset = Float.parseFloat(((EditText) findCachedView(ViewIds.editText3)).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Offset for the inflection filter near the end; defaults to 0.4 when the field is
                // empty or unparsable.
                smoother.removeInflectionOffset = offset;
                
                int progress = 5;
                if (((EditText) findCachedView(ViewIds.editText4)).getText().toString().length() > 0) {
                    try {
                        progress = Integer.parseInt(((EditText) findCachedView(ViewIds.editText4)).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Iteration count for the gain filter; defaults to 5 and is later clamped to 1..5.
                smoother.mItertions = progress;
                
                // 去掉偏离前后两点连线的点
                List<LatLng> chaosSorting = rawPoints;
                float linearOffset = smoother.removeLinearOffset;
                // Needs at least three points; each point is kept only if it lies within
                // linearOffset of the line from the last kept point to the next raw point. The
                // first and the last point are always kept.
                if (chaosSorting.size() > 2) {
                    List<LatLng> filtered = new ArrayList<>();
                    for (int i = 0; i < chaosSorting.size(); i++) {
                        LatLng previous = TraceSmoother.lastPoint(filtered);
                        LatLng current = chaosSorting.get(i);
                        if (previous == null || i == chaosSorting.size() - 1
                                || GeoUtils.distanceToLine(current, previous, chaosSorting.get(i + 1)) < linearOffset) {
                            filtered.add(current);
                        }
                    }
                    chaosSorting = filtered;
                }
                
                // Each filtered point is passed through a converter set up from BD09LL, the
                // coordinate type requested in onViewCreated, before smoothing.
                CoordinateConverter bdConverter = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL);
                List<LatLng> bdPoints = new ArrayList<>();
                for (LatLng chaosPoint : chaosSorting) {
                    bdConverter.coord(chaosPoint);
                    bdPoints.add(bdConverter.convert());
                }
                
                int iterations = smoother.mItertions;
                List<LatLng> smoothPoints = new ArrayList<>();
                // Smoothing needs more than two points; with fewer, smoothPoints stays empty and
                // the drawn track holds only the point drawTrace appends.
                if (bdPoints.size() > 2) {
                    // 重置滤波参数
                    smoother.predictDeviationX = 0.001;
                    smoother.predictDeviationY = 0.001;
                    smoother.measureDeviationX = 0.0005698402909980532;
                    smoother.measureDeviationY = 0.0005698402909980532;
                    LatLng previousPoint = bdPoints.get(0);
                    smoothPoints.add(previousPoint);
                    for (int i = 1; i < bdPoints.size(); i++) {
                        LatLng currentPoint = bdPoints.get(i);
                        // Re-seeds all four deviations whenever either prediction deviation has
                        // become zero.
                        if (smoother.predictDeviationX == 0.0 || smoother.predictDeviationY == 0.0) {
                            smoother.predictDeviationX = 0.001;
                            smoother.predictDeviationY = 0.001;
                            smoother.measureDeviationX = 0.0005698402909980532;
                            smoother.measureDeviationY = 0.0005698402909980532;
                        }
                        LatLng estimate;
                        if (previousPoint != null && currentPoint != null) {
                            int count;
                            // Clamps the iteration count: 0 or negative gives 1, 8 gives 5, and 3
                            // stays 3.
                            if (iterations < 1) {
                                count = 1;
                            } else if (iterations > 5) {
                                count = 5;
                            } else {
                                count = iterations;
                            }
                            int step = 0;
                            estimate = null;
                            // Each iteration makes currentPoint the new estimate, so repeated
                            // steps pull the point further toward previousPoint.
                            while (step < count) {
                                double previousLongitude = previousPoint.longitude;
                                double currentLongitude = currentPoint.longitude;
                                double previousLatitude = previousPoint.latitude;
                                double currentLatitude = currentPoint.latitude;
                                
                                // 经度方向
                                smoother.lastX = previousLongitude;
                                smoother.currentX = currentLongitude;
                                double predictX = smoother.predictDeviationX;
                                double measureX = smoother.measureDeviationX;
                                // Combined deviation c = sqrt(m² + p²) + deviationOffset. If both
                                // offsets were zero, the seed values give c ≈ 0.001151.
                                smoother.combinedDeviationX = Math.sqrt(measureX * measureX + predictX * predictX) + smoother.deviationOffset;
                                double combinedX = smoother.combinedDeviationX;
                                double combinedX2 = combinedX * combinedX;
                                double predictX2 = smoother.predictDeviationX;
                                // gain = sqrt(c² / (p² + c²)) + gainOffset; predictX2 holds p
                                // itself, not its square. With the seeds above and zero offsets,
                                // gain ≈ sqrt(1.325/2.325) ≈ 0.755.
                                smoother.gainX = Math.sqrt(combinedX2 / (predictX2 * predictX2 + combinedX2)) + smoother.gainOffset;
                                double gainX = smoother.gainX;
                                double currentX = smoother.currentX;
                                double lastX = smoother.lastX;
                                // Moves from the previous point toward the current one by the
                                // gain. Example: previous 120.0, current 120.0010, gain 0.755
                                // gives 120.000755.
                                smoother.estimateX = (currentX - lastX) * gainX + lastX;
                                double combinedX3 = smoother.combinedDeviationX;
                                // The new measure deviation is sqrt((1 − gain)·c²); with the
                                // numbers above this returns about 0.00057, near its seed, so the
                                // gain stays near 0.755 across iterations.
                                smoother.measureDeviationX = Math.sqrt((1.0 - gainX) * combinedX3 * combinedX3);
                                
                                // 纬度方向
                                smoother.lastY = previousLatitude;
                                smoother.currentY = currentLatitude;
                                double predictY = smoother.predictDeviationY;
                                double measureY = smoother.measureDeviationY;
                                smoother.combinedDeviationY = Math.sqrt(measureY * measureY + predictY * predictY) + smoother.deviationOffset;
                                double combinedY = smoother.combinedDeviationY;
                                double combinedY2 = combinedY * combinedY;
                                double predictY2 = smoother.predictDeviationY;
                                smoother.gainY = Math.sqrt(combinedY2 / (predictY2 * predictY2 + combinedY2)) + smoother.gainOffset;
                                double gainY = smoother.gainY;
                                double currentY = smoother.currentY;
                                double lastY = smoother.lastY;
                                smoother.estimateY = (currentY - lastY) * gainY + lastY;
                                double combinedY3 = smoother.combinedDeviationY;
                                smoother.measureDeviationY = Math.sqrt((1.0 - gainY) * combinedY3 * combinedY3);
                                
                                // LatLng takes latitude first, so the Y estimate goes first.
                                currentPoint = new LatLng(smoother.estimateY, smoother.estimateX);
                                step++;
                                estimate = currentPoint;
                            }
                        } else {
                            estimate = null;
                        }
                        if (estimate != null) {
                            smoothPoints.add(estimate);
                            // The smoothed point, not the raw one, is the anchor for the next
                            // point, so smoothing carries along the track.
                            previousPoint = estimate;
                        }
                    }
                }
                
                List<LatLng> convertedPoints = new ArrayList<>();
                // Smoothed points go through a second converter set up from COMMON before the
                // final filter and drawing.
                CoordinateConverter commonConverter = new CoordinateConverter()
                        .from(CoordinateConverter.CoordType.COMMON);
                for (LatLng smoothPoint : smoothPoints) {
                    commonConverter.coord(smoothPoint);
                    convertedPoints.add(commonConverter.convert());
                }
                
                // 去掉拐点
                float inflectionOffset = smoother.removeInflectionOffset;
                // Opposite of the first filter: an interior point is kept only if it is farther
                // than inflectionOffset from the line between the last kept point and the next
                // point. The first and last points are always kept.
                if (convertedPoints.size() > 2) {
                    List<LatLng> filtered = new ArrayList<>();
                    for (int i = 0; i < convertedPoints.size(); i++) {
                        LatLng previous = TraceSmoother.lastPoint(filtered);
                        LatLng current = convertedPoints.get(i);
                        if (previous == null || i == convertedPoints.size() - 1
                                || GeoUtils.distanceToLine(current, previous, convertedPoints.get(i + 1)) > inflectionOffset) {
                            filtered.add(current);
                        }
                    }
                    convertedPoints = filtered;
                }
                
                smoothedPoints.clear();
                smoothedPoints.addAll(convertedPoints);
                if (polyline != null) {
                    // Removes the old line before drawTrace stores a new one, so only one track
                    // polyline stays on the map.
                    polyline.remove();
                }
                drawTrace(smoothedPoints, true);
            }
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_trace_record_map, container, false);
        this.mapView = contentView.findViewById(R.id.mapView);
        
        this.baiduMap = getMapView().getMap();
        
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Map type comes from the argument set by Companion.newInstance.
            getBaiduMap().setMapType(bundle.getInt("KEY_MAP_TYPE"));
        }
        
        getMapView().showZoomControls(false);// 隐藏地图上默认的放大放小图标
        UiSettings settings = getBaiduMap().getUiSettings();
        settings.setOverlookingGesturesEnabled(false);// 禁用俯视手势
        
        getBaiduMap().setMyLocationEnabled(true);
        // A transparent icon hides the built-in location indicator, so the marker added in the
        // listener is the visible one.
        BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(android.R.color.transparent);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, marker);
        getBaiduMap().setMyLocationConfiguration(config);
        
        return contentView;
    }
    
    public HashMap viewCache;
    
    /**
     * Caches findViewById results by id; before the view exists it returns null without caching
     * anything.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            
            view = rootView.findViewById(viewId);
            // A null lookup result is stored too, but get then returns null, so that id is looked
            // up again on the next call.
            viewCache.put(viewId, view);
        }
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getMapView().getContext();
        
        int[] mapColors = context.getResources().getIntArray(R.array.map_colors);
        
        int randomColor = mapColors[Random.Default.nextInt(mapColors.length)];
        // Picks a random element; Kotlin's nextInt(n) returns a value in 0..n-1, so it is always a
        // valid index.
        this.colorIndex = randomColor;
        
        // 使用百度定位服务
        locClient = new LocationClient(view.getContext());
        locClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        option.setCoorType("bd09ll"); // 坐标类型
        // Requests a fix about every 1000 ms, so the listener, and while recording the full
        // reprocessing, runs about once a second.
        option.setScanSpan(1000); // 间隔发起定位请求时间(ms)
        locClient.setLocOption(option);
        locClient.start();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so views from a destroyed layout are not returned if the view is
        // created again.
        loadData();
    }
    
    @Override
    public void loadData() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    public final void drawStartMarker(LatLng latLng) {
        // Sets startMarker, which stops the listener from adding its own start marker.
        startMarker = AppHelpers.addMarker(getBaiduMap(), latLng, R.drawable.map_ic_marker_trace_start);
    }
    
    @Override
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }
    
    public TextureMapView mapView;
    
    @Override
    public TextureMapView getMapView() {
        return mapView;
    }
    
    /**
     * Static holder for the factory, used in place of a Kotlin-style companion object.
     */
    public static final Companion factory = new Companion();
    
    public static final class Companion {
        
        /**
         * Stores type under KEY_MAP_TYPE, which onCreateView reads to set the map type.
         */
        public final TraceRecordMapFragment newInstance(int type) {
            
            TraceRecordMapFragment fragment = new TraceRecordMapFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MAP_TYPE", type);
            
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
