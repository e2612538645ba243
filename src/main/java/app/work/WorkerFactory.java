/*
 * Creates a worker from its class name by reflection in three steps: load the class and check that
 * it extends ListenableWorker, call its (Context, WorkerParameters) constructor, and reject an
 * instance that has already been used. Failures in the first two steps are logged and give null; a
 * reused instance throws.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Creates {@link ListenableWorker}s by reflection from their class name.
 */
public abstract class WorkerFactory {
    /**
     * Works out to "WM-WorkerFactory" through Logger.tag.
     */
    public static final String TAG = Logger.tag("WorkerFactory");

    public final ListenableWorker createWorker2(Context context, String workerClassName, WorkerParameters workerParameters) {
        ListenableWorker worker = null;
        Class<? extends ListenableWorker> subclass;
        try {
            // Catching Throwable covers a missing class, a class that is not a ListenableWorker
            // (asSubclass throws ClassCastException) and errors raised while the class
            // initialises.
            subclass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            Logger.getInstance().error(TAG, text.Strings.concat("Invalid class: ", workerClassName), throwable);
            subclass = null;
        }

        if (subclass != null) {
            try {
                // The class needs a declared constructor taking exactly Context and
                // WorkerParameters; otherwise the failure is logged and null is returned.
                worker = (subclass.getDeclaredConstructor(Context.class, WorkerParameters.class)).newInstance(context, workerParameters);
            } catch (Throwable t) {
                Logger.getInstance().error(TAG, text.Strings.concat("Could not instantiate ", workerClassName), t);
            }
        }

        // A reused instance is treated as a programming error, so this throws instead of returning
        // null.
        if (worker != null && worker.isUsed()) {
            throw new IllegalStateException(
                    String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s)"
                                    + " which has already been invoked. createWorker() must always"
                                    + " return a new instance of a ListenableWorker.",
                            getClass().getName(),
                            workerClassName));
        }

        return worker;
    }
}
