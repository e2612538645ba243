/*
 * One checked-change listener for two screens, chosen by mode. Mode 0 is the italic toggle of a
 * text edit dialog: it combines the new state with the bold toggle and restyles the caption with
 * the dialog's typeface. Any other mode treats the change as the gallery's selection-mode switch.
 * It shows or hides the delete button, clears the selection when leaving the mode, refreshes the
 * adapter and writes the selected count into the delete label.
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import views.ViewUtils;
import com.atsdev.funnyphotocollage.R;
import com.main.GalleryActivity;

public final class CheckedChangeDispatcher implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public final Object target;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isItalic) {
        switch (mode) {
            case 0: {
                TextEditDialog owner = (TextEditDialog) target;
                buttonView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press));

                // Determine if bold toggle is also checked
                boolean isBold = owner.boldToggle.isChecked();

                if (isItalic) {
                    if (isBold) {
                        // Set both bold and italic
                        owner.captionField.setTypeface(owner.typeface, Typeface.BOLD_ITALIC);
                    } else {
                        // Set italic only
                        owner.captionField.setTypeface(owner.typeface, Typeface.ITALIC);
                    }
                } else {
                    if (isBold) {
                        // Set bold only
                        owner.captionField.setTypeface(owner.typeface, Typeface.BOLD);
                    } else {
                        // Remove both bold and italic
                        owner.captionField.setTypeface(owner.typeface, Typeface.NORMAL);
                    }
                }
                break;
            }
            default: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                if (isItalic) {
                    // Cancels a hide animation that may still be running, so it cannot finish on
                    // the button that has just been shown.
                    galleryActivity.deleteButton.clearAnimation();
                    ViewUtils.setVisibility(galleryActivity.deleteButton, View.VISIBLE);
                } else {
                    galleryActivity.deleteButton.startAnimation(galleryActivity.hideAnimation);
                    // Leaving selection mode empties the selection, so the label set below then
                    // shows a count of 0.
                    galleryActivity.selectedNames.clear();
                }

                galleryActivity.selectionMode = isItalic;
                // The adapter may be null, and selectionMode is stored either way.
                if (galleryActivity.adapter != null) {
                    galleryActivity.adapter.notifyDataSetChanged();
                }
                // The label is the Delete string with the count on a second line, for example
                // Delete and then (3) when three names are selected.
                String infor = galleryActivity.getString(R.string.Delete) + "\n(" + galleryActivity.selectedNames.size() + ")";
                galleryActivity.deleteButton.setText(infor);

            }
        }

    }

    public CheckedChangeDispatcher(int paramInt, Object paramObject) {
        mode = paramInt;
        target = paramObject;
    }
}
