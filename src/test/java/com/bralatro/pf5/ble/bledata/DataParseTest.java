/*
 * Feeds frames built with DataFrames to DataParse. Each test checks that the type byte selects the
 * right mode class and that each field's text is read from its expected positions. Types without a
 * known mode must give UnknownMode.
 */
package com.bralatro.pf5.ble.bledata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeEight;
import com.bralatro.pf5.ble.bledata.general.ModeOne;
import com.bralatro.pf5.ble.bledata.general.ModeSeven;
import com.bralatro.pf5.ble.bledata.general.UnknownMode;

import org.junit.Test;

public class DataParseTest {

    @Test
    public void wordModeReadsSignedTenthsAtTheirPositions() {
        // The words land at positions 4–5, 6–7, 8–9 and 12–13; positions 10–11 stay zero.
        byte[] frame = new DataFrames(1).word(4, 25.3).word(6, 10.0).word(8, -12.5).word(12, 123.4).bytes();
        ModeOne mode = (ModeOne) DataParse.INSTANCE.parse(frame);
        assertEquals("25.3", mode.getEyeDistance());
        assertEquals("10.0", mode.getVerticalDistance());
        assertEquals("-12.5", mode.getTiltAngle());
        assertEquals("123.4", mode.getAzimuth());
        // The hex string covers all 20 bytes in upper case, separated by spaces: 253 is FD 00, 100
        // is 64 00, -125 is 83 FF and 1234 is D2 04.
        assertEquals("AA 55 01 FD 00 64 00 83 FF 00 00 D2 04 00 00 00 00 00 00 00", mode.getHex());
    }

    @Test
    public void areaAndFrameCountOfModeSeven() {
        // Two words at 4–7, an int32 at 8–11, a word at 12–13 and a single count byte at 14.
        byte[] frame = new DataFrames(7).word(4, 12.3).word(6, 45.0).millionths(8, 1234567).word(12, 270.5)
                .set(14, 9).bytes();
        ModeSeven mode = (ModeSeven) DataParse.INSTANCE.parse(frame);
        // 1234567 millionths reads back as "1.234567".
        assertEquals("1.234567", mode.getArea());
        assertEquals("12.3", mode.getLastDistance());
        assertEquals("45.0", mode.getAngle());
        assertEquals("270.5", mode.getAzimuth());
        assertEquals(9, mode.getFrameCount());
    }

    @Test
    public void coordinatesOfModeEightKeepSixDecimalsAndSign() {
        // Longitude fills 4–7 and latitude 8–11; the negative latitude must keep its sign after
        // the division into six decimals.
        byte[] frame = new DataFrames(8).millionths(4, 118440512).millionths(8, -33868825).word(12, 90.0).bytes();
        ModeEight mode = (ModeEight) DataParse.INSTANCE.parse(frame);
        assertEquals("118.440512", mode.getLongitude());
        assertEquals("-33.868825", mode.getLatitude());
        assertEquals("90.0", mode.getAzimuth());
    }

    @Test
    public void unknownTypesGiveUnknownMode() {
        // Covers zero, 20 and 0xC8, which is stored as the signed byte -56.
        for (int type : new int[] {0, 20, 0xC8}) {
            BleMode mode = DataParse.INSTANCE.parse(new DataFrames(type).word(12, 5.0).bytes());
            assertTrue(mode instanceof UnknownMode);
            // Azimuth stays empty even though a word is set at position 12, so UnknownMode reads
            // no fields.
            assertEquals("", mode.getAzimuth());
        }
    }
}
