/*
 * Static helpers shared by the app's screens. They cover hex text of device bytes, toasts,
 * location and storage permission requests, the app's alert dialogs, map markers, lines and camera
 * moves, Bluetooth state and errors, and generic-type reflection for Gson. The dialog helpers fill
 * an AlertDialogBuilder, fix its buttons and cancelability, and show the dialog at once.
 * Permission answers arrive in the activity's onRequestPermissionsResult under REQUEST_LOCATION or
 * REQUEST_STORAGE, and isStorageGranted checks the latter. The overloads that take an int mask
 * pick a default when a mask bit is set and then delegate.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bralatro.HMAI.R;

import app.base.BaseActivity;
import app.base.ViewIds;
import app.ble.DialogButtonListener;
import app.ble.DialogDismissListener;
import app.ble.DialogListener;
import app.ble.InputConfirmListener;
import app.ble.RenameCallback;
import app.ble.progress.AlertDialog;

/**
 * The app's general helpers.
 */
public final class AppHelpers {
    /** Request code of the location permission request; MainActivity reads the answer under it. */
    public static final int REQUEST_LOCATION = 1001;

    private AppHelpers() {
    }

    /** Bytes as hex text: two upper-case digits a byte, separated by single spaces ("40 42 0F 00"). */
    public static String toHexString(byte[] bytes) {
        // Three characters per byte (two digits and a space) size the buffer; the last byte gets
        // no trailing space.
        StringBuilder text = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (text.length() > 0) {
                text.append(' ');
            }
            // Masking gives the unsigned value 0..255, so a byte of -3 prints as FD.
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    /** A short toast of a string resource. */
    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Whether the location permission that Bluetooth scanning needs is granted. */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the location permission under request code 1001. */
    public static void requestLocationPermission(Activity activity) {
        // Fine and coarse location are asked for in one request; the activity gets the answer
        // under REQUEST_LOCATION.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    /** Hides the soft keyboard shown for the view. */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A short toast of a text. */
    public static void toast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the progress of connecting to the named device. */
    public static void showConnectingProgress(BaseActivity activity, String name) {
        // The name fills the format argument of R.string.ble_connecting.
        activity.showProgress(activity.getString(R.string.ble_connecting, name));
    }

    /** The connection is delivered: the connecting progress goes. */
    public static void dismissConnectingProgress(BaseActivity activity) {
        activity.dismissProgress();
    }

    /**
     * An input dialog: the title, a field with the hint, Cancel dismissing it and OK handing the
     * dialog and the field to the callback. It stays until Cancel or the callback dismisses it.
     */
    public static void showEditDialog(Activity activity, String title, String hint, RenameCallback callback) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_edittext, null);
        EditText editText = contentView.findViewById(ViewIds.edt);
        editText.setHint(hint);
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder(activity);
        builder.title = title;
        builder.contentView = contentView;
        // Both buttons get the platform's Cancel and OK texts from the builder's setters. Cancel
        // is handled by the shared DialogDismissListener.
        builder.setNegativeButton(DialogDismissListener.INSTANCE);
        builder.setPositiveButton(new InputConfirmListener(callback, editText));
        // Not cancelable, so Back or a touch outside cannot close the dialog while the field is
        // open.
        builder.cancelable = false;
        AlertDialog dialog = builder.build();
        // The window exists before show(), so the soft-input mode is set in time for the keyboard
        // to open together with the dialog.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    /**
     * A message dialog. With singleButton it has only OK, which confirms to the listener, or just
     * dismisses when there is none; otherwise OK confirms and Cancel cancels.
     */
    public static void showDialog(Context context, String title, String message, boolean singleButton, DialogListener listener) {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder(context);
        builder.title = title;
        builder.message = message;
        if (listener == null) {
            builder.setPositiveButton(DialogDismissListener.INSTANCE);
        } else {
            // DialogButtonListener gets 1 for the positive choice here and 0 for the negative one
            // below.
            builder.setPositiveButton(new DialogButtonListener(1, listener));
        }
        // A two-button dialog is made non-cancelable, so Back and outside touches cannot close it;
        // a one-button dialog stays cancelable.
        if (!singleButton) {
            builder.setNegativeButton(new DialogButtonListener(0, listener));
            builder.cancelable = false;
        }
        builder.build().show();
    }

    /** Kotlin's default-argument bridge of the above: mask bit 8 leaves the listener out. */
    public static void showDialog(Context context, String title, String message, boolean singleButton, DialogListener listener, int mask) {
        // Example: a mask of 8 passes null, so OK just dismisses; a mask of 0 keeps the listener.
        showDialog(context, title, message, singleButton, (mask & 8) != 0 ? null : listener);
    }

    /** The line of the layout whose end circle is being dragged (stretched), or null. */
    public static app.ui.mark.LineMarkView getDraggingLineMark(com.bralatro.pf5.camera.view.MarkViewDragLayout layout) {
        // Children are checked in child order, and the first line touching its end circle is
        // returned.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof app.ui.mark.LineMarkView && ((app.ui.mark.LineMarkView) child).getCircleTouching()) {
                return (app.ui.mark.LineMarkView) child;
            }
        }
        return null;
    }

    /** Request code of the storage permission request of requestStoragePermission(Activity); isStorageGranted(int, int[]) reads the answer. */
    public static final int REQUEST_STORAGE = 1002;

    public static app.glide.GlideRequestManager glideWith(Context context) {
        // The cast holds because Glide builds request managers through
        // GeneratedRequestManagerFactory, which always makes a GlideRequestManager.
        return (app.glide.GlideRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static app.glide.GlideRequestManager glideWith(View view) {
        // Goes through the view's context, so the request follows whatever lifecycle
        // Glide.with(Context) picks for that context.
        return glideWith(view.getContext());
    }

    public static int dp2px(int dp, android.util.DisplayMetrics metrics) {
        // Rounded to the nearest pixel: 3 dp at density 2.75 is 8.25 px, which gives 8.
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** May the gallery be read? */
    public static boolean hasStoragePermission(Context context) {
        // Checks only READ_EXTERNAL_STORAGE, the one permission that requestStoragePermission asks
        // for.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /** True when the answer is to requestStoragePermission(Activity)'s request and everything asked was granted. */
    public static boolean isStorageGranted(int requestCode, int[] grantResults) {
        // An empty result array, which Android gives when a request is interrupted, counts as not
        // granted.
        if (requestCode != REQUEST_STORAGE || grantResults.length == 0) {
            return false;
        }
        // A single denied entry makes the whole answer false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Adds a marker with the drawable as its icon. */
    public static com.baidu.mapapi.map.Marker addMarker(com.baidu.mapapi.map.BaiduMap map, com.baidu.mapapi.model.LatLng position, int icon) {
        // The overlay that addOverlay returns is cast to Marker, matching the MarkerOptions passed
        // in.
        return (com.baidu.mapapi.map.Marker) map.addOverlay(new com.baidu.mapapi.map.MarkerOptions().position(position)
                .icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(icon)));
    }

    /** Adds a 4 dp line in the colour through the points; null (nothing drawn) for fewer than two. */
    public static com.baidu.mapapi.map.Polyline addPolyline(com.baidu.mapapi.map.BaiduMap map, android.content.res.Resources resources, int color,
            java.util.List<com.baidu.mapapi.model.LatLng> points) {
        if (points.size() < 2) {
            return null;
        }
        // 4 dp scaled by density and rounded: at density 2.75 the line is 11 px wide.
        int width = Math.round(4 * resources.getDisplayMetrics().density);
        return (com.baidu.mapapi.map.Polyline) map.addOverlay(new com.baidu.mapapi.map.PolylineOptions().points(points).color(color).width(width));
    }

    /** Default-argument bridge of the camera move below: bit 2 of the mask leaves the zoom out. */
    public static void moveCamera(com.baidu.mapapi.map.BaiduMap map, com.baidu.mapapi.model.LatLng target, float zoom, int mask) {
        // A zoom of 0 makes the other overload fall back to 18. Example: mask 2 gives zoom 18, and
        // mask 0 with zoom 15 gives 15.
        moveCamera(map, target, (mask & 2) != 0 ? 0.0f : zoom, 18.0f);
    }

    /** Centres the camera on the target at the zoom, or at the default zoom when none is given. */
    public static void moveCamera(com.baidu.mapapi.map.BaiduMap map, com.baidu.mapapi.model.LatLng target, float zoom, float defaultZoom) {
        // Any zoom of 0 or below counts as not given. The move is animated, not instant.
        map.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(target, zoom > 0.0f ? zoom : defaultZoom));
    }

    /** Whether the device is connected. */
    public static boolean isConnected(com.polidea.rxandroidble2.RxBleDevice device) {
        // Only CONNECTED counts; a connecting or disconnecting device gives false.
        return device.getConnectionState() == com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /** A Bluetooth error: logged, and its message shown. */
    public static void showBleError(Activity activity, Throwable error) {
        android.util.Log.e("Ble", "Bluetooth error", error);
        // Falls back to toString() when the throwable has no message, so the toast always has
        // text.
        toast(activity, error.getMessage() != null ? error.getMessage() : error.toString());
    }

    /** The device's notifications are set up (called on a Bluetooth thread, so it only logs). */
    public static void logNotificationSetUp(BaseActivity activity) {
        // getLocalClassName names the activity that set up the notifications.
        android.util.Log.d("Ble", activity.getLocalClassName() + ": notifications set up");
    }

    /** True when every type argument is a wildcard bounded by its type parameter's bounds. */
    public static boolean isWildcard(java.lang.reflect.ParameterizedType type) {
        // The raw class's type parameters, matched to the arguments by index.
        java.lang.reflect.TypeVariable<?>[] variables = ((Class<?>) type.getRawType()).getTypeParameters();
        java.lang.reflect.Type[] arguments = type.getActualTypeArguments();
        for (int i = 0; i < arguments.length; i++) {
            // An argument passes only if it is a wildcard whose upper bounds include every bound
            // of its parameter. For List<?> the wildcard's bound Object covers E's bound Object,
            // while List<String> fails at once.
            if (!(arguments[i] instanceof java.lang.reflect.WildcardType) || !java.util.Arrays.asList(((java.lang.reflect.WildcardType) arguments[i])
                    .getUpperBounds()).containsAll(java.util.Arrays.asList(variables[i].getBounds()))) {
                return false;
            }
        }
        // A type with no arguments does not count as a wildcard type.
        return arguments.length > 0;
    }

    /** The type with each wildcard argument replaced by its upper bound, at every depth. */
    public static java.lang.reflect.Type removeTypeWildcards(java.lang.reflect.Type type) {
        if (!(type instanceof java.lang.reflect.ParameterizedType)) {
            return type;
        }
        // The replacements go into a clone of the argument array.
        java.lang.reflect.Type[] arguments = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments().clone();
        for (int i = 0; i < arguments.length; i++) {
            // Only the first upper bound is used. Each replaced argument is cleaned again, so
            // Map<String, List<? extends Number>> becomes Map<String, List<Number>>.
            arguments[i] = removeTypeWildcards(arguments[i] instanceof java.lang.reflect.WildcardType
                    ? ((java.lang.reflect.WildcardType) arguments[i]).getUpperBounds()[0] : arguments[i]);
        }
        // Gson's TypeToken builds a new ParameterizedType from the raw type and the cleaned
        // arguments.
        return com.google.gson.reflect.TypeToken.getParameterized(((java.lang.reflect.ParameterizedType) type).getRawType(), arguments).getType();
    }
}
