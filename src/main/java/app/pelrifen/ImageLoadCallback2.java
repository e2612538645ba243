package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;

/**
 * Shows the image once it loads, or shows a message and removes the view.
 */
public final class ImageLoadCallback2 implements r3.g_2<Drawable> {
    
    public final PelriFenActivity editor;
    public final ImageView imageView;
    public ImageLoadCallback2(PelriFenActivity editor, ImageView imageView) {
        super();
        this.editor = editor;
        this.imageView = imageView;
    }

    @Override
    public final void l(Object resource)
    {
        editor.getClass();
        if (imageView != null)
        {
            // Posting runs the display on the view's thread. A null imageView is skipped.
            imageView.post(new ImageShowRunnable(editor, imageView, true));
        }
    }

    @Override
    public final void k(c3.s_2 e)
    {

        Toaster.show(
                Toast.LENGTH_SHORT, 3,
                editor.getBaseContext(), editor.getString(R.string.getphotofail));
        // Removes the view from photoPanel so it doesn't stay blank.
        editor.photoPanel.removeView(imageView);
    }

}
