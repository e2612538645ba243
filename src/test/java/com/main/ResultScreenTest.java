/*
 * Opens ResuitData_Activty on a file URI for a JPEG in the public Pictures folder and checks the
 * img_deleted view twice. It must be GONE while the file exists, then VISIBLE after the file is
 * deleted and the activity is paused and resumed. Nothing is reloaded or restarted in between, so
 * the test needs the activity to check the file again when it resumes.
 */
package com.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;

/**
 * The after-save screen marks its picture once the file is gone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreenTest {

    /** Glide is a process-wide singleton; each test starts it on its own application. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    @Test
    public void marksDeletedPicture() throws Exception {
        File saved = TestSupport.writeJpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "saved.jpg"), 1700000000000L);
        Intent intent = new Intent().setData(Uri.fromFile(saved));
        ActivityController<ResuitData_Activty> controller = Robolectric.buildActivity(ResuitData_Activty.class, intent).setup();
        View marker = controller.get().findViewById(R.id.img_deleted);
        assertEquals(View.GONE, marker.getVisibility());

        saved.delete();
        // The marker is read back only after this pause and resume, which is the point where the
        // recheck is expected.
        controller.pause().resume();
        assertEquals(View.VISIBLE, marker.getVisibility());
    }
}
