package app.log;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

/**
 * Logger bound to one tag; it prefixes every message with the bracketed labels given at
 * construction.
 */
public final class TaggedLogger {
    public final String messagePrefix;
    public final int loggableLevel;
    public final String tag;

    public TaggedLogger(String str, String... strArr) {
        String prefix;
        int length = strArr.length;
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < length; i++) {
                String str2 = strArr[i];
                // The comma goes only after a non-empty label: {"a","b"} gives "[a,b] ", and
                // {"","b"} gives "[b] ".
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(str2);
            }
            builder.append("] ");
            prefix = builder.toString();
        }
        this.messagePrefix = prefix;
        this.tag = str;
        // The tag is checked against a 23-character limit before it is used with Log.isLoggable.
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        // lowest log level from VERBOSE up that is loggable for the tag, 8 if none is
        int i2 = 2;
        while (true) {
            if (i2 > 7) {
                i2 = 8;
                break;
            } else if (Log.isLoggable(this.tag, i2)) {
                break;
            } else {
                i2++;
            }
        }
        // The level is read once, so later changes to the tag's log property are not seen by this
        // instance.
        this.loggableLevel = i2;
    }

    public final void logDebug(String str, Object... objArr) {
        // Only debug and verbose are gated; warn and error always reach Log.
        if (this.loggableLevel <= 3) {
            Log.d(this.tag, formatMessage(str, objArr));
        }
    }

    public final void logErrorWithThrowable(Exception th, String str, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr), th);
    }

    public final void logError(String str, Object... objArr) {
        Log.e(this.tag, formatMessage(str, objArr));
    }

    public final String formatMessage(String str, Object... objArr) {
        // format runs only when arguments are given, so a bare message containing '%' passes
        // through unchanged; Locale.US keeps number formatting the same on every device.
        return this.messagePrefix.concat(objArr.length > 0 ? String.format(Locale.US, str, objArr) : str);
    }

    public final void logVerbose(String str, Object... objArr) {
        if (this.loggableLevel <= 2) {
            Log.v(this.tag, formatMessage(str, objArr));
        }
    }

    public final void logWarn(String str, Object... objArr) {
        Log.w(this.tag, formatMessage(str, objArr));
    }
}
