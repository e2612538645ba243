package app.collage.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.collage.DialogUtils;

public final class RefreshClickListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public RefreshClickListener(ConfirmDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        // When checked, the work (onNeutral) runs on a worker thread. Meanwhile the icon spins and the
        // positive button is disabled, so it cannot be pressed again until UiTask runs. When
        // unchecked, the click cancels and dismisses at once.
        if (owner.rememberChecked) {
            View iconButton = owner.iconButton;
            // The icon turns about its own centre, one turn every 200 ms, and repeats until the
            // animation is cleared.
            RotateAnimation rotation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(200);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(-1);
            iconButton.startAnimation(rotation);
            owner.positiveButton.setEnabled(false);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    synchronized (this) {
                        owner.listener.onNeutral();
                        owner.activity.runOnUiThread(new UiTask(0, owner));
                    }
                }
            }).start();
        } else {
            owner.listener.onCancel();
            DialogUtils.dismiss(owner);
        }
    }
}
