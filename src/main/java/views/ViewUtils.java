package views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.nikartm.button.FitButton;

import java.util.ArrayList;

import app.collage3.PhotoSource;

/**
 * Null-safe view helpers, and the overlay list of the editors' Overlay tool.
 */
public final class ViewUtils {

    /** Sets the visibility of a view that may be null. */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Sets the visibility of the activity's view with this id, if it has one. */
    public static void setVisibility(Activity activity, int id, int visibility) {
        setVisibility(activity.findViewById(id), visibility);
    }

    /** Sets the visibility of the dialog's view with this id, if it has one. */
    public static void setVisibility(Dialog dialog, int id, int visibility) {
        setVisibility(dialog.findViewById(id), visibility);
    }

    /** Colours the icon of a button that may be null. */
    public static void setTint(FitButton button, int color) {
        if (button != null) {
            button.setIconColor(color);
        }
    }

    /** Gives a button that may be null the drawable with this id as its icon. */
    public static void setButtonIcon(Context context, FitButton button, int drawableRes) {
        if (button != null) {
            button.setIcon(ContextCompat.getDrawable(context, drawableRes));
        }
    }

    /**
     * Items of the Overlay tool. Item 0 is the "none" entry that hides the overlay; the others are
     * remote overlay pictures.
     */
    public static ArrayList<PhotoSource> overlayItems() {
        ArrayList<PhotoSource> items = new ArrayList<>();
        items.add(new PhotoSource("pic/clearuse.png"));
        items.add(new PhotoSource("/a1.png", "APhotoObjects/Overlay"));
        items.add(new PhotoSource("/a2.png", "APhotoObjects/Overlay"));
        items.add(new PhotoSource("/a3.png", "APhotoObjects/Overlay"));
        items.add(new PhotoSource("/a4.png", "APhotoObjects/Overlay"));
        return items;
    }
}
