/*
 * Click handler for one font cell in the picker grid. It stores the selected index and refreshes
 * the adapter at once, so the grid redraws the choice, then starts the press animation. After 100
 * ms, FontApplyRunnable runs on the main thread with the cell's position, typeface and name.
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontPickerDialog.FontAdapter listener;
    public final int position;
    public final Typeface typeface;
    public final String fontName;

    public FontItemClickListener(int position, Typeface typefaceOnImage, FontPickerDialog.FontAdapter fontAdapter, String fontName) {
        this.listener = fontAdapter;
        this.position = position;
        this.typeface = typefaceOnImage;
        this.fontName = fontName;
    }

    @Override
    public final void onClick(View view) {
        listener.owner.selectedIndex = position;
        listener.owner.adapter.notifyDataSetChanged();
        view.startAnimation(AnimationUtils.loadAnimation(listener.owner.activity, R.anim.scale_press));
        new Handler(Looper.getMainLooper()).postDelayed(new FontApplyRunnable(position, typeface, listener, fontName), 100);
    }
}
