/*
 * Shows an ImageNote's picture in a zoomable PhotoView with a layer of draggable cross, text and
 * line marks over it, and keeps those marks in the ObjectBox store. onAttach reads the note and
 * the hide flag from the arguments and needs the host context to implement DragLayoutListener.
 * onViewCreated then loads the image, reapplies any saved display matrix and rebuilds the stored
 * marks in one merged order. Touches on the drag layout go to gestureListener, which creates a
 * mark according to the selected bottom-bar tool; new marks are pushed onto undoList. onPause
 * replaces every stored mark of the note with one row per current child view.
 */
package app.base.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.base.ViewIds
import app.db.BoxStoreHolder
import app.glide.GlideRequestManager
import app.ui.mark.CrossMarkView
import app.ui.mark.DragCallback
import app.ui.mark.DragMarkView
import app.ui.mark.LineMarkView
import app.ui.mark.TextMarkView
import app.dialog.mark.LineMarkEditDialog
import app.dialog.mark.MarkEditDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.gson.Gson
import com.github.chrisbanes.photoview.PhotoView
import com.bralatro.HMAI.R
import com.bralatro.pf5.ble.bledata.general.BleMode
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
import com.bralatro.pf5.camera.view.MarkViewDragLayout
import com.bralatro.pf5.db.objectbox.entity.ImageNote
import com.bralatro.pf5.db.objectbox.entity.mark.BaseMark
import com.bralatro.pf5.db.objectbox.entity.mark.CrossMark
import com.bralatro.pf5.db.objectbox.entity.mark.CrossMark_
import com.bralatro.pf5.db.objectbox.entity.mark.LineMark
import com.bralatro.pf5.db.objectbox.entity.mark.LineMark_
import com.bralatro.pf5.db.objectbox.entity.mark.TextMark
import com.bralatro.pf5.db.objectbox.entity.mark.TextMark_
import common.util.ext.getDraggingLineMark
import common.util.ext.getSelectedLineMark
import common.util.ext.isWildcard
import common.util.ext.removeTypeWildcards
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ImageMarkFragment : BaseFragment(), View.OnClickListener {
    companion object {
        /**
         * The bundle keys "KEY_DATA" and "KEY_DATA2" must match the ones onAttach reads, because
         * the fragment gets its note only through these arguments.
         */
        fun newInstance(imageNote: ImageNote, hideDragLayout: Boolean): ImageMarkFragment {
            val fragment = ImageMarkFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_DATA", imageNote)
            bundle.putBoolean("KEY_DATA2", hideDragLayout)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var imageNote: ImageNote
    /**
     * When true, onViewCreated hides the drag layout and onPause also saves the PhotoView zoom and
     * pan matrix into the note.
     */
    @JvmField var hideDragLayout: Boolean = false
    private lateinit var dragListener: DragLayoutListener
    /**
     * Holds a resolved color int, not a resource id. applyColor writes it, and new line and cross
     * marks read it.
     */
    private var selectedColor: Int = 0  // Will be set properly in onViewCreated
    /**
     * Assigned from outside. Marks created while it is null, or set to a mode that no branch below
     * lists, get null readings: cross marks have no label and the line dialog receives nulls.
     */
    var currentMode: BleMode? = null

    /**
     * The n-th child of colorBar picks colorResIds[n] in onClick, so the palette views in the
     * layout must keep this order and must not outnumber these seven entries.
     */
    private val colorResIds: Array<Int> = arrayOf(
        R.color.color_image_mark_red,
        R.color.color_image_mark_orange,
        R.color.color_image_mark_yellow,
        R.color.color_image_mark_green,
        R.color.color_image_mark_blue,
        R.color.color_image_mark_white,
        R.color.color_image_mark_black,
    )
    @JvmField var isEditable: Boolean = true
    /**
     * Newest first: the add methods insert at index 0 when addToSave is true. Marks restored in
     * onViewCreated pass false, so they can never be undone.
     */
    private val undoList: MutableList<DragMarkView> = mutableListOf<DragMarkView>()

    override fun onPause() {
        // The supplementary matrix is the user's zoom and pan on top of PhotoView's base fit. Its
        // nine values are stored as a JSON float array, which onViewCreated parses back through
        // FloatArrayTypeToken.
        if (hideDragLayout) {
            val matrix = Matrix()
            requireView().findViewById<PhotoView>(ViewIds.photoView).getSuppMatrix(matrix)
            val values = FloatArray(9)
            matrix.getValues(values)
            imageNote.imageDisplayMatrix = Gson().toJson(values)
            BoxStoreHolder.boxStore.boxFor(ImageNote::class.java).put(imageNote)
        }
        //先删除原有的，这样是为了避免重复添加
        BoxStoreHolder.boxStore.boxFor(CrossMark::class.java).query()
            .equal(CrossMark_.imageNoteId, imageNote.id).build().remove()
        BoxStoreHolder.boxStore.boxFor(TextMark::class.java).query()
            .equal(TextMark_.imageNoteId, imageNote.id).build().remove()
        BoxStoreHolder.boxStore.boxFor(LineMark::class.java).query()
            .equal(LineMark_.imageNoteId, imageNote.id).build().remove()
        // Each child's position in the drag layout becomes its stored index, so the three boxes
        // together record one shared order. For example, children [cross, line, text] are saved
        // with indices 0, 1 and 2. A child of any other type writes nothing but still uses up an
        // index.
        for ((index, v) in requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout)
            .children.withIndex()) {
            when (v) {
                is CrossMarkView -> {
                    // Id 0 makes ObjectBox assign a new id on put, so each pause inserts fresh
                    // rows after the deletions above.
                    BoxStoreHolder.boxStore.boxFor(CrossMark::class.java).put(
                        CrossMark(
                            0,
                            imageNote.id,
                            index,
                            v.getColor(),
                            v.text,
                            v.getDrawDownX(),
                            v.getDrawDownY()
                        )
                    )
                }
                is TextMarkView -> {
                    // Text marks are stored without a color, so restored text marks get none from
                    // this store.
                    BoxStoreHolder.boxStore.boxFor(TextMark::class.java).put(
                        TextMark(
                            0,
                            imageNote.id,
                            index,
                            v.text,
                            v.getDrawDownX(),
                            v.getDrawDownY()
                        )
                    )
                }
                is LineMarkView -> {
                    // The margins, width and rotation are stored exactly as the view holds them,
                    // and onViewCreated passes them back to setLineGeometry in the same order.
                    val lp = v.layoutParams as FrameLayout.LayoutParams
                    BoxStoreHolder.boxStore.boxFor(LineMark::class.java).put(
                        LineMark(
                            0,
                            imageNote.id,
                            index,
                            v.getColor(),
                            v.text,
                            lp.leftMargin,
                            lp.topMargin,
                            lp.width,
                            v.rotation
                        )
                    )
                }
            }
        }
        super.onPause()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The runnable is posted to bottomBar's message queue, so it runs after pending
            // layout. onViewCreated posts the same runnable with false.
            R.id.switchBtn -> {
                requireView().findViewById<LinearLayout>(ViewIds.bottomBar)
                    .post(DragLayoutRunnable(this, true))
            }
            R.id.colorView -> {
                // 显示/隐藏颜色选择栏
                if (requireView().findViewById<LinearLayout>(ViewIds.colorBar).isVisible) {
                    requireView().findViewById<LinearLayout>(ViewIds.colorBar).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.colorBar).visibility =
                        View.VISIBLE
                }
            }
            // Pops entries from the front of undoList until one whose view is not already removed;
            // that view is detached and the loop stops. For example, [A removed, B, C] drops A and
            // B from the list, detaches B and leaves [C]. An empty list does nothing.
            R.id.undoIv -> {
                val iterator = undoList.iterator()
                for (v in iterator) {
                    iterator.remove()
                    if (!v.isRemoved()) {
                        v.detach()
                        break
                    }
                }
            }
            // The tapped tool's state is toggled after the others are cleared, so tapping an
            // already selected tool leaves no tool selected.
            R.id.lineIv, R.id.textIv, R.id.crossIv -> {
                // 单选逻辑
                for (child in requireView().findViewById<LinearLayout>(ViewIds.bottomBar)
                    .children.iterator()) {
                    if (v != child) {
                        child.isSelected = false
                    }
                }
                v.isSelected = !v.isSelected
            }
            else -> {
                // 颜色选择
                for ((index, child) in requireView().findViewById<LinearLayout>(ViewIds.colorBar)
                    .children.withIndex()) {
                    if (v == child) {
                        requireView().findViewById<LinearLayout>(ViewIds.colorBar).visibility =
                            View.GONE
                        applyColor(colorResIds[index])
                    }
                }
            }
        }
    }

    /**
     * Only the given cross ends up selected and every other cross mark is unselected. Line and
     * text children are left as they are.
     */
    private fun selectCross(cross: CrossMarkView) {
        // 点击十字标记时的单选逻辑
        for (child in requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout).children) {
            if (child is CrossMarkView) {
                child.setSelectedState(child == cross)
            }
        }
    }

    /**
     * Called from a long click on any cross: every cross mark is expanded, not just the pressed
     * one.
     */
    private fun clearCrossSelections() {
        for (child in requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout).children) {
            if (child is CrossMarkView) {
                child.expand()
            }
        }
    }

    /**
     * The host activity must implement this. onDown calls onDragStarted on every touch, and
     * onSingleTapUp calls onDragFinished with whether this gesture made or handled a mark.
     */
    interface DragLayoutListener {
        fun onDragStarted(): Unit
        fun onDragFinished(finished: Boolean): Unit
    }

    /**
     * A null textMarkView means a new mark is created at (x, y). An existing mark is passed with
     * 0, 0. Nothing is shown once the fragment has no context.
     */
    private fun showTextMarkDialog(textMarkView: TextMarkView?, x: Int, y: Int) {
        context?.let {
            MarkEditDialog(
                it,
                TextCallback(it, this, textMarkView, x, y),
                TextDeleteListener(this, textMarkView, x, y)
            ).show()
        }
    }

    /**
     * Arguments come only from newInstance; without them the !! throws. The cast throws
     * ClassCastException when the host does not implement DragLayoutListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        imageNote = arguments!!.getParcelable("KEY_DATA")!!
        hideDragLayout = arguments!!.getBoolean("KEY_DATA2", false)
        dragListener = context as DragLayoutListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_image_mark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posted to run after the first layout pass, with false as opposed to the true posted by
        // the switch button.
        requireView().findViewById<LinearLayout>(ViewIds.bottomBar)
            .post(DragLayoutRunnable(this, false))
        // A custom target is used so that the saved supplementary matrix is applied right after
        // the drawable is set, instead of when the load starts.
        val photoView = requireView().findViewById<PhotoView>(ViewIds.photoView)
        (Glide.with(this) as GlideRequestManager)
            .loadFromString(imageNote.imagePath)
            .dontAnimate()
            .into(object : DrawableImageViewTarget(photoView) {
                override fun setResource(drawable: Drawable?) {
                    photoView.setImageDrawable(drawable)
                    imageNote.imageDisplayMatrix?.let { matrixJson ->
                        // 解析保存的矩阵 JSON
                        val tokenType: Type = FloatArrayTypeToken().type
                        val rawType: Type =
                            if (tokenType is ParameterizedType && tokenType.isWildcard()) {
                                tokenType.rawType
                            } else {
                                tokenType.removeTypeWildcards()
                            }
                        val values: FloatArray = Gson().fromJson(matrixJson, rawType)
                        // Matrix.setValues reads nine entries, which is the array length onPause
                        // stores.
                        photoView.setSuppMatrix(
                            Matrix().apply {
                                setValues(values)
                            }
                        )
                    }
                }
            })
        // The second palette entry is the starting color.
        applyColor(colorResIds[1])
        // Only visibility changes. Saved marks are still added to the hidden layout below and are
        // written back again by onPause.
        if (hideDragLayout) {
            requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout)
                .visibility = View.GONE
        }
        // 初始化手势
        requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout)
            .setOnGestureListener(gestureListener)
        requireView().findViewById<LinearLayout>(ViewIds.bottomBar)
            .setOnClickListener(NoOpClickListener) // 消费底部栏的点击
        requireView().findViewById<LinearLayout>(ViewIds.switchBtn).setOnClickListener(this)
        requireView().findViewById<View>(ViewIds.colorView).setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.lineIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.textIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.crossIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.undoIv).setOnClickListener(this)
        // Each palette child reports to this fragment, and onClick's else branch maps it to a
        // color by its position.
        for (v in requireView().findViewById<LinearLayout>(ViewIds.colorBar).children) {
            v.setOnClickListener(this)
        }
        // 添加已保存标记
        val context = requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout).context
        // Each query is typed as List<BaseMark> so that the three kinds can be merged into one
        // list.
        val crossMarks: List<BaseMark> =
            BoxStoreHolder.boxStore.boxFor(CrossMark::class.java).query()
                .equal(CrossMark_.imageNoteId, imageNote.id).build().find()
        val textMarks: List<BaseMark> =
            BoxStoreHolder.boxStore.boxFor(TextMark::class.java).query()
                .equal(TextMark_.imageNoteId, imageNote.id).build().find()
        val lineMarks: List<BaseMark> =
            BoxStoreHolder.boxStore.boxFor(LineMark::class.java).query()
                .equal(LineMark_.imageNoteId, imageNote.id).build().find()
        val allMarks = mutableListOf<BaseMark?>()

        allMarks.addAll(crossMarks)
        allMarks.addAll(textMarks)
        allMarks.addAll(lineMarks)
        // Sorting with MarkIndexComparator puts the three kinds into one combined order rather
        // than grouping them by type. The index each mark carries is the child position onPause
        // wrote.
        if (allMarks.size > 1) {
            val comparator = MarkIndexComparator<BaseMark?>()
            if (allMarks.size > 1) allMarks.sortWith(comparator)
        }
        for (mark in allMarks) {
            if (mark is CrossMark) {
                // Restored marks pass false, so they stay out of undoList. Their stored float
                // coordinates are truncated to Int.
                addCrossMark(
                    context,
                    mark.color,
                    mark.text,
                    mark.drawDownX.toInt(),
                    mark.drawDownY.toInt(),
                    false
                )
            } else if (mark is TextMark) {
                addTextMark(
                    context, mark.text, mark.drawDownX.toInt(), mark.drawDownY.toInt(), false
                )
            } else if (mark is LineMark) {
                // The line is first attached at 0, 0 and then moved by setLineGeometry to its
                // stored margins, width and rotation. The text is set only when one was saved.
                addLineMark(context, mark.color, 0, 0, false).apply {
                    setLineGeometry(
                        mark.leftMargin,
                        mark.topMargin,
                        mark.width,
                        mark.rotation
                    )
                    // 设置文本内容
                    mark.text?.let { setText(it) }
                }
            }
        }
    }

    /**
     * Its two flags carry state across one gesture, from onDown through onScroll to onSingleTapUp,
     * and are reset at each onDown.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Armed by onDown when the line tool is selected. The first scroll of that gesture uses it
        // up to create one line.
        var isLine = false
        // Records whether this gesture created or handled a mark; onSingleTapUp passes it to
        // onDragFinished.
        var isOtherMark = false
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            if (e1 == null || e2 == null) return false
            // The new line starts where the finger is at the first scroll event (e2), not at the
            // down position (e1).
            if (isLine) {
                isLine = false // 只要转换一次即可
                context?.let {
                    addLineMark(it, selectedColor, e2.x.toInt(), e2.y.toInt(), true)
                        .apply {
                            isOtherMark = true
                        }
                }
            }
            // Every scroll stretches whichever line mark the layout reports as being dragged,
            // including one just created above, to the finger. Returning false leaves the event
            // unclaimed.
            requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout)
                .getDraggingLineMark()
                ?.also {
                    it.stretchTo(e2.x, e2.y)
                    isOtherMark = true
                }
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            e.x
            e.x
            isLine = false
            isOtherMark = false
            // The drag start is reported on every touch, before any tool is checked.
            dragListener.onDragStarted()
            requireView().findViewById<LinearLayout>(ViewIds.colorBar).visibility =
                View.GONE
            // 不管创建什么类型，都先收缩之前的
            for (v in requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout).children) {
                if (v is DragCallback) {
                    v.onDragReleased()
                }
            }
            requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout)
                .getSelectedLineMark()
                ?.onDragCaptured() // 展示旧的控制点
            // 创建线
            if (requireView().findViewById<ImageView>(ViewIds.lineIv).isSelected) {
                isLine = true
                isOtherMark = true
            }
            // 创建文字
            else if (requireView().findViewById<ImageView>(ViewIds.textIv)
                    .isSelected
            ) {
                showTextMarkDialog(null, e.x.toInt(), e.y.toInt()) // 单击即弹框让用户输入内容
                isOtherMark = true
            }
            // 创建十字
            else if (requireView().findViewById<ImageView>(ViewIds.crossIv)
                    .isSelected
            ) {
                // The cross label is the current mode's reading with "m" appended; for example, a
                // ModeSix distance of "12.5" gives "12.5m". ModeFive uses height and ModeSevenTeen
                // uses speed, each still suffixed "m". Modes not listed, and null readings, give
                // an unlabeled cross.
                requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout).context.let {
                    addCrossMark(
                        it, selectedColor, currentMode?.let { mode ->
                            when (mode) {
                                is ModeOne -> mode.eyeDistance
                                is ModeTwo -> mode.eyeDistance
                                is ModeThree -> mode.eyeDistance
                                is ModeFour -> mode.eyeDistance
                                is ModeFive -> mode.height
                                is ModeSix -> mode.distance
                                is ModeSeven -> mode.lastDistance
                                is ModeFourTeen -> mode.eyeDistance
                                is ModeFiveTeen -> mode.eyeDistance
                                is ModeSixTeen -> mode.eyeDistance
                                is ModeSevenTeen -> mode.speed
                                is ModeEighteen -> mode.distance
                                else -> null
                            }
                        }?.let { distance -> distance + "m" }, e.x.toInt(), e.y.toInt(), true
                    )
                }
                isOtherMark = true
            }
            // 取消所有选择
            for (child in requireView().findViewById<LinearLayout>(ViewIds.bottomBar).children) {
                child.isSelected = false
            }
            return false
        }

        // Acts only when the layout has a selected line mark: it opens LineMarkEditDialog with
        // three readings from currentMode and marks the gesture as handled.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout)
                .getSelectedLineMark()?.also { v ->
                    // 有控制点存在
                    context?.let {
                        // ModeSeven supplies area with the "km²" suffix instead of "m"; for
                        // example, an area of "3" becomes "3km²".
                        val isFeet = currentMode is ModeSeven
                        val eyeDistance = currentMode?.let { mode ->
                            when (mode) {
                                is ModeOne -> mode.eyeDistance
                                is ModeTwo -> mode.eyeDistance
                                is ModeThree -> mode.eyeDistance
                                is ModeFour -> mode.eyeDistance
                                is ModeFive -> mode.height
                                is ModeSix -> mode.distance
                                is ModeFourTeen -> mode.eyeDistance
                                is ModeFiveTeen -> mode.eyeDistance
                                is ModeSixTeen -> mode.eyeDistance
                                is ModeSevenTeen -> mode.speed
                                is ModeEighteen -> mode.distance
                                is ModeSeven -> mode.area
                                else -> null
                            }
                        }?.let { value ->
                            value + if (isFeet) "km²" else "m"
                        }
                        // Modes not listed, ModeSevenTeen among them, give a null angle.
                        val tiltAngle = currentMode?.let { mode ->
                            when (mode) {
                                is ModeOne -> mode.tiltAngle
                                is ModeTwo -> mode.tiltAngle
                                is ModeThree -> mode.tiltAngle
                                is ModeFour -> mode.tiltAngle
                                is ModeFive -> mode.angle
                                is ModeSix -> mode.angle
                                is ModeSeven -> mode.angle
                                is ModeFourTeen -> mode.tiltAngle
                                is ModeFiveTeen -> mode.tiltAngle
                                else -> null
                            }
                        }?.let { angle ->
                            angle + "°"
                        }
                        // ModeTwo supplies horizontalDistance and ModeSeven supplies lastDistance
                        // for this slot. The other listed modes supply their vertical or dd
                        // distance.
                        val verticalDistance = currentMode?.let { mode ->
                            when (mode) {
                                is ModeOne -> mode.verticalDistance
                                is ModeTwo -> mode.horizontalDistance
                                is ModeSeven -> mode.lastDistance
                                is ModeFourTeen -> mode.ddDistance
                                is ModeFiveTeen -> mode.ddDistance
                                else -> null
                            }?.let { distance ->
                                distance + "m"
                            }
                        }
                        LineMarkEditDialog(
                            it,
                            eyeDistance,
                            tiltAngle,
                            verticalDistance,
                            TextInputListener(this@ImageMarkFragment, v),
                            LineConfirmListener(this@ImageMarkFragment, v),
                            LineDeleteListener(this@ImageMarkFragment, v)
                        ).show()
                    }
                    isOtherMark = true
                }
            // Reported on every single tap. The value is true if onDown created a mark or a line
            // dialog was opened above.
            dragListener.onDragFinished(isOtherMark)
            return false
        }
    }

    /**
     * Attaches a new line view at (x, y) in the drag layout and returns it, so callers can set its
     * geometry or text. addToSave puts it at the front of undoList.
     */
    fun addLineMark(
        context: Context,
        color: Int,
        x: Int,
        y: Int,
        addToSave: Boolean,
    ): LineMarkView {
        val lineMarkView = LineMarkView(context, color).apply {

            addToLayout(
                requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout),
                x,
                y
            )
        }
        if (addToSave) {
            undoList.add(0, lineMarkView)
        }
        return lineMarkView
    }

    /**
     * A click selects only this cross, and a long click expands every cross. addToSave puts the
     * view at the front of undoList.
     */
    fun addCrossMark(
        context: Context,
        color: Int,
        text: String?,
        x: Int,
        y: Int,
        addToSave: Boolean,
    ) {
        val crossMarkView = CrossMarkView(context, color, text).apply {
            addToLayout(
                requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout),
                x,
                y
            )
            setOnCrossClickCallback { selectCross(this) }
            setOnCrossLongClickCallback {
                clearCrossSelections()
                true // 消费事件
            }
        }
        if (addToSave) {
            undoList.add(0, crossMarkView)
        }
    }

    fun addTextMark(context: Context, text: String?, x: Int, y: Int, addToSave: Boolean) {
        // A null text becomes an empty string, and tapping the mark reopens the text dialog for
        // this same view.
        val textMarkView = TextMarkView(context, text ?: "").apply {
            addToLayout(
                requireView().findViewById<MarkViewDragLayout>(ViewIds.dragLayout),
                x,
                y
            )
            setOnTextClickCallback { showTextMarkDialog(this, 0, 0) }
        }
        if (addToSave) {
            undoList.add(0, textMarkView)
        }
    }

    /**
     * Takes a color resource id and resolves it to the color int used for new marks. It also
     * repaints colorView as an oval swatch of that color.
     */
    fun applyColor(colorId: Int) {
        selectedColor = ContextCompat.getColor(requireView().findViewById<View>(ViewIds.colorView).context, colorId)
        val shape = GradientDrawable()
        shape.setShape(GradientDrawable.OVAL)
        shape.setColor(selectedColor)
        requireView().findViewById<View>(ViewIds.colorView).background = shape
    }

    // Views looked up by id for DragLayoutRunnable, cached until loadData() clears them when the
    // view is destroyed.
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map on first use. On a miss it searches the current view and caches only a found
     * view; it returns null when the fragment has no view.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    /**
     * Clears the cached views but keeps the map itself.
     */
    override fun loadData() {
        viewCache?.clear()
    }
}
