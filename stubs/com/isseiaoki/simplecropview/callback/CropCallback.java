// Stands in for SimpleCropView's CropCallback (com.isseiaoki.simplecropview.callback), which no registry here
// serves: told the cropped bitmap, or the error.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
