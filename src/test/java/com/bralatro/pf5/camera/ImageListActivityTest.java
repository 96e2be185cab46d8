/*
 * Drives ImageListActivity through whole user flows. Its grid shows a new-note cell at position 0
 * followed by the stored notes; tapping that cell asks for a title, then offers camera or gallery.
 * Camera and pick intents are made resolvable so the activity starts them, and the test then plays
 * the other app by writing the photo file or returning a gallery URI. Each test then checks the
 * ImageNote saved in the ObjectBox store, the photo copied under filesDir/images, and the marking
 * screen opened next. setUp resets FileProvider's root cache and picks a device before the
 * activity is built, so each test starts from the same state.
 */
package com.bralatro.pf5.camera;

import static com.bralatro.pf5.TestDevice.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.BleClientManager;
import app.db.BoxStoreHolder;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestGallery;
import com.bralatro.pf5.db.objectbox.entity.ImageNote;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageListActivityTest {
    private Application app;
    private ActivityController<ImageListActivity> controller;
    private ImageListActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots across tests, while each test has its own storage directories
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // a device was chosen on the scan list
        BleClientManager manager = BleClientManager.getInstance(app);
        // Done before the activity is built, so the chosen device is already in place when the
        // screen starts.
        manager.rxBleDevice = manager.client.getBleDevice("58:00:00:00:00:01");
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(ImageListActivity.class).setup();
        activity = controller.get();
    }

    private RecyclerView grid() {
        idle();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // RecyclerView creates its view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 2000);
        return recyclerView;
    }

    private List<ImageNote> notes() {
        // Returns all stored notes with no order set; tests that check one note store only one.
        return BoxStoreHolder.boxStore.boxFor(ImageNote.class).query().build().find();
    }

    /** Taps the new-note cell and confirms the name dialog with the title. */
    private Dialog nameNewNote(String title) {
        // Position 0 is always the new-note cell.
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog just opened by the tap is the name dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText(title);
        dialog.findViewById(R.id.alertPositiveBtn).performClick();
        return dialog;
    }

    private static byte[] png() {
        // A 40 by 30 solid PNG; its bytes are later compared exactly with the copy the app keeps.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2266aa);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private void answerable(Intent intent) {
        // Without resolve info, the package manager finds no activity that can answer the intent;
        // registering it for the intent makes the app see one.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "test.photos";
        info.activityInfo.name = "test.photos.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private void assertOpenedForMarking(ImageNote note) {
        // Takes the next started activity from the queue, so it must run after every earlier
        // started activity has been consumed.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageMarkActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(note.getId(), ((ImageNote) opened.getParcelableExtra("EXTRA_DATA")).getId());
        assertTrue(opened.getBooleanExtra("EXTRA_DATA2", false));
    }

    @Test
    public void cameraNoteNeedsATitleThenKeepsThePhotoTaken() throws Exception {
        answerable(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        // A title of only spaces must be rejected with a toast while the dialog stays open.
        Dialog nameDialog = nameNewNote("  ");
        assertEquals(app.getString(R.string.image_list_msg_enter_title), ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());

        ((EditText) nameDialog.findViewById(R.id.edt)).setText("Kitchen");
        nameDialog.findViewById(R.id.alertPositiveBtn).performClick();
        assertFalse(nameDialog.isShowing());
        // After a valid title, the latest dialog is the camera-or-gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraTv).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // 101 is the camera request code; the gallery pick uses 102.
        assertEquals(101, camera.requestCode);
        byte[] photo = png();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo where the app's file provider URI points: <filesDir>/images
        assertEquals("com.bralatro.HMAI.fileProvider", output.getAuthority());
        // The file provider URI's last segment is the file name under filesDir/images, so writing
        // there plays the camera app saving the photo.
        Files.write(new File(new File(app.getFilesDir(), "images"), output.getLastPathSegment()).toPath(), photo);
        // Returns RESULT_OK with no data intent, as a camera app does when it was given
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        List<ImageNote> notes = notes();
        assertEquals(1, notes.size());
        ImageNote note = notes.get(0);
        assertEquals("Kitchen", note.getTitle());
        assertEquals(new File(app.getFilesDir(), "images"), new File(note.getImagePath()).getParentFile());
        assertArrayEquals(photo, Files.readAllBytes(new File(note.getImagePath()).toPath()));
        assertOpenedForMarking(note);
        // The new note appears right after the new-note cell.
        assertEquals("Kitchen", ((TextView) grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void galleryNoteCopiesThePickedImageAndTitlesStayUnique() throws Exception {
        answerable(new Intent(Intent.ACTION_PICK).setType("image/*"));
        // Granted so the activity may read the picked item's path through the gallery provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(app.getCacheDir(), "picked.png");
        byte[] photo = png();
        Files.write(picked.toPath(), photo);
        // The gallery holds one row, id 1, whose "_data" is the picked file's path.
        Uri uri = TestGallery.install().add(picked);

        nameNewNote("Garden");
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryTv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(uri));

        ImageNote note = notes().get(0);
        assertEquals("Garden", note.getTitle());
        assertEquals(new File(app.getFilesDir(), "images"), new File(note.getImagePath()).getParentFile());
        assertArrayEquals(photo, Files.readAllBytes(new File(note.getImagePath()).toPath()));
        assertOpenedForMarking(note);

        // the same title again, in other letter case: a tip, no photo choice, no second note
        Dialog nameDialog = nameNewNote("garden");
        // The name dialog closes even for a duplicate title; the tip is shown in its place.
        assertFalse(nameDialog.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.image_list_dialog_msg_exist),
                ((TextView) tip.findViewById(R.id.alertMessageTv)).getText().toString());
        // The duplicate title creates no second note and offers no photo choice.
        assertEquals(1, notes().size());
    }

    @Test
    public void theTitleAndPhotoOutliveARecreatedList() {
        answerable(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        nameNewNote("Kitchen");
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraTv).performClick();
        Uri output = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the system drops the list while the camera app is open
        controller.recreate();
        // The result goes straight to the new instance with the camera request code. No photo is
        // written, so only the title and the file name are checked.
        controller.get().onActivityResult(101, Activity.RESULT_OK, null);

        ImageNote note = notes().get(0);
        assertEquals("Kitchen", note.getTitle());
        // The stored path's file name must equal the output URI's last segment.
        assertEquals(output.getLastPathSegment(), new File(note.getImagePath()).getName());
    }

    @Test
    public void aPickWithNoPathMakesNoNote() {
        answerable(new Intent(Intent.ACTION_PICK).setType("image/*"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A row with a null file answers "_data" with null, so the pick has no path.
        Uri uri = TestGallery.install().add(null);
        nameNewNote("Garden");
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryTv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // With no path to copy from, no note is stored.
        assertTrue(notes().isEmpty());
    }

    @Test
    public void selectedNotesAreDeleted() {
        // Id 0 lets the store assign a new id. The image paths do not exist, so the grid must cope
        // with missing files.
        BoxStoreHolder.boxStore.boxFor(ImageNote.class).put(new ImageNote(0, "First", 1L, "/none/1", null, null, null));
        BoxStoreHolder.boxStore.boxFor(ImageNote.class).put(new ImageNote(0, "Second", 2L, "/none/2", null, null, null));
        RecyclerView recyclerView = grid();
        // The new-note cell plus the two stored notes.
        assertEquals(3, recyclerView.getAdapter().getItemCount());

        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkIv).performClick();
        // grid() lays the list out again, so the selected state is read from a fresh view holder.
        assertTrue(grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkIv).isSelected());
        // rightIv deletes every selected note.
        activity.findViewById(R.id.rightIv).performClick();

        List<ImageNote> notes = notes();
        assertEquals(1, notes.size());
        assertEquals("Second", notes.get(0).getTitle());
        assertEquals(2, grid().getAdapter().getItemCount());
        // The remaining note moves up to position 1, right after the new-note cell.
        assertEquals("Second", ((TextView) grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.titleTv)).getText().toString());
    }
}
