package app.collage.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import it.sephiroth.android.library.widget.AdapterView;

import java.util.ArrayList;

import app.collage.LayerEditor;
import app.collage2.GridCollageActivity;
import app.collage3.Album;
import app.collage3.ItemHolder;
import app.gallery.MultiPickActivity;
import app.pelrifen.PelriFenActivity;
import popup.PopupMenu;

/**
 * Item click listener whose behaviour depends on kind; owner is cast to the type that kind expects.
 * Kinds 2 (a GridCollageActivity) and 5 (a PelriFenActivity): a tap on the layer bar selects that
 * layer and opens its tool panel. Entry 0, the hide/show switch, selects nothing. As a popup
 * listener, kind 0 (a StickerDialog2) takes the id as the sticker grid's column count, and kind 4
 * (a MultiPickActivity) shows the pictures of the album at that position.
 */
public final class MenuItemSelect implements AdapterView.OnItemClickListener, PopupMenu.ItemClickListener {
    public final int kind;
    public final Object owner;

    public MenuItemSelect(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LayerEditor editor;
        switch (kind) {
            case 2:
                editor = ((GridCollageActivity) owner).layerManager;
                break;
            case 5:
                editor = ((PelriFenActivity) owner).layerManager;
                break;
            default:
                return;
        }
        ImageView layer = (ImageView) editor.addedImages.get(position);
        if (layer == null) {
            return;
        }
        layer.startAnimation(AnimationUtils.loadAnimation(layer.getContext(), R.anim.scale_press));
        if (editor.currentImage != layer) {
            editor.setPreviewImage(layer);
            editor.showPanel();
        }
    }

    @Override
    public final void onItemClick(int id) {
        switch (kind) {
            case 0: {
                // Same as ActionDispatcher case 0 does for StickerDialog; showStickers reads the
                // count back from "ColumnSticker".
                StickerDialog2 dialog = (StickerDialog2) owner;
                dialog.stickerGrid.setNumColumns(id);
                dialog.adapter.notifyDataSetChanged();
                dialog.prefs.writeInt("ColumnSticker", id);
                break;
            }
            case 4: {
                // The first album ("all") holds every picture; the others filter by bucket id,
                // which each ItemHolder keeps as its imagePath.
                MultiPickActivity activity = (MultiPickActivity) owner;
                Album album = activity.folders.get(id);
                ArrayList<ItemHolder> shown = new ArrayList<>();
                for (ItemHolder item : activity.allImages) {
                    if (album.bucketId.equals("all") || album.bucketId.equals(item.imagePath)) {
                        shown.add(item);
                    }
                }
                activity.adapter.addItems(shown);
                activity.adapter.notifyDataSetChanged();
                // Random picks index the list the grid shows.
                activity.randomButton.setOnClickListener(new MultiActionClickListener(4, activity, shown));
                activity.categoryButton.setText(album.name);
                break;
            }
            default:
                break;
        }
    }
}
