/*
 * Wraps the activity's viewFlipper2 with preloaded slide animations: the activity sets the left
 * pair when advancing to the preview page, and showPage uses the right pair when going back. It
 * must be built after setContentView.
 */
package app.gallery;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.atsdev.funnyphotocollage.R;

public final class PreviewFlipperController{
	public Animation slideInLeft;
	public Animation slideInRight;
	public Animation slideOutLeft;
	public Animation slideOutRight;
	public final ViewFlipper flipper;

	public PreviewFlipperController(Activity activity) {
		flipper = activity.findViewById(R.id.viewFlipper2);
		slideInLeft = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_left);
		slideOutLeft = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_left);
		slideInRight = AnimationUtils.loadAnimation(activity, R.anim.trans_in_animation_right);
		slideOutRight = AnimationUtils.loadAnimation(activity, R.anim.trans_out_animation_right);

	}

	public final int getDisplayedIndex() {
		return flipper.getDisplayedChild();

	}

	/**
	 * Passing -1 advances to the next child instead of jumping to an index.
	 */
	public final void showPage(int index) {
		flipper.setInAnimation(slideInRight);
		flipper.setOutAnimation(slideOutRight);
		if(index!=-1){
			flipper.setDisplayedChild(index);
		}else{
			flipper.showNext();
		}
	}
}
