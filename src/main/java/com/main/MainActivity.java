/*
 * Main launcher screen. onCreate applies the saved language, starts ad consent and ad SDK setup,
 * records the screen metrics, creates the app folders, loads the ad list and shows a random logo.
 * Click handlers launch pickers with request codes 170, 2000, 300 and 400. onActivityResult sends
 * each result to the frame, crop, grid or blur screen; the crop screen's result returns as code
 * 7788 and then goes on to the frame screen. Storage permission is requested before picking, and
 * onResume reapplies the ad-button state and reloads gallery images when the permission is held.
 */
package com.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.view.ScaleImageView;

import app.collage.FileUtils;
import app.collage.GalleryHelper;
import app.collage.SettingsMenu;
import app.collage.SuggestionHelper;
import app.collage.WindowUtils;

import adsetup.AdsInitListener;
import adsetup.ConsentSuccessListener;
import app.common.ScreenInfo;
import app.scheduling.MultiCallback;
import app.config.AdsLoader;
import app.settings.StoragePaths;
import app.collage.ui.ActionDispatcher;
import app.collage.ui.CallbackDispatcher;
import app.collage.ui.ExitDialog;
import app.collage.ui.MultiActionClickListener2;
import app.collage.ui.ProgressDialog;
import app.collage.ui.RewardDialog;
import app.collage2.LogoShuffleClickListener;

import config.AppConfig;
import views.ViewUtils;
import prefs.PreferenceHelper;
import app.toast.Toaster;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends Activity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the last picked image across results. For codes 170 and 180, a result whose data is
     * null reuses the previous pick.
     */
    public Uri selectedUri;
    public ExitDialog exitDialog;
    /**
     * Created on the first wallpaper click and reused afterwards.
     */
    public RewardDialog wallpaperDialog;

    /**
     * Chooses the request code from the saved selection method. The stored value 190 routes the
     * pick through cropping (code 2000) and sets pickerMode to 4. Any other value, including the
     * default 170, sends the pick straight to the frame screen (code 170).
     */
    public final void pickPhoto() {
        SharedPreferences sp = PreferenceHelper.getPreferences(getBaseContext());
        sp.edit();
        if (sp.getInt("KEY_METHOD_SELECTPHOTO", 170) == 190) {
            StoragePaths.pickerMode = 4;
            SuggestionHelper.openMultiPhotoPicker(this, 2000);
        } else {
            SuggestionHelper.openMultiPhotoPicker(this, 170);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) does any work. RESULT_CANCELED (0) and all other result codes fall
        // through and do nothing.
        switch (resultCode) {
            case 0:
                break;
            case -1:
                String imagePath;
                File file;

                if (requestCode == 170) {
                    if (data != null) {
                        // Only the first entry of all_path is used. An empty string there means
                        // the picker returned a Uri in getData instead of a file path.
                        imagePath = data.getStringArrayExtra("all_path")[0];
                        if (imagePath != null && imagePath.equals("")) {
                            selectedUri = data.getData();
                        } else {
                            selectedUri = Uri.parse("file://" + imagePath);
                        }
                    }
                    // selectedUri may still hold an earlier pick here when data was null.
                    if (selectedUri == null) return;
                    Intent intent = new Intent(this, PhotoFramesItem_Activity.class);
                    intent.setAction("android.intent.action.SEND");
                    intent.setData(selectedUri);
                    startActivity(intent);
                } else {
                    switch (requestCode) {
                        case 180:
                            if (data != null) {
                                selectedUri = data.getData();
                            }
                            if (selectedUri != null) {
                                Intent intent = new Intent(this, PhotoFramesItem_Activity.class);
                                intent.setAction("android.intent.action.SEND");
                                intent.setData(selectedUri);
                                startActivity(intent);
                            } else {
                                Toaster.show(0, 3, getBaseContext(), getString(R.string.CannotGetImage));
                            }
                            break;
                        case 190:
                            // Camera result
                            if (!Environment.getExternalStorageState().equals("mounted")) return;
                            file = new File(StoragePaths.getTempDirectory() + "temp.jpg");
                            Intent camIntent = new Intent(this, PhotoFramesItem_Activity.class);
                            camIntent.setAction("android.intent.action.SEND");
                            camIntent.setData(Uri.fromFile(file));
                            startActivity(camIntent);
                            break;
                        case 300:
                            // Multiple photos for the grid
                            String[] listfile = data.getStringArrayExtra("all_path");
                            // The whole path array, up to 9 paths from onGridClick, goes to the
                            // grid screen as LIST_PHOTO.
                            Intent gridIntent = new Intent(this, GridPhoto_Activity.class);
                            gridIntent.putExtra("LIST_PHOTO", listfile);
                            startActivity(gridIntent);
                            break;
                        case 305:
                            // Open the photo in the external editor
                            if (data != null) {
                                selectedUri = data.getData();
                            }
                            try {
                                // The editor is reached through an implicit action. If no
                                // installed app handles it, startActivity throws
                                // ActivityNotFoundException and a toast reports it.
                                Intent str = new Intent("go.com.atsdev.hdphotoeditor");
                                str.putExtra("patch", FileUtils.getPath(this, selectedUri));
                                startActivity(str);
                            } catch (ActivityNotFoundException aex) {
                                Toaster.show(0, 3, getBaseContext(), "ActivityNotFoundException");
                            }
                            break;
                        case 400:
                            String[] listfile2 = data.getStringArrayExtra("all_path");
                            // The single path from onBlurClick goes to the blur screen in the same
                            // LIST_PHOTO form the grid screen receives.
                            Intent slideIntent = new Intent(this, BlurPhoto_Activity.class);
                            slideIntent.putExtra("LIST_PHOTO", listfile2);
                            startActivity(slideIntent);
                            break;
                        case 2000:
                            // Crop the picked photo
                            if (data == null) {
                                Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
                                return;
                            }
                            String imgPath = data.getStringArrayExtra("all_path")[0];

                            Uri pickedUri;
                            if (imgPath != null && imgPath.equals("")) {
                                pickedUri = data.getData();
                            } else {
                                pickedUri = Uri.parse("file://" + imgPath);
                            }
                            // The crop screen saves its output under the name temp, and its result
                            // comes back here as request code 7788.
                            Intent cropIntent = new Intent(this, Crop_Activity.class);
                            cropIntent.setAction("android.intent.action.SEND");
                            cropIntent.putExtra("KEY_NAMEFILE_OUPUT_CROP", "temp");
                            // Only the path part of pickedUri is kept and wrapped again as a file
                            // Uri, so a content Uri's scheme is replaced by file.
                            cropIntent.setData(Uri.parse("file://" + pickedUri.getPath()));
                            startActivityForResult(cropIntent, 7788);
                            break;
                        case 7788:
                            // After cropping
                            if (data == null) return;
                            // The crop screen returns newpath. An empty string means the result
                            // Uri is in getData instead.
                            imagePath = data.getStringExtra("newpath");
                            Uri croppedUri;
                            if (imagePath.equals("")) {
                                croppedUri = data.getData();
                            } else {
                                croppedUri = Uri.parse("file://" + imagePath);
                            }

                            // croppedUri can be null only when newpath was empty and getData
                            // returned null.
                            if (croppedUri == null) {
                                Toaster.show(0, 4, getBaseContext(), getString(R.string.CannotGetImage));
                            } else {
                                Intent i = new Intent(this, PhotoFramesItem_Activity.class);
                                i.setAction("android.intent.action.SEND");
                                i.setData(croppedUri);
                                startActivity(i);
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale handling
        SharedPreferences sp = PreferenceHelper.getPreferences(MainActivity.this);
        sp.edit();
        // The saved language falls back to the device language. Portuguese is mapped to Brazil, so
        // "pt" becomes pt_BR, while for example "de" stays language-only.
        String lang = sp.getString("KEY_LANGUAGE", Locale.getDefault().getLanguage());
        Locale mylocale;
        if (lang.equals("pt")) {
            mylocale = new Locale("pt", "BR");
        } else {
            mylocale = new Locale(lang);
        }
        Locale.setDefault(mylocale);
        Configuration config = new Configuration();
        config.locale = mylocale;
        // The configuration is updated before setContentView, so the layout inflates with the
        // chosen locale's strings.
        getResources().updateConfiguration(config, null);

        // Colors
        WindowUtils.applyFullscreen(this);
        WindowUtils.applyStatusBarColor(this, "#de7d10");
        setContentView(R.layout.activity_main);
        WindowUtils.applyCutoutMode(this);

        // UI Progress
        ProgressDialog progressDialog = new ProgressDialog(this, true);
        progressDialog.durationMs = 2000;
        progressDialog.show();

        // The same dispatcher is passed to both ad-start paths, the consent listener and the
        // direct initialization below.
        ActionDispatcher runnable = new ActionDispatcher(6, this);

        AppConfig.load(this);
        // This flag is shared with the consent listener. The direct path below initializes
        // MobileAds only when getAndSet finds the flag still false, so the two paths cannot both
        // claim the first start.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);

        // Consent requests are sent with the under-age-of-consent tag set to false.
        ConsentRequestParameters build = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(getBaseContext());
        ConsentSuccessListener runnable2 = new ConsentSuccessListener(this, consentInfo, atomicBoolean, runnable);

        // AdMob Consent
        // The consent update runs in the background, so runnable2 may fire after onCreate has
        // returned. A failed update is ignored.
        consentInfo.requestConsentInfoUpdate(this, build, runnable2, formError -> { });

        // When ads were already started elsewhere, they are not started again
        boolean adsAlreadyStarted = false;
        // If consentInfo.canRequestAds() is already true, ads start here without waiting for the
        // update, unless the listener got there first.
        if (consentInfo.canRequestAds()) {
            // getAndSet makes the check and the claim a single atomic step, so a listener callback
            // arriving at the same moment cannot also pass the check.
            if (atomicBoolean.getAndSet(true)) {
                adsAlreadyStarted = true;
            } else {
                MobileAds.initialize(this, new AdsInitListener(runnable));
            }
        }

        // The screen size and the folders are needed whichever path started the ads.
        {
            // Check Screen sizes
            try {
                DisplayMetrics localDisplayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
                ScreenInfo.width = localDisplayMetrics.widthPixels;
                ScreenInfo.height = localDisplayMetrics.heightPixels;
                ScreenInfo.density = localDisplayMetrics.density;
                // The ratio is skipped when either dimension is 0, leaving ScreenInfo.ratio at its
                // previous value. For example, height 2400 and width 1080 give 2400f / 1080 ≈
                // 2.22.
                if ((ScreenInfo.width != 0) && (ScreenInfo.height != 0)) {
                    ScreenInfo.ratio = (float) ScreenInfo.height / ScreenInfo.width;
                }
            } catch (Exception ignored) {
            }

            // Storage
            FileUtils.createAppDirectories(this);
        }

        // UI Update
        AppConfig.load(this);
        // Button state is set from the freshly loaded config before any click can happen.
        updateAdButtons();
        AdsLoader.loadAdsAsync(this, new MultiCallback(this));

        Button btnRemoveAd = (Button) findViewById(R.id.btnRemoveAd);
        // The null check lets layouts without btnRemoveAd load. updateAdButtons itself calls
        // findViewById without such a check.
        if (btnRemoveAd != null) {
            btnRemoveAd.setOnClickListener(new MultiActionClickListener2(8, this));
        }

        ScaleImageView imageView = (ScaleImageView) findViewById(R.id.logo1);
        Random ran = new Random();
        // nextInt(3) yields 0, 1 or 2, so one of three logos is picked at random. The default
        // label shares case 0's branch.
        int rr = ran.nextInt(3);
        RequestManager creator;
        switch (rr) {
            default:
            case 0:
                creator = Glide.with(getBaseContext());
                creator.load(R.drawable.logo1).into(imageView);
                break;
            case 1:
                creator = Glide.with(getBaseContext());
                creator.load(R.drawable.logo3).into(imageView);
                break;
            case 2:
                creator = Glide.with(getBaseContext());
                creator.load(R.drawable.logo2).into(imageView);
                break;
        }
        imageView.setOnClickListener(new LogoShuffleClickListener(this, imageView));
    }

    /**
     * Opens the wallpaper screen directly when ads are removed or the WallpaperKey flag is already
     * set. Otherwise it shows a reward dialog whose callbacks set the flag and open the screen.
     */
    public void onWallpaperClick(View view) {
        if (AppConfig.adsRemoved) {
            Intent intent2 = new Intent(MainActivity.this, WallpaperActivity.class);
            startActivity(intent2);
        } else {
            SharedPreferences sp = PreferenceHelper.getPreferences(getBaseContext());
            sp.edit();
            if (!sp.getBoolean("WallpaperKey", false)) {
                if (wallpaperDialog == null) {
                    wallpaperDialog = new RewardDialog(this);
                }
                // A new listener is set on every click, even when the dialog object is reused.
                wallpaperDialog.listener = new RewardDialog.RewardListener() {

                    @Override
                    public void onRewardEarned() {
                        SharedPreferences.Editor edt = PreferenceHelper.getPreferences(getBaseContext()).edit();
                        edt.putBoolean("WallpaperKey", true);
                        edt.apply();
                    }

                    @Override
                    public void onCancelled() {
                    }

                    // Reported after a purchase made from the dialog (RewardListener).
                    @Override
                    public void onAdShown() {
                        // Stores the flag, opens the screen at once and closes the dialog.
                        SharedPreferences.Editor edt = PreferenceHelper.getPreferences(getBaseContext()).edit();
                        edt.putBoolean("WallpaperKey", true);
                        edt.apply();
                        Intent intent = new Intent(MainActivity.this, WallpaperActivity.class);
                        startActivity(intent);
                        wallpaperDialog.dismiss();
                    }

                    @Override
                    public void onAdClosed() {
                        // Opens the screen only if onRewardEarned stored the flag before the ad
                        // closed. Closing without the reward does nothing.
                        SharedPreferences sp = PreferenceHelper.getPreferences(getBaseContext());
                        sp.edit();
                        if (sp.getBoolean("WallpaperKey", false)) {
                            Intent intent = new Intent(MainActivity.this, WallpaperActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onAdFailed() {
                    }
                };
                wallpaperDialog.show();
                wallpaperDialog.updateItems(null);

            } else {
                Intent intent2 = new Intent(MainActivity.this, WallpaperActivity.class);
                startActivity(intent2);
            }
        }

    }

    /**
     * When both flags are set, the contentUnlocked text wins because it
     * is applied second. Here btnRemoveAd must exist in the layout.
     */
    public final void updateAdButtons() {
        // When ads are removed, the banner panel and the recommendation heading are also hidden.
        if (AppConfig.adsRemoved) {
            Button btn = (Button) findViewById(R.id.btnRemoveAd);
            btn.setBackgroundResource(R.drawable.none);
            btn.setText(R.string.AdsRemoved);
            ViewUtils.setVisibility(this, R.id.bannerPanel, View.GONE);
            ViewUtils.setVisibility(this, R.id.tvwRecomandforyou, View.GONE);
        }
        if (AppConfig.allUnlocked) {
            Button btn = (Button) findViewById(R.id.btnRemoveAd);
            btn.setBackgroundResource(R.drawable.none);
            btn.setText(R.string.AllContentUnlocked);
        }
    }

    /**
     * Asks the multi-picker for exactly one photo. The result returns as code 400 and goes to the
     * blur screen.
     */
    public void onBlurClick(View view) {
        Intent intent2 = new Intent(MainActivity.this, MultiPhotoActivity.class);
        intent2.setAction("at.ACTION_MULTIPLE_PICK");
        intent2.putExtra("KEY_NUMBER_PHOTO", 1);
        startActivityForResult(intent2, 400);
    }

    @Override
    public final void onDestroy() {
        // temp.jpg, the file the code-190 result reads, is removed when this screen is destroyed.
        // The media scan runs only when deleteFile reports success.
        if (FileUtils.deleteFile(StoragePaths.getTempDirectory() + "temp.jpg")) {
            FileUtils.scanMediaFile(this, StoragePaths.getTempDirectory()
                    + "temp.jpg");
        }
        super.onDestroy();
    }

    /**
     * Allows 1 to 9 photos. The prompt fills the choicephotomes format with "1 to 9", and the
     * result returns as code 300.
     */
    public void onGridClick(View view) {
        Intent intent2 = new Intent(MainActivity.this, MultiPhotoActivity.class);
        intent2.setAction("at.ACTION_MULTIPLE_PICK");
        intent2.putExtra("KEY_NUMBER_PHOTO", 9);
        intent2.putExtra("KEY_NUMBER_STR_PHOTO", String.format(getResources().getString(R.string.choicephotomes), "1 to 9"));
        startActivityForResult(intent2, 300);
    }

    @Override
    public final boolean onKeyDown(int aks, KeyEvent ppk) {
        // Back shows the exit dialog instead of finishing. Returning true consumes the key, so the
        // activity stays open.
        if (aks == KeyEvent.KEYCODE_BACK) {
            if (exitDialog == null) {
                exitDialog = new ExitDialog(this);
            }
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(aks, ppk);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform delivers empty result arrays when the permission request is interrupted, so
        // nothing is checked then.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            // 78 is the code onStartClick uses, so granting the permission continues straight into
            // pickPhoto.
            case 78:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPhoto();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateAdButtons();
        GalleryHelper.setupGallery(this, null);

        // API 33 and up checks READ_MEDIA_IMAGES, and API 23 to 32 checks READ_EXTERNAL_STORAGE.
        // Below 23, permissions are granted at install, so the images load without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            String p = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
            if (checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                GalleryHelper.loadGalleryImages(this);
            }
        } else {
            GalleryHelper.loadGalleryImages(this);
        }
    }

    public void onStartClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            String str;
            if (Build.VERSION.SDK_INT >= 33) {
                str = "android.permission.READ_MEDIA_IMAGES";
            } else {
                str = "android.permission.READ_EXTERNAL_STORAGE";
            }
            // Without the permission, the request is sent and picking waits for
            // onRequestPermissionsResult with code 78.
            if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{str}, 78);
                return;
            }
        }
        pickPhoto();

    }

    public void showMenu(View view) {
        SettingsMenu.show(this, false, true, false, new CallbackDispatcher(8, this));
    }

}
