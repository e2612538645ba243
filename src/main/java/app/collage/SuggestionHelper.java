/*
 * Shows a suggested-app card from an AdItem, filling the icon and name and wiring a button that
 * opens the ad. It also starts the multi-photo picker limited to one photo, with the result
 * returned to the caller under the given request code.
 */
package app.collage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.main.MultiPhotoActivity;

import app.collage.ui.ActionClickListener2;
import app.config.AdItem;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import views.ViewUtils;

public final class SuggestionHelper {

    public static void showPhotoSuggestion(Activity activity, int panelId, int iconId, int titleId, int openAdId, AdItem adInfo) {
        // A null item returns before any view is made visible.
        if (adInfo == null) {
            return;
        }

        ViewUtils.setVisibility(activity, panelId, View.VISIBLE);
        ImageView imageView;

        ViewUtils.setVisibility(activity, R.id.tvwMightyoulike2, View.VISIBLE);

        imageView = activity.findViewById(iconId);
        // Each view is looked up and skipped if absent, so a layout may leave out the icon, title
        // or button on its own.
        if (imageView != null) {

            com.bumptech.glide.Glide
                    .with(activity.getApplicationContext())
                    .load(adInfo.iconUrl)
                    .priority(com.bumptech.glide.Priority.LOW)
                    .placeholder(R.drawable.loading_rectange)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

        }

        TextView textView;
        textView = activity.findViewById(titleId);
        if (textView != null) {
            textView.setText(adInfo.name);

        }

        Button btnOpenAd;
        btnOpenAd = activity.findViewById(openAdId);
        if (btnOpenAd != null) {
            btnOpenAd.setOnClickListener(new ActionClickListener2(3, activity, adInfo));

        }
    }

    public static void openMultiPhotoPicker(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiPhotoActivity.class);
        intent.setAction("at.ACTION_MULTIPLE_PICK");
        // The action string and this extra key must match what MultiPhotoActivity reads; the value
        // 1 limits selection to a single photo.
        intent.putExtra("KEY_NUMBER_PHOTO", 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
