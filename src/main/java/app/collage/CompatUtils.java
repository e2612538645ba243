/*
 * Holds small static helpers that share no state: string joining, a linear mapping, logging before
 * building a RemoteException, and reading a binder callback from a parcel; the failure callback
 * does nothing.
 */
package app.collage;

import android.os.Parcel;
import android.os.RemoteException;

import app.ads.AdLog;
import app.ads.ParcelUtils;
import app.tasks.OnFailureListener;
import app.wrapper.RemoteObject;

public final class CompatUtils implements OnFailureListener {

    public static StringBuilder concatStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Computes (f - f2) * f3 + f4; for example f=5, f2=1, f3=2, f4=3 gives 4 * 2 + 3 = 11.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }
    /**
     * The message and cause go only to the log; the returned exception carries neither.
     */
    public static RemoteException createRemoteException(String str, Throwable th) {
        AdLog.error(str, th);
        return new RemoteException();
    }
    public static RemoteObject readCallback(Parcel parcel, Parcel parcel2) {

        RemoteObject remoteObject = RemoteObject.Stub.asInterface(parcel.readStrongBinder());

        ParcelUtils.finish(parcel2);

        return remoteObject;
    }

    @Override
    public void onFailure(Exception e) {

    }
}
