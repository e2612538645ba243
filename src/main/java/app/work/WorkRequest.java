/*
 * Holds a work request's id, WorkSpec and tags, together with a Builder that creates them. The
 * Builder makes a random UUID, a WorkSpec for the worker class and a tag set holding the class
 * name. build turns these into a OneTimeWorkRequest, checks expedited requests against their
 * constraints, and then gives the Builder a fresh id and a copy of the WorkSpec so that the next
 * build is a separate request.
 */
package app.work;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import workmodel.WorkSpec;

/**
 * A request to run a worker, made of its id, its WorkSpec and its tags.
 */

public abstract class WorkRequest {
    // A unique identifier for this work request.
    public UUID id;
    // The WorkSpec for this work.

    public WorkSpec workSpec;

    /**
     * The tag set is stored as passed, not copied.
     */
    public WorkRequest(UUID id, WorkSpec workSpec, HashSet tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public Set<String> tags;

    public static abstract class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public UUID id;
        public WorkSpec workSpec;
        public HashSet<String> tags;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.id = UUID.randomUUID();
            // The WorkSpec id is the UUID's string form, so both ids stay equal.
            this.workSpec = new WorkSpec(this.id.toString(), workerClass.getName());
            String workerClassName = workerClass.getName();
            tags = new HashSet<String>();
            // The worker's fully qualified class name is always the first tag.
            this.tags.add(workerClassName);
        }

        public final OneTimeWorkRequest build() {

            // Only works when this builder is a OneTimeWorkRequest.Builder; any other subclass
            // throws ClassCastException.
            OneTimeWorkRequest.Builder builder = (OneTimeWorkRequest.Builder) this;
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest(builder);

            Constraints constraints = workSpec.constraints;

            int currentApiLevel = Build.VERSION.SDK_INT;
            boolean needsSchedulerPreM = (currentApiLevel >= 24
                    && !constraints.contentUriTriggers.triggers.isEmpty());
            // Expedited requests may only require network or storage. Content URI triggers on API
            // 24+, device idle, battery not low, or charging on API 23+ each make build throw.
            boolean hasUnsupportedSchedulerConstraints = needsSchedulerPreM
                    || constraints.requiresDeviceIdle
                    || constraints.requiresBatteryNotLow
                    || (currentApiLevel >= 23 && constraints.requiresCharging);

            if (workSpec.expedited && hasUnsupportedSchedulerConstraints) {
                throw new IllegalArgumentException(
                        "Expedited jobs only support network and storage constraints");
            }
            // Create a new id and WorkSpec for any subsequently built work requests.
            id = UUID.randomUUID();
            // The built request keeps the old WorkSpec and the copy gets the new id, so later
            // changes made through the builder do not reach the returned request. The tag set is
            // not replaced, so requests built from the same builder share it.
            workSpec = new WorkSpec(workSpec);
            workSpec.id = id.toString();

            return workRequest;
        }

    }
}
