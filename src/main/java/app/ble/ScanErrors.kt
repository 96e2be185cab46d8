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
  2 to R.string.error_bluetooth_not_available,
  1 to R.string.error_bluetooth_disabled,
  3 to R.string.error_location_permission_missing,
  4 to R.string.error_location_services_disabled,
  5 to R.string.error_scan_failed_already_started,
  6 to R.string.error_scan_failed_application_registration_failed,
  8 to R.string.error_scan_failed_feature_unsupported,
  7 to R.string.error_scan_failed_internal_error,
  9 to R.string.error_scan_failed_out_of_hardware_resources,
  0 to R.string.error_bluetooth_cannot_start,
  Int.MAX_VALUE to R.string.error_unknown_error
)

/**
 * Known codes use their mapped message. Unmapped codes are logged with the raw code and shown as
 * the generic unknown error.
 */
fun Activity.showError(exception: BleScanException) {
    val msg: String = when (exception.reason) {
        // Undocumented scan throttle
        Int.MAX_VALUE - 1 -> {
            val builder = StringBuilder()
            builder.append(getString(R.string.error_undocumented_scan_throttle))
            // Seconds until the suggested retry are truncated: a date 30,500 ms ahead gives 30,
            // and a past date gives a negative number.
            val retryDateSuggestion = exception.retryDateSuggestion
            // Without a retry date only the base throttle message is shown.
            if (retryDateSuggestion != null) {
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
            // Int.MAX_VALUE has its own entry, so it never reaches the unmapped branch.
            val resId = MESSAGES[exception.reason]
            if (resId == null) {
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
    Log.e("Scanning", msg, exception)
    AppHelpers.toast(this, msg)
}
