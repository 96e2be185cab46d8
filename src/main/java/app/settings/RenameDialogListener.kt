/*
 * Handles confirmation of the rename dialog. A blank name or one rejected by NameValidator only
 * shows a toast. A valid name closes the dialog and, if the activity's BLE device is connected, is
 * sent as a Rename command through a reactive chain built on the client's connection states, whose
 * subscription joins the activity's disposables.
 */
package app.settings

import android.content.DialogInterface
import android.widget.EditText
import app.ble.NameValidator
import app.ble.RenameCallback
import app.util.AppHelpers
import com.bralatro.HMAI.R
import com.bralatro.pf5.setting.SettingsActivity
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RenameDialogListener(
        val settingsActivity: SettingsActivity
) : RenameCallback {
    override fun onConfirm(dialog: DialogInterface, edt: EditText) {
        val newName = edt.text.toString()
        fun alert(toastString: Int) = AppHelpers.toast(settingsActivity, toastString)
        when {
            newName.isNotBlank() -> when {
                NameValidator.isValid(newName) -> { // Start writing a new name to BLE attribute
                    AppHelpers.hideKeyboard(edt)
                    dialog.dismiss()
                    val device = settingsActivity.bleClient.rxBleDevice
                    // A null device counts as disconnected; the toast then appears after the
                    // dialog has already been dismissed.
                    val isConnected = device != null && AppHelpers.isConnected(device)
                    if (!isConnected) alert(R.string.settings_rename_disconnected)
                    else {
                        // For the name Cam1 the payload is the bytes of Rename:"Cam1" followed by
                        // a carriage return and a line feed.
                        val payload = "Rename:\"$newName\"\r\n".toByteArray()
                        val currentDevice = settingsActivity.bleClient.rxBleDevice
                        // The device is read again here; if it is now null or disconnected,
                        // nothing is sent and no toast is shown.
                        if (currentDevice != null && AppHelpers.isConnected(currentDevice)) {
                            // The !! throws if connectionStates is null. Both flatMap calls pass
                            // delayErrors false and unbounded concurrency. Replies reach
                            // RenameResponseHandler on the main thread, and errors go to
                            // RenameErrorLogger.
                            val disposable = settingsActivity.bleClient.connectionStates!!
                                    .flatMap(
                                            CharacteristicFetcher.INSTANCE as Function<RxBleConnection, Observable<Observable<ByteArray>>>,
                                            false,
                                            Int.MAX_VALUE)
                                    .doOnNext(RenameSubscriber<Any>(settingsActivity, payload) as Consumer<Any>)
                                    .flatMap(ResponseUnwrapper.INSTANCE as Function<Observable<ByteArray>, Observable<ByteArray>>, false, Int.MAX_VALUE)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            RenameResponseHandler<Any>(settingsActivity),
                                            RenameErrorLogger<Any>(settingsActivity) as Consumer<Throwable>)
                            settingsActivity.disposables.add(disposable)
                        }
                    }
                }
                else -> alert(R.string.settings_rename_invalid)
            }
            else -> alert(R.string.settings_rename_dialog_hint)
        }
    }
}
