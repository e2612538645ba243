/*
 * Bottom-anchored dialog that shows one picture, lets the user tint it with a colour button and
 * hands the tinted result to an EditListener. loadImage spins a loading image until Glide delivers
 * the full-size bitmap, which is stored in bitmap and tinted again if a colour was already picked.
 * The colour buttons set colorFilter and call applyColorFilter on the preview. The OK button
 * redraws bitmap with the same colour and mode and passes it to onImageSelected. cancel and
 * dismiss share skipDismissCallback so onDismiss is reported once per close.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.nikartm.button.FitButton;

import app.collage.DialogUtils;
import app.collage3.PhotoSource;
import app.common.ButtonListener;

public final class ImageEditDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    public Bitmap bitmap;
    public EditListener listener;
    public final Activity activity;
    public ImageView imageView;
    /**
     * 0 draws the colour over the picture's opaque pixels (SRC_ATOP); any other value multiplies
     * it with the picture.
     */
    public int filterMode;
    /**
     * -1 means no colour picked yet; loadImage and the OK button both test for it before tinting.
     */
    public int colorFilter = -1;
    public boolean skipDismissCallback = false;


    public final void loadImage(PhotoSource photo) {
        String imageUrl = photo.getUrl();
        this.imageView.setImageResource(R.drawable.img_loading_2);
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // No repeat count is set, so the spinner turns once in half a second unless the finished
        // load clears it first.
        rotateAnimation.setDuration(500L);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.imageView.startAnimation(rotateAnimation);
        // Integer.MIN_VALUE asks Glide for the original size, so bitmap keeps full resolution for
        // the OK button's redraw.
        RequestBuilder<Bitmap> request = Glide.with(this.activity.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        request.into(new CustomTarget<Bitmap>() {
                    @Override
                    public final void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ImageEditDialog.this.imageView.clearAnimation();
                        ImageEditDialog.this.imageView.setImageBitmap(bitmap);
                        ImageEditDialog.this.bitmap = bitmap;
                        // Re-apply a color that was picked before the image finished loading
                        if (ImageEditDialog.this.colorFilter != -1) {
                            applyColorFilter(ImageEditDialog.this.colorFilter, ImageEditDialog.this.imageView);
                        }
                    }
                });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_edit2);
        Window window = getWindow();
        if (window != null) {
            // Full-width, content-height window pinned to the bottom, with the screen behind
            // dimmed to 0.7.
            window.setLayout(-1, -2);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.7f;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        FitButton mBtnOk = (FitButton) findViewById(R.id.btnOk);
        mBtnOk.setOnClickListener(new MenuClickListener2(1, this));
        ViewGroup root = (ViewGroup) findViewById(R.id.root);
        if (root != null) {
            root.setOnClickListener(new DispatchClickListener2(1, this));
        }
        ViewGroup panel = (ViewGroup) findViewById(R.id.panelDialog);
        if (panel != null) {
            panel.setOnClickListener(new NoOpClickListener());
        }
        ImageView iv = (ImageView) findViewById(R.id.img);
        this.imageView = iv;
        FitButton mBtnColor0 = (FitButton) findViewById(R.id.btnC0);
        // btnC0 gets a ButtonListener rather than the ColorPressListener that the colour buttons
        // below receive.
        mBtnColor0.setOnClickListener(new ButtonListener(1, this, iv));
        bindColorButton(R.id.btnBlack, iv);
        bindColorButton(R.id.btnC1, iv);
        bindColorButton(R.id.btnC2, iv);
        bindColorButton(R.id.btnC3, iv);
        bindColorButton(R.id.btnC4, iv);
        bindColorButton(R.id.btnC5, iv);
        bindColorButton(R.id.btnC6, iv);
        bindColorButton(R.id.btnC7, iv);
        bindColorButton(R.id.btnC8, iv);
        bindColorButton(R.id.btnC10, iv);
        mBtnOk.setOnClickListener(button -> {
            // The picture goes to the listener with the picked colour drawn over it the way the
            // preview shows it; with no colour picked it goes as it is.
            if (this.bitmap != null && this.listener != null) {
                Bitmap result = this.bitmap;
                if (this.colorFilter != -1) {
                    // The tint is drawn into a new ARGB_8888 bitmap of the same size, so the
                    // loaded bitmap behind the preview stays untouched.
                    result = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint();
                    paint.setColorFilter(new PorterDuffColorFilter(this.colorFilter, this.filterMode == 0 ? PorterDuff.Mode.SRC_ATOP : PorterDuff.Mode.MULTIPLY));
                    new Canvas(result).drawBitmap(this.bitmap, 0, 0, paint);
                }
                this.listener.onImageSelected(result);
            }
            // The dialog closes on OK even when no picture has loaded yet; in that case nothing is
            // passed to the listener.
            DialogUtils.dismiss(this);
        });
        FitButton mBtnColor = (FitButton) findViewById(R.id.btnColor);
        if (mBtnColor != null) {
            mBtnColor.setOnClickListener(new MenuClickListener(0, this));
        }
        setCanceledOnTouchOutside(true);
    }

    public ImageEditDialog(Activity activity, EditListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        this.filterMode = 0;
    }

    /**
     * Each colour button gets a ColorPressListener holding the button and the preview view; the id
     * must exist in dialog_edit2, since findViewById's result is used without a null check.
     */
    public final void bindColorButton(int buttonId, ImageView imageView) {
        FitButton button = (FitButton) findViewById(buttonId);
        button.setOnClickListener(new ColorPressListener(this, button, imageView));
    }

    /**
     * With filterMode 0 the one-argument setColorFilter tints in SRC_ATOP mode; otherwise the
     * colour is multiplied, matching what the OK button draws.
     */
    public final void applyColorFilter(int color, ImageView imageView) {
        imageView.setColorFilter(color);
        if (this.filterMode == 0) {
            imageView.setColorFilter(color);
        } else {
            imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public final void cancel() {
        // The skip flag suppresses one onDismiss call and is then cleared. It is set here, so the
        // dismiss that super.cancel calls does not report a second time.
        if (!skipDismissCallback && listener != null) {
            listener.onDismiss();
        }
        skipDismissCallback = true;
        super.cancel();
    }

    @Override
    public final void dismiss() {
        // After a cancel the flag is true, so this dismiss skips the report and clears the flag; a
        // plain dismiss reports and leaves it false.
        if (!skipDismissCallback && listener != null) {
            listener.onDismiss();
        }
        skipDismissCallback = false;
        super.dismiss();
    }

    /**
     * Receives the close notice and the final picture; onImageSelected is called only when a
     * bitmap has loaded.
     */
    public interface EditListener {
        void onDismiss();

        void onImageSelected(Bitmap bitmap);
    }
}
