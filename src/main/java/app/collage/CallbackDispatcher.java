/*
 * Bridges two unrelated callbacks through one class that holds two untyped fields and casts them
 * at call time. When a Play review-info request completes, it launches the in-app review flow.
 * When the photo dialog reports a pick, it loads the photo's URL into a ScaleImageView with Glide.
 */
package app.collage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.view.ScaleImageView;

import app.collage2.GridCollageActivity;
import app.collage.ui.PhotoPickDialog;
import app.collage3.PhotoSource;

/**
 * owner and payload mean different things per entry point:
 * ReviewManager/Activity for onComplete,
 * GridCollageActivity/View for onPhotoPicked. A wrong pairing throws ClassCastException.
 */
public final class CallbackDispatcher implements OnCompleteListener, PhotoPickDialog.PhotoPickListener {
    public final Object owner;
    public final Object payload;

    public CallbackDispatcher(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager manager = (ReviewManager) this.owner;
        Activity activity = (Activity) this.payload;
        // A failed request is dropped silently, with no review flow and no error path, so
        // getResult is only reached for a successful task.
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            manager.launchReviewFlow(activity, info);
        }
    }

    @Override
    public void onPhotoPicked(PhotoSource info) {
        GridCollageActivity activity = ((GridCollageActivity) owner);
        View v = (View) payload;
        // The application context keeps the load from being tied to the activity's lifecycle, and
        // centerInside scales the picture to fit without cropping.
        com.bumptech.glide.Glide
                .with(activity.getApplicationContext())
                .load(info.getUrl())
                .centerInside()
                .into((ScaleImageView) v);
    }
}
