/*
 * A plain holder with public mutable fields and no filtering logic of its own, only the lastPoint
 * helper. The values stay on the instance between uses, so sharing one instance shares its state.
 */
package app.ble;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Parameters and running state of the trace filter that TraceRecordMapFragment runs over the
 * recorded points: the two point-removal thresholds (metres), the number of Kalman passes, and
 * the per-axis deviations, gains and estimates of the last pass.
 */
public final class TraceSmoother {

    /** Middle points closer than this to the line through their neighbours are dropped. */
    public float removeInflectionOffset = 0.4f;

    /** Kalman passes per point. */
    public int mItertions = 5;

    /** Middle points at least this far from the line through their neighbours are dropped. */
    public float removeLinearOffset = 10f;

    /**
     * All per-axis fields start at 0.0, Java's default, until something writes them.
     */
    public double predictDeviationX;
    public double predictDeviationY;
    public double measureDeviationX;
    public double measureDeviationY;
    public double combinedDeviationX;
    public double combinedDeviationY;
    public double gainX;
    public double gainY;
    public double estimateX;
    public double estimateY;
    public double lastX;
    public double lastY;
    public double currentX;
    public double currentY;
    public double deviationOffset;
    public double gainOffset;

    /** The last point of the list, or null when it is empty. */
    public static LatLng lastPoint(List<LatLng> points) {
        // An empty list gives null rather than throwing; a null list throws NullPointerException.
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }
}
