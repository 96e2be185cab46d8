/*
 * Edits one map note passed in the launching intent, choosing its mode from whether the note
 * already holds trace or BLE data. With data it shows a read-only replay map. Without data it adds
 * a trace recording map and a BLE data map to the same screen and swaps them by showing one and
 * hiding the other. The presenter created in onCreate handles device connection, received hex and
 * image export. currentMapFragment tracks the visible map so toolbar actions act on it. onCreate
 * must run first, because it sets the note, the presenter and the fragments; in replay mode the
 * two recording fragments stay null.
 */
package com.bralatro.pf5.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.ViewIds;
import app.ble.map.BaseMapFragment;
import app.ble.map.BottomBarSlideTask;
import app.ble.map.GpsModeCallback;
import app.ble.map.MapViewCallback;
import app.ble.map.MapFragment;
import app.ble.map.NotePresenter;
import app.ble.map.TitleInputDialogListener;
import app.ble.map.TraceMapFragment;
import app.ble.map.TraceRecordMapFragment;
import app.ble.map.TraceSaveDialogListener;
import app.ble.map.TrackColorDialogListener;
import app.db.BoxStoreHolder;
import app.presenter.DevicePresenter;

import com.polidea.rxandroidble2.RxBleDevice;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.AppHelpers;
import androidx.fragment.app.FragmentTransaction;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import io.objectbox.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 笔记地图界面
 */
public final class MapActivity extends BaseActivity implements View.OnClickListener, GpsModeCallback {

  /**
   * 启动地图编辑界面。
   */
  public static final class Launcher {

    /**
     * onCreate reads the note back under this same key with getParcelableExtra.
     */
    public final void start(final Context context, final MapNote mapNote) {
      final Intent intent = new Intent(context, MapActivity.class);
      intent.putExtra("EXTRA_DATA", mapNote);
      context.startActivity(intent);
    }

  }

  /**
   * 启动地图编辑界面的启动器。
   */
  public static final Launcher launcher = new Launcher();

  public boolean isActive = true;

  /**
   * 当前显示的地图。
   */
  public BaseMapFragment currentMapFragment;

  /**
   * 是否新笔记。
   */
  public boolean isNewNote;

  /**
   * 是否有记录的数据。
   */
  public boolean hasRecordedData;

  /**
   * 编辑中笔记对象。
   */
  public MapNote mapNote;

  /**
   * 蓝牙数据地图。
   */
  public MapFragment bleMapFragment;

  /**
   * 轨迹记录地图。
   */
  public TraceRecordMapFragment traceRecordFragment;

  /**
   * 轨迹回放地图。
   */
  public TraceMapFragment traceReplayFragment;

  /**
   * Set once in onCreate to a NotePresenter; the code casts it to both NotePresenter and
   * DevicePresenter, so whatever is set here must be both.
   */
  public MapViewCallback presenter;

  /**
   * 按 id 缓存的视图。
   */
  public HashMap<Integer, View> viewCache;

  /**
   * The presenter must be set before the toolbar setup below, because the connection checks there
   * call getPresenter().
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map);

    // The extra must be present: if it is null, the next line throws.
    mapNote = getIntent().getParcelableExtra("EXTRA_DATA");
    // A non-positive id marks a note that has not been stored yet.
    isNewNote = mapNote.getId() <= 0;
    // Either kind of data switches the screen into replay mode for the rest of its life.
    hasRecordedData = mapNote.getTraceData() != null || mapNote.getBleData() != null;

    if (isNewNote) {
      // 先写入以分配 id，再立即从库中删除
      mapNote.setId(BoxStoreHolder.boxStore.boxFor(MapNote.class).put(mapNote));
      final Box box = BoxStoreHolder.boxStore.boxFor(MapNote.class);
      final Cursor cursor = box.getWriter();
      // The commit runs only if the delete succeeds, and the finally block returns the writer
      // cursor even if either step throws. The note keeps the id that put assigned, which the
      // noteIv handler later passes to NoteActivity.
      try {
        cursor.deleteEntity(cursor.getId(mapNote));
        box.commitWriter(cursor);
      } finally {
        box.releaseWriter(cursor);
      }
    }

    setPresenter(new NotePresenter(this, this));

    final TextView titleTv = (TextView) findViewCached(ViewIds.titleTv);
    titleTv.setText(mapNote.getTitle());

    final ImageView leftIv = (ImageView) findViewCached(ViewIds.leftIv);
    leftIv.setImageResource(R.drawable.toolbar_write_selector);
    ((ImageView) findViewCached(ViewIds.leftIv)).setVisibility(View.VISIBLE);
    final ImageView rightIv = (ImageView) findViewCached(ViewIds.rightIv);
    rightIv.setImageResource(R.drawable.toolbar_switch_selector);
    ((ImageView) findViewCached(ViewIds.rightIv)).setVisibility(View.VISIBLE);
    final ImageView rightIv2 = (ImageView) findViewCached(ViewIds.rightIv2);
    rightIv2.setImageResource(R.drawable.toolbar_bluetooth_selector);
    ((ImageView) findViewCached(ViewIds.rightIv2)).setSelected(!hasRecordedData && ((DevicePresenter) getPresenter()).isConnected());
    ((ImageView) findViewCached(ViewIds.rightIv2)).setVisibility(View.VISIBLE);
    final ImageView rightIv3 = (ImageView) findViewCached(ViewIds.rightIv3);
    rightIv3.setImageResource(R.drawable.toolbar_share_selector);
    ((ImageView) findViewCached(ViewIds.rightIv3)).setVisibility(View.VISIBLE);

    final ImageView pf5Iv = (ImageView) findViewCached(ViewIds.pf5Iv);
    pf5Iv.setSelected(!hasRecordedData && ((DevicePresenter) getPresenter()).isConnected());

    final ImageView backIv = (ImageView) findViewCached(ViewIds.backIv);
    // The index picks the action in ToolbarClickListener: 0 back, 1 rename, 2 map type toggle, 3
    // connect.
    backIv.setOnClickListener(new ToolbarClickListener(0, this));
    ((ImageView) findViewCached(ViewIds.leftIv)).setOnClickListener(new ToolbarClickListener(1, this));
    ((ImageView) findViewCached(ViewIds.rightIv)).setOnClickListener(new ToolbarClickListener(2, this));
    ((ImageView) findViewCached(ViewIds.rightIv2)).setOnClickListener(new ToolbarClickListener(3, this));
    ((ImageView) findViewCached(ViewIds.rightIv3)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View view) {
        // Storage permission is requested on every tap, and the image is exported only when it is
        // granted.
        final RxPermissions rxPermissions = new RxPermissions(MapActivity.this);
        final String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        // 申请存储权限，获准后导出地图图片
        Observable.just(RxPermissions.TRIGGER).compose(rxPermissions.ensure(permissions)).subscribe(new Consumer() {
          @Override
          public void accept(final Object result) {
            final Boolean granted = (Boolean) result;
            // On denial nothing happens and no message is shown.
            if (granted.booleanValue()) {
              ((NotePresenter) MapActivity.this.getPresenter())
                  .exportImage(MapActivity.this, new View[0]);
            }
          }
        });
      }
    });

    ((LinearLayout) findViewCached(ViewIds.bottomBar)).setOnClickListener(NoOpClickListener.INSTANCE);
    ((LinearLayout) findViewCached(ViewIds.switchBtn)).setOnClickListener(this);
    // Setting a listener on the bottom bar makes it clickable, so taps on its empty area stop
    // there instead of reaching the views beneath it.
    findViewCached(ViewIds.trackIv).setOnClickListener(this);
    findViewCached(ViewIds.pf5Iv).setOnClickListener(this);
    findViewCached(ViewIds.noteIv).setOnClickListener(this);
    findViewCached(ViewIds.undoIv).setOnClickListener(this);

    // In replay mode bleMapFragment and traceRecordFragment are never created, so the handlers
    // below that use them check hasRecordedData first.
    if (hasRecordedData) {
      // 已有记录数据 - 显示轨迹回放地图，没有BLE数据地图
      traceReplayFragment = TraceMapFragment.Companion
          .newInstance(mapNote.getTraceMapType(), mapNote.getTraceData(), mapNote.getBleData());
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.tradeMapFrame, this.traceReplayFragment);
      transaction.commit();

      // The bluetooth and undo buttons are then disabled and drawn at 30% opacity, so they look
      // inactive.
      currentMapFragment = traceReplayFragment;

      ((ImageView) findViewCached(ViewIds.rightIv2)).setEnabled(false);
      ((ImageView) findViewCached(ViewIds.undoIv)).setEnabled(false);
      ((ImageView) findViewCached(ViewIds.rightIv2)).setAlpha(0.3f);
      ((ImageView) findViewCached(ViewIds.undoIv)).setAlpha(0.3f);
    } else {
      // 当前想要记录新数据 - 显示轨迹记录地图和BLE数据地图
      traceRecordFragment = TraceRecordMapFragment.factory
          .newInstance(mapNote.getTraceRecordMapType());
      // Both recording maps are added at once. The BLE map is hidden, so the trace map shows
      // first, and only this mode starts the device presenter.
      bleMapFragment = MapFragment.companion.newInstance(mapNote.getBleMapType());

      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.traceRecordMapFrame, this.traceRecordFragment);
      transaction.replace(R.id.bleMapFrame, this.bleMapFragment);

      transaction.hide(this.bleMapFragment);
      transaction.commit();

      currentMapFragment = traceRecordFragment;

      ((DevicePresenter) getPresenter()).start();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the presenter when the activity goes away, in either mode.
    getPresenter().stop();
  }

  @Override
  public void showInfo(final RxBleDevice rxBleDevice) {
    // In replay mode both icons keep the unselected state that onCreate gave them.
    if (!hasRecordedData) {
      final ImageView rightIv2 = (ImageView) findViewCached(ViewIds.rightIv2);
      rightIv2.setSelected(AppHelpers.isConnected(rxBleDevice));
      final ImageView pf5Iv = (ImageView) findViewCached(ViewIds.pf5Iv);
      pf5Iv.setSelected(AppHelpers.isConnected(rxBleDevice));
    }
  }

  /**
   * Raw device data in hex goes straight to the presenter for parsing.
   */
  @Override
  public void showText(final String hex) {
    ((NotePresenter) getPresenter()).onHexReceived(hex);
  }

  @Override
  public void onGpsModeSelected(GpsMode mode) {
    // Switches to the BLE map, then starts calibration in the chosen mode. This needs recording
    // mode, because bleMapFragment is null in replay.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.show(this.bleMapFragment);
    transaction.hide(this.traceRecordFragment);
    transaction.commit();
    // The fragment transaction and the frame visibilities are changed as a pair, just as in the
    // trackIv and pf5Iv handlers.
    FrameLayout bleMapFrame = (FrameLayout) findViewCached(ViewIds.bleMapFrame);
    bleMapFrame.setVisibility(View.VISIBLE);
    FrameLayout traceRecordMapFrame = (FrameLayout) findViewCached(ViewIds.traceRecordMapFrame);
    traceRecordMapFrame.setVisibility(View.GONE);
    this.currentMapFragment = this.bleMapFragment;
    this.bleMapFragment.startCalibration(mode);
  }

  public void setPresenter(final MapViewCallback presenter) {
    this.presenter = presenter;
  }

  public MapViewCallback getPresenter() {
    return presenter;
  }

  public static final MapNote getMapNote(final MapActivity activity) {
    return activity.mapNote;
  }

  /**
   * The map is created on the first lookup. Each id then costs one findViewById, and later calls
   * return the cached view. A null result is stored, but it reads back as a miss, so that id is
   * looked up again.
   */
  public View findViewCached(final int id) {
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

  @Override
  public void onBackPressed() {
    // Back never closes the activity directly. While recording it only asks the user to stop
    // first. Otherwise it asks whether to save, unless the BLE map is calibrating, and then the
    // press is ignored. In replay mode both fragments are null, so it goes straight to the save
    // dialog.
    TraceRecordMapFragment traceRecordMapFragment = this.traceRecordFragment;
    if (traceRecordMapFragment != null && traceRecordMapFragment.isRecording) {
      String title = getString(R.string.dialog_title_tip);
      String msg = getString(R.string.map_dialog_mag_cancel_record_first);
      AppHelpers.showDialog(this, title, msg, true, null, 8);
    } else {
      MapFragment mapFragment = this.bleMapFragment;
      if (mapFragment == null || !mapFragment.calibrating) {
        String title = getString(R.string.dialog_title_tip);
        String msg = getString(R.string.map_dialog_msg_confirm_save);
        AppHelpers
            .showDialog(this, title, msg, false, new TraceSaveDialogListener(this));
      }
    }
  }

  @Override
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.switchBtn: { // 底部工具条切换
        ((LinearLayout) findViewCached(ViewIds.bottomBar)).post(new BottomBarSlideTask(this, true));
        break;
      }
      // The hasRecordedData guard means traceRecordFragment below is never null.
      case R.id.trackIv: { // 轨迹
        if (hasRecordedData) {
          final String title = getString(R.string.dialog_title_tip);
          final String msg = getString(R.string.map_dialog_mag_cannot_record);
          AppHelpers.showDialog(this, title, msg, true, null, 8);
          return;
        }
        final TraceRecordMapFragment recordFragment = traceRecordFragment;
        // Only when recordingAllowed is false does a tap toggle recording; either way the screen
        // then switches to the trace map.
        if (!recordFragment.recordingAllowed) {
          if (recordFragment.isRecording) { // 正在记录，停止记录
            // Example: an empty list with a last location L becomes [L, L], and a single point P
            // becomes [P, P]. An empty list with no last location stays empty, which selects the
            // second stop message.
            boolean pointsToShow = true;
            // 保证至少有两个点以构成线段
            if (recordFragment.smoothedPoints.isEmpty()) {
              final LatLng lastLocation = recordFragment.lastLocation;
              if (lastLocation != null) {
                recordFragment.smoothedPoints.add(lastLocation);
                recordFragment.smoothedPoints.add(lastLocation);
              }
            } else if (recordFragment.smoothedPoints.size() == 1) {
              final ArrayList points = recordFragment.smoothedPoints;
              points.add(CollectionsKt.first(points));
            }
            if (!recordFragment.smoothedPoints.isEmpty()) {
              // A copy is stored, so later changes to smoothedPoints do not alter the saved
              // segment.
              recordFragment.segments.add(new ArrayList(recordFragment.smoothedPoints)); // 保存为一段轨迹
              if (recordFragment.startMarker == null) { // 尚未绘制起点
                recordFragment.drawStartMarker(CollectionsKt.first(recordFragment.smoothedPoints));
              }
              // The live polyline is removed before the final trace and the end marker are drawn
              // over the same points.
              final Overlay polyline = recordFragment.polyline;
              if (polyline != null) {
                polyline.remove();
              }

              recordFragment.drawTrace(recordFragment.smoothedPoints, false);

              final LatLng last = CollectionsKt.last(recordFragment.smoothedPoints);
              AppHelpers.addMarker(recordFragment.getBaiduMap(), last, R.drawable.map_ic_marker_trace_end);
            } else {
              pointsToShow = false;
            }

            recordFragment.isRecording = false;
            final ImageView trackIv = (ImageView) findViewCached(ViewIds.trackIv);
            trackIv.setSelected(false);
            final String msg = getString(pointsToShow ? R.string.map_dialog_msg_record_trace_stopped
                : R.string.map_dialog_msg_record_trace_stopped2);
            final String title = getString(R.string.dialog_title_tip);
            AppHelpers.showDialog(this, title, msg, true, null, 8);
          } else {
            // The icon is selected at once, but isRecording is not set here; the choice is left to
            // TrackColorDialogListener.
            final ImageView trackIv = (ImageView) findViewCached(ViewIds.trackIv);
            trackIv.setSelected(true);
            final String title = getString(R.string.dialog_title_tip);
            final String msg = getString(R.string.map_dialog_msg_confirm_record_trace);
            AppHelpers.showDialog(this, title, msg, false, new TrackColorDialogListener(this));
          }
        }

        // 切换到轨迹记录地图
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(traceRecordFragment);
        transaction.hide(bleMapFragment);
        transaction.commit();
        ((FrameLayout) findViewCached(ViewIds.traceRecordMapFrame)).setVisibility(View.VISIBLE);
        ((FrameLayout) findViewCached(ViewIds.bleMapFrame)).setVisibility(View.GONE);
        currentMapFragment = traceRecordFragment;
        break;
      }
      case R.id.undoIv: { // 撤销
        final MapFragment mapFragment = bleMapFragment;
        // Only the newest marker can be undone, and only when no other measurement depends on it.
        // An empty marker list or a dependent measurement shows the can-not-undo toast instead.
        if (!mapFragment.markers.isEmpty()) {
          final Marker lastMarker = CollectionsKt.last(mapFragment.markers);
          if (mapFragment.getDependentOf(mapFragment.getMeasurementOf(mapFragment.getGpsModeOf(lastMarker))) == null) {
            mapFragment.deleteMarker(lastMarker);
            mapFragment.updateDrawLineButton();
            return;
          }
        }
        final Context context = mapFragment.getContext();
        // A fragment with no context cannot show the toast, so the tap is ignored.
        if (context == null) {
          return;
        }
        AppHelpers.toast(context, R.string.map_msg_can_not_undo);
        break;
      }
      case R.id.pf5Iv: { // 蓝牙设备
        if (hasRecordedData) {
          final String title = getString(R.string.dialog_title_tip);
          final String msg = getString(R.string.map_dialog_mag_cannot_record2);
          AppHelpers.showDialog(this, title, msg, true, null, 8);
          return;
        }

        // 切换到蓝牙数据地图
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(bleMapFragment);
        transaction.hide(traceRecordFragment);
        transaction.commit();
        ((FrameLayout) findViewCached(ViewIds.bleMapFrame)).setVisibility(View.VISIBLE);
        ((FrameLayout) findViewCached(ViewIds.traceRecordMapFrame)).setVisibility(View.GONE);
        currentMapFragment = bleMapFragment;
        break;
      }
      case R.id.noteIv: { // 笔记
        // For a new note this id is the one assigned by the put in onCreate.
        NoteActivity.launcher.start(this, mapNote.getId());
        break;
      }
      default:
        break;
    }
  }

  // 显示输入名称对话框
  public static final void showNameDialog(final MapActivity activity) {
    // The entered name is handled by TitleInputDialogListener.
    final String title = activity.getString(R.string.dialog_title_name);
    final String hint = activity.getString(R.string.dialog_hint_enter_name);
    AppHelpers.showEditDialog(activity, title, hint, new TitleInputDialogListener(activity));
  }
}
