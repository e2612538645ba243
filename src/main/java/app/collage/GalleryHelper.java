/*
 * Supplies a grid of gallery thumbnails. The adapter joins each stored file name to the pictures
 * folder path and loads it with Glide. loadGalleryImages passes the activity, an empty path list
 * and a main-looper Handler to a BackgroundTask on a single-thread executor. setupGallery wires
 * the gallery button and can recolour the gallery panel. The adapter keeps the list it is given by
 * reference, so changes made elsewhere appear after the view refreshes.
 */
package app.collage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collage.ui.MultiActionClickListener2;
import app.common.ScreenInfo;
import app.settings.StoragePaths;

public final class GalleryHelper {

    public static final class GalleryAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public List<String> paths;
        public Activity activity;

        public static final class ViewHolder {
            public RoundedImageView imageView;
        }

        public GalleryAdapter(Activity context, List<String> list) {
            this.paths = list;
            activity = context;
            int itemCount = 5;
            int i = ScreenInfo.width / itemCount;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            return paths.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled: a row is inflated only when convertView is null, and its
            // ViewHolder is stored as the tag so reused rows skip findViewById.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_gallery_main, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.imageView1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String path = null;
            // If the position is past the list, for example because the list shrank after
            // getCount, the recycled row comes back unbound and may still show its previous image.
            try {
                path = paths.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return convertView;
            }
            String folder = StoragePaths.getPicturesFolderPath(this.activity);
            path = folder + path;

            com.bumptech.glide.Glide
                    .with(activity.getApplicationContext())
                    .load("file://" + path)
                    .placeholder(R.drawable.loading_rectange)
                    .centerCrop()
                    .into(holder.imageView);

            // A new listener is set on every bind, so a recycled view reports its current position
            // and not the one it was first inflated for.
            holder.imageView.setOnClickListener(new GalleryClickListener(this, position));
            return convertView;
        }
    }

    public static void loadGalleryImages(Activity activity) {
        final ArrayList<String> paths = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new BackgroundTask(activity, paths, handler, 0));
        // shutdown still runs the queued task but accepts no more, so the worker thread ends once
        // that task finishes.
        executor.shutdown();
    }

    public static void setupGallery(Activity activity, String bg) {
        final FitButton btnGallery = activity.findViewById(R.id.btnGallery);
        if (btnGallery != null) {
            btnGallery.setOnClickListener(new MultiActionClickListener2(6, activity));
        }
        // bg must be a string Color.parseColor accepts, such as "#RRGGBB"; unlike the button, the
        // panel lookup has no null check.
        if (bg != null) {
            LinearLayout panel = activity.findViewById(R.id.GalleryPanel);
            panel.setBackgroundColor(Color.parseColor(bg));
        }
    }
}
