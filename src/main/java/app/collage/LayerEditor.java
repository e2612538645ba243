/*
 * Runs a per-layer control panel in the collage editor. addLayer inflates the panel into the
 * editor area, wires its colour, rotate, flip and delete buttons to shared click handlers, and
 * leaves it hidden. showPanel and hidePanel slide it with 300 ms animations. setPreviewImage marks
 * the ImageView the panel acts on and puts a small thumbnail of it in the panel icon. showPanel,
 * hidePanel and setDeleteTint use views that only addLayer sets.
 */
package app.collage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import java.util.ArrayList;

import app.animation.AnimationEndCallback;
import app.collage.ui.ActionClickListener2;
import app.collage.ui.ButtonClickHandler;
import app.collage.ui.ClickHandler;
import app.collage.ui.MenuClickListener2;
import app.collage.ui.MultiActionClickListener;
import app.layoutanim.TransitionController;
import views.ViewUtils;

public final class LayerEditor {
    public View panel;
    public ImageView currentImage;
    /**
     * Can contain nulls, because addLayer appends a null entry on every call, even when no editor
     * panel is found.
     */
    public ArrayList addedImages = new ArrayList<>();
    public ImageView icon;
    public FitButton deleteButton;

    public final void hidePanel() {
        TransitionController transc = new TransitionController();
        transc.applyDensity();
        transc.defaultSettings.duration = 300L;

        // The panel is set GONE only in the end callback, so the slide stays visible until it
        // finishes.
        transc.translateY(-50f, 50f);
        transc.runner.listeners.add(new AnimationEndCallback() {

            @Override
            public void onAnimationEnd() {
                panel.setVisibility(View.GONE);
            }
        });
        transc.animate(panel, null);
    }

    public final void showPanel() {
        // Visibility is restored before animating, because a GONE view is not drawn during the
        // slide.
        panel.setVisibility(View.VISIBLE);
        TransitionController transc = new TransitionController();
        transc.applyDensity();
        transc.defaultSettings.duration = 300L;

        transc.translateY(50f, -50f);
        transc.animate(panel, null);
    }

    public final void trackImage(ImageView imageView) {
        // Views do not override equals, so contains compares identity and the same view is listed
        // only once.
        if (!addedImages.contains(imageView)) {
            addedImages.add(imageView);
        }
    }

    public final void setDeleteTint(int i) {
        ViewUtils.setTint(deleteButton, i);
    }

    public final void addLayer(Activity context, ImageListener imageShowListener) {
        addedImages.add(null);
        RelativeLayout panel = context.findViewById(R.id.editorPanel);
        // Without an editorPanel in the activity layout, nothing is inflated and the panel fields
        // keep their earlier values.
        if (panel == null) {
            return;
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly.
        this.panel = layoutInflater.inflate(R.layout.layer_itemcontroler, panel, false);
        icon = (ImageView) this.panel.findViewById(R.id.icon);
        panel.addView(this.panel);
        this.panel.setVisibility(View.GONE);

        FitButton colorbtn = this.panel.findViewById(R.id.btnColor);
        colorbtn.setOnClickListener(new ActionClickListener2(2, this, context));

        FitButton rotabtn = this.panel.findViewById(R.id.btnRotateLeft);
        rotabtn.setOnClickListener(new ButtonClickHandler(2, this, context));

        FitButton flipbtn = this.panel.findViewById(R.id.flip);
        flipbtn.setOnClickListener(new ClickHandler(3, this, context));

        deleteButton = this.panel.findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(new MultiActionClickListener(2, this, imageShowListener));

        hidePanel();
    }

    public final void setPreviewImage(ImageView imageView) {
        this.currentImage = imageView;
        // currentImage is updated before the try, so any failure, such as a drawable that is not a
        // BitmapDrawable or no icon yet, only skips the thumbnail.
        try {
            Drawable drawable = imageView.getDrawable();
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Height of the preview icon
            int sizeToSet = 70;
            // Scales to a fixed 70 px height and keeps the aspect ratio; for example a 700x1400
            // bitmap gives a scale of 0.05 and a 35x70 thumbnail.
            float b = sizeToSet / (float) bitmap.getHeight();
            Bitmap bmpResized = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * b), sizeToSet, false);

            icon.setImageBitmap(bmpResized);
        } catch (Exception ignored) {

        }
    }

    public final void bindMainPanel(Activity context) {
        FrameLayout mainPanel = context.findViewById(R.id.mainpanelc);
        if (mainPanel != null) {
            // Taps on the main panel area go to MenuClickListener2 with action 6.
            mainPanel.setOnClickListener(new MenuClickListener2(6, this));
        }
    }

    public interface ImageListener {
        void onImageReady(ImageView view);
    }
}
