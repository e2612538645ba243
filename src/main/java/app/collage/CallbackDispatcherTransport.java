// Excerpts of the datatransport event store and Play Core review internals that R8 merged into CallbackDispatcher, as the first commit had them:
// the lines CallbackDispatcher no longer holds, each run headed by its first-commit line numbers. CallbackDispatcher keeps the
// app's part. Not Java to compile: left out of the build (see README).
package app.collage;

// CallbackDispatcher.java:5-5
import android.database.sqlite.SQLiteDatabase;
// CallbackDispatcher.java:12-17
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import app.ads.MainExecutor;
// CallbackDispatcher.java:21-39
import app.eventmodel.EventPriority;
import app.eventstore.AutoStoredEvent;
import app.eventstore.EventStore;
import app.eventstore.StoredEvent;
import app.review.ReviewManager;
import app.review.ReviewResultReceiver;
import app.scheduling.EventUploader;
import app.scheduling.MetadataReader;
import app.sync.SyncGuard;
import app.tasks.CompleteListenerEntry;
import app.tasks.FailureListenerEntry;
import app.tasks.OnCompleteListener;
import app.tasks.SuccessListenerEntry;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutors;
import app.transport.AutoEventContext;
import app.transport.EventContext;
import app.transport.EventRecord;
// CallbackDispatcher.java:56-110
    public final Object apply(Object var1) {
        EventStore store = (EventStore) this.owner;
        EventContext context = (EventContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) var1;
        // The requested priority is loaded first, so it gets first claim on the page.
        ArrayList events = store.loadEvents(database, context, store.config.getPageSize());
        // Fill the rest of the page with events of the other priorities
        for (EventPriority priority : EventPriority.values()) {
            if (priority != context.getPriority()) {
                // What is left of the page goes to the next priority, e.g. page size 100 with 60
                // loaded leaves 40. The loop stops once the page is full.
                int remaining = store.config.getPageSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                // Same backend name and extras; only the priority changes.
                AutoEventContext.Builder builder = EventContext.builder();
                builder.setBackendName(context.getBackendName());
                builder.setPriority(priority);
                builder.extras = context.getExtras();
                events.addAll(store.loadEvents(database, builder.build(), remaining));
            }
        }
        // Read the metadata of all loaded events in one query
        HashMap metadata = new HashMap<>();
        // Builds e.g. "event_id IN (4,7,9)". With no events this is "event_id IN ()", which SQLite
        // accepts and which matches nothing.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        EventStore.applyToCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new MetadataReader(metadata));
        // Events without metadata stay as loaded. The others are replaced in place, so order is
        // kept.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!metadata.containsKey(event.getId())) {
                continue;
            }
            EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
            for (EventStore.MetadataEntry entry : (Set<EventStore.MetadataEntry>) metadata.get(event.getId())) {
                recordBuilder.addMetadata(entry.key, entry.value);
            }
            iterator.set(new AutoStoredEvent(event.getId(), event.getContext(), recordBuilder.build()));
        }
        return events;
    }

    @Override
// CallbackDispatcher.java:116-125
            Task flowTask;
            // When info.c() holds, no activity is started and the flow task is completed at once
            // with a null result.
            if (info.c()) {
                flowTask = new Task<>();
                // Completion happens under the lock, and a second completion throws. Listeners are
                // flushed only after the lock is released.
                synchronized (flowTask.lock) {
                    if (flowTask.complete) {
                        throw new IllegalStateException("Task is already complete");
// CallbackDispatcher.java:127-160
                    flowTask.complete = true;
                    flowTask.result = null;
                }
                flowTask.listeners.flush(flowTask);
            } else {
                // Otherwise the flow task is the completion source's task, and the result receiver
                // is given that source.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, source));
                activity.startActivity(intent);
                flowTask = source.task;
            }
            ReviewFlowListener completeListener = new ReviewFlowListener();
            MainExecutor executor = TaskExecutors.MAIN_THREAD;
            // notifyIfComplete after each add lets a listener added to an already completed task
            // still fire.
            flowTask.listeners.add(new CompleteListenerEntry(executor, completeListener));
            flowTask.notifyIfComplete();
            CompatUtils failureListener = new CompatUtils();
            flowTask.listeners.add(new FailureListenerEntry(executor, failureListener));
            flowTask.notifyIfComplete();
            ReviewFlowListener successListener = new ReviewFlowListener();
            flowTask.listeners.add(new SuccessListenerEntry(executor, successListener));
            flowTask.notifyIfComplete();
        }
    }

    @Override
    public final Object execute() {
        ((EventUploader) this.owner).store.markProcessed((Iterable) this.payload);
        return null;
// CallbackDispatcher.java:167-172
        int initMarker = GridCollageActivity.initMarker;
        ((com.bumptech.glide.o_2) com.bumptech.glide.c_2
                .d(activity.getApplicationContext())
                .r(info.getUrl())
                .d())
                .I((ScaleImageView) v);
