package com.bralatro.pf5.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ble.BleClientManager;
import app.db.BoxStoreHolder;
import app.ui.mark.CrossMarkView;
import app.ui.mark.LineMarkView;
import app.ui.mark.TextMarkView;

import com.bralatro.HMAI.R;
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
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MarkImageMarkActivityTest {
    private static final UUID FFE0 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID FFE1 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private ImageNote note;
    private ScanListActivity scan;

    @Before
    public void setUp() throws IOException {
        // the exports' worker thread runs in line, their results still go through the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // FileProvider keeps its roots across tests, while each test has its own storage directories
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        connectDevice();
        // a photo, as the camera would leave it under <filesDir>/images
        File photo = new File(app.getFilesDir(), "images/photo");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        note = new ImageNote(0, "Kitchen", System.currentTimeMillis(), photo.getPath(), null, null, null);
        BoxStoreHolder.boxStore.boxFor(ImageNote.class).put(note);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The user connects the device from the scan list; the device answers on its notify characteristic. */
    private void connectDevice() {
        BleClientManager.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:06");
        shadowOf(device).setName("PF5-A");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        scan = Robolectric.buildActivity(ScanListActivity.class).setup().get();
        idle();
        ((RecyclerView) scan.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(FFE0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(FFE1,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        gatt.connect();
        idle();
    }

    private static ImageNote stored() {
        return BoxStoreHolder.boxStore.boxFor(ImageNote.class).query().build().find().get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the marking screen the way the image list does, from the screen on top. */
    private ActivityController<ImageMarkActivity> open(ImageNote imageNote, boolean isNew) {
        ImageMarkActivity.Companion.start(scan, imageNote, isNew);
        Intent intent = shadowOf(scan).getNextStartedActivity();
        ActivityController<ImageMarkActivity> controller = Robolectric.buildActivity(ImageMarkActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void touch(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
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
        activity.findViewById(R.id.crossIv).performClick();
        touch(dragLayout(activity), x, y, x, y);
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
        touch(dragLayout(activity), 150, 200, 150, 200);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText("Door");
        dialog.findViewById(R.id.confirmIv).performClick();
        activity.findViewById(R.id.lineIv).performClick();
        touch(dragLayout(activity), 50, 300, 80, 300, 200, 300, 200, 300);
        LineMarkView line = (LineMarkView) dragLayout(activity).getChildAt(2);
        int lineWidth = line.getLayoutParams().width;
        assertTrue(lineWidth > 120);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        idle();
        ImageNote saved = stored();
        assertTrue(new File(saved.getMarkShotPath()).length() > 0);

        ImageMarkActivity again = open(saved, false).get();
        ViewGroup marks = dragLayout(again);
        assertEquals(3, marks.getChildCount());
        assertEquals(100f, ((CrossMarkView) marks.getChildAt(0)).getDrawDownX(), 1f);
        assertEquals("Door", ((TextMarkView) marks.getChildAt(1)).getText());
        assertEquals(lineWidth, marks.getChildAt(2).getLayoutParams().width);
        Matrix matrix = new Matrix();
        ((PhotoView) again.findViewById(R.id.photoView)).a(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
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
        assertSame(first, dragLayout(activity).getChildAt(0));
    }

    @Test
    public void theReadingsPanelKeepsTheFiveNewestReadings() {
        ImageMarkActivity activity = open(note, false).get();
        List<String> hexes = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            byte[] frame = new DataFrames(1).word(4, i).bytes();
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, frame);
            idle();
        }
        LinearLayout buttons = activity.findViewById(R.id.bleDataBtnPanel);
        for (int i = 0; i < 5; i++) {
            ModeOne mode = (ModeOne) buttons.getChildAt(i).getTag();
            assertEquals((6 - i) + ".0", mode.getEyeDistance());
            hexes.add(mode.getHex());
        }
        assertTrue(buttons.getChildAt(0).isSelected());
        assertEquals(hexes, stored().getBleDataList());
        // the newest reading labels a new cross
        cross(activity, 80, 80);
        assertEquals("6.0m", ((CrossMarkView) dragLayout(activity).getChildAt(0)).getText());
    }

    @Test
    @Config(shadows = HostPdfDocument.class)
    public void exportingAPdfOffersItForSharing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageMarkActivity activity = open(note, false).get();
        activity.findViewById(R.id.rightIv2).performClick();
        idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bralatro.HMAI.fileProvider", uri.getAuthority());
        File pdf = new File(android.os.Environment.getExternalStorageDirectory(), "ExampleVendor/files/" + uri.getLastPathSegment());
        assertTrue(pdf.getName().endsWith(".pdf") && pdf.length() > 0);
    }

    /**
     * The host's PDF writer (Robolectric has none): pages are drawn on bitmap canvases and written as
     * a PDF of blank pages of the same sizes.
     */
    @Implements(PdfDocument.class)
    public static class HostPdfDocument {
        private final List<PdfDocument.PageInfo> pages = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            pages.add(info);
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add(null);
            for (PdfDocument.PageInfo page : pages) {
                kids.append(objects.size() + 1).append(" 0 R ");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.getPageWidth() + " " + page.getPageHeight() + "] >>");
            }
            objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) {
                pdf.append(String.format("%010d 00000 n \n", offset));
            }
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        }
    }
}
