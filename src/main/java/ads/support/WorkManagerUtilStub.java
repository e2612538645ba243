/*
 * Decodes incoming binder transactions into calls on the WorkManagerUtil methods that subclasses
 * implement, under a fixed interface descriptor.
 */
package ads.support;

import android.os.Parcel;

import dynamic.ObjectWrapper;
import internal.BinderStub;
import internal.ParcelReader;

public abstract class WorkManagerUtilStub extends BinderStub implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        // Code 1 enqueues and code 2 cancels; any other code returns false, so the transaction is
        // reported as not handled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(in.readStrongBinder());
            ParcelReader.finishReading(in);
            cancelWork(wrapper);
            out.writeNoException();
        } else {
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(in.readStrongBinder());
            String readString = in.readString();
            String readString2 = in.readString();
            ParcelReader.finishReading(in);
            boolean enqueueWork = enqueueWork(wrapper, readString, readString2);
            out.writeNoException();
            // The boolean result is written as an int, 1 for true and 0 for false, after the
            // no-exception marker, so callers must read them in that order.
            out.writeInt(enqueueWork ? 1 : 0);
        }
        return true;
    }
}
