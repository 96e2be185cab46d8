/*
 * Shows the stored image notes in a two-column grid and lets the user add a note from a camera
 * photo or a gallery image, or delete the selected notes. onStart subscribes to every ImageNote in
 * ObjectBox, ordered by id, and on each change refills the adapter's list on the main thread;
 * onStop cancels that subscription. A new note passes through a chain of steps: name dialog,
 * duplicate-title check, source dialog, external activity, onActivityResult, then saveNote, which
 * stores the note and opens ImageMarkActivity. The pending title and camera file stay in fields
 * across that chain and are written to the saved state so they survive a recreated activity.
 */
package com.bralatro.pf5.camera

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseRecyclerAdapter
import app.base.widget.dialog.PromptDialog
import app.ble.BleClientManager
import app.ble.FileUtils
import app.ble.GridSpacingItemDecoration
import app.ble.RenameCallback
import app.ble.SelectPhotoCallback
import app.db.BoxStoreHolder
import app.list.ImageListAdapter
import com.bralatro.HMAI.R
import com.bralatro.pf5.db.objectbox.entity.ImageNote
import com.bralatro.pf5.db.objectbox.entity.ImageNote_
import app.util.AppHelpers
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList
import kotlinx.android.synthetic.main.activity_image_list.*
import java.io.File

/**
 * Acts as its own item click listener for the grid and its own view click listener, and the view
 * listener reacts only to the toolbar's right icon.
 */
class ImageListActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImageListActivity::class.java))
        }
    }

    /**
     * Gathers the ObjectBox subscription made in onStart so onStop can cancel it, which keeps each
     * visible period to a single observer.
     */
    private val subscription = DataSubscriptionList()

    /**
     * The observer clears and refills this list in place and then notifies the adapter, which was
     * built from it.
     */
    private lateinit var images: ArrayList<ImageNote>
    private lateinit var adapter: ImageListAdapter
    /**
     * Set only after a name passes the blank and duplicate checks, and read by saveNote, so it
     * must be initialised before any picture result is handled.
     */
    private lateinit var newTitle: String

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Camera target file, stored before the camera starts so the request-101 result can find the
     * picture at its path.
     */
    internal var photoFile: File? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_list)
        titleTv.setText(R.string.image_list_title)
        backIv.setOnClickListener { finish() }
        rightIv.setImageResource(R.drawable.toolbar_delete_selector)
        rightIv.visibility = View.VISIBLE
        rightIv.setOnClickListener(this)
        layoutManager = GridLayoutManager(this, 2)
        images = ArrayList()
        adapter = ImageListAdapter(images)
        adapter.itemClickListener = this
        recyclerView.layoutManager = layoutManager
        // Uses the same two columns as the layout manager, with 14dp and 24dp spacings converted
        // to pixels for this screen's density.
        val spacingItemDecoration = GridSpacingItemDecoration(
                2, AppHelpers.dp2px(14, resources.displayMetrics),
                AppHelpers.dp2px(24, resources.displayMetrics), true)
        recyclerView.addItemDecoration(spacingItemDecoration)
        recyclerView.adapter = adapter
        // The camera or gallery app may outlive this instance; the pending title and photo file
        // come back from onSaveInstanceState.
        savedInstanceState?.getString("newTitle")?.let { newTitle = it }
        savedInstanceState?.getString("photoFile")?.let { photoFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading a lateinit before it is set throws, so the title is saved only once a name has
        // been accepted.
        if (::newTitle.isInitialized) outState.putString("newTitle", newTitle)
        photoFile?.let { outState.putString("photoFile", it.path) }
    }

    override fun onStart() {
        super.onStart()
        // When the client manager has no rxBleDevice, the screen closes before subscribing, so no
        // notes are loaded.
        if (BleClientManager.Companion.getInstance(this).rxBleDevice == null) {
            finish()
            return
        }
        BoxStoreHolder.boxStore
                .run {
                    // The query has no filter, so the observer gets the full list of notes, first
                    // on subscribing and again after each change to the box.
                    boxFor(ImageNote::class.java)
                            .query()
                            .order(ImageNote_.__ID_PROPERTY)
                            .build()
                            .subscribe(subscription)
                            .on(AndroidScheduler.mainThread())
                            .observer { notes ->
                                images.clear()
                                images.addAll(notes)
                                adapter.notifyDataSetChanged()
                            }
                }
    }

    public override fun onStop() {
        super.onStop()
        subscription.cancel()
    }

    override fun onItemClick(view: View, position: Int) {
        // A click that arrives while the adapter has no position for the view is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // view type 1 is the item that creates a new note
        if (adapter.getItemViewType(position) == 1) {
            AppHelpers.showEditDialog(this,
                    getString(R.string.dialog_title_name),
                    getString(R.string.dialog_hint_enter_name),
                    object : RenameCallback {
                        override fun onConfirm(dialog: DialogInterface, editText: EditText) {
                            val name = editText.text.toString()
                            if (name.isBlank()) {
                                AppHelpers.toast(this@ImageListActivity, R.string.image_list_msg_enter_title)
                                return
                            }
                            // Exact title match: if any note already has this name, the name
                            // dialog is closed and a tip is shown instead, so the user has to tap
                            // the create item again.
                            val exists = BoxStoreHolder.boxStore
                                    .boxFor(ImageNote::class.java)
                                    .query()
                                    .equal(ImageNote_.title, name)
                                    .build()
                                    .count() > 0
                            if (exists) {
                                AppHelpers.hideKeyboard(editText)
                                dialog.dismiss()
                                AppHelpers.showDialog(this@ImageListActivity,
                                        this@ImageListActivity.getString(R.string.dialog_title_tip),
                                        this@ImageListActivity.getString(R.string.image_list_dialog_msg_exist),
                                        true, null, 8)
                                return
                            }
                            newTitle = name
                            AppHelpers.hideKeyboard(editText)
                            dialog.dismiss()
                            val activity = this@ImageListActivity
                            val selectPhotoCallback = object : SelectPhotoCallback {
                                override fun onCameraSelected(dialog: DialogInterface) {
                                    dialog.dismiss()
                                    launchCamera()
                                }

                                override fun onGallerySelected(dialog: DialogInterface) {
                                    dialog.dismiss()
                                    // Without storage permission the request is made first, and
                                    // onRequestPermissionsResult opens the picker if it is
                                    // granted.
                                    if (AppHelpers.hasStoragePermission(this@ImageListActivity)) {
                                        pickFromGallery()
                                    } else {
                                        AppHelpers.requestStoragePermission(this@ImageListActivity)
                                    }
                                }
                            }
                            // dialog offering camera or gallery as the photo source
                            val contentView = activity.layoutInflater.inflate(R.layout.layout_dialog_select_photo, null)
                            val builder = PromptDialog.Builder(activity)
                            builder.title = builder.context.getText(R.string.dialog_title_select_photo) as String
                            builder.contentView = contentView
                            builder.setNegativeButton(R.string.dialog_negative) { negativeDialog, _ -> negativeDialog.dismiss() }
                            // Not cancelable, so only the negative button or a choice of source
                            // closes it.
                            builder.cancelable = false
                            val selectDialog = builder.create()
                            contentView.findViewById<TextView>(R.id.cameraTv).setOnClickListener {
                                selectPhotoCallback.onCameraSelected(selectDialog)
                            }
                            contentView.findViewById<TextView>(R.id.galleryTv).setOnClickListener {
                                selectPhotoCallback.onGallerySelected(selectDialog)
                            }
                            selectDialog.show()
                        }
                    })
            return
        }
        // On image item clicked
        val selectedImage = adapter.data[position - 1] //compensates the first hint item
        ImageMarkActivity.start(this, selectedImage, false)
    }

    private fun launchCamera() {
        // The file is created before checking for a camera app; if none resolves, nothing starts
        // and photoFile keeps its earlier value.
        val file = FileUtils.INSTANCE.createImageFile(this)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(packageManager)?.let {
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this,
                        "com.bralatro.HMAI.fileProvider", file)
            } else {
                Uri.fromFile(file)
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            photoFile = file
            startActivityForResult(takePictureIntent, 101)
        }
    }

    private fun pickFromGallery() {
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        // If no app handles ACTION_PICK for images, nothing happens and the user gets no message.
        pickIntent.resolveActivity(packageManager)?.let {
            startActivityForResult(pickIntent, 102)
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int,
                                                   permissions: Array<String>,
                                                   grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the helper reports that the storage request was granted, the gallery picker opens
        // right away.
        if (AppHelpers.isStorageGranted(requestCode, grantResults)) {
            pickFromGallery()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each when branch either assigns path or returns, so saveNote runs only with a path from
        // a successful result.
        val path: String
        when (requestCode) {
            // camera
            101 -> {
                // A cancelled capture, or a photoFile lost because no state was restored, returns
                // without saving a note.
                if (resultCode != Activity.RESULT_OK || photoFile == null) return
                path = photoFile!!.path
            }
            // gallery
            102 -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                val uri: Uri = data.data ?: return //this is the content uri
                // The DATA column gives the file-system path of the chosen media row.
                val columns = arrayOf(MediaStore.Images.Media.DATA)
                // A provider with no row or no path for it gives no note.
                val cursor = contentResolver.query(uri, columns, null,
                        null, null) ?: return
                val filePath: String = cursor.use {
                    if (!cursor.moveToFirst()) return
                    val index = cursor.getColumnIndex(columns[0])
                    cursor.getString(index)
                } ?: return
                val fileTo = FileUtils.INSTANCE.createImageFile(this)
                // The note keeps the path of this copy in app storage, not the gallery path.
                File(filePath).copyTo(fileTo)
                path = fileTo.path
            }
            else -> return
        }
        saveNote(path)
    }

    private fun saveNote(path: String) {
        // An id of 0 makes ObjectBox assign a new id on put, and put returns that id.
        val note = ImageNote(0, newTitle, System.currentTimeMillis(), path, null, null, null)
        val noteId = BoxStoreHolder.boxStore
                .boxFor(ImageNote::class.java).put(note)
        // The id is set on the in-memory note before it is passed to ImageMarkActivity along with
        // true.
        if (noteId > 0) {
            note.id = noteId
            ImageMarkActivity.start(this, note, true)
        }
    }

    override fun onClick(v: View) {
        if (v === rightIv) {
            // With nothing selected the delete icon does nothing.
            if (adapter.selectedImages.isEmpty()) {
                return
            }
            // Removing from the box triggers the subscription, which refills the grid without the
            // deleted notes.
            BoxStoreHolder.boxStore.boxFor(ImageNote::class.java).remove(adapter.selectedImages)
        }
    }
}
