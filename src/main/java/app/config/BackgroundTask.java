/*
 * Runs one of two jobs, chosen by taskType. Type 0 loads the ads list and any other value fills a
 * frames dialog from the ObjectBox store. For ads, it first tries a serialized cache file in the
 * public Documents directory and accepts it only if it was saved on today's day of month;
 * otherwise it downloads the JSON feed, parses it and rewrites the cache. The result lands in
 * AdsLoader.cachedAds, and a CallbackTask is posted to the handler. For frames, it queries the
 * matching Note_Photo rows, stores them on the dialog and posts a DeferredUpdateTask to apply
 * them.
 */
package app.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import app.collage.FileUtils;
import app.collage.ui.DeferredUpdateTask;
import app.collage.ui.FramesDialog;
import app.collage3.CollageFrame;
import app.settings.StoragePaths;
import prefs.PreferenceHelper;
import catalog.CharacterCatalog;
import com.bean.Note_Photo;
import com.bean.Note_Photo_;
import com.main.PhotoFramesItem_Activity;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * A value of 0 selects the ads load and any other value selects the frame query; target and
     * argument are cast to suit the chosen job.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;
    public final Handler handler;

    @Override
    public final void run() {
        int i = this.taskType;
        if (i == 0) {
            Activity activity = (Activity) this.target;
            AdsLoader.OnAdsLoadedListener listener = (AdsLoader.OnAdsLoadedListener) this.argument;
            Handler handler = this.handler;
            new AdsLoader();
            // The whole load is skipped once cachedAds is set, while a failed load leaves it null,
            // so the next call tries again.
            if (AdsLoader.cachedAds == null) {
                File res = FileUtils.ensureDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/");
                String fileInCache = "setting_atxhd.obj";
                File fileAds = new File(res, fileInCache);
                AdsList adsList = null;
                boolean isTodayAds = false;
                if (fileAds.exists()) {
                    try {
                        // Reading goes through a class whitelist. A corrupt or foreign file
                        // throws, is logged and counts as no cache, which forces a download.
                        ObjectInputStream ois = openAdsStream(fileAds);
                        adsList = (AdsList) ois.readObject();
                        Calendar calendar = Calendar.getInstance();
                        if (calendar.get(5) == adsList.day) {
                            isTodayAds = true;
                        }
                        ois.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A stale cache is still used when offline, because adsList keeps the file's
                // contents and is published below.
                if (!isTodayAds && CharacterCatalog.isConnected(activity)) {
                    SharedPreferences.Editor editor = PreferenceHelper.getPreferences(activity).edit();
                    editor.putInt("timeCountRewand", 30000);
                    editor.apply();
                    InputStream inputStream = null;
                    String responseText = null;
                    JSONObject jsonObject = null;
                    try {
                        // The connection has five-second connect and read limits; gzip is
                        // requested, and the stream is unwrapped when the response says it is
                        // gzip-encoded.
                        URL url = new URL(StoragePaths.hostUrl("http://ads-host.example/base/ads.txt"));
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestProperty("Accept-Encoding", "gzip");
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setAllowUserInteraction(false);
                        conn.connect();
                        if (conn.getContentEncoding() != null) {
                            if (conn.getContentEncoding().contains("gzip")) {
                                inputStream = new GZIPInputStream(conn.getInputStream());
                            }
                        } else {
                            inputStream = conn.getInputStream();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each line gets a trailing newline, and responseText is set only when the
                        // stream has been read to its end.
                        BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8);
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bf.readLine();
                            String line = readLine;
                            if (readLine != null) {
                                sb.append(line);
                                sb.append("\n");
                            } else {
                                inputStream.close();
                                responseText = sb.toString();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                    }
                    try {
                        // A failed fetch leaves no response text; there is nothing to parse then.
                        jsonObject = responseText == null ? null : new JSONObject(responseText);
                    } catch (JSONException e) {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                    }
                    if (jsonObject == null) {
                        Log.e("", "json null");
                        // Without parsed JSON the result is null even if a stale cache was read,
                        // so cachedAds stays null and the listener is not called.
                        adsList = null;
                    } else {
                        try {
                            // Any bad entry makes the whole parse fail, which leaves adsList as it
                            // was before and skips the cache write.
                            adsList = new AdsList(AdsLoader.parseAds(jsonObject.getJSONArray("appsads")));
                            try {
                                fileAds.createNewFile();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            try {
                                // Overwrites the cache with the fresh list, whose day field is
                                // today, so later loads on the same day skip the network.
                                ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(fileAds));
                                oos.writeObject(adsList);
                                oos.close();
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                    }
                }
                AdsLoader.cachedAds = adsList;
            }
            if (listener != null) {
                // The callback is posted even when loading failed; CallbackTask calls onAdsLoaded
                // only if cachedAds is non-null.
                handler.post(new CallbackTask(0, listener));
            }
        } else {
            FramesDialog framesDialog = (FramesDialog) this.target;
            CollageFrame frameModel = (CollageFrame) this.argument;
            Handler handler2 = this.handler;
            // The list is emptied first and then replaced by the query result below.
            framesDialog.frames.clear();
            QueryBuilder<Note_Photo> order = null;
            if (frameModel.prefKey.equals("ID_FRAME_FAVORITE")) {
                // Favourites: the favourite frames of every frame group.
                QueryBuilder<Note_Photo> queryBuilder = framesDialog.photoSource.query();
                queryBuilder.startsWith(Note_Photo_.group, "ID_FRAME", QueryBuilder.StringOrder.CASE_SENSITIVE);
                queryBuilder.equal(Note_Photo_.isFavoris, true);
                order = queryBuilder;
            } else if (frameModel.prefKey.equals("ID_TATTOO_FAVORITE")) {
                QueryBuilder<Note_Photo> queryBuilder2 = framesDialog.photoSource.query();
                // Works the same way as the frame favourites, but over groups whose key begins
                // with ID_TATTOO.
                queryBuilder2.startsWith(Note_Photo_.group, "ID_TATTOO", QueryBuilder.StringOrder.CASE_SENSITIVE);
                queryBuilder2.equal(Note_Photo_.isFavoris, true);
                order = queryBuilder2;
            } else {
                Box<Note_Photo> notePhotoBox = framesDialog.photoSource;
                // Runs on this thread for the requested group key, before the query is built.
                PhotoFramesItem_Activity.populateFrames(notePhotoBox, frameModel.prefKey);
                QueryBuilder<Note_Photo> queryBuilder3 = framesDialog.photoSource.query();
                queryBuilder3.equal(Note_Photo_.group, frameModel.prefKey, QueryBuilder.StringOrder.CASE_SENSITIVE);
                // Ordinary groups sort by date first. The id order, added below for every branch,
                // breaks ties and is the only order the favourites get.
                queryBuilder3.order(Note_Photo_.date);
                order = queryBuilder3;
            }
            order.order(Note_Photo_.id);
            Query<Note_Photo> results = order.build();
            framesDialog.frames = results.find();
            // The query is closed right after find, which has already returned the rows as a list.
            results.close();
            // The dialog is updated through the handler, and the handler's thread decides where
            // DeferredUpdateTask runs.
            handler2.post(new DeferredUpdateTask(0, framesDialog, frameModel));
        }
    }

    private static ObjectInputStream openAdsStream(File file) throws IOException {
        return new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Only AdsList, AdItem and ArrayList may be resolved; any other class name in the
                // stream throws InvalidClassException before that class is loaded.
                String name = desc.getName();
                if (!name.equals(AdsList.class.getName())
                        && !name.equals(AdItem.class.getName())
                        && !name.equals(ArrayList.class.getName())) {
                    throw new InvalidClassException(name, "Unexpected class in ads cache");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public BackgroundTask(Object obj, Object obj2, Handler handler, int i) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
        this.handler = handler;
    }
}
