/*
 * Reuses the saved photos screen to list wallpapers; initViews fills its items from the catalog's
 * wallpaper list.
 */
package com.main;

import app.collage2.SavedPhotosActivity;
import app.crypto.PhotoFrameCatalog;

public class WallpaperActivity extends SavedPhotosActivity {
    @Override
    public final void initViews() {
        items = PhotoFrameCatalog.buildWallpapers();
    }
}
