/*
 * Compose callback that redraws the confirm dialog through ConfirmDialogHost.showConfirmDialog
 * with the stored modifier, text, click callback and enabled flag.
 */
package app.ui.actions;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableActionInvoker implements Function2 {

    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;

    /**
     * The leading int is not stored and plays no part in the flags passed later.
     */
    public ComposableActionInvoker(final int mask, final Modifier modifier, final String text, final Function0 onClick, final boolean enabled) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // The flag word comes from a fixed constant. onClick is handed over and is not called
        // here.
        ConfirmDialogHost.showConfirmDialog(modifier, text, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
