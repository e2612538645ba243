/*
 * Decodes a captured camera frame from its byte array into a bitmap and mirrors it horizontally
 * when the capture task reports facing 1. It then posts an ImageLoadTask2 carrying the result
 * through the given handler. The bitmaps array is shared with that task, and slot 0 receives the
 * frame.
 */
package app.collage2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;

import app.collage.ui.ImageLoadTask2;

public final class CameraFrameRunnable implements Runnable {

    public final CollageFragment.CameraCaptureTask owner;
    public final Bitmap[] bitmaps;
    public final byte[] data;
    public final Handler handler;

    public CameraFrameRunnable(CollageFragment.CameraCaptureTask owner, Bitmap[] bitmaps, byte[] data, Handler handler) {
        this.owner = owner;
        this.bitmaps = bitmaps;
        this.data = data;
        this.handler = handler;
    }

    @Override
    public void run() {
        CollageFragment.CameraCaptureTask saverTask = this.owner;
        Bitmap[] bitmaps = this.bitmaps;
        byte[] data = this.data;
        Handler handler = this.handler;
        
        // Overwrites slot 0 of the shared array, so the array must have at least one element.
        bitmaps[0] = BitmapFactory.decodeByteArray(data, 0, data.length);

        // Mirror frames from the front-facing camera
        if (saverTask.facing == 1) {
            Bitmap bitmap = bitmaps[0];
            Matrix matrix = new Matrix();
            // preScale(-1, 1) negates x only, so createBitmap with this matrix yields a left-right
            // mirror of the same width and height.
            matrix.preScale(-1.0f, 1.0f);
            bitmaps[0] = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        handler.post(new ImageLoadTask2(saverTask, bitmaps, 1));
    }
}
