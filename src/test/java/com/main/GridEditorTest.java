/*
 * Walks the grid collage editor from the launcher. openEditor writes three JPEGs, presses Grid on
 * MainActivity, answers its picker request with the paths under all_path, and builds
 * GridPhoto_Activity from the intent the launcher then starts. The test checks that every slot
 * gets a drawable. It then picks, through tapMenu and the sticker grid, a layout whose thumbnailId
 * differs from the current type, adds a caption through the text dialog, and saves. The helpers
 * take the editor as GridCollageActivity and read its menuItems, functionList and currentLayout.
 */
package com.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.collage2.GridCollageActivity;
import app.collage3.CollageFrame;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;
import app.settings.StoragePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The grid editor, reached from the launcher's Grid button with three picked photos: they fill a
 * layout, the Layout tool picks another, a caption shows under the grid, and save writes a JPEG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridEditorTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void threePhotosOpenLayoutThenAnotherLayoutCaptionAndSave() throws Exception {
        GridPhoto_Activity editor = openEditor();
        // Three picked photos give a three-slot layout, and each slot's photo view must hold a
        // drawable.
        assertEquals(3, editor.currentLayout.getSlots().size());
        for (int i = 0; i < 3; i++) {
            assertNotNull("slot " + i, slotDrawable(editor, i));
        }

        // Layout: a tap on the menu's Layout item lists the layouts; picking another one shows it.
        int oldType = editor.currentLayout.type;
        CollageFrame tool = tapMenu(editor, editor.getString(R.string.layout));
        assertTrue(editor.seekDialog.isShowing());
        int pick = 0;
        // The loop takes the first entry whose thumbnailId differs from the old type; for example,
        // with the old type at index 0, pick ends at 1.
        while (((PhotoSource) tool.items.get(pick)).thumbnailId == oldType) {
            pick++;
        }
        int newType = ((PhotoSource) tool.items.get(pick)).thumbnailId;
        editor.seekDialog.stickerGrid.performItemClick(null, pick, pick);
        // Idling the main looper runs any work the item click posted before the asserts read the
        // new type, the closed dialog and the include layout's first child.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(newType, editor.currentLayout.type);
        assertFalse(editor.seekDialog.isShowing());
        assertEquals(editor.currentLayout.rootView, editor.includeLayout.getChildAt(0));
        // The new layout's slots start empty, so the test waits until all three have drawables
        // again.
        TestSupport.waitFor("the photos in the new layout", () -> slotDrawable(editor, 0) != null
                && slotDrawable(editor, 1) != null && slotDrawable(editor, 2) != null);

        // Caption: the dialog's text shows under the grid.
        tapMenu(editor, editor.getString(R.string.Caption));
        assertTrue(editor.textDialog.isShowing());
        EditText input = editor.textDialog.captionInput;
        input.setText("Summer");
        editor.textDialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(View.VISIBLE, editor.captionView.getVisibility());
        // The caption is trimmed before comparing, so padding around the text does not fail the
        // check.
        assertEquals("Summer", editor.captionView.getText().toString().trim());
        // saved is false before the save button is used, so the wait after the click ends only
        // once the save has finished.
        assertFalse(editor.saved);

        // Save writes a JPEG into the pictures folder.
        File saved = new File(StoragePaths.getPicturesFolderPath(editor) + editor.saveName);
        // The file must be absent beforehand, so an older file cannot pass for the new save.
        assertFalse(saved.exists());
        editor.saveButton.performClick();
        TestSupport.waitFor("the save", () -> editor.saved);
        BitmapFactory.Options size = TestSupport.assertJpeg(saved);
        // assertJpeg returns the decoded bounds; the saved picture must be at least 1440 pixels
        // high.
        assertTrue(size.outHeight >= 1440);
    }

    /** Presses Grid on the launcher, returns three photos from the picker and opens the editor. */
    private static GridPhoto_Activity openEditor() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each JPEG goes into the cache directory, and its path is collected for the picker's
            // result.
            paths[i] = TestSupport.writeJpeg(new File(dir, "grid" + i + ".jpg"), 1700000000000L).getPath();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onGridClick(null);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The launcher asks for the pick with request code 300.
        assertEquals(300, pick.requestCode);
        // receiveResult hands back RESULT_OK with the three paths under all_path, and this makes
        // the launcher start the editor.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GridPhoto_Activity.class.getName(), open.getComponent().getClassName());

        GridPhoto_Activity editor = Robolectric.buildActivity(GridPhoto_Activity.class, open).setup().get();
        // currentLayout is null until the editor has built a layout; checking it first keeps the
        // slot lookups from running on null.
        TestSupport.waitFor("the photos in their slots", () -> editor.currentLayout != null
                && slotDrawable(editor, 0) != null && slotDrawable(editor, 1) != null && slotDrawable(editor, 2) != null);
        return editor;
    }

    /** Taps the side menu's item of that title, as MultiCallback handles a tap. */
    private static CollageFrame tapMenu(GridCollageActivity editor, String title) {
        for (int i = 0; i < editor.menuItems.size(); i++) {
            CollageFrame item = (CollageFrame) editor.menuItems.get(i);
            if (title.equals(item.title)) {
                // The adapter's view for that row is passed to performItemClick, so the list's
                // item listener runs as it would on a real tap.
                View cell = editor.functionList.getAdapter().getView(i, null, editor.functionList);
                editor.functionList.performItemClick(cell, i, i);
                // Idling runs any work the click posted before the caller checks dialogs or
                // layouts.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return item;
            }
        }
        // A missing title fails the test instead of returning null to the caller.
        throw new AssertionError("no menu item " + title);
    }

    private static Drawable slotDrawable(GridCollageActivity editor, int slot) {
        // The slot finds its photo view through the editor; a null drawable means that slot has
        // not loaded yet.
        return ((PhotoSlot) editor.currentLayout.getSlots().get(slot)).findPhotoView(editor).getDrawable();
    }
}
