// Stands in for PhotoView's OnMatrixChangedListener (com.github.chrisbanes.photoview), which no registry here
// serves: told the picture's new bounds after each zoom or pan.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
