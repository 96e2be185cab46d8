/*
 * NoteActivity edits one note stored in ObjectBox, whose content is a JSON list of NodeListItem
 * entries, each holding an image path and optional text. onCreate finds the note by the id passed
 * through Launcher, or makes an unsaved blank one. It parses the JSON into `data`, feeds a
 * NodeListAdapter and wires the toolbar clicks. Images come from the camera (request 101) or the
 * Matisse picker (request 102, opened after a storage permission check), and both paths end in
 * addImage. The adapter's `notify` flag marks unsaved edits: back press asks before leaving, and
 * saving clears the flag. Share lays out every item offscreen and hands the views to a
 * PdfExportTask.
 */
package com.bralatro.pf5.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.base.ViewIds;
import app.gson.types.NodeListItemListType;
import app.db.BoxStoreHolder;
import app.glide.GlideRequestBuilder;
import app.ble.map.ViewerDismissListener;
import app.ble.map.ViewerImageChangeListener;
import app.ble.map.ImageLoaderAdapter;
import app.ble.DialogButtonListener;
import app.ble.map.LoadLargerImageReference;
import app.ble.map.PdfExportTask;
import app.note.picker.NodeListAdapter;
import app.ble.FileUtils;
import app.ble.GlideImageLoader;
import app.ble.progress.AlertDialog;

import com.google.gson.Gson;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.Note;
import com.bralatro.pf5.db.objectbox.entity.Note_;
import com.bralatro.pf5.model.NodeListItem;
import com.bralatro.pf5.view.SquareImageView;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import app.util.AppHelpers;

import io.objectbox.query.Query;

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ble.map.ExitDialogListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for toolbar clicks and for the adapter's item child clicks and long
 * clicks, which onCreate registers on the adapter.
 */
public final class NoteActivity extends BaseActivity
        implements  View.OnClickListener, BaseRecyclerAdapter.OnItemChildClickListener,
                    BaseRecyclerAdapter.OnItemLongClickListener {


    /**
     * 跳转指定界面方法
     */
    public static final class Launcher {
        /**
         * The marker argument is ignored; `launcher` below is created with null.
         */
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * The note id goes under "EXTRA_DATA", the key onCreate reads back with a default of 0.
         */
        public final void start(Context context, long noteId) {
            Intent intent = new Intent(context, NoteActivity.class);
            intent.putExtra("EXTRA_DATA", noteId);
            context.startActivity(intent);
        }
    }


    public static final Launcher launcher = new Launcher(null);

    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;
    public NodeListAdapter adapter;
    /**
     * Holds the most recent viewer built by showViewer, whether or not it was shown; getViewer
     * reads it.
     */
    public StfalconImageViewer<String> viewer;
    public LinearLayoutManager layoutManager;
    public Note note;
    /**
     * The file the camera app writes into. It is set only when a capture intent is actually
     * launched, and it survives activity recreation through the saved instance state.
     */
    public File cameraFile;
    public ArrayList<NodeListItem> data;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        // A missing extra gives id 0, which is then queried like any other id.
        final long id = getIntent().getLongExtra("EXTRA_DATA", 0L);
        // The lookup matches on the mapNoteId field, so `id` is the map-side note id rather than
        // the entity's own key.
        Query<Note> mQuery = BoxStoreHolder.boxStore
                .boxFor(Note.class)
                .query().equal(Note_.mapNoteId, id)
                .build();
        // 只取第一条结果，不支持排序比较器
        if (mQuery.comparator != null) {
            throw new UnsupportedOperationException("Does not yet work with a sorting comparator yet. At this point, only find() is supported with sorting comparators.");
        }
        note = mQuery.findFirst();
        if (note == null) {
            // No stored note yet: a blank note with empty content and the current time is used,
            // and nothing is written until save is tapped.
            note = new Note(0L, id, "",
                    System.currentTimeMillis());
        }
        TextView timeTv = ((TextView) findCachedView(ViewIds.timeTv));
        timeTv.setText(new SimpleDateFormat("yy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(new Date(note.getTimestamp())));
        ((TextView) findCachedView(ViewIds.backTv)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.imageIv)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.cameraIv)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.deleteIv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.saveTv)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.shareTv)).setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        data = new ArrayList<NodeListItem>();
        adapter = new NodeListAdapter(this, data);
        adapter.itemChildClickListener = this;
        adapter.itemLongClickListener = this;
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Empty content skips Gson parsing, leaving the list empty.
        if (note.getNote().length() > 0) {
            // 笔记内容以 JSON 形式保存的条目列表
            String noteJson = note.getNote();
            Type type = new NodeListItemListType().getType();
            // A parameterized type with wildcards is reduced to its raw type; any other type goes
            // through removeTypeWildcards before Gson uses it.
            Type rawType;
            if (type instanceof ParameterizedType && AppHelpers.isWildcard((ParameterizedType) type)) {
                rawType = ((ParameterizedType) type).getRawType();
            } else {
                rawType = AppHelpers.removeTypeWildcards(type);
            }
            ArrayList<NodeListItem> list = new Gson().fromJson(noteJson, rawType);
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The camera app may outlive this instance; its file comes back from onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    /**
     * 点击UI事件
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // The cases compare against R.id constants, while lookups elsewhere go through ViewIds.
        switch (view.getId()) {
            case R.id.backTv:
                onBackPressed();
                return;
            case R.id.cameraIv:
                // The image file is created before checking whether any app can take the picture.
                File file = FileUtils.INSTANCE.createImageFile(this);
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                Intent intent = null;
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    Uri photoURI;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoURI = FileProvider.getUriForFile(
                                this,
                                "com.bralatro.HMAI.fileProvider",
                                file);
                    } else {
                        photoURI = Uri.fromFile(file);
                    }
                    // "output" is the extra the capture intent reads as the destination for the
                    // full-size photo.
                    intent = takePictureIntent.putExtra("output", photoURI);
                }
                // With no camera app, `intent` stays null, so nothing is launched and cameraFile
                // keeps its old value.
                if (intent != null) {
                    // Recorded just before launching, so the result for request 101 adds this
                    // exact file.
                    cameraFile = file;
                    startActivityForResult(intent, 101);
                    return;
                }
                return;
            case R.id.deleteIv:
                // Each selected item is located, removed and announced to the adapter one at a
                // time. Its index is read before removal, so notifyItemRangeRemoved gets the
                // position it had at that moment.
                Iterator<NodeListItem> iterator = adapter.selectedNodes.iterator();
                boolean firstRemoved = false;
                while (iterator.hasNext()) {
                    NodeListItem item = iterator.next();
                    int index = adapter.data.indexOf(item);
                    if (index == 0) {
                        firstRemoved = true;
                    }
                    adapter.data.remove(item);
                    adapter.notifyItemRangeRemoved(index, 1);
                    // Every removal marks the note dirty and swaps share for save. With no
                    // selection, only the clear and the exit from selection mode happen.
                    adapter.notify = true;
                    adapter.activity.showSaveMode();
                }
                adapter.selectedNodes.clear();
                // 删除了首项时刷新新的首项
                if (firstRemoved && !adapter.data.isEmpty()) {
                    adapter.notifyItemRangeChanged(0, 1);
                }
                setSelectionMode(false);
                return;
            case R.id.imageIv:
                // If the check fails, AppHelpers.requestStoragePermission is called instead. onRequestPermissionsResult opens the
                // picker later, once AppHelpers.isStorageGranted accepts the result.
                if (AppHelpers.hasStoragePermission(this)) {
                    openImagePicker();
                    return;
                } else {
                    AppHelpers.requestStoragePermission(this);
                    return;
                }
            case R.id.saveTv:
                // The whole list is serialized and put, and box.put returns the stored id. The
                // success toast and the save-to-share button swap happen only for a positive id
                // and a non-empty list, but the dirty flag is cleared in every case.
                note.setNote(new Gson().toJson(data));
                io.objectbox.Box<Note> box = BoxStoreHolder.boxStore.boxFor(Note.class);
                if (box.put(note) > 0L && !data.isEmpty()) {
                    AppHelpers.toast(this, R.string.note_save_success);
                    TextView saveTv = (TextView) findCachedView(ViewIds.saveTv);
                    saveTv.setVisibility(View.GONE);
                    TextView shareTv  = (TextView) findCachedView(ViewIds.shareTv);
                    shareTv.setVisibility(View.VISIBLE);
                }
                adapter.notify = false;
                return;
            case R.id.shareTv:
                BaseActivity.showProgress$default(this, null, 1, null);
                ArrayList views = new ArrayList();
                int i = 0;
                // 为每个条目离屏创建、绑定并布局视图
                for (int len = data.size(); i < len; ++i) {
                    // Each item gets a fresh holder of view type 0 that is never attached to the
                    // RecyclerView. It is bound with the item's index and given an explicit
                    // layout.
                    BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) adapter.createViewHolder((RecyclerView) findCachedView(ViewIds.recyclerView), 0);
                    adapter.bindNode(viewHolder, i, false);
                    View itemView = viewHolder.itemView;
                    RecyclerView parent = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
                    // Width is fixed to the list's current width, and height is unspecified, so
                    // each item takes its content height; layout then places it at the origin with
                    // that size.
                    itemView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    itemView.layout(0, 0, itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                    adapter.loadImage(viewHolder, i);
                    views.add(viewHolder.itemView);

                }
                RecyclerView recyclerView  = (RecyclerView) findCachedView(ViewIds.recyclerView);
                PdfExportTask task = new PdfExportTask(this, views);
                // The task runs after 100 ms per item, e.g. 4 items give a 400 ms delay; an empty
                // list posts it with no delay.
                recyclerView.postDelayed(task, views.size() * 100L);
        }

    }

    /**
     * 开启一个自定义媒体选择器
     */
    public final void openImagePicker() {
        // The fragment reference is always empty here, so the picker is started from the activity.
        WeakReference activity = new WeakReference<>(this);
        WeakReference fragment = new WeakReference<>(null);
        EnumSet<MimeType> enumSet =  EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
        // SelectionSpec is a shared instance, so every field is first reset to a baseline and then
        // overridden. The settings in effect afterwards are JPEG/PNG/BMP/WEBP only, countable, up
        // to 9 picks, portrait, thumbnail scale 0.85, grid size from the dimension resource, and
        // GlideImageLoader.
        SelectionSpec spec = SelectionSpec.getInstance();
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.themeId = com.zhihu.matisse.R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.maxImageSelectable = 0;
        spec.maxVideoSelectable = 0;
        spec.filters = null;
        spec.capture = false;
        spec.spanCount = 3;
        spec.gridExpectedSize = 0;
        spec.thumbnailScale = 0.5F;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        spec.originalable = false;
        spec.autoHideToobar = false;
        spec.originalMaxSize = Integer.MAX_VALUE;

        spec.mimeTypeSet = enumSet;
        spec.mediaTypeExclusive = true;
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        spec.countable = true;
        if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
            throw new IllegalStateException(
                    "already set maxImageSelectable and maxVideoSelectable");
        }
        // Up to 9 URIs can come back, which is why the request 102 handler loops over the
        // selection.
        spec.maxSelectable = 9;
        spec.gridExpectedSize = this.getResources()
                .getDimensionPixelSize(R.dimen.matisse_grid_expected_size);
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        spec.thumbnailScale = 0.85F;
        spec.imageEngine = new GlideImageLoader();
        Activity realActivity = (Activity) activity.get();
        if (realActivity != null) {
            // Request code 102 routes the picked URIs to onActivityResult.
            Intent intent = new Intent(realActivity, MatisseActivity.class);
            Fragment realFragment = (Fragment) fragment.get();
            if (realFragment != null) {
                realFragment.startActivityForResult(intent, 102);
            } else {
                realActivity.startActivityForResult(intent, 102);
            }

        }
    }

    /**
     * 点击Item：已选中则取消选中，否则预览图片
     * @param root 条目视图
     * @param position 条目位置
     */
    @Override
    public void onItemChildClick(View root, int position) {
        // A click on a holder that is no longer bound to an adapter position is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        NodeListItem item = adapter.data.get(position);
        // Tapping the selected item deselects it and leaves selection mode; tapping any other item
        // opens the image viewer instead.
        if (adapter.selectedNodes.contains(item)) {
            adapter.selectedNodes.remove(item);
            adapter.notifyDataSetChanged();
            setSelectionMode(false);
        } else {
            SquareImageView imageView = (SquareImageView) root.findViewById(ViewIds.imageView);
            // Two parallel lists are built: every item's image path, and a views list that is null
            // except at the tapped position. For example, tapping position 2 of 4 gives [null,
            // null, imageView, null].
            List images = new ArrayList();
            List views = new ArrayList();
            Iterator<NodeListItem> iterator = data.iterator();
            while (iterator.hasNext()) {
                NodeListItem next = iterator.next();
                images.add(next.getImagePath());
                views.add(null);
            }
            views.set(position, imageView);
            showViewer(position, images, views);
        }
    }

    /**
     * 添加一个图片
     * @param imagePath 图片地址
     */
    public final void addImage(String imagePath) {
        // The target index comes from the adapter's insertPosition.
        int position = adapter.insertPosition;
        String text;
        // Inserting at 0 clears the old first item's text and gives the new first item
        // adapter.firstItemText, so only the top entry carries that text.
        if (position == 0) {
            // 插到开头时，原首项的文字交给新的首项
            List items = adapter.data;
            NodeListItem first = (NodeListItem) (items.isEmpty() ? null : items.get(0));
            if (first != null) {
                first.setText(null);
            }
            text = adapter.firstItemText;
        } else {
            // An index past the end is clamped, e.g. insertPosition 7 with 5 items becomes 5,
            // which appends the image.
            if (position > adapter.data.size()) {
                adapter.insertPosition = adapter.data.size();
            }
            text = null;
        }
        // New entries hold only an image path, plus the first-item text when inserted at the top.
        adapter.data.add(adapter.insertPosition, new NodeListItem(text, null, imagePath));
        adapter.notifyDataSetChanged();
        // Marks the note dirty and shows the save button before scrolling to the new entry.
        adapter.notify = true;
        adapter.activity.showSaveMode();
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).scrollToPosition(adapter.insertPosition);
    }

    /**
     * 处理拍照和选择图片的结果
     * @param requestCode request code
     * @param resultCode result code
     * @param data intent data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // A cancelled capture, or a lost cameraFile, adds nothing.
                if (resultCode == RESULT_OK && cameraFile != null) {
                    addImage(cameraFile.getPath());
                }
                return;
            case 102:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen URIs under this extra.
                    Iterable<Uri> uris = data.getParcelableArrayListExtra("extra_result_selection");
                    if (uris != null) {
                        Iterator<Uri> iterator = uris.iterator();
                        while (iterator.hasNext()) {
                            Uri uri = iterator.next();
                            // The "_data" column of the media store row holds the file system path
                            // of the picked image.
                            String[] projection = new String[]{"_data"};
                            Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);
                            // A uri with no cursor, no row or no path is skipped, and the
                            // remaining selections are still handled.
                            if (cursor != null) {
                                String imagePath = null;
                                try {
                                    if (cursor.moveToFirst()) {
                                        int columnIndex = cursor.getColumnIndex(projection[0]);
                                        imagePath = cursor.getString(columnIndex);
                                    }
                                } finally {
                                    cursor.close();
                                }
                                if (imagePath == null) {
                                    continue;
                                }
                                // Each pick is copied into a new file named after a fresh
                                // image-file path plus "_" and the current item count, e.g. with 3
                                // items the suffix is "_3". Because addImage grows the list, the
                                // next pick gets a different suffix. copyTo is called without
                                // overwrite, so it throws if the target already exists.
                                File file = new File(FileUtils.INSTANCE.createImageFile(this).getPath() + "_" + adapter.data.size());
                                File src = new File(imagePath);
                                FilesKt.copyTo(src, file, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                addImage(file.getPath());
                            }
                        }
                    }
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results arrive here after AppHelpers.requestStoragePermission; the picker
        // opens only when isStorageGranted accepts the request code and grant results.
        if (AppHelpers.isStorageGranted(requestCode, grantResults)) {
            openImagePicker();
        }
    }


    /**
     * 按下返回键
     */
    @Override
    public void onBackPressed() {
        // Unsaved edits show a confirm dialog instead of leaving. Both buttons route through one
        // ExitDialogListener, with codes 0 for stop and 1 for exit. The dialog is not cancelable,
        // so one of the buttons must be picked.
        if (adapter.notify) {
            String title = getString(R.string.dialog_title_warm_tip);
            String msg = getString(R.string.note_dialog_msg_confirm_save);
            String positiveText = getString(R.string.dialog_btn_stop);
            String negativeText = getString(R.string.dialog_btn_exit);
            ExitDialogListener listener = new ExitDialogListener(this);
            AlertDialog.AlertDialogBuilder dialogBuilder = new AlertDialog.AlertDialogBuilder(this);
            dialogBuilder.title = title;
            dialogBuilder.message = msg;
            DialogButtonListener stopListener = new DialogButtonListener(0, listener);
            dialogBuilder.positiveText = positiveText;
            dialogBuilder.positiveListener = stopListener;
            DialogButtonListener exitListener = new DialogButtonListener(1, listener);
            dialogBuilder.negativeText = negativeText;
            dialogBuilder.negativeListener = exitListener;
            dialogBuilder.cancelable = false;
            dialogBuilder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示图片预览
     * @param pos 图片位置
     * @param images 图片地址
     * @param views 对应的视图
     */
    public final void showViewer(int pos, List images, List views) {
        // Full images load through LoadLargerImageReference. The change listener gets the views
        // list, so only the tapped position has a real view.
        LoadLargerImageReference imageReference = new LoadLargerImageReference(this);
        ImageLoaderAdapter imageLoader = new ImageLoaderAdapter(imageReference);
        BuilderData builder = new BuilderData<>(images, imageLoader);
        builder.startPosition = pos;
        builder.transitionView = null;
        builder.shouldStatusBarHide = false;
        builder.imageChangeListener = new ViewerImageChangeListener(this, views);
        builder.onDismissListener = new ViewerDismissListener(this);
        StfalconImageViewer imageViewer = new StfalconImageViewer<>(this, builder);
        // An empty image list only logs a warning and shows nothing, yet the viewer is still
        // stored in `viewer`.
        if (!imageViewer.builderData.getImages().isEmpty()) {
            ImageViewerDialog dialog = imageViewer.dialog;
            dialog.animateOpen = true;
            dialog.dialog.show();
        } else {
            Log.w(imageViewer.context.getString(com.stfalcon.imageviewer.R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
        viewer = imageViewer;
    }

    /**
     * 长按Item触发，选中该条目
     * @param view 条目视图
     * @param position 条目位置
     * @return 是否处理
     */
    @Override
    public boolean onItemLongClick(View view, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // Any earlier selection is dropped first, so a long click leaves just the pressed item
        // selected.
        if (!adapter.selectedNodes.isEmpty()) {
            adapter.selectedNodes.clear();
            adapter.notifyDataSetChanged();
        }
        NodeListItem item = adapter.data.get(position);
        adapter.selectedNodes.add(item);
        adapter.notifyDataSetChanged();
        setSelectionMode(true);
        return true;
    }

    /**
     * Static accessors expose the current viewer and the Glide image loading to code outside this
     * class.
     */
    public static final StfalconImageViewer getViewer(NoteActivity activity) {
        return activity.viewer;
    }

    public static final void loadImageFor(NoteActivity activity, ImageView view, String path) {
        activity.loadImage(view, path);
    }

    /**
     * 设置编辑状态
     */
    public final void setSelectionMode(boolean enable) {
        // Selection mode shows the delete icon in place of the back button; leaving it restores
        // the back button.
        if (enable) {
            TextView backTv = (TextView) findCachedView(ViewIds.backTv);
            backTv.setVisibility(View.GONE);
            ImageView deleteIv = (ImageView) findCachedView(ViewIds.deleteIv);
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            TextView backTv = (TextView) findCachedView(ViewIds.backTv);
            backTv.setVisibility(View.VISIBLE);
            ImageView deleteIv = (ImageView) findCachedView(ViewIds.deleteIv);
            deleteIv.setVisibility(View.GONE);
        }
    }

    /**
     * Shown after any edit; a successful save swaps these two buttons back.
     */
    public final void showSaveMode() {
        TextView saveTv = (TextView) findCachedView(ViewIds.saveTv);
        saveTv.setVisibility(View.VISIBLE);
        TextView shareTv  = (TextView) findCachedView(ViewIds.shareTv);
        shareTv.setVisibility(View.GONE);
    }

    /**
     * Glide loads the path as a drawable straight into the given view.
     */
    public final void loadImage(ImageView view, String path) {
        ((GlideRequestBuilder) AppHelpers.glideWith(view).asDrawable().load(path)).into(view);
    }

    /**
     * 按 id 缓存查找到的视图
     */
    public View findCachedView(int id) {
        // The cache is created on first use. A view id that findViewById cannot resolve caches
        // null and is looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
