/*
 * Launches MainActivity through TestSupport.launch and checks the launcher and the screens reached
 * from it. ContentHost is started before each test and stopped after it, the default Locale is
 * restored, and Glide is torn down. Several tests launch twice: the first start fills
 * AdsLoader.cachedAds or stores a preference, and the second start shows the effect. The helpers
 * at the end search the decor view tree depth first, for a TextView with given text or a view with
 * a given content description. click climbs from a label to the nearest view that holds an
 * R.id.button.
 */
package com.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.collage.ui.ExitDialog;
import app.collage.ui.ListSelectDialog;
import app.collage.ui.RewardDialog;
import app.collage.ui.SettingDialog;
import app.collage.ui.UpdateAllDialog;
import app.collage.ui.WallpaperDialog;
import app.common.ScreenInfo;
import app.config.AdItem;
import app.config.AdsLoader;
import app.settings.StoragePaths;
import contenthost.ContentHost;
import prefs.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.main.TestSupport.idle;
import static com.main.TestSupport.launch;
import static com.main.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher (MainActivity, started as Android starts it) and what hangs off it: its buttons,
 * logo and panels; the settings sheet; Back and the exit dialog; the wallpapers behind their gate;
 * the update prompt.
 * The ads feed and the wallpapers come from the content-host stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    /**
     * Read when the test instance is built, before any test changes it, so tearDown can put the
     * default back after the language test.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void startContentHost() throws Exception {
        ContentHost.start();
    }

    @After
    public void tearDown() {
        ContentHost.stop();
        // The language test changes the process-wide default Locale; restoring it keeps later
        // tests in the original language.
        Locale.setDefault(locale);
        Glide.tearDown();
    }

    @Test
    public void launcherShowsItsButtonsLogoAndPanels() {
        // This first launch only fills the ads cache, and its activity is not used.
        launch();
        // The first start caches the ads feed; the in-house panels show it once the banner fails.
        waitFor("the ads feed", () -> AdsLoader.cachedAds != null);
        // The second launch finds cachedAds already set, so the panels can be filled from it.
        MainActivity main = launch();
        for (int text : new int[]{R.string.Start, R.string.Grid, R.string.Blur, R.string.Wallpaper}) {
            // isShown requires the view and every ancestor to be visible, so each label is
            // actually on screen.
            assertTrue(main.getString(text), findByText(root(main), main.getString(text)).isShown());
        }
        assertTrue(main.findViewById(R.id.btnRemoveAd).isShown());
        assertTrue(main.findViewById(R.id.btnGallery).isShown());
        // A line count of 1 means the Menu label is not wrapped.
        assertEquals("the word fits its button", 1,
                ((TextView) findByText(root(main), main.getString(R.string.Menu))).getLineCount());
        ImageView logo = main.findViewById(R.id.logo1);
        assertNotNull(logo.getDrawable());
        logo.performClick();
        // An animation attached to the logo is taken as the sign that the tap started a shuffle.
        assertNotNull("a tap shuffles the logo", logo.getAnimation());
        // The banner stand-in fails at once; the in-house panels show three feed ads instead.
        assertEquals(main.getString(R.string.FailtoloadAds),
                ((TextView) main.findViewById(R.id.tvwRecomandforyou)).getText().toString());
        for (int panel : new int[]{R.id.adspanel1, R.id.adspanel2, R.id.adspanel3}) {
            assertEquals(View.VISIBLE, main.findViewById(panel).getVisibility());
        }
        // Each failed load shuffles the feed again; a few of them put every shown entry in a panel.
        for (int load = 0; load < 8; load++) {
            List<String> titles = new ArrayList<>();
            for (int title : new int[]{R.id.adstitle1, R.id.adstitle2, R.id.adstitle3}) {
                String text = ((TextView) main.findViewById(title)).getText().toString();
                // Each title must start with Sample and differ from the other panels of the same
                // load.
                assertTrue(text, text.startsWith("Sample") && !titles.contains(text));
                titles.add(text);
            }
            // Priority 3 is shown only with a Vietnamese SIM; a disabled entry never.
            assertFalse(titles.contains("Sample Local"));
            assertFalse(titles.contains("Sample Unlisted"));
            ((AdsBanner) main.findViewById(R.id.bannerView)).loadAd();
            // loadAd fails again and reshuffles the panels; idle() runs the posted work before the
            // next pass reads the titles.
            idle();
        }
        // Both the screen width and the pictures folder are expected to have been set up by
        // starting the launcher.
        assertTrue(ScreenInfo.width > 0);
        assertTrue(new File(StoragePaths.getPicturesFolderPath(main)).isDirectory());
    }

    @Test
    public void settingsSaveThePhotoMethodAndThePickUsesIt() {
        MainActivity main = launch();
        SettingDialog settings = openSettings(main);
        click(findByText(settings.container, "Photo selection"));
        ListSelectDialog list = (ListSelectDialog) ShadowDialog.getLatestDialog();
        // idle() lets the list dialog finish laying out its rows before they are searched.
        idle();
        click(findByText(list.getWindow().getDecorView(), "Crop the photo first"));
        list.findViewById(R.id.dialog_positive).performClick();
        // Confirming Crop the photo first must store 190; the default of 170 differs from it, so a
        // missing value fails the check.
        assertEquals(190, PreferenceHelper.getPreferences(main).getInt("KEY_METHOD_SELECTPHOTO", 170));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        main.onStartClick(null);
        // 190 sends the pick through the crop step (request 2000).
        assertEquals(2000, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void settingsSaveTheLanguageAndTheNextStartUsesIt() {
        MainActivity main = launch();
        SettingDialog settings = openSettings(main);
        // The flag is found by the language's own name, whatever Locale gives for pt displayed in
        // pt, used as its content description.
        View flag = findByDescription(settings.container, new Locale("pt").getDisplayLanguage(new Locale("pt")));
        flag.performClick();
        assertEquals("pt", PreferenceHelper.getPreferences(main).getString("KEY_LANGUAGE", null));
        // The tap stores pt under KEY_LANGUAGE and reopens the settings sheet, which is read back
        // as the latest dialog.
        SettingDialog reopened = (SettingDialog) ShadowDialog.getLatestDialog();
        assertTrue("the sheet opens again", reopened.isShowing());
        // It opens in Portuguese (values-pt serves pt-BR), its own rows too.
        findByText(reopened.container, "Idioma");
        // findByText fails the test when the text is absent, so these calls act as assertions.
        findByText(reopened.container, "Seleção de foto");

        MainActivity again = launch();
        // A new launch reads the stored language, and the expected configuration locale is pt-BR.
        assertEquals(new Locale("pt", "BR"), again.getResources().getConfiguration().locale);
        findByText(root(again), "Começar");
    }

    @Test
    public void backShowsTheExitDialogAndOkFinishes() {
        MainActivity main = launch();
        // onKeyDown returns true when Back is consumed, here by showing the exit dialog.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ExitDialog exit = main.exitDialog;
        assertTrue(exit.isShowing());
        // The banner fails, so the flipper turns to the in-house ad, bound from the feed.
        waitFor("the in-house ad", () -> exit.findViewById(R.id.adspanel1).getVisibility() == View.VISIBLE);
        assertEquals(exit.findViewById(R.id.adspanel1), ((ViewFlipper) exit.findViewById(R.id.vfAd)).getCurrentView());
        assertTrue(((TextView) exit.findViewById(R.id.adstitle1)).getText().toString().startsWith("Sample"));
        // The activity keeps running while the dialog is open; only the OK click makes it finish.
        assertFalse(main.isFinishing());
        exit.findViewById(R.id.btnOk).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void wallpapersOpenOnceTheGatesKeyIsStored() {
        MainActivity main = launch();
        View wallpapers = findByText(root(main), main.getString(R.string.Wallpaper));
        wallpapers.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // Without the key the tap shows RewardDialog and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // apply() updates the in-memory preferences at once, so the next click already sees the
        // flag.
        PreferenceHelper.getPreferences(main).edit().putBoolean("WallpaperKey", true).apply();
        wallpapers.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), started.getComponent().getClassName());
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class, started).setup().get();
        // The wallpaper grid is expected to list 12 entries.
        assertEquals(12, ((GridView) list.findViewById(R.id.lvItem_ItemActivity)).getAdapter().getCount());
    }

    @Test
    public void aWallpaperIsSavedIntoThePicturesFolder() {
        MainActivity main = launch();
        PreferenceHelper.getPreferences(main).edit().putBoolean("WallpaperKey", true).apply();
        findByText(root(main), main.getString(R.string.Wallpaper)).performClick();
        WallpaperActivity list = Robolectric.buildActivity(WallpaperActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        GridView grid = list.findViewById(R.id.lvItem_ItemActivity);
        View cell = grid.getAdapter().getView(0, null, grid);
        // A cell made by the adapter carries the click handler; tapping its image opens the
        // WallpaperDialog for entry 0.
        cell.findViewById(R.id.imageView1).performClick();
        WallpaperDialog dialog = (WallpaperDialog) ShadowDialog.getLatestDialog();
        // The actions show once the wallpaper has come from the host.
        waitFor("the wallpaper", () -> dialog.findViewById(R.id.buttonPanel).getVisibility() == View.VISIBLE);
        // Nothing loads over it: the loader waits for a download and the spinner lies under the picture.
        assertFalse(dialog.loaderView.isShown());
        ViewGroup frame = (ViewGroup) dialog.photoView.getParent();
        // A lower child index is drawn first, so the spinner below the photo view lies under the
        // loaded picture.
        assertTrue(frame.indexOfChild(dialog.findViewById(R.id.progressBar)) < frame.indexOfChild(dialog.photoView));
        dialog.downloadButton.performClick();
        // The dialog's file name is joined to the folder path without a separator, like the
        // editor's save path.
        File saved = new File(StoragePaths.getPicturesFolderPath(list) + dialog.fileName);
        // The wait needs written data and a disabled download button, so a partly started download
        // does not pass.
        waitFor("the download", () -> saved.length() > 0 && !dialog.downloadButton.isEnabled());
        // The first wallpaper is saved as Photo0.jpg.
        assertEquals("Photo0.jpg", saved.getName());
    }

    @Test
    public void anUpdateAllEntryInTheFeedPromptsWithAText() {
        launch();
        waitFor("the ads feed", () -> AdsLoader.cachedAds != null);
        AdItem update = new AdItem(true, "", "com.example.sampleupdate", "updateall", "Update", 1);
        // cachedAds is a static shared by all launches, so the added entry reaches the next launch
        // without another fetch.
        AdsLoader.cachedAds.ads.add(update);
        try {
            launch();
            waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof UpdateAllDialog);
            TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.content);
            assertFalse(text.getText().toString().isEmpty());
        } finally {
            // Removing the entry in finally keeps the shared cache from carrying it into other
            // tests, even when an assertion fails.
            AdsLoader.cachedAds.ads.remove(update);
        }
    }

    private static SettingDialog openSettings(MainActivity main) {
        // The settings sheet opens from the Menu label on the launcher.
        findByText(root(main), main.getString(R.string.Menu)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SettingDialog);
        assertTrue(dialog.isShowing());
        return (SettingDialog) dialog;
    }

    /** Taps the settings row (or list row) whose label is the given view. */
    private static void click(View label) {
        View row = label;
        // findViewById also searches the view itself, so the loop stops at the nearest view, from
        // the label upward, whose subtree holds a button.
        while (row.findViewById(R.id.button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.button).performClick();
        // idle() runs what the click posted before the caller reads the next dialog.
        idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View findByText(View view, String text) {
        // contentEquals compares the String with whatever CharSequence the TextView holds,
        // including spanned text.
        View found = find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static View findByDescription(View view, String description) {
        // String.valueOf turns a missing description into the text null, so views without one are
        // compared without a null check.
        View found = find(view, v -> description.contentEquals(String.valueOf(v.getContentDescription())));
        assertNotNull("no view stands for " + description, found);
        return found;
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        // Pre-order depth-first search: the view is tested before its children, and the first
        // match in child order wins.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view in this subtree passed the test; the callers turn that into a failed
        // assertion.
        return null;
    }
}
