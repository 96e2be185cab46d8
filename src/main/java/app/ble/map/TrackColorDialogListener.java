/*
 * Works on the activity's TraceRecordMapFragment by writing its fields directly. Confirm switches
 * it to recording and wipes the previous trace state, while cancel leaves the fragment untouched.
 */
package app.ble.map;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import app.base.ViewIds;
import app.ble.DialogListener;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.map.MapActivity;
import kotlin.random.Random;

// Track recording dialog handlers (MapActivity): confirm starts a new recording with a random color, cancel deselects the track button.
public final class TrackColorDialogListener implements DialogListener {

    @Override
    public void onConfirm(final DialogInterface dialog) {
        final TraceRecordMapFragment traceRecordFragment = activity.traceRecordFragment;
        traceRecordFragment.isRecording = true;
        traceRecordFragment.rawPoints.clear();
        traceRecordFragment.smoothedPoints.clear();
        // Nulling the polyline and start marker only drops the fragment's references; no remove
        // call is made on the map here.
        traceRecordFragment.polyline = null;
        traceRecordFragment.startMarker = null;
        final Context context = traceRecordFragment.getMapView().getContext();
        final int[] mapColors = context.getResources().getIntArray(R.array.map_colors);
        // colorIndex is assigned a color value itself, one entry from map_colors picked uniformly
        // at random.
        traceRecordFragment.colorIndex = mapColors[Random.Default.nextInt(mapColors.length)];
        dialog.dismiss();
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Cancel only deselects the track button, and the recording state stays as it was.
        final ImageView imageView = (ImageView) activity.findViewCached(ViewIds.trackIv);
        imageView.setSelected(false);
        dialog.dismiss();
    }

    public TrackColorDialogListener(final MapActivity activity) {
        this.activity = activity;
    }

    public final MapActivity activity;
}
