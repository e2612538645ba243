/*
 * Provides a shared logger for the work code and builds its log tags. getInstance creates a
 * LogcatLogger at level 3 on first use unless instance has already been set, and all callers then
 * share that one object. LogcatLogger writes to android.util.Log and drops any message whose
 * threshold is below its level.
 */
package app.work;

import android.util.Log;

/**
 * WorkManager log wrapper.
 */
public abstract class Logger {

    /**
     * Can be assigned before the first getInstance call to replace the default logger.
     */
    public static Logger instance;

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    public static synchronized Logger getInstance() {
        Logger logger;
        // Takes the same Logger.class monitor that the synchronized method already holds, so it
        // adds no further locking.
        synchronized (Logger.class) {
            if (instance == null) {
                // Level 3 matches Log.DEBUG, so debug and every higher level is logged by default.
                instance = new LogcatLogger(3);
            }
            logger = instance;
        }
        return logger;
    }

    // Prefixes the name with "WM-" and keeps at most its first 20 characters.
    public static String tag(String name) {
        // For example, "WorkerFactory" (13 characters) gives "WM-WorkerFactory", while a
        // 30-character name keeps its first 20, making a 23-character tag that fits the builder's
        // capacity.
        int length = name.length();
        int i = length >= 20 ? 20 : length;
        return new StringBuilder(23).append("WM-").append(name.substring(0, i)).toString();
    }

    /**
     * This class implements a logger that logs output to logcat.
     */
    public static final class LogcatLogger extends Logger {
        public int level;

        public LogcatLogger(int level) {
            this.level = level;
        }

        @Override
        public final void debug(String tag, String message, Throwable... throwables) {
            // Only the first throwable is passed on; any further ones are ignored.
            if (this.level <= 3) {
                if (throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public final void error(String tag, String message, Throwable... throwables) {
            // Error uses threshold 6, the Log.ERROR value, so it is written at every level up to
            // 6.
            if (this.level <= 6) {
                if (throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public final void info(String tag, String message, Throwable... throwables) {
            if (this.level <= 4) {
                if (throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public final void warning(String tag, String message, Throwable... throwables) {
            // Threshold 5 matches Log.WARN, so a level of 3 or 4 lets warnings through.
            if (this.level <= 5) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
