package app.callback;

import android.app.Activity;

import app.collage.ui.UpdateAllDialog;
import app.config.AdItem;

/**
 * What the "update all" prompt acts on: the launcher and the feed's "updateall" item, whose store
 * page its button opens (MenuClickListener2 kind 5).
 */
public final class UpdateResult implements UpdateAllDialog.UpdateCallback {
    public final Activity activity;
    public final AdItem item;

    public UpdateResult(Activity activity, AdItem item) {
        this.activity = activity;
        this.item = item;
    }
}
