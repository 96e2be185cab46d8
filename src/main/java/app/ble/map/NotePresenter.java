/*
 * Turns hex packets from a BLE device into GPS modes and reports them to the view, and also saves
 * map snapshots and screen captures. Each packet is parsed into a mode, and a ModeEight opens a
 * 500 ms window. The packets that follow are paired with that ModeEight into a pending GpsMode,
 * and when the window's timer fires, the last pending mode is passed to the view. The window state
 * lives in shared fields: the timer, its active flag, the base ModeEight, the area list and the
 * pending mode. stop() disposes the timer.
 */
package app.ble.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.bralatro.HMAI.R;
import com.bralatro.pf5.ble.bledata.DataParse;
import com.bralatro.pf5.ble.bledata.general.AreaMode;
import com.bralatro.pf5.ble.bledata.general.BleMode;
import com.bralatro.pf5.ble.bledata.general.ModeEight;
import com.bralatro.pf5.ble.bledata.general.ModeFive;
import com.bralatro.pf5.ble.bledata.general.ModeFour;
import com.bralatro.pf5.ble.bledata.general.ModeOne;
import com.bralatro.pf5.ble.bledata.general.ModeSeven;
import com.bralatro.pf5.ble.bledata.general.ModeSix;
import com.bralatro.pf5.ble.bledata.general.ModeThree;
import com.bralatro.pf5.ble.bledata.general.ModeTwo;
import com.bralatro.pf5.ble.bledata.general.UnknownMode;
import com.bralatro.pf5.ble.bledata.gps.GpsAreaMode;
import com.bralatro.pf5.ble.bledata.gps.GpsMode;
import com.bralatro.pf5.ble.bledata.gps.GpsModeFive;
import com.bralatro.pf5.ble.bledata.gps.GpsModeFour;
import com.bralatro.pf5.ble.bledata.gps.GpsModeOne;
import com.bralatro.pf5.ble.bledata.gps.GpsModeSix;
import com.bralatro.pf5.ble.bledata.gps.GpsModeThree;
import com.bralatro.pf5.ble.bledata.gps.GpsModeTwo;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.tarek360.instacapture.CaptureObserver;
import com.tarek360.instacapture.exception.ActivityNotRunningException;
import com.tarek360.instacapture.listener.SimpleScreenCapturingListener;
import com.tarek360.instacapture.screenshot.ScreenshotOnSubscribe;

import app.base.BaseActivity;
import app.ble.ImageUtils;
import app.db.BoxStoreHolder;
import app.presenter.DevicePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotePresenter extends DevicePresenter implements MapViewCallback {
    /**
     * The same view handed to the superclass, kept with its GpsModeCallback type so
     * onGpsModeSelected can be called on it.
     */
    public final GpsModeCallback view2;
    /**
     * Set while the current window's timer is subscribed and cleared when it fires or is disposed;
     * while it is false, every non-ModeEight packet is dropped.
     */
    public boolean timerActive;
    /**
     * The ModeEight that opened the current window; each GpsMode built in that window combines it
     * with a later packet.
     */
    public ModeEight baseMode;
    /**
     * AreaMode packets gathered in the current window; a fresh list is made for each ModeEight and
     * handed to GpsAreaMode.
     */
    public ArrayList<AreaMode> areaModeList;
    /**
     * The latest GpsMode built in the window; each new one overwrites it, so only the last reaches
     * the view when the timer fires.
     */
    public GpsMode pendingMode;
    /**
     * Null until the first ModeEight arrives, then the subscription for the current window's
     * timer.
     */
    public io.reactivex.disposables.Disposable timer;

    public NotePresenter(BaseActivity activity, GpsModeCallback view) {
        super(activity, view);
        this.view2 = view;
    }

    /**
     * Dispatches on the parsed mode: ModeEight restarts the window, UnknownMode is ignored, and
     * the other types feed the window only while its timer is active.
     */
    public void onHexReceived(String hex) {
        final BleMode mode = DataParse.INSTANCE.parse(hex);
        if (mode instanceof ModeEight) {
            // A ModeEight packet opens a new 500 ms window; packets received while it is open build the pending mode.
            if (timer != null) {
                // The previous timer gets the same dispose() call that stop() makes, before the fields
                // below are reset.
                timer.dispose();
            }
            // The pending mode is cleared before the new window starts, so only packets after this
            // ModeEight can be reported.
            pendingMode = null;
            baseMode = (ModeEight) mode;
            areaModeList = new ArrayList<>();
            // Emits once after 500 ms on the computation scheduler and handles the tick on the
            // main thread. For example, ModeEight at 0 ms, ModeTwo at 100 ms and ModeOne at 300 ms
            // mean the view gets a GpsModeOne at 500 ms.
            timer = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            // Runs inside the subscribe() call below, so packets arriving right
                            // after this ModeEight already see the flag set.
                            timerActive = true;
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public final void run() {
                            // Runs after the tick is handled or when the timer is disposed, which
                            // closes the window to later packets.
                            timerActive = false;
                        }
                    })
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            // Copied to a local before the null check; it is null when no usable
                            // packet came during the window, and then nothing is reported.
                            GpsMode pending = pendingMode;
                            if (pending != null) {
                                view2.onGpsModeSelected(pending);
                            }
                        }
                    });
        } else if (mode instanceof UnknownMode) {
            // do nothing
        } else {
            // Drops packets that arrive before any ModeEight or after the window's 500 ms have
            // passed.
            if (!timerActive) {
                return;
            }
            GpsMode tempMode;
            if (mode instanceof ModeOne) {
                tempMode = new GpsModeOne(baseMode, (ModeOne) mode);
            } else if (mode instanceof ModeTwo) {
                tempMode = new GpsModeTwo(baseMode, (ModeTwo) mode);
            } else if (mode instanceof ModeThree) {
                tempMode = new GpsModeThree(baseMode, (ModeThree) mode);
            } else if (mode instanceof ModeFour) {
                tempMode = new GpsModeFour(baseMode, (ModeFour) mode);
            } else if (mode instanceof ModeFive) {
                tempMode = new GpsModeFive(baseMode, (ModeFive) mode);
            } else if (mode instanceof ModeSix) {
                tempMode = new GpsModeSix(baseMode, (ModeSix) mode);
            } else if (mode instanceof ModeSeven) {
                // Pairs the ModeSeven with the AreaMode packets that areaModeList holds at this
                // point in the window.
                tempMode = new GpsAreaMode(baseMode, (ModeSeven) mode, areaModeList);
            } else if (mode instanceof AreaMode) {
                // AreaMode packets leave pendingMode untouched; they are only gathered for a later
                // ModeSeven.
                areaModeList.add((AreaMode) mode);
                return;
            } else {
                // Mode types with no GPS pairing are ignored and keep the current pending mode.
                return;
            }
            // Replaces any earlier pending mode from the same window.
            pendingMode = tempMode;
        }
    }

    /**
     * Captures the map as a bitmap, writes it as a JPEG at quality 100 into the app's files
     * directory, then on the main thread stores the file's path on the MapNote and puts the note
     * into ObjectBox. onFinally runs after success, failure or disposal.
     */
    @SuppressLint({"CheckResult"})
    public void saveSnapshot(TextureMapView mapView, MapNote mapNote, Function0<Unit> onFinally) {
        io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<File>() {
            @Override
            public final void subscribe(io.reactivex.SingleEmitter<File> emitter) {
                // The Single is completed from the snapshot callback, not from subscribe, so it
                // waits until the map hands over the bitmap.
                mapView.getMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
                    @Override
                    public final void onSnapshotReady(Bitmap bitmap) {
                        try {
                            FileOutputStream outputStream = null;
                            Context context = mapView.getContext();
                            // Files are named by the current millisecond time under an images
                            // folder in the files directory, with no extension.
                            String directory = context.getFilesDir().toString() + "/images/";
                            new File(directory).mkdirs();
                            String path = directory + System.currentTimeMillis();
                            File file;
                            try {
                                file = new File(path);
                                outputStream = new FileOutputStream(file);
                                // A false result from compress counts as failure, the same as an
                                // exception while writing.
                                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) file = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                                file = null;
                            } finally {
                                // An IOException from flush or close skips the emitter and goes to
                                // the outer catch, which rethrows it.
                                if (outputStream != null) {
                                    outputStream.flush();
                                }
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            }
                            if (file != null) {
                                emitter.onSuccess(file);
                                return;
                            }
                            // Failure is reported as a NullPointerException with a fixed message;
                            // the error consumer below only prints it.
                            NullPointerException exception = new NullPointerException("export image failure");
                            // If the emitter refuses the error, it is passed to RxJavaPlugins.onError rather
                            // than dropped.
                            if (!emitter.tryOnError(exception)) {
                                io.reactivex.plugins.RxJavaPlugins.onError(exception);
                            }
                        } catch (Throwable thrown) {
                            // Passes any throwable on unchanged, including checked ones, without
                            // wrapping it.
                            throw rethrow(thrown);
                        }
                    }

                    // Rethrows any throwable unchanged without declaring it.
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new InvokeAction(onFinally))
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Only the success path reaches here, and there the file is non-null.
                        File file = (File) o;
                        mapNote.setShotPath(file.getAbsolutePath());
                        // Saves the note with its new shot path; this runs on the main thread
                        // after observeOn.
                        BoxStoreHolder.boxStore.boxFor(MapNote.class).put(mapNote);
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        ((Throwable) o).printStackTrace();
                    }
                });
    }

    // Takes a screenshot of the running activity and saves it to the gallery.
    @SuppressLint({"CheckResult"})
    public void exportImage(BaseActivity activity, View... ignoredViews) {
        // The capture result reaches the Single through the listener's callbacks, not from the
        // subscribe body itself.
        io.reactivex.Single.create(new io.reactivex.SingleOnSubscribe<String>() {
            @Override
            public final void subscribe(io.reactivex.SingleEmitter<String> emitter) {
                SimpleScreenCapturingListener callBack = new SimpleScreenCapturingListener() {
                    @Override
                    public void onCaptureComplete(Bitmap bitmap) {
                        // A null URL means the gallery insert failed, and it is turned into an
                        // error.
                        String imageUrl = ImageUtils.INSTANCE.insertImageToGallery(activity, bitmap);
                        if (imageUrl != null) {
                            emitter.onSuccess(imageUrl);
                            return;
                        }
                        NullPointerException exception = new NullPointerException("export image failure");
                        if (!emitter.tryOnError(exception)) {
                            io.reactivex.plugins.RxJavaPlugins.onError(exception);
                        }
                    }

                    @Override
                    public void onCaptureFailed(Throwable e) {
                        e.printStackTrace();
                        // The original cause is printed here, then replaced by a generic
                        // exception, so subscribers see only that message.
                        NullPointerException exception = new NullPointerException("export image failure");
                        if (!emitter.tryOnError(exception)) {
                            io.reactivex.plugins.RxJavaPlugins.onError(exception);
                        }
                    }
                };

                // The activity counts as running only if it is neither finishing nor destroyed;
                // otherwise the capture becomes an immediate ActivityNotRunningException error.
                Activity runningActivity = null;
                Activity candidate = new WeakReference<>(activity).get();
                if (candidate != null && !candidate.isFinishing() && !candidate.isDestroyed()) {
                    runningActivity = candidate;
                }
                io.reactivex.Observable screenshot;
                if (runningActivity != null) {
                    // The views in ignoredViews are passed to the capture, and its result is
                    // delivered on the main thread.
                    screenshot = io.reactivex.Observable.create(new ScreenshotOnSubscribe(runningActivity, ignoredViews)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                } else {
                    screenshot = io.reactivex.Observable.error(new ActivityNotRunningException("Is your activity running?"));
                }
                // CaptureObserver passes the capture result to the listener above, which then
                // settles the emitter.
                screenshot.subscribe(new CaptureObserver(callBack));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        if (!activity.isFinishing()) {
                            activity.isDestroyed();
                        }
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Shows a success toast once the image is in the gallery.
                        app.util.AppHelpers.toast(activity, R.string.export_image_successful);
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        ((Throwable) o).printStackTrace();
                        // Shows a failure toast for any error, including a capture that never
                        // started.
                        app.util.AppHelpers.toast(activity, R.string.export_image_failure);
                    }
                });
    }

    @Override
    public void stop() {
        super.stop();
        // stop() makes the same dispose() call that onHexReceived makes before a new window. timer stays
        // null until the first ModeEight.
        io.reactivex.disposables.Disposable disposable = timer;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
