/*
 * Runs one of seven click handlers chosen by k, casting t to the type that handler needs. Kinds 0,
 * 1 and 4 dismiss a dialog, and 2 opens the text-edit dialog's font picker at its current font.
 * Kind 3 passes a snapshot of the drawing to its callback, and 5 shares the app's store link
 * through a chooser. Every other kind forwards the click to a collage activity.
 */
package app.collage.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.atsdev.funnyphotocollage.R;

import app.collage.DialogUtils;
import app.collage2.GridCollageActivity;
import app.toast.Toaster;

/**
 * Click handlers for dialog buttons, drawing save and app sharing; {@code k}
 * selects the handler and {@code t} is the object it acts on.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int k;
    public final Object t;

    public ShareClickListener(int k, Object t) { this.k = k; this.t = t; }

    @Override
    public final void onClick(View v) {
        switch (k) {
            case 0: {
                        EditTextDialog self = (EditTextDialog) t;
                        DialogUtils.dismiss(self);
                    break;
                }
            case 1: {
                        ListSelectDialog self = (ListSelectDialog) t;
                        // The dialog's own dismiss reports onAccept to the DismissHolder's callback.
                        DialogUtils.dismiss(self);
                    break;
                }
            case 2: {
                    TextEditDialog self = (TextEditDialog) t;
                    FontPickerDialog fontInit = self.fontPicker;
                    // Both indexes start at the dialog's font, so the picker opens with that font
                    // selected.
                    fontInit.pendingIndex = fontInit.selectedIndex = self.fontIndex;
                    fontInit.show();
                    break;
                }
            case 3: {
                        DrawingDialog self = (DrawingDialog) t;
                        View drawView = self.drawView;
                        boolean download = true;
                        // The drawing cache is switched on before it is read, then freed and
                        // switched off afterwards, whether or not the save worked.
                        drawView.setDrawingCacheEnabled(true);
                        try {
                            self.callback.onBitmapSaved(Bitmap.createBitmap(self.drawView.getDrawingCache()));
                        } catch (Exception ex) {
                            Toaster.show(0, 3, self.activity, ex.getMessage());
                            download = false;
                        }
                        self.drawView.destroyDrawingCache();
                        self.drawView.setDrawingCacheEnabled(false);
                        if (download) DialogUtils.dismiss(self);
                    break;
                }
            case 4: {
                    PicBorderDialog self = (PicBorderDialog) t;
                    DialogUtils.dismiss(self);
                    break;
                }
            case 5: {
                        Activity self = ((SettingDialog) t).activity;
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, "Application " + "\"" + self.getString(R.string.app_name) + "\" ");
                        // The link carries the package name, e.g. package a.b gives
                        // ...details?id=a.b.
                        i.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + self.getPackageName());
                        // The chooser lets the user pick the sharing app each time.
                        self.startActivity(Intent.createChooser(i, "Share with"));
                    break;
                }
            default: {
                ((GridCollageActivity) t).onChangeVuongClick(v);
                break;
            }
        }
    }
}
