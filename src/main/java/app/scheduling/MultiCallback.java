/*
 * One listener object serves several UI callbacks for different screens: it toggles layer
 * visibility in a collage editor, dispatches menu-frame clicks by their count code, removes an
 * image layer and refreshes the layer list, and offers an update dialog once ads are loaded. Each
 * method casts the shared target to the type it needs.
 */
package app.scheduling;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import com.main.AppActivity;
import com.main.MainActivity;

import it.sephiroth.android.library.widget.AdapterView;

import app.collage.LayerEditor;
import app.collage.SuggestionHelper;
import app.collage.ui.ChangeFolderDialog;
import app.collage.ui.PaidSetupDialog;
import app.collage.ui.RewardDialog;
import app.collage.ui.UpdateAllDialog;
import app.collage2.CollageFragment;
import app.collage2.GridCollageActivity;
import app.collage2.ItemApplyListener;
import app.collage2.ItemRemoveListener;
import app.collage3.CollageFrame;
import app.pelrifen.PelriFenActivity;
import app.config.AdItem;
import app.config.AdsList;
import app.config.AdsLoader;
import app.settings.StoragePaths;
import app.ui.LayerAdapter;

import media.MediaScanner;

import app.callback.UpdateResult;

import views.ViewUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The type of target depends on the method called:
 * onToggled a CollageFragment, onItemClick a GridCollageActivity, onImageReady a
 * PelriFenActivity and onAdsLoaded a MainActivity. A mismatch throws
 * ClassCastException.
 */
public final class MultiCallback implements
        ChangeFolderDialog.ChangeFolderCallback,
        AdapterView.OnItemClickListener,
        LayerAdapter.Listener,
        AdsLoader.OnAdsLoadedListener,
        LayerEditor.ImageListener {

    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }
    /**
     * Null entries in addedImages are skipped, and the main image keeps its visibility in both
     * states.
     */
    @Override
    public final void onToggled(boolean touching) {
        CollageFragment fragment = (CollageFragment)target;
        for (Object item : fragment.layerEditor.addedImages) {
            ImageView imageView = (ImageView) item;
            if (imageView == null) continue;
            imageView.clearAnimation();
            boolean b = imageView.equals(fragment.mainImage);
            // While touching, every other image is hidden and the panel is hidden if the current
            // image is not the main one; on release they are shown again and the panel returns
            // only for a current image that is neither main nor null. The panel call sits inside
            // the loop, so it repeats once per non-null image.
            if (touching) {
                if (!b) ViewUtils.setVisibility(imageView, View.GONE);
                if (fragment.layerEditor.currentImage != fragment.mainImage) {
                    fragment.layerEditor.hidePanel();
                }
            } else {
                if (!b) ViewUtils.setVisibility(imageView, View.VISIBLE);
                if (fragment.layerEditor.currentImage != fragment.mainImage && fragment.layerEditor.currentImage != null)
                    fragment.layerEditor.showPanel();
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        // The clicked position indexes menuItems directly and frame.count picks the action; 9 does
        // nothing and unlisted counts fall to the default branch.
        CollageFrame frame = (CollageFrame) ((GridCollageActivity)target).menuItems.get(pos);
        switch (frame.count) {
            case 3:
                AdsLoader.rateApp(((GridCollageActivity)target).activity);
                break;
            case 4:
                ((GridCollageActivity)target).startActivity(new Intent(((GridCollageActivity)target).activity, AppActivity.class));
                break;
            case 5:
                // The static picker mode is switched from its default of 1 to 2 before the picker
                // with request code 1011 is opened.
                StoragePaths.pickerMode = 2;
                SuggestionHelper.openMultiPhotoPicker(((GridCollageActivity)target), 1011);
                break;
            case 6:
                // A tap opens the tool (the second FrameListener method); onFrameClick is the
                // long-press quick action.
                frame.listener.onFrameLongClick(view, frame);
                break;
            case 8:
                ((GridCollageActivity)target).showOptionDialog(frame);
                break;
            case 9:
                break;
            default:
                // Enabled frames open their options; otherwise a paid setup dialog with a trial
                // button appears when MediaScanner has the frame's preference key, and the reward
                // dialog appears when it does not.
                if (frame.enabled) {
                    ((GridCollageActivity)target).showOptionDialog(frame);
                } else if (MediaScanner.hasKey(frame.prefKey)) {
                    PaidSetupDialog dialog = new PaidSetupDialog(((GridCollageActivity)target).activity, frame.items, new ItemApplyListener(((GridCollageActivity)target), frame));
                    dialog.show();
                    dialog.bindTrialButton(frame.prefKey);

                } else {
                    // The reward dialog is created once and reused, but its listener is replaced
                    // on each click so the removal targets the frame just clicked.
                    if (((GridCollageActivity)target).rewardDialog == null) {
                        ((GridCollageActivity)target).rewardDialog = new RewardDialog(((GridCollageActivity)target).activity);
                    }
                    ((GridCollageActivity)target).rewardDialog.listener = new ItemRemoveListener(((GridCollageActivity)target), frame);
                    ((GridCollageActivity)target).rewardDialog.show();
                    ((GridCollageActivity)target).rewardDialog.updateItems(frame.items);
                }
                break;
        }
    }

    @Override
    public final void onImageReady(ImageView image) {
        PelriFenActivity activity = ((PelriFenActivity)target);
        // The image is taken out of both the photo panel's views and the layer manager's list, and
        // the adapter, when present, is notified only after both removals.
        activity.photoPanel.removeView(image);
        activity.layerManager.addedImages.remove(image);
        final LayerAdapter mLayerAdapter = activity.layerAdapter;
        if( mLayerAdapter != null )
                mLayerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onAdsLoaded() {
        MainActivity activity = (MainActivity) target;
        final int requestCode = MainActivity.DEFAULT_CODE;
        AdsList list = AdsLoader.cachedAds;
        // Nothing is shown when no ads are cached or the list holds no item with package id
        // "updateall".
        if (list == null) return;
        AdItem item = list.findByPackageId( "updateall" );
        if (item == null) return;
        final UpdateResult r = new UpdateResult( activity, item );
        UpdateAllDialog dialog = new UpdateAllDialog(activity, r);
        dialog.show();
    }
}
