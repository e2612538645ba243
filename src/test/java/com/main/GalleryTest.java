/*
 * Drives the saved-photos gallery under Robolectric with native graphics. The first test writes
 * three JPEGs into the app's pictures folder and registers only the oldest with FakeMediaStore. It
 * then checks the listing order, opens the second photo in GalleryActivity2 and deletes the third
 * through the delete-request round trip. The second test writes a JPEG under a Trips subfolder of
 * the public pictures directory and points the gallery there through ChangeFolderDialog. Both
 * grant READ_MEDIA_IMAGES before building the activity, and both poll with TestSupport.waitFor
 * because the listing is not complete when setup() returns.
 */
package com.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import app.collage.ui.ChangeFolderDialog;
import app.settings.StoragePaths;
import prefs.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saved-photos gallery lists the JPEGs of the pictures folder newest first, opens a tapped one
 * in the viewer, and deletes a selected one through the media store's delete request; a new
 * folder name lists that folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /** Glide is a process-wide singleton; each test starts it on its own application. */
    @Before
    public void freshGlide() {
        // Running the teardown before each test, not after, discards any Glide instance left
        // behind by an earlier test class before this test's activity creates its own.
        Glide.tearDown();
    }

    @Test
    public void listsNewestFirstOpensViewerAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The grant comes before buildActivity so the gallery already holds READ_MEDIA_IMAGES when
        // setup() creates it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        String folder = StoragePaths.getPicturesFolderPath(app);
        // The second argument orders the files: photo_b has the largest value (1700000200000),
        // photo_c the middle one (1700000100000) and photo_a the smallest, which gives the
        // expected listing b, c, a.
        File oldest = TestSupport.writeJpeg(new File(folder, "photo_a.jpg"), 1700000000000L);
        TestSupport.writeJpeg(new File(folder, "photo_b.jpg"), 1700000200000L);
        TestSupport.writeJpeg(new File(folder, "photo_c.jpg"), 1700000100000L);
        FakeMediaStore.install();
        // Only photo_a is put into the media store; the delete check below expects it under id 1
        // of the external images Uri.
        FakeMediaStore.insertPhoto(oldest, "saved", "Saved");

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The listing counts as finished only when the adapter exists and loading is false, so the
        // wait checks both.
        TestSupport.waitFor("the saved photos", () -> gallery.adapter != null && !gallery.loading);
        assertEquals(Arrays.asList("photo_b.jpg", "photo_c.jpg", "photo_a.jpg"), gallery.fileNames);

        // A null convertView makes the adapter inflate a fresh cell; its tag is the PhotoHolder,
        // and position 1 is photo_c.
        GalleryActivity.SavedPhotoAdapter.PhotoHolder second =
                (GalleryActivity.SavedPhotoAdapter.PhotoHolder) gallery.adapter.getView(1, null, gallery.gridView).getTag();
        second.photoView.performClick();
        // Robolectric records the started intent instead of launching it, and the viewer is built
        // from that recorded intent.
        Intent open = shadowOf(gallery).getNextStartedActivity();
        GalleryActivity2 viewer = Robolectric.buildActivity(GalleryActivity2.class, open).setup().get();
        assertEquals(3, viewer.viewPager.getAdapter().getItemCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // Position 1 of three files gives page index 1 and the one-based title 2/3.
        assertEquals("2/3", viewer.titleView.getText().toString());

        // Selection mode is switched on before the checkbox is ticked; position 2 is photo_a, the
        // oldest.
        gallery.removeToggle.setChecked(true);
        GalleryActivity.SavedPhotoAdapter.PhotoHolder last =
                (GalleryActivity.SavedPhotoAdapter.PhotoHolder) gallery.adapter.getView(2, null, gallery.gridView).getTag();
        last.checkBox.setChecked(true);
        gallery.deleteButton.performClick();
        // From API 30 the system asks through the media store's delete request (502) for the
        // picture's media Uri; once the person agrees it returns RESULT_OK.
        assertEquals(502, shadowOf(gallery).getLastIntentSenderRequest().requestCode);
        // FakeMediaStore keeps the Uris handed to the delete request, so the list must hold
        // exactly photo_a's media Uri.
        assertEquals(Arrays.asList(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), 1)),
                FakeMediaStore.deleteRequest);
        // Returning RESULT_OK for request 502 plays the system's consent; after it the gallery
        // leaves selection mode, the file is gone, the listing drops it and no names stay
        // selected.
        shadowOf(gallery).callOnActivityResult(502, Activity.RESULT_OK, null);

        assertFalse(gallery.selectionMode);
        assertFalse(oldest.exists());
        assertEquals(Arrays.asList("photo_b.jpg", "photo_c.jpg"), gallery.fileNames);
        assertTrue(gallery.selectedNames.isEmpty());
    }

    @Test
    public void renamedFolderIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The JPEG goes into the Trips subfolder of the public pictures directory, which is the
        // folder the rename below points the gallery at.
        TestSupport.writeJpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips/trip.jpg"), 1700000000000L);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The first listing has to finish before the rename, so the later wait observes the
        // listing that the rename starts.
        TestSupport.waitFor("the first listing", () -> !gallery.loading);

        gallery.onChangeNameClick(null);
        // The latest dialog is cast to ChangeFolderDialog, so the test fails if the handler shows
        // any other dialog.
        ChangeFolderDialog dialog = (ChangeFolderDialog) ShadowDialog.getLatestDialog();
        dialog.folderInput.setText("Trips");
        dialog.findViewById(R.id.dialog_positive).performClick();

        // The empty default makes this check fail when the positive button stored nothing.
        assertEquals("Trips", PreferenceHelper.getPreferences(app).getString("KEY_FOLDERNAME", ""));
        // Loading can be false before the new listing has begun, so the wait also requires
        // trip.jpg among the names.
        TestSupport.waitFor("the renamed folder", () -> !gallery.loading && gallery.fileNames.contains("trip.jpg"));
    }
}
