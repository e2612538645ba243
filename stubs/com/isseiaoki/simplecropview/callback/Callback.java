// Stands in for SimpleCropView's Callback (com.isseiaoki.simplecropview.callback), which no registry here
// serves: the error half shared by the crop and save callbacks.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
