/*
 * Reads one long from column 0 of a cursor's next row, returning null when no row remains. It also
 * maps result codes 1 to 4 to names, and any other code yields the string "null". Its success
 * callback only casts the result.
 */
package app.collage;

import android.database.Cursor;

import com.google.android.play.core.review.ReviewInfo;

import app.eventmodel.EventEncoding;
import app.eventstore.EventStore;
import app.tasks.OnSuccessListener;

public final class LongCursorMapper implements OnSuccessListener, EventStore.Function {
    @Override
    public Object apply(Object a) {
        Cursor c = (Cursor) a;
        EventEncoding encoding = EventStore.DEFAULT_ENCODING;

        return c.moveToNext() ? c.getLong(0) : null;
    }

    public LongCursorMapper(int i) {
    }

    @Override
    public void onSuccess(Object result) {
        ReviewInfo info = (ReviewInfo) result;
    }
    public static String getErrorName(int i)
    {
        if (i == 1) {
            return "OK";
        } else if (i == 2) {
            return "TRANSIENT_ERROR";
        } else if (i == 3) {
            return "FATAL_ERROR";
        } else if (i == 4) {
            return "INVALID_PAYLOAD";
        }
        return "null";
    }
}
