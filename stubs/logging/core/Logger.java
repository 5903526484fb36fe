// Stand-in for the app's printf-style logger (no registry serves it under this name);
// it hands on to Timber.
package logging.core;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }
}
