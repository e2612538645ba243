package com.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_MySticker;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.objectbox.BoxStore;

import java.io.File;
import java.time.Duration;

import app.collage.ObjectBoxInit;
import app.collage.ui.ConfirmDialog;
import app.collage.ui.PhotoEditorFragment;
import app.collage.ui.PicBorderDialog;
import app.collage.ui.RecentTextDialog;
import app.collage3.CollageFrame;
import app.settings.StoragePaths;
import contenthost.ContentHost;
import prefs.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The frame editor, reached from the launcher's Start with one picked photo: the first category's
 * frames open from the store, a picked frame goes over the photo, a sticker and a text go on the
 * canvas, and save writes a JPEG that shows them. Frame and sticker images come from the content-host stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {

    @Before
    public void startContentHost() throws Exception {
        Glide.tearDown();
        ContentHost.start();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        ContentHost.stop();
        StoragePaths.canCrop = true;
    }

    @Test
    public void pickedPhotoTakesFrameTextStickerAndSaves() throws Exception {
        TestSupport.assumeObjectBoxLoads();
        PhotoFramesItem_Activity editor = openEditor();

        // The first category (Fun) opens at start and lists its frames from the store.
        TestSupport.waitFor("the frames of the first category", () -> editor.loadingDialog != null
                && editor.loadingDialog.isShowing() && editor.loadingDialog.frames.size() > 0
                && editor.loadingDialog.gridView.getVisibility() == View.VISIBLE);
        assertEquals("ID_FRAME_FUNNY_FUN", editor.loadingDialog.frames.get(0).group);

        // A tap shows the frame's preview; its Save applies the frame over the photo.
        editor.loadingDialog.gridView.performItemClick(null, 0, 0);
        idle();
        PhotoEditorFragment preview = (PhotoEditorFragment) ShadowDialog.getLatestDialog();
        TestSupport.waitFor("the frame's preview", () -> preview.editButton.isEnabled());
        preview.editButton.performClick();
        TestSupport.waitFor("the frame over the photo", () -> editor.frameView.getDrawable() != null);
        assertFalse(preview.isShowing());
        assertFalse(editor.isSaved);
        assertTrue(editor.frameView.getDrawable().getIntrinsicWidth() > 0);

        // Border: a tile of the Border tool draws its line round the photo, over the frame's edge.
        tapMenu(editor, "Border");
        editor.optionDialog.stickerGrid.performItemClick(null, 1, 1);
        editor.optionDialog.dismiss();

        // Sticker: a sticker of the first sticker category goes on the canvas, from the content host.
        int layers = editor.photoContainer.getChildCount();
        CollageFrame hats = tapMenu(editor, editor.getString(R.string.Hat));
        assertEquals(12, hats.count);
        assertTrue(editor.optionDialog.isShowing());
        editor.optionDialog.stickerGrid.performItemClick(null, 0, 0);
        idle();
        assertEquals(layers + 1, editor.photoContainer.getChildCount());
        assertFalse("the sticker list closes after a pick", editor.optionDialog.isShowing());
        ImageView sticker = (ImageView) editor.photoContainer.getChildAt(layers);
        TestSupport.waitFor("the sticker", () -> sticker.getDrawable() != null
                && sticker.getDrawable().getIntrinsicWidth() > 0 && !(sticker.getDrawable() instanceof android.graphics.drawable.AnimationDrawable));

        // Text: a style of the Text menu opens the text dialog; its OK puts the text on the canvas,
        // over the sticker.
        tapMenu(editor, editor.getString(R.string.Text));
        assertTrue(editor.optionDialog.isShowing());
        editor.optionDialog.stickerGrid.performItemClick(null, 0, 0);
        idle();
        assertTrue(editor.pickerDialog.isShowing());
        editor.pickerDialog.captionField.setText("Hello");
        editor.pickerDialog.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertEquals(layers + 2, editor.photoContainer.getChildCount());
        ImageView textView = (ImageView) editor.photoContainer.getChildAt(layers + 1);
        assertNotNull(textView.getDrawable());
        // The text is kept in the store: the text dialog's template button lists it among the recent texts.
        tapMenu(editor, editor.getString(R.string.Text));
        editor.optionDialog.stickerGrid.performItemClick(null, 0, 0);
        idle();
        editor.pickerDialog.findViewById(R.id.btnTemplate).performClick();
        RecentTextDialog recent = (RecentTextDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, recent.listView.getCount());
        assertEquals("Hello", recent.recentTexts.get(0).text);
        recent.dismiss();
        editor.pickerDialog.dismiss();

        // Back with unsaved work asks first.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        // Save writes a JPEG into the pictures folder.
        File saved = new File(StoragePaths.getPicturesFolderPath(editor) + editor.fileName);
        assertFalse(saved.exists());
        editor.findViewById(R.id.btnSave).performClick();
        TestSupport.waitFor("the save", () -> editor.isSaved);
        TestSupport.assertJpeg(saved);

        // Saving opens the result screen with the saved picture; its rate button opens the store.
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(Uri.fromFile(saved), shown.getData());
        ResuitData_Activty result = Robolectric.buildActivity(ResuitData_Activty.class, shown).setup().get();
        ImageView picked = result.findViewById(R.id.imageView1);
        TestSupport.waitFor("the saved picture on the result screen", () -> picked.getDrawable() != null);
        result.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + result.getPackageName(), shadowOf(result).getNextStartedActivity().getDataString());

        // The saved picture shows them: the border's line at the left edge, the frame's edge
        // inside it, the sticker below the text's box, and the text's black letters.
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        float scale = picture.getWidth() / (float) editor.mainPanel.getWidth();
        assertShows("the border", editor.backgroundView, 0.01f, 0.1f, picture, scale);
        assertShows("the frame", editor.frameView, 0.05f, 0.5f, picture, scale);
        assertShows("the sticker", sticker, 0.5f, 0.9f, picture, scale);
        int letters = 0;
        for (int y = (int) (textView.getTop() * scale); y < textView.getBottom() * scale; y++) {
            for (int x = Math.max(0, (int) (textView.getLeft() * scale)); x < Math.min(picture.getWidth(), textView.getRight() * scale); x++) {
                int c = picture.getPixel(x, y);
                letters += Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60 ? 1 : 0;
            }
        }
        assertTrue("no text in the saved picture", letters > 100);

        // Saved, Back leaves.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void myStickerFromThePickerIsKeptAndGoesOnTheCanvas() throws Exception {
        TestSupport.assumeObjectBoxLoads();
        PhotoFramesItem_Activity editor = openEditor();

        // MY opens the user's own stickers; Add asks the picker for one photo (request 567).
        tapMenu(editor, "MY");
        assertTrue(editor.stickerDialog.isShowing());
        editor.stickerDialog.addButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(567, pick.requestCode);
        File photo = TestSupport.writeJpeg(new File(editor.getCacheDir(), "mine.jpg"), 1700000000000L);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{photo.getPath()}));

        // The sticker is kept in the store and listed; a tap puts it, in its border, on the canvas.
        assertEquals(photo.getPath(), ObjectBoxInit.boxStore.boxFor(Note_MySticker.class).getAll().get(0).text);
        assertEquals(1, editor.stickerDialog.gridView.getAdapter().getCount());
        int layers = editor.photoContainer.getChildCount();
        editor.stickerDialog.gridView.performItemClick(null, 0, 0);
        TestSupport.waitFor("the border dialog", () -> ShadowDialog.getLatestDialog() instanceof PicBorderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        TestSupport.waitFor("the sticker on the canvas", () -> editor.photoContainer.getChildCount() == layers + 1);
    }

    @Test
    public void withTheSettingOffAStickerPickKeepsTheListOpen() throws Exception {
        // "Close the sticker list after a pick" off, as the settings sheet stores it.
        PreferenceHelper.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("KEY_HIDE_DIALOGSTICKER_AFTERSELECTED", false).apply();
        PhotoFramesItem_Activity editor = openEditor();
        int layers = editor.photoContainer.getChildCount();
        tapMenu(editor, editor.getString(R.string.Hat));
        editor.optionDialog.stickerGrid.performItemClick(null, 0, 0);
        idle();
        assertEquals(layers + 1, editor.photoContainer.getChildCount());
        assertTrue(editor.optionDialog.isShowing());
    }

    @Test
    public void overlayGoesOverThePhotoAndItsBarSetsTheOpacity() throws Exception {
        PhotoFramesItem_Activity editor = openEditor();
        tapMenu(editor, editor.getString(R.string.Overlay));
        assertTrue(editor.optionDialog.isShowing());
        editor.optionDialog.stickerGrid.performItemClick(null, 1, 1);
        TestSupport.waitFor("the overlay", () -> editor.overlayView.getVisibility() == View.VISIBLE
                && editor.overlayView.getDrawable() instanceof BitmapDrawable);
        editor.optionDialog.alphaSeekBar.setCurrentValue(102);
        assertEquals(0.4f, editor.overlayView.getAlpha(), 0.01f);
    }

    @Test
    public void aBeardStickerGoesOnTheCanvas() throws Exception {
        PhotoFramesItem_Activity editor = openEditor();
        int layers = editor.photoContainer.getChildCount();
        tapMenu(editor, editor.getString(R.string.Beard));
        editor.optionDialog.stickerGrid.performItemClick(null, 0, 0);
        idle();
        assertEquals(layers + 1, editor.photoContainer.getChildCount());
        ImageView sticker = (ImageView) editor.photoContainer.getChildAt(layers);
        // The picture from the content host has see-through parts; the placeholder has none.
        TestSupport.waitFor("the sticker", () -> sticker.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) sticker.getDrawable()).getBitmap().hasAlpha());
    }

    @Test
    public void withoutTheStoreMyStickersCloseAndRecentTextsListNone() throws Exception {
        // As where ObjectBox's native library doesn't load: the app runs without the store.
        BoxStore store = ObjectBoxInit.boxStore;
        ObjectBoxInit.boxStore = null;
        try {
            PhotoFramesItem_Activity editor = openEditor();
            tapMenu(editor, "MY");
            assertFalse(editor.stickerDialog.isShowing());
            tapMenu(editor, editor.getString(R.string.Text));
            editor.optionDialog.stickerGrid.performItemClick(null, 0, 0);
            idle();
            editor.pickerDialog.findViewById(R.id.btnTemplate).performClick();
            RecentTextDialog recent = (RecentTextDialog) ShadowDialog.getLatestDialog();
            assertTrue(recent.isShowing());
            assertEquals(0, recent.listView.getCount());
        } finally {
            ObjectBoxInit.boxStore = store;
        }
    }

    /**
     * The saved picture's colour at the point (fx, fy of the view's size) of a view on the canvas
     * is the opaque colour the view draws there.
     */
    private static void assertShows(String what, View view, float fx, float fy, Bitmap picture, float scale) {
        Bitmap own = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(own));
        int expected = own.getPixel((int) (fx * own.getWidth()), (int) (fy * own.getHeight()));
        assertEquals(what + " draws nothing there", 255, Color.alpha(expected));
        int actual = picture.getPixel((int) ((view.getLeft() + fx * view.getWidth()) * scale),
                (int) ((view.getTop() + fy * view.getHeight()) * scale));
        int difference = Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(what + " is not in the saved picture", difference < 48);
    }

    @Test
    public void aFrameMarkedFavouriteIsListedUnderFavorite() throws Exception {
        TestSupport.assumeObjectBoxLoads();
        PhotoFramesItem_Activity editor = openEditor();
        TestSupport.waitFor("the frames of the first category", () -> editor.loadingDialog != null
                && editor.loadingDialog.frames.size() > 1 && editor.loadingDialog.gridView.getVisibility() == View.VISIBLE);
        Note_Photo frame = editor.loadingDialog.frames.get(1);

        // The preview's favourite button stores the flag in the ObjectBox store.
        editor.loadingDialog.gridView.performItemClick(null, 1, 1);
        idle();
        PhotoEditorFragment preview = (PhotoEditorFragment) ShadowDialog.getLatestDialog();
        TestSupport.waitFor("the frame's preview", () -> preview.deleteButton.isEnabled());
        preview.deleteButton.performClick();
        preview.dismiss();

        // The Favorite item reads it back through the favourites query.
        tapMenu(editor, editor.getString(R.string.Favorite));
        TestSupport.waitFor("the favourites", () -> editor.loadingDialog.gridView.getVisibility() == View.VISIBLE);
        assertEquals(1, editor.loadingDialog.frames.size());
        assertEquals(frame.id, editor.loadingDialog.frames.get(0).id);
        assertTrue(editor.loadingDialog.frames.get(0).isFavoris);
    }

    @Test
    public void everySideMenuItemOpensWhatItNames() throws Exception {
        TestSupport.assumeObjectBoxLoads();
        // Each item but the headers (count 9) opens a dialog, a screen or the layer page; a locked
        // one opens the unlock dialog.
        PhotoFramesItem_Activity editor = openEditor();
        TestSupport.waitFor("the first category", () -> editor.loadingDialog != null && editor.loadingDialog.isShowing());
        editor.loadingDialog.dismiss();
        shadowOf(editor).clearNextStartedActivities();
        for (int i = 0; i < editor.items.size(); i++) {
            CollageFrame item = editor.items.get(i);
            if (item.count == 9) {
                continue;
            }
            editor.sideBar.performItemClick(null, i, i);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean opened = dialog != null && dialog.isShowing() || shadowOf(editor).getNextStartedActivity() != null
                    || editor.pager.flipper.getDisplayedChild() != 0;
            assertTrue(item.title + " opens nothing", opened);
            if (dialog != null) {
                dialog.dismiss();
            }
            editor.pager.flipper.setDisplayedChild(0);
        }
    }

    /**
     * Presses Start on the launcher, returns a photo from the picker (request 170) and opens the
     * frame editor with the intent MainActivity builds; waits for the photo on the canvas.
     */
    private static PhotoFramesItem_Activity openEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File photo = TestSupport.writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.jpg"), 1700000000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onStartClick(null);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(170, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{photo.getPath()}));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoFramesItem_Activity.class.getName(), open.getComponent().getClassName());

        PhotoFramesItem_Activity editor = Robolectric.buildActivity(PhotoFramesItem_Activity.class, open).setup().get();
        TestSupport.waitFor("the photo", () -> editor.mainImage.getDrawable() != null);
        return editor;
    }

    /** Taps the side menu's item of that title or key, as the editor's onItemClick handles it. */
    private static CollageFrame tapMenu(PhotoFramesItem_Activity editor, String title) throws InterruptedException {
        for (int i = 0; i < editor.items.size(); i++) {
            CollageFrame item = editor.items.get(i);
            if (title.equals(item.title) || title.equals(item.prefKey)) {
                editor.sideBar.performItemClick(null, i, i);
                idle();
                return item;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static void idle() throws InterruptedException {
        for (int t = 0; t < 6; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
