package app.collage2;

import android.util.Log;

import app.transform.ImageSizeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public final class LoadPhotoRunnable implements Runnable {

    public final CollageFragment.PhotoLoadTask owner;
    public final int width;
    public final int height;

    public LoadPhotoRunnable(CollageFragment.PhotoLoadTask owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        CollageFragment.PhotoLoadTask target = this.owner;
        int w = this.width;
        int h = this.height;
        // Loads the overlay's frames-host address into overlayView, sized by width, height and the
        // owner's panelState. PhotoLoadCallback turns off the progress display in both of its methods.
        Log.e("AAA", "Load sever 2 : " + target.owner.selectedPhoto.getBaseUrl());
        
        Glide.with(target.owner.getApplicationContext())
                .load(target.owner.selectedPhoto.getBaseUrl()).override(Target.SIZE_ORIGINAL).priority(Priority.HIGH)
                .apply(RequestOptions.bitmapTransform(new ImageSizeParams(w, h, target.owner.panelState))).listener(new PhotoLoadCallback(target)).into(target.owner.overlayView);
    }
}
