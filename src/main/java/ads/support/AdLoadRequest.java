/*
 * Bundles a loader, a context and a URI into one immutable value that can be handed wherever a
 * LoadCallback is expected.
 */
package ads.support;

import android.content.Context;
import android.net.Uri;

import internal.LoadCallback;
import internal.Loader;

public final class AdLoadRequest implements LoadCallback {
    public final Context context;
    public final Loader loader;
    public final Uri uri;

    public AdLoadRequest(Loader loader, Context context, Uri uri) {
        this.loader = loader;
        this.context = context;
        this.uri = uri;
    }
}
