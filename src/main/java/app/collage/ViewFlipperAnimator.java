package app.collage;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.atsdev.funnyphotocollage.R;

/**
 * A helper that manages view flipper animations.
 */
public final class ViewFlipperAnimator {

    public final ViewFlipper flipper;
    public final Activity activity;
    /**
     * 0 default slide, 1 alt slide, 2 scale, 3 fade, 4 bottom bar; after changing it,
     * loadAnimations must be called again.
     */
    public int mode;
    public Animation inLeftAnimation;
    public Animation outLeftAnimation;
    public Animation inRightAnimation;
    public Animation outRightAnimation;

    /**
     * Creates an animator for the bottom view flipper (default).
     */
    public ViewFlipperAnimator(Activity activity) {
        this.mode = 0;
        this.activity = activity;
        this.flipper = (ViewFlipper) activity.findViewById(R.id.vflBottom);
        loadAnimations();
    }

    /**
     * Creates an animator for the secondary view flipper with the bottom bar animations.
     * The int argument is not used.
     */
    public ViewFlipperAnimator(Activity activity, int useAltAnimation) {
        this.activity = activity;
        // The mode must be set before loadAnimations runs, since it picks the animation set.
        this.mode = 4;
        this.flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper1);
        loadAnimations();
    }

    /**
     * Creates an animator for a specific ViewFlipper.
     */
    public ViewFlipperAnimator(Activity activity, ViewFlipper target) {
        this.activity = activity;
        this.mode = 0;

        this.flipper = target;
        loadAnimations();
    }

    /**
     * Loads animation resources based on the current mode.
     */
    public final void loadAnimations() {
        if (mode == 0) {
            // Default
            inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_left);
            outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_left);
            inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_right);
            outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_right);
            return;
        }
        if (mode == 1) {
            // Alt
            inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans2_in_animation_left);
            outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans2_out_animation_left);
            inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans2_in_animation_right);
            outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.trans2_out_animation_right);
            return;
        }
        if (mode != 2) {
            if (mode == 3) { // Fade
                inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadein);
                outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
                inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadein);
                outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
                return;
            }
            if (mode != 4) {
                // Unknown mode: nothing to load
                return;
            }
            // Bottom bar
            inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottobar_in_animation);
            outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottobar_out_animation);
            inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottobar_in_animation);
            outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottobar_out_animation);
            return;
        }
        // Scale
        inLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_in_vf);
        outLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_out_vf);
        inRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_in_vf);
        outRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_out_vf);
    }

    /**
     * Shows the child at the given index with animation, or the next child if the index is -1.
     */
    public final void showChild(int childIndex) {
        // Forward moves always use the right-hand pair; showFirstChild uses the left-hand pair.
        flipper.setInAnimation(inRightAnimation);
        flipper.setOutAnimation(outRightAnimation);

        if (childIndex != -1) {
            // ViewAnimator wraps an index past the end to 0 and one below 0 to the last child; -1
            // is taken here as "next".
            flipper.setDisplayedChild(childIndex);
        } else {
            flipper.showNext();
        }
    }

    /**
     * Resets the flipper to its first child with animation.
     */
    public final void showFirstChild() {
        flipper.setInAnimation(inLeftAnimation);
        flipper.setOutAnimation(outLeftAnimation);

        flipper.setDisplayedChild(0);
    }
}
