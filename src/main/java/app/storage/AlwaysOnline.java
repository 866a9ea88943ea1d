/*
 * AuthRepository whose isOnline always reports true, with no state and no checks.
 */
package app.storage;

public final class AlwaysOnline implements AuthRepository {
    @Override
    public final boolean isOnline() {
        return true;
    }
}
