/*
 * Opens and at once closes an empty replace group under key on the composer. It then returns, but
 * does not throw, a new NoWhenBranchMatchedException.
 */
package app.ui2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;

public final class NoWhenBranchFactory {
    public static NoWhenBranchMatchedException noWhenBranchError(int key, Composer composer, boolean flag) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
