/*
 * Writes ten JPEGs, save0 to save9, into the folder StoragePaths gives for pictures, then starts
 * MainActivity and waits until the hlGallery strip gets an adapter. The assertions fix both the
 * cap and the order: there are eight entries, newest first, so save9 leads, save2 ends, and save0
 * and save1 are left out.
 */
package com.main;

import android.Manifest;
import android.app.Application;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.collage.GalleryHelper;
import app.settings.StoragePaths;
import it.sephiroth.android.library.widget.HListView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's recent-saves strip shows the eight newest of the saved pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecentSavesTest {

    /** Glide is a process-wide singleton; each test starts it on its own application. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    @Test
    public void stripShowsNewestEight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        String folder = StoragePaths.getPicturesFolderPath(app);
        for (int i = 0; i < 10; i++) {
            // The dates 1700000000000 + i * 60000 ms put the files one minute apart, so save0 is
            // oldest and save9 is nine minutes newer.
            TestSupport.writeJpeg(new File(folder, "save" + i + ".jpg"), 1700000000000L + i * 60000L);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HListView strip = main.findViewById(R.id.hlGallery);
        TestSupport.waitFor("the recent saves", () -> strip.getAdapter() != null);

        GalleryHelper.GalleryAdapter adapter = (GalleryHelper.GalleryAdapter) strip.getAdapter();
        assertEquals(8, adapter.getCount());
        // The adapter's paths hold bare file names, not full paths.
        assertEquals("save9.jpg", adapter.paths.get(0));
        assertEquals("save2.jpg", adapter.paths.get(7));
    }
}
