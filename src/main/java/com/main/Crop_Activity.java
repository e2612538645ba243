/*
 * Validates the incoming SEND intent, wires seven ratio options and three buttons, then loads the
 * picture into the crop view with Glide; saving happens later through onSaveClick. The ratio
 * options share the layouts list, which their check listeners use to uncheck one another.
 * onSaveClick shares the lazily made progress dialog and outputName with the rest. Crop results
 * come back asynchronously through CropErrorListener and CropResultListener, not as a return value
 * of startCrop.
 */
package com.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.collage.FileUtils;
import app.collage.WindowUtils;
import app.collage.ui.MenuClickListener;
import app.collage.ui.ProgressDialog;
import app.collage2.AspectRatioCheckListener;
import app.collage2.CropErrorListener;
import app.collage2.CropResultListener;
import app.collage2.CropRotateCallback;
import app.collage2.CropSizeCheckListener;
import app.settings.StoragePaths;
import app.toast.Toaster;
import app.ui.PressActionListener;
import app.ui.PressActionListener2;

/**
 * Crops the picture sent as the data Uri of an ACTION_SEND intent. The crop is written as a JPEG
 * named by "KEY_NAMEFILE_OUPUT_CROP" into the temp folder, and RESULT_OK returns its file path
 * as "newpath".
 */
public class Crop_Activity extends Activity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate only after the intent has passed its check; onSaveClick uses it to run the
     * crop.
     */
    public CropImageView cropImageView;
    /**
     * The ratio options; each holds two toggles, and checking child 0 of one clears the others.
     */
    public List<RelativeLayout> layouts = new ArrayList<>();
    /**
     * Made on the first save and reused, so repeated saves show the same dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Turn applied once the picture has loaded (-90, -180 or -270); no caller passes one, so it
     * stays 0.
     */
    public float rotation = 0f;
    /**
     * Base name of the output file; onSaveClick appends ".jpg", so the default gives temp.jpg in
     * the temp folder.
     */
    public String outputName = "temp";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        setContentView(R.layout.activity_crop);
        WindowUtils.applyCutoutMode(this);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Both the exact SEND action and a data Uri are needed; if either is missing, the screen
        // toasts, finishes and returns before any view is wired.
        if (!"android.intent.action.SEND".equals(intent.getAction()) || uri == null) {
            Toaster.show(0, 3, getBaseContext(), getString(R.string.CannotGetImage));
            finish();
            return;
        }
        // The extra replaces the default name only when it is present; a null extra leaves "temp".
        if (intent.getStringExtra("KEY_NAMEFILE_OUPUT_CROP") != null) {
            outputName = intent.getStringExtra("KEY_NAMEFILE_OUPUT_CROP");
        }
        cropImageView = findViewById(R.id.cropImageView);
        // JPEG output, matching the ".jpg" name given to the file in onSaveClick.
        cropImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);

        // addOption appends each option to layouts in this order, so Free sits at index 0. All
        // listeners are attached before Free is checked below, so that check runs Free's listener.
        RelativeLayout option = addOption(R.id.rlFree);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new AspectRatioCheckListener(this, option, option.getId(), CropImageView.CropMode.FREE));
        option = addOption(R.id.rlFit);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new AspectRatioCheckListener(this, option, option.getId(), CropImageView.CropMode.FIT_IMAGE));
        option = addOption(R.id.rlSquare);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new AspectRatioCheckListener(this, option, option.getId(), CropImageView.CropMode.CUSTOM));
        // The fixed ratios pass width, then height; for example, 3 and 4 give a frame three units
        // wide and four tall.
        option = addOption(R.id.rl34);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new CropSizeCheckListener(this, option, option.getId(), 3, 4));
        option = addOption(R.id.rl43);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new CropSizeCheckListener(this, option, option.getId(), 4, 3));
        option = addOption(R.id.rl916);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new CropSizeCheckListener(this, option, option.getId(), 9, 16));
        option = addOption(R.id.rl169);
        ((ToggleButton) option.getChildAt(0)).setOnCheckedChangeListener(new CropSizeCheckListener(this, option, option.getId(), 16, 9));
        // Free is the starting choice.
        ((ToggleButton) layouts.get(0).getChildAt(0)).setChecked(true);

        findViewById(R.id.btnRotateLeft).setOnClickListener(new PressActionListener(8, this));
        findViewById(R.id.btnRotateRight).setOnClickListener(new PressActionListener2(6, this));
        findViewById(R.id.btnClose).setOnClickListener(new MenuClickListener(7, this));

        // The load is asynchronous and CropRotateCallback receives its outcome, so anything that
        // needs the loaded picture belongs there, not after this line.
        Glide.with(this).load(uri).listener(new CropRotateCallback(this)).into(cropImageView);
    }

    /**
     * Looks up an option by id and records it in layouts; calling it twice for one id would add
     * that option twice.
     */
    public final RelativeLayout addOption(int id) {
        RelativeLayout option = findViewById(id);
        layouts.add(option);
        return option;
    }

    /**
     * Crops to the frame and saves; CropResultListener then returns the file path.
     */
    public void onSaveClick(View view) {
        // The dialog is shown before the crop starts because startCrop reports back through its
        // listeners instead of returning the file.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, false);
        }
        progressDialog.show();
        // ensureDirectory's result is the parent folder; for example, outputName "temp" gives
        // temp.jpg inside the temp directory.
        File file = new File(FileUtils.ensureDirectory(StoragePaths.getTempDirectory()), outputName + ".jpg");
        // One CropErrorListener serves as the crop's own listener and is also wrapped by
        // CropResultListener, so both outcomes go through the same object.
        CropErrorListener cropListener = new CropErrorListener(this);
        cropImageView.startCrop(Uri.fromFile(file), cropListener, new CropResultListener(cropListener));
    }
}
