/*
 * Composable slot that draws the shortform overlay for one ShortformItemViewModel with a captured
 * modifier by calling ShortformPlayerScreenKt.overlayContent.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.ixmerio.category.ShortformItemViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class OverlayContentLambda implements Function2 {
    public final ShortformItemViewModel overlay;
    public final Modifier modifier;

    public OverlayContentLambda(ShortformItemViewModel shortformItemViewModel, Modifier modifier, int unused) {
        this.overlay = shortformItemViewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int sc = RecomposeScopeImplKt.updateChangedFlags(1);
        ShortformPlayerScreenKt.overlayContent(overlay, modifier, (Composer) composer, sc);
        return Unit.INSTANCE;
    }
}
