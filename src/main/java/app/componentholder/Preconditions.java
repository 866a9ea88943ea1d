/*
 * Holds checkState, which throws IllegalStateException with a String.format message when the
 * condition is false.
 */
package app.componentholder;

/**
 * Static helpers for checking state preconditions.
 */
public final class Preconditions {
    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            // The message is formatted only on failure, so passing checks cost no formatting.
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
