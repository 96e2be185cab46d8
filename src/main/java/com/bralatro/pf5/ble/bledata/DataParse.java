/*
 * Decodes one device frame, given as a hex string or raw bytes, into a BleMode subtype chosen by
 * its type code. parse(byte[]) only turns the bytes into a hex string and passes it to
 * parse(String). That method reads the code from field 3, then pulls that type's readings from
 * fixed field positions. Most readings are words built from two fields, divided by ten and kept as
 * decimal strings. Types 7 and 8 also rebuild 32-bit values from four space-separated fields. No
 * state is kept between calls.
 */
package com.bralatro.pf5.ble.bledata;

import app.core.common.ble.HexReader;

import com.bralatro.pf5.ble.bledata.general.AreaMode;
import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeEight;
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
import com.bralatro.pf5.ble.bledata.general.UnknownMode;

import app.util.AppHelpers;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public final class DataParse {
    /**
     * A shared instance for calling parse(byte[]); parse(String) is static and needs no instance.
     */
    public static final DataParse INSTANCE;

    static {
        INSTANCE = new DataParse();
    }

    public static BleMode parse(String hex) {
        BleMode mode;
        // Masking with 255 keeps the code in 0..255 even if readByte returns a negative short, so
        // a field of FF gives 255 and falls to the default case.
        int type = HexReader.Companion.readByte(hex, 3) & 255;
        switch(type) {
            case 1:
                // Each word is scaled to one decimal place, so a raw word of 253 becomes 25.3F and
                // the string "25.3".
                mode = new ModeOne(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F));
                break;
            case 2:
                mode = new ModeTwo(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F));
                break;
            case 3:
                // Modes 3 and 4 take the same words as modes 1 and 2, except the word at 9/8.
                mode = new ModeThree(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F));
                break;
            case 4:
                mode = new ModeFour(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F));
                break;
            case 5:
                // Modes 5 and 6 read six word pairs in ascending order, from 5/4 up to 15/14.
                mode = new ModeFive(hex, String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 11, 10) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 15, 14) / 10.0F));
                break;
            case 6:
                mode = new ModeSix(hex, String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 11, 10) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 15, 14) / 10.0F));
                break;
            case 7:
                String area;
                // Field 14 is passed to ModeSeven as a short, without scaling.
                short extraByte = HexReader.Companion.readByte(hex, 14);
                // Area: four little-endian bytes, scaled by 1e6
                List areaParts = StringsKt.split(hex, new String[]{" "}, false, 0);
                // get(n - 1) picks zero-based entries 7 to 10, so a frame with fewer than 11
                // space-separated fields throws IndexOutOfBoundsException.
                String area3 = (String) areaParts.get(11 - 1);
                String area2 = (String) areaParts.get(10 - 1);
                String area1 = (String) areaParts.get(9 - 1);
                String area0 = (String) areaParts.get(8 - 1);
                // Index 10 is placed first so it becomes the most significant byte: fields 40 42
                // 0F 00 at indices 7..10 form 000F4240 = 1000000, which gives an area of 1.0.
                BigInteger areaValue = new BigInteger(area3 + area2 + area1 + area0, 16);
                // intValue keeps the low 32 bits, so a top field of 80 or above yields a negative
                // value.
                area = String.valueOf(areaValue.intValue() / 1000000.0);
                // BigDecimal.toPlainString removes the exponent that String.valueOf(double) uses
                // for small values; for example "1.0E-4" becomes "0.00010".
                mode = new ModeSeven(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), (new BigDecimal(area)).toPlainString(), extraByte);
                break;
            case 8:
                // Longitude and latitude: four little-endian bytes each, scaled by 1e6
                List longitudeParts = StringsKt.split(hex, new String[]{" "}, false, 0);
                String longitude3 = (String) longitudeParts.get(7 - 1);
                String longitude2 = (String) longitudeParts.get(6 - 1);
                String longitude1 = (String) longitudeParts.get(5 - 1);
                String longitude0 = (String) longitudeParts.get(4 - 1);
                // Longitude is built from indices 3..6, with index 6 as the most significant byte,
                // in the same way as the area in mode 7.
                BigInteger longitudeValue = new BigInteger(longitude3 + longitude2 + longitude1 + longitude0, 16);
                String longitude = String.valueOf(1.0 * longitudeValue.intValue() / 1000000.0);
                List latitudeParts = StringsKt.split(hex, new String[]{" "}, false, 0);
                String latitude3 = (String) latitudeParts.get(11 - 1);
                String latitude2 = (String) latitudeParts.get(10 - 1);
                String latitude1 = (String) latitudeParts.get(9 - 1);
                String latitude0 = (String) latitudeParts.get(8 - 1);
                // Latitude uses indices 7..10, the same fields that mode 7 reads as its area.
                BigInteger latitudeValue = new BigInteger(latitude3 + latitude2 + latitude1 + latitude0, 16);
                String latitude = String.valueOf(1.0 * latitudeValue.intValue() / 1000000.0);
                // Mode 8 takes the 13/12 word plus both coordinates as plain decimal strings.
                mode = new ModeEight(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), (new BigDecimal(longitude)).toPlainString(), (new BigDecimal(latitude)).toPlainString());
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            // Codes 9 to 13 and 19 share one layout, and the code itself is passed on together
            // with the readings.
            case 19:
                // The eight words are read in swapped pairs: 7/6 before 5/4, 11/10 before 9/8,
                // 15/14 before 13/12, and 19/18 before 17/16.
                mode = new AreaMode(hex, type, String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 11, 10) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 15, 14) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 19, 18) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 17, 16) / 10.0F));
                break;
            case 14:
                mode = new ModeFourTeen(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F));
                break;
            case 15:
                mode = new ModeFiveTeen(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 7, 6) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 9, 8) / 10.0F));
                break;
            case 16:
                // Modes 16 to 18 carry only two words, at 13/12 and 5/4.
                mode = new ModeSixTeen(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F));
                break;
            case 17:
                mode = new ModeSevenTeen(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F));
                break;
            case 18:
                mode = new ModeEighteen(hex, String.valueOf(HexReader.Companion.readWord(hex, 13, 12) / 10.0F), String.valueOf(HexReader.Companion.readWord(hex, 5, 4) / 10.0F));
                break;
            default:
                // Any other code, including 0 and 20 to 255, yields UnknownMode built from the raw
                // hex, with no readings decoded.
                mode = new UnknownMode(hex, null, 2, null);
        }

        return mode;
    }

    public final BleMode parse(byte[] bytes) {
        // The hex form must separate byte fields with single spaces, because modes 7 and 8 split
        // the string on " ".
        return this.parse(AppHelpers.toHexString(bytes));
    }
}
