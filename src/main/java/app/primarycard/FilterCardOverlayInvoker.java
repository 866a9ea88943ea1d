/*
 * Renders FilterCardViews.renderOverlay for a stored FilterCard.Overlay and modifier when invoked
 * with a Composer and an Integer, returning Unit.
 */
package app.primarycard;

import com.meltatec.feature.ably.domain.dto.component.item.FilterCard;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterCardOverlayInvoker implements Function2 {
    public final FilterCard.Overlay overlay;
    public final Modifier modifier;

    public FilterCardOverlayInvoker(FilterCard.Overlay overlay, Modifier modifier, int flags) {
        this.overlay = overlay;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value is derived from the constant 1 alone. It goes last, after the overlay,
        // the modifier and the composer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterCardViews.renderOverlay(this.overlay, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
