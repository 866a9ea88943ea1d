package app.entrypoint;

import android.content.Context;

import app.componentlookup.ComponentLookup;

/**
 * Reads an entry point from the application component that the context's application holds.
 */
public final class ApplicationEntryLookup {
    private ApplicationEntryLookup() {
    }

    public static <T> T fromContext(Context context, Class<T> entryPoint) {
        return entryPoint.cast(ComponentLookup.get(entryPoint, context.getApplicationContext()));
    }
}
