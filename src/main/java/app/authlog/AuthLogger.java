/*
 * Logs to Android's "AppAuth" tag through one lazily created shared instance, dropping messages
 * below a priority threshold computed once from the tag's loggable settings.
 */
package app.authlog;

import android.util.Log;

public final class AuthLogger {
    public static AuthLogger instance;
    public final int logLevel;

    public AuthLogger() {
        // Lowest priority, counting down from ASSERT, that the tag is still loggable at
        int level = 7;
        while (level >= 2 && Log.isLoggable("AppAuth", level)) {
            level--;
        }
        // E.g. the tag is loggable from 7 down to 4 only: the loop stops at 3, so the threshold is
        // 4; if nothing is loggable it is 8 and every message is dropped.
        logLevel = level + 1;
    }

    public static synchronized AuthLogger getInstance() {
        if (instance == null) {
            instance = new AuthLogger();
        }
        return instance;
    }

    public final void log(int priority, String format, Object... args) {
        if (this.logLevel > priority) {
            return;
        }
        // Without arguments the text is logged as is, so a literal % needs no escaping.
        if (args.length >= 1) {
            format = String.format(format, args);
        }
        Log.println(priority, "AppAuth", format);
    }
}
