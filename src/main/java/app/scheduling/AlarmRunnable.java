package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Running this only reads the receiver's static field. That read can trigger the class's
 * initialization.
 */
public final class AlarmRunnable implements Runnable
{
    @Override
    public final void run()
    {
		// Only reads the receiver's static field; nothing else is done here.
		int n = AlarmManagerSchedulerBroadcastReceiver.a_4;
    }
}
