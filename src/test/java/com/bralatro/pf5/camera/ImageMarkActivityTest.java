/*
 * Drives ImageMarkActivity, the marking screen opened for an ImageNote. Before each test, a device
 * is connected through TestDevice, a photo file is written, and a note pointing at it is stored.
 * open starts the screen through the Companion.start call the app uses and builds the activity
 * from the captured intent. touch and cross place marks on the drag layout. The tests cover the
 * Bluetooth toggle, saving and restoring marks, the photo's position and their order, undo, the
 * panel of recent readings, and export to PDF or to the gallery.
 */
package com.bralatro.pf5.camera;

import static com.bralatro.pf5.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.ble.BleClientManager;
import com.polidea.rxandroidble2.RxBleConnection;
import app.db.BoxStoreHolder;
import app.ui.mark.CrossMarkView;
import app.ui.mark.LineMarkView;
import app.ui.mark.TextMarkView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;
import com.bralatro.pf5.TestGallery;
import com.bralatro.pf5.TestPdfDocument;
import com.bralatro.pf5.ble.bledata.DataFrames;
import com.bralatro.pf5.ble.bledata.general.ModeOne;
import com.bralatro.pf5.db.objectbox.entity.ImageNote;
import com.bralatro.pf5.main.ScanListActivity;
import com.github.chrisbanes.photoview.PhotoView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageMarkActivityTest {
    /**
     * The field is initialised anew for each test instance, inside the Robolectric environment the
     * runner sets up.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ImageNote note;
    private ScanListActivity scan;

    @Before
    public void setUp() throws IOException {
        // the exports' worker thread runs in line, their results still go through the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // FileProvider keeps its roots across tests, while each test has its own storage directories
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // the user connects the device from the scan list
        scan = TestDevice.connect("00:11:22:33:44:06");
        // a photo, as the camera would leave it under <filesDir>/images
        File photo = new File(app.getFilesDir(), "images/photo");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 200 by 150 PNG; only its size and existence matter to the tests.
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Id 0 lets the store assign an id when the note is put.
        note = new ImageNote(0, "Kitchen", System.currentTimeMillis(), photo.getPath(), null, null, null);
        BoxStoreHolder.boxStore.boxFor(ImageNote.class).put(note);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static ImageNote stored() {
        // Each test stores a single note, so the first result is that note.
        return BoxStoreHolder.boxStore.boxFor(ImageNote.class).query().build().find().get(0);
    }

    /** Opens the marking screen the way the image list does, from the screen on top. */
    private ActivityController<ImageMarkActivity> open(ImageNote imageNote, boolean isNew) {
        ImageMarkActivity.Companion.start(scan, imageNote, isNew);
        Intent intent = shadowOf(scan).getNextStartedActivity();
        // Building from the captured intent gives the activity exactly the extras the app itself
        // puts in.
        ActivityController<ImageMarkActivity> controller = Robolectric.buildActivity(ImageMarkActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void touch(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair of coordinates is DOWN, the last is UP and any between are MOVE, so
            // two equal pairs make a tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each pair is 40 ms after the previous one, because i advances by 2.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private static ViewGroup dragLayout(ImageMarkActivity activity) {
        return activity.findViewById(R.id.dragLayout);
    }

    private static void cross(ImageMarkActivity activity, float x, float y) {
        // Picks the cross tool, then taps where the cross goes.
        activity.findViewById(R.id.crossIv).performClick();
        touch(dragLayout(activity), x, y, x, y);
    }

    @Test
    public void theBluetoothIconDisconnectsThenConnectsAgain() {
        ImageMarkActivity activity = open(note, false).get();
        View bluetooth = activity.findViewById(R.id.rightIv);
        // A selected icon means connected.
        assertTrue(bluetooth.isSelected());
        bluetooth.performClick();
        idle();
        assertFalse(bluetooth.isSelected());
        bluetooth.performClick();
        idle();
        // Completes the reconnection the second click started.
        TestDevice.accept(TestDevice.gatt.getDevice());
        assertTrue(bluetooth.isSelected());
    }

    @Test
    public void leavingWhileConnectingCancelsTheConnection() {
        ActivityController<ImageMarkActivity> controller = open(note, false);
        View bluetooth = controller.get().findViewById(R.id.rightIv);
        bluetooth.performClick();
        idle();
        bluetooth.performClick();
        idle();
        // The activity is destroyed while the second click's connection is still pending; the
        // device must end up disconnected.
        controller.pause().stop().destroy();
        idle();
        assertEquals(RxBleConnection.RxBleConnectionState.DISCONNECTED, BleClientManager.getInstance(app).rxBleDevice.getConnectionState());
    }

    @Test
    public void marksPlacedOnANewPhotoAreSavedOnLeavingAndRestoredInZOrder() {
        ActivityController<ImageMarkActivity> controller = open(note, true);
        ImageMarkActivity activity = controller.get();
        // a new note: the photo is positioned first, then the tool bar opens the marking layer
        touch(activity.findViewById(R.id.photoView), 100, 100, 130, 120, 160, 140, 160, 140);
        activity.findViewById(R.id.switchBtn).performClick();
        idle();
        assertEquals(View.VISIBLE, dragLayout(activity).getVisibility());

        cross(activity, 100, 100);
        activity.findViewById(R.id.textIv).performClick();
        // A tap with the text tool opens the dialog asking for the label.
        touch(dragLayout(activity), 150, 200, 150, 200);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText("Door");
        dialog.findViewById(R.id.confirmIv).performClick();
        activity.findViewById(R.id.lineIv).performClick();
        // A horizontal drag from x 50 to 200, a span of 150, so the line is expected to be wider
        // than 120.
        touch(dragLayout(activity), 50, 300, 80, 300, 200, 300, 200, 300);
        // Marks are added as children in the order they are placed: cross, text, line.
        LineMarkView line = (LineMarkView) dragLayout(activity).getChildAt(2);
        int lineWidth = line.getLayoutParams().width;
        assertTrue(lineWidth > 120);

        // Leaving a new note finishes the activity; the destroy and idle let the save complete
        // before the store is read.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        idle();
        ImageNote saved = stored();
        // A non-empty mark shot file shows that a picture of the marks was written.
        assertTrue(new File(saved.getMarkShotPath()).length() > 0);

        ImageMarkActivity again = open(saved, false).get();
        ViewGroup marks = dragLayout(again);
        // All three marks return, in their original order.
        assertEquals(3, marks.getChildCount());
        assertEquals(100f, ((CrossMarkView) marks.getChildAt(0)).getDrawDownX(), 1f);
        assertEquals("Door", ((TextMarkView) marks.getChildAt(1)).getText());
        assertEquals(lineWidth, marks.getChildAt(2).getLayoutParams().width);
        Matrix matrix = new Matrix();
        ((PhotoView) again.findViewById(R.id.photoView)).getSuppMatrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        // The photo's saved translation is restored to within one pixel.
        assertEquals(60f, values[Matrix.MTRANS_X], 1f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 1f);
    }

    @Test
    public void undoRemovesTheNewestMark() {
        ImageMarkActivity activity = open(note, false).get();
        cross(activity, 60, 60);
        View first = dragLayout(activity).getChildAt(0);
        cross(activity, 120, 120);
        assertEquals(2, dragLayout(activity).getChildCount());

        activity.findViewById(R.id.undoIv).performClick();

        assertEquals(1, dragLayout(activity).getChildCount());
        // Undo removed the newer cross, and the older one is the same view instance, not a rebuilt
        // copy.
        assertSame(first, dragLayout(activity).getChildAt(0));
    }

    @Test
    public void theReadingsPanelKeepsTheFiveNewestReadings() {
        ImageMarkActivity activity = open(note, false).get();
        List<String> hexes = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            // Six frames whose eye distances are 1.0 to 6.0.
            TestDevice.send(new DataFrames(1).word(4, i).bytes());
        }
        LinearLayout buttons = activity.findViewById(R.id.bleDataBtnPanel);
        for (int i = 0; i < 5; i++) {
            ModeOne mode = (ModeOne) buttons.getChildAt(i).getTag();
            // Newest first: child 0 holds 6.0 and child 4 holds 2.0, so the oldest, 1.0, has been
            // dropped.
            assertEquals((6 - i) + ".0", mode.getEyeDistance());
            hexes.add(mode.getHex());
        }
        assertTrue(buttons.getChildAt(0).isSelected());
        // The stored note's reading list matches the panel's hex strings, in the same order.
        assertEquals(hexes, stored().getBleDataList());
        // the reading the user picks labels a new cross
        buttons.getChildAt(0).performClick();
        cross(activity, 80, 80);
        // The selected 6.0 reading labels the cross as "6.0m".
        assertEquals("6.0m", ((CrossMarkView) dragLayout(activity).getChildAt(0)).getText());
    }

    @Test
    @Config(shadows = TestPdfDocument.class)
    public void exportingAPdfOffersItForSharing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageMarkActivity activity = open(note, false).get();
        export(activity, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bralatro.HMAI.fileProvider", uri.getAuthority());
        // The shared URI's last segment names the exported file in ExampleVendor/files under
        // external storage.
        File pdf = new File(android.os.Environment.getExternalStorageDirectory(), "ExampleVendor/files/" + uri.getLastPathSegment());
        assertTrue(pdf.getName().endsWith(".pdf") && pdf.length() > 0);
    }

    @Test
    public void exportingAnImagePutsTheMarkedPhotoInTheGallery() {
        // Installed before the screen opens, so the app's insert reaches this gallery.
        TestGallery gallery = TestGallery.install();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageMarkActivity activity = open(note, false).get();
        export(activity, 1);

        // The export is the gallery's first row; its mime type comes from the values the app
        // inserted.
        assertEquals("image/png", gallery.rows.get(0).getAsString("mime_type"));
        Bitmap image = BitmapFactory.decodeFile(gallery.files.get(0).getPath());
        // The exported image is as wide as marketLayout.
        assertEquals(activity.findViewById(R.id.marketLayout).getWidth(), image.getWidth());
        assertEquals(app.getString(R.string.export_image_successful), ShadowToast.getTextOfLatestToast());
    }

    /** The share icon's menu: 0 exports a PDF, 1 an image. */
    private static void export(ImageMarkActivity activity, int item) {
        // The share icon opens a popup menu; idle lets it show before it is read.
        activity.findViewById(R.id.rightIv2).performClick();
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(item).performClick();
        idle();
    }
}
