package app.util;

import android.content.Context;
import android.widget.EditText;

import f.b.k.v;

/** Second names of f.b.k.v's view helpers, as the Kotlin code calls them. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void toast(Context context, int resId) {
        v.b(context, resId);
    }

    public static void hideKeyboard(EditText editText) {
        v.a(editText);
    }

    // start: the rename dialog's connection check
    public static boolean isConnected(com.polidea.rxandroidble2.RxBleDevice device) {
        return v.a(device);
    }
}
