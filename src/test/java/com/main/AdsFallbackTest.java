/*
 * Checks the ad screens under Robolectric against a local content host started before and stopped
 * after each test. One test reads the More-apps grid through its adapter and expects four named
 * entries, with the unlisted one absent. The other opens the remove-ads purchase dialog, taps buy,
 * and checks that neither the in-memory flag nor the reloaded config marks ads removed, that no
 * label reads as purchased, and that the three panels stay visible.
 */
package com.main;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.collage.ui.PurchaseDialog;
import app.config.AdsLoader;
import config.AppConfig;
import contenthost.ContentHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.main.TestSupport.idle;
import static com.main.TestSupport.launch;
import static com.main.TestSupport.waitFor;

/**
 * The ad paths with their stand-ins: the More-apps screen lists the local feed; the remove-ads
 * purchase ends unpaid. (The in-house panels that replace the failed banner: LauncherTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFallbackTest {
    private static final int[] PANELS = {R.id.adspanel1, R.id.adspanel2, R.id.adspanel3};

    @Before
    public void setUp() throws Exception {
        ContentHost.start();
        // Clearing the static cache means the wait in the purchase test only ends once this test's
        // own fetch has filled it.
        AdsLoader.cachedAds = null;
    }

    @After
    public void tearDown() {
        ContentHost.stop();
        // Resets Glide's singleton so image requests from one test do not carry into the next.
        Glide.tearDown();
    }

    @Test
    public void moreAppsListsTheEnabledAdsOfTheFeed() {
        AppActivity apps = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The progress bar is hidden once the list has loaded, so its GONE state marks when the
        // adapter can be read.
        waitFor("the app list", () -> apps.progressBar.getVisibility() == View.GONE);
        GridView grid = apps.findViewById(R.id.lvItem);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asking the adapter for each cell covers every entry, not only the cells the grid has
            // laid out.
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.name)).getText().toString());
        }
        assertEquals(4, names.size());
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Sample Collage", "Sample Stickers",
                "Sample Editor", "Sample Local")));
        assertFalse(names.contains("Sample Unlisted"));
    }

    @Test
    public void removeAdsPurchaseEndsUnpaid() {
        // The first launch starts the feed fetch; the second MainActivity starts only after the
        // feed is cached.
        launch();
        waitFor("the ads feed", () -> AdsLoader.cachedAds != null);
        MainActivity main = launch();
        main.findViewById(R.id.btnRemoveAd).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PurchaseDialog);
        View buy = dialog.findViewById(R.id.btn1);
        // Without a listener the click would do nothing and the unpaid checks below would pass
        // regardless.
        assertTrue("the price is bound to the button", buy.hasOnClickListeners());
        buy.performClick();
        idle();
        assertFalse(AppConfig.adsRemoved);
        // Reloading from preferences shows that nothing was saved, not only that the in-memory
        // flag is unset.
        AppConfig.load(main);
        assertFalse(AppConfig.adsRemoved);
        // The buy button is a ViewGroup, so its label is looked for among its TextView children.
        for (int i = 0; i < ((ViewGroup) buy).getChildCount(); i++) {
            View child = ((ViewGroup) buy).getChildAt(i);
            if (child instanceof TextView) {
                assertNotEquals(main.getString(R.string.Purchased), ((TextView) child).getText().toString());
            }
        }
        assertNotEquals(main.getString(R.string.AdsRemoved),
                ((TextView) main.findViewById(R.id.btnRemoveAd)).getText().toString());
        for (int panel : PANELS) {
            assertEquals(View.VISIBLE, main.findViewById(panel).getVisibility());
        }
    }
}
