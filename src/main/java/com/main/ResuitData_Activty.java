package com.main;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.Glide;

import java.io.File;

import app.collage.WindowUtils;
import app.collage.ui.DispatchClickListener;
import app.collage.ui.ToolbarClickListener;
import app.collage2.AdLoadListener;
import config.AppConfig;
import views.ViewUtils;

/**
 * The screen after a save: the saved picture (the data Uri; a tap shows it full size), a marker
 * once its file is gone, a rate button and a banner.
 */
public class ResuitData_Activty extends Activity {
    public static final int DEFAULT_VALUE = 0;
    public Uri photoUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        setContentView(R.layout.activity_result);
        WindowUtils.applyCutoutMode(this);

        photoUri = getIntent().getData();
        ImageView preview = findViewById(R.id.imageView1);
        if (photoUri != null) {
            Glide.with(this).load(photoUri).into(preview);
            preview.setOnClickListener(new DispatchClickListener(1, this, photoUri));
        }
        findViewById(R.id.btnRate).setOnClickListener(new ToolbarClickListener(10, this));

        if (AppConfig.adsRemoved) {
            ViewUtils.setVisibility(this, R.id.bannerPanel, View.GONE);
        } else {
            AdsBanner banner = findViewById(R.id.bannerView);
            TextView statusText = findViewById(R.id.tvwRecomandforyou);
            banner.setReadyListener(new AdLoadListener(this, this, statusText, banner));
            banner.loadAd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The picture may have been deleted meanwhile (from the gallery, say).
        boolean gone = photoUri == null || !new File(photoUri.getPath()).exists();
        ViewUtils.setVisibility(findViewById(R.id.img_deleted), gone ? View.VISIBLE : View.GONE);
    }

    public void onBackClick(View view) {
        finish();
    }
}
