/*
 * Wraps android.util.Log for one tag and puts a bracketed label list in front of every message.
 * The constructor builds the prefix, checks the tag length, and probes once for the lowest
 * loggable level. Debug and verbose calls then test that cached level, while warn and error always
 * write. Every method builds its text through formatMessage.
 */
package app.log;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public final class TaggedLogger {
    public final String messagePrefix;
    public final int loggableLevel;
    public final String tag;

    public TaggedLogger(String tag, String... labels) {
        String prefix;
        int length = labels.length;
        // No labels give an empty prefix; the labels ("net", "sync") give "[net,sync] ", including
        // the trailing space.
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < length; i++) {
                String label = labels[i];
                // A length above 1 means a label already follows the opening bracket, so a comma
                // goes in before the next one.
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(label);
            }
            builder.append("] ");
            prefix = builder.toString();
        }
        this.messagePrefix = prefix;
        this.tag = tag;
        // Throws IllegalArgumentException for tags over 23 characters; a null tag already fails at
        // length().
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        // lowest log level from VERBOSE up that is loggable for the tag, 8 if none is
        int level = 2;
        // Log.isLoggable is true from the tag's configured level upward, so with the usual INFO
        // default the loop stops at 4 and debug and verbose output is suppressed. The level is
        // fixed at construction, so later changes to the tag's setting are not seen.
        while (true) {
            if (level > 7) {
                level = 8;
                break;
            } else if (Log.isLoggable(this.tag, level)) {
                break;
            } else {
                level++;
            }
        }
        this.loggableLevel = level;
    }

    public final void logDebug(String format, Object... args) {
        // Level 3 is DEBUG; the message is formatted only when it will actually be written.
        if (this.loggableLevel <= 3) {
            Log.d(this.tag, formatMessage(format, args));
        }
    }

    /**
     * Error and warn ignore loggableLevel and always reach Log.
     */
    public final void logErrorWithThrowable(Exception exception, String format, Object... args) {
        Log.e(this.tag, formatMessage(format, args), exception);
    }

    public final void logError(String format, Object... args) {
        Log.e(this.tag, formatMessage(format, args));
    }

    public final String formatMessage(String format, Object... args) {
        // Without args the format is used verbatim, so a stray % is never parsed. With args,
        // Locale.US keeps digits stable: prefix "[a] ", format "n=%d" and arg 5 give "[a] n=5".
        return this.messagePrefix.concat(args.length > 0 ? String.format(Locale.US, format, args) : format);
    }

    public final void logVerbose(String format, Object... args) {
        // Level 2 is VERBOSE, so this writes only if the tag was loggable at VERBOSE when the
        // logger was built.
        if (this.loggableLevel <= 2) {
            Log.v(this.tag, formatMessage(format, args));
        }
    }

    public final void logWarn(String format, Object... args) {
        Log.w(this.tag, formatMessage(format, args));
    }
}
