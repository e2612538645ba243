/*
 * Runs one of two jobs chosen by kind, reading its inputs from three untyped fields that the
 * caller fills through the constructor. Kind 0 passes the loaded path list and box to a
 * PhotoEditorFragment's listener. It then queries that fragment's Note_Photo box, matching group
 * exactly for a single path or running an IdFilter over several paths. The result is stored in the
 * fragment's photos, and UiTask 1 is posted to the given Handler so the follow-up runs there. Any
 * other kind has Glide load a frame image into a ScaleImageView at high priority.
 */
package app.collage.ui;

import android.os.Handler;

import com.bean.Note_Photo;
import com.bean.Note_Photo_;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.view.ScaleImageView;

import app.settings.StoragePaths;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.Serializable;
import java.util.List;

public final class BackgroundTask implements Runnable {

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PhotoEditorFragment editor = (PhotoEditorFragment) this.target;
                List paths = (List) this.payload;
                Handler handler = (Handler) this.extra;
                editor.listener.onPhotosLoaded(paths, editor.box);
                if (paths.size() == 1) {
                    Box<Note_Photo> box = editor.box;
                    String path = (String) paths.get(0);
                    QueryBuilder<Note_Photo> queryBuilder = box.query();
                    // The single path is used as the group value, and the match is exact and
                    // case-sensitive.
                    queryBuilder.equal(Note_Photo_.group, path, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    Query<Note_Photo> query = queryBuilder.build();
                    List<Note_Photo> results = query.find();
                    // The query is closed right after find so its native resources are released;
                    // only the returned list is used afterwards.
                    query.close();
                    editor.photos = results;
                } else {
                    QueryBuilder qb = editor.box.query();
                    IdFilter filter = new IdFilter(paths);
                    // A query builder accepts only one filter
                    qb.filter(filter);
                    Query query = qb.build();
                    editor.photos = query.find();
                    query.close();
                }
                // Posted only after photos is assigned, so the task that runs on the handler's
                // thread reads the new list.
                handler.post(new UiTask(1, editor));
                return;
            }
            default: {
                ScaleImageView.ImageLoader imageLoader = (ScaleImageView.ImageLoader) this.target;
                String sub = (String) this.payload;
                String url = (String) this.extra;
                ScaleImageView imageView = imageLoader.owner;
                // The address is hostUrl's base, then sub, a slash and url; sub "hearts" with url
                // "1.png" ends in "hearts/1.png". Integer.MIN_VALUE is Glide's original-size
                // value, so the bitmap is not scaled down to the view.
                RequestBuilder rb = Glide.with(imageView.getContext().getApplicationContext())
                        .asBitmap()
                        .load(StoragePaths.hostUrl("http://frames.example/Frames/") + sub + "/" + url)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.HIGH);
                rb.into(imageView);
            }
        }
    }

    public final Object payload;
    public final Object extra;
    public final Object target;
    public final int kind;

    /**
     * Kind 0 needs the path list as the second argument and the Handler as the third: the second
     * is stored in payload and the third in extra, which is how run reads them.
     */
    public BackgroundTask(Object target, Serializable extra, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = extra;
        this.extra = payload;
    }
}
