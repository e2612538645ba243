/*
 * Sets up the two border sliders of the grid editor when its menu item is tapped or long pressed.
 * It shows flipper child 1, seeds seekBar1 with cellMargin and seekBar2 with layoutMargin, and
 * attaches listeners. While dragging, seekBar1 sets the margin around each cell's frame, text and
 * scroll view, and seekBar2 sets the margin around includeLayout. On release each value is written
 * to fileHelper under its key, the editor is marked unsaved, and the layout is refreshed.
 */
package app.collage2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.atsdev.funnyphotocollage.R;
import com.rubberpicker.RubberSeekBar;

import app.collage3.CollageFrame;
import app.collage3.PhotoLayout;
import app.collage3.PhotoSlot;
import app.task.PanelPostTask;

public final class SeekBarSetupListener implements CollageFrame.FrameListener {
    public final GridCollageActivity editor;

    public SeekBarSetupListener(GridCollageActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame collageFrame) {
        this.onFrameLongClick(view, collageFrame);
    }

    @Override
    public final void onCountSelected(int position) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageFrame) {
        // The panel is switched before the sliders are looked up and seeded.
        this.editor.flipperHelper.showChild(1);
        RubberSeekBar rubberSeekBar1 = (RubberSeekBar)this.editor.findViewById(R.id.seekBar1);
        // The slider starts at the stored margin, and its listener is attached only after the
        // value is set.
        rubberSeekBar1.setCurrentValue(this.editor.cellMargin);
        rubberSeekBar1.setOnRubberSeekBarChangeListener(new RubberSeekBar.OnRubberSeekBarChangeListener(){

            @Override
            public final void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {
            }

            @Override
            public final void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {
                // The key is written only when the value changed. Cells are re-laid and the editor
                // is marked unsaved on every release.
                if (SeekBarSetupListener.this.editor.cellMargin != rubberSeekBar.getCurrentValue()) {
                    SeekBarSetupListener.this.editor.cellMargin = rubberSeekBar.getCurrentValue();
                    SeekBarSetupListener.this.editor.fileHelper.writeInt("KEY_BORDER_SIZE",SeekBarSetupListener.this.editor.cellMargin);
                }
                // Each slot gets applyCellParams once the final cellMargin is settled.
                for (PhotoSlot mainLayoutSlot : SeekBarSetupListener.this.editor.currentLayout.getSlots()) {
                    SeekBarSetupListener.this.editor.applyCellParams(mainLayoutSlot,false);
                }
                SeekBarSetupListener.this.editor.setSavedState(false);
            }

            @Override
            public final void onProgressChanged(RubberSeekBar rubberSeekBar, int value, boolean fromUser) {
               // Only view margins change here. cellMargin itself is updated in onStopTrackingTouch, from the
               // slider's current value.
               final PhotoLayout layout=SeekBarSetupListener.this.editor.currentLayout;

               final int type = layout.type;
                // Types 1000 through 1100 inclusive give the margin only to slot 0's views and
                // then return, leaving any other slots alone.
                if (type >= 1000 && type <= 1100) {
                    // One params object is shared by the frame, the text view and the scroll view,
                    // so a value of 8 gives 8 on every side of all three.
                    final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-1, -1);
                    frameLayoutParams.setMargins(value, value, value, value);
                    ((PhotoSlot)SeekBarSetupListener.this.editor.currentLayout.getSlots().get(0)).findFrame(SeekBarSetupListener.this.editor.activity).setLayoutParams(frameLayoutParams);
                    ((PhotoSlot)SeekBarSetupListener.this.editor.currentLayout.getSlots().get(0)).findTextView(SeekBarSetupListener.this.editor.activity).setLayoutParams(frameLayoutParams);
                   ((HorizontalScrollView)((PhotoSlot)SeekBarSetupListener.this.editor.currentLayout.getSlots().get(0)).findPhotoView(SeekBarSetupListener.this.editor.activity).getParent().getParent()).setLayoutParams(frameLayoutParams);

                    return;
                }
                for (final PhotoSlot photoSlot : layout.getSlots()) {
                    // Each slot gets its own params object, which is reused across that slot's
                    // three views.
                    final FrameLayout.LayoutParams frameLayoutParams2 = new FrameLayout.LayoutParams(-1, -1);
                    frameLayoutParams2.setMargins(value, value, value, value);
                    // The photo view's grandparent is cast to HorizontalScrollView, so each slot's
                    // photo view must sit two levels below one.
                    photoSlot.findFrame(SeekBarSetupListener.this.editor.activity).setLayoutParams(frameLayoutParams2);

                    photoSlot.findTextView(SeekBarSetupListener.this.editor.activity).setLayoutParams(frameLayoutParams2);

                    ((HorizontalScrollView)photoSlot.findPhotoView(SeekBarSetupListener.this.editor.activity).getParent().getParent()).setLayoutParams(frameLayoutParams2);
                }
            }
        });
        RubberSeekBar rubberSeekBar2 = (RubberSeekBar)this.editor.findViewById(R.id.seekBar2);
        rubberSeekBar2.setCurrentValue(this.editor.layoutMargin);
        rubberSeekBar2.setOnRubberSeekBarChangeListener(new RubberSeekBar.OnRubberSeekBarChangeListener(){

            @Override
            public final void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {
            }

            @Override
            public final void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {
                // This key is written on every release, changed or not, using the layoutMargin
                // already set while dragging.
                SeekBarSetupListener.this.editor.fileHelper.writeInt("KEY_BORDER2_SIZE",SeekBarSetupListener.this.editor.layoutMargin);
                SeekBarSetupListener.this.editor.setSavedState(false);
                final GridCollageActivity editor=SeekBarSetupListener.this.editor;
                // Posted on canvasPanel so PanelPostTask runs after the relayout caused by the
                // new margins.
                editor.canvasPanel.post(new PanelPostTask(0, editor.mainPanel, editor.canvasPanel));

            }

            @Override
            public final void onProgressChanged(RubberSeekBar rubberSeekBar, int value, boolean fromUser) {
                // layoutMargin follows the slider value at once, so onStopTrackingTouch saves whatever value was
                // last set here.
                SeekBarSetupListener.this.editor.layoutMargin = value;
                // One of the four branches below always assigns layoutParams before it is used.
                LinearLayout.LayoutParams layoutParams = null;

                // The height choice mirrors RandomFrameListener.onCountSelected. Mode 0 uses
                // canvasSize, mode 1 uses canvasSize plus extraHeight, mode 3 uses panelHeight,
                // and any other mode uses height 0 with weight 1.
                int mode=SeekBarSetupListener.this.editor.layoutMode;
                if (mode == 0) {
                    layoutParams = new LinearLayout.LayoutParams(-1,SeekBarSetupListener.this.editor.canvasSize, 0.0f);
                }
                else if(SeekBarSetupListener.this.editor.layoutMode == 1) {
                    layoutParams = new LinearLayout.LayoutParams(-1,SeekBarSetupListener.this.editor.canvasSize+SeekBarSetupListener.this.editor.extraHeight, 0.0f);
                }
                else if(SeekBarSetupListener.this.editor.layoutMode == 3) {
                    layoutParams = new LinearLayout.LayoutParams(-1, SeekBarSetupListener.this.editor.panelHeight, 0.0f);
                }
                else {
                    layoutParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                }
                // With the caption shown the bottom margin is 0, so a margin of 10 gives
                // (10, 10, 10, 0).
                if (SeekBarSetupListener.this.editor.captionView.getVisibility() == View.VISIBLE) {
                    layoutParams.setMargins(SeekBarSetupListener.this.editor.layoutMargin, SeekBarSetupListener.this.editor.layoutMargin, SeekBarSetupListener.this.editor.layoutMargin, 0);
                }
                else {
                    layoutParams.setMargins(SeekBarSetupListener.this.editor.layoutMargin, SeekBarSetupListener.this.editor.layoutMargin, SeekBarSetupListener.this.editor.layoutMargin, SeekBarSetupListener.this.editor.layoutMargin);
                }
               // The params are built fresh on every progress step, so each step applies the
               // height for the current mode together with the new margin.
               SeekBarSetupListener.this.editor.includeLayout.setLayoutParams(layoutParams);
            }
        });
    }
}
