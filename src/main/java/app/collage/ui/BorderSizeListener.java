/*
 * Redraws a PicBorderDialog's border preview and stores the new border size, but only when the
 * user releases the size slider; progress changes and touch starts do nothing.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;

public final class BorderSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final PicBorderDialog owner;

    public BorderSizeListener(PicBorderDialog ownerDialog) {
        this.owner = ownerDialog;
    }

    
    @Override 
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    
    @Override 
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    
    @Override 
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The slider value is the border thickness in pixels on each side. It is saved before
        // drawing.
        owner.borderSize = seekBar.getProgress();
        owner.prefs.writeInt("KEY_BORDERPic_SIZE", owner.borderSize);
        // Each axis grows by twice the border. For example, a 100x80 image with size 25 gives a
        // 150x130 frame, with the image drawn at 25,25.
        Bitmap frame = Bitmap.createBitmap(owner.image.getWidth() + (owner.borderSize * 2), owner.image.getHeight() + (owner.borderSize * 2), owner.image.getConfig());
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(owner.borderColor);
        canvas.drawBitmap(owner.image, (float) owner.borderSize, (float) owner.borderSize, null);
        owner.previewView.setImageBitmap(frame);
    }
}
