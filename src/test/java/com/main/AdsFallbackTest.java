package com.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.collage.ObjectBoxInit;
import app.collage.ui.PurchaseDialog;
import app.config.AdsLoader;
import config.AppConfig;
import contenthost.ContentHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad paths with their stand-ins: the banner fails and the in-house panels show the local feed;
 * the More-apps screen lists the feed; the remove-ads purchase ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFallbackTest {
    private static final int[] PANELS = {R.id.adspanel1, R.id.adspanel2, R.id.adspanel3};

    @Before
    public void setUp() throws Exception {
        ContentHost.start();
        AdsLoader.cachedAds = null;
    }

    @After
    public void tearDown() {
        ContentHost.stop();
        Glide.tearDown();
        if (ObjectBoxInit.boxStore != null) {
            ObjectBoxInit.boxStore.close();
            ObjectBoxInit.boxStore = null;
        }
    }

    @Test
    public void launcherFallsBackToTheInHousePanels() {
        launch();
        waitFor(() -> AdsLoader.cachedAds != null);
        MainActivity main = launch();
        assertEquals(main.getString(R.string.FailtoloadAds),
                ((TextView) main.findViewById(R.id.tvwRecomandforyou)).getText().toString());
        List<String> titles = new ArrayList<>();
        for (int panel : PANELS) {
            assertEquals(View.VISIBLE, main.findViewById(panel).getVisibility());
        }
        for (int title : new int[]{R.id.adstitle1, R.id.adstitle2, R.id.adstitle3}) {
            String text = ((TextView) main.findViewById(title)).getText().toString();
            assertTrue(text, text.startsWith("Sample") && !titles.contains(text));
            titles.add(text);
        }
        // Priority 3 is shown only with a Vietnamese SIM.
        assertFalse(titles.contains("Sample Local"));
    }

    @Test
    public void moreAppsListsTheEnabledAdsOfTheFeed() {
        AppActivity apps = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitFor(() -> apps.progressBar.getVisibility() == View.GONE);
        GridView grid = apps.findViewById(R.id.lvItem);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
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
        launch();
        waitFor(() -> AdsLoader.cachedAds != null);
        MainActivity main = launch();
        main.findViewById(R.id.btnRemoveAd).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PurchaseDialog);
        View buy = dialog.findViewById(R.id.btn1);
        assertTrue("the price is bound to the button", buy.hasOnClickListeners());
        buy.performClick();
        idle();
        assertFalse(AppConfig.adsRemoved);
        AppConfig.load(main);
        assertFalse(AppConfig.adsRemoved);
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

    private static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main thread until the condition holds (work on other threads included), or fails after 20 s. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
