/*
 * Maps stored-event cursors into EventContext lists and also carries unrelated static helpers.
 * These helpers wrap a future with a timeout, list the single built-in service provider, and name
 * requirement codes.
 */
package app.collage;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.ads.AdFuture;
import app.ads.FutureUtils;
import app.adtasks.FutureWrapper;
import app.dispatch.ServiceProvider;
import app.dispatchimpl.DefaultServiceProvider;
import app.eventcodec.PriorityCodec;
import app.eventmodel.EventEncoding;
import app.eventstore.EventStore;
import app.tasks.OnFailureListener;
import app.transport.AutoEventContext;
import app.transport.EventContext;

public final class EventCursorMapper implements OnFailureListener, EventStore.Function {
    @Override
    public Object apply(Object a) {
        Cursor c = (Cursor) a;
        EventEncoding encoding = EventStore.DEFAULT_ENCODING;
        ArrayList<EventContext> events = new ArrayList<>();
        // Reads from the cursor's current position to the end; an empty cursor gives an empty
        // list, not null. Column 0 is not read, and columns 1 to 3 hold the backend name, priority
        // value and extras.
        while (c.moveToNext()) {
            AutoEventContext.Builder builder = EventContext.builder();
            builder.setBackendName(c.getString(1));
            builder.setPriority(PriorityCodec.fromValue(c.getInt(2)));
            String extras = c.getString(3);
            // A null extras column stays null instead of becoming an empty array; flag 0 is
            // Base64.DEFAULT.
            builder.extras = extras == null ? null : Base64.decode(extras, 0);

            events.add(builder.build());

        }
        return events;
    }

    @Override
    public void onFailure(Exception e) {

    }

    public static AdFuture withTimeout(AdFuture future, int timeoutMillis) {
        return FutureUtils.create(new FutureWrapper(future, timeoutMillis));
    }
    public static Iterator loadServices() {

        try {
            // Any failure while building the provider is rethrown as ServiceConfigurationError,
            // the error type ServiceLoader iterators use.
            return Arrays.asList((new ServiceProvider[]{new DefaultServiceProvider()}))
                    .iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }


    }
    /**
     * Only codes 1 to 3 have names; any other value ends in a NullPointerException from throw
     * null.
     */
    public static String getRequirementName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        } else if (i == 2) {
            return "NOT_REQUIRED";
        } else if (i == 3) {
            return "REQUIRED";
        } else {
            throw null;
        }
    }
}
