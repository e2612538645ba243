/*
 * Walks one pick end to end across three activities: MainActivity's Start handler starts an
 * activity for a result, and the test builds MultiPhotoActivity from that captured intent, clicks
 * the only grid cell and reads the result the picker finishes with. That result is then fed back
 * into MainActivity, whose next started activity must be PhotoFramesItem_Activity carrying the
 * same path. The photo is written under the public DCIM folder and handed to FakeMediaStore before
 * the launcher starts, with read-images permission already granted.
 */
package com.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the launcher, Start opens the photo picker on the pictures of the media store; the picked
 * photo's path comes back as all_path and goes on to the frame editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    /** Glide is a process-wide singleton; each test starts it on its own application. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    @Test
    public void startPicksPhotoForFrameEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaStore.install();
        File photo = TestSupport.writeJpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/beach.jpg"), 1700000000000L);
        FakeMediaStore.insertPhoto(photo, "cam", "Camera");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onStartClick(null);
        // Robolectric records started activities without running them, so the test takes the
        // intent and builds the picker from it itself.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("at.ACTION_MULTIPLE_PICK", pick.intent.getAction());

        MultiPhotoActivity picker = Robolectric.buildActivity(MultiPhotoActivity.class, pick.intent).setup().get();
        // The grid fills asynchronously, so waitFor keeps running the main looper until the one
        // photo is in the adapter.
        TestSupport.waitFor("the picker grid", () -> picker.adapter.getCount() == 1);
        View cell = picker.adapter.getView(0, null, picker.gridGallery);
        picker.gridGallery.performItemClick(cell, 0, 0);
        // The pick finishes the picker, and that sets the result code and intent checked below.
        TestSupport.waitFor("the pick", picker::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertArrayEquals(new String[]{photo.getPath()}, result.getStringArrayExtra("all_path"));

        // Delivers the picker's result to MainActivity under the same request intent, as if the
        // picker had returned.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoFramesItem_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getPath(), editor.getData().getPath());
    }
}
