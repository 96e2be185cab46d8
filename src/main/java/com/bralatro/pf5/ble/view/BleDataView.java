/*
 * Displays one BLE reading as a custom RelativeLayout with three text fields (textView, textView2,
 * angleTv) and seven mode images. Each update goes through setData(BleMode), which first blanks
 * the texts and hides every image, then picks a private overload by runtime type to fill only the
 * views that mode uses. showDistance takes that same path for ModeSeven and then overwrites
 * textView2 with a caller-supplied string. Every child lookup goes through findCachedView, which
 * stores results in viewCache so repeated updates reuse found views.
 */
package com.bralatro.pf5.ble.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ViewIds;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeEighteen;
import com.bralatro.pf5.ble.bledata.general.ModeFive;
import com.bralatro.pf5.ble.bledata.general.ModeFiveTeen;
import com.bralatro.pf5.ble.bledata.general.ModeFour;
import com.bralatro.pf5.ble.bledata.general.ModeFourTeen;
import com.bralatro.pf5.ble.bledata.general.ModeOne;
import com.bralatro.pf5.ble.bledata.general.ModeSeven;
import com.bralatro.pf5.ble.bledata.general.ModeSevenTeen;
import com.bralatro.pf5.ble.bledata.general.ModeSix;
import com.bralatro.pf5.ble.bledata.general.ModeSixTeen;
import com.bralatro.pf5.ble.bledata.general.ModeThree;
import com.bralatro.pf5.ble.bledata.general.ModeTwo;

import java.util.HashMap;

public final class BleDataView extends RelativeLayout {
    /**
     * Raw map from the boxed view id to the child View. It is null until the first findCachedView
     * call creates it.
     */
    public HashMap viewCache;

    @SuppressLint({"SetTextI18n"})
    public final void showDistance(ModeSeven mode, String distance) {
        // The cast makes overload resolution pick the public dispatcher. Without it, the private
        // setData(ModeSeven) would be chosen and the reset of the other views would be skipped.
        this.setData((BleMode)mode);
        TextView distanceView = (TextView)this.findCachedView(ViewIds.textView2);
        StringBuilder builder = new StringBuilder();
        builder.append(distance).append("m");
        distanceView.setText(builder.toString());
    }

    /**
     * Clearing comes before dispatch so that views a mode leaves unused never keep the previous
     * mode's values. For null or any subtype not matched below, instanceof fails in every branch,
     * so the view stays fully blank with all images hidden.
     */
    public final void setData(BleMode mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText("");
        textView = (TextView)this.findCachedView(ViewIds.textView2);
        textView.setText("");
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText("");
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        // Hidden images still take up layout space, so the layout does not shift between modes.
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)this.findCachedView(ViewIds.modeIv2);
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)this.findCachedView(ViewIds.modeIv3);
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)this.findCachedView(ViewIds.modeIv4);
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)this.findCachedView(ViewIds.modeIv5);
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)this.findCachedView(ViewIds.modeIv6);
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)this.findCachedView(ViewIds.modeIv7);
        imageView.setVisibility(View.INVISIBLE);
        if (mode instanceof ModeOne) {
            // Overloads are resolved at compile time, so each branch's cast is what routes to the
            // specific private method. An uncast setData(mode) here would call this method again
            // and recurse without end.
            this.setData((ModeOne)mode);
        } else if (mode instanceof ModeTwo) {
            this.setData((ModeTwo)mode);
        } else if (mode instanceof ModeThree) {
            this.setData((ModeThree)mode);
        } else if (mode instanceof ModeFour) {
            this.setData((ModeFour)mode);
        } else if (mode instanceof ModeFive) {
            this.setData((ModeFive)mode);
        } else if (mode instanceof ModeSix) {
            this.setData((ModeSix)mode);
        } else if (mode instanceof ModeSeven) {
            this.setData((ModeSeven)mode);
        } else if (mode instanceof ModeFourTeen) {
            this.setData((ModeFourTeen)mode);
        } else if (mode instanceof ModeFiveTeen) {
            this.setData((ModeFiveTeen)mode);
        } else if (mode instanceof ModeSixTeen) {
            this.setData((ModeSixTeen)mode);
        } else if (mode instanceof ModeSevenTeen) {
            this.setData((ModeSevenTeen)mode);
        } else if (mode instanceof ModeEighteen) {
            this.setData((ModeEighteen)mode);
        }

    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeOne mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.textView2);
        textView.setText(new StringBuilder().append(mode.getVerticalDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getTiltAngle()).append("°").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.drawable.image_mark_ic_ble_data_mode1_small);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        // The image resource is set first, so modeIv never appears with the drawable of the
        // previously shown mode.
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeTwo mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.textView2);
        textView.setText(new StringBuilder().append(mode.getHorizontalDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getTiltAngle()).append("°").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.drawable.image_mark_ic_ble_data_mode2_small);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeThree mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getTiltAngle()).append("°").toString());
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv2);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeFour mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getTiltAngle()).append("°").toString());
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv3);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeFive mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getHeight()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getAngle()).append("°").toString());
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv4);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeSix mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getAngle()).append("°").toString());
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv5);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeSeven mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getArea()).append("km²").toString());
        textView = (TextView)this.findCachedView(ViewIds.textView2);
        textView.setText(new StringBuilder().append(mode.getLastDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getAngle()).append("°").toString());
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv6);
        imageView.setVisibility(View.VISIBLE);
        ImageView secondImageView = (ImageView)this.findCachedView(ViewIds.modeIv7);
        secondImageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeFourTeen mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.textView2);
        textView.setText(new StringBuilder().append(mode.getDdDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getTiltAngle()).append("°").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.drawable.image_mark_ic_ble_data_mode14_small);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeFiveTeen mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.textView2);
        textView.setText(new StringBuilder().append(mode.getDdDistance()).append("m").toString());
        textView = (TextView)this.findCachedView(ViewIds.angleTv);
        textView.setText(new StringBuilder().append(mode.getTiltAngle()).append("°").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.drawable.image_mark_ic_ble_data_mode15_small);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeSixTeen mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getEyeDistance()).append("m").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.drawable.image_mark_ic_ble_data_mode3_small);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeSevenTeen mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getSpeed()).append("Km/h").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.drawable.image_mark_ic_ble_data_mode17_small);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        imageView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n"})
    private void setData(ModeEighteen mode) {
        TextView textView = (TextView)this.findCachedView(ViewIds.textView);
        textView.setText(new StringBuilder().append(mode.getDistance()).append("m").toString());
        ((ImageView)this.findCachedView(ViewIds.modeIv)).setImageResource(R.color.color_50_transparent);
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.modeIv);
        imageView.setVisibility(View.VISIBLE);
    }

    // Looks up a child view by id, caching the result.
    public View findCachedView(int id) {
        // Created lazily, so a view that never calls findCachedView never allocates the map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to Integer, so keys match by value.
        View view = (View)this.viewCache.get(id);
        // When the id is not in the layout, findViewById returns null and null is stored, so the
        // search repeats on every call. The callers cast and dereference the result, so a missing
        // id ends in a NullPointerException inside setData.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Passing this as root with attachToRoot true adds the layout's views as children of this
     * view, which is what lets findViewById in findCachedView find them.
     */
    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_image_mark_ble_data, this, true);
    }

    /**
     * Each constructor inflates the layout, so the children exist before any setData or
     * showDistance call, however the view is created.
     */
    public BleDataView(Context context) {
        super(context);
        this.inflateLayout(context);
    }

    public BleDataView(Context context, AttributeSet attrs) {
        // Used when the view is declared in XML; attrs is passed to RelativeLayout, and the layout
        // is inflated after that.
        super(context, attrs);
        this.inflateLayout(context);
    }

    public BleDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflateLayout(context);
    }
}
