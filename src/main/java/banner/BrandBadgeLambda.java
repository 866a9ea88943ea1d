/*
 * Reruns FilterComposablesKt.renderSearchField for a stored SingleGroupState and modifier when
 * invoked with a Composer, returning Unit.
 */
package banner;

import app.filter.state2.SingleGroupState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrandBadgeLambda implements Function2 {
    public BrandBadgeLambda(SingleGroupState badge, Modifier modifier, int flags) {
        this.badge = badge;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is rendered.
        Composer typedComposer = (Composer) composer;
        FilterComposablesKt.renderSearchField(this.badge, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final SingleGroupState badge;
    public final Modifier modifier;
}
