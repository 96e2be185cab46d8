/*
 * Confirm handler for leaving MapActivity. It copies state from whichever of the three map
 * fragments exist into the activity's MapNote, then hands the note and the current map view to the
 * presenter's saveSnapshot. Each fragment is null-checked, so a fragment that is absent leaves its
 * fields in the note unchanged. The dialog is dismissed and the activity finished only inside the
 * callback passed to saveSnapshot.
 */
package app.ble.map;

import android.content.DialogInterface;

import app.ble.DialogListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.map.MapActivity;
import com.bralatro.pf5.model.SimpleLatLng;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Exit dialog handlers (MapActivity): confirm stores trace, BLE data and map types in the note, saves it and closes; cancel just closes.
public final class TraceSaveDialogListener implements DialogListener {

    @Override
    public void onConfirm(final DialogInterface dialog) {
        final TraceRecordMapFragment traceRecordFragment = activity.traceRecordFragment;
        if (traceRecordFragment != null) {
            final ArrayList<ArrayList<LatLng>> segments = traceRecordFragment.segments;
            // A null or empty segment list leaves any trace data already in the note untouched.
            if (segments != null && !segments.isEmpty()) {
                final MapNote mapNote = MapActivity.getMapNote(activity);
                final ArrayList<ArrayList<SimpleLatLng>> simpleSegments = new ArrayList<>();
                for (final ArrayList<LatLng> segment : segments) {
                    final ArrayList<SimpleLatLng> points = new ArrayList<>();
                    for (final LatLng latLng : segment) {
                        // Each Baidu LatLng is copied into a SimpleLatLng holding only latitude
                        // and longitude, and the segment grouping is kept, so the JSON is a list
                        // of lists of points.
                        points.add(new SimpleLatLng(latLng.latitude, latLng.longitude));
                    }
                    simpleSegments.add(points);
                }
                final String json = new Gson().toJson(simpleSegments);
                mapNote.setTraceData(json);
            }
        }
        final MapFragment bleMapFragment = activity.bleMapFragment;
        if (bleMapFragment != null) {
            final Collection<?> modeGroups = bleMapFragment.modeGroups;
            if (modeGroups != null && !modeGroups.isEmpty()) {
                // Mode groups go to Gson as they are, with no conversion step.
                MapActivity.getMapNote(activity).setBleData(new Gson().toJson(modeGroups));
            }
        }
        // Each fragment's current map type goes into its own note field, so the three map types
        // are kept apart.
        final TraceRecordMapFragment traceRecordFragment2 = activity.traceRecordFragment;
        if (traceRecordFragment2 != null) {
            final BaiduMap baiduMap = traceRecordFragment2.getBaiduMap();
            if (baiduMap != null) {
                MapActivity.getMapNote(activity).setTraceRecordMapType(baiduMap.getMapType());
            }
        }
        final MapFragment bleMapFragment2 = activity.bleMapFragment;
        if (bleMapFragment2 != null) {
            final BaiduMap baiduMap = bleMapFragment2.getBaiduMap();
            if (baiduMap != null) {
                MapActivity.getMapNote(activity).setBleMapType(baiduMap.getMapType());
            }
        }
        final TraceMapFragment traceMapFragment = activity.traceReplayFragment;
        if (traceMapFragment != null) {
            final BaiduMap baiduMap2 = traceMapFragment.getBaiduMap();
            if (baiduMap2 != null) {
                MapActivity.getMapNote(activity).setTraceMapType(baiduMap2.getMapType());
            }
        }
        final MapViewCallback presenter = activity.getPresenter();
        final BaseMapFragment currentMapFragment = activity.currentMapFragment;
        ((NotePresenter) presenter).saveSnapshot(currentMapFragment.getMapView(), MapActivity.getMapNote(activity), new Function0() {
            @Override
            public Object invoke() {
                dialog.dismiss();
                activity.finish();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Cancel closes the screen without writing anything to the note.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        dialog.dismiss();
        activity.finish();
    }

    public TraceSaveDialogListener(final MapActivity activity) {
        this.activity = activity;
    }

    public final MapActivity activity;
}
