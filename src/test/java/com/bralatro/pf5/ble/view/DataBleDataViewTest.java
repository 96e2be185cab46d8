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
public class DataBleDataViewTest {

    @Test
    public void showsEachModesValuesAndOnlyItsPicture() {
        BleDataView view = new BleDataView(RuntimeEnvironment.getApplication());

        view.setData(DataParse.INSTANCE.parse(new DataFrames(7).word(4, 12.3).word(6, 45.0).millionths(8, 1500000).bytes()));
        assertEquals("1.5km²", text(view, R.id.textView));
        assertEquals("12.3m", text(view, R.id.textView2));
        assertEquals("45.0°", text(view, R.id.angleTv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.modeIv6).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.modeIv7).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.modeIv).getVisibility());

        view.setData(DataParse.INSTANCE.parse(new DataFrames(17).word(4, 36.5).bytes()));
        assertEquals("36.5Km/h", text(view, R.id.textView));
        assertEquals("", text(view, R.id.textView2));
        assertEquals("", text(view, R.id.angleTv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.modeIv).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.modeIv6).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.modeIv7).getVisibility());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
