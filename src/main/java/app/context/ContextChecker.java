package app.context;

import android.content.Context;

import app.componentlookup.ComponentLookup;

/**
 * Whether the fragment getContext fix is turned off, as the application component says. Fragments
 * read it once, on their first attach.
 */
public final class ContextChecker {
    private ContextChecker() {
    }

    public interface Check {
        boolean isGetContextFixDisabled();
    }

    public static boolean check(Context context) {
        return ((Check) ComponentLookup.get(Check.class, context.getApplicationContext())).isGetContextFixDisabled();
    }

    public static boolean isCustomContext(Context context) {
        return check(context);
    }

    public static boolean isValid(Context context) {
        return check(context);
    }

    public static boolean isActivity(Context context) {
        return check(context);
    }
}
