/*
 * Click listener for the logo image. It plays a press animation and loads one of three logo
 * drawables, chosen at random, through Glide.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.main.MainActivity;
import com.view.ScaleImageView;

import java.util.Random;

public final class LogoShuffleClickListener implements View.OnClickListener {
    public final ScaleImageView imageView;
    public final MainActivity activity;

    public LogoShuffleClickListener(MainActivity activity2, ScaleImageView imageView2) {
        activity = activity2;
        imageView = imageView2;
    }

    @Override
    public void onClick(View view) {
        imageView.startAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(),
                R.anim.scale_press));

        // nextInt(3) gives 0, 1 or 2. Then 0 maps to logo1, 1 maps to logo3, and 2 falls through
        // to the default branch with logo2, so each logo has an equal chance.
        int i = new Random().nextInt(3);
        RequestBuilder<Drawable> builder;
        switch (i) {
            case 0:
                builder = Glide.with(activity.getBaseContext()).load(R.drawable.logo1);
                break;
            case 1:
                builder = Glide.with(activity.getBaseContext()).load(R.drawable.logo3);
                break;
            default:
                builder = Glide.with(activity.getBaseContext()).load(R.drawable.logo2);
                break;
        }
        // The image load starts only here; the press animation was already started and does not
        // wait for the new drawable.
        builder.into(imageView);
    }
}
