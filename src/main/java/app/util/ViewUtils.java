package app.util;

import android.content.Context;
import android.widget.EditText;

/** Second names of AppHelpers' view helpers, as the Kotlin code calls them. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void toast(Context context, int resId) {
        AppHelpers.toast(context, resId);
    }

    public static void hideKeyboard(EditText editText) {
        AppHelpers.hideKeyboard(editText);
    }

    // start: the rename dialog's connection check
    public static boolean isConnected(com.polidea.rxandroidble2.RxBleDevice device) {
        return AppHelpers.isConnected(device);
    }
}
