package com.main;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage.ui.StickerDialog;
import app.collage2.GridCollageActivity;
import app.collage2.GridPhotoCallback;
import app.collage2.StickerCatalog;
import app.collage3.CollageFrame;

/**
 * Grid collage screen that adds the sticker categories, with the user's own ("MY") stickers, to the
 * editor's menu.
 */
public class GridPhoto_Activity extends GridCollageActivity {

    @Override
    public final void setupOptions() {
        StickerCatalog.addCategories(this, menuItems, new FrameHandler(this));
    }

    /**
     * Listener of the sticker categories: a long press adds a sticker picked from the category's
     * random dialog, a tap on "MY" opens the user's own stickers.
     */
    public static final class FrameHandler implements CollageFrame.FrameListener {
        public final GridPhoto_Activity activity;

        public FrameHandler(GridPhoto_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFrameClick(View view, CollageFrame frame) {
            // Long presses on locked categories are ignored.
            if (!frame.enabled) {
                return;
            }
            PhotoFileUtils.showPhotoPicker(activity, frame, new GridPhotoSelectListener(this, frame));
        }

        @Override
        public void onFrameLongClick(View view, CollageFrame frame) {
            // Only the "MY" category opens the sticker dialog; it is created once and reused.
            if (frame.prefKey.equals("MY")) {
                if (activity.photoLoader == null) {
                    activity.photoLoader = new StickerDialog(activity, new GridPhotoCallback(activity));
                }
                activity.photoLoader.show();
            }
        }

        @Override
        public void onCountSelected(int count) {
        }
    }
}
