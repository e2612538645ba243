/*
 * Base for objects that an animation drives, holding either a weakly referenced View or a
 * serializable value in the untyped target field. Subclasses supply start, cancel and the config
 * operations, and getViewTreeObserver reads the view back through the weak reference.
 */
package app.animation.dynamic;

import android.view.View;
import android.view.ViewTreeObserver;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;

import app.security.KeyConfig;
import app.security.KeySpec;

public abstract class AnimationTarget {

    public Object target;

    public AnimationTarget() {
    }

    public AnimationTarget(View view) {
        // The weak reference lets the view be collected while this target still exists, so the
        // view must be checked for null each time it is read.
        target = new WeakReference<>(view);
    }

    public AnimationTarget(Serializable target) {
        this.target = target;
    }

    // Returns the live observer of the referenced view, or null when the view is gone.
    public final ViewTreeObserver getViewTreeObserver() {
        // Precondition: target must be the WeakReference set by the View constructor, so this
        // method applies to view-backed targets only.
        WeakReference<View> viewRef = (WeakReference<View>) target;
        View view = viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        return (observer != null && observer.isAlive()) ? observer : null;
    }

    public abstract void applyConfig(KeyConfig config) throws GeneralSecurityException;

    public abstract void start();
    public abstract void cancel();

    public abstract KeyConfig wrapSpec(KeySpec spec);
    public abstract KeyConfig wrapConfig(KeyConfig config);
}
