/*
 * Runs one of four follow-up actions, chosen by actionId, after casting target and payload to the
 * types that action expects. Id 0 binds billing SKU details to purchase buttons, 1 closes a font
 * picker, 2 completes a collage save, and any other id completes a save in PelriFenActivity. If
 * actionId does not match the object types, run throws ClassCastException. Both save branches
 * share one flow: record the saved state, then either return the file path as an activity result
 * or continue with the file. When an ad is loaded and ads are not removed, the ad is shown first
 * and its callback continues the flow.
 */
package app.collage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.atsdev.funnyphotocollage.R;
import com.main.ResuitData_Activty;

import app.pelrifen.PelriFenActivity;
import app.pelrifen.OpenImageRunnable;
import app.collage.DialogUtils;
import app.collage2.CollageFragment;
import app.collage3.PhotoSlot;
import app.scheduling.CallbackTask;
import app.ui.AdCallbackHandler;
import config.AppConfig;
import app.collage.FileUtils;
import app.toast.Toaster;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class PostActionTask implements Runnable {
    /**
     * Selects the branch in run. Only 0, 1 and 2 have their own cases; every other value falls to
     * the default.
     */
    public final int actionId;
    public final Object target;
    public final Object payload;

    public PostActionTask(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                PurchaseQueryListener listener = (PurchaseQueryListener) target;
                // Raw list whose elements are cast to SkuDetails one at a time; an empty list
                // binds nothing.
                List skuList = (List) payload;
                for (int i = 0; i < skuList.size(); i++) {
                    SkuDetails detail = (SkuDetails) skuList.get(i);
                    // Products are matched by their product id (SKU), and any other SKU in the
                    // list is ignored.
                    if ("removead".equals(detail.getSku())) {
                        // Each match passes one button and its two text views to the host.
                        // "removead" fills btn1, tvw11 and tvw12; "full" fills btn2, tvw21 and
                        // tvw22.
                        listener.host.bindSkuDetails(detail, R.id.btn1, R.id.tvw11 ,R.id.tvw12);
                    }
                    if ("full".equals(detail.getSku())) {
                        listener.host.bindSkuDetails(detail, R.id.btn2, R.id.tvw21 , R.id.tvw22);
                    }
                }
                break;

            case 1:
                FontPickerDialog dialog = (FontPickerDialog) target;
                View rootView = (View) payload;
                // When the activity is finishing, nothing is done. Otherwise the root view becomes
                // clickable again and the dialog is dismissed.
                if (!dialog.activity.isFinishing()) {
                    rootView.setClickable(true);
                    DialogUtils.dismiss(dialog);
                }
                break;

            case 2:
                CollageFragment fragment = (CollageFragment) target;
                final Uri[] uris = (Uri[]) payload;

                // A null first Uri means the save failed, so the picture stays unsaved and a
                // failure toast is shown.
                if (uris[0] != null) {
                    fragment.setSavedState(true);

                    if (fragment.useActivityForResult) {
                        
                        // The ad is skipped when ads are removed, no helper exists or no ad is
                        // loaded. Otherwise AdCallbackHandler receives the Uris and carries on
                        // after the ad.
                        if (AppConfig.adsRemoved || fragment.adHelper == null || !fragment.adHelper.isLoaded()) {
                            DialogUtils.dismiss(fragment.progressDialog);
                            Intent result = new Intent();
                            result.putExtra("newpath", uris[0].getPath());
                            // -1 is Activity.RESULT_OK, and the caller reads the saved file's path
                            // from the "newpath" extra.
                            fragment.setResult(-1, result);
                            fragment.finish();

                        } else {
                            fragment.adHelper.showAd(new AdCallbackHandler(fragment, uris));
                        }

                    } else {
                        
                        if (AppConfig.adsRemoved || fragment.adHelper == null || !fragment.adHelper.isLoaded()) {
                            // The saved file goes to the media scanner before ResuitData_Activty
                            // opens with the Uri as its data.
                            FileUtils.scanMediaFile(fragment, uris[0].getPath());
                            fragment.startActivity(new Intent(fragment, ResuitData_Activty.class).setData(uris[0]));

                        } else {
                            fragment.adHelper.showAd(new CallbackTask(2, fragment, uris));
                        }
                    }
                    // Leaving the switch here means the failure handling below runs only when the
                    // first Uri is null.
                    break;
                }
                fragment.setSavedState(false);
                Toaster.show(0, 3, fragment.getBaseContext(), fragment.getString(R.string.savefail));
                break;

            default:
                PelriFenActivity activity = (PelriFenActivity) target;
                Uri result = (Uri) payload;
                
                if (activity.selectedLayout.getSlots() != null) {
                    // Each slot's button view is made visible again. A NullPointerException from
                    // one slot is swallowed so the remaining slots are still processed.
                    for (PhotoSlot photoSlot : (ArrayList<PhotoSlot>) activity.selectedLayout.getSlots()) {
                        try {
                            View border = photoSlot.findButton(activity.host);
                            border.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e2) {
                        }
                    }
                }

                if (result != null) {
                    activity.setSavedState(true);

                    if (activity.useResult) {

                        if (AppConfig.adsRemoved || activity.adHelper == null || !activity.adHelper.isLoaded()) {
                            DialogUtils.dismiss(activity.progressDialog);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("newpath", result.getPath());
                            activity.setResult(-1, resultIntent);
                            activity.finish();

                        } else {
                            // CallbackTask with id 3 receives the activity and the Uri to continue
                            // after the ad.
                            activity.adHelper.showAd(new CallbackTask(3, activity, result));
                        }

                    } else {
                        if (AppConfig.adsRemoved || activity.adHelper == null || !activity.adHelper.isLoaded()) {
                            // Without an ad this branch only scans the file and opens nothing; the
                            // ad branch passes the Uri to OpenImageRunnable.
                            FileUtils.scanMediaFile(activity.host, result.getPath());

                        } else {
                            activity.adHelper.showAd(new OpenImageRunnable(activity, result));
                        }
                    }
                } else {
                    activity.setSavedState(false);
                    Toaster.show(0, 3, activity.getBaseContext(), activity.getString(R.string.savefail));
                }
                // Runs after both success and failure, so the caption view is visible whenever
                // this branch ends.
                ViewUtils.setVisibility(activity.captionView, View.VISIBLE);
        }
    }
}
