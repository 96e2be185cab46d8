/*
 * Drives NoteActivity, the note page of one map note, under Robolectric. Photos from the camera
 * and the gallery become rows, their texts are edited and saved to the ObjectBox store, and a
 * reopened page shows them again. The tests also check selection, deletion, the image viewer, PDF
 * sharing and the unsaved-changes dialog. setUp stores a MapNote and keeps its id, page and open
 * start the page for that id, and openWithRows first stores a Note of ready rows for it. Rows are
 * read back through the RecyclerView after idle() is called, so assertions see what the list has
 * bound.
 */
package com.bralatro.pf5.map;

import static com.bralatro.pf5.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.db.BoxStoreHolder;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestGallery;
import com.bralatro.pf5.TestPdfDocument;
import com.bralatro.pf5.db.objectbox.entity.MapNote;
import com.bralatro.pf5.db.objectbox.entity.Note;
import com.bralatro.pf5.model.NodeListItem;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen qualifier lets the list lay out every row these tests touch;
 * findViewHolderForAdapterPosition gives null for a row that is not laid out, and row would then
 * throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NotePageTest {
    /**
     * Robolectric's application, which supplies the cache and files folders, the package manager
     * and the strings.
     */
    private Application app;
    /**
     * Id ObjectBox gave the MapNote stored in setUp; every page in a test is opened for this id,
     * so a second page finds what the first one saved.
     */
    private long mapNoteId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots across tests, while each test has its own storage directories
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // as MapActivity does for a new map note: put it to get the id the note page is opened with
        mapNoteId = BoxStoreHolder.boxStore.boxFor(MapNote.class).put(new MapNote(0, "Field", 1700000000000L, null, null, null, 1, 1, 1));
    }

    /**
     * Writes a 40 by 30 PNG filled with one colour to file, creating its parent folders first. It
     * returns the same file, so a call can sit inside an argument list; the file is never empty,
     * which the size checks rely on.
     */
    private static File image(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the note page of the map note the way MapActivity's note icon does. */
    private ActivityController<NoteActivity> page() {
        // A plain Activity plays the map screen: the launcher starts the page from it, and the
        // page is built from the intent it recorded, so whatever the launcher put in the intent
        // reaches the page.
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        NoteActivity.launcher.start(map, mapNoteId);
        Intent intent = shadowOf(map).getNextStartedActivity();
        // setup runs create, start and resume; idle() is then called so work the page queued while
        // starting has run before the caller looks at it.
        ActivityController<NoteActivity> page = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        idle();
        return page;
    }

    /**
     * For tests that never recreate the page and only need the activity.
     */
    private NoteActivity open() {
        return page().get();
    }

    /**
     * Registers an app that answers the image capture action, so the page finds a camera when it
     * resolves that intent; call it before clicking cameraIv.
     */
    private void cameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
    }

    /**
     * Stores a Note for mapNoteId whose content is the Gson JSON of rows NodeListItems, each with
     * its own PNG in the cache folder, and then opens the page. The first string is set only for
     * row 0. With rows 3 the images are row0, row1 and row2, and the second strings run from "row
     * 0" to "row 2".
     */
    private NoteActivity openWithRows(int rows) throws Exception {
        List<NodeListItem> items = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            items.add(new NodeListItem(i == 0 ? "top" : null, "row " + i, image(new File(app.getCacheDir(), "row" + i), 0xFF00FF00).getPath()));
        }
        BoxStoreHolder.boxStore.boxFor(Note.class).put(new Note(0, mapNoteId, new Gson().toJson(items), 1700000000000L));
        return open();
    }

    /**
     * Idles first so edits and list changes have been bound, then returns the laid-out view at
     * position; a row the list has not laid out gives a null holder and a NullPointerException
     * here.
     */
    private static View row(NoteActivity activity, int position) {
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((EditText) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraAndPickerAddRowsTextsAreEditedSavedAndReloaded() throws Exception {
        NoteActivity activity = open();
        // A map note with no Note stored yet opens with no rows.
        assertEquals(0, activity.data.size());

        cameraApp();
        // With a camera registered, the click starts a capture for result with request code 101.
        // Its output extra is a FileProvider content URI for cameraFile under files/images.
        activity.findViewById(R.id.cameraIv).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, shot.requestCode);
        assertEquals("content://com.bralatro.HMAI.fileProvider/files/images/" + activity.cameraFile.getName(),
                shot.intent.getParcelableExtra("output").toString());
        // The test acts as the camera: it writes the photo to cameraFile and returns no data, so
        // the page has to take the picture from the file it chose itself.
        image(activity.cameraFile, 0xFFFF0000);
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(activity.cameraFile.getPath(), activity.data.get(0).getImagePath());

        ((EditText) row(activity, 0).findViewById(R.id.topEdt)).setText("Site A");
        // The text edit marks the page as changed, which shows the save button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveTv).getVisibility());

        // With the read permission granted, the image button opens the picker, here as a start for
        // result with request code 102.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imageIv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        TestGallery gallery = TestGallery.install();
        // The picker answers with a list under extra_result_selection holding two gallery images
        // of different colours.
        Intent picked = new Intent().putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Arrays.asList(
                gallery.add(image(new File(app.getCacheDir(), "g1.png"), 0xFF0000FF)),
                gallery.add(image(new File(app.getCacheDir(), "g2.png"), 0xFF00FFFF)))));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        // both picks copied under <filesDir>/images, each to its own file, though made in one millisecond
        assertEquals(3, activity.data.size());
        File images = new File(app.getFilesDir(), "images");
        for (NodeListItem item : activity.data) {
            assertEquals(images, new File(item.getImagePath()).getParentFile());
            assertTrue(new File(item.getImagePath()).length() > 0);
        }
        assertNotEquals(activity.data.get(0).getImagePath(), activity.data.get(1).getImagePath());
        // the images went in front, and the leading text moved along to the new first row
        assertEquals("Site A", text(row(activity, 0), R.id.topEdt));
        // The camera photo ends up third, behind both gallery images, and getText gives null for
        // it.
        assertNull(activity.data.get(2).getText());

        ((EditText) row(activity, 1).findViewById(R.id.bottomEdt)).setText("north gate");
        // The second row, a gallery image, now has its bottom text, and save stores all three
        // rows.
        activity.findViewById(R.id.saveTv).performClick();
        // Saving shows the success toast and swaps the save button for share.
        assertEquals(app.getString(R.string.note_save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.saveTv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareTv).getVisibility());
        // With nothing unsaved, back finishes the page with no dialog, unlike in
        // backWithUnsavedChangesAsksFirst.
        activity.findViewById(R.id.backTv).performClick();
        assertTrue(activity.isFinishing());

        // A fresh page for the same mapNoteId reads the stored rows back in the same order, with
        // their texts and image paths.
        NoteActivity again = open();
        assertEquals(3, again.data.size());
        assertEquals("Site A", text(row(again, 0), R.id.topEdt));
        assertEquals("north gate", text(row(again, 1), R.id.bottomEdt));
        assertEquals(activity.cameraFile.getPath(), again.data.get(2).getImagePath());
    }

    @Test
    public void aPhotoOutlivesARecreatedPageAndAPickWithNoPathIsSkipped() throws Exception {
        ActivityController<NoteActivity> page = page();
        cameraApp();
        page.get().findViewById(R.id.cameraIv).performClick();
        File photo = image(page.get().cameraFile, 0xFFFF0000);
        // the system drops the page while the camera app is open
        page.recreate();
        // onActivityResult is called directly because the recreated instance never started the
        // capture. The photo still lands on the path chosen before recreate, so cameraFile has to
        // outlast the old instance.
        page.get().onActivityResult(101, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), page.get().data.get(0).getImagePath());

        TestGallery gallery = TestGallery.install();
        // The entry from gallery.add(null) yields nothing, so the page has two rows in all: the
        // photo and g.png.
        page.get().onActivityResult(102, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection",
                new ArrayList<>(Arrays.asList(gallery.add(null), gallery.add(image(new File(app.getCacheDir(), "g.png"), 0xFF0000FF))))));
        assertEquals(2, page.get().data.size());
    }

    @Test
    public void longPressSelectsTapDeselectsOrOpensTheViewerDeleteRemoves() throws Exception {
        NoteActivity activity = openWithRows(3);
        // Kept so the test can check later that delete removed this very item.
        NodeListItem second = activity.data.get(1);

        // A long press on the image selects the row and switches the bar to delete mode: delete
        // shows and back hides.
        row(activity, 1).findViewById(R.id.imagePanel).performLongClick();
        assertTrue(row(activity, 1).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deleteIv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.backTv).getVisibility());
        // Tapping the selected row again deselects it and leaves delete mode.
        row(activity, 1).findViewById(R.id.imagePanel).performClick();
        assertFalse(row(activity, 1).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.deleteIv).getVisibility());

        // With nothing selected, a tap opens the viewer dialog instead, holding the image of every
        // row, 3 here. Dismissing it clears activity.viewer once idle() has run.
        row(activity, 2).findViewById(R.id.imagePanel).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertNotNull(activity.viewer);
        assertEquals(3, activity.viewer.builderData.getImages().size());
        viewer.dismiss();
        idle();
        assertNull(activity.viewer);

        row(activity, 1).findViewById(R.id.imagePanel).performLongClick();
        // Deleting removes the selected row and leaves delete mode. It also counts as an unsaved
        // change, so save shows.
        activity.findViewById(R.id.deleteIv).performClick();
        idle();
        assertEquals(2, activity.data.size());
        assertFalse(activity.data.contains(second));
        assertEquals(View.GONE, activity.findViewById(R.id.deleteIv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveTv).getVisibility());
    }

    /**
     * With TestPdfDocument as the PdfDocument shadow, the shared file is compared to plain text: a
     * header, one MediaBox line per page and an end marker.
     */
    @Test
    @Config(shadows = TestPdfDocument.class)
    public void shareWritesOnePdfPagePerRowAndOffersIt() throws Exception {
        NoteActivity activity = openWithRows(3);
        // Saving first brings up the share button, as in the first test.
        activity.findViewById(R.id.saveTv).performClick();
        activity.findViewById(R.id.shareTv).performClick();
        Intent chooser = null;
        // The chooser does not come at once, so the loop waits in rounds. Each round advances the
        // main looper 100 ms and, while no chooser has appeared, sleeps 20 ms of real time. It
        // gives up after 200 rounds, which is 4 s of sleeping.
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            chooser = shadowOf(app).getNextStartedActivity();
            if (chooser == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND of application/pdf whose EXTRA_STREAM names the file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.export_pdf_successful), ShadowToast.getTextOfLatestToast());
        // Once the export is done, the progress dialog field has been cleared.
        assertNull(activity.progressDialog);

        // Only the file name is taken from the URI; the file itself is read from the export folder
        // on external storage.
        File pdf = new File(android.os.Environment.getExternalStorageDirectory(), "Acme/files/" + uri.getLastPathSegment());
        String written = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        // one page per row, each the size of the row as the list lays it out
        StringBuilder expected = new StringBuilder("%PDF-1.4\n");
        // Each expected page size is read from the laid-out row view, so a row's width and height
        // in pixels become its MediaBox.
        for (int i = 0; i < 3; i++) {
            View row = row(activity, i);
            expected.append("<< /Type /Page /MediaBox [0 0 ").append(row.getWidth()).append(' ').append(row.getHeight()).append("] >>\n");
        }
        assertEquals(expected.append("%%EOF\n").toString(), written);
    }

    @Test
    public void backWithUnsavedChangesAsksFirst() throws Exception {
        NoteActivity activity = openWithRows(1);
        ((EditText) row(activity, 0).findViewById(R.id.bottomEdt)).setText("changed");
        // An unsaved edit makes back ask first, and the dialog carries the confirm-save message.
        activity.findViewById(R.id.backTv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.note_dialog_msg_confirm_save),
                ((android.widget.TextView) dialog.findViewById(R.id.alertMessageTv)).getText().toString());

        // The positive button closes the dialog and the page stays open.
        dialog.findViewById(R.id.alertPositiveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.backTv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and finishes the page.
        dialog.findViewById(R.id.alertNegativeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
