package app.viewmodel;

import checks.NullChecks;

/**
 * Mutable extras that start out with a copy of the given extras.
 */
public final class MutableExtras extends Extras {

    public MutableExtras() {
        this(Empty.INSTANCE);
    }

    /**
     * Starts with every entry of initialExtras. A null argument is rejected before anything is
     * read.
     */
    public MutableExtras(Extras initialExtras) {
        super();
        NullChecks.checkNotNullParameter(initialExtras, "initialExtras");
        mMap.putAll(initialExtras.mMap);
    }
}
