/*
 * Turns a scan failure reported by RxAndroidBle into a readable message, logs it and shows it as a
 * toast. The JvmName lets Java callers reach these top-level members through a class named
 * ScanErrors. MESSAGES gives a fixed text for each known reason code. The throttle reason is built
 * at runtime because it may carry a suggested retry time. A reason missing from the map logs a
 * warning and falls back to the generic unknown-error text.
 */
@file:JvmName("ScanErrors")

package app.ble

import android.app.Activity
import android.util.Log
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.bralatro.HMAI.R
import app.util.AppHelpers
import java.util.Locale
import java.util.concurrent.TimeUnit

// Scan error reason codes mapped to their message resources
val MESSAGES = mapOf(
  BleScanException.BLUETOOTH_NOT_AVAILABLE to R.string.error_bluetooth_not_available,
  BleScanException.BLUETOOTH_DISABLED to R.string.error_bluetooth_disabled,
  BleScanException.LOCATION_PERMISSION_MISSING to R.string.error_location_permission_missing,
  BleScanException.LOCATION_SERVICES_DISABLED to R.string.error_location_services_disabled,
  BleScanException.SCAN_FAILED_ALREADY_STARTED to R.string.error_scan_failed_already_started,
  BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED to R.string.error_scan_failed_application_registration_failed,
  BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED to R.string.error_scan_failed_feature_unsupported,
  BleScanException.SCAN_FAILED_INTERNAL_ERROR to R.string.error_scan_failed_internal_error,
  BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES to R.string.error_scan_failed_out_of_hardware_resources,
  BleScanException.BLUETOOTH_CANNOT_START to R.string.error_bluetooth_cannot_start,
  BleScanException.UNKNOWN_ERROR_CODE to R.string.error_unknown_error
)

/**
 * Declared on Activity so getString and the toast resolve against that activity's resources and
 * locale.
 */
fun Activity.showError(exception: BleScanException) {
    val msg: String = when (exception.reason) {
        // Undocumented scan throttle
        BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> {
            val builder = StringBuilder()
            builder.append(getString(R.string.error_undocumented_scan_throttle))
            val retryDateSuggestion = exception.retryDateSuggestion
            if (retryDateSuggestion != null) {
                // Appends the wait in whole seconds. A retry time 30,500 ms ahead gives 30 because
                // toSeconds truncates, and a time already passed gives a negative number.
                builder.append(
                        String.format(
                                Locale.getDefault(),
                                getString(R.string.error_undocumented_scan_throttle_retry),
                                TimeUnit.MILLISECONDS.toSeconds(
                                        retryDateSuggestion.time - System.currentTimeMillis()
                                )
                        )
                )
            }
            builder.toString()
        }
        else -> {
            // UNKNOWN_ERROR_CODE has its own entry, so it never reaches the unmapped branch.
            val resId = MESSAGES[exception.reason]
            if (resId == null) {
                // This formatted text, with the raw reason number, goes only to the log, while the
                // user sees the generic unknown-error message.
                val defaultMsg = String.format(
                        getString(R.string.error_no_message),
                        exception.reason
                )
                Log.w("Scanning", defaultMsg)
                getString(R.string.error_unknown_error)
            } else {
                getString(resId)
            }
        }
    }
    // The exception is passed to the log, so its stack trace is kept alongside the message shown
    // to the user.
    Log.e("Scanning", msg, exception)
    AppHelpers.toast(this, msg)
}
