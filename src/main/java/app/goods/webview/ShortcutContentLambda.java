/*
 * Captures three callbacks, an enabled flag and a modifier. When Compose calls it with a composer,
 * it renders GoodsHtmlInfo with those values in the order they were captured.
 */
package app.goods.webview;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShortcutContentLambda implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Modifier modifierState;

    public ShortcutContentLambda(Function0 onClick, boolean enabled, Function0 onDismiss,
                                  Function0 onRetry, Modifier modifierState, int $dirty_placeholder) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.modifierState = modifierState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags come from a fixed constant run through the runtime helper, so every call
        // passes the same flags; p1 must be a Composer or the cast throws.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsHtmlInfoKt.GoodsHtmlInfo(onClick, enabled, onDismiss, onRetry, modifierState, composer, $dirty);
        return Unit.INSTANCE;
    }
}
