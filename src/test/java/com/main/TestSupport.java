package com.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.internal.NativeLibraryLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the launcher's start, waiting for background work, JPEG files. */
final class TestSupport {

    private TestSupport() {
    }

    /** Starts the launcher as Android does (MAIN/LAUNCHER) and lets it settle. */
    static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /**
     * Skips a test that goes through the ObjectBox store where its native library doesn't load:
     * Maven Central serves it for x86-64 Linux only, so on Arm the app starts without the store.
     */
    static void assumeObjectBoxLoads() {
        try {
            NativeLibraryLoader.ensureLoaded();
        } catch (LinkageError e) {
            Assume.assumeTrue("ObjectBox native library (libobjectbox-jni, x86-64 Linux only) not loaded on "
                    + System.getProperty("os.arch") + ": " + e, false);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper (advancing its clock) until the condition holds; fails after 30 s. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A 64x48 JPEG, half red and half blue, dated at the given time. */
    static File writeJpeg(File file, long lastModified) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        canvas.clipRect(32, 0, 64, 48);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(lastModified);
        return file;
    }

    /** Checks that the file is a JPEG that decodes, and returns its size. */
    static BitmapFactory.Options assertJpeg(File file) throws Exception {
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(2, in.read(head));
        }
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertTrue(size.outWidth > 0 && size.outHeight > 0);
        return size;
    }
}
