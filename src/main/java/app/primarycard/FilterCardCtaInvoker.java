/*
 * Renders FilterCardViews.renderCta for a stored FilterCard.Cta and modifier when invoked with a
 * Composer and an Integer, then returns Unit.
 */
package app.primarycard;

import com.meltatec.feature.ably.domain.dto.component.item.FilterCard;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterCardCtaInvoker implements Function2 {
    public final FilterCard.Cta cta;

    public FilterCardCtaInvoker(FilterCard.Cta cta, Modifier modifier, int flags) {
        this.cta = cta;
        this.modifier = modifier;
    }
    public final Modifier modifier;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer and the second a non-null Integer; otherwise the
        // casts throw before renderCta is reached.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterCardViews.renderCta(this.cta, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
