/*
 * Frame listener that sets the blur strength of the editor's photo. A click picks a random radius;
 * a long click shows a seek bar that applies the radius when released. Both paths store the radius
 * in editor.defaultMargin. Only when the radius changed do they reload sourceBitmap through Glide
 * with a blur transformation and put the result into the first slot of the selected layout.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import app.collage3.CollageFrame;
import app.collage3.PhotoSlot;
import app.transform.BlurTransformation;

import java.util.ArrayList;
import java.util.Random;

public final class BlurSeekListener implements CollageFrame.FrameListener {

    public BlurSeekListener(PelriFenActivity host)
    {
        this.editor = host;
    }

    public final PelriFenActivity editor;
    @Override
    public void onFrameClick(View view, CollageFrame item)
    {
        Random rnd = new Random();
        // nextInt(15) yields 0 to 14, so the radius falls in 10 to 24. For example, a draw of 7
        // gives 17.
        int value = rnd.nextInt(15)+ 10;
            // An unchanged radius triggers no reload, so a random value equal to the current one
            // makes the click do nothing.
            if(editor.defaultMargin != value)
            {
                editor.defaultMargin = value;
                // Both the disk cache and the memory cache are bypassed, so each radius produces a
                // fresh blur of the same unblurred source instead of reusing an earlier result.
                RequestBuilder<Bitmap> request = Glide.with(editor.getApplicationContext())
                        .asBitmap().load(editor.sourceBitmap).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BlurTransformation(editor.defaultMargin));
                // The target sets the bitmap on slot 0 and then posts a follow-up task to that
                // photo view.
                request.into( new BlurBitmapTarget(this));
            }
       
    }
    
    @Override
    public void onFrameLongClick(View view, CollageFrame item)
    {
        editor.panelSwitcher.showChild(1);

        TickSeekBar blurSeek = (TickSeekBar) editor.findViewById(R.id.skBlurry);
        // The range 0 to 25 covers every radius a click can store (10 to 24).
        blurSeek.setProgress(editor.defaultMargin);
        blurSeek.setMin(0.0F);
        blurSeek.setMax(25F);
        blurSeek.setOnSeekChangeListener(new OnSeekChangeListener() {
            
            @Override
            public void onStartTrackingTouch(TickSeekBar tickseekbar) {
                
            }
            
            @Override
            public void onStopTrackingTouch(TickSeekBar tickseekbar) {
                // Only the released position is applied. onSeeking is empty, so dragging through
                // values starts no loads.
                if(editor.defaultMargin != tickseekbar.getProgress())
                {
                    editor.defaultMargin  = tickseekbar.getProgress();
                    RequestBuilder<Bitmap> request = Glide.with(editor.getApplicationContext())
                            .asBitmap().load(editor.sourceBitmap).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .transform(new BlurTransformation(editor.defaultMargin));
                    // Unlike the click path, this target sets the bitmap and refits slot 0
                    // directly, without posting to the view.
                    request.into( new CustomTarget<Bitmap>(){
                    
                        @Override
                        public void onResourceReady(Bitmap b, Transition<? super Bitmap> transition)
                        {
                            ((PhotoSlot)((ArrayList)editor.selectedLayout.getSlots()).get(0)).findPhotoView(editor.host).setImageBitmap(b);
                            // The photo in slot 0 is refitted after its bitmap changes.
                            editor.fitPhotoAt(0, false);
                        }

                        @Override
                        public void onLoadCleared(Drawable paramDrawable)
                        {
                           
                        }
                    
                    });
                }
                
            }

            @Override
            public void onSeeking(SeekParams seekParams)

            {

            }
        
        });
    }

    @Override
    public void onCountSelected(int i)
    {
    }
}
