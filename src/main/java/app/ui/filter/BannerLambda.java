/*
 * Lays out a multi-checkbox filter by passing the captured MultiCheckboxState and modifier to
 * MultiCheckboxLayout whenever Compose invokes it with a Composer.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.filter.state2.MultiCheckboxState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    public final MultiCheckboxState state;
    public final Modifier modifier;

    public BannerLambda(MultiCheckboxState multiCheckboxState, Modifier modifier, int i) {
        this.state = multiCheckboxState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The state field points at the creator's own object, so changes made to it elsewhere show
        // on the next invocation.
        FilterMultiCheckboxComposables.MultiCheckboxLayout(this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
