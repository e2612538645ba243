/*
 * Drives the blur editor end to end under Robolectric with native graphics. Each test calls
 * openEditor, which writes a striped JPEG, walks the launcher's pick flow and waits until both
 * photo slots of the layout hold bitmaps. Tests then act through tapTool and the editor's fields.
 * They judge pictures with edges, which sums brightness jumps along three rows, so a blurred
 * bitmap scores far lower than the sharp one. capture renders mainPanel for before-and-after
 * comparisons, and idle advances the main looper in 50 ms steps while sleeping briefly so worker
 * threads can post back.
 */
package com.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.warkiz.tickseekbar.TickSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.collage.ui.CaptionDialog;
import app.collage.ui.ConfirmDialog;
import app.collage3.CollageFrame;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;
import app.settings.StoragePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.main.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The blur editor, reached as from the launcher's Blur button: the background is a blurred copy of
 * the picked photo, the blur radius, colour and layout tools change the picture, and save writes a JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurEditorTest {

    @After
    public void tearDown() {
        // Glide keeps process-wide state, so it is reset after each test before the next one
        // builds new activities.
        Glide.tearDown();
    }

    @Test
    public void pickedPhotoOpensEditorWithBlurredBackground() throws Exception {
        BlurPhoto_Activity editor = openEditor();
        Bitmap background = slotBitmap(editor, 0);
        // The blurred background keeps the source's pixel size; only its sharpness differs.
        assertEquals(editor.sourceBitmap.getWidth(), background.getWidth());
        assertEquals(editor.sourceBitmap.getHeight(), background.getHeight());
        // The stripes of the photo are sharp in the framed copy and washed out in the background.
        assertSame(editor.sourceBitmap, slotBitmap(editor, 1));
        // The factor 4 leaves room for JPEG noise while still requiring most of the stripe edges
        // to be gone.
        assertTrue(edges(background) * 4 < edges(editor.sourceBitmap));
    }

    @Test
    public void blurRadiusChangesBackground() throws Exception {
        BlurPhoto_Activity editor = openEditor();
        Bitmap before = slotBitmap(editor, 0);
        tapTool(editor, editor.getString(R.string.Blur));
        // Tapping Blur switches the panel flipper to its second child, the one holding the radius
        // bar.
        assertEquals(1, editor.panelSwitcher.flipper.getDisplayedChild());
        TickSeekBar bar = editor.findViewById(R.id.skBlurry);
        // The bar starts at 15, so moving it to 2 is a real change that should sharpen the
        // background.
        assertEquals(15, bar.getProgress());
        bar.setProgress(2);
        SeekBar inner = (SeekBar) bar.getChildAt(0);
        // setProgress alone does not fire onStopTrackingTouch, and the editor reapplies the blur
        // from that callback, so the test invokes it on the inner SeekBar by hand.
        shadowOf(inner).getOnSeekBarChangeListener().onStopTrackingTouch(inner);
        // Waiting for a different bitmap object, not just any BitmapDrawable, ensures the old
        // background is not mistaken for the result.
        waitFor("the new blur", () -> slotDrawable(editor, 0) instanceof BitmapDrawable && slotBitmap(editor, 0) != before);
        // The chosen radius is kept in defaultMargin.
        assertEquals(2, editor.defaultMargin);
        // A smaller radius keeps more of the stripes.
        assertTrue(edges(slotBitmap(editor, 0)) > edges(before) * 2);
    }

    @Test
    public void layoutToolChangesPicture() throws Exception {
        BlurPhoto_Activity editor = openEditor();
        Bitmap before = capture(editor);
        int oldType = editor.selectedLayout.type;
        CollageFrame tool = tapTool(editor, editor.getString(R.string.layout));
        assertNotNull(editor.alphaDialog);
        // The tool's grid shows the layouts' previews, not only the placeholder colour.
        waitFor("the layout previews", () -> editor.alphaDialog.stickerGrid.getChildCount() > 0
                && previewShown((ImageView) editor.alphaDialog.stickerGrid.getChildAt(0).findViewById(R.id.img)));
        int pick = 0;
        // Skips the layouts whose thumbnailId equals the current type so the pick really changes
        // the layout; if every item matched, the index would run past the list and get would
        // throw.
        while (((PhotoSource) tool.items.get(pick)).thumbnailId == oldType) {
            pick++;
        }
        PhotoSource layout = (PhotoSource) tool.items.get(pick);
        // Calls the grid's listener directly with the item, its index and the tool, as a tap on
        // that cell would.
        editor.alphaDialog.listener.onStickerSelected(layout, pick, tool);
        assertEquals(layout.thumbnailId, editor.selectedLayout.type);
        // The new layout's root view must replace the old one as the first child of includePanel.
        assertSame(editor.selectedLayout.rootView, editor.includePanel.getChildAt(0));
        // The new layout's own background slot gets the blurred photo too.
        waitFor("the new layout's background", () -> slotDrawable(editor, 0) instanceof BitmapDrawable);
        assertTrue(edges(slotBitmap(editor, 0)) * 4 < edges(editor.sourceBitmap));
        // Gives the swap and the new blur 500 ms of looper time (ten 50 ms steps) before the
        // picture is captured again.
        idle(500);
        assertFalse(before.sameAs(capture(editor)));
    }

    @Test
    public void colourTintsPictureAndSaveWritesJpeg() throws Exception {
        BlurPhoto_Activity editor = openEditor();
        Bitmap plain = capture(editor);
        // The Colour tool's picker: a red swatch at the alpha bar's 80 colours the panel behind
        // the blurred copy, which lets it through.
        tapTool(editor, editor.getString(R.string.Color));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnC1).performClick();
        // The editor saves under backgroundKey inside the pictures folder; the file must not exist
        // before the first save.
        File saved = new File(StoragePaths.getPicturesFolderPath(editor) + editor.backgroundKey);
        assertFalse(editor.isSaved);
        assertFalse(saved.exists());
        editor.saveButton.performClick();
        // The capture runs on a worker thread.
        TestSupport.waitFor("the save", () -> editor.isSaved);
        BitmapFactory.Options size = TestSupport.assertJpeg(saved);
        // The JPEG is written at a fixed height of 1440 whatever the panel's on-screen size.
        assertEquals(1440, size.outHeight);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // Samples near the top-left corner, at one fiftieth of width and height, in both the
        // unsaved capture and the JPEG; the tint must raise red over green by more than 10.
        int before = plain.getPixel(plain.getWidth() / 50, plain.getHeight() / 50);
        int after = jpeg.getPixel(jpeg.getWidth() / 50, jpeg.getHeight() / 50);
        assertTrue(Color.red(after) - Color.green(after) > Color.red(before) - Color.green(before) + 10);
        // Saving again under the same name asks whether to replace it or save a new photo.
        editor.saveButton.performClick();
        // isSaved is already true here, so a second press shows a ConfirmDialog instead of writing
        // at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void captionInARandomFontOfTheSecondFolderIsKeptAndAskedForOnLeaving() throws Exception {
        BlurPhoto_Activity editor = openEditor();
        tapTool(editor, editor.getString(R.string.Caption));
        CaptionDialog caption = editor.textEditorDialog;
        // The random button draws from fonts/ and fonts2/ alike; it is pressed until a font of fonts2/ comes.
        for (int i = 0; i < 200 && !caption.fontName.startsWith("fonts2/"); i++) {
            caption.findViewById(R.id.btnRandom).performClick();
        }
        assertTrue(caption.fontName.startsWith("fonts2/"));
        caption.captionInput.setText("Hi");
        caption.findViewById(R.id.dialog_positive).performClick();
        assertEquals("Hi", editor.captionView.getText().toString().trim());

        // The caption is unsaved work: Back asks, Keep editing stays and Leave leaves.
        editor.onBackClick(null);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertFalse(editor.isFinishing());
        editor.onBackClick(null);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        assertTrue(editor.isFinishing());

        // The next blur editor shows the stored caption in that font.
        BlurPhoto_Activity next = openEditor();
        assertEquals("Hi", next.captionView.getText().toString().trim());
    }

    /**
     * Writes a striped JPEG, presses the launcher's Blur button, returns that photo from the picker
     * and opens the editor with the intent MainActivity builds, then waits for the blurred background.
     */
    private static BlurPhoto_Activity openEditor() throws Exception {
        // Every call rewrites the same cache file, so each test starts from the same photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap stripes = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // Columns alternate every 10 px: x 0 to 9 is black, x 10 to 19 is white above row
                // 150 and yellow from row 150 down, and so on. This gives 39 sharp brightness
                // jumps per row.
                stripes.setPixel(x, y, (x / 10) % 2 == 0 ? Color.BLACK : (y < 150 ? Color.WHITE : Color.YELLOW));
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            stripes.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBlurClick(null);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Blur sends the picker request code 400 and asks for exactly one photo.
        assertEquals(400, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("KEY_NUMBER_PHOTO", 0));
        // The picker's reply carries the chosen paths as a string array under "all_path".
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{photo.getPath()}));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BlurPhoto_Activity.class.getName(), open.getComponent().getClassName());
        // MainActivity passes the picked path on to the editor as the first entry of LIST_PHOTO.
        assertEquals(photo.getPath(), open.getStringArrayExtra("LIST_PHOTO")[0]);

        BlurPhoto_Activity editor = Robolectric.buildActivity(BlurPhoto_Activity.class, open).setup().get();
        // Slot 0 is the blurred background and slot 1 the framed photo; mainPanel must also be
        // laid out, because capture cannot make a bitmap of zero height.
        waitFor("the blurred background", () -> editor.sourceBitmap != null && editor.selectedLayout != null
                && slotDrawable(editor, 0) instanceof BitmapDrawable && slotDrawable(editor, 1) instanceof BitmapDrawable
                && editor.mainPanel.getHeight() > 0);
        // 300 ms more looper time lets any layout or drawing still queued finish.
        idle(300);
        return editor;
    }

    private static CollageFrame tapTool(BlurPhoto_Activity editor, String title) throws InterruptedException {
        // toolItems and the cells of toolList's first child share one order, so index i finds the
        // cell for that tool.
        for (int i = 0; i < editor.toolItems.size(); i++) {
            CollageFrame tool = (CollageFrame) editor.toolItems.get(i);
            if (title.equals(tool.title)) {
                View cell = ((ViewGroup) editor.toolList.getChildAt(0)).getChildAt(i);
                assertTrue(cell.performClick());
                idle(100);
                return tool;
            }
        }
        // Reached only when no tool's title matches.
        throw new AssertionError("no tool " + title);
    }

    private static boolean previewShown(ImageView cell) {
        // A ColorDrawable is the placeholder colour shown before a preview loads.
        return cell.getDrawable() != null && !(cell.getDrawable() instanceof ColorDrawable);
    }

    private static Drawable slotDrawable(BlurPhoto_Activity editor, int slot) {
        // Slots are looked up on the currently selected layout, so after a layout change the index
        // refers to the new layout's slots.
        return ((PhotoSlot) editor.selectedLayout.getSlots().get(slot)).findPhotoView(editor).getDrawable();
    }

    private static Bitmap slotBitmap(BlurPhoto_Activity editor, int slot) {
        // Throws ClassCastException unless the slot holds a BitmapDrawable, which is why callers
        // wait for that first.
        return ((BitmapDrawable) slotDrawable(editor, slot)).getBitmap();
    }

    private static Bitmap capture(BlurPhoto_Activity editor) {
        // Sized from mainPanel's layout, so it needs a laid-out panel.
        Bitmap shot = Bitmap.createBitmap(editor.mainPanel.getWidth(), editor.mainPanel.getHeight(), Bitmap.Config.ARGB_8888);
        editor.mainPanel.draw(new Canvas(shot));
        return shot;
    }

    /** The summed brightness steps between neighbouring pixels along three rows. */
    private static long edges(Bitmap bitmap) {
        long sum = 0;
        for (int row = 1; row <= 3; row++) {
            // Samples rows at a quarter, half and three quarters of the height; for 300 px that is
            // rows 75, 150 and 225, one in the white band and two in the yellow.
            int y = bitmap.getHeight() * row / 4;
            for (int x = 1; x < bitmap.getWidth(); x++) {
                // Between a black and a white stripe the step is 765, between black and yellow
                // 510, so across 39 stripe boundaries the sharp stripes give about 39 × (765 + 510
                // + 510) = 69615.
                sum += Math.abs(brightness(bitmap.getPixel(x, y)) - brightness(bitmap.getPixel(x - 1, y)));
            }
        }
        return sum;
    }

    private static int brightness(int color) {
        // Ranges from 0 for black to 765 for white.
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    private static void idle(long millis) throws InterruptedException {
        // Each step moves the main looper 50 ms and sleeps 10 ms of real time so background
        // threads can post results. For example, idle(100) runs two steps.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

}
