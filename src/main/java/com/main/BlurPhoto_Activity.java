/*
 * Sets up the blur-photo editor on top of PelriFenActivity by adding sticker categories with a
 * frame listener and by showing a tap-and-hold tutorial while the stored flag is unset.
 */
package com.main;

import android.view.View;

import app.pelrifen.PelriFenActivity;
import app.pelrifen.BlurPhotoCallback;
import app.collage3.CollageFrame;
import app.collage2.StickerCatalog;
import app.collage.ui.StickerDialog;
import app.collage.ui.TapHoldTutorialDialog;
import app.collage.PhotoFileUtils;

public class BlurPhoto_Activity extends PelriFenActivity {

	@Override
	public final void setupExtras() {
		StickerCatalog.addCategories(this, toolItems, new FrameHandler());
	}

	/**
	 * Listener of the sticker categories: a long press adds a sticker picked from the category's
	 * random dialog, a tap on "MY" opens the user's own stickers.
	 */
	public final class FrameHandler implements CollageFrame.FrameListener {
		public final BlurPhoto_Activity activity = BlurPhoto_Activity.this;

		@Override public void onCountSelected(int index) {}
		/**
		 * A tap on an enabled frame opens the photo picker bound to that frame; disabled frames
		 * ignore taps.
		 */
		@Override
		public void onFrameClick(View v, CollageFrame frame) {
			if(!frame.enabled) {
				return;
			}
			PhotoFileUtils.showPhotoPicker(BlurPhoto_Activity.this, frame, new BlurPhotoSelectListener(this, frame));		
		}
		@Override
		public void onFrameLongClick(View v, CollageFrame frame) {
			if(frame.prefKey.equals("MY")) {
				// The sticker dialog is made on the first long press of the "MY" frame and reused
				// afterwards.
				if(imageLoader == null) {
					imageLoader = new StickerDialog(BlurPhoto_Activity.this, new BlurPhotoCallback(BlurPhoto_Activity.this));
				}
				imageLoader.show();
			}			
		}
	}
	
	@Override
	public final void initViews() {
		super.initViews();
		// Shown on every start until settings holds true for this key.
		if(!settings.readBoolean("KEY_TUT_TAPHOLD", false)) {
			TapHoldTutorialDialog dialog = new TapHoldTutorialDialog(this);
			dialog.show();
		}		
	}
}
