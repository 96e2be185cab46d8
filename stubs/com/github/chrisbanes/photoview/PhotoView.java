// Stand-in for PhotoView: an image view that fits its drawable (base matrix) and lets the user pinch
// to zoom (1x to 3x) and drag; the user's part is the supplementary matrix, read and set as written.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix base = new Matrix();
    private final Matrix supp = new Matrix();
    private final ScaleGestureDetector scaler;
    private final GestureDetector dragger;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] v = new float[9];
                supp.getValues(v);
                float factor = Math.max(1f / v[Matrix.MSCALE_X], Math.min(3f / v[Matrix.MSCALE_X], detector.getScaleFactor()));
                supp.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // Only drag scrolling is handled; PhotoView also zooms on a double tap and flings after a
        // drag.
        dragger = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Moves by the whole scroll with no limit, unlike PhotoView, which keeps the
                // zoomed image against the view's edges.
                supp.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(supp);
    }

    public boolean setSuppMatrix(Matrix matrix) {
        supp.set(matrix);
        apply();
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) dragger.onTouchEvent(event);
        return true;
    }

    private void fit() {
        if (base == null) return; // set from the superclass constructor, before the fields
        Drawable d = getDrawable();
        base.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            float s = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
            base.setScale(s, s);
            base.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2f, (getHeight() - d.getIntrinsicHeight() * s) / 2f);
        }
        apply();
    }

    private void apply() {
        Matrix draw = new Matrix(base);
        draw.postConcat(supp);
        setImageMatrix(draw);
    }
}
