package app.work;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

/**
 * A `WorkRequest` for a single, non-repeating unit of work.
 */
public final class OneTimeWorkRequest extends WorkRequest {
    public OneTimeWorkRequest(Builder builder) {
        // Takes the builder's current id, spec and tags; build() then moves the builder on to a
        // new id and spec.
        super(builder.id, builder.workSpec, builder.tags);
    }

    /**
     * A `Builder` for `OneTimeWorkRequest`s; it uses the overwriting input merger.
     */
    public static final class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> cls) {
            super(cls);
            // Sets the spec's input merger to OverwritingInputMerger, by class name.
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
