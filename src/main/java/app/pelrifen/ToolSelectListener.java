/*
 * Routes sticker-dialog picks and tool-list long presses for the editor. onStickerSelected
 * branches on the tool's count. Count 12 adds a layer or opens the border dialog, 2 shows the
 * filter dialog with the pick, and 7, 11 and 8 forward the picked position to the tool's own
 * FrameListener. onItemLongClick looks up the tool by list position, ignores count 9 tools and
 * otherwise treats the press as a frame tap.
 */
package app.pelrifen;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

import app.collage.DialogUtils;

import app.collage.ui.StickerDialog2;
import app.collage.ui.TextEditDialog;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.settings.StoragePaths;

public final class ToolSelectListener implements AdapterView.OnItemLongClickListener, StickerDialog2.StickerSelectListener {

    public final PelriFenActivity editor;

    public ToolSelectListener(PelriFenActivity pelriFenActivity) {
        editor = pelriFenActivity;
    }

    @Override
    public void onStickerSelected(PhotoSource sticker, int mShow, CollageFrame tool) {
        PelriFenActivity e = editor;
        // A missing sticker or tool ends the call with nothing changed.
        if (sticker == null || tool == null) {
            return;
        }
        // Count values other than 12, 2, 7, 11 and 8 do nothing.
        switch (tool.count) {
            case 12: {
                int source = sticker.sourceType;
                // Only sources other than 1 and 4 can reach the border dialog, and then only for
                // the tool keyed Arrow. Every other case adds the sticker as an image layer.
                // prefKey must be non-null here.
                if (source != 1 && source != 4) {
                    if (tool.prefKey.equals("Arrow")) { // show border dialog
                        e.showBorderDialog(sticker);
                    }
                    else {
                        e.addImageLayer(sticker);
                    }
                }
                else {
                    e.addImageLayer(sticker);
                }
                // Every count 12 path dismisses the alpha dialog, including the one that opened
                // the border dialog, unless "Close the sticker list after a pick" is off.
                if (StoragePaths.canCrop) {
                    DialogUtils.dismiss(e.alphaDialog);
                }

                break;
            }
            case 2: {
                // This is the same lazy creation as in PhotoPickerListener, so both paths share
                // the editor's single filterDialog.
                if (e.filterDialog == null) {
                    e.filterDialog = new TextEditDialog(e, new BitmapResultCallback(e));
                }
                e.filterDialog.show();
                e.filterDialog.applyStyle(sticker);
                break;
            }
            case 7: {
                if (tool.listener != null) {
                    // mShow is passed to the tool's listener as a position. For a
                    // FilterItemListener, 0 clears the overlay.
                    tool.listener.onCountSelected(mShow);
                }
                // The alpha dialog stays open after picks for the Border, Form, Layout, BorderBig
                // and BorderSmall tools, and closes for every other count 7 tool. prefKey must be
                // non-null.
                if (!tool.prefKey.equals("Border") &&
                        !tool.prefKey.equals("Form") &&
                        !tool.prefKey.equals("Layout") &&
                        !tool.prefKey.equals("BorderBig") &&
                        !tool.prefKey.equals("BorderSmall")) {
                    DialogUtils.dismiss(e.alphaDialog);
                }
                break;
            }
            // Counts 11 and 8 forward the position like count 7 but never close the alpha dialog.
            case 11: {
                if (tool.listener != null) {
                    tool.listener.onCountSelected(mShow);
                }
                break;
            }
            case 8: {
                if (tool.listener != null) {
                    tool.listener.onCountSelected(mShow);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, final View cell, final int position, long id) {
        final PelriFenActivity e = editor;
        // position indexes toolItems directly, so the adapter must list tools in the same order.
        CollageFrame tool = (CollageFrame) e.toolItems.get(position);

        // Every path returns true, reporting the long press as handled. A count 9 tool consumes it
        // with no action.
        if (tool.count == 9) {
            return true;
        }
        // Without a frame listener, the long press goes to the tool list as a tap.
        if (tool.listener != null) {
            tool.listener.onFrameClick(cell, tool);
        }
        else {
            e.toolList.performItemClick(cell, position, id);
        }
        return true;
    }
}
