/*
 * Handles clicks for several buttons, with type choosing the action and the two Object fields
 * holding whatever that action casts them to, so the constructor arguments must match the type.
 * Type 0 and the default open an advertised app, or its store page, through AppLauncher. Type 1
 * shows a sticker dialog menu anchored on a button. Type 2 opens a seek-bar dialog whose changes
 * go to a HueSeekListener.
 */
package app.collage.ui;

import android.app.Activity;
import android.view.View;

import app.collage.HueSeekListener;
import app.collage.LayerEditor;
import app.config.AdItem;
import app.config.AppLauncher;
import com.github.nikartm.button.FitButton;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;

    public final Object first;

    public final Object second;

    @Override
    public void onClick(View view) {
        AdItem adItem2, adItem;
        // If type and objects are paired wrongly, the cast fails with a ClassCastException only
        // when the button is clicked.
        switch (type) {
            case 0:
                ExitDialog exitDialog = (ExitDialog) first;
                adItem2 = (AdItem) second;
                AppLauncher appLauncher3 = new AppLauncher(exitDialog.activity);
                appLauncher3.openAppOrStore(((AdItem) second).packageName, ((AdItem) second).packageName);
                break;
            case 1:
                int i1 = StickerDialog.defaultValue;
                ((StickerDialog) first).showMenu2((FitButton) second);
                break;
            case 2:
                // Without a current image, the hue dialog is not shown and the click does nothing.
                if (((LayerEditor) first).currentImage != null) {
                    SeekBarDialog.SeekBarDialogCallback choiceModel = new SeekBarDialog.SeekBarDialogCallback() {
                    };
                    new SeekBarDialog((Activity) second, choiceModel, new HueSeekListener((LayerEditor) first)).show();
                }
                break;
            default:
                adItem = (AdItem) second;
                // Here first must be the Activity itself, whereas type 0 takes the activity from
                // the ExitDialog.
                AppLauncher appLauncher2 = new AppLauncher((Activity) first);
                appLauncher2.openAppOrStore(((AdItem) second).packageName, ((AdItem) second).packageId);
                break;
        }
    }

    public ActionClickListener2(int paramInt, Object paramObject1, Object paramObject2) {
        type = paramInt;
        first = paramObject1;
        second = paramObject2;
    }
}
