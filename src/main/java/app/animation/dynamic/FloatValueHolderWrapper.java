package app.animation.dynamic;

import app.security.KeyConfig;
import app.security.KeySpec;

/**
 * Named target that keeps the {@link FloatValueHolder} receiving the animated value.
 */
public final class FloatValueHolderWrapper extends AnimationTarget {
    public final FloatValueHolder holder;

    /**
     * The name string is Serializable, so it is stored in target. For that reason
     * getViewTreeObserver must not be called on this wrapper.
     */
    public FloatValueHolderWrapper(FloatValueHolder holder) {
        super("FloatValueHolder");
        this.holder = holder;
    }

    // Only the name and the holder are used; the other operations are not supported here.
    @Override
    public void start() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public KeyConfig wrapSpec(KeySpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public KeyConfig wrapConfig(KeyConfig config) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyConfig(KeyConfig config) {
        throw new UnsupportedOperationException();
    }
}
