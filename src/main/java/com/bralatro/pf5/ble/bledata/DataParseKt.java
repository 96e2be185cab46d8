/*
 * Names the frame type codes that DataParse.parse switches on. Names and numbers do not always
 * match: MODE_THIRTEEN holds 19 and MODE_NIGHT holds 9. Codes 10 to 13, which also map to
 * AreaMode, have no constant.
 */
package com.bralatro.pf5.ble.bledata;

public final class DataParseKt {
    public static final int MODE_EIGHT = 8;
    public static final int MODE_FIVE = 5;
    public static final int MODE_FOUR = 4;
    public static final int MODE_NIGHT = 9;
    public static final int MODE_ONE = 1;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_SIX = 6;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOURTEEN = 14;
    public static final int MODE_FIVETEEN = 15;
    public static final int MODE_SIXTEEN = 16;
    public static final int MODE_SEVENTEEN = 17;
    public static final int MODE_THIRTEEN = 19;
    public static final int MODE_EIGHTEEN = 18;
}
