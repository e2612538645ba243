/*
 * Applies a picked color to a border dialog: stores it on the owner and in preferences, paints the
 * swatch view, and redraws the bordered preview from the owner's image and border size.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

public final class ColorPickListener
      implements ColorPickerDialog.OnColorPickedListener {

   @Override
   public void onColorPicked(int colorCode) {
      this.owner.borderColor = colorCode;
      this.owner.prefs.writeInt("KEY_BORDERPic_COLOR", colorCode);
      this.colorView.setBackgroundColor(this.owner.borderColor);
      // The output grows by the border on each side: a 100x80 image with borderSize 10 gives
      // 120x100, with the image drawn at (10,10).
      int width = this.owner.image.getWidth() + 2 * this.owner.borderSize;
      int height = this.owner.image.getHeight() + 2 * this.owner.borderSize;

      Bitmap output = Bitmap.createBitmap(width, height, this.owner.image.getConfig());

      Canvas canvas = new Canvas(output);
      canvas.drawColor(this.owner.borderColor);
      canvas.drawBitmap(this.owner.image, (float) this.owner.borderSize, (float) this.owner.borderSize, null);

      this.owner.previewView.setImageBitmap(output);
   }

   public ColorPickListener(PicBorderDialog dialog, TextView view) {
      this.owner = dialog;
      this.colorView = view;
   }

   public final PicBorderDialog owner;

   public final TextView colorView;

}
