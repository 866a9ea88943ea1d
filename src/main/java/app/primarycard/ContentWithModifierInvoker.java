/*
 * Renders FilterCardViews.renderLayout for a stored FilterCardItem and modifier when invoked with
 * a Composer and an Integer, then returns Unit.
 */
package app.primarycard;

import app.coupon.state2.FilterCardItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWithModifierInvoker implements Function2 {
    public final FilterCardItem content;

    public ContentWithModifierInvoker(FilterCardItem content, Modifier modifier, int flags) {
        this.content = content;
        this.modifier = modifier;
    }
    public final Modifier modifier;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // This changed value comes from the fixed 49, not the constant 1 the neighbouring invokers
        // use, so editing either constant changes what renderLayout receives.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        FilterCardViews.renderLayout(this.content, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
