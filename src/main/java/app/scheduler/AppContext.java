package app.scheduler;

import android.util.Log;

/**
 * Holds the loggers that the scheduler's threads report to.
 */
final class AppContext {

    /**
     * Both loggers write under the same tag and differ only in priority.
     */
    private final Logger warningLogger = new Logger(Log.WARN);
    private final Logger errorLogger = new Logger(Log.ERROR);

    Logger getWarningLogger() {
        return warningLogger;
    }

    Logger getErrorLogger() {
        return errorLogger;
    }

    /**
     * Writes to the Android log at one priority.
     */
    static final class Logger {
        /**
         * Shared by every logger, so filtering on this tag shows warnings and errors together.
         */
        private static final String TAG = "TaskScheduler";
        private final int priority;

        Logger(int priority) {
            this.priority = priority;
        }

        void log(String message) {
            Log.println(priority, TAG, message);
        }

        /**
         * The value follows a colon: ("queue", 3) logs "queue: 3".
         */
        void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }
    }
}
