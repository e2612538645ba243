// Stands in for SimpleCropView's SaveCallback (com.isseiaoki.simplecropview.callback), which no registry here
// serves: told the Uri the cropped picture was written to, or the error.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri uri);
}
