/*
 * Captures an enabled flag, a toggle callback and a Modifier so renderNotificationButton can run
 * again with them when Compose restarts this scope.
 */
package app.elbezo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ElbeZoKt.renderNotificationButton.
 */
public final class ToggleContent implements Function2 {

    public final boolean enabled;

    public final Modifier modifier;

    public final Function0 onToggle;

    /**
     * The constructor takes modifier, onToggle, enabled, but the call receives them as enabled,
     * onToggle, modifier.
     */
    public ToggleContent(int changed, Modifier modifier, Function0 onToggle, boolean enabled) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The value 1 forces the restart, and the trailing 0 follows the flag, as in the other
        // ElbeZoKt restart calls that take one.
        int it = 1;
        ElbeZoKt.renderNotificationButton(this.enabled, this.onToggle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(it), 0);
        return Unit.INSTANCE;
    }
}
