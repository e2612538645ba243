/*
 * Activity that shows a grid of photo sources above a banner ad. onCreate sets up the window,
 * calls the initViews hook, binds SavedPhotosAdapter to the grid and loads the banner. The pause,
 * resume and destroy callbacks are passed on to the banner's ad view when it exists. The adapter
 * loads each thumbnail with Glide, sized to the column width. If a thumbnail load fails, it posts
 * a DeferredViewTask in mode 0 that loads the high-resolution URL into the same cell.
 */
package app.collage2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.collage.WindowUtils;
import app.collage3.PhotoSource;
import app.common.ScreenInfo;

public class SavedPhotosActivity extends Activity {
    public String title = "Photo";
    public ArrayList<PhotoSource> items = new ArrayList<>();
    public AdsBanner bannerAd;

    /**
     * Empty hook that runs in onCreate after the layout is set and before the adapter is bound, so
     * an override can fill items or look up views first.
     */
    public void initViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#4a2a13");

        setContentView(R.layout.activity_wallpaper);
        initViews();

        GridView wallpaperGrid = (GridView) findViewById(R.id.lvItem_ItemActivity);
        ListAdapter adapter = new SavedPhotosAdapter(this);
        wallpaperGrid.setAdapter(adapter);
        bannerAd = (AdsBanner) findViewById(R.id.bannerView);
        // The banner is stored before loading so the lifecycle callbacks below can reach its ad
        // view.
        bannerAd.loadAd();
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public final void onPause() {
        // Both the banner and its ad view are checked, so a missing one is skipped; the pause goes
        // to the ad view before the superclass call.
        if (bannerAd != null && bannerAd.getmAdView() != null)
            bannerAd.getmAdView().pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null && bannerAd.getmAdView() != null)
            bannerAd.getmAdView().resume();
    }

    @Override
    public final void onDestroy() {
        // The ad view is destroyed before super.onDestroy, in the same order as onPause.
        if (bannerAd != null && bannerAd.getmAdView() != null)
            bannerAd.getmAdView().destroy();
        super.onDestroy();
    }

    public final class SavedPhotosAdapter extends BaseAdapter {

        public final LayoutInflater inflater;
        /**
         * The default column width is 40% of ScreenInfo.width, for example 1000
         * gives 400.
         */
        public int columnWidth = (int) (ScreenInfo.width * 0.4F);

        /**
         * The context argument is used only for the inflater; getResources below resolves to the
         * enclosing activity.
         */
        public SavedPhotosAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            // Large and extra-large screen layouts use a third of the width, so 1200 gives 400
            // instead of 480; other sizes keep 40%. Any exception while reading the configuration
            // leaves the default.
            try {
                int screenSize = getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK;

                if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    columnWidth = ScreenInfo.width / 3;
                }

                if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    columnWidth = ScreenInfo.width / 3;
                }
            } catch (Exception ignored) {
            }
        }

        public SavedPhotosActivity getActivity() {
            return SavedPhotosActivity.this;
        }

        public int getCount() {
            return items.size();
        }

        /**
         * Always returns null, so callers must read items directly, as getView does.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * The position serves as the id, so ids are not stable when items change.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * View-holder reuse: a new row is inflated against parent without being attached, and its
         * holder is stored as the tag. A recycled row gets its holder back from the tag instead of
         * calling findViewById again.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            SavedPhotosAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_savedphoto, parent, false);
                holder = new SavedPhotosAdapter.ViewHolder();
                holder.photoView = (RoundedImageView) convertView
                        .findViewById(R.id.imageView1);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.ckb);
                convertView.setTag(holder);
            } else {
                holder = (SavedPhotosAdapter.ViewHolder) convertView.getTag();
            }

            // position is below getCount, which is items.size(), so this lookup stays in range.
            final PhotoSource photo = items.get(position);

            // The holder is copied into a local that the anonymous listener captures.
            SavedPhotosAdapter.ViewHolder holderRef = holder;
            RequestBuilder<Drawable> builder = Glide.with(getApplicationContext())
                    .load(photo.getThumbUrl())
                    .placeholder(R.color.grey)
                    .override(columnWidth)
                    .centerCrop();

            // Both callbacks return false, so Glide still applies the result or the failure
            // handling to the target.
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }

                // On failure, load the other image URL on the main thread.
                @Override
                public final boolean onLoadFailed(GlideException errorException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The retry is posted to the main looper instead of running inside the
                    // callback. It passes this adapter, the photo and the holder in the order
                    // DeferredViewTask expects for mode 0.
                    Handler handler = new Handler(Looper.getMainLooper());
                    PhotoSource failedPhoto = photo;
                    SavedPhotosAdapter.ViewHolder failedHolder = holderRef;
                    handler.post(new DeferredViewTask(SavedPhotosAdapter.this, failedPhoto, failedHolder, 0));
                    return false;
                }
            }).into(holder.photoView);

            // A new click listener is set on each bind with the current photo and position, so a
            // recycled row does not keep the old ones; the checkbox is hidden in every row.
            holder.photoView.setOnClickListener(new SaveDialogClickListener(this, photo, position));
            holder.checkBox.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Caches the views of one row so that recycled rows skip findViewById.
         */
        public final class ViewHolder {
            public CheckBox checkBox;
            public RoundedImageView photoView;
        }
    }
}
