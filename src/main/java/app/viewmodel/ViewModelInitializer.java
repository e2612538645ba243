package app.viewmodel;

import androidx.lifecycle.DefaultInitializer;
import androidx.lifecycle.ViewModel;

import functional.UnaryFunction;

/**
 * Pairs a view model class with the function that creates it from extras.
 */
public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> clazz;
    public final UnaryFunction<Extras, T> initializer;

    /**
     * Always uses the shared DefaultInitializer as the creating function; the unchecked cast lets
     * it stand for any T.
     */
    public ViewModelInitializer(Class<T> clazz) {
        DefaultInitializer defaultInitializer = DefaultInitializer.INSTANCE;
        this.clazz = clazz;
        this.initializer = (UnaryFunction<Extras, T>) (UnaryFunction) defaultInitializer;
    }
}
