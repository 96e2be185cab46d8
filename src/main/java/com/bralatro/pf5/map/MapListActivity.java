/*
 * Shows the stored map notes in a two-column grid and lets the user create a note, open one, or
 * delete the selected ones. Each start subscribes to a query over every MapNote in ascending id
 * order and delivers the results on the main thread to MapListLoadCallback. Each stop cancels that
 * subscription through the shared DataSubscriptionList. An item click first requests a fixed set
 * of permissions and acts only if none were denied. The toolbar's right icon removes the adapter's
 * selected notes from the database, and the activity closes on start when the BLE client holds no
 * device.
 */
package com.bralatro.pf5.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.base.ViewIds;
import app.db.BoxStoreHolder;
import app.ble.map.MapListLoadCallback;
import app.ble.map.NewMapNoteDialogListener;
import app.note.picker.NoteImageAdapter;
import app.calibration.MapGuideDialog;
import app.ble.BleClientManager;
import app.ble.GridSpacingItemDecoration;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.db.objectbox.entity.MapNote_;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.AppHelpers;

import io.objectbox.BoxStore;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class MapListActivity extends BaseActivity
    implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

  /**
   * Shared entry point used by other screens to open this activity.
   */
  public static final Launcher launcher = new Launcher(null);
  /**
   * Maps a view id to the view found for it. findCachedView creates the map lazily, so it starts
   * null.
   */
  public HashMap viewCache;
  public GridLayoutManager layoutManager;
  /**
   * The same list instance is handed to the adapter in onCreate, and getData exposes it to other
   * classes.
   */
  public ArrayList<MapNote> data;
  public NoteImageAdapter adapter;
  /**
   * Permissions requested on every item click. The set is fixed once in the constructor.
   */
  public final ArrayList<String> permissions;
  /**
   * Names of the permissions denied during the latest request. It is cleared when a request
   * starts, filled as results arrive, and read once the request completes.
   */
  public final ArrayList<String> deniedPermissions;
  /**
   * Holds the query subscription made in onStart so that onStop can cancel it in one call.
   */
  public final DataSubscriptionList subscriptions;

  @Override
  @SuppressLint("CheckResult")
  public void onItemClick(View view, final int position) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }

    // A click on a row that no longer has an adapter position is ignored.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }

    RxPermissions rxPermissions = new RxPermissions(this);
    ArrayList<String> permissions = this.permissions;
    String[] permissionArray = permissions.toArray(new String[permissions.size()]);
    // ensureEach emits one Permission result per name in this array.
    String[] requestedPermissions = Arrays.copyOf(permissionArray, permissionArray.length);
    Observable.just(RxPermissions.TRIGGER)
        .compose(rxPermissions.ensureEach(requestedPermissions))
        .doOnSubscribe(new Consumer() {
          @Override
          public void accept(Object o) {
            Disposable disposable = (Disposable) o;
            MapListActivity.this.deniedPermissions.clear();
          }
        })
        .doOnComplete(new Action() {
          @Override
          public final void run() {
            if (MapListActivity.this.deniedPermissions.isEmpty()) {
              // Item type 1 asks for the name of a new map note; other items open a stored note.
              if (MapListActivity.getAdapter(MapListActivity.this).getItemViewType(position) == 1) {
                MapListActivity activity = MapListActivity.this;
                String title = activity.getString(R.string.dialog_title_name);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_title_name)");
                String hint = activity.getString(R.string.dialog_hint_enter_name);
                Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.dialog_hint_enter_name)");
                AppHelpers.showEditDialog(activity, title, hint, new NewMapNoteDialogListener(activity));
              } else {
                // Note indices are one less than adapter positions: position 3 reads notes.get(2).
                MapNote note = MapListActivity.getAdapter(MapListActivity.this).notes
                    .get(position - 1);
                MapActivity.Launcher mapLauncher = MapActivity.launcher;
                MapListActivity activity = MapListActivity.this;
                Intrinsics.checkNotNullExpressionValue(note, "it");
                mapLauncher.start(activity, note);
              }
            }

          }
        })
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) {
            Permission permission = (Permission) o;
            // Only refused permissions are recorded, by name. Granted ones leave the list
            // unchanged.
            if (!permission.granted) {
              boolean showRationale = permission.shouldShowRequestPermissionRationale;
              MapListActivity.this.deniedPermissions.add(permission.name);

            }

          }
        });
  }

  /**
   * Only the right toolbar icon is handled, and clicks on any other view do nothing. With an empty
   * selection no database call is made.
   */
  @Override
  public void onClick(View v) {
    if (v == null) {
      Intrinsics.checkNotNullParameter(null, "v");
      throw null;
    }

    if (Intrinsics.areEqual(v, this.findCachedView(ViewIds.rightIv))) {
      NoteImageAdapter adapter = this.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      } else {
        if (adapter.selected.size() != 0) {
          adapter = this.adapter;
          if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }

          ArrayList<MapNote> selectedNotes = adapter.selected;
          BoxStore boxStore = BoxStoreHolder.boxStore;
          if (boxStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boxStore");
            throw null;
          }

          // Removes every selected note from the MapNote box. The query subscribed in onStart
          // observes this box, so its callback receives the updated list.
          boxStore.boxFor(MapNote.class).remove(selectedNotes);
        }
      }
    }
  }

  /**
   * Builds the toolbar, the grid, its spacing and the adapter, then shows the guide dialog. Views
   * are read through findCachedView, so repeated lookups of one id reuse the stored view.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_map_list);
    ((TextView) this.findCachedView(ViewIds.titleTv)).setText(R.string.map_list_title);
    ((ImageView) this.findCachedView(ViewIds.backIv)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        MapListActivity.this.finish();
      }
    });
    ((ImageView) this.findCachedView(ViewIds.rightIv))
        .setImageResource(R.drawable.toolbar_delete_selector);
    // The right icon is made visible here and wired to onClick below as the delete button.
    ImageView rightIv = (ImageView) this.findCachedView(ViewIds.rightIv);
    Intrinsics.checkNotNullExpressionValue(rightIv, "rightIv");
    // Shows the delete icon.
    rightIv.setVisibility(View.VISIBLE);
    ((ImageView) this.findCachedView(ViewIds.rightIv)).setOnClickListener(this);

    // The span count of 2 must match the column count passed to GridSpacingItemDecoration below,
    // or the spacing is applied to the wrong columns.
    this.layoutManager = new GridLayoutManager(this, 2);
    this.data = new ArrayList<>();
    ArrayList<MapNote> data = this.data;
    if (data == null) {
      Intrinsics.throwUninitializedPropertyAccessException("data");
      throw null;
    } else {
      this.adapter = new NoteImageAdapter(data);
      BaseRecyclerAdapter baseAdapter = this.adapter;
      if (baseAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      } else {
        // Routes the adapter's item clicks to onItemClick.
        baseAdapter.itemClickListener = this;

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        GridLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
          throw null;
        } else {
          recyclerView.setLayoutManager(layoutManager);

          Resources resources = this.getResources();
          Intrinsics.checkNotNullExpressionValue(resources, "resources");
          DisplayMetrics displayMetrics = resources.getDisplayMetrics();
          Intrinsics.checkNotNullExpressionValue(displayMetrics, "resources.displayMetrics");
          // Both spacings are given in dp and converted to pixels with the screen's display
          // metrics before the decoration is built.
          int smallSpacing = AppHelpers.dp2px(14, displayMetrics);
          Resources otherResources = this.getResources();
          Intrinsics.checkNotNullExpressionValue(otherResources, "resources");
          DisplayMetrics otherDisplayMetrics = otherResources.getDisplayMetrics();
          Intrinsics.checkNotNullExpressionValue(otherDisplayMetrics, "resources.displayMetrics");
          int largeSpacing = AppHelpers.dp2px(24, otherDisplayMetrics);
          GridSpacingItemDecoration decoration =
              new GridSpacingItemDecoration(2, smallSpacing, largeSpacing, true);
          ((RecyclerView) this.findCachedView(ViewIds.recyclerView)).addItemDecoration(decoration);
          RecyclerView listView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
          Intrinsics.checkNotNullExpressionValue(listView, "recyclerView");
          NoteImageAdapter noteAdapter = this.adapter;
          if (noteAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          } else {
            listView.setAdapter(noteAdapter);
            (new MapGuideDialog(this)).show();
          }
        }
      }
    }
  }

  /**
   * Without a connected BLE device the screen closes itself. Otherwise it starts the note query,
   * which the matching cancel in onStop keeps to one live subscription per start.
   */
  @Override
  public void onStart() {
    super.onStart();

    if (BleClientManager.Companion.getInstance(this).rxBleDevice == null) {
      this.finish();
    } else {
      BoxStore boxStore = BoxStoreHolder.boxStore;
      if (boxStore == null) {
        Intrinsics.throwUninitializedPropertyAccessException("boxStore");
        throw null;
      }
      QueryBuilder builder = boxStore.boxFor(MapNote.class).query();
      // Results arrive sorted by ascending entity id.
      builder.order(MapNote_.__ID_PROPERTY);

      SubscriptionBuilder subscription = builder.build().subscribe(this.subscriptions);
      // Results are delivered on the main thread, so the callback can update views directly.
      subscription.on(AndroidScheduler.mainThread());
      subscription.observer(new MapListLoadCallback(this));
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops result delivery while the activity is not visible. onStart subscribes again.
    this.subscriptions.cancel();
  }

  /**
   * Returns the view for an id, calling findViewById only when the cache has no non-null entry. A
   * null lookup is stored but retried on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  /**
   * Static accessor for the adapter, used by the listeners above. It throws if called before
   * onCreate has assigned the adapter.
   */
  public static final NoteImageAdapter getAdapter(MapListActivity activity) {
    NoteImageAdapter adapter = activity.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    } else {
      return adapter;
    }
  }

  /**
   * Static accessor for the note list. Like getAdapter, it throws before onCreate has run.
   */
  public static final ArrayList getData(MapListActivity activity) {
    ArrayList<MapNote> data = activity.data;
    if (data == null) {
      Intrinsics.throwUninitializedPropertyAccessException("data");
      throw null;
    } else {
      return data;
    }
  }

  /**
   * Fills the five permission names requested on item clicks and creates the empty denied list and
   * subscription list.
   */
  public MapListActivity() {
    String[] permissionNames = new String[]{
        "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"
    };
    this.permissions = permissionNames.length == 0 ? new ArrayList<String>() :
        new ArrayList<String>(Arrays.asList(permissionNames));
    this.deniedPermissions = new ArrayList<>();
    this.subscriptions = new DataSubscriptionList();
  }

  /**
   * Opens MapListActivity from any context with an explicit intent. A null context is rejected
   * before the intent is built.
   */
  public static final class Launcher {
    public final void start(Context context) {
      if (context == null) {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      }

      Intent intent = new Intent(context, MapListActivity.class);
      context.startActivity(intent);
    }

    /**
     * The marker parameter is ignored, and the static field constructs the launcher with null.
     */
    public Launcher(DefaultConstructorMarker constructorMarker) {
    }
  }


}
