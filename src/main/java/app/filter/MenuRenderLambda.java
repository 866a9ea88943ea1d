/*
 * Lets a MultiFilterHolder's MultiImageAtomicFilterLayout be called again as a Function2. invoke
 * casts its first argument to Composer and works out the flags, then calls the layout with the
 * holder and modifier captured at construction.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.MultiFilterHolder;
import androidx.compose.ui.Modifier;

public final class MenuRenderLambda implements Function2 {
    public final MultiFilterHolder group;
    public final Modifier modifier;
    public final int changedFlags;

    public MenuRenderLambda(MultiFilterHolder multiFilterHolder, Modifier modifier,int i) {
        this.group = multiFilterHolder;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();

        // The second argument has already been cast to Number above; a first argument that is not
        // a Composer throws ClassCastException here, before the layout runs.
        Composer composer = (Composer) obj;

        // Bit 0 is OR-ed into the stored flags before RecomposeScopeImplKt.updateChangedFlags, so it is set for every
        // call.
        int combinedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        MultiImageFilterLayoutKt.MultiImageAtomicFilterLayout(this.group, this.modifier, composer, combinedFlags);

        return Unit.INSTANCE;
    }
}
