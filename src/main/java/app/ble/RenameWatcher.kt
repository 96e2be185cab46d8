/*
 * Acts as a text watcher on a rename dialog and enables the dialog's positive button only while
 * the name's encoded form is at most 16 bytes.
 */
package app.ble

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui.dialog.DialogViews
import com.bralatro.HMAI.R
import app.util.AppHelpers

class RenameWatcher(
        private val dialogViews: DialogViews,
        private val activity: Activity,
        text: EditText
) : TextWatcher {
    private var valid = true

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Ignore.
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Ignore.
    }

    override fun afterTextChanged(s: Editable) {
        val name = s.toString()
        // Kotlin's toByteArray encodes as UTF-8, so one character can count several bytes; six
        // Chinese characters take 18 bytes and fail.
        val nameHexByteCount = name.toByteArray().size
        if (nameHexByteCount > 16) {
            // The valid flag holds the previous state, so the toast appears once when the name
            // first exceeds the limit, not on every further keystroke.
            if (valid) {
                AppHelpers.toast(activity, R.string.settings_rename_too_long)
            }
            valid = false
        } else {
            valid = true
        }

        dialogViews.positiveButton.isEnabled = valid
    }
}
