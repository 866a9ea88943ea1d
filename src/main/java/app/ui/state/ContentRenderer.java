/*
 * Ends the composer's current replace group, starts a new one keyed by the given int, and returns
 * the remembered value at that point.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;

public final class ContentRenderer {
    public static Object render(int i2, Composer composerImpl, boolean z3) {
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(i2);
        return composerImpl.rememberedValue();
    }
}
