package app.collage2;

import android.util.Log;

import app.transform.ImageSizeParams;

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
        
        ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) com.bumptech.glide.c_2.d(target.owner.getApplicationContext())
                .r(target.owner.selectedPhoto.getBaseUrl()).q(Integer.MIN_VALUE)).t(com.bumptech.glide.k_2.HIGH))
                .F_2(r3.h_2.E(new ImageSizeParams(w, h, target.owner.panelState))).L(new PhotoLoadCallback(target)).I(target.owner.overlayView);
    }
}
