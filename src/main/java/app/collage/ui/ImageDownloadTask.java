/*
 * Downloads a wallpaper image, saves it to the pictures folder under the dialog's fileName, and
 * posts a DownloadResultTask with the outcome and position. future.get blocks until Glide
 * finishes, and Glide rejects that call on the main thread, so run must execute on a background
 * thread.
 */
package app.collage.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import app.collage.PhotoFileUtils;
import app.settings.StoragePaths;

import java.util.concurrent.ExecutionException;

public final class ImageDownloadTask implements Runnable {

    public final WallpaperDialog host;
    public final String imageUrl;
    public final Handler handler;
    public final int position;

    public ImageDownloadTask(WallpaperDialog owner, String url, Handler handler, int id) {
        this.host = owner;
        this.imageUrl = url;
        this.handler = handler;
        this.position = id;
    }

    @Override
    public final void run() {
        WallpaperDialog owner = host;
        String url = imageUrl;
        Handler handler = this.handler;
        int wallpaperType = position;

        boolean success = false;
        FutureTarget<Bitmap> future = null;
        try {
            // Disk caching is off and the memory cache is skipped, so each run fetches the image
            // afresh.
            RequestBuilder<Bitmap> request = Glide.with(owner.activity.getApplicationContext())
                    .asBitmap().load(url).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            future = request.submit();
            Bitmap downloadedBitmap = (Bitmap) future.get();
            // success becomes true only after the save returns. A null bitmap, a failed load or an
            // interruption leaves it false.
            if (downloadedBitmap != null) {
                Activity activity = owner.activity;
                String searchDir = StoragePaths.getPicturesFolderPath(activity);
                StoragePaths.getStorePicturesPath(owner.activity);
                PhotoFileUtils.saveBitmapToGallery(activity, searchDir, owner.fileName, downloadedBitmap);
                success = true;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        } finally {
            // The future is cleared in every case, so Glide can release the request and its
            // bitmap.
            Glide.with(owner.activity.getApplicationContext()).clear(future);
        }
        // Only ExecutionException and InterruptedException are caught; any other exception leaves
        // run before this post.
        handler.post(new DownloadResultTask(owner, success, wallpaperType));
    }
}
