/*
 * When run, sets a given drawable resource on a ProgressDialog's image view, so the change can be
 * handed off as a task.
 */
package app.collage.ui;

public final class ImageResourceTask implements Runnable {
    public final ProgressDialog dialog;
    public final int resId;

    public ImageResourceTask(ProgressDialog dialog, int resId) {
        this.dialog = dialog;
        this.resId = resId;
    }

    
    @Override 
    public final void run() {
        dialog.imageView.setImageResource(resId);
    }
}
