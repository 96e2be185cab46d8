/*
 * Shows an image note in a marking fragment, next to a slide-in panel of up to five recent BLE
 * data modes, with toolbar actions to rename, connect and export. In onCreate the note comes from
 * the intent, its stored hex strings are parsed into bleModeList, and the panel is refreshed.
 * After that, the presenter delivers new hex frames through showText, which prepends, persists and
 * refreshes. The fragment's drag callbacks hide the panel while dragging and decide whether to
 * slide it back. All of this shares bleModeList, bleDataPanelShown and panelShownBeforeHide.
 */
package com.bralatro.pf5.camera

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.MarginLayoutParamsCompat

import app.base.BaseActivity
import app.ble.BleClientManager
import app.db.BoxStoreHolder
import app.base.image.ImageMarkFragment
import app.base.image.ImageMarkListener
import app.base.image.ImageMarkView
import app.base.image.MarkExportPresenter
import app.base.image.MarkMenuListener
import app.base.image.TitleInputConfirmListener
import app.presenter.DevicePresenter
import app.ble.progress.ListPopup

import com.bralatro.HMAI.R
import com.bralatro.pf5.ble.bledata.DataParse
import com.bralatro.pf5.ble.bledata.general.AreaMode
import com.bralatro.pf5.ble.bledata.general.BleMode
import com.bralatro.pf5.ble.bledata.general.ModeEight
import com.bralatro.pf5.ble.bledata.general.ModeEighteen
import com.bralatro.pf5.ble.bledata.general.ModeFive
import com.bralatro.pf5.ble.bledata.general.ModeFiveTeen
import com.bralatro.pf5.ble.bledata.general.ModeFour
import com.bralatro.pf5.ble.bledata.general.ModeFourTeen
import com.bralatro.pf5.ble.bledata.general.ModeOne
import com.bralatro.pf5.ble.bledata.general.ModeSeven
import com.bralatro.pf5.ble.bledata.general.ModeSevenTeen
import com.bralatro.pf5.ble.bledata.general.ModeSix
import com.bralatro.pf5.ble.bledata.general.ModeSixTeen
import com.bralatro.pf5.ble.bledata.general.ModeThree
import com.bralatro.pf5.ble.bledata.general.ModeTwo
import com.bralatro.pf5.ble.bledata.general.UnknownMode
import com.bralatro.pf5.ble.view.BleDataView
import com.bralatro.pf5.db.objectbox.entity.ImageNote

import com.polidea.rxandroidble2.RxBleDevice
import com.tbruyelle.rxpermissions2.RxPermissions

import common.util.ext.dp2px
import common.util.ext.isConnected
import common.util.ext.showEditDialog

import kotlinx.android.synthetic.main.activity_image_mark.*

class ImageMarkActivity : BaseActivity(), ImageMarkView, ImageMarkFragment.DragLayoutListener {
    lateinit var presenter: ImageMarkListener
    private lateinit var imageMarkFragment: ImageMarkFragment
    lateinit var imageNote: ImageNote
    // Flipped only inside the runnable posted by toggleBleDataPanel, so it changes when the
    // animation starts, not when the toggle is requested.
    private var bleDataPanelShown = false
    // record last show state before drag layout hide.
    private var panelShownBeforeHide = false
    // Holds modes newest first, at index 0; showText keeps it at no more than five entries,
    // matching the five buttons indexed by refreshBleDataPanel.
    private val bleModeList = ArrayList<BleMode>(5)

    // region LifeCircle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_mark)

        // init fragment
        imageNote = intent.getParcelableExtra(EXTRA_DATA)
        val isFront = intent.getBooleanExtra(EXTRA_DATA2, false)
        // Both extras are expected to have been put by the companion start method.
        imageMarkFragment = ImageMarkFragment.newInstance(imageNote, isFront)
        supportFragmentManager.beginTransaction()
                .add(R.id.contentFrame, imageMarkFragment)
                .commit()

        // Restores the modes saved by showText; a null list leaves bleModeList empty, and
        // refreshBleDataPanel then does nothing.
        imageNote.bleDataList?.run { forEach { bleModeList.add(DataParse.parse(it)) } }
        refreshBleDataPanel()
        // Without a device the screen closes before presenter is assigned, which is why onDestroy
        // checks isInitialized.
        if (BleClientManager.getInstance(this).rxBleDevice == null) {
            finish()
            return
        }

        presenter = MarkExportPresenter(this, this)

        titleTv.text = imageNote.title

        leftIv.setImageResource(R.drawable.toolbar_write_selector)
        leftIv.visibility = View.VISIBLE

        rightIv.setImageResource(R.drawable.toolbar_bluetooth_selector)
        // Initial connection state only; showInfo keeps the icon in step afterwards.
        rightIv.isSelected = (presenter as DevicePresenter).isConnected()
        rightIv.visibility = View.VISIBLE

        rightIv2.setImageResource(R.drawable.toolbar_share_selector)
        rightIv2.visibility = View.VISIBLE

        backIv.setOnClickListener { onBackPressed() }
        leftIv.setOnClickListener { showNameDialog() }
        rightIv.setOnClickListener { (presenter as DevicePresenter).connect() }
        rightIv2.setOnClickListener {
            // The export menu appears only when write permission is granted; a denial does
            // nothing. The popup is offset -3 dp horizontally and 1.5 dp vertically, aligned to
            // the toolbar's end.
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({
                        if (it) {
                            val menus = listOf(getString(R.string.menu_export_pdf), getString(R.string.menu_export_image))
                            ListPopup(this, menus, MarkMenuListener(this))
                                .showAsDropDown(
                                    toolbar, dp2px(-3, resources.displayMetrics),
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics).toInt(),
                                    Gravity.END
                                )
                        }
                    })
        }

        // Assumes the panel has at least one child; the first button starts selected.
        bleDataBtnPanel.getChildAt(0).isSelected = true
        for (index in 0 until bleDataBtnPanel.childCount) {
            val btn = bleDataBtnPanel.getChildAt(index)
            // Relies on the BleMode tag that refreshBleDataPanel sets on each visible button; the
            // click updates the selection, the data view and the fragment's current mode together.
            btn.setOnClickListener {
                onBleModeClick(it)
                imageMarkFragment.currentMode = it.tag as BleMode
            }
        }
        (presenter as DevicePresenter).start()
    }

    // Saves the marked layout into the note before the default back handling closes the screen.
    override fun onBackPressed() {
        (presenter as MarkExportPresenter).saveMarkImage(marketLayout, imageNote)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is not set when onCreate finished early
        if (::presenter.isInitialized) {
            presenter.stop()
        }
    }
    // endregion

    private fun showNameDialog() {
        val title = getString(R.string.dialog_title_name)
        val hint = getString(R.string.dialog_hint_enter_name)
        showEditDialog(title, hint, TitleInputConfirmListener(this))
    }

    // region BLE

    override fun showInfo(rxBleDevice: RxBleDevice) {
        rightIv.isSelected = rxBleDevice.isConnected()
    }

    override fun showText(hex: String) {
        // Unknown frames are dropped too, so they never reach the list or storage.
        val mode = DataParse.parse(hex)
        if (mode is UnknownMode || mode is ModeEight || mode is AreaMode)   // ModeEight 和 AreaMode 不作显示
            return

        // Caps the list at five by dropping the oldest entry, which is last. Example: [A,B,C,D,E]
        // plus F gives [F,A,B,C,D].
        if (bleModeList.size == 5) {
            bleModeList.removeAt(bleModeList.size - 1)
        }
        bleModeList.add(0, mode)
        // Converts the modes back to hex in the same newest-first order, so the list rebuilt in
        // onCreate matches what is shown.
        val bleDataList = bleModeList.run {
            val list = ArrayList<String>()
            forEach { list.add(it.hex) }
            list
        }
        imageNote.bleDataList = bleDataList
        val boxStore = BoxStoreHolder.boxStore
        val box = boxStore.boxFor(ImageNote::class.java)
        // Writes the whole note to ObjectBox on every accepted frame, so the recent modes survive
        // reopening.
        box.put(imageNote)

        refreshBleDataPanel()
    }

    fun onBleModeClick(view: View) {
        for (index in 0 until bleDataBtnPanel.childCount) {
            val btn = bleDataBtnPanel.getChildAt(index)
            // Exactly one button ends up selected: the clicked one.
            btn.isSelected = btn == view
        }
        bleDataView.setData(view.tag as BleMode)
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    // endregion

    // region DragListener

    override fun onDragStarted() {
        // Reset on every drag; it records whether the panel was open so it can be hidden now.
        panelShownBeforeHide = false
        if (bleDataPanelShown) {
            panelShownBeforeHide = true
            toggleBleDataPanel()
        }
    }

    override fun onDragFinished(hasCollided: Boolean) {
        // Toggles only when the panel is hidden, was not open before the drag, and the drag did
        // not collide. A panel that was open at drag start therefore stays hidden after the drag.
        if (!(bleDataPanelShown || panelShownBeforeHide || hasCollided)) {
            toggleBleDataPanel()
        }
    }

    private fun toggleBleDataPanel() {
        // With no modes there is nothing to show, so the panel never animates.
        if (bleModeList.size == 0)
            return
        // drawer manually
        bleDataView.post {
            // The hidden offset is the width plus the end margin. Example: a width of 300 and a
            // margin of 16 slide from 316 to 0 when showing and from 0 to 316 when hiding.
            val (sX, eX) = if (bleDataPanelShown)
                Pair(0f, bleDataView.width.toFloat() + ((bleDataView.layoutParams as? ViewGroup.MarginLayoutParams)?.run { MarginLayoutParamsCompat.getMarginEnd(this) } ?: 0))
            else
                Pair(bleDataView.width.toFloat() + ((bleDataView.layoutParams as? ViewGroup.MarginLayoutParams)?.run { MarginLayoutParamsCompat.getMarginEnd(this) } ?: 0), 0f)
            // The view is made visible as the slide starts, so a view that begins hidden still
            // appears.
            ObjectAnimator.ofFloat(bleDataView, "translationX", sX, eX)
                    .apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                bleDataView.visibility = View.VISIBLE
                            }
                        })
                    }.start()
            // The button column slides out to the left by its own width, the mirror image of the
            // data view.
            val (sY, eY) = if (bleDataPanelShown)
                Pair(0f, -bleDataBtnPanel.width.toFloat())
            else
                Pair(-bleDataBtnPanel.width.toFloat(), 0f)
            ObjectAnimator.ofFloat(bleDataBtnPanel, "translationX", sY, eY)
                    .apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                bleDataBtnPanel.visibility = View.VISIBLE
                            }
                        })
                    }.start()
            // Flipped after both animations are started, so the next toggle runs them in the
            // opposite direction.
            bleDataPanelShown = !bleDataPanelShown
        }
    }

    private fun refreshBleDataPanel() {
        if (bleModeList.isEmpty())
            return
        // hide mode btns that have no mode
        bleDataBtnPanel.run {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                // Buttons past the last mode are hidden. Example: three modes hide the buttons at
                // indices 3 and 4.
                if (index > bleModeList.lastIndex)
                    child.visibility = View.GONE
            }
        }
        // show mode btn and set its mode
        bleModeList.forEachIndexed { index, mode ->
            (bleDataBtnPanel.getChildAt(index) as ImageView).run {
                // ModeSixTeen reuses the mode3 icon; any other mode gets resource 0.
                setImageResource(
                    when (mode) {
                        is ModeOne -> R.drawable.image_mark_ic_ble_data_mode1
                        is ModeTwo -> R.drawable.image_mark_ic_ble_data_mode2
                        is ModeThree -> R.drawable.image_mark_ic_ble_data_mode3
                        is ModeFour -> R.drawable.image_mark_ic_ble_data_mode4
                        is ModeFive -> R.drawable.image_mark_ic_ble_data_mode5
                        is ModeSix -> R.drawable.image_mark_ic_ble_data_mode6
                        is ModeSeven -> R.drawable.image_mark_ic_ble_data_mode7
                        is ModeFourTeen -> R.drawable.image_mark_ic_ble_data_mode14
                        is ModeFiveTeen -> R.drawable.image_mark_ic_ble_data_mode15
                        is ModeSixTeen -> R.drawable.image_mark_ic_ble_data_mode3
                        is ModeSevenTeen -> R.drawable.image_mark_ic_ble_data_mode17
                        is ModeEighteen -> R.drawable.image_mark_ic_ble_data_mode18
                        else -> 0
                    }
                )
                visibility = View.VISIBLE
                // The tag is what the click listeners in onCreate read back as a BleMode.
                tag = mode
            }
        }
        // After every refresh the newest mode is selected and shown, and a closed panel is slid
        // open.
        onBleModeClick(bleDataBtnPanel.getChildAt(0))
        bleDataView.setData(bleModeList[0])
        if (!bleDataPanelShown) {
            toggleBleDataPanel()
        }
    }
    // endregion

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_DATA2 = "EXTRA_DATA2"

        /**
         * The only shown way to build the intent with both extras that onCreate reads; the note
         * must be Parcelable for putExtra.
         */
        fun start(context: Context, imageNote: ImageNote, isFrontSelected: Boolean) {
            val intent = Intent(context, ImageMarkActivity::class.java)
            intent.putExtra(EXTRA_DATA, imageNote)
            intent.putExtra(EXTRA_DATA2, isFrontSelected)
            context.startActivity(intent)
        }
    }
}
