/*
 * Passes parsed frames to BleDataView and flattens its three text views and the visibility of its
 * three pictures into one string. One assertion per mode then checks both the formatting of its
 * values and which picture it leaves visible.
 */
package com.bralatro.pf5.ble.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.DataFrames;
import com.bralatro.pf5.ble.bledata.DataParse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BleDataViewTest {

    @Test
    public void showsEachModesValuesAndOnlyItsPicture() {
        BleDataView view = new BleDataView(RuntimeEnvironment.getApplication());

        // A type-7 frame with area 1500000 millionths (1.5), last distance 12.3 and angle 45.0.
        view.setData(DataParse.INSTANCE.parse(new DataFrames(7).word(4, 12.3).word(6, 45.0).millionths(8, 1500000).bytes()));
        // For mode seven, modeIv is invisible while modeIv6 and modeIv7 are shown.
        assertEquals("1.5km² 12.3m 45.0° pictures: hidden shown shown", shown(view));

        // A type-17 frame with only the word at position 4 set; the second and third texts come
        // out empty, hence the run of spaces in the expected string.
        view.setData(DataParse.INSTANCE.parse(new DataFrames(17).word(4, 36.5).bytes()));
        assertEquals("36.5Km/h   pictures: shown hidden hidden", shown(view));
    }

    /** The three texts, then whether the pictures modeIv, modeIv6 and modeIv7 are visible (or invisible). */
    private static String shown(View view) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.textView, R.id.textView2, R.id.angleTv}) {
            shown.append(((TextView) view.findViewById(id)).getText()).append(' ');
        }
        shown.append("pictures:");
        for (int id : new int[]{R.id.modeIv, R.id.modeIv6, R.id.modeIv7}) {
            int visibility = view.findViewById(id).getVisibility();
            // Keeps INVISIBLE and GONE apart, because a picture that is only hidden still takes up
            // layout space.
            shown.append(visibility == View.VISIBLE ? " shown" : visibility == View.INVISIBLE ? " hidden" : " gone");
        }
        return shown.toString();
    }
}
