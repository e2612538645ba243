/*
 * A dialog that previews an image inside a solid border. The border size comes from a slider and
 * the colour from a colour view. onCreate reads the stored size and colour, optionally rotates the
 * image, and draws the first preview. After that, BorderSizeListener redraws and saves the size
 * each time the slider is released. The colour view and the two buttons get handlers that are
 * given this dialog, and they reach its public fields.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.view.ScaleImageView;

import app.collage.DialogUtils;
import app.collage.SharedPrefs;

public final class PicBorderDialog extends Dialog {
    /**
     * Supplied by the caller. Nothing in this class calls it. It is public, as are the fields the
     * handlers wired in onCreate read.
     */
    public final BitmapCallback callback;
    public final Activity activity;
    /**
     * -1 is 0xFFFFFFFF, opaque white. A stored colour replaces it in onCreate.
     */
    public int borderColor = -1;
    /**
     * Pixels of border on each side, used when no size is stored.
     */
    public int borderSize = 25;
    public Bitmap image;
    public boolean needsRotation;
    public SharedPrefs prefs;
    public ScaleImageView previewView;

    public PicBorderDialog(Activity activity, Bitmap image, BitmapCallback bitmapCallback) {
        super(activity, R.style.DialogTheme);

        this.activity = activity;
        this.image = image;
        needsRotation = false;
        callback = bitmapCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picimgborder);
        DialogUtils.setupWindow(this);
        prefs = new SharedPrefs(activity);
        borderColor = prefs.readInt("KEY_BORDERPic_COLOR", borderColor);
        borderSize = prefs.readInt("KEY_BORDERPic_SIZE", borderSize);
        previewView = (ScaleImageView) findViewById(R.id.img);
        SeekBar seekbar_size = (SeekBar) findViewById(R.id.seekBar1);
        TextView colorView = (TextView) findViewById(R.id.textView1);

        View positiveButton = findViewById(R.id.dialog_positive);
        View negativeButton = findViewById(R.id.dialog_negative);


        // When set, the image is turned 90 degrees counter-clockwise. If that runs out of memory,
        // the unrotated image is kept.
        if (needsRotation) {
            Bitmap rotated = null;
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(-90f);
                // The last argument, true, filters the pixels while the matrix is applied.
                rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            } catch (OutOfMemoryError er) {
                er.printStackTrace();
            }
            if (rotated != null) {
                image = rotated;
            }
        }

        // Same drawing as BorderSizeListener. For example, a 200x100 image with border 25 gives a
        // 250x150 frame, with the image at 25,25.
        Bitmap frame = Bitmap.createBitmap(image.getWidth() + (borderSize * 2), image.getHeight() + (borderSize * 2), image.getConfig());
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(borderColor);
        canvas.drawBitmap(image, (float) borderSize, (float) borderSize, null);
        previewView.setImageBitmap(frame);

        // Set before the listener is attached, and the listener only acts on release, so this
        // position causes no redraw or save.
        seekbar_size.setProgress(borderSize);

        // The colour view's background shows the current border colour.
        colorView.setBackgroundColor(borderColor);

        colorView.setOnClickListener(new DispatchClickListener(0, this, colorView));
        seekbar_size.setOnSeekBarChangeListener(new BorderSizeListener(this));

        positiveButton.setOnClickListener(new ToolbarClickListener(5, this));
        negativeButton.setOnClickListener(new ShareClickListener(4, this));
        ((AdsBanner) findViewById(R.id.bannerView)).loadAd();

        setCanceledOnTouchOutside(true);
    }

    public interface BitmapCallback {
        /**
         * Receives a finished bitmap.
         */
        void onBitmapReady(Bitmap bitmap);
    }
}
