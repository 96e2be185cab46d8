package app.base;

import com.bralatro.HMAI.R;

/**
 * View ids under the names the code reads them by; each equals the R.id of the same name.
 */
public final class ViewIds {
    // data: BleDataView
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int angleTv = R.id.angleTv;
    public static final int modeIv = R.id.modeIv;
    public static final int modeIv2 = R.id.modeIv2;
    public static final int modeIv3 = R.id.modeIv3;
    public static final int modeIv4 = R.id.modeIv4;
    public static final int modeIv5 = R.id.modeIv5;
    public static final int modeIv6 = R.id.modeIv6;
    public static final int modeIv7 = R.id.modeIv7;
}
