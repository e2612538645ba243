/*
 * Checks that PhotoViewDialog loads a local file through Glide into its PhotoView. The test
 * encodes an 80×60 green PNG in the cache directory and shows the dialog over a launched
 * MainActivity with the file's Uri. It then waits for the spinner to go from visible to gone.
 * Finally it unwraps a possible cross-fade and compares the shown bitmap's size and centre pixel
 * with the source.
 */
package com.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.collage.ui.PhotoViewDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Glide: a PNG the test writes reaches the PhotoView of the app's photo viewer, which then hides
 * its spinner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideLoadTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void photoViewerLoadsFileIntoPhotoView() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "viewer.png");
        Bitmap source = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        new Canvas(source).drawColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the decoded pixels stay exactly
            // Color.GREEN.
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The dialog needs a live activity as its context; building MainActivity through setup()
        // supplies one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotoViewDialog dialog = new PhotoViewDialog(activity, Uri.fromFile(file));
        dialog.show();
        PhotoView view = dialog.findViewById(R.id.img);
        View progress = dialog.findViewById(R.id.progressBar);
        // The spinner is checked right after show(), before any load completes, so the later GONE
        // shows that the load hid it.
        assertEquals(View.VISIBLE, progress.getVisibility());

        TestSupport.waitFor("the picture", () -> progress.getVisibility() == View.GONE);
        Drawable drawable = view.getDrawable();
        // The cross-fade may still wrap the picture; its final layer is the loaded bitmap.
        if (drawable instanceof android.graphics.drawable.TransitionDrawable) {
            android.graphics.drawable.TransitionDrawable fade = (android.graphics.drawable.TransitionDrawable) drawable;
            // The layer at the highest index is the one drawn last, which is the incoming picture.
            drawable = fade.getDrawable(fade.getNumberOfLayers() - 1);
        }
        assertTrue(drawable instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(80, shown.getWidth());
        assertEquals(60, shown.getHeight());
        // Equal width and height show that the bitmap was not resized, and (40, 30) is the centre
        // of the 80×60 picture.
        assertEquals(Color.GREEN, shown.getPixel(40, 30));
    }
}
