/*
 * Builds view models by matching the requested class against a fixed array of ViewModelInitializer
 * entries and running the matched entry's function on the extras. A request that no entry can
 * serve ends in an exception, not a null result.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import checks.NullChecks;

/**
 * Factory that builds view models through the initializer registered for the requested class.
 * Only the variant of {@code create} that takes extras is supported.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The array is kept as passed, not copied; its order matters because later matches replace
     * earlier ones.
     */
    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        NullChecks.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Always throws, so callers must use the overload that takes extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final ViewModel create(Class cls, MutableExtras mutableExtras) {
        ViewModel t = null;
        // The loop does not stop at the first match: with two initializers for the same class,
        // both run and the last one's result is returned.
        for (ViewModelInitializer<?> init : initializers) {
            if (NullChecks.areEqual(init.clazz, cls)) {
                var result = init.initializer.apply(mutableExtras);
                // A result that is not a ViewModel counts as no result.
                t = (result instanceof ViewModel) ? (ViewModel) result : null;
            }
        }
        // Thrown both when no class matched and when the matching initializer returned null.
        if (t == null) {
            throw new IllegalArgumentException(new StringBuilder("No initializer set for given class ")
                    .append(cls.getName()).toString());
        }
        return t;
    }
}
