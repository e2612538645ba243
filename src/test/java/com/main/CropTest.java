/*
 * Runs the full crop path once: a photo is put into the fake media store, picked through the
 * multi-photo picker started from Start, and passed by MainActivity to the crop screen. The square
 * ratio is chosen and saved, and the crop's result is handed back to MainActivity, which must then
 * start the editor on the cropped file. Each activity is built from the intent its predecessor
 * recorded, and results are forwarded by hand with receiveResult.
 */
package com.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.RelativeLayout;

import com.atsdev.funnyphotocollage.R;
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

import prefs.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With KEY_METHOD_SELECTPHOTO at 190 the picked photo goes through the crop screen first; its
 * square crop is saved as a file whose path (newpath) the frame editor gets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /** Glide is a process-wide singleton; each test starts it on its own application. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    @Test
    public void cropStepReturnsCroppedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The picker reads the media store only with this permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PreferenceHelper.getPreferences(app).edit().putInt("KEY_METHOD_SELECTPHOTO", 190).commit();
        // Registers the fake provider before the picker queries it; the photo must then be both on
        // disk and listed in the store.
        FakeMediaStore.install();
        File photo = TestSupport.writeJpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/wide.jpg"), 1700000000000L);
        FakeMediaStore.insertPhoto(photo, "cam", "Camera");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onStartClick(null);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Start asks the picker for a photo with request code 2000.
        assertEquals(2000, pick.requestCode);
        MultiPhotoActivity picker = Robolectric.buildActivity(MultiPhotoActivity.class, pick.intent).setup().get();
        // Waits until the picker's grid lists exactly the one inserted photo.
        TestSupport.waitFor("the picker grid", () -> picker.adapter.getCount() == 1);
        picker.gridGallery.performItemClick(picker.adapter.getView(0, null, picker.gridGallery), 0, 0);
        // The picker finishes itself once the tap completes a pick.
        TestSupport.waitFor("the pick", picker::isFinishing);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // With the crop setting on, MainActivity's next step is a Crop_Activity started for a
        // result, not the editor.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Crop_Activity.class.getName(), crop.intent.getComponent().getClassName());
        Crop_Activity cropper = Robolectric.buildActivity(Crop_Activity.class, crop.intent).setup().get();
        TestSupport.waitFor("the picture in the crop view", () -> cropper.cropImageView.getDrawable() != null);
        RelativeLayout square = cropper.findViewById(R.id.rlSquare);
        // The first child of rlSquare is the square-ratio button.
        square.getChildAt(0).performClick();
        cropper.onSaveClick(null);
        TestSupport.waitFor("the crop result", cropper::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        String newpath = result.getStringExtra("newpath");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the dimensions of the cropped file without decoding its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(newpath, size);
        assertTrue(size.outWidth > 0);
        // A difference of at most one pixel is allowed between width and height, for rounding in
        // the crop.
        assertTrue(Math.abs(size.outWidth - size.outHeight) <= 1);

        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, result);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertNotNull(editor);
        // The editor's data Uri must point at the cropped file, not the picked original.
        assertEquals(new File(newpath).getPath(), editor.getData().getPath());
    }
}
