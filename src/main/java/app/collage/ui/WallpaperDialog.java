/*
 * Shows a saved photo full screen with actions to download it, set it as wallpaper, share it and
 * open it in the editor. onCreate only looks up the views. showActions reveals the button panel
 * and binds one listener per button to the image URL. setAsWallpaper, share, openInViewer and
 * updateDownloadButton each build the file path from the pictures folder plus fileName, so
 * fileName must be set before any of them runs. download puts the work on a background thread
 * while the loader view animates.
 */
package app.collage.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collage.DialogUtils;
import app.collage.FileUtils;
import app.collage.PhotoEditorLauncher;
import androidx.core.content.FileProvider;
import app.collage2.SavedPhotosActivity;
import app.common.ButtonListener;
import app.settings.StoragePaths;
import app.toast.Toaster;
import views.ViewUtils;

public final class WallpaperDialog extends android.app.Dialog{
    public Activity activity;

    /**
     * The folder path and this name are concatenated with no separator, so the folder path must
     * already end with one.
     */
    public String fileName;
    public com.github.chrisbanes.photoview.PhotoView photoView;
    public com.github.nikartm.button.FitButton wallpaperButton;
    public com.github.nikartm.button.FitButton downloadButton;
    public com.github.nikartm.button.FitButton shareButton;
    public com.github.nikartm.button.FitButton editorButton;
    public View loaderView;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_wallpaper);
        this.loaderView = findViewById(R.id.viewLoader);
        this.wallpaperButton = findViewById(R.id.btnSetWallpaper);
        this.downloadButton = findViewById(R.id.btnDownload);
        this.shareButton = findViewById(R.id.btnShare);
        this.editorButton = findViewById(R.id.btnEditor);

        this.photoView = findViewById(R.id.img);
        setCanceledOnTouchOutside(true);
        DialogUtils.setupWindow(this);
    }

    public static final int NO_FLAG = 0x00000000;

    public WallpaperDialog(SavedPhotosActivity savedPhotosActivity) {
        super(savedPhotosActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = savedPhotosActivity;
    }

    /**
     * Each call creates its own single-thread executor. The task gets a Handler bound to the main
     * looper so it can post back to the UI thread.
     */
    public final void download(String imgUri, int position){
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        ViewUtils.setVisibility(this.loaderView,View.VISIBLE);
        loaderView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.loadsound));
        executor.execute(new ImageDownloadTask(this,imgUri, handler, position));
        // shutdown lets the queued task finish and then releases the thread; no further tasks can
        // be submitted to this executor.
        executor.shutdown();
    }


    /**
     * Any exception is caught and its message is shown in a toast instead of leaving the dialog.
     * That includes the IllegalArgumentException that getUriForFile throws when the file lies
     * outside the provider's configured paths.
     */
    public final void setAsWallpaper() {
        try {
            final Intent intent = new Intent("android.intent.action.ATTACH_DATA");
            intent.addCategory("android.intent.category.DEFAULT");
            // The read grant lets the app chosen in the chooser open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            final File tmpFile = new File(StoragePaths.getPicturesFolderPath(activity) + this.fileName);
            // The authority is the package name plus ".provider", so it must match a FileProvider
            // declared under that name.
            final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", tmpFile);
            intent.setDataAndType(uri, "image/jpeg");
            intent.putExtra("mimeType", "image/jpeg");
            activity.startActivity(Intent.createChooser(intent, "Set as:"));

        } catch (Exception e) {
            Toaster.show(0,3, activity, e.getMessage());
        }
    }

    public final void showActions(String imgUrl) {
        ViewUtils.setVisibility(this,R.id.buttonPanel,View.VISIBLE);
        findViewById(R.id.buttonPanel).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottobar_in_animation));

        updateDownloadButton();

        // Each button captures imgUrl when it is bound, so calling this again rebinds all four
        // buttons to the new URL.
        this.downloadButton.setOnClickListener(new ButtonClickHandler(1, this, imgUrl));
        this.wallpaperButton.setOnClickListener(new ClickHandler(2, this, imgUrl));
        this.editorButton.setOnClickListener(new MultiActionClickListener(1, this, imgUrl));
        this.shareButton.setOnClickListener(new ButtonListener(3, this, imgUrl));
    }

    public final void updateDownloadButton() {
        // an already saved file can't be downloaded again
        if (!FileUtils.fileExists(StoragePaths.getPicturesFolderPath(activity) + this.fileName)) {
            this.downloadButton.setEnabled(true);
            ViewUtils.setButtonIcon(this.activity,downloadButton,R.drawable.ico_download_white);
        }else{
            this.downloadButton.setEnabled(false);
            ViewUtils.setButtonIcon(this.activity,downloadButton,R.drawable.ico_download_ed);
        }
    }

    /**
     * Unlike setAsWallpaper this has no try block, so a failure from getUriForFile or
     * startActivity reaches the caller.
     */
    public final void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + this.activity.getString(R.string.app_name) + "\"");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("image/jpeg");
        final File file = new File(StoragePaths.getPicturesFolderPath(activity) + this.fileName);
        final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity activity = this.activity;
        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.Share));
        activity.startActivity(chooser);
    }

    public final void openInViewer() {
        // The editor gets the full saved-file path and null for its second argument.
        PhotoEditorLauncher.launchPhotoEditor(this.activity, null, StoragePaths.getPicturesFolderPath(activity) + this.fileName);
    }
}
