/*
 * One object implements many listener interfaces: billing, ad lists, list clicks, rewarded ads,
 * bitmap results and the settings menu. The constructor stores a type code and an owner, and each
 * callback casts the owner to the screen it expects. Only onAdsLoaded reads the type code: 2 means
 * ExitDialog and anything else means MainActivity. The other callbacks rely on the caller passing
 * the matching owner, or the cast throws ClassCastException. Purchases update PurchasePrefs and
 * the PurchaseDialog's listener. Rewards update a countdown kept in SharedPrefs.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import it.sephiroth.android.library.widget.AdapterView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.atsdev.funnyphotocollage.R;
import com.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.pelrifen.PelriFenActivity;
import app.pelrifen.BlurPhotoCallback;
import app.collage.LayerEditor;
import app.collage.SettingsMenu;
import app.collage.SharedPrefs;
import app.collage2.CollageFragment;
import app.config.AdItem;
import app.config.AdsList;
import app.config.AdsLoader;
import app.settings.StoragePaths;
import app.ui.ColorAdapter;
import billing.PurchasePrefs;
import app.toast.Toaster;

public final class CallbackDispatcher implements RecentTextDialog.OnTextChosenListener, AdsLoader.OnAdsLoadedListener,
        ColorAdapter.ColorSelectListener, PurchasesUpdatedListener, AdapterView.OnItemClickListener,
        OnUserEarnedRewardListener, PicBorderDialog.BitmapCallback, SettingsMenu.Callback {

    public final int type;
    public final Object owner;

    /**
     * In the Play Billing library, response code 0 is OK and 7 is ITEM_ALREADY_OWNED. Code 0 with
     * a null list does nothing.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        PurchaseDialog dialog = (PurchaseDialog) this.owner;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                // Pending purchases are skipped
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // A removead purchase unlocks everything when StoragePaths.isEnabled is set,
                    // and otherwise only removes ads. In both cases the dialog is marked and the
                    // purchase token is consumed, which lets the product be bought again.
                    if (purchase.getSkus().contains("removead")) {
                        if (StoragePaths.isEnabled) {
                            PurchasePrefs.setAdsRemoved(dialog.activity);
                            PurchasePrefs.setContentUnlocked(dialog.activity);
                            dialog.listener.onAllUnlocked();
                        } else {
                            PurchasePrefs.setAdsRemoved(dialog.activity);
                            dialog.listener.onAdsRemoved();
                        }
                        dialog.markAdsRemoved();
                        Toaster.show(1, 1, dialog.activity, "Thank You! Ads Removed.");
                        dialog.billingClient.consumeAsync(ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> { });
                    }
                    // This check is separate from the removead one, not an else-if, so a purchase
                    // listing both SKUs runs both blocks.
                    if (purchase.getSkus().contains("full")) {
                        PurchasePrefs.setAdsRemoved(dialog.activity);
                        PurchasePrefs.setContentUnlocked(dialog.activity);
                        Toaster.show(1, 1, dialog.activity, "Thank You! All Content Unlocked and Ads Removed.");
                        dialog.listener.onAllUnlocked();
                        dialog.markAllUnlocked();
                        dialog.billingClient.consumeAsync(ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> { });
                    }
                }
            }
        } else if (responseCode == 7) {
            // For an already-owned product, only the ads-removed flag is written again. The
            // listener is not called and the dialog is not marked.
            Toaster.show(1, 1, dialog.activity, "Product Already Purchased");
            PurchasePrefs.setAdsRemoved(dialog.activity);
        }
    }

    @Override
    public final void onAdsLoaded() {
        switch (type) {
            case 2: {
                ExitDialog dialog = (ExitDialog) owner;
                // cachedAds is static and may still be null, and then no ad is bound.
                AdsList ads = AdsLoader.cachedAds;
                if (ads != null) {
                    ArrayList list = ads.getUninstalledAdsByCountry(dialog.activity);
                    if (list != null && list.size() > 0) {
                        // Shuffling and then taking index 0 shows one random ad from those not
                        // installed for the user's country.
                        Collections.shuffle(list);
                        try {
                            if (list.size() > 0) {
                                dialog.bindAdContent((AdItem) list.get(0));
                            }
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                    }
                } else {
                }
                break;
            }
            // Every type other than 2 treats the owner as MainActivity.
            default:
                ((MainActivity) owner).updateAdButtons();
                break;
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollageFragment fragment = (CollageFragment) owner;
        // position indexes layerEditor.addedImages directly, so list rows and that list must stay
        // in the same order.
        ImageView clicked = (ImageView) fragment.layerEditor.addedImages.get(position);
        // Entry 0 is the show/hide switch, with no layer behind it.
        if (clicked == null) {
            return;
        }
        // The press animation plays for every layer tapped, including the background.
        clicked.startAnimation(AnimationUtils.loadAnimation(fragment.getBaseContext(), R.anim.scale_press));
        // Only non-background layers are passed to photoTouchListener.onImageLongClick.
        if (!clicked.equals(fragment.backgroundView)) {
            fragment.photoTouchListener.onImageLongClick(clicked);
        }
        LayerEditor editor = fragment.layerEditor;
        // Tapping the layer that is already current only animates it and changes nothing else.
        if (editor.currentImage != clicked) {
            editor.setPreviewImage(clicked);
            LayerEditor target;
            int visibility;
            // Both branches pick the same editor and differ only in visibility. 8 is View.GONE, so
            // the background gets no delete button. 0 is View.VISIBLE for photo layers.
            if (clicked.equals(fragment.backgroundView)) {
                target = fragment.layerEditor;
                visibility = 8;
            } else {
                target = fragment.layerEditor;
                visibility = 0;
            }
            target.deleteButton.setVisibility(visibility);
            fragment.layerEditor.showPanel();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The Mobile Ads SDK calls this when the user finishes a rewarded ad. The dialog's message
        // changes to the unlocked text and the positive button is hidden.
        RewardDialog dialog = (RewardDialog) owner;
        ((TextView) dialog.findViewById(R.id.tvwMess))
                .setText(dialog.getContext().getString(R.string.Thefeatureisunlocked) + " "
                + dialog.activity.getString(R.string.Thankyou));
        dialog.positiveButton.setVisibility(View.GONE);
        // The calendar is reset to now, so countdownEnd is now plus the stored duration. On the
        // first reward the default 30000 applies, so the countdown ends 30 s from now and 40000 is
        // stored for the next reward.
        dialog.calendar.setTime(new Date());
        int duration = dialog.prefs.readInt("timeCountRewand", 30000);
        long countdownEnd = dialog.calendar.getTimeInMillis() + duration;
        // Each reward lengthens the next countdown, up to 60 seconds
        if (duration == 30000) {
            dialog.prefs.writeInt("timeCountRewand", 40000);
        } else {
            int next = 50000;
            SharedPrefs prefs;
            // Stored values go 30000, 40000, 50000, 60000. Once 60000, or any other value, is
            // stored, no branch matches and the value stays unchanged.
            if (duration == 40000) {
                prefs = dialog.prefs;
                prefs.writeInt("timeCountRewand", next);
            } else if (duration == 50000) {
                prefs = dialog.prefs;
                next = 60000;
                prefs.writeInt("timeCountRewand", next);
            }
        }
        dialog.prefs.writeCountdown(countdownEnd);
        // The end time is read back from preferences under CountdownRewand, with -1 if absent, so
        // the timer runs from whatever writeCountdown stored.
        long storedEnd = dialog.prefs.prefs.getLong("CountdownRewand", -1L);
        if (storedEnd - dialog.calendar.getTimeInMillis() > 0L) {
            // An existing timer keeps running. A new one is created only when none exists, with
            // the remaining milliseconds as its length.
            if (dialog.countDownTimer == null) {
                dialog.countDownTimer = new AdCountdownTimer(dialog, storedEnd - dialog.calendar.getTimeInMillis());
                dialog.countDownTimer.start();
            }
        } else {
            // If the stored end is not in the future, the countdown is reset to -1.
            dialog.prefs.writeCountdown(-1L);
        }
        RewardDialog.RewardListener listener = dialog.listener;
        if (listener != null) {
            listener.onRewardEarned();
        }
    }

    public CallbackDispatcher(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The photo is added with a side of two thirds of canvasSize and an offset of one sixth,
        // leaving equal margins. For canvasSize 600 the side is 400 and the offset 100, and
        // 100+400+100=600. Multiplying by 4 before dividing by 6 keeps integer precision.
        PelriFenActivity editor = ((BlurPhotoCallback) owner).activity;
        int size = editor.canvasSize;
        int side = size * 4 / 6;
        int offset = size / 6;
        editor.addPhotoView(bitmap, side, side, offset, offset, true);
    }

    /**
     * The chosen recent text goes into the owning CaptionDialog's caption input.
     */
    @Override
    public final void onTextChosen(String text) {
        ((CaptionDialog) owner).captionInput.setText(text);
    }

    /** Type 8 (MainActivity): after a purchase from the settings sheet, redoes the ad buttons. */
    @Override
    public final void refresh() {
        ((MainActivity) owner).updateAdButtons();
    }

    /**
     * Empty: this dispatcher takes no action on cancel or accept.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onAccept() {
    }
}
