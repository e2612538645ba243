/*
 * Binder interface that enqueues work from a wrapped object and two strings, or cancels it.
 */
package ads.support;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface WorkManagerUtil extends IInterface {
    void cancelWork(ObjectWrapper wrapper);

    boolean enqueueWork(ObjectWrapper wrapper, String str, String str2);
}
