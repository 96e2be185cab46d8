/*
 * Checks that the share icon writes a PNG of the whole map screen into the gallery and reports
 * success with a toast. TestGallery captures the gallery rows and written files so they can be
 * inspected.
 */
package com.bralatro.pf5.map;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.TestDevice;
import com.bralatro.pf5.TestGallery;
import com.bralatro.pf5.db.objectbox.entity.MapNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapExportImageTest {

    @Test
    public void theShareIconPutsAScreenImageInTheGallery() throws InterruptedException {
        TestGallery gallery = TestGallery.install();
        new MapScene();
        MapActivity map = MapScene.open(new MapNote(0L, "Field", 1_700_000_000_000L, null, null, null, 1, 1, 1));

        map.findViewById(R.id.rightIv3).performClick();
        // The export finishes off the main looper, so the test polls up to 100 times at 20 ms
        // each, about two seconds, idling every time until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            TestDevice.idle();
        }

        assertEquals(map.getString(R.string.export_image_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("image/png", gallery.rows.get(0).getAsString("mime_type"));
        Bitmap image = BitmapFactory.decodeFile(gallery.files.get(0).getPath());
        // A width equal to the decor view's shows that the image covers the full screen, not just
        // the map.
        assertEquals(map.getWindow().getDecorView().getWidth(), image.getWidth());
    }
}
