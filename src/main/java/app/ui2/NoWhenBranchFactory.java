package app.ui2;

import kotlin.NoWhenBranchMatchedException;

public final class NoWhenBranchFactory {
    /**
     * Returns the exception without throwing; the caller must throw it after these composer calls.
     */
    public static NoWhenBranchMatchedException noWhenBranchError(int key, o2.k_2 composer, boolean flag) {
        composer.o(key);
        composer.V(flag);
        return new NoWhenBranchMatchedException();
    }
}
